/*
 * Shows a paged, sortable, category-filtered product list loaded from a remote service, and lets
 * the user take checked products on or off a store's shelf. initBody reads the intent extras,
 * builds the views, then requests the categories and the first page. Each HttpRequestAsynTask
 * callback parses the JSON into a field (categoryResponse, response, responseCommonHead) and posts
 * a message code to mHandler, which applies the result to the views. Paging state (currentPage,
 * totPage, isHeadRefesh, isRefresh) is shared by the sort buttons, the category menu,
 * pull-to-refresh and load-more. toRow is static, so other screens can build the same row maps
 * that the adapter and the detail screens read.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.AdapterForProductList2;
import com.alveren.standardwealth.bean.IsRegistInWTResponse;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.SuperPid;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.bean.productCategoryResponse;
import com.alveren.standardwealth.bean.productCategoryResponseBean;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SerializableMap;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.HorizontalMenu;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.item.AdapterForProductListitem;
import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.ProductListRequest;
import com.calrato.standardwealth.vo.request.domain.second.ProductList;
import com.calrato.standardwealth.vo.response.ProductListResponse;
import com.calrato.standardwealth.vo.response.domain.ProduceListResponseParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 功能:商品列表显示
 *
 */
public class ShoperAty extends CenterBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		HorizontalMenu.textIndexListener, XListView.IXListViewListener {
	/**
	 * Set to this in initBody, before any network check, toast or preference access uses it.
	 */
	private Context context;
	/** 标题 */
	private TextView titleView;
	/** 产品分类菜单 */
	private HorizontalMenu horziView;

	private AdapterForProductList2 mSimpleAdapter;
	/**
	 * Read from the intent in onCreate. When false, a row tap opens the short detail screen with
	 * the whole row; when true, onItemClick routes by category code and product source.
	 */
	private boolean isdianpu = false;
	/** 上下架接口返回 */
	private ResponseCommonHead responseCommonHead;

	/**
	 * Comes from the intent and also picks the shelf mode: the on-shelf title shows a "下架" button
	 * and sends operateType "2", the off-shelf title shows "上架" and sends "1", and any other title
	 * hides the button.
	 */
	public String title;

	/**
	 * When equal to "yes", getProductdata calls the unsigned-product endpoint, getJsonString
	 * leaves out upstore, and onItemClick passes isShowNone "yes" to the detail screen.
	 */
	private String isUnderLineProduct;
	/**
	 * Sent as the upstore field of every list request, except in unsigned-product mode.
	 */
	private String upstore;
	private IsRegistInWTResponse isRegistInWTResponse;

	private Button btn_back;
	private RelativeLayout content_title;

	/** 价格,评分 排序 */
	private LinearLayout lineProduct_rb1, lineProduct_rb2, lineProduct_rb3, whitebg;
	/** 价格,评分 状态 */
	private ImageView textProduct_rb1, textProduct_rb2, textProduct_rb3;

	private String mCurrentproduct_code;
	private String mCurrenttextP_seflcollectscale;

	private XListView listProduct;
	/** 产品分类 */
	private productCategoryResponse categoryResponse;
	/** 产品列表 */
	private ProductListResponse response;

	private List<Map<String, Object>> listRec_Center = new ArrayList<>();
	/**
	 * Static, so it is shared by every instance of this screen. It is filled when the category
	 * response is handled, and showIndex indexes into it, so a category tap depends on that
	 * response having arrived.
	 */
	private static List<productCategoryResponseBean> categoryResponseBeans;
	/**
	 * Accumulated rows backing the adapter and read by onItemClick by index. A head refresh clears
	 * it before the new page is appended; load-more appends to it.
	 */
	private List<Map<String, Object>> productlist = new ArrayList<>();
	/**
	 * Staging list for the rows of the page just received. It is cleared on each load and then
	 * appended to productlist.
	 */
	private List<Map<String, Object>> productlist2 = new ArrayList<>();
	/**
	 * Raw items of the most recently received page, taken from the response before they are
	 * converted to rows.
	 */
	private List<ProductList> productList = new ArrayList<>();
	private List<Map<String, Object>> templist = new ArrayList<>();
	private String lineProduct_rb1Sort = "ASC";
	private String lineProduct_rb2Sort = "ASC";
	private String lineProduct_rb3Sort = "ASC";

	private int isRb1Click = -1;

	/** 判断是否刷新 */
	private boolean isRefresh = false;
	private ArrayList<String> arrayList = new ArrayList<String>();

	/** 判断是否下拉刷新 */
	private boolean isHeadRefesh;
	private String pidStr = "";

	/** 判断是否还需要再排序 */
	private boolean isNotOrder = true;
	/** 上下架 标题更改 */
	private TextView tv_isup;

	/** 产品分类接口 */
	private final int PRODUCTCATEGORY = 1023;
	/** 上下架接口 */
	private final int SXJIA = 2302;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the application-wide registry under the key "ShoperAty".
		SysAppLication.getInstance().addActivity(this, "ShoperAty");
		isdianpu = getIntent().getBooleanExtra("isdianpu", false);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up views, or every findViewById would
		// return null.
		inflateLaout(this, R.layout.licai_fragment, "ShoperAty");
		context = this;
		// 选中的产品列表选项
		title = getIntent().getStringExtra("title");

		// Reads the intent extras that decide the endpoint, the store id and the shelf mode before
		// any request is built.
		Utility.setTitle(this, title);
		// 店铺ID
		upstore = getIntent().getStringExtra("upstore");
		// 是否为非签约商品列表
		isUnderLineProduct = getIntent().getStringExtra("isUnderLineProduct");

