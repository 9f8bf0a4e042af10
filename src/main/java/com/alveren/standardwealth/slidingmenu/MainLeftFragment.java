/*
 * Builds the app's side menu from seven fixed rows plus one row per product category fetched from
 * the server. Each row either replaces the main content or opens settings. After the layout
 * exists, the fixed rows are looked up and stored in a view list at indices 0 to 6. The category
 * request then runs asynchronously and appends its rows at index 7 upward, giving each row a view
 * id equal to its index. Clicks swap the fragment in the sliding content area, call toggle on the
 * menu and move a single highlight tracked by oldPosition, while failures surface as toasts
 * through a handler.
 */
package com.alveren.standardwealth.slidingmenu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.Settings;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.BaseFragment;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.Constants;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.fragment.ActivityFragment;
import com.alveren.standardwealth.fragment.AnnouncementFragment;
import com.alveren.standardwealth.fragment.HelpFragment;
import com.alveren.standardwealth.fragment.IntroductionFragment;
import com.alveren.standardwealth.fragment.ProductFragment;
import com.alveren.standardwealth.fragment.WealthSchoolFragment;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.ProductCategoryRequest;
import com.calrato.standardwealth.vo.request.domain.ProductCategoryRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductCategoryInfo;
import com.calrato.standardwealth.vo.response.ProductCategoryResponse;
import com.calrato.standardwealth.vo.response.domain.ProductCategoryResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//主界面侧边栏
@SuppressLint("ValidFragment")
public class MainLeftFragment extends BaseFragment implements View.OnClickListener {
	private int[] ProductType = { R.string.trust, R.string.bank_financial,
			R.string.private_funds, R.string.public_funds,
			R.string.insur_financial };

	private SlidingMenu menu;

	public MainLeftFragment() {

	}

	/**
	 * Only this constructor sets menu, which each handled click calls toggle on.
	 */
	public MainLeftFragment(SlidingMenu menu) {
		this.menu = menu;
	}

	private LinearLayout product_layout;
	private LinearLayout wealth_school_layout;
	private LinearLayout activity_layout;
	private LinearLayout announcement_layout;
	private LinearLayout introduction_layout;
	private LinearLayout wealth_help_layout;
	private LinearLayout product_setting_layout;
	// 品类列表
	List<ProductCategoryInfo> productCategory;
	private LinearLayout trustLayout;
	private TextView textProduct;
	private TextView textWealth_school;
	private TextView textAct;
	private TextView textAnnou;
	private TextView textIntr;
	private TextView textP_set;
	private TextView textTrust;
	private TextView textBank;
	private TextView textPrivate;
	private TextView textInsur;
	private TextView textPublic;
	/**
	 * Rows in highlight order: indices 0 to 6 are the fixed rows from addViewsLise, and later
	 * indices are category rows whose view id equals their index.
	 */
	private ArrayList<View> views;

