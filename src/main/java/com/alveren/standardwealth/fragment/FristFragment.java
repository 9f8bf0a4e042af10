package com.alveren.standardwealth.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.ShoperAty;
import com.alveren.standardwealth.activity.ShowInfoAty;
import com.alveren.standardwealth.adapter.AdapterForProductList3;
import com.alveren.standardwealth.adapter.AdapterForProductList4;
import com.alveren.standardwealth.bean.ReadMsgCountRequest;
import com.alveren.standardwealth.bean.ReadMsgCountRequestBean;
import com.alveren.standardwealth.bean.ReadMsgCountResponse;
import com.alveren.standardwealth.bean.ReadMsgCountResponseBean;
import com.alveren.standardwealth.bean.SuperPid;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.MargeequeText;
import com.alveren.standardwealth.common.MyColumnarView;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.RecommendRequest2;
import com.alveren.standardwealth.model.RecommendRequest2Bean;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.GetProductRateBySIDRequest;
import com.calrato.standardwealth.vo.request.ProductListRequest;
import com.calrato.standardwealth.vo.request.domain.GetProductRateBySIDRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.request.domain.second.ProductList;
import com.calrato.standardwealth.vo.response.GetProductRateBySIDResponse;
import com.calrato.standardwealth.vo.response.ProductListResponse;
import com.calrato.standardwealth.vo.response.RecommendResponse;
import com.calrato.standardwealth.vo.response.domain.GetProductRateBySIDResponseParam;
import com.calrato.standardwealth.vo.response.domain.RecommendResponseParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主界面-首页tab：用户门店的首页(滚动公告、推荐产品、利率走势图、产品列表)，并取未读消息数交给主界面显示小红点
 */
