/*
 * Shows a summary of the payment method and amounts chosen on the previous screen and collects the
 * trade password. initBody reads the pay type, the card details and the split amounts from the
 * intent before inflating the layout. initView then fills in the product name and purchase amount
 * from preferences and picks the labels by pay type. Submit requires a non-empty password and
 * forwards it with the same values to the submit screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

public class HuaCPayAct extends CenterBaseActivity implements View.OnClickListener
{
	private Button back;
	private Context context;
	private EditText edit1, edit2, edit3, payedit;
	private Button btn1;
	private TextView mshowText, pay1,pay2,pay_huobaoyue;
	private View line2;
	private TextView pay_money,pay_moneyproduct;
	private RelativeLayout pay_isgone;
	
	private TextView pay_forgetpsw;
	private TextView pay_productname;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}
	/**
	 * These defaults are replaced in initBody by getStringExtra, which returns null for a key that
	 * wasn't passed.
	 */
	private String payType = "";
	private String bankName = "";
	private String bankNo = "";
	private String bankAccount = "";
	private String yuepay = "";
	private String huobaopay = "";

	protected void initBody()
	{
		this.context = this;
		payType = getIntent().getStringExtra("payType");
		bankName = getIntent().getStringExtra("bankName");
		yuepay = getIntent().getStringExtra("yuepay");
		huobaopay = getIntent().getStringExtra("huobaopay");
		bankNo = getIntent().getStringExtra("bankNo");
		bankAccount = getIntent().getStringExtra("bankAccount");
		inflateLaout(this, R.layout.activity_huachuang_pay, "HuaCPayAct");
		initView();
	}

	private void initView()
	{
		Utility.setTitle(this, "支付");
		
		btn1 = (Button) findViewById(R.id.submit);
		pay_productname = (TextView)findViewById(R.id.pay_productname);//产品名称
		payedit = (EditText) findViewById(R.id.payedit);//交易密码
		line2 = findViewById(R.id.line2);
		pay1 = (TextView) findViewById(R.id.pay1);//支付方式
		pay2 = (TextView) findViewById(R.id.pay2);//金汇活宝标题
		pay_moneyproduct = (TextView) findViewById(R.id.pay_moneyproduct);//本次购买金额
		pay_money = (TextView) findViewById(R.id.pay_money);//支付金额
		pay_huobaoyue = (TextView) findViewById(R.id.pay_huobaoyue);//支付金额金汇活宝
		pay_forgetpsw = (TextView)findViewById(R.id.pay_forgetpsw);
		pay_forgetpsw.setOnClickListener(this);
		pay_isgone = (RelativeLayout) findViewById(R.id.pay_isgone);
		btn1.setOnClickListener(this);
		
		pay_productname.setText(SharedPreferencesOper.getString(context, "productname"));
		pay_moneyproduct.setText(SharedPreferencesOper.getString(context, "productbuymoney"));
		pay_money.setText(yuepay + " 元");
		pay_huobaoyue.setText(huobaopay + " 元");
		// Only the combined type keeps the second row visible, with yuepay in the first row and
		// huobaopay in the second, for example 600 and 400. Every other type hides that row and
		// line2.
		if("useyueandhuobao".equals(payType)){
			pay1.setText("余额");
		}else{
			if("type_useyue".equals(payType)){
				pay1.setText("余额");
			}else if("usehuobao".equals(payType)){
				pay1.setText("金汇活宝");
				pay_money.setText(huobaopay + " 元");
			}else if("type_useBank".equals(payType)){
				pay1.setText(bankName);
				pay_money.setText(SharedPreferencesOper.getString(context, "productbuymoney"));
			}
			pay_isgone.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.equals(back))
		{
			finish();
		}
		else if (v.equals(btn1))
		{
			String psw = payedit.getText().toString();
			// The password is only checked for emptiness here and is passed on unchanged.
			if("".equals(psw)){
				ShowMessage.displayToast(context, "请输入交易密码！");
			}else{
				Intent intent = new Intent(context, SiMuQuanSubmitAct.class);
				intent.putExtra("payType", payType);
				intent.putExtra("psw", psw);
				intent.putExtra("bankNo", bankNo);
				intent.putExtra("bankAccount", bankAccount);
				intent.putExtra("yuepay", yuepay);
				intent.putExtra("huobaopay", huobaopay);
				startActivity(intent);
			}
			
		}else if (v.equals(pay_forgetpsw)){
			ActivityUtils.to(context, HuaChuangForgetPswAct.class);
		}
	}
}