		SharedPreferencesOper.getTaskInfo(context);
		// initView must run before the requests below, because getProductdata calls methods on
		// listProduct right away.
		initView();
		listProduct.changeHeaderViewByState();
		// Both requests run at the same time. They write to separate fields and post separate
		// message codes, so their order of arrival does not matter.
		getProductCategory();
		getProductdata();
		// Builds the store label from the saved owner name: with no name it stays the default
		// label; with an owner name such as "Li" it becomes "Li的金融门店".
		TaskInfo.storeName = SharedPreferencesOper.getString(context, "store_ower");
		if (TextUtils.isEmpty(TaskInfo.storeName)) {
			TaskInfo.storeName = "金融门店";
		} else {
			TaskInfo.storeName = TaskInfo.storeName + "的金融门店";
		}
	}

	private void initView() {
		lineProduct_rb1 = (LinearLayout) findViewById(R.id.lineProduct_rb1);
		lineProduct_rb2 = (LinearLayout) findViewById(R.id.lineProduct_rb2);
		lineProduct_rb3 = (LinearLayout) findViewById(R.id.lineProduct_rb3);
		whitebg = (LinearLayout) findViewById(R.id.whitebg);
		textProduct_rb1 = (ImageView) findViewById(R.id.textProduct_rb1);
		textProduct_rb2 = (ImageView) findViewById(R.id.textProduct_rb2);
		textProduct_rb3 = (ImageView) findViewById(R.id.textProduct_rb3);

		listProduct = (XListView) findViewById(R.id.listProduct);
		// 使XListView能够刷新
		listProduct.setXListViewListener(this);
		listProduct.setPullRefreshEnable(true);
		// Load-more starts off and is switched on only when a list reply reports more than one
		// page.
		listProduct.setPullLoadEnable(false);
		listProduct.setIsHideHead(true);

		horziView = (HorizontalMenu) findViewById(R.id.horziview_new_sc);

		titleView = (TextView) findViewById(R.id.title);
		// ======================================商品上下架控件

		tv_isup = (TextView) findViewById(R.id.txt_right);
		// The shelf button starts in the disabled colour and unclickable. upORdownListener enables
		// it once a row is checked.
		tv_isup.setOnClickListener(this);
		tv_isup.setTextColor(0xff6a6969);
		tv_isup.setClickable(false);

		content_title = (RelativeLayout) findViewById(R.id.content_title);
		content_title.setVisibility(View.GONE);

		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(this);

		titleView.setText(title);

		// Taps on the category menu arrive in showIndex, which reloads the list for that category.
		horziView.settTextViewisClick(true);
		horziView.setIndexListener(this);
		// With a null title, the shelf button keeps whatever visibility and text the layout gives
		// it.
		if (title != null) {
			if (title.equals("已上架商品")) {
				tv_isup.setVisibility(View.VISIBLE);
				tv_isup.setText("下架");
			} else if (title.equals("未上架商品")) {
				tv_isup.setVisibility(View.VISIBLE);
				tv_isup.setText("上架");
			} else {
				tv_isup.setVisibility(View.GONE);
				tv_isup.setText("");
			}

		}

		lineProduct_rb1.setOnClickListener(this);
		lineProduct_rb2.setOnClickListener(this);
		lineProduct_rb3.setOnClickListener(this);

		// The adapter is created only when a non-empty userType is stored. Without one,
		// mSimpleAdapter stays null and the list shows no rows; initListData checks for null
		// before notifying.
		if (SharedPreferencesOper.getString(context, "userType") != null
				&& !"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			// The from-keys and view ids pair up by position, so "textP_Name" fills
			// R.id.textP_Name, and so on down to "bx_shiyongrenqun", which fills R.id.bx_people.
			// Both arrays must keep the same order and length.
			mSimpleAdapter = new AdapterForProductList2(context, productlist, R.layout.main_product_item, new String[] {
					"textP_Name", "textP_rev", "textP_timelimit", "textP_appoint_amount", "textP_seflcollectscale",
					"imagPrductType", "bx_leixing", "bx_qixian", "bx_shiyongrenqun" }, new int[] { R.id.textP_Name,
					R.id.textP_rev, R.id.textP_timelimit, R.id.textP_appoint_amount, R.id.textP_seflcollectscale,
					R.id.imagPrductType, R.id.bx_style, R.id.bx_textP_timelimit, R.id.bx_people, });
			// 上下架监听
			mSimpleAdapter.setUpORdownListener(upORdownListener);
			mSimpleAdapter.setTitle(title);
			listProduct.setAdapter(mSimpleAdapter);
		}
		listProduct.setOnItemClickListener(this);
	}

	// 上下架接口监听
	private AdapterForProductListitem.upORdownListener upORdownListener = new AdapterForProductListitem.upORdownListener() {

		// Recomputes the shelf button state from scratch on each callback. It resets the button to
		// disabled, then enables it if any row's "check" is true. For example, three rows with one
		// checked leave it enabled. Each row must carry a Boolean "check", which toRow sets to
		// false.
		@Override
		public void upORdown(List<Map<String, Object>> mlist) {
			tv_isup.setTextColor(0xff6a6969);
			tv_isup.setClickable(false);
			for (int i = 0; i < mlist.size(); i++) {
				if ((Boolean) mlist.get(i).get("check")) {
					tv_isup.setTextColor(0xffff6300);
					tv_isup.setClickable(true);
				}
			}
		}
	};

	/**
	 * Appends the ten fixed category labels to arrayList and returns that same list. The list is
	 * not cleared first, so each call adds ten more entries.
	 */
	private List<String> getData() {
		arrayList.add("全部");
		arrayList.add("互联网金融");
		arrayList.add("保险");
		arrayList.add("公募基金");
		arrayList.add("阳光私募");
		arrayList.add("信托");
		arrayList.add("资管计划");
		arrayList.add("私募债");
		arrayList.add("有限合伙");
		arrayList.add("其它");
		return arrayList;
	}

	/**
	 * 获取产品分类接口
	 */
	private void getProductCategory() {
		// A request is sent if either the general network check or the WiFi check passes;
		// otherwise only a toast is shown.
		if (CheckNetWork.isNetworkAvailable(context) || CheckNetWork.isWiFiActive(context)) {
			HttpRequestAsynTask getProductCategoryTask = new HttpRequestAsynTask(context, true) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// The reply is sorted into four outcomes: an empty string is a network error,
					// an unparseable body is a data error, a resultCode other than "1" is a server
					// failure, and anything else is success. Only the message is posted here, and
					// mHandler does the view work.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						categoryResponse = JsonUtil.readValue(result, productCategoryResponse.class);
						if (categoryResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(categoryResponse.getResultCode())) {
								mHandler.sendEmptyMessage(PRODUCTCATEGORY);
							} else {
								// errorInfo is a static field shared across requests. The FAIL
								// branch in mHandler shows whatever message was stored most
								// recently.
								HttpConstants.errorInfo = categoryResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

				@Override
				protected void onPreExecute() {

				}
			};
			// The request JSON is appended directly as the value of the param query argument.
			getProductCategoryTask.execute(new String[] { "https://wx.shop-server.example/api/getProductCategory?param="
					+ getProductCategoryJsonString() });
		} else {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");
		}

	}

	/**
	 * 获取产品分类参数方法
	 * 
	 * @return
	 */
	private String getProductCategoryJsonString() {
		// The category request carries only the common head, with terminal type "3", the same
		// value every request in this class sends.
		RequestCommonHead requestCommonHead = new RequestCommonHead();
		requestCommonHead.setTerminalType("3");
		return JsonUtil.getJson(requestCommonHead);
	}

	@Override
	protected void onResume() {
		// Reloads from page 1 on resume, but only for the on-shelf or off-shelf titles and only
		// after onStop has run at least once. stopped is never reset, so every later resume
		// reloads too. The lists are cleared here so old rows do not stay on screen.
		if ((stopped == 1 && "已上架商品".equals(title))
				|| (stopped == 1 && "未上架商品".equals(title))) {
			productlist.clear();
			productlist2.clear();
			currentPage = 1;
			getProductdata();
		}
		super.onResume();
	}

	/**
	 * Set to 1 by onStop and read by onResume to tell a return to the screen from the first start.
	 */
	private int stopped = 0;

	@Override
	protected void onStop() {
		stopped = 1;
		super.onStop();
	}

	/**
	 * 获取产品列表接口
	 */
	private void getProductdata() {
		// isRefresh blocks sort taps, pull refresh and load-more until this load ends. It is
		// cleared by initListData, by each error branch in mHandler, and by the no-network branch
		// below. response is cleared so that a failed parse leaves it null.
		isRefresh = true;
		response = null;
		listProduct.changeHeaderViewByState();
		if (CheckNetWork.isNetworkAvailable(context) || CheckNetWork.isWiFiActive(context)) {
			HttpRequestAsynTask getProductListTask = new HttpRequestAsynTask(context, true) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("result", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, ProductListResponse.class);
						if (response == null) {
							// When a load-more fails, the page counter is rolled back so the next
							// load-more asks for the same page again. For example, a failed
							// request for page 2 returns currentPage to 1. A head refresh is
							// already at page 1 and is left alone.
							if (!isHeadRefesh && currentPage > 1) currentPage--;
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								if (!isHeadRefesh && currentPage > 1) currentPage--;
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// 是否属于未签约
			if ("yes".equals(isUnderLineProduct)) {
				// Unsigned products use their own endpoint. Both endpoints take the same request
				// built by getJsonString.
				getProductListTask.execute(new String[] { "https://wx.shop-server.example/api/getUnderLineProduct?param="
						+ getJsonString() });
			} else {
				getProductListTask.execute(new String[] { "https://wx.shop-server.example/api/productList?param=" + getJsonString() });
			}

		} else {
			// Without a network, the load is ended here: the page is rolled back as on failure,
			// isRefresh is cleared, and the list's loading indicator is stopped.
			ShowMessage.displayToast(context, "无可用网络，请检查网络");
			if (!isHeadRefesh && currentPage > 1) currentPage--;
			isRefresh = false;
			listProduct.onLoadFinish();
		}
	}

	/***
	 * 产品列表请求参数
	 * 
	 */
	private String getJsonString() {
		// Builds the list request from the shared state: the pid from preferences, the selected
		// category code (pidStr, initially ""), the store id unless in unsigned-product mode, the
		// page number and size, and the sort field and direction.
		ProductListRequest productListRequest = new ProductListRequest();
		productListRequest.setTerminalType("3");
		SuperPid superPid = new SuperPid();
		superPid.setPid(SharedPreferencesOper.getString(context, "pid"));
		superPid.setProduct_type_sub_code(pidStr); // 产品分类标记
		if (!"yes".equals(isUnderLineProduct)) {
			superPid.setUpstore(upstore); // 店铺号或者机构号
		}
		superPid.setCurrentPage(currentPage + "");
		superPid.setPageNum(pageNum + "");
		superPid.setOrderBy(orderBy);
		// 当产品分类点击的时候，不排序按照接口默认，手动点击自己排序
		if (isNotOrder) {
			superPid.setOrderType("");
		} else {
			superPid.setOrderType(OrderType);
		}
		productListRequest.setRequestObject(superPid);
		Log.i("TAG", JsonUtil.getJson(productListRequest));
		return JsonUtil.getJson(productListRequest);
	}

	/** 排序字段 */
	private String orderBy = "";
	/** 升序或降序 */
	private String OrderType = "ASC";
	private String OrderType1 = "ASC";
	private String OrderType2 = "ASC";
	private String OrderType3 = "ASC";

	/** 产品来源标记,默认为空 */
	private String mark = "";

	/** 详情页显示标记 */
	private String isShowNone = "";
	// 分页请求数据
	private int currentPage = 1;// 当前页码
	/**
	 * currentPage is 1-based and is sent with each request. pageNum is the page size taken from
	 * F.pageNum.
	 */
	private int pageNum = F.pageNum;// 每页条数
	/**
	 * Taken from the totalPages of each successful reply. onLoadMore compares currentPage against
	 * it.
	 */
	private int totPage = 0;// 总页数

	/**
	 * 接口获得返回信息
	 * 
	 * @param productList
	 */
	private void initListData(List<ProductList> productList) {
		// The shelf button is reset because the new rows all arrive with "check" false. On a head
		// refresh, the old rows are dropped and the adapter is notified before the new page is
		// appended.
		tv_isup.setTextColor(0xff6a6969);
		tv_isup.setClickable(false);
		if (isHeadRefesh) {
			productlist.clear();
			if (mSimpleAdapter != null)
				mSimpleAdapter.notifyDataSetChanged();
		}
		productlist2.clear();
		if (productList != null && productList.size() > 0) {
			for (int i = 0; i < productList.size(); i++) {
				// hideState is true when either the unsigned-product flag or the title is
				// non-empty. A list opened with the on-shelf title therefore marks each row
				// "isgonestate" as "yes"; only a list opened with neither extra gets "no". toRow
				// returns null for nameless items, and those are skipped.
				Map<String, Object> Map1 = toRow(productList.get(i), !(TextUtils.isEmpty(isUnderLineProduct) && TextUtils.isEmpty(title)));
				if (Map1 != null)
					productlist2.add(Map1);
			}
		}
		productlist.addAll(productlist2);
		// The white background is hidden once more than five rows are shown, for example at six
		// rows. showIndex makes it visible again when the category changes.
		if (productlist.size() > 5) {
			whitebg.setVisibility(View.GONE);
		}
		if (mSimpleAdapter != null)
			mSimpleAdapter.notifyDataSetChanged();
		if (isHeadRefesh) {
			// After a head refresh the list scrolls back to the first row, so the new first page
			// is in view.
			listProduct.setSelection(0);
		}
		listProduct.onLoadFinish();
		isRefresh = false;
	}

	/**
	 * 产品列表一行的数据(店铺商品列表和首页共用)，名称为空时为null
	 */
	public static Map<String, Object> toRow(ProductList productitem, boolean hideState) {
		// Builds the row map that the adapter keys and the detail screens read. It returns null
		// when the short name, after its newlines are removed, is empty or the text "null". A null
		// name becomes "null" through the string concatenation.
		Map<String, Object> Map1 = new HashMap<String, Object>();
		Map1.put("sid", productitem.getSid() + "");
		String textP_Name = (productitem.getProductShortname() + "").replace("\n", "");
		if (textP_Name.equals("") || textP_Name.equals("null")) {
			return null;
		}
		Map1.put("OctRate", productitem.getOctRate());
		// Selection flag for the shelf operation. It starts false, and upORdownListener and
		// getSXJsonString read it.
		Map1.put("check", false);
		Map1.put("Rate", productitem.getRate());
		Map1.put("textP_Name", textP_Name);
		Map1.put("product_receipts_type", productitem.getProduct_receipts_type());
		String revenuesrate = "";
		// 浮动收益产品返回浮动收益其余显示收益区间
		if ("3".equals(productitem.getProduct_receipts_type())) {
			revenuesrate = "浮动收益";
		} else if (productitem.getMaxCustomersRevenuesrate() != null
				&& productitem.getMinCustomersRevenuesrate() != null) {
			if (productitem.getMaxCustomersRevenuesrate().equals(productitem.getMinCustomersRevenuesrate())) {
				revenuesrate = productitem.getMaxCustomersRevenuesrate() + "%";
			} else {
				revenuesrate = productitem.getMinCustomersRevenuesrate() + "%" + "~"
						+ productitem.getMaxCustomersRevenuesrate() + "%";
			}
		}
		String product_type_sub_code = productitem.getProduct_type_sub_code();
		if (product_type_sub_code != null && !product_type_sub_code.equals("")) {
			Map1.put("imagPrductType", product_type_sub_code);
		} else {
			Map1.put("imagPrductType", "");
		}
		// An empty revenue text, or a lone "%" from two empty bounds ("" + "%"), is shown as
		// "0.0%".
		if ("%".equals(revenuesrate) || "".equals(revenuesrate)) {
			Map1.put("textP_rev", "0.0%");
		} else {
			Map1.put("textP_rev", revenuesrate);
		}
		Map1.put("textP_timelimit", productitem.getProductTimelimitDesc());
		Map1.put("textP_timelimit_desc", productitem.getProductTimelimit());
		Map1.put("historicallyReturned", productitem.getHistoricallyReturned());
		// A null or empty collect scale is stored as "0". The "".equals check cannot throw on
		// null.
		if ("".equals(productitem.getProductSeflcollectscale())
				|| productitem.getProductSeflcollectscale() == null) {
			Map1.put("textP_seflcollectscale", "0");
		} else {
			Map1.put("textP_seflcollectscale", productitem.getProductSeflcollectscale() + "");
		}
		// The start amount is joined to its unit description. An empty amount with the unit "万"
		// gives "万", which the check below turns into "0万".
		Map1.put("textP_appoint_amount", productitem.getProductStartbuy() + productitem.getProduct_startbuy_desc());
		Map1.put("textP_appoint_amount_desc", productitem.getProduct_startbuy_desc());
		Map1.put("insu_type", productitem.getInsu_type());
		// Concatenating with "" turns a null state or date into the text "null" instead of leaving
		// a null value.
		Map1.put("textP_state", productitem.getProductState() + "");
		Map1.put("textP_promotionstartdate", productitem.getProductPromotionstartdate() + "");
		Map1.put("textP_promotionenddate", productitem.getProductPromotionenddate() + "");
		// A missing maximum rate is stored as "0.0", so readers of maxP_rev always get a number as
		// text.
		if ("".equals(productitem.getMaxCustomersRevenuesrate())
				|| productitem.getMaxCustomersRevenuesrate() == null) {
			Map1.put("maxP_rev", "0.0");
		} else {
			Map1.put("maxP_rev", productitem.getMaxCustomersRevenuesrate() + "");
		}
		// 产品来源
		Map1.put("product_source", productitem.getProduct_source());
		// 产品编号
		Map1.put("product_code", productitem.getProduct_code());
		if ("".equals(Map1.get("textP_appoint_amount")) || "万".equals(Map1.get("textP_appoint_amount"))) {
			Map1.put("textP_appoint_amount", "0万");
		}
		// 推荐标签
		Map1.put("recomFirst", productitem.getRecomFirst());
		Map1.put("recomSecond", productitem.getRecomSecond());

		// 保险险种
		Map1.put("bx_leixing", productitem.getInsu_type_desc());
		// 保险期限
		String bx_qixian = productitem.getProductTimelimitDesc();
		// An empty or missing term description is shown as "0个月" in the insurance term column.
		if (bx_qixian == null || "".equals(bx_qixian)) {
			Map1.put("bx_qixian", "0个月");
		} else {
			Map1.put("bx_qixian", productitem.getProductTimelimitDesc());
		}
		// 适用人群
		Map1.put("bx_shiyongrenqun", productitem.getSuitable_croud_desc());
		// 险种类型
		Map1.put("insu_type", productitem.getInsu_type());
		Map1.put("product_sale_type", productitem.getProduct_sale_type());
		// 标签
		if (TextUtils.isEmpty(productitem.getProductType())) {
			Map1.put("productType", "");
		} else {
			Map1.put("productType", productitem.getProductType());
		}
		Map1.put("product_manager_name", productitem.getProduct_manager_name());
		Map1.put("product_manager_mobile", productitem.getProduct_manager_mobile());
		Map1.put("product_manager_email", productitem.getProduct_manager_email());
		// 测评结果
		Map1.put("productMatch", productitem.getProductMatch());
		// 基金代销费收取方式标记
		Map1.put("product_commission_fun", productitem.getProduct_commission_fun());
		Map1.put("rate", productitem.getRate());
		Map1.put("octRate", productitem.getOctRate());
		// 销售机构名称
		Map1.put("saleorg", productitem.getSaleorg());
		Map1.put("product_sale_type", productitem.getProduct_sale_type());
		// 是否已签约
		if (!hideState) {
			Map1.put("isgonestate", "no");
		} else {
			Map1.put("isgonestate", "yes");
		}
		// 保障内容
		Map1.put("safeguard_content", productitem.getSafeguard_content());
		// 产品编号
		Map1.put("product_code", productitem.getProduct_code());
		return Map1;
	}

	/**
	 * A Handler created as a field binds to the thread that constructs the activity, so every case
	 * below runs there. The task callbacks only post codes, and the views are changed here.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case Constants.LOAD_DATA:
					// 显示接口数据
					ProduceListResponseParam produceListParam = response.getResponseObject();
					productList = produceListParam.getProductList();
					totPage = Integer.parseInt(produceListParam.getTotalPages());
					if (totPage > 1) {
						listProduct.setPullLoadEnable(true);
					} else {
						listProduct.setPullLoadEnable(false);
					}
					initListData(productList);
					break;
				// Each error case keeps the rows already shown, stops the loading indicator, and
				// clears isRefresh so the user can retry.
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					isRefresh = false;
					listProduct.onLoadFinish();
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(context, "数据解析出错!");
					isRefresh = false;
					listProduct.onLoadFinish();
					break;
				case Constants.FAIL:
					ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
					isRefresh = false;
					listProduct.onLoadFinish();
					break;
				case PRODUCTCATEGORY:
					// Fills the shared category list and hands it to the menu. Until this runs,
					// showIndex has no list to read.
					categoryResponseBeans = categoryResponse.getResponseObject().getProductCategoryList();
					horziView.setMenuCount(categoryResponseBeans);
					break;
				case SXJIA:
					// After a successful shelf change the rows are cleared and page 1 is fetched
					// again. Rows that changed shelf then leave this list.
					if ("已上架商品".equals(title)) {
						ShowMessage.displayToast(context, "下架成功!");
					} else if ("未上架商品".equals(title)) {
						ShowMessage.displayToast(context, "上架成功!");
					}
					// 刷新上下架列表
					productlist.clear();
					productlist2.clear();
					currentPage = 1;
					getProductdata();
					break;
				default:
					break;
			}

		}
	};

	// --------------------------------------------------回调接口
	/** 刷新数据 */
	public void refreshData() {
		// Repeats the last request with the current page, category and sort, without resetting any
		// of them.
		getProductdata();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Each sort button flips its own direction and icon: the first tap on this button
			// sends DESC on the revenue rate, and the next sends ASC. It turns ordering on and
			// reloads from page 1 as a head refresh. Taps are ignored while a load is running.
			case R.id.lineProduct_rb1:
				if (!isRefresh) {
					if ("ASC".equals(OrderType1)) {
						OrderType1 = "DESC";
						textProduct_rb1.setImageResource(R.drawable.sortdown);
					} else {
						OrderType1 = "ASC";
						textProduct_rb1.setImageResource(R.drawable.sortup);
					}
					isNotOrder = false;
					currentPage = 1;
					isHeadRefesh = true;
					listProduct.changeHeaderViewByState();
					OrderType = OrderType1;
					orderBy = "max_customers_revenuesrate";
					getProductdata();
				}
				break;
			// Same flow as above, sorting on the score column.
			case R.id.lineProduct_rb3:
				if (!isRefresh) {
					if ("ASC".equals(OrderType3)) {
						OrderType3 = "DESC";
						textProduct_rb3.setImageResource(R.drawable.sortdown);
					} else {
						OrderType3 = "ASC";
						textProduct_rb3.setImageResource(R.drawable.sortup);
					}
					isNotOrder = false;
					currentPage = 1;
					isHeadRefesh = true;
					listProduct.changeHeaderViewByState();
					OrderType = OrderType3;
					orderBy = "bz_score";
					getProductdata();
				}
				break;
			// Same flow as above, sorting on the start-amount column.
			case R.id.lineProduct_rb2:
				if (!isRefresh) {
					if ("ASC".equals(OrderType2)) {
						OrderType2 = "DESC";
						textProduct_rb2.setImageResource(R.drawable.sortdown);
					} else {
						OrderType2 = "ASC";
						textProduct_rb2.setImageResource(R.drawable.sortup);
					}
					isNotOrder = false;
					currentPage = 1;
					isHeadRefesh = true;
					listProduct.changeHeaderViewByState();
					OrderType = OrderType2;
					orderBy = "product_startbuy";
					getProductdata();
				}
				break;

			case R.id.btn_back:
				finish();
				break;
			case R.id.txt_right:
				// Only the on-shelf and off-shelf titles open the confirmation. The dialog cannot
				// be cancelled, so one of its two buttons must close it, and only the positive
				// button sends the shelf request.
				if ("已上架商品".equals(title) || "未上架商品".equals(title)) {
					String sts = "";
					if ("已上架商品".equals(title)) {
						sts = "下架";
					} else if ("未上架商品".equals(title)) {
						sts = "上架";
					}
					Dialog dialog = new AlertDialog.Builder(ShoperAty.this)
							.setTitle("提示")
							.setMessage("确定" + sts + "吗?")
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									initXSData();
								}
							}).create();
					dialog.setCancelable(false);
					dialog.show();
				}
				break;
			default:
				break;
		}
	}

	/***
	 * 加载商品上下架
	 */
	private void initXSData() {
		// Uses a separate network check from the list requests. When it fails, nothing is sent and
		// no message is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// The reply is sorted as in the category request, but success posts SXJIA,
					// which reloads the list.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(responseCommonHead.getResultCode())) {
								mHandler.sendEmptyMessage(SXJIA);
							} else {
								HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			httpRequestAsynTask
					.execute(new String[] { "https://wx.shop-server.example/api/productUpOrDown?param=" + getSXJsonString() });
		}
	}

	/***
	 * 商品上下架参数
	 * 
	 * @return
	 */
	private String getSXJsonString() {
		// Builds the shelf request: operateType "2" for the on-shelf title and "1" for the
		// off-shelf title, the store id from preferences, and one ProductBean for each checked row
		// in the adapter's list. For example, rows with sid 11 checked and 12 unchecked send one
		// id, "11".
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest defaultRequest = new ProductRequest();
		defaultRequest.setTerminalType("3");
		ProductRequestModel productRequestModel = new ProductRequestModel();
		if ("已上架商品".equals(title)) {
			productRequestModel.setOperateType("2");
		} else if ("未上架商品".equals(title)) {
			productRequestModel.setOperateType("1");
		} else {
			productRequestModel.setOperateType("");
		}
		productRequestModel.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		for (int i = 0; i < mSimpleAdapter.getList().size(); i++) {
			if ((Boolean) mSimpleAdapter.getList().get(i).get("check")) {
				ProductBean productBean = new ProductBean();
				productBean.setProductId(mSimpleAdapter.getList().get(i).get("sid") + "".trim());
				productBean.setProductName("");
				productBean.setProductShortName("");
				productIds.add(productBean);
			}
		}
		productRequestModel.setProductIds(productIds);
		defaultRequest.setRequestObject(productRequestModel);
		return JsonUtil.getJson(defaultRequest);
	}

	// ==============================================监听

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Positions reported by the list run one ahead of productlist indexes, so position 1 maps
		// to row 0.
		int i = arg2 - 1;
		String product_type_sub_code = productlist.get(i).get("imagPrductType").toString();
		/* 未签约商品标记 */
		if ("yes".equals(isUnderLineProduct)) {
			isShowNone = "yes";
		}
		// Outside store mode, the whole row is wrapped in a SerializableMap and passed to the
		// short detail screen. In store mode, the code below picks a detail screen by category
		// code and then by product source. Most branches save the row's fields under preference
		// keys before starting that screen.
		if (!isdianpu) {
			Intent intent = new Intent(context, ProductShortDetailAty.class);
			intent.putExtra("product_type", title);
			intent.putExtra("isShowNone", isShowNone);
			SerializableMap tmpmap = new SerializableMap();
			Bundle bundle = new Bundle();
			tmpmap.setMap(productlist.get(i));
			bundle.putSerializable("productinfo", tmpmap);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} else {
			String product_source = productlist.get(i).get("product_source").toString();
			// In the "I6" category, four product_source values each open their own screen; any
			// other source opens nothing.
			if ("I6".equals(product_type_sub_code)) {
				if ("hexin99".equals(product_source)) {
					mark = "hexin99";
					mCurrentproduct_code = productlist.get(i).get("product_code").toString();
					mCurrenttextP_seflcollectscale = productlist.get(i).get("textP_seflcollectscale").toString();

					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "product_code", productlist.get(i).get("product_code")
							.toString());
					SharedPreferencesOper.setString(context, "textP_seflcollectscale", productlist.get(i)
							.get("textP_seflcollectscale").toString());
					SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
							.toString());
					Intent in = new Intent();
					in.putExtra("product_type", title);
					in.setClass(context, HexinAty.class);
					in.putExtra("product_source", productlist.get(i).get("textP_seflcollectscale").toString());
					in.putExtra("recomFirst", productlist.get(i).get("recomFirst").toString());
					in.putExtra("recomSecond", productlist.get(i).get("recomSecond").toString());
					startActivity(in);
				} else if ("91wutong".equals(product_source)) {
					mark = "91wutong";
					mCurrentproduct_code = productlist.get(i).get("product_code").toString();
					mCurrenttextP_seflcollectscale = productlist.get(i).get("textP_seflcollectscale").toString();

					SharedPreferencesOper.setString(context, "wutong_recomFirst", productlist.get(i)
							.get("recomFirst").toString());
					SharedPreferencesOper.setString(context, "wutong_textP_seflcollectscale", productlist.get(i)
							.get("textP_seflcollectscale").toString());
					SharedPreferencesOper.setString(context, "wutong_recomSecond", productlist.get(i)
							.get("recomSecond").toString());
					SharedPreferencesOper.setString(context, "product_code", productlist.get(i).get("product_code")
							.toString());
					SharedPreferencesOper.setString(context, "wutong_sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
							.toString());

					Intent intent = new Intent(context, WutongAty.class);
					intent.putExtra("product_type", title);
					context.startActivity(intent);
				} else if ("hczq".equals(product_source)) {
					Intent in = new Intent();
					in.putExtra("product_type", title);
					SharedPreferencesOper.setString(context, "product_code", productlist.get(i).get("product_code")
							.toString());
					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					in.setClass(context, SiMuQuanInfoAty.class);
					in.putExtra("product_source", productlist.get(i).get("product_source").toString());
					SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
							.get("product_source").toString());
					SharedPreferencesOper.setString(context, "textP_seflcollectscale", productlist.get(i)
							.get("textP_seflcollectscale").toString());

					SharedPreferencesOper.setString(context, "recomFirst", productlist.get(i).get("recomFirst")
							.toString());
					SharedPreferencesOper.setString(context, "recomSecond", productlist.get(i).get("recomSecond")
							.toString());
					SharedPreferencesOper.setString(context, "textP_timelimit", productlist.get(i)
							.get("textP_timelimit").toString());
					SharedPreferencesOper.setString(context, "textP_appoint_amount", productlist.get(i)
							.get("textP_appoint_amount").toString());
					SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
							.toString());
					startActivity(in);
				} else if ("bzzq".equals(product_source)) {
					// For this source, a sale type of "3" opens XinKeInfoAct, and any other sale
					// type opens BiaoCaiInfoAty.
					if ("3".equals(productlist.get(i).get("product_sale_type").toString())) {
						Intent in = new Intent(context, XinKeInfoAct.class);
						in.putExtra("product_type", title);
						SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
						SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
								.toString());
						startActivity(in);
					} else {
						Intent in = new Intent(context, BiaoCaiInfoAty.class);
						in.putExtra("product_type", title);
						SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
						SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
								.toString());
						startActivity(in);
					}
				}
			} else if ("I5".equals(product_type_sub_code)) {
				String insu_type = productlist.get(i).get("insu_type").toString();
				if ("zdlife".equals(product_source)) {
					if ("3".equals(insu_type)) {
						Intent in = new Intent(context, ZX_ZhengDeInfoAty.class);
						SharedPreferencesOper
								.setString(context, "product_code", productlist.get(i).get("product_code").toString());
						SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
								.toString());
						SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
						SharedPreferencesOper.setString(context, "productType", insu_type);
						in.putExtra("source", "zdlife");
						in.putExtra("insu_type", insu_type);
						startActivity(in);
					} else if ("5".equals(insu_type)) {
						Intent in = new Intent(context, JkBaoXianAty.class);
						in.putExtra("safeguard_content", (Serializable) productlist.get(i).get("safeguard_content"));
						SharedPreferencesOper
								.setString(context, "product_code", productlist.get(i).get("product_code").toString());
						SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
								.get("product_source").toString());
						SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
								.toString());
						SharedPreferencesOper.setString(context, "textP_appoint_amount", productlist.get(i)
								.get("textP_appoint_amount").toString().replace("元", "").replace("万", "").trim());
						SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
						SharedPreferencesOper.setString(context, "productType", insu_type);
						startActivity(in);
					} else {
						Intent in = new Intent(context, ZhengDeInfoAty.class);
						SharedPreferencesOper
								.setString(context, "product_code", productlist.get(i).get("product_code").toString());
						SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
								.get("product_source").toString());
						SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
								.toString());
						SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
						SharedPreferencesOper.setString(context, "productType", insu_type);
						startActivity(in);
					}
				} else if ("evergrandelife".equals(product_source)) {
					Intent in = new Intent(context, HengDaInfoAty.class);
					SharedPreferencesOper.setString(context, "product_code", productlist.get(i).get("product_code")
							.toString());
					SharedPreferencesOper.setString(context, "textP_timelimit", productlist.get(i)
							.get("textP_timelimit").toString());
					SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
							.get("product_source").toString());
					SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
							.toString());
					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "productType", insu_type);
					startActivity(in);
				} else if ("lianlife".equals(product_source)) {
					Intent in = new Intent();
					SharedPreferencesOper
							.setString(context, "product_code", productlist.get(i).get("product_code").toString());
					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
							.toString());
					in.setClass(context, BaoXianAty.class);
					in.putExtra("product_source", productlist.get(i).get("textP_seflcollectscale").toString());
					startActivity(in);
				} else if ("pflife".equals(product_source)) {
					/** 产品编号 */
					String product_code = productlist.get(i).get("product_code").toString();
					Intent in = new Intent();
					// The product code "ENDAB" opens FxbBaoXianAty2; every other code for this
					// source opens FxbBaoXianAty.
					if ("ENDAB".equals(product_code)) {
						in.setClass(context, FxbBaoXianAty2.class);
					} else {
						in.setClass(context, FxbBaoXianAty.class);
					}
					in.putExtra("safeguard_content", (Serializable) productlist.get(i).get("safeguard_content"));
					SharedPreferencesOper
							.setString(context, "product_code", productlist.get(i).get("product_code").toString());
					SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
							.get("product_source").toString());
					SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
							.toString());

					SharedPreferencesOper.setString(context, "textP_appoint_amount", productlist.get(i)
							.get("textP_appoint_amount").toString().replace("元", "").replace("万", "").trim());

					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "productType", insu_type);
					startActivity(in);
				} else {
					Intent in = new Intent(context, OtherBaoxianAty.class);
					SharedPreferencesOper
							.setString(context, "product_code", productlist.get(i).get("product_code").toString());
					SharedPreferencesOper.setString(context, "product_source", productlist.get(i)
							.get("product_source").toString());
					SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
							.toString());
					SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
					SharedPreferencesOper.setString(context, "productType", insu_type);
					startActivity(in);
				}

			} else if ("I4".equals(product_type_sub_code)) {
				Intent in = new Intent(context, OtherAty.class);
				SharedPreferencesOper
						.setString(context, "product_code", productlist.get(i).get("product_code").toString());
				SharedPreferencesOper.setString(context, "product_source", productlist.get(i).get("product_source")
						.toString());
				SharedPreferencesOper.setString(context, "productName", productlist.get(i).get("textP_Name")
						.toString());
				SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
				startActivity(in);
			} else if ("I7".equals(product_type_sub_code)) {// 公募基金
				Intent in = new Intent();
				in.putExtra("product_type", title);
				SharedPreferencesOper
						.setString(context, "product_code", productlist.get(i).get("product_code").toString());
				SharedPreferencesOper.setString(context, "sid", productlist.get(i).get("sid").toString());
				in.setClass(context, GongMuJiJinInfoAty.class);
				in.putExtra("product_source", productlist.get(i).get("product_source").toString());
				SharedPreferencesOper.setString(context, "product_source", productlist.get(i).get("product_source")
						.toString());
				SharedPreferencesOper.setString(context, "textP_seflcollectscale", productlist.get(i)
						.get("textP_seflcollectscale").toString());
				SharedPreferencesOper.setString(context, "recomFirst", productlist.get(i).get("recomFirst")
						.toString());
				SharedPreferencesOper.setString(context, "recomSecond", productlist.get(i).get("recomSecond")
						.toString());
				SharedPreferencesOper.setString(context, "textP_timelimit", productlist.get(i).get("textP_timelimit")
						.toString());

				SharedPreferencesOper.setString(context, "textP_appoint_amount", productlist.get(i)
						.get("textP_appoint_amount").toString());
				SharedPreferencesOper.setString(context, "textP_Name", productlist.get(i).get("textP_Name")
						.toString());
				startActivity(in);
			} else {
				// For any other category, a stored non-empty userType leads to the full detail
				// screen, with sid and name also kept in TaskInfo. Without a userType the login
				// screen opens.
				if (SharedPreferencesOper.getString(context, "userType") != null
						&& !"".equals(SharedPreferencesOper.getString(context, "userType"))) {
					TaskInfo.sid = productlist.get(i).get("sid").toString();
					SharedPreferencesOper.setString(context, "sid", TaskInfo.sid);
					TaskInfo.productName = productlist.get(i).get("textP_Name").toString();
					SharedPreferencesOper.setString(context, "productName", TaskInfo.productName);
					Intent intent = new Intent(context, ProductDetailedActivity.class);
					intent.putExtra("product_type", title);
					intent.putExtra("sid", productlist.get(i).get("sid").toString());
					intent.putExtra("product_receipts_type", productlist.get(i).get("product_receipts_type").toString());
					context.startActivity(intent);
				} else {
					ActivityUtils.to(context, LoginAty.class);
				}
			}
		}
	}

	@Override
	public void showIndex(int index) {
		// Switches to the tapped category and turns ordering off, so the server's default order
		// applies. It reloads from page 1 as a head refresh and shows the white background again.
		pidStr = categoryResponseBeans.get(index).getCategoryCode();
		isNotOrder = true;
		currentPage = 1;
		isHeadRefesh = true;
		whitebg.setVisibility(View.VISIBLE);
		getProductdata();
	}

	@Override
	public void onRefresh() {
		// A pull refresh restarts at page 1 and replaces the rows. It is ignored while a load is
		// running.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			getProductdata();
		}
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the check. For example, with totPage 3 and currentPage 3,
		// the counter becomes 4, no request is sent, load-more is switched off and the last-page
		// toast is shown. The counter stays at 4 until a refresh, sort or category change resets
		// it to 1.
		if (!isRefresh) {
			isHeadRefesh = false;
			currentPage++;
			if (currentPage <= totPage) {
				getProductdata();
			} else {
				listProduct.onLoadFinish();
				listProduct.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}
}
