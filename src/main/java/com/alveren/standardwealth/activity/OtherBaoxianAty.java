/*
 * Shows one insurance product's detail page. It fetches the product over HTTP and fills
 * collapsible text sections and an attachment list, and it offers buying, booking, sharing and
 * calling. Items passed in as listed or unlisted also get a shelf toggle. initBody finds the
 * views, chooses the bottom bar from the product_type extra, builds the share link and starts
 * initData. Each network callback stores its parsed reply in a field and posts a code to mHandler,
 * which fills the page or shows a toast. Most request inputs come from SharedPreferences keys such
 * as sid, storeId and uid, and the page refetches on every resume that follows a pause.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.BaoXianInfoBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestModel;
import com.alveren.standardwealth.bean.BaoXianInfoResponse;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowItemUtils;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.FixScrollView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.alveren.standardwealth.common.Constants;

/**
 * 保险产品详情
 *
 */
public class OtherBaoxianAty extends CenterBaseActivity implements OnClickListener {


    private Context context;
    private FixScrollView scrollview;// 父容器
    private Button back, btnCallFinancial, btn2, contact, btn1, product_datailjiabun;
    private TextView baoxian_name, txt1, txt2, txt3, jffstv, jycytv, lssytv, zhengdetips,
            touzizhuangtaitv, mshowText, baoxian_style, bankRatetv;
    private ImageView right;
    private FrameLayout diburl;
    private LinearLayout linear1, linear1_s, linear0_s, linear2, linear2_s,
            linear3, linear3_s, linear4, linear4_s, linear5, linear5_s,
            linear6, linear6_s, linear7, linear7_s, linear9, linear9_s;
    private LayoutInflater inflater;
    private ResponseCommonHead responseCommonHead;
    /**
     * Written by the initData callback before it posts LOAD_DATA, and read by mHandler and
     * fillData afterwards, so fillData can assume it is non-null with a result code of "1".
     */
    private BaoXianInfoResponse response;
    private String product_code;
    private LinearLayout lijigoumaill, detail_1, detail_2;
    // 可展开的内容区集合
    private List<View> views1 = new ArrayList<View>();
    // 内容区对应的分割线集合
    private List<View> views2 = new ArrayList<View>();
    // 是否已有展开显示的项目
    private boolean isShowOneItem;
    private View linear1_line, linear2_line, linear0_line, linear3_line,
            linear4_line, linear5_line, linear6_line, linear7_line, linear9_line;
    private View view1, view2, view3, view4, view5, view6, view7, view8,
            view9;
    private String textP_seflcollectscale;
    /**
     * Copied from the response just before fillData runs; fillData uses it to decide whether the
     * attachment section exists and which rows to build.
     */
    private List<AttachmentBean> attachment;
    // 登陆判断
    private boolean isLogin;
    private BaoXianInfoBean loanDetailInfo;
    private String loanId;
    private String IsOpenAccount;


    /**
     * Stays 0 until the first onPause sets it to 2, so the first onResume does not repeat the
     * request that initBody already started.
     */
    private int isClear;
    private boolean isVisible;
    /**
     * Share link rebuilt by initShare from the sid, store_ower and store_mobile preferences;
     * fillData hands it to ShareUtils.addShare.
     */
    private String url;

    private String product_name;

    /**
     * Insurance period from the last successful load, passed as an extra to the appointment screen
     * when the bottom button is not in buy mode.
     */
    private String product_timelimit;

    /**
     * 商品的状态（上架或者下架）
     */
    private String product_type;

    /**
     * Private message code for a successful shelf toggle; it is handled only by the SXJIA case
     * below.
     */
    private final int SXJIA = 2302;