public class FristFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	public interface isShowRedImage {
		void ishowRed(boolean isShow, String t);
	}

	private isShowRedImage showRedImage;

	public void setShowRedImage(isShowRedImage showRedImage) {
		this.showRedImage = showRedImage;
	}

	private Context context;
	private MargeequeText textTip;
	private TextView textP_Name, recomFirstText, recomSecondText, recomThirdText;
	private ListView listView_PrductList;
	private Button btnGoLogin;
	private MyColumnarView myColumnarView;
	private RecommendResponse response;
	private GetProductRateBySIDResponse rateBySIDResponse;
	private ProductListResponse listResponse;
	/** 产品列表，行数据与店铺商品列表相同(ShoperAty.toRow) */
	private List<Map<String, Object>> productlist = new ArrayList<Map<String, Object>>();
	/** 登录时的列表适配器；未登录时也由它按行打开产品详情 */
	private AdapterForProductList3 detailAdapter;
	private List<Float> productRateList = new ArrayList<Float>();
	/** 第一个产品的最高预期收益率,利率走势未返回产品收益率时使用 */
	private String maxYield;
	private boolean isLogin;

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				GetProductRateBySIDResponseParam param = rateBySIDResponse.getResponseObject();
				if (param != null) {
					ShowInfoAty.showRates(myColumnarView, productRateList, param, maxYield);
				}
				break;
			case 201:
				loadDataToView();
				break;
			case 202:
				productlist.clear();
				List<ProductList> products = listResponse.getResponseObject().getProductList();
				for (int i = 0; products != null && i < products.size(); i++) {
					Map<String, Object> row = ShoperAty.toRow(products.get(i), false);
					if (row != null)
						productlist.add(row);
				}
				listView_PrductList.setAdapter(isLogin ? detailAdapter : new AdapterForProductList4(context,
						productlist, R.layout.main_product_item2, null, null));
				break;
			case 500:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case 401:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case 402:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			default:
				if (showRedImage != null) {
					showRedImage.ishowRed(msg.arg1 > 0, msg.arg1 + "");
				}
				break;
			}
		}
	};

	/** 未登录时点了第index个产品，登录后(LoginAty)由此进入该产品详情 */
	private BroadcastReceiver toDetailReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			detailAdapter.toDetail(intent.getIntExtra("index", 0));
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frist_page_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		isLogin = !TextUtils.isEmpty(SharedPreferencesOper.getString(context, "userType"));
		View parent = getView();
		textTip = (MargeequeText) parent.findViewById(R.id.textTip);
		textP_Name = (TextView) parent.findViewById(R.id.textP_Name);
		recomFirstText = (TextView) parent.findViewById(R.id.recomFirstText);
		recomSecondText = (TextView) parent.findViewById(R.id.recomSecondText);
		recomThirdText = (TextView) parent.findViewById(R.id.recomThirdText);
		myColumnarView = (MyColumnarView) parent.findViewById(R.id.myColumnarView);
		btnGoLogin = (Button) parent.findViewById(R.id.btnGoLogin);
		btnGoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
		btnGoLogin.setOnClickListener(this);
		listView_PrductList = (ListView) parent.findViewById(R.id.listView_PrductList);
		listView_PrductList.setOnItemClickListener(this);
		detailAdapter = new AdapterForProductList3(context, productlist, R.layout.main_product_item2, null, null);
		context.registerReceiver(toDetailReceiver, new IntentFilter("FirstFragment.ToDetail"));
		getShowInfo();
		getProductList();
		getUnReadMsgCount(context, mHandler);
	}

	@Override
	public void onDestroyView() {
		context.unregisterReceiver(toDetailReceiver);
		super.onDestroyView();
	}

	/**
	 * 获取首页数据：门店的推荐产品和滚动公告
	 */
	private void getShowInfo() {
		RecommendRequest2 request = new RecommendRequest2();
		RecommendRequest2Bean requestBean = new RecommendRequest2Bean();
		requestBean.setPid(SharedPreferencesOper.getString(context, "pid"));
		requestBean.setPutaway("1");
		request.setTerminalType("3");
		request.setRequestObject(requestBean);
		execute("http://wx.finance.example/api/recommend?param=" + JsonUtil.getJson(request), RecommendResponse.class, 201);
	}

	/**
	 * 获取门店的产品列表
	 */
	private void getProductList() {
		ProductListRequest productListRequest = new ProductListRequest();
		productListRequest.setTerminalType("3");
		SuperPid superPid = new SuperPid();
		superPid.setPid(SharedPreferencesOper.getString(context, "pid"));
		productListRequest.setRequestObject(superPid);
		execute("https://wx.shop-server.example/api/productList?param=" + JsonUtil.getJson(productListRequest),
				ProductListResponse.class, 202);
	}

	/**
	 * 获取利率走势
	 */
	private void getProductRateBySID(String sid) {
		GetProductRateBySIDRequest request = new GetProductRateBySIDRequest();
		request.setTerminalType("3");
		GetProductRateBySIDRequestParam param = new GetProductRateBySIDRequestParam();
		param.setSid(sid);
		request.setRequestObject(param);
		execute("http://wx.finance.example/api/getProductRateBySID?param=" + JsonUtil.getJson(request),
				GetProductRateBySIDResponse.class, 200);
	}

	/**
	 * 请求服务器，解析成功后以 what 发给 handler
	 */
	private void execute(String url, final Class<? extends ResponseCommonHead> clz, final int what) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(401);
						return;
					}
					ResponseCommonHead r = JsonUtil.readValue(result, clz);
					if (r == null) {
						mHandler.sendEmptyMessage(402);
						return;
					}
					if (what == 200)
						rateBySIDResponse = (GetProductRateBySIDResponse) r;
					else if (what == 201)
						response = (RecommendResponse) r;
					else
						listResponse = (ProductListResponse) r;
					if ("1".equals(r.getResultCode())) {
						mHandler.sendEmptyMessage(what);
					} else {
						HttpConstants.errorInfo = r.getErrorMessage();
						mHandler.sendEmptyMessage(500);
					}
				}
			};
			task.execute(url);
		}
	}

	/**
	 * 滚动公告和推荐产品，第一个有收益率的产品取利率走势
	 */
	private void loadDataToView() {
		RecommendResponseParam param = response.getResponseObject();
		if (param == null)
			return;
		textTip.setText(param.getContent());
		List<ProductInfo> productInfos = param.getProductList();
		if (productInfos == null || productInfos.size() == 0)
			return;
		ProductInfo product_one = productInfos.get(0);
		textP_Name.setText(product_one.getProduct_shortname());
		recomFirstText.setText(product_one.getRecomFirst());
		recomSecondText.setText(product_one.getRecomSecond());
		recomThirdText.setText(product_one.getRecomThird());
		for (ProductInfo productInfo : productInfos) {
			if (productInfo.getMin_customers_revenuesrate() != null || productInfo.getMax_customers_revenuesrate() != null) {
				maxYield = productInfo.getMax_customers_revenuesrate();
				getProductRateBySID(productInfo.getSid());
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnGoLogin) {
			ActivityUtils.to(context, LoginAty.class);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isLogin) {
			detailAdapter.toDetail(position);
		} else {
			// 未登录：登录后LoginAty查得该产品在其门店，再发"FirstFragment.ToDetail"进入详情
			SharedPreferencesOper.setString(context, "sid", productlist.get(position).get("sid").toString());
			Intent intent = new Intent(context, LoginAty.class);
			intent.putExtra("isFromFirst", true);
			intent.putExtra("index", position);
			startActivity(intent);
		}
	}

	/**
	 * 获取未读消息数(系统+财富)，成功后以 arg1 发给 handler
	 */
	static void getUnReadMsgCount(Context context, final Handler handler) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					ReadMsgCountResponse response = JsonUtil.readValue(result, ReadMsgCountResponse.class);
					if (response != null && "1".equals(response.getResultCode())) {
						ReadMsgCountResponseBean bean = response.getResponseObject();
						Message msg = handler.obtainMessage();
						msg.arg1 = count(bean.getSysCount()) + count(bean.getFinCount());
						handler.sendMessage(msg);
					}
				}
			};
			ReadMsgCountRequest request = new ReadMsgCountRequest();
			request.setTerminalType("3");
			ReadMsgCountRequestBean bean = new ReadMsgCountRequestBean();
			bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
			request.setRequestObject(bean);
			task.execute(HttpConstants.GETUNREADMSGCOUNT + JsonUtil.getJson(request));
		}
	}

	private static int count(String s) {
		return s == null || s.equals("") ? 0 : Integer.parseInt(s);
	}
}
