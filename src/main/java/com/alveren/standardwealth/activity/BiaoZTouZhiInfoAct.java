package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.Utility;

/**
 * 标准证券 - 投资详情：近期投资列表一行（BiaoZTouZiItem）带来的值；收益管理进入该产品的收益列表
 */
public class BiaoZTouZhiInfoAct extends CenterBaseActivity implements View.OnClickListener {

	private LinearLayout linear1;
	private String productCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_biaozhun_touzhi_info, "BiaoZTouZhiInfoAct");
		Utility.setTitle(this, "投资详情");
		productCode = F.getStringExtraOrEmpty(this, "productCode");
		((TextView) findViewById(R.id.txt1)).setText("产品编号：" + productCode);
		((TextView) findViewById(R.id.txt2)).setText("投资金额：" + F.getStringExtraOrEmpty(this, "tzje"));
		((TextView) findViewById(R.id.txt3)).setText("购买状态：" + F.getStringExtraOrEmpty(this, "gmzt"));
		((TextView) findViewById(R.id.txt4)).setText("产品状态：" + F.getStringExtraOrEmpty(this, "cpzt"));
		((TextView) findViewById(R.id.txt5)).setText("投资时间：" + F.getStringExtraOrEmpty(this, "tzsj"));
		((TextView) findViewById(R.id.txt6)).setText("到期时间：" + F.getStringExtraOrEmpty(this, "dqsj"));
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(linear1)) {
			Intent in = new Intent(this, BiaoZShouYiListAct.class);
			in.putExtra("productCode", productCode);
			startActivity(in);
		}
	}
}
