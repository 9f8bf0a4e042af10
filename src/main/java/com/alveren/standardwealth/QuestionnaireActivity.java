/*
 * Runs a fourteen-question risk questionnaire in which each question is a RadioGroup. On submit,
 * each checked answer is scored by its leading letter and the total is sent to the server by
 * istest, inside the JSON param built by getIsTestJsonString. The request callback reports back
 * through the handler with a message code. The static HttpConstants.errorInfo carries the message
 * or risk-level text from the callback to the handler, so it is set before each sendEmptyMessage.
 */
package com.alveren.standardwealth;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.HashMap;

import org.json.JSONException;
import com.alveren.standardwealth.common.Constants;

/**
 * 投资者风险调查问卷
 * 
 **/
public class QuestionnaireActivity extends CenterBaseActivity implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	/**
	 * There is one group per question, rg1 to rg14, and initBody registers this activity as the
	 * listener on each.
	 */
	private RadioGroup RG1, RG2, RG3, RG4, RG5, RG6, RG7, RG8, RG9, RG10, RG11, RG12, RG13, RG14;
	/**
	 * Maps the question number, as a string key, to its group. It is created in inidata and
	 * refilled by addmap on each submit.
	 */
	private HashMap<String, RadioGroup> map;
	private TextView submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "QuestionnaireActivity");
	}

	@Override
	protected void initBody() {
		// Inflated before the lookups below so that each findViewById can resolve its group.
		inflateLaout(QuestionnaireActivity.this, R.layout.activity_questionnaire, "QuestionnaireActivity");
		submit = (TextView) findViewById(R.id.submit);
		RG1 = (RadioGroup) findViewById(R.id.rg1);
		RG2 = (RadioGroup) findViewById(R.id.rg2);
		RG3 = (RadioGroup) findViewById(R.id.rg3);
		RG4 = (RadioGroup) findViewById(R.id.rg4);
		RG5 = (RadioGroup) findViewById(R.id.rg5);
		RG6 = (RadioGroup) findViewById(R.id.rg6);
		RG7 = (RadioGroup) findViewById(R.id.rg7);
		RG8 = (RadioGroup) findViewById(R.id.rg8);
		RG9 = (RadioGroup) findViewById(R.id.rg9);
		RG10 = (RadioGroup) findViewById(R.id.rg10);
		RG11 = (RadioGroup) findViewById(R.id.rg11);
		RG12 = (RadioGroup) findViewById(R.id.rg12);
		RG13 = (RadioGroup) findViewById(R.id.rg13);
		RG14 = (RadioGroup) findViewById(R.id.rg14);
		submit.setOnClickListener(this);
		RG1.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG2.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG3.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG4.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG5.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG6.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG7.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG8.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG9.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG10.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG11.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG12.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG13.setOnCheckedChangeListener(QuestionnaireActivity.this);
		RG14.setOnCheckedChangeListener(QuestionnaireActivity.this);
		inidata();
	}

	private void inidata() {
		Utility.setTitle(this, "投资者风险调查问卷");
		map = new HashMap<String, RadioGroup>();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only group 1 reacts to changes, logging its chosen text through selectRadioBtn; the
		// switches take no action for any id.
		if (group.equals(RG1)) {
			selectRadioBtn(group);
			switch (checkedId) {
			default:
				break;
			}
		}else if (group.equals(RG2)) {
			switch (checkedId) {
			default:
				break;
			}
		}
	}

	/**
	 * Returns the checked button's text, or an empty string when getCheckedRadioButtonId gives -1
	 * for no selection. Appending the empty string turns the CharSequence into a String. Scoring
	 * depends on that text starting with the option letter.
	 */
	private String selectRadioBtn(RadioGroup radioGroup) {
		String checkedText = "";
		if (radioGroup.getCheckedRadioButtonId() != -1) {
			checkedText = ((RadioButton) findViewById(radioGroup
					.getCheckedRadioButtonId())).getText() + "".trim();
		}
		Log.i("radio", checkedText);
		return checkedText;
	}

	/**
	 * Clears the map first so repeated submits never stack old entries. Keys "1" to "14" match the
	 * i + "" lookups in onClick.
	 */
	private void addmap() {
		map.clear();
		map.put("1", RG1);
		map.put("2", RG2);
		map.put("3", RG3);
		map.put("4", RG4);
		map.put("5", RG5);
		map.put("6", RG6);
		map.put("7", RG7);
		map.put("8", RG8);
		map.put("9", RG9);
		map.put("10", RG10);
		map.put("11", RG11);
		map.put("12", RG12);
		map.put("13", RG13);
		map.put("14", RG14);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			addmap();
			int gross_score=0;
			// Walks questions 1 to 14 in order and stops at the first unanswered one. Questions 1
			// to 12 score A=7, B=5, C=3, D=1, E=0, while questions 13 and 14 score A=8 instead.
			// All A gives 12×7 + 2×8 = 100 and all E gives 0. A text starting with any other
			// letter adds nothing.
			for (int i = 1; i < 15; i++) {
				if (i != 13 && i != 14) {
					String str = selectRadioBtn(map.get(i + "".trim()))
							.trim();
					if (TextUtils.isEmpty(str)) {
						final Dialog d = new Dialog(QuestionnaireActivity.this,R.style.Dialog);
						d.requestWindowFeature(Window.FEATURE_NO_TITLE);
						d.setContentView(R.layout.dialog_istest);
						TextView msg = (TextView) d.findViewById(R.id.alert_msg);
						TextView title = (TextView) d.findViewById(R.id.alert_title);
						TextView zhongjian = (TextView) d.findViewById(R.id.zhongjian);
						Button no = (Button) d.findViewById(R.id.bt_no);
						Button ok = (Button) d.findViewById(R.id.bt_ok);
						// Only the OK button, the title and the message stay visible, and either
						// button just dismisses the dialog.
						no.setVisibility(View.GONE);
						zhongjian.setVisibility(View.GONE);
						title.setText("提示");
						msg.setText("请您完成所有题目!");
						ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d.dismiss();
							}
						});
						no.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d.dismiss();
							}
						});
						d.show();
						// Returning here aborts the whole submit, so no partial score reaches
						// istest.
						return;
					}
					// The first character of the button text is the option letter; str is
					// non-empty here, so substring cannot throw.
					final String option = str.substring(0, 1);
					Log.v("_--------", option);
					if (option.equals("A")) {
						gross_score+=7;
					} else if (option.equals("B")) {
						gross_score+=5;
					} else if (option.equals("C")) {
						gross_score+=3;
					} else if (option.equals("D")) {
						gross_score+=1;
					} else if (option.equals("E")) {
						gross_score+=0;
					}
				}else{
					String str = selectRadioBtn(
							map.get(i + "".trim())).trim();
					Log.v("_--------", str);
					if (TextUtils.isEmpty(str)) {
						// This dialog uses the default theme and leaves zhongjian visible, unlike
						// the one for questions 1 to 12.
						final Dialog d = new Dialog(QuestionnaireActivity.this);
						d.requestWindowFeature(Window.FEATURE_NO_TITLE);
						d.setContentView(R.layout.dialog_istest);
						TextView msg = (TextView) d.findViewById(R.id.alert_msg);
						TextView title = (TextView) d
								.findViewById(R.id.alert_title);
						Button no = (Button) d.findViewById(R.id.bt_no);
						Button ok = (Button) d.findViewById(R.id.bt_ok);
						no.setVisibility(View.GONE);
						title.setText("提示");
						msg.setText("请您完成所有题目!");
						ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d.dismiss();
							}
						});
						no.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d.dismiss();
							}
						});
						d.show();
						return;
					}
					final String option = str.substring(0, 1);
					Log.v("_--------", option);
					if (option.equals("A")) {
						gross_score+=8;
					} else if (option.equals("B")) {
						gross_score+=5;
					} else if (option.equals("C")) {
						gross_score+=3;
					} else if (option.equals("D")) {
						gross_score+=1;
					} else if (option.equals("E")) {
						gross_score+=0;
					}
				}
			}
			Log.v("gross_score", gross_score + "");
			istest(gross_score);
			break;

		default:
			break;
		}
	}
	

	/**
	 * Maps message codes to user feedback. FAIL, NET_ERROR and DATA_ERROR show toasts, and 100
	 * means the server accepted the score. FAIL and 100 read their text from
	 * HttpConstants.errorInfo.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
    		case Constants.FAIL:
    			ShowMessage.displayToast(QuestionnaireActivity.this,"提示："+HttpConstants.errorInfo);
    			break;
    		case Constants.NET_ERROR:
    			ShowMessage.displayToast(QuestionnaireActivity.this,"网路异常");
    			break;
    		case Constants.DATA_ERROR:
    			ShowMessage.displayToast(QuestionnaireActivity.this,"数据解析异常");
    			break;
    			case 100:
    					final Dialog d = new Dialog(QuestionnaireActivity.this,R.style.Dialog);
    					d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    					d.setContentView(R.layout.dialog_istest);
    					TextView msg2 = (TextView) d.findViewById(R.id.alert_msg);
    					TextView title = (TextView) d.findViewById(R.id.alert_title);
    					TextView zhongjian = (TextView) d.findViewById(R.id.zhongjian);
    					Button no = (Button) d.findViewById(R.id.bt_no);
    					Button ok = (Button) d.findViewById(R.id.bt_ok);
    					no.setVisibility(View.GONE);
    					zhongjian.setVisibility(View.GONE);
    					title.setText("提示");
    					// Shows the risk-level description that the server returned and that was
    					// placed in errorInfo just before code 100 was sent.
    					msg2.setText("感谢您的配合，您的风险等级为"+HttpConstants.errorInfo+"!");
    					ok.setOnClickListener(new View.OnClickListener() {
    						@Override
    						public void onClick(View v) {
    							// OK closes the dialog, confirms with a toast and finishes the
    							// screen; by then the result is already saved in preferences.
    							d.dismiss();
    							ShowMessage.displayToast(QuestionnaireActivity.this, "保存成功！");
    							QuestionnaireActivity.this.finish();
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

    		default:
    			break;
    		}
		}
	};
	
	private void istest(int gross_score) {
		HttpRequestAsynTask task = new HttpRequestAsynTask(QuestionnaireActivity.this) {
			@Override
			protected void doPostExecute(String result) {
		    	Log.v("result", result + "");
		    	// An empty result counts as a network error. Otherwise the body is parsed, and a
		    	// null parse result counts as a data error.
		    	if("".equals(result)){
		    		handler.sendEmptyMessage(Constants.NET_ERROR);
		    	}else{
		    		  JSONObject json = JSONObject.parseObject(result);
		    		  if(json==null){
		    			  handler.sendEmptyMessage(Constants.DATA_ERROR);
		    		  }else{
		    			  // When isSuccess is "1", istest="1" and the qLevel value under
		    			  // istestinfo are stored in shared preferences before qLevelDesc goes to
		    			  // the handler. Any other value passes the server's message on as FAIL.
		    			  if(json.getString("isSuccess").equals("1")){
		    					SharedPreferencesOper.setString(QuestionnaireActivity.this, "istest", "1");
		    					SharedPreferencesOper.setString(QuestionnaireActivity.this, "istestinfo", json.getJSONObject("responseObject").getString("qLevel") + "");
		    					HttpConstants.errorInfo = json.getJSONObject("responseObject").getString("qLevelDesc");
		    					handler.sendEmptyMessage(100);
		    				}else{
		    					HttpConstants.errorInfo = json.getString("message");
		    					handler.sendEmptyMessage(Constants.FAIL);
		    				}
		    		  }
		    	}
			}
		};
		// The request JSON travels in the query string, so it is URI-encoded to keep braces and
		// quotes intact.
		task.execute("http://www.wealth-app.example/questionnaireOperate.htm?param="
				+ Uri.encode(getIsTestJsonString(gross_score)));
	}

	/**
	 * Builds {"opt":"1","requestObject":{"userId":uid,"score":"N"}} with the score as a string,
	 * e.g. "100" for all A answers. A JSONException is only printed, and whatever was put so far
	 * is still returned.
	 */
	private String getIsTestJsonString(int gross_score) {
		org.json.JSONObject model = new org.json.JSONObject();
		org.json.JSONObject request=new org.json.JSONObject();
		try {
			request.put("userId", SharedPreferencesOper.getString(QuestionnaireActivity.this, "uid"));
			request.put("score", gross_score + "");
			model.put("opt", "1");
			model.put("requestObject", request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model.toString();
	}

};