	/**
	 * Turns status codes sent from the request callback into toasts; the FAIL case reads the
	 * shared HttpConstants.errorInfo, so that value must be set before the message is sent.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "错误提示："
						+ HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_left_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs before the request is built, and the request reads TaskInfo.loginPid. initView must
		// precede addViewsLise, which stores the looked-up layouts, and both must precede the
		// request, whose rows are appended to views.
		SharedPreferencesOper.getTaskInfo(context);
		initView();
		addViewsLise();
		getProductCategoryData();
	}

	@Override
	public void onStart() {
		// Refreshes the context field from the hosting activity each time the fragment starts.
		context = getActivity();
		super.onStart();
	}

	private void initView() {
		// getView is non-null only after onCreateView has returned, which is why this runs from
		// onActivityCreated.
		View parent = getView();
		trustLayout = (LinearLayout) parent.findViewById(R.id.trustLayout);
		product_layout = (LinearLayout) parent
				.findViewById(R.id.product_layout);
		wealth_school_layout = (LinearLayout) parent
				.findViewById(R.id.Wealth_school_layout);
		activity_layout = (LinearLayout) parent
				.findViewById(R.id.activity_layout);
		announcement_layout = (LinearLayout) parent
				.findViewById(R.id.announcement_layout);
		introduction_layout = (LinearLayout) parent
				.findViewById(R.id.introduction_layout);
		wealth_help_layout = (LinearLayout) parent
				.findViewById(R.id.Wealth_help_layout);
		product_setting_layout = (LinearLayout) parent
				.findViewById(R.id.product_setting_layout);
		textProduct = (TextView) parent.findViewById(R.id.textProduct);
		textWealth_school = (TextView) parent
				.findViewById(R.id.textWealth_school);
		textAct = (TextView) parent.findViewById(R.id.textAct);
		textAnnou = (TextView) parent.findViewById(R.id.textAnnou);
		textIntr = (TextView) parent.findViewById(R.id.textIntr);
		textP_set = (TextView) parent.findViewById(R.id.textP_set);

		// All seven fixed rows route to onClick, where their layout ids pick the branch.
		product_layout.setOnClickListener(this);
		wealth_school_layout.setOnClickListener(this);
		activity_layout.setOnClickListener(this);
		announcement_layout.setOnClickListener(this);
		introduction_layout.setOnClickListener(this);
		wealth_help_layout.setOnClickListener(this);
		product_setting_layout.setOnClickListener(this);
	}

	// 获取品类列表
	private void getProductCategoryData() {
		// Passing either check is enough to send the request; otherwise only a toast is shown and
		// no category rows are added.
		if (CheckNetWork.isNetworkAvailable(context)
				|| CheckNetWork.isWiFiActive(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					System.out.println("resultCategory:" + result);
					// An empty body is treated as a network failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						ProductCategoryResponse ProductCategoryInfo = JsonUtil
								.readValue(result,
										ProductCategoryResponse.class);
						if (ProductCategoryInfo != null) {
							// Result code "1" is success; any other code stores the server's error
							// message for the FAIL toast.
							if ("1".equals(ProductCategoryInfo.getResultCode())) {// 成功
								ProductCategoryResponseParam produceListParam = ProductCategoryInfo
										.getResponseObject();
								// A missing response object or an empty list leaves the menu
								// without category rows and shows no message.
								if (produceListParam != null) {
									productCategory = produceListParam
											.getProductCategoryList();
									if (productCategory != null&& productCategory.size() > 0) {
										setProductlist(trustLayout,productCategory);
									}
								}
							} else {// 失败
								HttpConstants.errorInfo = ProductCategoryInfo
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						} else {
							// A body that JsonUtil could not turn into a response is reported as a
							// data error.
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
					}
				}
			};
			// The JSON from getJsonString is appended as the param query value.
			task.execute(new String[] { "https://api.example/api/getProductCategory?param="
					+ getJsonString() });
		} else {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");
		}

	}

	// 获取url中param的json串
	private String getJsonString() {
		// Builds the request object with the terminal type and the logged-in pid, then serializes
		// it to JSON.
		ProductCategoryRequest ProductCategory = new ProductCategoryRequest();
		ProductCategory.setTerminalType("3");
		ProductCategoryRequestParam param = new ProductCategoryRequestParam();
		param.setPid(TaskInfo.loginPid);
		ProductCategory.setRequestObject(param);
		return JsonUtil.getJson(ProductCategory);

	}

	/**
	 * Index into views of the highlighted row, or -1 for none; newPosition only carries the target
	 * into setBackground, which resets it to -1.
	 */
	int oldPosition = -1;
	int newPosition = -1;
	Map<Integer, LinearLayout> map;

