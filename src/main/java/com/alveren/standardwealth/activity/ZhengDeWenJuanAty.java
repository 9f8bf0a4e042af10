/*
 * Shows a follow-up questionnaire for one insurance policy and submits a fixed set of answers to
 * the server. initBody reads the order and product details from the launching Intent, and initView
 * builds the greeting and document labels from them, so the extras must be read first. Tapping one
 * of the three document labels opens a PDF link in an external viewer. Tapping submit posts a JSON
 * request on an HttpRequestAsynTask, whose callback turns the reply into one of four message codes
 * for mHandler. On success, mHandler opens ZhengDeInfoAct, broadcasts setisVisitZero for the order
 * and closes this screen.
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
 * 问卷回访界面
 */
public class ZhengDeWenJuanAty extends CenterBaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	private Context context;
	
	private Button submit,back;
	/**
	 * Copied from the Intent extras in initBody; a missing extra stays null and is concatenated
	 * into the labels and PDF links as the text null.
	 */
	private String productCode,productName,orderId,policyNo,holderName,productId,source;
	/**
	 * Last parsed reply; written by the request callback and read only there.
	 */
	private ResponseCommonHead commonResponse;

	private RadioGroup rd1,rd2,rd3,rd4;
	
	private TextView wenjuantitletv,title_name;
	private TextView baoxiantiaokuantv,shuomingtv,tishitv;
	
	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up its views.
		inflateLaout(this, R.layout.wenjuan_aty, "ZhengDeWenJuanAty");
		context = this;
		// The extra keys differ in case (PolicyNo and ProductCode versus orderId and productId)
		// and must match what the caller puts.
		source = getIntent().getStringExtra("source");
		orderId = getIntent().getStringExtra("orderId");
		policyNo = getIntent().getStringExtra("PolicyNo");
		productCode = getIntent().getStringExtra("ProductCode");
		productName = getIntent().getStringExtra("ProductName");
		productId = getIntent().getStringExtra("productId");
		holderName = getIntent().getStringExtra("holderName");
		// Runs after the extras are read because the greeting and labels embed holderName,
		// productName and policyNo.
		initView();
	}

	private void initView(){
		Utility.setTitle(this, "问卷回访");
		submit = (Button) this.findViewById(R.id.submit);
		back=(Button) this.findViewById(R.id.back);
		wenjuantitletv = (TextView) this.findViewById(R.id.wenjuantitletv);//问卷标题
		title_name = (TextView) this.findViewById(R.id.title_name);//姓名
		baoxiantiaokuantv=(TextView) this.findViewById(R.id.baoxiantiaokuantv);//保险条款
		shuomingtv=(TextView) this.findViewById(R.id.shuomingtv);
		tishitv=(TextView) this.findViewById(R.id.tishitv);
		
		submit.setOnClickListener(this);
		back.setOnClickListener(this);	
		title_name.setText("尊敬的"+holderName+"先生/女士"+"\n"+"您好！");
		wenjuantitletv.setText("感谢你选择了我们君康人寿《"+productName+
				"》保险产品,保单号为"+policyNo+",为了保障您的权益,请您详细阅读并确认下列问题:");
		baoxiantiaokuantv.setText("《"+productName+"》保险条款");
		shuomingtv.setText("《"+productName+"》产品说明书");
		tishitv.setText("《"+productName+"》投保提示书");
		
		baoxiantiaokuantv.setOnClickListener(this);
		shuomingtv.setOnClickListener(this);
		tishitv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			submit();
			break;
		case R.id.tishitv: //投保提示书
			String baseUrl3="http://wealth.example/api/";
			// Cutting the base at its /api/ marker keeps only the server root, and the document
			// path is appended to it; with source A and productCode P01 the link ends in
			// /upload/resource/insure/A_P01_insurancetips.pdf.
			String sUrl3=baseUrl3.substring(0, baseUrl3.indexOf("/api/"))+"/upload/resource/insure/"+source+"_"+productCode+"_insurancetips.pdf";
			try {
				// A generic VIEW intent leaves the PDF to whatever app handles the URI; if none
				// can, startActivity throws and the catch drops the tap.
				Intent intent3 = new Intent("android.intent.action.VIEW",Uri.parse(sUrl3));
				context.startActivity(intent3);
			} catch (Exception e) {
			}	
			break;
		case R.id.baoxiantiaokuantv: //条款
			String baseUrl1="http://wealth.example/api/";
			// Same URL scheme as the tips document, with the _items.pdf suffix for the terms.
			String sUrl1=baseUrl1.substring(0, baseUrl1.indexOf("/api/"))+"/upload/resource/insure/"+source+"_"+productCode+"_items.pdf";
			try {
				Intent intent1 = new Intent("android.intent.action.VIEW",Uri.parse(sUrl1));
				context.startActivity(intent1);
			} catch (Exception e) {
			}	
			break;
		case R.id.shuomingtv: //说明
			String baseUrl2="http://wealth.example/api/";
			// Same scheme again, with the _productinfo.pdf suffix for the product description.
			String sUrl2=baseUrl2.substring(0, baseUrl2.indexOf("/api/"))+"/upload/resource/insure/"+source+"_"+productCode+"_productinfo.pdf";
			try {
				Intent intent2 = new Intent("android.intent.action.VIEW",Uri.parse(sUrl2));
				context.startActivity(intent2);
			} catch (Exception e) {
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 问卷回访提交
	 */
	private void submit() {
		// With no network the request is skipped and no message is shown.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					// An empty reply body is treated as a network failure.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						commonResponse = JsonUtil.readValue(result, ResponseCommonHead.class);
						if(commonResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Only result code "1" counts as success; any other code stores the
							// server's message in the shared HttpConstants.errorInfo so the FAIL
							// branch can show it.
							if("1".equals(commonResponse.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = commonResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The task receives the endpoint and the JSON body as two separate strings.
			task.execute(new String[]{"http://wealth.example/api/operateZhengDe",getJsonString()});
		}
	}

	private String getJsonString() {
		HuiFangRequest request = new HuiFangRequest();
		// Fixed operation and terminal type codes, sent with every submission.
		request.setOperateType("7");
		request.setTerminalType("3");	

		HuiFangRequestBean bean = new HuiFangRequestBean();
		// The user id is the value stored under uid in shared preferences.
		bean.setUserId(SharedPreferencesOper.getString(context,"uid"));
		bean.setSource(source);
		bean.setOrderId(orderId);
		bean.setPolicyNo(policyNo);
		bean.setProductCode(productCode);
		// All five answers are always sent as "1".
		bean.setAnswer1("1");
		bean.setAnswer2("1");
		bean.setAnswer3("1");
		bean.setAnswer4("1");
		bean.setAnswer5("1");		

		request.setRequestObject(bean);
		
		// The JSON is built twice, once for the log line and once for the return value.
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Receives the codes posted by the submit callback and does the UI work for each one.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//成功执行
			case Constants.LOAD_DATA:
				// Opens the policy info screen for the same order and product, with a state extra
				// of 退保.
				Intent in = new Intent();
				in.setClass(context, ZhengDeInfoAct.class);
				in.putExtra("state", "退保");
				in.putExtra("orderId", orderId);
				in.putExtra("productId",productId);
				in.putExtra("ProductCode",productCode);
				context.startActivity(in);
				// Broadcasts the setisVisitZero action with the order id to any registered
				// receiver, then finishes so that going back does not return to the questionnaire.
				Intent intent5=new Intent("setisVisitZero");
				intent5.putExtra("orderId", orderId);
				context.sendBroadcast(intent5);
				finish();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,"网络异常请检测网络!");
				break;

			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,"数据解析出错!");
				break;

			case Constants.FAIL:
				// Shows the message that the callback stored just before it posted FAIL.
				ShowMessage.displayToast(context,"提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		};
	};
}
