/*
 * Backs a policy-review screen that shows an applicant's details and the chosen product, asks
 * three health questions, and then requests an order before moving to payment. initBody reads the
 * launching Intent, and initView fills the text views and inflates the health-question block whose
 * radio groups and checkbox are kept in fields. Taps go through onClick: four isOPen flags track
 * which collapsible section is expanded, and submit passes two gates before getOrderId posts JSON
 * built by getOrderIdJsonString. The async result comes back as message codes to mHandler, which
 * either shows a toast or opens HengdaZhiFuAty with the returned proposalNo and orderId.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.OrderIdResponse;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequest;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * The activity is its own click listener, so onClick tells sources apart by comparing the tapped
 * view with the stored view fields.
 */
public class HengdaHeDuiAty extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout linear0, linear1, linear2, linear3, gaozhill, linear4,
			linear6;
	private LinearLayout linear0_txt, linear3_txt;
	private TextView linear1_txt, linear2_txt, linear6_txt,baofeitv,linear4_txt;
	private ImageView img1, img2, img3, img4, img5, img6;
	private Button btn_back,submit,btn_chongzhi;
	private TextView nametv,emialtv,idnumtv,addresstv,sextv,birthdaytv,phonetv,bianmatv;
	private TextView mshowText;

	/**
	 * Copies of Intent extras that are never null, because of getStringExtraOrEmpty. Of these,
	 * only productName is displayed; the order request takes the matching values from zhengDeInfo
	 * instead.
	 */
	private String productSource, productCode, productName, insPeriod,
			buymoney, amount, premium;
	/**
	 * Filled only by a response with result code "1", and read by the LOAD_DATA case of mHandler
	 * to pass on to the payment screen.
	 */
	private String proposalNo;
	private String orderId;
	/**
	 * Holder address sent in the request and forwarded to the payment screen; it comes from the
	 * "daddres" extra, not from zhengDeInfo.
	 */
	private String daddres;
	private Button mBtn_back;
	private TextView baoxianname,baoxianqj,jiaofeifs,jiaofeinx,shengxiaotv,shengxiaojetv;
	private Button bankbtn;
	private TextView jkggtv,zysmtv;
	private CheckBox checkbox;
	/**
	 * Must be present in the Intent: initView and the request builder call its getters without a
	 * null check.
	 */
	private ZhengDeInfo zhengDeInfo;
	
	/**
	 * Adds nothing to the base behaviour; the screen is built in initBody.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		// Sets the content layout, so it has to run before initView looks up views with
		// findViewById.
		inflateLaout(this, R.layout.act_hengda_hedui, "HengdaHeDuiAty");
		context = this;
		inflater = LayoutInflater.from(context);
		// Read without the empty-string fallback used below, so this keeps null when the extra is
		// absent.
		buymoney=getIntent().getStringExtra("buymoney");
		zhengDeInfo=(ZhengDeInfo) getIntent().getSerializableExtra("zhengDeInfo");
		productSource=getStringExtraOrEmpty("productSource");
		productCode=getStringExtraOrEmpty("productCode");
		productName=getStringExtraOrEmpty("productName");
		insPeriod=getStringExtraOrEmpty("insPeriod");
		amount=getStringExtraOrEmpty("amount");
		premium=getStringExtraOrEmpty("premium");
		daddres=getStringExtraOrEmpty("daddres");
		
		initView();
	}
	
	
	/**
	 * Returns "" when the extra is missing or empty. For example, an absent key gives null,
	 * TextUtils.isEmpty(null) is true, and the result is "". Otherwise it returns the stored
	 * string, reading the Intent a second time.
	 */
	public String getStringExtraOrEmpty(String texts){
		return TextUtils.isEmpty(getIntent().getStringExtra(texts))?"":getIntent().getStringExtra(texts);
	}

	private void initView() {
		// Sets the screen title from a fixed string.
		Utility.setTitle(this, "\u6838\u5bf9\u4fdd\u5355");
		
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		gaozhill = (LinearLayout) findViewById(R.id.gaozhill);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);

		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear3_txt = (LinearLayout) findViewById(R.id.linear3_txt);

		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		linear6_txt = (TextView) findViewById(R.id.linear6_txt);
		baofeitv = (TextView) findViewById(R.id.baofeitv);
		linear4_txt = (TextView) findViewById(R.id.linear4_txt);
		
		nametv = (TextView) findViewById(R.id.name);
		emialtv = (TextView) findViewById(R.id.email);
		idnumtv = (TextView) findViewById(R.id.idnum);
		addresstv = (TextView) findViewById(R.id.address);
		sextv = (TextView) findViewById(R.id.sex);
		birthdaytv = (TextView) findViewById(R.id.birthday);
		phonetv = (TextView) findViewById(R.id.phonetv);
		bianmatv = (TextView) findViewById(R.id.bianmatv);
		
		jkggtv = (TextView) findViewById(R.id.jkggtv);
		zysmtv = (TextView) findViewById(R.id.zysmtv);
		baoxianname = (TextView) findViewById(R.id.baoxianname);
		baoxianqj = (TextView) findViewById(R.id.baoxianqj);
		jiaofeifs = (TextView) findViewById(R.id.jiaofeifs);
		jiaofeinx = (TextView) findViewById(R.id.jiaofeinx);
		shengxiaotv = (TextView) findViewById(R.id.shengxiaotv);
		
		zysmtv.setOnClickListener(this);
		jkggtv.setOnClickListener(this);

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);

		submit = (Button) findViewById(R.id.submit);
		bankbtn = (Button) findViewById(R.id.bankbtn);
		checkbox=(CheckBox)findViewById(R.id.checkbox);
		
		// Fills the notice section with a fixed five-item text.
		linear4_txt.setText("1\u3001\u672c\u4fdd\u9669\u4fdd\u969c\u671f\u95f4\u4e3a15\u5e74\uff0c\u81ea\u60a8\u6210\u529f\u8d2d\u4e70\u4fdd\u9669\u7684\u6b21\u65e5\u96f6\u65f6\u5f00\u59cb\u751f\u6548\uff1b\n"
				+ "2\u3001\u8bf7\u60a8\u786e\u8ba4\u60a8\u5df2\u9605\u8bfb\u4ea7\u54c1\u6761\u6b3e\uff0c\u4ea7\u54c1\u8bf4\u660e\u4e66\u5e76\u7279\u522b\u5c31\u6761\u6b3e\u4e2d\u6709\u5173\u8d23\u4efb\u514d\u9664\u548c\u6295\u4fdd\u4eba\u3001\u88ab\u4fdd\u9669\u4eba\u4e49\u52a1\u7684\u5185\u5bb9\u8fdb\u884c\u4e86\u8be6\u7ec6\u4e86\u89e3\uff0c\u786e\u8ba4\u6295\u4fdd\u4eba\u63a5\u53d7\u6761\u6b3e\u7684\u5168\u90e8\u5185\u5bb9\uff1b\n"
				+ "3\u3001\u8bf7\u60a8\u4ed4\u7ec6\u786e\u8ba4\u60a8\u586b\u5199\u7684\u4fe1\u606f\u662f\u5426\u6b63\u786e\uff1b\n"
				+ "4\u3001\u672c\u4fdd\u9669\u5b9e\u65f6\u627f\u4fdd\u5e76\u53d1\u9001\u7535\u5b50\u4fdd\u5355\uff0c\u8bf7\u52a1\u5fc5\u6b63\u786e\u586b\u5199\u7535\u5b50\u90ae\u7bb1\uff0c\u5e76\u6ce8\u610f\u67e5\u6536\uff1b\n"
				+ "5\u3001\u81ea\u60a8\u6295\u4fdd\u6210\u529f\u4e4b\u65e5\u8d77\uff0c\u670915\u65e5\u7684\u72b9\u8c6b\u671f\u3002\u5728\u6b64\u671f\u95f4\u5982\u679c\u60a8\u8ba4\u4e3a\u672c\u5408\u540c\u4e0e\u60a8\u7684\u9700\u6c42\u4e0d\u7b26\uff0c\u60a8\u53ef\u4ee5\u5728\u6b64\u671f\u95f4\u63d0\u51fa\u89e3\u9664\u672c\u5408\u540c\uff0c\u6211\u4eec\u5c06\u9000\u8fd8\u60a8\u6240\u4ea4\u4fdd\u8d39\uff0c\u4e92\u8054\u7f51\u9500\u552e\u7684\u4ea7\u54c1\u4e0d\u6536\u53d6\u5de5\u672c\u8d39\u3002");
		// Only these four section headers get the listener here; the header toggling in onClick
		// depends on it.
		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);

		submit.setOnClickListener(this);
		bankbtn.setOnClickListener(this);
		
		
		baoxianname.setText("\u4fdd\u9669\u540d\u79f0\uff1a"+productName);
		// Period and payment fields come from values saved earlier in SharedPreferences, not from
		// this Intent.
		baoxianqj.setText("\u4fdd\u9669\u671f\u95f4\uff1a"+SharedPreferencesOper.getString(context, "textP_timelimit"));
		jiaofeifs.setText("\u4ea4\u8d39\u65b9\u5f0f\uff1a"+SharedPreferencesOper.getString(context, "payWay"));
		jiaofeinx.setText("\u4ea4\u8d39\u5e74\u9650\uff1a"+SharedPreferencesOper.getString(context, "payWays"));
		shengxiaotv.setText("\u4fdd\u969c\u91d1\u989d\uff1a"+buymoney);
		// Shows buymoney unchanged; the request later strips a suffix character from the same
		// value.
		baofeitv.setText(buymoney);
		
		nametv.setText(zhengDeInfo.getName());
		idnumtv.setText(zhengDeInfo.getIdnum());
		emialtv.setText(zhengDeInfo.getEmial());
		addresstv.setText(zhengDeInfo.getAddress());
		// Only the string "0" selects the first label; any other value, including null, shows the
		// second.
		if("0".equals(zhengDeInfo.getSex())){
			sextv.setText("\u5973");
		}else{
			sextv.setText("\u7537");
		}
		
		birthdaytv.setText(zhengDeInfo.getBirthday());
		phonetv.setText(zhengDeInfo.getPhone());
		bianmatv.setText(zhengDeInfo.getBianma());
		
		
		// The health-question layout is inflated with no parent and then added to gaozhill. Its
		// radio groups are stored in fields here, and isJump and the checkbox listener need them,
		// so neither works before initView runs.
		LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.hengda_gaozhi, null);
		group = (RadioGroup)ll.findViewById(R.id.radiogroup);
		button1 = (RadioButton)group.findViewById(R.id.radio1);
		
		group2 = (RadioGroup)ll.findViewById(R.id.radiogroup2);
		button2 = (RadioButton)group2.findViewById(R.id.radio2);
		
		group3 = (RadioGroup)ll.findViewById(R.id.radiogroup3);
		button3 = (RadioButton)group3.findViewById(R.id.radio3);
		
		// Looked up inside the inflated block only, so this is a different view from the checkbox
		// field, even though both share R.id.checkbox.
		checkbox2 = (CheckBox)ll.findViewById(R.id.checkbox);
		checkbox2.setOnCheckedChangeListener(changeListener);
		
		gaozhill.addView(ll);
	}
	/**
	 * Returns silently when there is no network. Otherwise it posts the request asynchronously and
	 * converts the outcome into a message: an empty result sends NET_ERROR, unparseable JSON sends
	 * DATA_ERROR, result code "1" stores the ids and sends LOAD_DATA, and any other code stores
	 * the server message and sends FAIL.
	 */
	private void getOrderId() {
		if (!CheckNetWork.isNetWork(context)) {
			return;
		}
		HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
			@Override
			protected void doPostExecute(String result) {
				Log.i("TAG", "result" + result);
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);

				} else {
					orderIdResponse = JsonUtil.readValue(result,
							OrderIdResponse.class);
					if (null == orderIdResponse) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else {
						// The result code is compared as the string "1", so a missing code falls
						// into the failure branch.
						if ("1".equals(orderIdResponse.getResultCode())) {
							proposalNo = orderIdResponse.getResponseObject()
									.getProposalNo();
							orderId = orderIdResponse.getResponseObject()
									.getOrderId();
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							// Kept in a static field shared across the app, which the FAIL case of
							// mHandler reads when it builds its toast.
							HttpConstants.errorInfo = orderIdResponse
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}

			}
		};
		// The JSON body is built at call time, so it reflects the current state of zhengDeInfo and
		// buymoney.
		task.execute("https://www.shop.example/api/operateZhengDe",
				getOrderIdJsonString());
	}

	/**
	 * Holds the most recently parsed order response; it is replaced on every successful parse.
	 */
	private OrderIdResponse orderIdResponse;

	/**
	 * Builds the order request with operate type "0" and holder card type "1". Product, holder and
	 * premium fields come from zhengDeInfo, the SKU code reuses the product code, the address
	 * comes from daddres, and the user id and product type come from SharedPreferences.
	 */
	private String getOrderIdJsonString() {
		ZhengDeOrderIdRequest entity = new ZhengDeOrderIdRequest();
		entity.setOperateType("0");
		ZhengDeOrderIdRequestBean requestObject = new ZhengDeOrderIdRequestBean();
		requestObject.setUserId(SharedPreferencesOper.getString(context, "uid"));
		requestObject.setSource(zhengDeInfo.getProductSource());
		requestObject.setProductCode(zhengDeInfo.getProductCode());
		requestObject.setProductName(zhengDeInfo.getProductName());
		// Removes one fixed suffix character and surrounding spaces, so " 1000" followed by that
		// character becomes "1000" as the total premium.
		String buymoney=this.buymoney.replace("\u5143", "").trim();
		requestObject.setTotalPremium(buymoney);
		requestObject.setApplyNum(zhengDeInfo.getApplyNum());
		requestObject.setSkuCode(zhengDeInfo.getProductCode());
		requestObject.setInsPeriod(zhengDeInfo.getInsPeriod());
		requestObject.setAmount(zhengDeInfo.getAmount());
		requestObject.setPremium(zhengDeInfo.getPremium());
		requestObject.setHolderName(zhengDeInfo.getName());
		requestObject.setHolderEmail(zhengDeInfo.getEmial());
		requestObject.setHolderCardType("1");
		requestObject.setHolderCardNo(zhengDeInfo.getIdnum());
		requestObject.setHolderBirthday(zhengDeInfo.getBirthday());
		requestObject.setHolderSex(zhengDeInfo.getSex());
		requestObject.setHolderMobile(zhengDeInfo.getPhone());
		requestObject.setHolderResidentProvince(zhengDeInfo.getProvince());
		requestObject.setHolderResidentCity(zhengDeInfo.getCity());
		requestObject.setHolderAddress(daddres);
		
		requestObject.setHolderZip(zhengDeInfo.getBianma());
		requestObject.setProductType(SharedPreferencesOper.getString(context, "productType"));
		
		entity.setRequestObject(requestObject);
		Log.i("TAG", "getOrderIdJsonString");
		return JsonUtil.getJson(entity);
	}

	/**
	 * Created while the activity is constructed on the main thread, so every message from
	 * doPostExecute is handled on the UI thread, where starting activities and showing toasts are
	 * allowed.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message args) {
			switch (args.what) {
			case Constants.LOAD_DATA:
				// Forwards the applicant data, amount, address and both server ids. This activity
				// is not finished, so back returns to it.
				Intent intent=new Intent(context,HengdaZhiFuAty.class);
				intent.putExtra("zhengDeInfo", zhengDeInfo);
				intent.putExtra("buymoney", buymoney);
				intent.putExtra("daddres", daddres);
				intent.putExtra("proposalNo", proposalNo);
				intent.putExtra("orderId", orderId);
				
				startActivity(intent);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "\u7f51\u7edc\u5f02\u5e38\u8bf7\u68c0\u6d4b\u7f51\u7edc!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "\u6570\u636e\u89e3\u6790\u51fa\u9519!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "\u63d0\u793a\uff1a"
						+ HttpConstants.errorInfo);
				break;
			}
		}

	};
	/**
	 * Makes the first view visible and hides the other four; each caller puts the section to
	 * expand first.
	 */
	private void setVisibleView(View view1, View view2, View view3, View view4,
			View view5) {
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.GONE);
		view3.setVisibility(View.GONE);
		view4.setVisibility(View.GONE);
		view5.setVisibility(View.GONE);
	}

	private void setVisibleView1(View view1, View view2, View view3,
			View view4, View view5) {
	}

	/**
	 * isOPen1 starts true to match the first section being shown initially. After any expand, only
	 * the flag of the expanded section is true.
	 */
	private boolean isOPen1 = true, isOPen2, isOPen3, isOPen4;

	public void onClick(View v) {
		// Tapping an expanded header collapses just that section. Tapping a collapsed one expands
		// it, hides the other texts and linear6_txt, shows img6, and clears the other flags. For
		// example, from the start state a tap on linear1 finds isOPen2 false, shows linear1_txt,
		// hides linear0_txt, and leaves isOPen2 true and isOPen1 false.
		if (v.equals(linear0)) {
			if (isOPen1) {
				isOPen1 = false;
				linear0_txt.setVisibility(View.GONE);

			} else {
				setVisibleView(linear0_txt, linear1_txt, linear2_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img1, img2, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);

				isOPen1 = true;
				isOPen2 = isOPen3 = isOPen4 = false;
			}
		} else if (v.equals(linear1)) {
			if (isOPen2) {
				isOPen2 = false;
				linear1_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear1_txt, linear0_txt, linear2_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img2, img1, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen2 = true;
				isOPen1 = isOPen3 = isOPen4 = false;
			}
		} else if (v.equals(linear2)) {
			if (isOPen3) {
				isOPen3 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear2_txt, linear1_txt, linear0_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img3, img1, img2, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen3 = true;
				isOPen1 = isOPen2 = isOPen4 = false;
			}
		} else if (v.equals(linear3)) {
			if (isOPen4) {
				isOPen4 = false;
				linear3_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear3_txt, linear1_txt, linear2_txt,
						linear0_txt, linear4_txt);
				setVisibleView1(img4, img1, img3, img2, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen4 = true;
				isOPen2 = isOPen3 = isOPen1 = false;
			}
		} else if (v.equals(linear4)) {
			setVisibleView(linear4_txt, linear1_txt, linear2_txt, linear3_txt,
					linear0_txt);
			setVisibleView1(img5, img1, img3, img4, img2);
			linear6_txt.setVisibility(View.GONE);
			img6.setVisibility(View.VISIBLE);
		} else if (v.equals(linear6)) {
			setVisibleView(linear3_txt, linear1_txt, linear2_txt, linear0_txt,
					linear4_txt);
			setVisibleView1(img1, img1, img3, img2, img5);
			linear3_txt.setVisibility(View.GONE);
			linear6_txt.setVisibility(View.VISIBLE);
			img6.setVisibility(View.GONE);
			img4.setVisibility(View.VISIBLE);
		} else if (v.equals(submit)) {
			if (!isJump()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(HengdaHeDuiAty.this);
				builder.setMessage("\u60a8\u4e0d\u6ee1\u8db3\u6295\u4fdd\u6761\u4ef6\uff01\u8bf7\u786e\u8ba4\u6240\u6709\u5065\u5eb7\u544a\u77e5\u5065\u5eb7\u544a\u77e5\u63d0\u9192\u5185\u5bb9!");
				// The positive button only closes the dialog, leaving the user on this screen to
				// change answers.
				builder.setPositiveButton("\u786e \u5b9a", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				builder.create().show();
			} else {
				if(checkbox.isChecked()){
					getOrderId();
				}else{
					ShowMessage.displayToast(context, "\u8bf7\u540c\u610f\u4ee5\u4e0a\u544a\u77e5\u548c\u58f0\u660e");
				}
			}
		} else if(v.equals(mBtn_back)){
			finish();
		} else if(v.equals(bankbtn)){
			finish();
		} else if(v.equals(jkggtv)){
			// Both links open WebViewAty with a page path on the site root and the product source
			// as a query parameter; the announcement page also adds the product code.
			Intent intent=new Intent(context,WebViewAty.class);
			intent.putExtra("title", "\u91cd\u8981\u544a\u77e5\u548c\u58f0\u660e");
			String s = "https://www.shop.example/api/";
			// site root without the trailing "/api/" path
			String s1 = s.substring(0, s.indexOf("/api"));
			intent.putExtra("url", s1+"/zdlifeHealth?source="+zhengDeInfo.getProductSource());
			context.startActivity(intent);
		} else if(v.equals(zysmtv)){
			Intent intent=new Intent(context,WebViewAty.class);
			intent.putExtra("title", "\u91cd\u8981\u544a\u77e5\u548c\u58f0\u660e");
			String s = "https://www.shop.example/api/";
			// site root without the trailing "/api/" path
			String s1 = s.substring(0, s.indexOf("/api"));
			intent.putExtra("url", s1+"/announce?source="+zhengDeInfo.getProductSource()+"&"+"productCode="+zhengDeInfo.getProductCode());
			context.startActivity(intent);
		}
	}

	/**
	 * True only when each of the three groups has its specific button checked. A group with
	 * nothing checked reports -1, so it fails the test.
	 */
	private boolean isJump() {
		if (group.getCheckedRadioButtonId() == R.id.radio1
				&& group2.getCheckedRadioButtonId() == R.id.radio2
				&& group3.getCheckedRadioButtonId() == R.id.radio3) {
			return true;
		}
		return false;
	}

	/**
	 * Assigned in initView from the inflated health block; they stay null until then.
	 */
	private RadioGroup group,group2,group3;
	private RadioButton button1,button2,button3;
	
	private CheckBox checkbox2;
	/**
	 * One listener instance, attached in initView to the checkbox inside the health block.
	 */
	MyOnCheckedChangeListener changeListener = new MyOnCheckedChangeListener();
	// Checking the box selects the second option in every health question, unchecking selects the first
	class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Assumes the first two children of each group are RadioButtons; any other child type
			// makes the cast throw ClassCastException. Which radio ids end up checked, and so what
			// isJump returns, depends on the child order in the layout.
			if(isChecked){
				((RadioButton)group.getChildAt(1)).setChecked(true);
				((RadioButton)group2.getChildAt(1)).setChecked(true);
				((RadioButton)group3.getChildAt(1)).setChecked(true);
				
				((RadioButton)group.getChildAt(0)).setChecked(false);
				((RadioButton)group2.getChildAt(0)).setChecked(false);
				((RadioButton)group3.getChildAt(0)).setChecked(false);
			}else {
				((RadioButton)group.getChildAt(0)).setChecked(true);
				((RadioButton)group2.getChildAt(0)).setChecked(true);
				((RadioButton)group3.getChildAt(0)).setChecked(true);
				
				((RadioButton)group.getChildAt(1)).setChecked(false);
				((RadioButton)group2.getChildAt(1)).setChecked(false);
				((RadioButton)group3.getChildAt(1)).setChecked(false);
			}
		}
		
	}
	
}