	private void setProductlist(LinearLayout sLayout,
			List<ProductCategoryInfo> productCategoryItem) {
		// Called once the category list is known; each category becomes a clickable row appended
		// to sLayout and to views.
		map = new HashMap<Integer, LinearLayout>();
		for (int i = 0; i < productCategoryItem.size(); i++) {
			int[] location = new int[2];
			textProduct.getLocationInWindow(location);
			ProductCategoryInfo gategoryInfo = productCategoryItem.get(i);
			TextView text = new TextView(context);
			LinearLayout itemLayout = new LinearLayout(context);
			// Rows start with the normal drawable, which setBackground restores for indices above
			// 6.
			itemLayout.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.leftmenu_item_bug_nor));
			LayoutParams lp1 = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			// The 75 px left margin indents the label inside its row.
			lp1.setMargins(75, 0, 0, 0);
			itemLayout.setGravity(Gravity.CENTER_VERTICAL);
			// Ids start at 7 so that, after the seven fixed rows, each category row's id equals
			// its index in views. With three categories the ids are 7, 8 and 9, and onClick maps
			// id 8 back to productCategory.get(1).
			itemLayout.setId(i + 7);
			itemLayout.setOnClickListener(this);
			text.setText(gategoryInfo.getCategoryName());
			text.setTextSize(14);
			text.setTextColor(context.getResources().getColor(
					R.color.LeftMenuFontColor));
			itemLayout.addView(text, lp1);
			sLayout.addView(itemLayout, lp2);
			map.put(i, itemLayout);
			views.add(itemLayout);
		}
		// Once the rows exist, the highlight moves to the Product row at index 0, clearing
		// whatever was highlighted before.
		setBackground(oldPosition, 0);
	}

	@Override
	public void onClick(View v) {
		// Fixed rows use positions 0 to 6 in the order set by addViewsLise; any other id falls to
		// the default branch as a possible category row.
		switch (v.getId()) {
		case R.id.product_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content, new ProductFragment())
					.commit();
			newPosition = 0;
			setBackground(oldPosition, newPosition);
			// Product and wealth school clear the selected category in both TaskInfo and
			// preferences, leaving the stored values empty; the other fixed rows leave them as
			// they are.
			TaskInfo.categoryId = "";
			TaskInfo.categoryCode = "";
			SharedPreferencesOper.setString(context, "categoryId",TaskInfo.categoryId);
			SharedPreferencesOper.setString(context, "categoryCode",TaskInfo.categoryCode);
			break;
		case R.id.Wealth_school_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content,
							new WealthSchoolFragment()).commit();
			newPosition = 1;
			setBackground(oldPosition, newPosition);
			TaskInfo.categoryId = "";
			TaskInfo.categoryCode = "";
			SharedPreferencesOper.setString(context, "categoryId",TaskInfo.categoryId);
			SharedPreferencesOper.setString(context, "categoryCode",TaskInfo.categoryCode);
			break;
		case R.id.activity_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content, new ActivityFragment())
					.commit();
			newPosition = 2;
			setBackground(oldPosition, newPosition);
			break;
		case R.id.announcement_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content,
							new AnnouncementFragment()).commit();
			newPosition = 3;
			setBackground(oldPosition, newPosition);
			break;
		case R.id.introduction_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content,
							new IntroductionFragment()).commit();
			newPosition = 4;
			setBackground(oldPosition, newPosition);
			break;
		case R.id.Wealth_help_layout:
			menu.toggle();
			getFragmentManager()
					.beginTransaction()
					.replace(R.id.slidingmenu_content, new HelpFragment())
					.commit();
			newPosition = 5;
			setBackground(oldPosition, newPosition);
			break;
		case R.id.product_setting_layout:
			menu.toggle();
			// Settings opens an activity instead of replacing the fragment, but still takes the
			// highlight at index 6.
			ActivityUtils.to(context, Settings.class);
			newPosition = 6;
			setBackground(oldPosition, newPosition);
			break;
		default:
			int vID = v.getId();
			// Only ids 7 through 6 + size are category rows; for two categories, ids 7 and 8 pass.
			if (vID > 6 && vID < 7 + productCategory.size()) {
				System.out.println(productCategory.size() + vID);
				ProductCategoryInfo categoryInfo = productCategory
						.get(vID - 7);
				if (categoryInfo != null) {
					// Constants receives string forms of the category id and code, while TaskInfo
					// and preferences receive the values further below.
					Constants.categoryId = categoryInfo.getCategoryId() + "";
					Constants.categoryCode = categoryInfo.getCategoryCode()+ "";
				}
				menu.toggle();
				getFragmentManager()
						.beginTransaction()
						.replace(R.id.slidingmenu_content,
								new ProductFragment()).commit();
				// The id doubles as the views index because setProductlist assigned each row an id
				// equal to its position.
				newPosition = vID;
				setBackground(oldPosition, newPosition);
				TaskInfo.categoryId = productCategory.get(vID - 7)
						.getCategoryId();
				TaskInfo.categoryCode = productCategory.get(vID - 7)
						.getCategoryCode();
				SharedPreferencesOper.setString(context, "categoryId",TaskInfo.categoryId);
				SharedPreferencesOper.setString(context, "categoryCode",TaskInfo.categoryCode);
			}
			break;
		}
	}

	/**
	 * The add order fixes the indices 0 to 6 that onClick passes to setBackground, so the two must
	 * stay in step.
	 */
	private void addViewsLise() {
		views = new ArrayList<View>();
		views.add(product_layout);
		views.add(wealth_school_layout);
		views.add(activity_layout);
		views.add(announcement_layout);
		views.add(introduction_layout);
		views.add(wealth_help_layout);
		views.add(product_setting_layout);
	}

	/**
	 * Unhighlights the previous row, highlights the new one, then records the new index. Category
	 * rows above index 6 go back to the normal drawable they were created with, while fixed rows
	 * lose their background. For example, old 2 and new 8 clears row 2, highlights the second
	 * category row and sets oldPosition to 8. A new index of -1 leaves nothing highlighted.
	 */
	private void setBackground(int olderPosition, int newerPosition) {
		if (olderPosition != -1 && olderPosition > 6) {
			views.get(olderPosition).setBackgroundResource(
					R.drawable.leftmenu_item_bug_nor);
		} else if (olderPosition != -1 && olderPosition < 7) {
			views.get(olderPosition).setBackgroundDrawable(null);
		}
		if (newerPosition != -1) {
			views.get(newerPosition).setBackgroundResource(
					R.drawable.leftmenu_item_bug_hig);

		}
		oldPosition = newerPosition;
		newPosition = -1;
	}
}