    /**
     * Created on the main thread together with the activity, so each network callback reaches the
     * views through this handler rather than touching them directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.LOAD_DATA:
                    // Must run before fillData, which reads attachment to build the attachment
                    // section.
                    attachment = response.getResponseObject().getAttachment();
                    // 填充页面
                    fillData();
                    break;

                case Constants.NET_ERROR:
                    ShowMessage
                            .displayToast(context, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(context, "数据解析出错!");
                    break;
                case Constants.FAIL:
                    // HttpConstants.errorInfo is a shared static that the callback fills just
                    // before it sends FAIL, so the toast shows the latest server message.
                    ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                    break;
                case SXJIA:
                    // product_type still holds the state from before the toggle, so a listed item
                    // reports delisting and an unlisted item reports listing; any other value
                    // shows no toast but still closes the screen.
                    if ("已上架商品".equals(product_type)) {
                        ShowMessage.displayToast(context, "下架成功!");
                    } else if ("未上架商品".equals(product_type)) {
                        ShowMessage.displayToast(context, "上架成功!");
                    }

                    // Closes the detail page after any successful toggle, so the caller never sees
                    // this page in its old state.
                    finish();
                    break;

            }
        }
    };
    /**
     * Intent extra; the value "yes" hides the whole bottom bar in initView.
     */
    private String isShowNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * context must be assigned first because every preference read below goes through it, and
     * inflater must exist before fillData inflates attachment rows.
     */
    @Override
    protected void initBody() {
        context = this;
        product_type = getIntent().getStringExtra("product_type");
        isShowNone = getIntent().getStringExtra("isShowNone");

        // The content layout has to be inflated here, before initView runs its findViewById
        // lookups.
        inflateLaout(this, R.layout.other_info, "OtherBaoxianAty");
        // 获取到商品编码
        product_code = SharedPreferencesOper
                .getString(context, "product_code");
        textP_seflcollectscale = SharedPreferencesOper.getString(context, "textP_seflcollectscale");
        inflater = LayoutInflater.from(context);
        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result of a share login back to the Umeng SSO handler for this request code;
        // results that have no handler are ignored.
        UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void initView() {
        // The title falls back to a generic store label when no store owner name is stored, and
        // otherwise puts the owner's name in front of it.
        if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
            Utility.setTitle(this, "金融门店");

        } else {
            Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
        }

        // The share icon lives in the shared title bar include, so it is looked up inside that
        // header and not in the content layout.
        LinearLayout ll_head = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
        right = (ImageView) ll_head.findViewById(R.id.shezhitv);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.share_button_selector);
        right.setOnClickListener(this);
        baoxian_name = (TextView) findViewById(R.id.hexin_title);
        baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
        diburl = (FrameLayout) findViewById(R.id.dibufl);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        jffstv = (TextView) findViewById(R.id.jffstv);
        jycytv = (TextView) findViewById(R.id.jycytv);
        lssytv = (TextView) findViewById(R.id.lssytv);
        zhengdetips = (TextView) findViewById(R.id.zhengdetips);
        bankRatetv = (TextView) findViewById(R.id.bankRatetv);
        scrollview = (FixScrollView) findViewById(R.id.scrollview);

        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        linear3 = (LinearLayout) findViewById(R.id.linear3);
        linear4 = (LinearLayout) findViewById(R.id.linear4);
        linear5 = (LinearLayout) findViewById(R.id.linear5);
        linear6 = (LinearLayout) findViewById(R.id.linear6);
        linear7 = (LinearLayout) findViewById(R.id.linear7);
        linear9 = (LinearLayout) findViewById(R.id.linear9);

        linear1_s = (LinearLayout) findViewById(R.id.linear1_s);
        linear2_s = (LinearLayout) findViewById(R.id.linear2_s);
        linear3_s = (LinearLayout) findViewById(R.id.linear3_s);
        linear4_s = (LinearLayout) findViewById(R.id.linear4_s);
        linear5_s = (LinearLayout) findViewById(R.id.linear5_s);
        linear6_s = (LinearLayout) findViewById(R.id.linear6_s);
        linear0_s = (LinearLayout) findViewById(R.id.linear0_s);
        linear7_s = (LinearLayout) findViewById(R.id.linear7_s);
        linear9_s = (LinearLayout) findViewById(R.id.linear9_s);

        lijigoumaill = (LinearLayout) findViewById(R.id.lijigoumaill);

        linear1_line = (View) findViewById(R.id.linear1_line);
        linear2_line = (View) findViewById(R.id.linear2_line);
        linear3_line = (View) findViewById(R.id.linear3_line);
        linear4_line = (View) findViewById(R.id.linear4_line);
        linear5_line = (View) findViewById(R.id.linear5_line);
        linear0_line = (View) findViewById(R.id.linear0_line);
        linear6_line = (View) findViewById(R.id.linear6_line);
        linear7_line = (View) findViewById(R.id.linear7_line);
        linear9_line = (View) findViewById(R.id.linear9_line);

