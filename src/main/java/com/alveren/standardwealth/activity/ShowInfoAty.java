/*
 * Shows a home screen that asks a server for recommended products and fills a headline block and a
 * product list from the reply. For the first product that has a yield, it then asks for that
 * product's rate trend and draws it as a bar chart. getShowInfo runs from onCreate, and its async
 * callback posts a code to mHandler. On LOAD_DATA the handler runs loadDataToView and
 * initListData, which store that product's sid in TaskInfo.sid and start getProductRateBySID. That
 * request's callback posts SUCCESS, and the handler then calls showRates. Both requests share
 * HttpConstants.errorInfo for failure text and report problems as toasts.
 */
package com.alveren.standardwealth.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CommonFunction;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.MargeequeText;
import com.alveren.standardwealth.common.MyColumnarView;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.GetProductRateBySIDRequest;
import com.calrato.standardwealth.vo.request.RecommendRequest;
import com.calrato.standardwealth.vo.request.domain.GetProductRateBySIDRequestParam;
import com.calrato.standardwealth.vo.request.domain.RecommendRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.response.GetProductRateBySIDResponse;
import com.calrato.standardwealth.vo.response.RecommendResponse;
import com.calrato.standardwealth.vo.response.domain.GetProductRateBySIDResponseParam;
import com.calrato.standardwealth.vo.response.domain.RecommendResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 类描述：showInfomation
 */
public class ShowInfoAty extends TabActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, TabHost.OnTabChangeListener {
	/**
	 * Holds the live instance for getInstance. It is set in onCreate and cleared in onDestroy only
	 * while it still points at the instance being destroyed.
	 */
	private static ShowInfoAty act;
	/**
	 * tabhost实例
	 */
	private TabHost tabHost;
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 各个字段 跳转
	 */
	private static Class[] activity = { HomeActivityTrust.class,//信托
			HomeActivityPropety.class,// 资管
			HomeActivityPartner.class,// 有限合伙
			HomeActivityBonds.class,// 私募债
			HomeActivityPropety.class,
			HomeActivityPartner.class };

	/**
	 * 标题 添加tab标签字段
	 */
	private static String[] title_name = { "信托", "资管",
			"有限合伙",
			"私募债",
			"1111", "2222" };
	/**
	 * 控件
	 */
	private LinearLayout linearLayout_top;
	/**
	 * The headline block shows the first product's short name and its three recommendation texts,
	 * all copied from the first list entry in initListData.
	 */
	private TextView textP_Name, textP_min_and_max, recomFirstText,
			recomSecondText, recomThirdText;
	/**
	 * 标签滚动文字
	 */
	private MargeequeText textTip;
	/**
	 * 中间的listview
	 */
	private ListView listView_PrductList;
	private Button btnGoLogin;
	private MyColumnarView myColumnarView;

	/**
	 * layout
	 */
	private View layout_task, layout_center, layout_address, layout_more, 
			layot_add, layout_adds;
	View[] tabs = { layout_task, layout_center, layout_address, layout_more,
			layot_add, layout_adds };
	/**
	 * 产品数据的集合
	 */
	private List<Map<String, Object>> listRec_Center;
	/**
	 * 服务器响应对象
	 */
	private RecommendResponse response;
	/**
	 * 服务器响应对象
	 */
	private GetProductRateBySIDResponse rateBySIDResponse;
	/**
	 * 存预期收益率
	 */
	private List<Float> productRateList = new ArrayList<Float>();
	/**
	 * 第一个产品的最高预期收益率,利率走势未返回产品收益率时使用
	 */
	private String maxYield;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById call resolves against
		// this content view.
		setContentView(R.layout.showinfo);
		context = this;
		// Registers the activity with the application-wide registry under a fixed key; onKeyDown
		// later calls exit on the same registry.
		SysAppLication.getInstance().addActivity(this, "ShowInfoAty");
		act = this;

		tabHost = this.getTabHost();
		tabHost.setOnTabChangedListener(this);
		// 初始化组件
		initView();

