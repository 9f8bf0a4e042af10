/*
 * Shows a follow-up questionnaire screen for one insurance order, with three tappable links that
 * open the product's PDF documents and a submit button. initBody reads the order and product
 * identifiers from the launching intent, and initView turns them into the greeting and document
 * labels. Submitting posts a JSON request built by getJsonString through an HttpRequestAsynTask.
 * Its callback only classifies the response and sends a code to mHandler, and mHandler shows a
 * toast or, on success, moves on to ZhengDeInfoAct and finishes.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HuiFangRequest;
import com.alveren.standardwealth.bean.HuiFangRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

/**
 * 恒大问卷
 */
public class HengdaWenJuanAty extends CenterBaseActivity implements View.OnClickListener {

	private Button submit;
	private TextView shuomingtv,tishitv,baoxiantiaokuantv;
	private RadioGroup rd1, rd2, rd3, rd4;
	private String orderId, policyNo, productCode, productName,productId,holderName,source;
	private Context context;
	private ResponseCommonHead commonResponse;
	private Button back;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// inflateLaout runs before initView, which looks views up by id. The extras are read
		// before initView because it builds its texts from holderName, productName and policyNo; a
		// missing extra appears as the text "null" through string concatenation.
		inflateLaout(this, R.layout.hengdawenjuan_aty, "HengdaWenJuanAty");
		context = this;
		source = getIntent().getStringExtra("source");
		orderId = getIntent().getStringExtra("orderId");
		policyNo = getIntent().getStringExtra("PolicyNo");
		productCode = getIntent().getStringExtra("ProductCode");
		productName = getIntent().getStringExtra("ProductName");
		productId = getIntent().getStringExtra("productId");
		holderName = getIntent().getStringExtra("holderName");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "问卷回访");
		submit = (Button) findViewById(R.id.submit);
		back = (Button) findViewById(R.id.back);
	
		wenjuantitletv = (TextView) findViewById(R.id.wenjuantitletv);
		title_name = (TextView) findViewById(R.id.title_name);
		baoxiantiaokuantv = (TextView) findViewById(R.id.baoxiantiaokuantv);
		shuomingtv = (TextView) findViewById(R.id.shuomingtv);
		tishitv = (TextView) findViewById(R.id.tishitv);
		submit.setOnClickListener(this);
		back.setOnClickListener(this);

		title_name.setText("尊敬的"+holderName+"先生/女士\n"+"您好！");
		wenjuantitletv.setText("感谢你选择了我们恒大人寿《"+productName+"》保险产品,保单号为"+policyNo+",为了保障您的权益,请您详细阅读并确认下列问题:");
		baoxiantiaokuantv.setText("《" + productName + "》保险条款");
		shuomingtv.setText("《" + productName + "》产品说明书");
		tishitv.setText("《" + productName + "》投保提示书");
		baoxiantiaokuantv.setOnClickListener(this);
		shuomingtv.setOnClickListener(this);
		tishitv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each of the three document labels opens a PDF through an ACTION_VIEW intent. The file
		// name is source, an underscore, productCode, then a per-document suffix: _insurancetips,
		// _productinfo or _items.
		switch (v.getId()) {
		case R.id.submit: {
			submit();
			break;
		}
		case R.id.tishitv: {
			String baseUrl = "http://wx.wealth-service.example/api/";
			// strip the trailing "/api/" to get the site root
			String sUrl = baseUrl.substring(0, baseUrl.indexOf("api")-1);
			// If no app can handle the intent, startActivity throws ActivityNotFoundException,
			// which the catch absorbs, so the tap has no visible effect.
			try {
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(sUrl+"/upload/resource/insure/"+source+"_"+productCode+"_insurancetips.pdf"));
				context.startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}

		case R.id.shuomingtv: {
			String baseUrl = "http://wx.wealth-service.example/api/";
			// indexOf finds the first "api", which here is the path segment. Subtracting one also
			// drops the slash before it, so sUrl ends at the host and the appended path supplies
			// its own leading slash.
			String sUrl = baseUrl.substring(0, baseUrl.indexOf("api")-1);
			try {
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(sUrl+"/upload/resource/insure/"+source+"_"+productCode+"_productinfo.pdf"));
				context.startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}

		case R.id.baoxiantiaokuantv: {
			String baseUrl = "http://wx.wealth-service.example/api/";
			String sUrl = baseUrl.substring(0, baseUrl.indexOf("api")-1);
			try {
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(sUrl+"/upload/resource/insure/"+source+"_"+productCode+"_items.pdf"));
				context.startActivity(intent);
			} catch (Exception e) {
			}
			break;
		}
		case R.id.back: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	private void submit() {
		// With no network the method returns without sending a request or showing a message.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					// The response maps to one handler code: an empty result gives NET_ERROR, JSON
					// that fails to parse gives DATA_ERROR, resultCode "1" gives LOAD_DATA, and
					// any other code gives FAIL.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						commonResponse=JsonUtil.readValue(result, ResponseCommonHead.class);
						if(commonResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(commonResponse.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								// errorInfo is a static field that the handler reads when it
								// processes FAIL, so it is written before that message is sent.
								HttpConstants.errorInfo=commonResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] {"http://wx.wealth-service.example/api/operateZhengDe",getJsonString()});
		}
	}

	/**
	 * The handler is created while the activity is constructed, so the no-argument Handler binds
	 * to that thread's looper. The toasts, broadcasts and activity start therefore run there,
	 * whichever thread doPostExecute uses.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				// On success the handler first broadcasts a close action, then opens
				// ZhengDeInfoAct with state "退保" and the order and product identifiers. It then
				// broadcasts "setisVisitZero" carrying orderId and finishes this screen.
				Intent intent = new Intent(
						"ZhengDeTuiBao1.close");
				context.sendBroadcast(intent);
				Intent in = new Intent();
				in.setClass(context, ZhengDeInfoAct.class);
				in.putExtra("state", "退保");
				in.putExtra("orderId", orderId);
				in.putExtra("productId", productId);
				in.putExtra("ProductCode", productCode);
				context.startActivity(in);
				Intent intent21=new Intent("setisVisitZero");
				intent21.putExtra("orderId", orderId);
				context.sendBroadcast(intent21);
				finish();
				break;
			default:
				break;
			}
		}
	};
	private TextView wenjuantitletv;
	private TextView title_name;
	/**
	 * Builds the request with operateType "7" and terminalType "3". The user id comes from the
	 * stored "uid" preference, the order fields come from the intent extras, and answers one to
	 * five are each "1". The returned JSON is the second argument passed to the task in submit.
	 */
	private String getJsonString() {
		HuiFangRequest huiFangRequest = new HuiFangRequest();
		huiFangRequest.setOperateType("7");
		huiFangRequest.setTerminalType("3");
		HuiFangRequestBean bean = new HuiFangRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setSource(source);
		bean.setOrderId(orderId);
		bean.setPolicyNo(policyNo);
		bean.setProductCode(productCode);
		bean.setAnswer1("1");
		bean.setAnswer2("1");
		bean.setAnswer3("1");
		bean.setAnswer4("1");
		bean.setAnswer5("1");

		huiFangRequest.setRequestObject(bean);
		Log.i("TAG", JsonUtil.getJson(huiFangRequest));
		return JsonUtil.getJson(huiFangRequest);
	}
}