        view1 = (View) findViewById(R.id.view1);
        view2 = (View) findViewById(R.id.view2);
        view3 = (View) findViewById(R.id.view3);
        view4 = (View) findViewById(R.id.view4);
        view5 = (View) findViewById(R.id.view5);
        view6 = (View) findViewById(R.id.view6);
        view7 = (View) findViewById(R.id.view7);
        view8 = (View) findViewById(R.id.view8);
        view9 = (View) findViewById(R.id.view9);

        btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);

        contact = (Button) findViewById(R.id.contact);
        btnCallFinancial.setOnClickListener(this);
        contact.setOnClickListener(this);

        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);
        linear5.setOnClickListener(this);
        linear6.setOnClickListener(this);
        linear7.setOnClickListener(this);
        linear9.setOnClickListener(this);

        detail_1 = (LinearLayout) findViewById(R.id.detail_1);
        product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
        product_datailjiabun.setOnClickListener(this);
        // Same view id as lijigoumaill, so detail_2 and lijigoumaill point at one purchase bar.
        detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);

        // This label text is compared character for character in onClick, spaces included, to
        // choose the buy flow over the appointment flow.
        if (SharedPreferencesOper.getString(context, "product_source").equals("baoxdd")) {
            btnCallFinancial.setText("购    买");
        }
        // For a listed item, the shelf button reads "delist" and the purchase bar is hidden. For
        // an unlisted item, it reads "list". Any other value counts as a customer view, and the
        // shelf panel is hidden. Every branch reserves 65 dp under the scroll view for the bar
        // that stays.
        if ("已上架商品".equals(product_type)) {
            product_datailjiabun.setText("下架");
            detail_2.setVisibility(View.GONE);

            setMarginBottom(65);
        } else if ("未上架商品".equals(product_type)) {
            detail_2.setVisibility(View.GONE);
            product_datailjiabun.setText("上架");

            setMarginBottom(65);
        } else {
            detail_1.setVisibility(View.GONE);

            setMarginBottom(65);
        }


        // Runs after the branches above so that its zero margin overrides their 65 dp once the
        // whole bottom frame is hidden.
        if ("yes".equals(isShowNone)) {

            diburl.setVisibility(View.GONE);
            setMarginBottom(0);
        }
        // Builds the share link before the fetch starts; fillData rebuilds it when the data
        // arrives.
        initShare();
        initData();
    }

    /**
     * Reads the productName preference into product_name, which fillData then uses as the share
     * title.
     */
    private void initShare() {
        product_name = SharedPreferencesOper.getString(context, "productName");

        String id = SharedPreferencesOper.getString(context, "sid");
        String ower = SharedPreferencesOper.getString(context, "store_ower");
        String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
        String product_type_sub = "I5";
        // Only the owner name is URI-encoded, because it can contain non-ASCII text such as
        // Chinese characters.
        url = "http://wx.store-portal.example/productDetial?id=" + id
                + "&ower=" + Uri.encode(ower) + "&mobile_number=" + mobile_number
                + "&product_type_sub=" + product_type_sub;
    }

    /**
     * Gives the scroll view brand-new RelativeLayout params (full width, wrap content), so any
     * rules the layout file gave it are replaced and only the converted bottom margin is kept.
     */
    private void setMarginBottom(float bdip) {
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.bottomMargin = Utility.dp2px(this, bdip);
        scrollview.setLayoutParams(rl);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return after a pause, so changes made on another screen, such as
        // going off shelf, show up here.
        if (isClear == 2) {
            initData();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isClear = 2;
    }


    private void initData() {

        // Without a network connection no request is made and no message is posted, so the page
        // stays unfilled with no toast.
        if (CheckNetWork.isNetWork(context)) {
            // 异步请求
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);

                    // An empty string is how the task reports a failed transfer, so it maps to the
                    // network-error toast and not to a parse error.
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // A null result from JsonUtil means the body did not parse into
                        // BaoXianInfoResponse, which gives the data-error toast.
                        response = JsonUtil.readValue(result,
                                BaoXianInfoResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            // Only the result code "1" counts as success; any other code makes the
                            // server's error message the toast text.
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

            };
            // The request JSON from getProductInfoJsonString goes in as the value of the param
            // query field.
            task.execute(new String[]{"https://wx.store-portal.example/api/getZhengDeProductInfo?param=" + getProductInfoJsonString()});
        }
    }

    /**
     * Wraps pid, sid (as product id), storeId and uid in fixed operate and terminal codes. An
     * empty or missing uid is sent as an empty string, so the userId field is always present.
     */
    private String getProductInfoJsonString() {
        BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();
        request.setOperateType("2");
        request.setTerminalType("3");
        BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
        bean.setPid(SharedPreferencesOper.getString(context, "pid"));
        bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
        bean.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
        if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
            bean.setUserId("");
        } else {
            bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
        }
        request.setRequestObject(bean);
        return JsonUtil.getJson(request);
    }

    /**
     * Precondition: response holds a product object. Called only from the LOAD_DATA case, and runs
     * again on each refetch after onResume.
     */
    private void fillData() {
        // 填充页面
        product_timelimit = response.getResponseObject().getProduct().getInsurancePeriod();
        // 预约页读取TaskInfo: 换成本产品的起购金额与保险期间, 不留上一个产品的收益率与期限
        TaskInfo.product_startbuy = response.getResponseObject().getProduct().getProductStartbuy();
        TaskInfo.min_customers_revenuesrate = TaskInfo.max_customers_revenuesrate = "";
        TaskInfo.limitDate = response.getResponseObject().getProduct().getInsurancePeriodDesc();
        TaskInfo.rates = null;
        // An isUp of "0" turns the bottom button into a greyed, unclickable "off shelf" button.
        // Nothing in this class turns it back on.
        if ("0".equals(response.getResponseObject().getIsUp())) {
            btnCallFinancial.setText("已下架");
            btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
            btnCallFinancial.setClickable(false);
        }
        baoxian_name.setText(response.getResponseObject().getProduct()
                .getProductName());
        bankRatetv.setText(response.getResponseObject().getProduct()
                .getIssuer());
        jffstv.setText(response.getResponseObject().getProduct().getPayWayDesc());

        // Keeps the pay way code under the payWay preference key.
        SharedPreferencesOper.setString(context, "payWay", response.getResponseObject().getProduct().getPayWay());

        jycytv.setText(response.getResponseObject().getProduct()
                .getInsurancePeriodDesc());
        // Runs before addShare so that the title and link use fresh preferences, and jycytv is set
        // just above so the share text shows this product's period.
        initShare();

        ShareUtils.addShare(OtherBaoxianAty.this, product_name, "建议持有:" + jycytv.getText().toString(), url);
        lssytv.setText(response.getResponseObject().getProduct()
                .getSuitableCroudDesc());
        baoxian_style.setText(response.getResponseObject().getProduct().getProductInsuTypeDesc());


        // Clears the section bodies so that a refetch does not add the same content twice.
        // linear6_s is left as it is, because the attachment rows are guarded separately below.
        linear1_s.removeAllViews();
        linear2_s.removeAllViews();
        linear3_s.removeAllViews();
        linear4_s.removeAllViews();
        linear5_s.removeAllViews();
        linear0_s.removeAllViews();
        linear7_s.removeAllViews();
        linear9_s.removeAllViews();
        // views1 and views2 are rebuilt as parallel lists: entry k of views2 is the divider for
        // the body at entry k of views1, which is how zhanShi pairs them.
        views1.clear();
        views2.clear();

        // Each section follows one pattern: empty text hides its header, body, divider and spacer;
        // otherwise its body and divider are registered and its content is added. The first
        // non-empty section, in the order feature, review, liability, example, claims, clause,
        // remark, attachments, is opened while isShowOneItem is still false. For example, with an
        // empty feature and a non-empty review, the review body is the one shown open.
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductFeature())) {
            linear0_s.setVisibility(View.GONE);
            linear1.setVisibility(View.GONE);
            linear0_line.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        } else {
            // isShowOneItem is never reset, so on a refetch no section is opened automatically and
            // whatever the user last opened stays as it is.
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear0_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear0_s);
            views2.add(linear0_line);
            // The feature text is shown together with the att4 media, and the view is built by
            // ShowItemUtils.
            linear0_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt4(), response.getResponseObject().getProduct().getProductFeature()));
        }
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductReview())) {
            linear9_s.setVisibility(View.GONE);
            linear9.setVisibility(View.GONE);
            linear9_line.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear9_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear9_s);
            views2.add(linear9_line);
            // The review has no media, so null goes in as the media argument.
            linear9_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductReview()));
        }


        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getInsuredLiability())) {
            linear2_s.setVisibility(View.GONE);
            linear2_line.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear2_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear2_s);
            views2.add(linear2_line);
            linear2_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt3(), response.getResponseObject().getProduct().getInsuredLiability()));
        }
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getForInstance())) {
            linear3_s.setVisibility(View.GONE);
            linear3_line.setVisibility(View.GONE);
            linear3.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear3_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear3_s);
            views2.add(linear3_line);
            linear3_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt2(), response.getResponseObject().getProduct().getForInstance()));
        }
        // Header linear7 goes with body linear7_s and spacer view4; header numbers, body numbers
        // and spacer numbers do not line up by index.
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getClaimsDescription())) {
            linear7_s.setVisibility(View.GONE);
            linear7_line.setVisibility(View.GONE);
            linear7.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear7_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear7_s);
            views2.add(linear7_line);
            linear7_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt1(), response.getResponseObject().getProduct().getClaimsDescription()));
        }
        // The product clause is shown as text only, with null media.
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductClause())) {
            linear4_s.setVisibility(View.GONE);
            linear4_line.setVisibility(View.GONE);
            linear4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear4_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear4_s);
            views2.add(linear4_line);
            linear4_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductClause()));
        }
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getRemark())) {
            linear5_s.setVisibility(View.GONE);
            linear5_line.setVisibility(View.GONE);
            linear5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
        } else {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear5_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear5_s);
            views2.add(linear5_line);
            linear5_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt5(), response.getResponseObject().getProduct().getRemark()));
        }


        // The attachment section counts as present only for a non-null, non-empty list; its rows
        // are built further down.
        if (attachment != null && attachment.size() > 0) {
            if (!isShowOneItem) {
                isShowOneItem = true;
                linear6_s.setVisibility(View.VISIBLE);
            }
            views1.add(linear6_s);
            views2.add(linear6_line);
        } else {
            linear6_s.setVisibility(View.GONE);
            linear6_line.setVisibility(View.GONE);
            linear6.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }


        // Rows are built only while the container is empty. Because linear6_s is not cleared
        // above, a refetch keeps the rows from the first load, and an empty list runs the loop
        // zero times.
        if (attachment != null && linear6_s.getChildCount() <= 0) {

            for (int i = 0; i < attachment.size(); i++) {
                // Declared final so that the click listener below can capture this row's bean.
                final AttachmentBean attchmentBean = attachment.get(i);
                View attchView = inflater.inflate(R.layout.wutong_attachment_item, null);
                TextView titleView = (TextView) attchView.findViewById(R.id.wutongatt_name);
                final TextView wutongatt_savepath = (TextView) attchView.findViewById(R.id.wutongatt_savepath);

                final Button downloadBtn = (Button) attchView.findViewById(R.id.wutongatt_download);
                // The tag tracks the row's download state: an empty string when idle, "loading"
                // while a download runs, and "open" once the file has been saved.
                downloadBtn.setTag("");
                downloadBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is ignored only when the text is "download" and the tag is
                        // "loading". Otherwise a row showing "open" with tag "open" launches the
                        // saved file, and any other state starts a new download.
                        if (!downloadBtn.getText().equals("下载") || !downloadBtn.getTag().equals("loading")) {
                            if (downloadBtn.getText().equals("打开") && downloadBtn.getTag().equals("open")) {
                                startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
                            } else {
                                downloadBtn.setTag("loading");
                                // Downloads from the attachment path given to execute, using the
                                // attachment name, and reports back through the listener below.
                                new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

                                    @Override
                                    public void downloadProgresslistener(Integer progress) {

                                    }

                                    @Override
                                    public void downloadlistener(boolean isfinshed, String filePath) {
                                        // On success the button switches to "open", and the saved
                                        // path is kept in the row's savepath TextView for the next
                                        // tap. On failure only the tag goes back to idle, so the
                                        // next tap downloads again.
                                        if (isfinshed) {
                                            ShowMessage.displayToast(context, "下载完成，请点击打开");
                                            downloadBtn.setText("打开");
                                            downloadBtn.setTag("open");
                                            wutongatt_savepath.setText(filePath);
                                        } else {
                                            ShowMessage.displayToast(context, "下载失败！");
                                            downloadBtn.setTag("");
                                        }
                                    }
                                }).execute(new String[]{attchmentBean.getAttachpath()});
                            }
                        }
                    }
                });
                titleView.setText(attchmentBean.getAttachname());

                linear6_s.addView(attchView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Login state is read from the userType preference on every click, so logging in on
        // another screen counts as soon as the user comes back and taps.
        if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
            isLogin = true;
        }
        if (v.equals(back)) {
            finish();
        } else if (v.equals(btn1)) {
            if ("0".equals(response.getResultCode())) {
                ShowMessage
                        .displayToast(context, "产品信息有误,请重新选择一款产品！");
            } else {
                if (!isLogin) {// 判断登录
                    Intent intent = new Intent(context, LoginAty.class);
                    intent.putExtra("isLoginFinish", true);
                    intent.putExtra("isFromFirst", true);
                    context.startActivity(intent);
                }
            }
        } else if (v.equals(btn2)) {
            if (!isLogin) {// 判断登录
                Intent intent = new Intent(context, LoginAty.class);
                intent.putExtra("isLoginFinish", true);
                intent.putExtra("isFromFirst", true);
                context.startActivity(intent);
            }
        } else if (v.equals(linear7)) {
            // Each header opens its own body; note that header linear1 opens body linear0_s.
            zhanShi(linear7_s);
        } else if (v.equals(linear2)) {

            zhanShi(linear2_s);
        } else if (v.equals(linear3)) {

            zhanShi(linear3_s);
        } else if (v.equals(linear4)) {
            zhanShi(linear4_s);
        } else if (v.equals(linear5)) {
            zhanShi(linear5_s);
        } else if (v.equals(linear6)) {
            zhanShi(linear6_s);
        } else if (v.equals(linear1)) {
            zhanShi(linear0_s);
        } else if (v.equals(linear9)) {
            zhanShi(linear9_s);
        } else if (v.equals(right)) {
            // Removes these platforms from the share panel each time before opening it; the title,
            // text and link were set by addShare in fillData.
            ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
                    SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
            ShareUtils.mController.openShare((Activity) context, false);

        } else if (v.equals(btnCallFinancial)) {
            // A user who is not logged in goes to the login screen with both flags set; a
            // logged-in user gets the buy flow or the appointment flow, depending on the button
            // label.
            if (!isLogin) {// 判断登录
                Intent intent = new Intent(context, LoginAty.class);
                intent.putExtra("isLoginFinish", true);
                intent.putExtra("isFromFirst", true);
                context.startActivity(intent);
            } else {
                if (btnCallFinancial.getText().equals("购    买")) {
                    // Checked before the product's mobile URL is read below, so a missing or
                    // failed load gives a toast and not a request.
                    if (response == null || response.getResponseObject() == null
                            || response.getResponseObject().getProduct() == null) {
                        ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
                    } else if (CheckNetWork.isNetWork(context)) {
                        // 异步请求
                        HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

                            // The reply is parsed with org.json. A result code of "1" opens
                            // WebViewAty on the returned url, another code toasts the server's
                            // errorMessage, and a body that does not parse ends in the catch
                            // block.
                            @Override
                            protected void doPostExecute(String result) {
                                try {
                                    JSONObject sb = new JSONObject(result);
                                    if ("".equals(sb.toString())) {
                                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                                    } else {

                                        if (sb == null) {
                                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                                        } else {
                                            if (sb.getString("resultCode").equals("1")) {
                                                // 跳转到购买页面
                                                Intent intent = new Intent(context, WebViewAty.class);
                                                intent.putExtra("url", sb.getString("url"));
                                                context.startActivity(intent);
                                            } else {
                                                HttpConstants.errorInfo = sb
                                                        .getString("errorMessage");
                                                mHandler.sendEmptyMessage(Constants.FAIL);
                                            }
                                        }
                                    }
                                }catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(TextUtils.isEmpty(result) ? 401 : 402);
                                }
                            }

                        };
                        // The request is built with fastjson: userId and returnUrl are wrapped
                        // under requestObject and added as the param query value to the product's
                        // own mobile URL.
                        com.alibaba.fastjson.JSONObject requestObject = new com.alibaba.fastjson.JSONObject();
                        com.alibaba.fastjson.JSONObject sb = new com.alibaba.fastjson.JSONObject();
                        sb.put("userId", SharedPreferencesOper.getString(context, "uid"));
                        sb.put("returnUrl", "openaccount.close();");
                        requestObject.put("requestObject", sb);
                        task.execute(new String[]{response.getResponseObject().getProduct().getProductMobileUrl()+"?param="+requestObject.toJSONString()});
                    }
                } else {
                    // When the button is not in buy mode, the appointment screen is opened with
                    // this product's insurance period.
                    Intent intent = new Intent(this, OtherBaoxianAppointmentAty.class);
                    intent.putExtra("product_timelimit", product_timelimit);
                    startActivity(intent);
                }
            }
        }else if(v.equals(product_datailjiabun)){


            // The verb in the prompt comes from product_type; any other value leaves the prompt
            // without one.
            String sts ="";
            if ("已上架商品".equals(product_type)) {
                sts = "下架";
            } else if ("未上架商品".equals(product_type)) {
                sts = "上架";
            }
            // The dialog cannot be cancelled, so only its two buttons close it, and only the
            // confirm button sends the shelf request.
            Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定" + sts + "吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            initXSData();

                        }

                    }).create();
            dialog.setCancelable(false);
            dialog.show();

        }else if(v.equals(contact))
        {
            // Dials a fixed service number through Utility.callPhone.
            Utility.callPhone(this,"4000000000");
        }


    }

    // 上下架
    private void initXSData() {

        // Like initData, it does nothing without a network. On success it sends SXJIA, and the
        // handler shows a toast and closes the page.
        if (CheckNetWork.isNetWork(context)) {
            // 异步请求
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

                @Override
                protected void doPostExecute(String result) {
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // The reply is read only as a common header, because the result code and
                        // error message are all this request returns that the code uses.
                        responseCommonHead = JsonUtil.readValue(result,
                                ResponseCommonHead.class);
                        if (responseCommonHead == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(responseCommonHead.getResultCode())) {
                                mHandler.sendEmptyMessage(SXJIA);
                            } else {
                                HttpConstants.errorInfo = responseCommonHead
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            task.execute(new String[]{"https://wx.store-portal.example/api/productUpOrDown?param=" + getSXJsonString()});
        }
    }

    /**
     * A listed item sends operate code "2" and an unlisted item sends "1"; any other state sends
     * an empty code. The single product entry carries only the sid preference as its id, and both
     * names are empty.
     */
    private String getSXJsonString() {
        List<ProductBean> beans = new ArrayList<ProductBean>();
        ProductRequest request = new ProductRequest();
        request.setTerminalType("3");
        ProductRequestModel requestModel = new ProductRequestModel();
        if ("已上架商品".equals(product_type)) {
            requestModel.setOperateType("2");
        } else if ("未上架商品".equals(product_type)) {
            requestModel.setOperateType("1");
        } else {
            requestModel.setOperateType("");
        }
        requestModel.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
        ProductBean bean = new ProductBean();
        bean.setProductId(SharedPreferencesOper.getString(context, "sid"));

        bean.setProductName("");
        bean.setProductShortName("");
        beans.add(bean);
        requestModel.setProductIds(beans);

        request.setRequestObject(requestModel);
        return JsonUtil.getJson(request);
    }

    // 只展开选中的内容区，其余收起
    private void zhanShi(View v) {
        // Opens the chosen body and collapses every other registered one, and hides every divider,
        // including the opened one's. For example, with views1 holding linear0_s and linear2_s,
        // clicking linear2 hides linear0_s and shows linear2_s. A view that is not registered
        // collapses them all.
        for (int k = 0; k < views1.size(); k++) {
            if (v.equals(views1.get(k))) {
                views1.get(k).setVisibility(View.VISIBLE);
                views2.get(k).setVisibility(View.GONE);
            } else {
                views1.get(k).setVisibility(View.GONE);
                views2.get(k).setVisibility(View.GONE);
            }
        }
    }


}
