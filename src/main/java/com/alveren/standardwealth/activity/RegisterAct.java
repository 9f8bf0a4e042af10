/*
 * Drives the account sign-up screen. It checks the password, confirmation, phone, SMS code and
 * optional referrer fields, then registers, logs in and loads store data through a chain of
 * asynchronous HTTP tasks. Each task's doPostExecute parses the JSON reply, stores it in a field
 * and posts a numeric code to mHandler; the matching switch case reads that field back and starts
 * the next step. The success path is register (310), login (100), store info (106), then either
 * the recommended-product check (ISJUP) or a jump to MainNewActivity. Server failure texts reach
 * the FAIL case through the shared static HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MessageRequestBean;
import com.alveren.standardwealth.bean.MessageRequestModel;
import com.alveren.standardwealth.bean.MessageResponse;
import com.alveren.standardwealth.bean.MobileRequestBean;
import com.alveren.standardwealth.bean.MobileRequestModel;
import com.alveren.standardwealth.bean.MobileResponse;
import com.alveren.standardwealth.bean.MobileResponseBean;
import com.alveren.standardwealth.bean.NameRequestBean;
import com.alveren.standardwealth.bean.NameRequestModel;
import com.alveren.standardwealth.bean.NameResponse;
import com.alveren.standardwealth.bean.QueryInfoRequestBean;
import com.alveren.standardwealth.bean.QueryInfoRequestModel;
import com.alveren.standardwealth.bean.QueryInfoResponse;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.bean.ZhuCeRequestBean;
import com.alveren.standardwealth.bean.ZhuCeRequestModel;
import com.alveren.standardwealth.bean.ZhuCeResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.ProductIdBean;
import com.alveren.standardwealth.model.RecommendRequest2;
import com.alveren.standardwealth.model.RecommendRequest2Bean;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.RecommendResponse;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * Layout and views are set up in the overridden initBody rather than onCreate. The activity is
 * also the single click listener for the buttons, the clear icons, the agreement links and the
 * referrer field.
 */
