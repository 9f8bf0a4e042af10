/*
 * Shows a product's order form built from the launching intent's extras. Plus and minus buttons
 * change the number of units, and each change rewrites the total price label. Once the agreement
 * box is ticked, the order is passed on to HuaCManageBanksAct. initBody reads every extra before
 * inflating the layout, then initView binds views and listeners and fillData writes the first
 * texts. The total in txt4 is both shown and later sent on as the order amount.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

/**
 * 下单的界面
 *
 */
public class SiMuShopingAct extends CenterBaseActivity implements
		View.OnClickListener {
	private CheckBox shop_check;
	private Button btn1, back,jian,jia;
	private TextView txt1, txt2, txt3,txt4,txt5,txt6,rengouxieyitv;
	private TextView mshowText;
	private Context context;
	/**
	 * Raw string extras from the launching intent; productprice and productleave are parsed as
	 * integers when the quantity changes, so they must hold whole numbers.
	 */
	private String productname, productprice, productdate,
			productleave, productstyle,productyue, producthuobao;

	private EditText edit ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		productname = getIntent().getStringExtra("productname");
		productprice = getIntent().getStringExtra("productprice");
		productdate = getIntent().getStringExtra("productdate");//投资期限
		productleave = getIntent().getStringExtra("productleave");//产品份额
		productstyle = getIntent().getStringExtra("productstyle");//产品类型
		productyue = getIntent().getStringExtra("productyue");//预约金额
		producthuobao = getIntent().getStringExtra("producthuobao");//是否为货保通产品
		inflateLaout(this, R.layout.act_simuquan_shoping, "SiMuShopingAct");

		initView();

	}

	private void initView() {
		// The title falls back to a generic store name when no owner name is stored.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower")))
		{
			Utility.setTitle(this,"金融门店");
		}else
		{
			Utility.setTitle(
					this,
					SharedPreferencesOper.getString(context,
							"store_ower") + "的金融门店");
		}

		txt1 = (TextView) this.findViewById(R.id.txt1);
		txt2 = (TextView) this.findViewById(R.id.txt2);
		txt3 = (TextView) this.findViewById(R.id.txt3);
		txt4 = (TextView) this.findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		rengouxieyitv = (TextView) this.findViewById(R.id.rengouxieyitv);
		jia = (Button)findViewById(R.id.jia);
		jian = (Button) findViewById(R.id.jian);
	    edit = (EditText)findViewById(R.id.edit);
		shop_check = (CheckBox) this.findViewById(R.id.shop_check);
		
		jia.setOnClickListener(this);
		jian.setOnClickListener(this);
		
		btn1 = (Button) this.findViewById(R.id.submit);
		btn1.setOnClickListener(this);
		rengouxieyitv.setOnClickListener(this);
		fillData();
	}

	private void fillData() {

		txt1.setText(productname);
		txt2.setText(productprice + " 元");
		txt3.setText(productdate + " 天");
		txt6.setText("剩余"+productleave+"份");
		// The total starts at the price of one unit, e.g. price 1000 gives "1000 元"; with no price
		// the total label is left unset.
		if(productprice != null && !"".equals(productprice))
			
		txt4.setText(Integer.parseInt(productprice)* 1 + " 元");
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {

			// The order cannot go on until the agreement checkbox is ticked; otherwise only a
			// toast is shown.
			if (!shop_check.isChecked()) {
				ShowMessage.displayToast(context, "请签署认购协议！");
			} else {
				Intent intent = new Intent(context, HuaCManageBanksAct.class);
				intent.putExtra("productname", productname);
				intent.putExtra("productprice", productprice);
				intent.putExtra("productdate", productdate);
				intent.putExtra("productstyle", productstyle);
				intent.putExtra("productbuyno", edit.getText()
						.toString());
				// The amount passed on is the label text itself, including the " 元" suffix, not a
				// bare number.
				intent.putExtra("productbuymoney", txt4.getText()
						.toString());
				// Amount and quantity are also kept in shared preferences under the same keys as
				// the extras, so later screens can read them without the intent.
				SharedPreferencesOper.setString(
						context,"productbuymoney",txt4.getText()
						.toString()
						);
				SharedPreferencesOper.setString(
						context,"productbuyno",edit.getText()
						.toString()
						);
				intent.putExtra("productyue", productyue);
				intent.putExtra("producthuobao", producthuobao);
				startActivity(intent);
			}

		}else if (v.equals(jia)) {
			String tempNum = edit.getText().toString();
			int tempNumi;
			// Text that is not a whole number, such as an empty field, makes the tap do nothing.
			try {
				tempNumi = Integer.parseInt(tempNum);
			} catch (NumberFormatException e) {
				return;
			}
			// The count only rises up to the remaining units: with 3 left, 2 becomes 3 and a
			// further tap is ignored; at price 1000 the total then reads "3000 元".
			if(tempNumi<Integer.parseInt(productleave)){
				tempNumi++;
				edit.setText(tempNumi+"");
				txt4.setText(Integer.parseInt(productprice)* tempNumi + " 元");
			}
			
			
		}else if (v.equals(jian)) {
			String tempNum = edit.getText().toString();
			int tempNumi;
			try {
				tempNumi = Integer.parseInt(tempNum);
			} catch (NumberFormatException e) {
				return;
			}
			// The count stops at zero, where the total reads "0 元".
			if(tempNumi != 0){
				tempNumi--;
				edit.setText(tempNumi+"");
				txt4.setText(Integer.parseInt(productprice)* tempNumi + " 元");
				}
		}else if (v.equals(rengouxieyitv)) {
			// 认购协议PDF位于站点根目录下，去掉基础地址中的 "/api/"
			String baseUrl  = "http://wx.wealth.example/api/";
			// The file name comes from the stored "product_code" preference, so that preference
			// must be set before the agreement is opened.
			String sUrl3  = baseUrl.substring(0, baseUrl.indexOf("api")-1)+"/upload/resource/huachuangFinance/"+SharedPreferencesOper.getString(context, "product_code")+".pdf";
			Log.e("TAG", sUrl3);
			// Opens the PDF in whatever app handles the link; if none can, the exception is caught
			// and the tap has no effect.
			try {
			    Intent intent=new Intent(Intent.ACTION_VIEW,  
			   Uri.parse(sUrl3));  
			    context.startActivity(intent);  
			} catch (Exception e) {
			}  
			

		}
	}

}
