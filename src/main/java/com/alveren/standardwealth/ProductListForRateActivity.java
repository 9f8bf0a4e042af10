/*
 * Builds a table of award ratios from a SerializableMap passed in the launching intent under
 * productinfo. initBody inflates the layout, takes the Rate and OctRate lists out of the map and
 * calls inidata. inidata sets the column headers and adds one inflated row to showlistll for each
 * OctRate entry. The product type under imagPrductType picks between two column sets: I5 shows
 * award year, term and ratio, and any other type shows amount range, term and ratio.
 */
package com.alveren.standardwealth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SerializableMap;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.calrato.standardwealth.vo.response.domain.ProductOctRate;
import com.calrato.standardwealth.vo.response.domain.ProductRateBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 最高奖励比例列表
 */
public class ProductListForRateActivity extends CenterBaseActivity {
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView ybcxishuxiangqing;
	private LinearLayout showlistll;
	private LayoutInflater inflater;
	private SerializableMap serializableMap;
	private List<ProductRateBean> rate = new ArrayList<ProductRateBean>();
	/**
	 * initBody replaces these with the lists from the intent map, so the empty lists only matter
	 * until then. octRate may become null, which the row loops check.
	 */
	private List<ProductOctRate> octRate = new ArrayList<ProductOctRate>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this,
				"ProductListForRateActivity");
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_product_list_for_rate,
				"ProductListForRateActivity");
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text4 = (TextView) findViewById(R.id.text4);
		showlistll = (LinearLayout) findViewById(R.id.showlistll);
		// The launching intent must carry productinfo; without extras, getExtras returns null and
		// this line throws.
		serializableMap = (SerializableMap) getIntent().getExtras().get(
				"productinfo");
		rate = (List<ProductRateBean>) serializableMap.getMap().get("Rate");
		octRate = (List<ProductOctRate>) serializableMap.getMap().get("OctRate");
		inidata();
	}

	private void inidata() {
		Utility.setTitle(this, "最高奖励比例");
		try {
			serializableMap.getMap().get("textP_timelimit").toString()
					.replace(serializableMap.getMap().get("textP_timelimit_desc").toString(),"").trim();
		} catch (Exception e) {
		}


		String product_type_sub_code = (String) serializableMap.getMap().get(
				"imagPrductType");
		// The constant comes first, so a missing type (null) falls to the else branch instead of
		// throwing.
		if ("I5".equals(product_type_sub_code)) {
			text1.setVisibility(View.VISIBLE);
			text1.setText("提奖年限");
			text2.setText("金额("
					+ serializableMap.getMap().get("textP_appoint_amount_desc") + ")");
			text2.setVisibility(View.GONE);
			text3.setText("期限");
			text4.setText("奖励比例");
			if (octRate != null && octRate.size() > 0) {
				inflater = LayoutInflater.from(this);
				for (int i = 0; i < octRate.size(); i++) {
					View v = inflater.inflate(R.layout.productshortdetail_item,
							null);
					TextView jietv = ((TextView) v.findViewById(R.id.jine));
					TextView qixiantv = ((TextView) v.findViewById(R.id.qixian));
					// For I5 the amount-range column is hidden, though its text is still filled in
					// below.
					qixiantv.setVisibility(View.GONE);
					TextView ybctv = ((TextView) v.findViewById(R.id.ybc));
					TextView jianglixishu = ((TextView) v
							.findViewById(R.id.jianglixishu));
					String low = octRate.get(i).getOcAmountstart();
					String high = octRate.get(i).getOcAmountend();
					// With both ends the range text reads like 100≤x<300. With only one end it
					// shows that value alone, and with both empty the cell keeps whatever the
					// layout had.
					if (!"".equals(low) && !"".equals(high)) {
						qixiantv.setText(low + "≤x<" + high);
					}else {
						
						if ("".equals(low) && !"".equals(high)) {
							qixiantv.setText(high );
						}else{
							if (!"".equals(low) && "".equals(high)) {
								qixiantv.setText( low );
							}
						}
					}
					jietv.setText( octRate.get(i).getAwardYearDesc());
					ybctv.setText(octRate.get(i).getInvestmentTimelimitDesc());
					// The ratio string is a fraction: 0.015 becomes 1.50% after multiplying by 100
					// and formatting to two decimals. A value parseDouble cannot read throws out
					// of inidata and stops the remaining rows.
					Double d = Double
							.parseDouble(octRate.get(i).getAwardRatio());
					jianglixishu.setText((String.format("%.2f", d * 100)) + "% ");
					showlistll.addView(v);
				}
			}
		} else {
			text1.setVisibility(View.GONE);
			text2.setText("金额("
					+ serializableMap.getMap().get("textP_appoint_amount_desc") + ")");
			text3.setText("期限");
			text4.setText("奖励比例");
			
			if (octRate != null && octRate.size() > 0) {
				inflater = LayoutInflater.from(this);
				for (int i = 0; i < octRate.size(); i++) {
					View v = inflater.inflate(R.layout.productshortdetail_item,
							null);
					TextView jietv = ((TextView) v.findViewById(R.id.jine));
					// Outside I5 the award-year column and its header are hidden, and the term
					// cell joins the term value with its description.
					jietv.setVisibility(View.GONE);
					TextView qixiantv = ((TextView) v.findViewById(R.id.qixian));
					TextView ybctv = ((TextView) v.findViewById(R.id.ybc));
					TextView jianglixishu = ((TextView) v
							.findViewById(R.id.jianglixishu));
					
					String low = octRate.get(i).getOcAmountstart();
					String high = octRate.get(i).getOcAmountend();
					if (!"".equals(low) && !"".equals(high)) {
						qixiantv.setText(low + "≤x<" + high);
					} else {

						if ("".equals(low) && !"".equals(high)) {
							qixiantv.setText(high);
						} else {
							if (!"".equals(low) && "".equals(high)) {
								qixiantv.setText(low);
							}
						}
					}
					ybctv.setText(octRate.get(i).getInvestmentTimelimit() + octRate.get(i).getInvestmentTimelimitDesc());
					Double d = Double
							.parseDouble(octRate.get(i).getAwardRatio());
					jianglixishu.setText((String.format("%.2f", d * 100)) + "% ");
					showlistll.addView(v);
				}
			}
		}
	}

}
