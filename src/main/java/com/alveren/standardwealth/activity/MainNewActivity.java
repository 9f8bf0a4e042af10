/*
 * Hosts the app's five bottom tabs and shows one fragment at a time in a shared container. A tab
 * click goes through onClick to changTextOn, which restyles every tab with reset, swaps in a fresh
 * fragment through CheckedChange, and then highlights the chosen tab. onCreate reads intent extras
 * to pick the starting tab and registers a broadcast receiver. It also starts login-time server
 * checks when the static isfromlogin flag is set. Each network call returns through an
 * HttpRequestAsynTask callback that posts a code to mAccountHandler, which updates
 * SharedPreferences, shows toasts or dialogs, or opens other screens. Error text travels between
 * the two through the static HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MainAdapter;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.fragment.AccountFragment;
import com.alveren.standardwealth.fragment.FinancialFragment;
import com.alveren.standardwealth.fragment.FristFragment;
import com.alveren.standardwealth.fragment.NewMineFragment;
import com.alveren.standardwealth.fragment.TeHuiGouFragment;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

import java.util.ArrayList;

import org.json.JSONException;
import com.alveren.standardwealth.common.Constants;

/**
 * Implements the two fragment callback interfaces so the first and financial tabs can push an
 * unread-message count into the xiaoxin badge.
 */