		// The request starts only after initView, because its result is written into the views
		// that initView looked up.
		getShowInfo();
	}

	/**
	 * 获取各tab标签的Intent
	 */
	private Intent getTabItemIntent(int index) {
		// Indexes the activity array directly, so any index outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		return new Intent(this, activity[index]);
	}

	/**
	 * 
	 * 方法描述：获取ShowInfoAty
	 */
	public static ShowInfoAty getInstance() {

		// Returns null before the first onCreate and after the current instance is destroyed.
		return act;
	}

	private void initView() {
		linearLayout_top = (LinearLayout) findViewById(R.id.linearLayout_top);
		textTip = (MargeequeText) findViewById(R.id.textTip);

		// The top block stays hidden until initListData receives at least one product.
		linearLayout_top.setVisibility(View.GONE);
		linearLayout_top.setOnClickListener(this);

		textP_Name = (TextView) findViewById(R.id.textP_Name);

		textP_min_and_max = (TextView) findViewById(R.id.textP_min_and_max);

		recomFirstText = (TextView) findViewById(R.id.recomFirstText);
		recomSecondText = (TextView) findViewById(R.id.recomSecondText);
		recomThirdText = (TextView) findViewById(R.id.recomThirdText);

		listView_PrductList = (ListView) findViewById(R.id.listView_PrductList);

		btnGoLogin = (Button) findViewById(R.id.btnGoLogin);
		myColumnarView = (MyColumnarView) findViewById(R.id.myColumnarView);

		// -------设置监听-------
		btnGoLogin.setOnClickListener(this);

	}

	/**
	 * 获取首页数据
	 */
	private void getShowInfo() {
		// With no network nothing is requested and no message is posted, so the list and headline
		// stay empty.
		if (CheckNetWork.isNetWork(this)) {// 网络打开
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// The reply is sorted into four outcomes: an empty string counts as a network
					// error, a reply that cannot be parsed posts DATA_ERROR, result code "1" posts
					// LOAD_DATA, and any other code saves the server's message for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								RecommendResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}

					}
				}
			};/* 			创建访问服务器的对象 */
			/*			设置服务器请求路径 */
			task.execute(("http://wx.finance.example/api/recommend?param=" + getJsonString()));
		}
	}

	/**
	 * AsynTask 获取json字符串 获取参数的拼接
	 */
	private String getJsonString() {
		// The request carries terminal type "3" and an empty parameter object; it is serialized to
		// JSON and appended as the param query value.
		RecommendRequest request = new RecommendRequest();
		request.setTerminalType("3");
		RecommendRequestParam recommendParam = new RecommendRequestParam();
		request.setRequestObject(recommendParam);
		return JsonUtil.getJson(request);
	}

	/**
	 * 获取利率走势
	 */
	private void getProductRateBySID() {
		if (CheckNetWork.isNetWork(context)) {// 网络打开
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						rateBySIDResponse = JsonUtil.readValue(result,
								GetProductRateBySIDResponse.class);
						if (rateBySIDResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Posts SUCCESS rather than LOAD_DATA, so the handler routes this
							// reply to the chart instead of rebuilding the list.
							if ("1".equals(rateBySIDResponse.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = rateBySIDResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}

					}
				}
			};/* 			创建访问服务器的对象 */
			/*			设置服务器请求路径 */
			task.execute("http://wx.finance.example/api/getProductRateBySID?param="
					+ getProductRateBySIDString());
		}
	}

	/**
	 * 获取升值率走势的json的拼接
	 */
	private String getProductRateBySIDString() {
		GetProductRateBySIDRequest request = new GetProductRateBySIDRequest();
		request.setTerminalType("3");
		GetProductRateBySIDRequestParam param = new GetProductRateBySIDRequestParam();
		// TaskInfo.sid is static and is set by initListData just before this request is started,
		// so it names the product being charted.
		param.setSid(TaskInfo.sid);
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	/**
	 * 请求成功后显示数据
	 */
	private void loadDataToView() {
		// 解析数据
		RecommendResponseParam param = response.getResponseObject();
		// A reply with no response object leaves the tip text, headline and list as they were.
		if (param != null) {
			// 设置滚动提示文字
			textTip.setText(param.getContent());
			List<ProductInfo> productInfos = param.getProductList();
			// 产品列表数据加载
			initListData(productInfos);
		}
	}

	/**
	 * 产品列表数据加载
	 */
	private void initListData(List<ProductInfo> productInfos) {
		// The list is rebuilt on every call, and num records whether the rate trend request has
		// already been started.
		listRec_Center = new ArrayList<Map<String, Object>>();
		int num = 0;
		if (productInfos != null && productInfos.size() > 0) {
			for (ProductInfo productInfo : productInfos) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Spaces and line breaks are removed from the short name, so "A B\nC" is shown as
				// "ABC".
				map.put("textName", productInfo.getProduct_shortname()
						.replace(" ", "").replace("\n", ""));

				/**
				 * 得到预收益率
				 */

				if (productInfo.getMin_customers_revenuesrate() == null
						&& productInfo.getMax_customers_revenuesrate() == null) {
					// The rate text is built from the two rates. With both null it is empty. With
					// min "6.5" and max "8.0" it is "6.5~8.0". With min null or equal to max "7"
					// it is just "7".
					map.put("textExpectIncomeRate", "");
				} else {
					if (productInfo.getMin_customers_revenuesrate() == null
							|| productInfo.getMin_customers_revenuesrate().equals(
							productInfo.getMax_customers_revenuesrate())) {
						map.put("textExpectIncomeRate",
								productInfo.getMax_customers_revenuesrate());
					} else {
						map.put("textExpectIncomeRate",
								productInfo.getMin_customers_revenuesrate()
										+ "~"
										+ productInfo
												.getMax_customers_revenuesrate());
					}
					// Only the first product with at least one rate starts the trend request.
					// Products with both rates null are skipped, so the chart can belong to a
					// later product than the one in the headline.
					if (num == 0) {
						maxYield = productInfo.getMax_customers_revenuesrate();
						myColumnarView.invalidate();
						TaskInfo.sid = productInfo.getSid();
						getProductRateBySID();
						num += 1;
					}
				}
				/**
				 * 产品期限
				 */
				if (!"".equals(productInfo.getProduct_timelimit_desc())) {
					// A non-empty term description gets the month suffix, so "12" becomes "12月";
					// an empty description is stored unchanged.
					map.put("textProduct_timelimit", productInfo
							.getProduct_timelimit_desc() + "月");
				} else {
					map.put("textProduct_timelimit",
							productInfo.getProduct_timelimit_desc());
				}
				/**
				 * 起投金额
				 */
				map.put("textStart_appoint_amount",
						productInfo.getProduct_startbuy());
				/**
				 * 获取可预约金额
				 */
				map.put("textSeflcollectscale",
						productInfo.getCan_appoint_amount());
				/**
				 * 推介结束日期
				 */
				map.put("product_promotionenddate",
						productInfo.getProduct_promotionenddate());
				/**
				 * 获取产品的类型
				 */
				String product_type_sub = productInfo.getProduct_type_sub();
				// Both a null and an empty sub-type are stored as "", so the adapter always gets a
				// string for the type image.
				if (product_type_sub == null || product_type_sub.equals("")) {
					map.put("imagPrductType", "");
				} else {
					map.put("imagPrductType", product_type_sub);
				}

				map.put("recomFirst", productInfo.getRecomFirst());
				map.put("recomSecond", productInfo.getRecomSecond());
				map.put("recomThird", productInfo.getRecomThird());
				listRec_Center.add(map);

			}
			// The headline repeats the first list entry, whether or not that entry started the
			// rate request.
			Map<String, Object> product_one = listRec_Center.get(0);
			Log.e("product_one", "" + product_one);
			textP_Name.setText(product_one.get("textName").toString());
			recomFirstText.setText(product_one.get("recomFirst").toString());
			recomSecondText.setText(product_one.get("recomSecond").toString());
			recomThirdText.setText(product_one.get("recomThird").toString());
			linearLayout_top.setVisibility(View.VISIBLE);
			// Keys and view ids pair by position, e.g. textName to textP_Name and
			// textExpectIncomeRate to textP_rev. The recommendation and promotion end date keys
			// stay in the maps but are not bound to row views.
			MySimpleAdapter mySimpleAdapter = new MySimpleAdapter(context,
					listRec_Center, R.layout.showinfo_product_item,
					new String[] { "textName", "textExpectIncomeRate",
							"textProduct_timelimit", "textStart_appoint_amount",
							"textSeflcollectscale", "imagPrductType" },
					new int[] { R.id.textP_Name, R.id.textP_rev,
							R.id.textP_timelimit, R.id.textP_appoint_amount,
							R.id.textP_seflcollectscale, R.id.imagPrductType });
			
			listView_PrductList.setAdapter(mySimpleAdapter);
			listView_PrductList.setOnItemClickListener(this);
			
			return;
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGoLogin:
			// The login button opens MainNewActivity through ActivityUtils.
			ActivityUtils.to(this, MainNewActivity.class);
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event, with repeat count 0, exits the whole app through the
		// registry and consumes the key; held repeats fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			SysAppLication.getInstance().exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Turns the codes posted by both request callbacks into toasts, the list load or the chart
	 * draw.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(ShowInfoAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ShowInfoAty.this, "网络异常请检测网络!");
				break;
			// 首页数据返回
			case Constants.LOAD_DATA:
				loadDataToView();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ShowInfoAty.this, "数据解析出错!");
				break;
			case Constants.SUCCESS:
				// SUCCESS is posted only after rateBySIDResponse was parsed as non-null, and
				// showRates also needs a non-null response object.
				if (response != null) {
					GetProductRateBySIDResponseParam responseParam = rateBySIDResponse
							.getResponseObject();
					if (responseParam != null) {
						showRates(myColumnarView, productRateList, responseParam, maxYield);
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 利率走势柱状图：产品(或其最高预期收益率)、同类、同期限、同投向产品、货币基金、一年定存与CPI
	 */
	public static void showRates(MyColumnarView myColumnarView, List<Float> productRateList,
			GetProductRateBySIDResponseParam responseParam, String maxYield) {
		// Cleared first so repeated calls do not add more bars. The seven values are added in a
		// fixed order: product, same type, same term, same investment direction, money fund,
		// one-year deposit and CPI.
		productRateList.clear();
		// An empty or null product yield falls back to the first product's maximum rate kept in
		// maxYield.
		if ("".equals(responseParam.getProductYield())
				|| responseParam.getProductYield() == null) {
			productRateList
					.add(CommonFunction
							.getFloatByString(maxYield));
		} else {
			productRateList.add(CommonFunction
					.getFloatByString(responseParam
							.getProductYield()));
		}
		productRateList.add(CommonFunction
				.getFloatByString(responseParam
						.getTypeProducts()));
		productRateList.add(CommonFunction
				.getFloatByString(responseParam
						.getPeriodProducts()));
		productRateList.add(CommonFunction
				.getFloatByString(responseParam
						.getInvestmentDirecton()));
		productRateList.add(CommonFunction
				.getFloatByString(responseParam.getMonetyFund()));
		productRateList.add(CommonFunction
				.getFloatByString(responseParam
						.getOneYearDeposit()));
		productRateList.add(CommonFunction
				.getFloatByString(responseParam.getCPI()));

		myColumnarView.setShowDatas(productRateList);
		// The Y scale is the largest of the seven values, so the tallest bar fills the chart
		// height.
		myColumnarView.setMaxY(CommonFunction
				.getMaxValue(productRateList));
		// Display height, label size, label angle and bar settings are fixed values, applied after
		// the data and before the redraw.
		myColumnarView.setdisplayHeight(160);
		myColumnarView.setXTextSize(15);
		myColumnarView.setXAngle(-15, 38);
		myColumnarView.setBBut(10, false);
		myColumnarView.invalidate();
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if no newer instance has replaced it.
		if (act == this) {
			act = null;
		}
		super.onDestroy();
	}

	@Override
	public void onTabChanged(String tabId) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Every list row opens LoginAty, whatever its position.
		ActivityUtils.to(this, LoginAty.class);
	}
}