public class RegisterAct extends CenterBaseActivity implements View.OnClickListener {
  private Context context;
  private EditText edit2, edit3, edit4, edit5, edit6;
  private TextView ts2, ts3, ts4, ts5, ts6, xieyi1, xieyi2;
  private ImageView img, img2, img3, img4;
  private Button btn1, btn2;
  private RadioGroup group;
  /**
   * customerType is "1" or "2", taken from the radio group. The four referrer values stay empty
   * unless a referrer lookup or the referrer dialog fills them, and they go into the signup
   * request as they are.
   */
  private String customerType = "1", areaid = "", recomendMobile = "",
      parentId = "", invitationCode = "";
  /**
   * Validation flags; zhuCe runs only when all four are true. edit2Ok is set only by edit2's
   * focus-loss check and edit4Ok only by a "1" reply from the mobile check, while edit3Ok and
   * edit5Ok can also be set by the submit click.
   */
  private Boolean edit2Ok = false, edit3Ok = false, edit4Ok = false,
      edit5Ok = false;
  private List<MobileResponseBean> dianZhuS;
  private LoginResponseParam loginParam;
  /**
   * Each reply field is written by its task's doPostExecute and read by the matching mHandler
   * case, so a case relies on its task having stored the reply before posting.
   */
  private NameResponse response;
  private MobileResponse response1;
  private ZhuCeResponse response2;
  private MessageResponse response3;
  private QueryInfoResponse response5;
  private StoreInfoResponseParam Storeparam;
  private StoreInfoResponse Storeresponse;
  private RecommendResponse recommendResponse;
  /**
   * recode holds the SMS code returned by the server in message 210, and the entered code is
   * compared with it locally. Until a code arrives it is empty, but empty input is rejected before
   * any comparison.
   */
  private String pid = "", userId = "", recode = "";
  /**
   * Both come from launch extras. isFromFirst chooses the recommended-product check after login,
   * and isLoginFinish suppresses the detail broadcast in case ISJUP.
   */
  private boolean isLoginFinish, isFromFirst;
  /**
   * Created without a Looper, this Handler is bound to the thread that builds the activity, the
   * main thread, so every case may touch views. The task callbacks only store replies and post
   * codes here.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        // Login succeeded, and login set loginParam before posting. Save the phone and the
        // Endcode-encoded password, set the F.tishi flag, save the login data, then fetch the
        // store info.
        case 100:
          // 登录成功之后存储手机号
          SharedPreferencesOper.setString(RegisterAct.this, "mobile", edit4.getText()
              .toString());
          // 登录成功之后存储密码加密后的结果储存进xml
          SharedPreferencesOper.setString(RegisterAct.this,
              "passwordS",
              Endcode.encode(edit2.getText().toString())
          );
          // F.tishi becomes false only when real-name auth is "1" and isornobangka is "1". With
          // auth "1" and any other card value it keeps its previous value, and any other auth
          // value, including null or empty, sets it true.
          if (loginParam.getRealname_auth() != null && loginParam.getRealname_auth().equals("1")) {
            if (loginParam.getIsornobangka().equals("1")) {
              F.tishi = false;
            }
          } else if (TextUtils.isEmpty(loginParam.getRealname_auth())) {

            F.tishi = true;
          } else {

            F.tishi = true;
          }
          // The login data is saved before storeData runs, and storeData builds its request from
          // the stored storeId preference.
          SharedPreferencesOper.saveLoginDataTo(RegisterAct.this, loginParam);
          Log.e("TAG", "storeData");
          storeData();
          break;
        case 106:
          // Store info reply posted by storeData. A null responseObject skips the preference
          // writes, but navigation still happens.
          Storeparam = Storeresponse.getResponseObject();
          if (Storeparam != null) {
            TaskInfo.storeName = Storeparam.getStore_name();
            SharedPreferencesOper.setString(context,
                "store_name",
                Storeparam.getStore_name());
            SharedPreferencesOper.setString(context,
                "store_mobile",
                Storeparam.getMobile_number());
            SharedPreferencesOper.setString(context, "store_ower", Storeparam
                .getStore_ower());
          }
          Log.e("TAG", "isFromFirst" + isFromFirst);
          // Users who came from the home page with a product have its availability checked through
          // recommend2. Everyone else is sent to MainNewActivity and this screen closes.
          if (isFromFirst) {
            recommend2();
          } else {

            Intent intent = new Intent(RegisterAct.this, MainNewActivity.class);
            intent.putExtra("fromSimu", "fromSimu");
            startActivity(intent);
            finish();

          }
          break;
        // The mobile check returned "1", meaning the phone is not yet registered. A non-empty pids
        // list is published through F.dianZhuS, and DialogActivity opens with request code 1000 so
        // the user can pick a referrer. The choice arrives in onActivityResult.
        case Constants.SUCCESS:
          if (response1.getResponseObject().getPids() != null
              && response1.getResponseObject().getPids().size() > 0) {
            dianZhuS = response1.getResponseObject().getPids();
            F.dianZhuS = dianZhuS;
            if (dianZhuS != null && dianZhuS.size() > 0) {
              Intent in = new Intent(RegisterAct.this, DialogActivity.class);
              startActivityForResult(in,
                  1000);
            } else {
              shuRu = 1;
              InputMethodManager imm = (InputMethodManager) RegisterAct.this
                  .getApplication()
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.showSoftInput(edit6, InputMethodManager.SHOW_FORCED);

            }
          } else {
            shuRu = 1;
          }
          break;
        // The SMS was sent; keep the server's code to compare with edit5.
        case 210:
          recode = response3.getResponseObject().getCode();
          break;
        // Registration was accepted. A non-empty uid triggers an automatic login with the same
        // phone and password, which continues the chain at case 100.
        case 310:
          userId = response2.getResponseObject().getUid();
          if (!TextUtils.isEmpty(userId)) {
            ShowMessage.displayToast(context, "注册成功");

            login();
          }
          break;
        case Constants.NET_ERROR:
          ShowMessage.displayToast(context, "网络异常请检测网络!");
          break;
        case Constants.DATA_ERROR:
          ShowMessage.displayToast(context, "数据解析出错!");
          break;
        // The referrer lookup by mobile returned "1". areaid, parentId, invitationCode and
        // recomendMobile are filled in for signup only when a true name is present. Without a name
        // the mobile is shown, but those fields keep their earlier values.
        case 410:
          ts6.setVisibility(View.VISIBLE);
          if (TextUtils.isEmpty(response5.getResponseObject().getTrueName())) {
            ts6.setText("您的推荐人是" + edit6.getText().toString());
          } else {
            ts6.setText("您的推荐人是" + response5.getResponseObject().getTrueName()
                + "," + edit6.getText().toString());
            areaid = response5.getResponseObject().getAreaId();
            parentId = response5.getResponseObject().getUserId();
            invitationCode = response5.getResponseObject().getPid();
            recomendMobile = edit6.getText().toString();
          }

          break;
        case Constants.FAIL:
          ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);

          break;

        // The referrer mobile was resolved from the launch pid, and checkisfromPid passes it
        // through HttpConstants.errorInfo. Setting it into edit6 also fires edit6's text watcher,
        // so an 11-character value starts jianCe. The field is then locked against clicks and
        // focus.
        case 510:
          edit6.setText(HttpConstants.errorInfo + "");
          edit6.setClickable(false);
          edit6.setFocusable(false);
          break;
        // Reply from recommend2 on whether the saved product is listed. A null or empty product
        // list shows a dialog whose button sends the user to MainNewActivity. Otherwise the home
        // screen is told to reload and this screen finishes.
        case ISJUP:
          List<ProductInfo> productInfos = recommendResponse
              .getResponseObject()
              .getProductList();
          Log.e("TAG", "该产品在店主门店里productInfos"
              + (productInfos == null ? 0 : productInfos.size()));
          if (productInfos == null || productInfos.size() == 0) {
            AlertDialog builder = new AlertDialog.Builder(RegisterAct.this)
                .setMessage(
                    "抱歉！\n该产品已下架，如有疑问，请联系星海客服 400－000－0000")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog,
                      int which) {

                    Intent intent = new Intent(RegisterAct.this, MainNewActivity.class);
                    intent.putExtra("fromSimu", "fromSimu");
                    startActivity(intent);
                    finish();
                  }
                })
                .create();
            builder.show();

          } else {
            // index comes from this activity's launch intent and defaults to 0. It is forwarded in
            // the FirstFragment.ToDetail broadcast only when isLoginFinish is false.
            int index = 0;
            if (!isLoginFinish) {
              Intent intent = new Intent("FirstFragment.ToDetail");
              index = getIntent().getIntExtra("index", 0);
              Log.e("TAG",
                  "从首页未登录进来 进入详情:" + index);
              intent.putExtra("index", index);
              context.sendBroadcast(intent);
            }
            // The reload broadcast is sent in either case, before finishing.
            Intent intent2 = new Intent("Fragment.Reload");
            sendBroadcast(intent2);
            finish();

          }

          break;
        default:
          break;
      }
    }
  };

  /**
   * Nothing extra happens here; views are built in initBody.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Stops the SMS countdown so run no longer reposts itself or updates btn1 after the activity
    // is gone.
    handler.removeCallbacks(run);
    super.onDestroy();
  }

  @Override
  protected void initBody() {
    context = this;
    // The layout must be inflated before initView looks up its views.
    inflateLaout(this, R.layout.xh_register, "RegisterAct");
    isFromFirst = getIntent().getBooleanExtra("isFromFirst", false);
    isLoginFinish = getIntent().getBooleanExtra("isLoginFinish", false);
    // A non-empty pid extra starts a lookup of the inviting user's mobile. That mobile later fills
    // and locks the referrer field through message 510.
    pid = getIntent().getStringExtra("pid");
    if (!TextUtils.isEmpty(pid)) {
      checkisfromPid();
    }
    Utility.setTitle(this, "注册");
    initView();
  }

  private void initView() {
    group = (RadioGroup) findViewById(R.id.radiogroup);
    edit2 = (EditText) findViewById(R.id.et2);
    edit3 = (EditText) findViewById(R.id.et3);
    edit4 = (EditText) findViewById(R.id.et4);
    img2 = (ImageView) findViewById(R.id.img2);
    img3 = (ImageView) findViewById(R.id.img3);
    img4 = (ImageView) findViewById(R.id.img4);
    img = (ImageView) findViewById(R.id.img);
    ts2 = (TextView) findViewById(R.id.ts2);
    ts3 = (TextView) findViewById(R.id.ts3);
    ts4 = (TextView) findViewById(R.id.ts4);
    ts5 = (TextView) findViewById(R.id.ts5);
    ts6 = (TextView) findViewById(R.id.ts6);
    xieyi1 = (TextView) findViewById(R.id.xieyi1);
    xieyi2 = (TextView) findViewById(R.id.xieyi2);
    edit5 = (EditText) findViewById(R.id.et5);
    edit6 = (EditText) findViewById(R.id.et6);
    btn1 = (Button) findViewById(R.id.btn1);
    btn2 = (Button) findViewById(R.id.btn2);
    img.setOnClickListener(this);
    img2.setOnClickListener(this);
    img3.setOnClickListener(this);
    img4.setOnClickListener(this);
    edit6.setOnClickListener(this);
    btn1.setOnClickListener(this);
    btn2.setOnClickListener(this);
    xieyi1.setOnClickListener(this);
    xieyi2.setOnClickListener(this);
    // Maps the checked radio button to customerType. The value sets the signup customer type and
    // decides which shop-agreement page xieyi2 opens.
    group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (arg1 == R.id.rbt1) {
          customerType = "1";
        } else if (arg1 == R.id.rbt2) {
          customerType = "2";
        }
      }
    });
    // These three watchers only toggle each field's clear icon. edit6 and edit4 get watchers that
    // fire lookups at exactly 11 characters, and edit5's watcher tracks the 6-character code
    // length.
    addTextChangedListener(edit2, img2);
    addTextChangedListener(edit3, img3);
    addTextChangedListener(edit4, img4);
    addTextChangedListener1(edit6);
    addTextChangedListener2(edit4);
    addTextChangedListener3(edit5);
    setOnFocusChangeListener();
  }

  /**
   * Each check runs when its field loses focus, shows any message in the field's ts view, and sets
   * the validation flags that the submit click reads.
   */
  private void setOnFocusChangeListener() {
    edit2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {
          // edit2Ok is reset first so that any failing branch leaves it false. It becomes true
          // only for 6 to 20 characters: 5 characters fail, 20 pass and 21 fail.
          edit2Ok = false;
          if (TextUtils.isEmpty(edit2.getText())) {
            ts2.setVisibility(View.VISIBLE);
            ts2.setText("密码不能为空");
          } else if (edit2.getText().toString().length() < 6) {
            ts2.setVisibility(View.VISIBLE);
            ts2.setText("密码不能小于6位数");
          } else if (edit2.getText().toString().length() > 20) {
            ts2.setVisibility(View.VISIBLE);
            ts2.setText("密码不能大于20位数");
          } else {
            ts2.setVisibility(View.GONE);
            ts2.setText("");
            edit2Ok = true;
          }
        }
      }
    });
    // edit3 uses the same 6-to-20 length rule, but a failure leaves edit3Ok as it was rather than
    // clearing it.
    edit3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {
          if (TextUtils.isEmpty(edit3.getText())) {
            ts3.setVisibility(View.VISIBLE);
            ts3.setText("密码不能为空");
          } else if (edit3.getText().toString().length() < 6) {
            ts3.setVisibility(View.VISIBLE);
            ts3.setText("密码不能小于6位数");
          } else if (edit3.getText().toString().length() > 20) {
            ts3.setVisibility(View.VISIBLE);
            ts3.setText("密码不能大于20位数");
          } else {
            // The match with edit2 is checked only when edit2 already passed. Otherwise edit3 is
            // accepted here, and the submit click compares the two.
            if (edit2Ok) {
              if (!edit2.getText().toString().equals(edit3.getText().toString())) {
                ts3.setVisibility(View.VISIBLE);
                ts3.setText("两次输入密码不一致");
              } else {
                ts3.setVisibility(View.GONE);
                ts3.setText("");
                edit3Ok = true;
              }
            } else {
              ts3.setVisibility(View.GONE);
              ts3.setText("");
              edit3Ok = true;
            }
          }
        }
      }
    });
    // Only reports errors, for an empty field or a length other than 11. edit4Ok is set by the
    // mobile check reply, not here.
    edit4.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {
          if (TextUtils.isEmpty(edit4.getText())) {
            ts4.setVisibility(View.VISIBLE);
            ts4.setText("手机号不能为空");
          } else if (edit4.getText().toString().length() != 11) {
            ts4.setVisibility(View.VISIBLE);
            ts4.setText("请输入正确的手机号");
          }
        }
      }
    });
    edit5.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {
          if (TextUtils.isEmpty(edit5.getText())) {
            ts5.setVisibility(View.VISIBLE);
            ts5.setText("验证码不能为空");
          } else if (!recode.equals(edit5.getText().toString())) {
            ts5.setVisibility(View.VISIBLE);
            ts5.setText("请输入正确的验证码");
          } else {
            ts5.setVisibility(View.GONE);
            ts5.setText("");
            edit5Ok = true;
          }
        }
      }
    });
  }

  // 验证用户名
  private void NameIsOk() {
    // Sends the username check using getProductInfoJsonString's empty bean. Any reply code other
    // than "1" surfaces the server message through FAIL.
    if (CheckNetWork.isNetWork(context)) {

      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {

          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            response = JsonUtil.readValue(result, NameResponse.class);
            if (response == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(response.getResultCode())) {
                mHandler.sendEmptyMessage(Constants.LOAD_DATA);
              } else {
                HttpConstants.errorInfo = response.getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }

      };
      task.execute(new String[] {
          "http://wx.portal-demo.example/api/verifyUserName",
          getProductInfoJsonString() });
    }
  }

  /**
   * Builds the name-check body: a NameRequestModel wrapping an empty NameRequestBean, with no
   * terminal type set.
   */
  private String getProductInfoJsonString() {
    NameRequestModel request = new NameRequestModel();

    NameRequestBean bean = new NameRequestBean();

    request.setRequestObject(bean);
    return JsonUtil.getJson(request);
  }

  // 查看是否有邀请码的进程
  private void checkisfromPid() {
    // Looks up the user who owns the launch pid, which goes straight into the query string. A
    // reply with a responseObject passes its mobile field to case 510; otherwise the reply's msg
    // goes to FAIL. A JSONException from fastjson posts DATA_ERROR.
    if (CheckNetWork.isNetWork(this)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

        @Override
        protected void doPostExecute(String result) {
          try {
            if ("".equals(result)) {
              mHandler.sendEmptyMessage(Constants.NET_ERROR);
            } else {
              JSONObject obj = JSONObject.parseObject(result);
              if (obj.getJSONObject("responseObject") != null) {
                HttpConstants.errorInfo = obj.getJSONObject(
                    "responseObject").getString(
                    "mobile");
                mHandler.sendEmptyMessage(510);
              } else {
                HttpConstants.errorInfo = obj.getString("msg");
                mHandler.sendEmptyMessage(Constants.FAIL);
              }

            }
          } catch (JSONException e2) {
            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
          }
        }
      };
      task.execute(new String[] { "http://wx.portal-demo.example/queryUserInfoByPid?pid=" + pid });
    }
  }

  // 注册
  private void zhuCe() {
    // Posts the signup request built from the current field values. Result code "1" leads to case
    // 310; any other code shows the server's message.
    if (CheckNetWork.isNetWork(context)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {

          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            response2 = JsonUtil
                .readValue(result,
                    ZhuCeResponse.class);
            if (response2 == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(response2
                  .getResultCode())) {
                mHandler.sendEmptyMessage(310);
              } else {
                HttpConstants.errorInfo = response2
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }
      };
      task.execute(new String[] {
          "https://wx.portal-demo.example/api/signup",
          getProductInfoJsonString4() });

    }
  }

  private String getProductInfoJsonString4() {
    ZhuCeRequestModel request = new ZhuCeRequestModel();
    request.setTerminalType("3");
    ZhuCeRequestBean bean = new ZhuCeRequestBean();
    // userName and mobile are both the phone from edit4, so the phone doubles as the login name
    // that login later sends.
    bean.setUserName(edit4.getText().toString());
    bean.setPassword(edit2.getText().toString());
    bean.setMobile(edit4.getText().toString());
    bean.setCode(edit5.getText().toString());
    bean.setCustomerType(customerType);
    bean.setAreaid(areaid);
    bean.setRecomendMobile(recomendMobile);
    bean.setParentId(parentId);
    bean.setInvitationCode(invitationCode);
    request.setRequestObject(bean);
    return JsonUtil.getJson(request);
  }

  // 登录
  private void login() {
    // Logs in with the phone and password just registered. On code "1", loginParam is set before
    // message 100 so the handler can read it.
    if (CheckNetWork.isNetWork(this)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

        @Override
        protected void doPostExecute(String result) {
          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            LoginResponse loginResponse = JsonUtil
                .readValue(result,
                    LoginResponse.class);
            if (loginResponse == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(loginResponse
                  .getResultCode())) {
                loginParam = loginResponse
                    .getResponseObject();
                mHandler.sendEmptyMessage(100);
              } else {
                HttpConstants.errorInfo = loginResponse
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }

      };
      task.execute(new String[] {
          "https://wx.portal-demo.example/api/login",
          getJsonString() });
    }
  }

  /**
   * 登录任务的JsonString
   * 
   * @return
   */
  private String getJsonString() {
    LoginRequest request = new LoginRequest();
    request.setTerminalType("3");

    LoginRequestParam params = new LoginRequestParam();
    params.setUsername(edit4.getText().toString());
    params.setPassword(edit2.getText().toString());
    // The device's push registration ID from JPushInterface is sent as the terminal id.
    params.setTerminalId(JPushInterface.getRegistrationID(context));
    request.setRequestObject(params);
    return JsonUtil.getJson(request);
  }

  // 获取短信验证码
  private void getVerificationCode() {
    // Requests an SMS code for the phone in edit4. On code "1", response3 carries the code that
    // case 210 reads.
    if (CheckNetWork.isNetWork(context)) {

      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {
          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            response3 = JsonUtil
                .readValue(result,
                    MessageResponse.class);
            if (response3 == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(response3
                  .getResultCode())) {
                mHandler.sendEmptyMessage(210);
              } else {
                HttpConstants.errorInfo = response3
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }
      };
      task.execute(new String[] {
          "http://wx.portal-demo.example/api/sendSmsMessage",
          getProductInfoJsonString3() });

    }
  }

  private String getProductInfoJsonString3() {
    MessageRequestModel request = new MessageRequestModel();
    request.setTerminalType("3");
    MessageRequestBean bean = new MessageRequestBean();
    bean.setMobile(edit4.getText().toString());
    // The mobile is sent together with type "1" and the device IP from Utility.getIp.
    bean.setIp(Utility.getIp(context));
    bean.setType("1");
    request.setRequestObject(bean);
    return JsonUtil.getJson(request);
  }

  // 根据手机号查询推荐人
  private void jianCe() {
    // Looks up a referrer by the mobile in edit6 and runs when edit6 reaches 11 characters. Code
    // "1" goes to case 410, code "0" writes the not-found text into ts6 directly, and any other
    // code goes to FAIL.
    if (CheckNetWork.isNetWork(context)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {

          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            response5 = JsonUtil
                .readValue(result,
                    QueryInfoResponse.class);
            if (response5 == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(response5
                  .getResultCode())) {
                mHandler.sendEmptyMessage(410);
              } else if ("0".equals(response5
                  .getResultCode())) {
                ts6.setText("推荐人不存在");
              } else {
                HttpConstants.errorInfo = response5
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);

              }
            }

          }
        }
      };
      // The request JSON is appended to the query string as the param value.
      task.execute(new String[] { "http://wx.portal-demo.example/api/queryInfoByMobile?"
          + "param="
          + getProductInfoJsonString5() });
    }
  }

  private String getProductInfoJsonString5() {
    QueryInfoRequestModel request = new QueryInfoRequestModel();

    QueryInfoRequestBean bean = new QueryInfoRequestBean();
    bean.setMobile(edit6.getText().toString());
    request.setRequestObject(bean);
    return JsonUtil.getJson(request);
  }

  // 验证手机号
  private void phoneIsDaoRu() {
    // Checks whether the phone in edit4 is free. Code "1" clears the phone error, enables btn1 and
    // sets edit4Ok before case SUCCESS handles referrer candidates. Code "0" means the phone is
    // already registered: edit4Ok is cleared and btn1 disabled, blocking both the SMS request and
    // signup.
    if (CheckNetWork.isNetWork(context)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {
          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            response1 = JsonUtil
                .readValue(result,
                    MobileResponse.class);
            if (response1 == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(response1
                  .getResultCode())) {
                mHandler.sendEmptyMessage(Constants.SUCCESS);
                ts4.setVisibility(View.GONE);
                ts4.setText("");
                btn1.setClickable(true);
                edit4Ok = true;
              } else if ("0".equals(response1
                  .getResultCode())) {
                ts4.setVisibility(View.VISIBLE);
                ts4.setText("该手机号已经被注册");
                edit4Ok = false;
                btn1.setClickable(false);

              } else {
                HttpConstants.errorInfo = response1
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }
      };
      task.execute(new String[] {
          "http://wx.portal-demo.example/api/verifyMobile",
          getProductInfoJsonString1() });
    }
  }

  private String getProductInfoJsonString1() {
    MobileRequestModel request = new MobileRequestModel();
    request.setTerminalType("3");
    MobileRequestBean bean = new MobileRequestBean();
    bean.setMobile(edit4.getText().toString());
    request.setRequestObject(bean);
    return JsonUtil.getJson(request);
  }

  /**
   * Fetches the user's store details after login. Code "1" leads to case 106, which saves the
   * store name, mobile and owner.
   */
  private void storeData() {
    if (CheckNetWork.isNetWork(context)) {
      HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

        @Override
        protected void doPostExecute(String result) {
          Log.i("TAG", "result" + result);
          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            Storeresponse = JsonUtil
                .readValue(result,
                    StoreInfoResponse.class);
            if (Storeresponse == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(Storeresponse
                  .getResultCode())) {
                mHandler.sendEmptyMessage(106);
              } else {
                HttpConstants.errorInfo = Storeresponse
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }
      };
      task.execute(new String[] { "http://wx.portal-demo.example/api/storeInfo?"
          + "param="
          + getStoreJsonString() });

    }
  }

  private String getStoreJsonString() {
    StoreInfoRequest request = new StoreInfoRequest();
    request.setTerminalType("3");
    StoreInfoRequestParam param = new StoreInfoRequestParam();
    // storeId is read from shared preferences, not from loginParam.
    param.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
    request.setRequestObject(param);
    return JsonUtil.getJson(request);
  }

  /**
   * Shows the clear icon img while edit has text and hides it when the field is empty. It runs
   * after every change, including the setText("") done by the clear-icon clicks.
   */
  private void addTextChangedListener(final EditText edit, final ImageView img) {
    edit.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
        if (TextUtils.isEmpty(edit.getText())) {
          img.setVisibility(View.GONE);
        } else {
          img.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void addTextChangedListener1(final EditText edit) {
    edit.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
        // Fires jianCe each time edit6's length becomes exactly 11, whether the text was typed or
        // set by code, as in onActivityResult or case 510.
        if (11 == edit.getText().toString().length()) {
          jianCe();
        }
      }
    });
  }

  private void addTextChangedListener2(final EditText edit) {
    edit.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
        // The same trigger for edit4: every time the phone reaches 11 characters the mobile check
        // runs again. Deleting and retyping the last digit therefore re-checks it.
        if (11 == edit.getText().toString().length()) {

          phoneIsDaoRu();
        }
      }
    });
  }

  private void addTextChangedListener3(final EditText edit) {
    edit.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
        // A 6-character code hides the hint. Any other length only updates the hint text and
        // leaves its visibility as the focus or submit checks set it.
        if (6 == edit.getText().toString().length()) {
          ts5.setVisibility(View.GONE);
          ts5.setText("");
        } else {
          ts5.setText("请输入正确的验证码");
        }
      }
    });
  }

  /**
   * A separate Handler used only for the SMS countdown, so onDestroy can cancel it without
   * touching mHandler.
   */
  private Handler handler = new Handler();
  /**
   * Seconds left before a new SMS can be requested. The value 300 means no countdown is running,
   * and btn1's click tests for it.
   */
  private int times = 300;
  private Runnable run = new Runnable() {

    @Override
    public void run() {
      // Ticks once per second: each tick decrements times and reposts itself. From 300 it reaches
      // 0 after 300 ticks, and the next tick resets it to 300 and re-enables btn1, about 301
      // seconds after the click.
      if (times == 0) {
        times = 300;
        btn1.setClickable(true);
        btn1.setText("获取短信验证码");
      } else {
        times--;
        btn1.setText(times + "秒后能再次请求");
        handler.postDelayed(run, 1000);
      }
    }
  };
  private int shuRu = 0;

  @Override
  public void onClick(View v) {
    // The SMS button needs a non-empty phone and a network. A second click during a countdown does
    // nothing, because times is then below 300.
    if (v.equals(btn1)) {
      if (TextUtils.isEmpty(edit4.getText().toString())) {
        ShowMessage.displayToast(context, "手机号不能为空");
      } else if (!CheckNetWork.isNetWork(context)) {
        mHandler.sendEmptyMessage(Constants.NET_ERROR);
      } else {
        if (times == 300) {
          btn1.setText("300秒后能再次请求");

          // The countdown starts before the request is sent, and btn1 stays disabled even if the
          // request later fails.
          handler.postDelayed(run, 1000);

          getVerificationCode();
          btn1.setClickable(false);
        }
      }
    } else if (v.equals(btn2)) {
      // Submit. An empty phone only shows an error and the checks continue. An empty code, or two
      // different non-empty passwords, stops at once. Matching non-empty passwords set edit3Ok
      // here.
      if (TextUtils.isEmpty(edit4.getText())) {
        ts4.setVisibility(View.VISIBLE);
        ts4.setText("手机号不能为空");
      } else {
        if (TextUtils.isEmpty(edit5.getText())) {
          ts5.setVisibility(View.VISIBLE);
          ts5.setText("验证码不能为空");
          return;
        } else {
          if (TextUtils.isEmpty(edit2.getText())) {
            ts2.setVisibility(View.VISIBLE);
            ts2.setText("密码不能为空");
          } else if (TextUtils.isEmpty(edit3.getText())) {
            ts3.setVisibility(View.VISIBLE);
            ts3.setText("确认密码不能为空");
          } else {

            if (!edit2.getText().toString().equals(edit3.getText().toString())) {
              ShowMessage.displayToast(context, "两次密码不一致");
              return;
            }
            edit3Ok = true;
          }
        }
      }

      // The code check runs even when earlier checks reported errors, and edit5Ok is set only by
      // an exact match with recode.
      if (!recode.equals(edit5.getText().toString())) {
        ts5.setVisibility(View.VISIBLE);
        ts5.setText("请输入正确的验证码");
      } else {
        edit5Ok = true;
      }
      // Registration starts only when all four flags hold. That also requires edit2's focus-loss
      // check and a successful mobile check to have happened earlier.
      if (edit2Ok && edit3Ok && edit4Ok && edit5Ok) {

        zhuCe();
      }
    } else if (v.equals(img2)) {
      // Each clear icon empties its field, shows the empty-field message and clears the matching
      // flag, so a new value must be validated again.
      edit2.setText("");
      ts2.setText("密码不能为空");
      ts2.setVisibility(View.VISIBLE);
      edit2Ok = false;
    } else if (v.equals(img3)) {
      edit3.setText("");
      ts3.setText("密码不能为空");
      ts3.setVisibility(View.VISIBLE);
      edit3Ok = false;
    } else if (v.equals(img4)) {
      edit4.setText("");
      ts4.setText("手机号不能为空");
      ts4.setVisibility(View.VISIBLE);
      edit4Ok = false;
    } else if (v.equals(img)) {
      // The referrer icon focuses edit6, forces the keyboard open, and resets the referrer text
      // and hint.
      edit6.requestFocus();
      InputMethodManager imm = (InputMethodManager) RegisterAct.this
          .getApplication()
          .getSystemService(Context.INPUT_METHOD_SERVICE);

      imm.showSoftInput(edit6, InputMethodManager.SHOW_FORCED);
      edit6.setText("");
      ts6.setText("非必填项");
      shuRu = 0;
    } else if (v.equals(xieyi1)) {
      Intent intentWeb = new Intent(context, WebViewAty.class);
      intentWeb.putExtra("title", "星海服务协议");
      intentWeb.putExtra("url", "http://wx.portal-demo.example/xieyi");
      context.startActivity(intentWeb);
    } else if (v.equals(xieyi2)) {
      Intent intentWeb = new Intent(context, WebViewAty.class);
      intentWeb.putExtra("title", "星海电子版开店协议");
      String baseUrl = "http://wx.portal-demo.example/api/";
      // 去掉末尾的 "/api/"
      String sUrl = baseUrl.substring(0, baseUrl.indexOf("/api"));
      // customerType "1" opens one shop-agreement page, and any other value opens the other.
      if ("1".equals(customerType)) {
        intentWeb.putExtra("url", sUrl + "/openshopxieyi");
      } else {
        intentWeb.putExtra("url", sUrl + "/openShopInstnXieyi");
      }
      context.startActivity(intentWeb);
    } else if (v.equals(edit6)) {
      // Tapping the referrer field with a phone entered hides the keyboard and re-runs the mobile
      // check. That check can open the referrer picker through case SUCCESS.
      if (!TextUtils.isEmpty(edit4.getText().toString())) {
        InputMethodManager imm = (InputMethodManager) RegisterAct.this
            .getApplication()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit6.getWindowToken(), 0);
        phoneIsDaoRu();
      }
    }
  }

  /**
   * Referrer name returned by the picker dialog and shown in ts6.
   */
  private String name = "";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1000:
        // Result of the DialogActivity opened in case SUCCESS. Only RESULT_OK copies the referrer
        // values into the fields sent at signup.
        if (resultCode == Activity.RESULT_OK) {
          Bundle bundle = data.getExtras();

          areaid = bundle.getString("areaid");// 地区
          recomendMobile = bundle.getString("recomendMobile");// 手机号
          parentId = bundle.getString("parentId");
          invitationCode = bundle.getString("invitationCode");// 邀请码
          name = bundle.getString("name");// 姓名
          shuRu = 1;
          ts6.setText("您的推荐人是" + name);

          // Setting edit6 fires its watcher, so an 11-character mobile also starts jianCe. The
          // cursor moves to the end only for 11 characters, since EditText.setSelection beyond the
          // text length throws.
          edit6.setText(recomendMobile);
          if (recomendMobile.length() == 11) {
            edit6.setSelection(11);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * As a final field with a constant initializer, ISJUP is a compile-time constant, which lets
   * mHandler use it as a case label.
   */
  private final int ISJUP = 1030;

  /**
   * Asks the server whether the product saved under "sid" is listed for the saved "pid". Code "1"
   * leads to case ISJUP.
   */
  private void recommend2() {
    if (CheckNetWork.isNetWork(context)) {

      HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

        @Override
        protected void doPostExecute(String result) {
          Log.i("TAG", "查询推荐产品是否在店主门店" + result);
          if ("".equals(result)) {
            mHandler.sendEmptyMessage(Constants.NET_ERROR);
          } else {
            recommendResponse = JsonUtil
                .readValue(result,
                    RecommendResponse.class);
            if (recommendResponse == null) {
              mHandler.sendEmptyMessage(Constants.DATA_ERROR);
            } else {
              if ("1".equals(recommendResponse
                  .getResultCode())) {
                mHandler.sendEmptyMessage(ISJUP);
              } else {
                HttpConstants.errorInfo = recommendResponse
                    .getErrorMessage();
                mHandler.sendEmptyMessage(Constants.FAIL);
              }
            }
          }
        }
      };
      task.execute(new String[] { "http://wx.portal-demo.example/api/recommend?"
          + "param="
          + getJsonString3() });

    }
  }

  private String getJsonString3() {
    RecommendRequest2 request = new RecommendRequest2();
    RecommendRequest2Bean bean = new RecommendRequest2Bean();
    // Builds a request for one product. The pid and product id come from shared preferences and
    // putaway is "1". The JSON is generated twice, once for the log and once for the return value.
    List<ProductIdBean> productIdList = null;
    bean.setPid(SharedPreferencesOper.getString(context, "pid"));
    bean.setPutaway("1");
    productIdList = new ArrayList<ProductIdBean>();
    ProductIdBean bean2 = new ProductIdBean();
    bean2.setProductId(SharedPreferencesOper.getString(context, "sid"));
    productIdList.add(bean2);
    bean.setProductIdList(productIdList);
    request.setTerminalType("3");
    request.setRequestObject(bean);
    Log.i("TAG", JsonUtil.getJson(request));
    return JsonUtil.getJson(request);
  }
}