public class MainNewActivity extends FragmentActivity implements
		FristFragment.isShowRedImage, FinancialFragment.isShowRedImage2, View.OnClickListener {
	public final String TAG = MainNewActivity.class.getSimpleName();
	private Context context;
	private MainAdapter mAdapater;
	private ViewPager mViewPager;
	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	private FragmentManager mFragmentManager;
	/**
	 * Holds the fragment last shown by switchContent; it starts null, so the first switchContent
	 * call always runs a transaction.
	 */
	private Fragment mContent;
	private LinearLayout fragmentlayout;
	/**
	 * These tab fragments are built eagerly, but CheckedChange replaces each field with a new
	 * instance whenever its tab is selected, so each field holds the most recent instance.
	 */
	private FristFragment fristFragment=new FristFragment();
	private FinancialFragment financialFragment =new FinancialFragment();
	private TeHuiGouFragment teHuiGouFragment =new TeHuiGouFragment();
	private AccountFragment accountFragment =new AccountFragment();
	private NewMineFragment newMineFragment =new NewMineFragment();
	private LinearLayout firstll,twoll,threell,fourll;
	private RelativeLayout fivell;
	private TextView firststr1,firststr2,twostr1,twostr2,threestr1,threestr2,fourstr1,fourstr2,fivestr1,fivestr2,xiaoxin,title;
	/**
	 * Static so other classes can reuse the icon font loaded in onCreate; the tab icon TextViews
	 * render their string resources with it.
	 */
	public static Typeface iconfont;
	/**
	 * Read from the "isFromBaodan" intent extra; when true, the activity opens on tab 5 instead of
	 * tab 1.
	 */
	private boolean isFromBaodan = false;
	/**
	 * True only when the stored userType is "1" or "2"; CheckedChange case 5 uses it to decide
	 * whether to show the mine-tab guide.
	 */
	private boolean isDianZhu;
	/**
	 * Holds the "fromSimu" extra; when it equals the literal "fromSimu", the activity opens on tab
	 * 2.
	 */
	private String isFrom;
	/**
	 * The order matters here: extras, the receiver, the fragment manager and isDianZhu are all set
	 * before initViews, because initViews commits fragment transactions and picks the starting tab
	 * from them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainnew_activity);
		iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		Intent intent = getIntent();
		// Extras are read before initViews, which relies on isFromBaodan and isFrom to choose the
		// first tab.
		if(intent != null){
			isFromBaodan = intent.getBooleanExtra("isFromBaodan", false);
			isFrom = intent.getStringExtra("fromSimu");
		}
		// Registers this activity with the application object under the key "MainNewActivity",
		// alongside the exit() and Return_to_location calls made later.
		SysAppLication.getInstance().addActivity(this,"MainNewActivity");
		context=this;
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerBoradcastReceiver();
		// Must run before initViews: mFragmentManager stays null until initData sets it, and
		// initViews uses it right away.
		initData();
		// Computed before initViews because an initial tab of 5 reaches CheckedChange case 5,
		// which reads this flag.
		isDianZhu = "1".equals(SharedPreferencesOper.getString(context,"userType"))||"2".equals(SharedPreferencesOper.getString(context,"userType"));
		initViews();
		// An empty "firstguide" value means the guide has never been shown; storing "1" before
		// launching GuideAty makes it appear only once per install.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(context,"firstguide"))){
			SharedPreferencesOper.setString(context, "firstguide", "1");//设置为已经进行过引导
			Intent intent2 = new Intent(context,GuideAty.class);
			intent2.putExtra("resId", R.drawable.fristguide);
			context.startActivity(intent2);
		}
		if("1".equals(SharedPreferencesOper.getString(context,"userType"))||"2".equals(SharedPreferencesOper.getString(context,"userType"))){
			isDianZhu = true;
		}else{
			isDianZhu = false;
		}
	}
	/**
	 * 初始化数据
	 */
	public void initData(){
		mFragmentManager=getSupportFragmentManager();
	}
	/**
	 * Maps positions 1 to 5 to the tabs. For example, changTextOn(3) makes all tabs grey and
	 * black, shows a new TeHuiGouFragment, and then colours threestr1 and threestr2 with
	 * showinfo_bug2. A value outside 1 to 5 only resets the styling and swaps no fragment.
	 */
	private void changTextOn(int position){
		Log.e("TAG", position+"index");
		// This local typeface shadows the static iconfont field and is loaded again from assets on
		// each call.
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		reset();
		// Called before the switch so the fragment change happens even though the styling below
		// only affects the chosen tab.
		CheckedChange((position));
		switch (position) {
		case 1:
			firststr1.setTypeface(iconfont);
			firststr1.setText(R.string.firststring1);
			firststr2.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			firststr1.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			break;
		case 2:
			twostr1.setTypeface(iconfont);
			twostr1.setText(R.string.twostring2);
			twostr2.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			twostr1.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			break;
		case 3:
			threestr1.setTypeface(iconfont);
			threestr1.setText(R.string.threetstring2);
			threestr2.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			threestr1.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			break;
		case 4:
			fourstr1.setTypeface(iconfont);
			fourstr1.setText(R.string.fourtstring2);
			fourstr2.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			fourstr1.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			break;
		case 5:
			fivestr1.setTypeface(iconfont);
			fivestr1.setText(R.string.fivetstring2);
			fivestr2.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			fivestr1.setTextColor(getResources().getColor(R.color.showinfo_bug2));
			break;
		}
	}
	/**
	 * Puts all five tabs into their unselected look: icon text goes back to the *string1
	 * resources, labels turn black and icons turn huise. changTextOn calls this first so only one
	 * tab appears highlighted afterwards.
	 */
	private void reset(){
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		firststr1.setTypeface(iconfont);
		firststr1.setText(R.string.firststring1);
		firststr2.setTextColor(getResources().getColor(R.color.black));
		firststr1.setTextColor(getResources().getColor(R.color.huise));

		twostr1.setTypeface(iconfont);
		twostr1.setText(R.string.twostring1);
		twostr2.setTextColor(getResources().getColor(R.color.black));
		twostr1.setTextColor(getResources().getColor(R.color.huise));

		threestr1.setTypeface(iconfont);
		threestr1.setText(R.string.threestring1);
		threestr2.setTextColor(getResources().getColor(R.color.black));
		threestr1.setTextColor(getResources().getColor(R.color.huise));

		fourstr1.setTypeface(iconfont);
		fourstr1.setText(R.string.fourstring1);
		fourstr2.setTextColor(getResources().getColor(R.color.black));
		fourstr1.setTextColor(getResources().getColor(R.color.huise));

		fivestr1.setTypeface(iconfont);
		fivestr1.setText(R.string.fivestring1);
		fivestr2.setTextColor(getResources().getColor(R.color.black));
		fivestr1.setTextColor(getResources().getColor(R.color.huise));
	}
	/**
	 * Binds the five tab containers and their labels, runs the one-time login checks, and then
	 * commits the starting fragment.
	 */
	private void initViews() {
		firstll=(LinearLayout) findViewById(R.id.firstll);
		twoll=(LinearLayout) findViewById(R.id.twoll);
		threell=(LinearLayout) findViewById(R.id.threell);
		fourll=(LinearLayout) findViewById(R.id.fourll);
		fivell=(RelativeLayout) findViewById(R.id.fivell);
		firstll.setOnClickListener(this);
		twoll.setOnClickListener(this);
		threell.setOnClickListener(this);
		fourll.setOnClickListener(this);
		fivell.setOnClickListener(this);
		firststr1=(TextView) findViewById(R.id.firststr1);
		firststr2=(TextView) findViewById(R.id.firststr2);
		twostr1=(TextView) findViewById(R.id.twostr1);
		twostr2=(TextView) findViewById(R.id.twostr2);
		threestr1=(TextView) findViewById(R.id.threestr1);
		threestr2=(TextView) findViewById(R.id.threestr2);
		fourstr1=(TextView) findViewById(R.id.fourstr1);
		fourstr2=(TextView) findViewById(R.id.fourstr2);
		fivestr1=(TextView) findViewById(R.id.fivestr1);
		fivestr2=(TextView) findViewById(R.id.fivestr2);
		xiaoxin=(TextView) findViewById(R.id.xiaoxin);
		// isfromlogin is public and static, so it is set outside this method; clearing it at once
		// makes the checks below run once per time it is set.
		if(isfromlogin){
			isfromlogin = false;
			// Both calls are asynchronous and report back through mAccountHandler: istest with
			// codes 106, 410 or ERROR, and isopeneyesshop with ISOPENSHOP, NOTOPENSHOP or ERROR.
			if (CheckNetWork.isNetWork(MainNewActivity.this)) {
				istest();
				isopeneyesshop(SharedPreferencesOper.getString(MainNewActivity.this, "pid"));
				// A stored openStatus of "1" triggers the partner-invitation dialog, which names
				// the inviter from the stored parentName.
				if(SharedPreferencesOper.getString(this, "openStatus").equals("1")){
					final Dialog d = new Dialog(context, R.style.Dialog);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题
					d.setContentView(R.layout.dialog_istest_two);
					TextView msg2 = (TextView) d.findViewById(R.id.alert_msg);
					msg2.setTextColor(0xFF5C5C5C);
					msg2.setText("您是否愿意成为" + SharedPreferencesOper.getString(this,"parentName") + "的伙伴?");
					TextView title = (TextView) d.findViewById(R.id.alert_title);
					title.setVisibility(View.GONE);
					//获取布局文件的TextView
					TextView view = (TextView) d.findViewById(R.id.zhongjian);
					final CheckBox cb = (CheckBox) d.findViewById(R.id.cb_choose);
					TextView tv_zhengshu = (TextView) d.findViewById(R.id.tv_zhengshu);
					tv_zhengshu.setText("《伙伴协议》");
					Button no = (Button) d.findViewById(R.id.bt_no);
					final Button ok = (Button) d.findViewById(R.id.bt_ok);
					no.setText("不同意");
					ok.setText("同意");
					// The agreement link opens WebViewAty with the stored uid and pid as query
					// parameters.
					tv_zhengshu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intentweb = new Intent(context, WebViewAty.class);
							intentweb.putExtra("title", "");
							intentweb.putExtra("url", "http://wx.wealthportal.example/openshopxieyi?uid=" + SharedPreferencesOper.getString(context, "uid") + "&pid=" + SharedPreferencesOper.getString(context, "pid"));
							context.startActivity(intentweb);
						}
					});
					ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Agreeing requires the checkbox. isAgreetoShop is set before
							// agreeToShop because getAgreeToShopJsonString sends it as openStatus,
							// and handler case 310 reads it again to decide whether to log the
							// user out.
							if (!cb.isChecked()) {
								ShowMessage.displayToast(context, "请勾选同意《伙伴协议》！");
							} else {
								isAgreetoShop = "1";
								agreeToShop();
								d.dismiss();
							}
						}
					});
					// Declining still posts to the server, with openStatus "0"; on success, case
					// 310 then only shows a toast.
					no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							d.dismiss();
							isAgreetoShop = "0";
							agreeToShop();
						}
					});
					d.show();
				}
			}
		}
		// isFromBaodan takes priority over fromSimu, and tab 1 is the default. changTextOn then
		// runs CheckedChange, which commits a second replace with a fresh instance, so the
		// fragment finally shown is that new instance.
		if (isFromBaodan) {
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, newMineFragment).commit();
			changTextOn(5);
		}else if("fromSimu".equals(isFrom)){
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, financialFragment).commit();
			changTextOn(2);
		}else {
			// The callback is attached before the commit so the first fragment can report its
			// unread count.
			fristFragment.setShowRedImage(this);
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, fristFragment).commit();
			changTextOn(1);
		}
		// The callback is attached only to the FinancialFragment instance held at this moment;
		// CheckedChange case 2 builds a new instance without calling setShowRedImage.
		if(financialFragment != null){
			financialFragment.setShowRedImage(this);
		}
	}

	/**
	 * Created with the no-argument constructor during field initialisation, so it handles messages
	 * on the looper of the thread that builds the activity. It is the single dispatcher for every
	 * network result in this class, keyed by Constants codes and the literals 106, 310 and 410.
	 */
	private Handler mAccountHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case Constants.NOTOPENSHOP:
					Log.v("NOTOPENSHOP","0");
					SharedPreferencesOper.setString(MainNewActivity.this, "isopeneyesshop", "0");
					break;
				case Constants.ISOPENSHOP:
					Log.v("ISOPENSHOP","1");
					SharedPreferencesOper.setString(MainNewActivity.this, "isopeneyesshop", "1");
					break;
				case Constants.ERROR: //错误提示
					// The callback stores HttpConstants.errorInfo before sending ERROR, so the
					// toast shows whatever value is current when this message is handled.
					ShowMessage.displayToast(MainNewActivity.this,"提示："+HttpConstants.errorInfo);
					break;
				case Constants.NET_ERROR: //网络异常
					ShowMessage.displayToast(MainNewActivity.this,"网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR: //查询记录为空
					ShowMessage.displayToast(MainNewActivity.this,"提示：查询记录为空!");
					break;
				// Sent only by registInBC after bcResponse is assigned, so the account-opening URL
				// read here comes from the latest response.
				case Constants.SUCCESS:
					Intent intent = new Intent(MainNewActivity.this, WebViewAty.class);
					intent.putExtra("url", bcResponse.getResponseObject().getUrl());
					intent.putExtra("title", "标准财富开户");
					intent.putExtra("isShowPd", false);
					MainNewActivity.this.startActivity(intent);
					break;
				// Code 410 from istest means the questionnaire is done: it stores istest "1" and
				// the qLevel value that istest placed in errorInfo.
				case 410:
					SharedPreferencesOper.setString(context,"istest", "1");
					SharedPreferencesOper.setString(MainNewActivity.this, "istestinfo", HttpConstants.errorInfo + "");
					break;
				case Constants.FAIL: //查询记录为空
					ShowMessage.displayToast(MainNewActivity.this, "提示：查询记录为空!");
					break;
				// Code 106 from istest means no questionnaire on record: it stores istest "0" and
				// offers a dialog whose confirm button opens QuestionnaireActivity.
				case 106:
					SharedPreferencesOper.setString(context, "istest", "0");
					final Dialog d = new Dialog(MainNewActivity.this, R.style.Dialog);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题
					d.setContentView(R.layout.dialog_istest);
					Button no = (Button) d.findViewById(R.id.bt_no);
					Button ok = (Button) d.findViewById(R.id.bt_ok);
					ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							d.dismiss();
							Intent intent = new Intent(context, QuestionnaireActivity.class);
							context.startActivity(intent);
						}
					});
					no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							d.dismiss();
						}
					});
					d.show();
					break;

				// Code 310 means agreeToShop succeeded. When the user agreed, it overwrites the
				// stored login data with a freshly built LoginResponseParam, returns to
				// LoadingAty, clears the shop-related keys and opens LoginAty so the user signs in
				// again.
				case 310:
					if (isAgreetoShop.equals("1")) {
						ShowMessage.displayToast(MainNewActivity.this, "您已成为店主，请重新登陆!");

						LoginResponseParam loginResponseParam = new LoginResponseParam();
						SharedPreferencesOper.saveLoginDataTo(MainNewActivity.this, loginResponseParam);
						SysAppLication.getInstance().Return_to_location("LoadingAty");
						SharedPreferencesOper.setString(MainNewActivity.this, "store_name", "");
						SharedPreferencesOper.setString(MainNewActivity.this, "store_ower", "");
						SharedPreferencesOper.setString(MainNewActivity.this, "openbrowse", "");
						SharedPreferencesOper.setString(MainNewActivity.this, "isopeneyesshop", "");
						SharedPreferencesOper.setString(MainNewActivity.this, "istestinfo", "");
						ActivityUtils.to(MainNewActivity.this, LoginAty.class);
					}else {
						ShowMessage.displayToast(MainNewActivity.this, "操作成功！");
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Always builds a new fragment and replaces the container, so the previous tab's fragment
	 * state is discarded on every switch. Tabs 3 and 5 may show a one-time guide first, and tab 4
	 * may open login first.
	 */
	private void CheckedChange(int checkedId ) {
		switch (checkedId) {
		case 1:
			fristFragment = new FristFragment();
			fristFragment.setShowRedImage(this);
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, fristFragment).commit();
			break;
		case 2:
			financialFragment =new FinancialFragment();
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, financialFragment).commit();
			break;
			
		case 3:
			if(TextUtils.isEmpty(SharedPreferencesOper.getString(context,"tehuigouguide"))){
				SharedPreferencesOper.setString(context, "tehuigouguide", "1");//设置为已经进行过引导
				Intent intent2 = new Intent(context,GuideAty.class);
				intent2.putExtra("resId", R.drawable.tehuigouguide);
				context.startActivity(intent2);
			}
			teHuiGouFragment = new TeHuiGouFragment();
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, teHuiGouFragment).commit();
			break;
		case 4:
			// An empty userType is treated as not logged in: LoginAty opens with from set to
			// "AccountFragment". The account fragment is still committed underneath it.
			if(SharedPreferencesOper.getString(context,"userType").equals("")){

				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("from", "AccountFragment");
				startActivity(intent);

			}
			accountFragment=new AccountFragment();
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, accountFragment).commit();
			break;
		case 5:
			// The mine guide is marked as shown only when it is shown, so a user whose isDianZhu
			// is false can still see it later once the flag becomes true.
			if(TextUtils.isEmpty(SharedPreferencesOper.getString(context,"mineguide")) && isDianZhu){
				SharedPreferencesOper.setString(context, "mineguide", "1");//设置为已经进行过引导
				Intent intent2 = new Intent(context,GuideAty.class);
				intent2.putExtra("resId", R.drawable.my);
				context.startActivity(intent2);
			}
			newMineFragment =new NewMineFragment();
			mFragmentManager.beginTransaction().replace(R.id.fragmentlayout, newMineFragment).commit();
			break;
		}
		
	}

	/**
	 * Holds "1" (agree) or "0" (decline); it is written by the dialog buttons and read by
	 * getAgreeToShopJsonString and handler case 310.
	 */
	private String isAgreetoShop = "0"; // 是否同意成为店主
	//同意成为店主.
	private void agreeToShop() {
		// Does nothing when there is no network. In the result, an empty string maps to NET_ERROR,
		// an unparseable body to DATA_ERROR, resultCode "1" to 310, and anything else stores
		// errorMessage and sends ERROR.
		if (CheckNetWork.isNetWork(this)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if (result.equals("")) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						JSONObject obj = JSONObject.parseObject(result);
						if (obj == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if (obj.getString("resultCode").equals("1")) {
								mAccountHandler.sendEmptyMessage(310);
							}else {
								HttpConstants.errorInfo = obj.getString("errorMessage");
								mAccountHandler.sendEmptyMessage(Constants.ERROR);
							}
						}
					}
				}
			};
			// The JSON text is appended to the query string exactly as built, without any encoding
			// step.
			task.execute("https://www.wealthportal.example/userOpenShop.htm?param="
					+ getAgreeToShopJsonString());

		}
	}
	/**
	 * With uid "u1" and isAgreetoShop "1", this yields terminalType "3" and a requestObject with
	 * userId "u1", recomendMobile "" and openStatus "1". If put throws, the partly filled model is
	 * still returned.
	 */
	private String getAgreeToShopJsonString() {
		org.json.JSONObject model = new org.json.JSONObject();
		org.json.JSONObject request = new org.json.JSONObject();
		try {
			request.put("userId", SharedPreferencesOper.getString(this, "uid"));
			request.put("recomendMobile","");
			request.put("openStatus",isAgreetoShop);
			model.put("terminalType","3");
			model.put("requestObject", request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.v("fdff", model.toString());
		return model.toString();
	}
	/**
	 * Assigned in the registInBC callback just before SUCCESS is sent, and read by the handler's
	 * SUCCESS case.
	 */
	private RegistInBCResponse bcResponse;
	/**
	 * Static, so other screens can set it before this activity starts; initViews reads it and
	 * resets it to false.
	 */
	public static Boolean isfromlogin = false;

	/**
	 * Lets a tab fragment receive the results that onActivityResult forwards.
	 */
	public interface OnTabActivityResultListener {
		void onTabActivityResult(int requestCode, int resultCode,
								 Intent intent);
	}

	/**
	 * Only one listener is kept; each call to setActivityResultListener replaces the previous one.
	 */
	private OnTabActivityResultListener activityResultListener;

	/**
	 * Prompts the user to bind a bank card; the positive button opens BankManagerAty, and the
	 * negative button only lets the dialog dismiss itself.
	 */
	private void tiShiKaiHU(){
		Dialog dialog1 = new AlertDialog.Builder(this)
				.setMessage("您有奖励尚未发放，为了能够准时结算至您的银行账户，请点击“前往绑卡”按钮，绑定银行卡！")
				.setPositiveButton("前往绑卡", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, BankManagerAty.class);
						context.startActivity(intent);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog1.show();
	}

	//注册到标准财富.
	private void registInBC() {
		// Follows the same flow as agreeToShop, but parses the result into RegistInBCResponse
		// through JsonUtil and reports success with SUCCESS, which opens the returned URL.
		if (CheckNetWork.isNetWork(this)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						bcResponse = JsonUtil.readValue(result, RegistInBCResponse.class);
						if (bcResponse == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(bcResponse.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = bcResponse.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.ERROR);
							}
						}
					}
				}
			};
			task.execute("http://wx.wealthportal.example/api/openBzzqAccount?param="
					+ getBCRegistJsonString());
		}
	}

	/**
	 * Wraps the stored uid in a WTRegistRequest inside a model with terminalType "3"; the JSON
	 * shape follows JsonUtil's serialisation of these beans.
	 */
	private String getBCRegistJsonString(){
		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(this, "uid"));
		model.setRequestObject(request);
		model.setTerminalType("3");
		return JsonUtil.getJson(model);
	}


	/**
	 * Switches by hiding and showing fragments rather than replacing them. When the target is the
	 * current newMineFragment, a new instance is swapped in, which never differs from mContent and
	 * is never added, so the mine page is always rebuilt through hide(from).add(to).
	 */
	public void switchContent(Fragment from, Fragment to) {
		if (to == newMineFragment) {
			newMineFragment = new NewMineFragment();
			to = newMineFragment;
		}
		if (mContent != to) {
			FragmentTransaction fragmentTransaction = mFragmentManager
					.beginTransaction();
			this.mContent = to;
			if (!to.isAdded()) {
				fragmentTransaction.hide(from).add(R.id.fragmentlayout, to)
						.commit();
			} else {
				fragmentTransaction.hide(from).show(to).commit();
			}
		}
	}

	/**
	 * For the back key, it asks for confirmation; confirming finishes this activity and calls the
	 * application's exit(). It returns false for every key, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setMessage("确定退出程序？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									MainNewActivity.this.finish();
									SysAppLication.getInstance().exit();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Toast.makeText(MainNewActivity.this,
											"您取消了退出系统！！", Toast.LENGTH_LONG).show();
								}
							}).show();
		}
		return false;
	}
	/**
	 * Called by FristFragment. It shows the badge only when isShow is true and never hides it, but
	 * it stores t as noReadCount in every case.
	 */
	@Override
	public void ishowRed(boolean isShow,String t) {
		if(isShow){
			xiaoxin.setVisibility(View.VISIBLE);
			xiaoxin.setText(t);
		}
		SharedPreferencesOper.setString(context,"noReadCount", t);
	}
	/**
	 * Called by FinancialFragment. It stores the count first and then reads it back from
	 * preferences to fill the badge.
	 */
	@Override
	public void ishowRed2(boolean isShow,String t) {
		SharedPreferencesOper.setString(context,"noReadCount", t);
		if(isShow){
			xiaoxin.setVisibility(View.VISIBLE);
			xiaoxin.setText(SharedPreferencesOper.getString(context,"noReadCount"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBoradcastReceiver in onCreate.
		unregisterReceiver(mCrashReceiver);
	}

	/**
	 * "StandardWealth.exit" finishes this activity, "LoginAty.MainNewActivity" is received but
	 * ignored, and "Fragment.Reload" builds a new NewMineFragment and re-runs the questionnaire
	 * check. "MESSAGE_CHANGENUM" drives the badge: num 3 shows "3", while a missing extra defaults
	 * to 0 and hides the badge with INVISIBLE, which keeps its layout space.
	 */
	private BroadcastReceiver mCrashReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("StandardWealth.exit")) {
				Log.e("TAG", "程序发生了异常！");
				MainNewActivity.this.finish();
			}else if (action.equals("LoginAty.MainNewActivity")) {
			}else if (action.equals("Fragment.Reload")) {
				newMineFragment = new NewMineFragment();
				istest();
			}else if(action.equals("MESSAGE_CHANGENUM")){
				int num = intent.getIntExtra("num",0);
				if(num>0){
					xiaoxin.setVisibility(View.VISIBLE);
					xiaoxin.setText(num+"");
				}else {
					xiaoxin.setVisibility(View.INVISIBLE);
				}
			}
		}
	};

	/**
	 * Each action handled in mCrashReceiver must also be added here, or that broadcast never
	 * reaches it.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("StandardWealth.exit");
		myIntentFilter.addAction("LoginAty.MainNewActivity");
		myIntentFilter.addAction("Fragment.Reload");
		myIntentFilter.addAction("MESSAGE_CHANGENUM");
		registerReceiver(mCrashReceiver, myIntentFilter);
	}
	/**
	 * Forwards the result only when a listener is set. Since super is not called here, tabs
	 * receive results only through that listener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (activityResultListener != null) {
			Log.i("TAG", "requestCode" + requestCode + "resultCode " + resultCode + "data" + intent);
			activityResultListener.onTabActivityResult(requestCode,resultCode,intent);
		}
	}

	public void setActivityResultListener(OnTabActivityResultListener activityResultListener) {
		this.activityResultListener = activityResultListener;
	}

	/**
	 * Maps each tab container id to positions 1 to 5 for changTextOn; other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.firstll:
			changTextOn(1);
			break;
		case R.id.twoll:
			changTextOn(2);
			break;
		case R.id.threell:
			changTextOn(3);
			break;
		case R.id.fourll:
			changTextOn(4);
			break;
		case R.id.fivell:
			changTextOn(5);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs without a network check. An empty or unparseable result does nothing. With isSuccess
	 * "1", isQ "0" sends 106 and isQ "1" stores qLevel and sends 410, while any other isQ value
	 * does nothing. Otherwise the server message goes to ERROR.
	 */
	private void istest(){
		HttpRequestAsynTask task = new HttpRequestAsynTask(this){
			@Override
			protected void doPostExecute(String result) {
				Log.v("result", result+"");
				if("".equals(result)){
				}else{
					com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(result);
					if(json==null){
						
					}else{
						com.alibaba.fastjson.JSONObject o =json.getJSONObject("responseObject");
						if (json.getString("isSuccess").equals("1")) {
							if(o.getString("isQ").equals("0")){
								Log.v(" zhenima", o.getString("isQ"));
								mAccountHandler.sendEmptyMessage(106);
							}else if(o.getString("isQ").equals("1")){
								HttpConstants.errorInfo = o.getString("qLevel");
								mAccountHandler.sendEmptyMessage(410);
							}
						} else {
							HttpConstants.errorInfo = json.getString("message");
							mAccountHandler.sendEmptyMessage(Constants.ERROR);
						}
					}
				}
			}
		};
		task.execute("http://www.wealthportal.example/questionnaireOperate.htm?param=" + getIsTestJsonString());
	}

	/**
	 * With uid "u1", this yields opt "0" and a requestObject with userId "u1" and score "".
	 */
	private String getIsTestJsonString() {
			org.json.JSONObject model = new org.json.JSONObject();
			org.json.JSONObject request = new org.json.JSONObject();
			try {
				request.put("userId", SharedPreferencesOper.getString(this, "uid"));
				request.put("score", "");
				model.put("opt","0");
				model.put("requestObject", request);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return model.toString();
	}

	/**
	 * Parses the raw result directly. flag "1" stores isopeneyesshop "1" through ISOPENSHOP, any
	 * other flag stores "0" through NOTOPENSHOP, and an unparseable body sends ERROR.
	 */
	private void isopeneyesshop(String pid) {
		if (CheckNetWork.isNetWork(context)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "判断店主是否是授权服务商下的店铺" + result);
					JSONObject obj = JSONObject.parseObject(result);
					if (obj == null) {
						mAccountHandler.sendEmptyMessage(Constants.ERROR);
						HttpConstants.errorInfo = "数据解析错误";
					} else {
						if (obj.getString("flag").equals("1")) {
							mAccountHandler.sendEmptyMessage(Constants.ISOPENSHOP);
						} else {
							mAccountHandler.sendEmptyMessage(Constants.NOTOPENSHOP);
						}
					}
				}
			};
			task.execute("http://www.wealthportal.example/bzzq/isShouQuanChild.htm?param=" + getidopeneyeshopRequest(pid));
		}
	}

	/**
	 * Builds an object holding only pid. Because org.json's put removes the key for a null value,
	 * a missing stored pid yields {}.
	 */
	public String getidopeneyeshopRequest(String pid) {
		org.json.JSONObject request = new org.json.JSONObject();
		try {
			request.put("pid", pid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request.toString();
	}
}
