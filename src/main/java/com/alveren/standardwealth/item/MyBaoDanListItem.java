/*
 * Row view for one policy order that shows a ChaXunBean's fields and, when tapped, opens a detail,
 * payment, surrender or questionnaire screen. setData copies the bean's order id, id, source,
 * status, product type and code into fields, and the click listener set up in initView reads those
 * fields at tap time, so setData has to run before the row is tapped. Routing is decided first by
 * product source and type, then by whether the saved uid matches the bean's user, and last by the
 * status code.
 */
package com.alveren.standardwealth.item;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.HengdaWenJuanAty;
import com.alveren.standardwealth.activity.ZhengDeInfoAct;
import com.alveren.standardwealth.activity.ZhengDeWenJuanAty;
import com.alveren.standardwealth.bean.ChaXunBean;
import com.alveren.standardwealth.common.SharedPreferencesOper;

public class MyBaoDanListItem extends LinearLayout {

	private TextView name, style, txt1, txt2, txt3, txt4, txt5, txt_tjrq;
	private String orderId;
	private String id;
	private String source = "";
	private String state = "";
	private ChaXunBean chaXunBean;
	private Context context;
	private LinearLayout linear;
	private String ProductCode = "";
	private String productType = "";

	public MyBaoDanListItem(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MyBaoDanListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.mybaoxianlist_item, this);
		linear = (LinearLayout) convertView.findViewById(R.id.linear);
		name = (TextView) convertView.findViewById(R.id.name);
		style = (TextView) convertView.findViewById(R.id.style);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
		txt2 = (TextView) convertView.findViewById(R.id.txt2);
		txt3 = (TextView) convertView.findViewById(R.id.txt3);
		txt4 = (TextView) convertView.findViewById(R.id.txt4);
		txt5 = (TextView) convertView.findViewById(R.id.txt5);
		txt_tjrq = (TextView) convertView.findViewById(R.id.txt_tjrq);

		// The listener is attached to the inner linear container rather than to the row itself, so
		// only taps on that area navigate.
		linear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// zdlife with product type 3, lianlife and pflife open BaoDanInfoAct with the raw
				// status code; zdlife with any other type falls through to the ZhengDeInfoAct
				// routing below. The constant-first equals tolerates a null productType, while
				// source.equals needs a non-null source.
				if ("3".equals(productType) && source.equals("zdlife")) {
					Intent in = new Intent();
					in.setClass(getContext(), BaoDanInfoAct.class);
					in.putExtra("state", state);
					in.putExtra("orderId", orderId);
					in.putExtra("productId", id);
					in.putExtra("source", source);
					getContext().startActivity(in);
				} else if (source.equals("lianlife") || source.equals("pflife")) {
					Intent in = new Intent();
					in.setClass(getContext(), BaoDanInfoAct.class);
					in.putExtra("state", state);
					in.putExtra("orderId", orderId);
					in.putExtra("productId", id);
					in.putExtra("source", source);
					getContext().startActivity(in);
				} else {
					// An order whose user differs from the uid saved in SharedPreferences opens
					// read-only regardless of status; because this check comes first, such an
					// order in status 1 or 4 is never offered payment or surrender.
					if (!SharedPreferencesOper.getString(getContext(), "uid").equals(chaXunBean.getUserId())) {
						Intent in = new Intent();
						in.setClass(getContext(), ZhengDeInfoAct.class);
						in.putExtra("state", "查看");
						in.putExtra("orderId", orderId);
						in.putExtra("productId", id);
						getContext().startActivity(in);
					} else if (state.equals("2") | state.equals("3") | state.equals("6") | state.equals("10") | state.equals("11")) {
						Intent in = new Intent();
						in.setClass(getContext(), ZhengDeInfoAct.class);
						in.putExtra("state", "查看");
						in.putExtra("orderId", orderId);
						in.putExtra("productId", id);
						getContext().startActivity(in);
					} else if (state.equals("1") | state.equals("5")) {
						Intent in = new Intent();
						in.setClass(getContext(), ZhengDeInfoAct.class);
						in.putExtra("state", "支付");
						in.putExtra("source", source);
						in.putExtra("orderId", orderId);
						in.putExtra("productId", id);
						getContext().startActivity(in);
					} else if (state.equals("4")) {
						/**
						 * 退保
						 * 
						 * 问卷调查进行过回访时，直接进入退保页面;
						 * 
						 * 没进行过回访，弹出对话框，提示
						 * 您的保单未进行回访操作，请问是否立刻回访？
						 * 是则进入问卷回访页面，进行问卷回访；
						 * 否则直接进入退保页面。
						 */
						// 判断问卷调查是否进行过回访 1：是
						if (chaXunBean.getIsVisit().equals("1")) {
							Intent in = new Intent();
							in.setClass(getContext(), ZhengDeInfoAct.class);
							in.putExtra("state", "退保");
							in.putExtra("orderId", orderId);
							in.putExtra("productId", id);
							in.putExtra("ProductCode", ProductCode);
							getContext().startActivity(in);
						} else {
							// Without a recorded visit the user picks between the questionnaire
							// and going straight to surrender; both buttons pass the same order
							// id, product id and product code.
							Dialog dialog = new AlertDialog.Builder(getContext()).setTitle("提示")
									.setMessage("您的保单未进行回访操作，请问是否立刻回访？").setPositiveButton("回访", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent in = new Intent();
											// evergrandelife orders use HengdaWenJuanAty and every
											// other source uses ZhengDeWenJuanAty; the
											// questionnaire additionally receives the product
											// name, policy number and holder name from the bean.
											if ("evergrandelife".equals(source)) {
												in.setClass(getContext(), HengdaWenJuanAty.class);
											} else {
												in.setClass(getContext(), ZhengDeWenJuanAty.class);
											}
											in.putExtra("state", "退保");
											in.putExtra("orderId", orderId);
											in.putExtra("productId", id);
											in.putExtra("ProductCode", ProductCode);
											in.putExtra("source", source);
											in.putExtra("ProductName", chaXunBean.getProductName());
											in.putExtra("PolicyNo", chaXunBean.getPolicyNo());
											in.putExtra("holderName", chaXunBean.getHolderName());
											getContext().startActivity(in);
										}
									}).setNegativeButton("暂不", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent in = new Intent();
											in.setClass(getContext(), ZhengDeInfoAct.class);
											in.putExtra("state", "退保");
											in.putExtra("orderId", orderId);
											in.putExtra("productId", id);
											in.putExtra("ProductCode", ProductCode);
											getContext().startActivity(in);
										}
									}).create();
							dialog.show();

						}
					} else if (state.equals("13") && "evergrandelife".equals(source)) {
						Intent in = new Intent();
						in.setClass(getContext(), BaoDanInfoAct.class);
						in.putExtra("state", state);
						in.putExtra("orderId", orderId);
						in.putExtra("productId", id);
						in.putExtra("source", source);
						in.putExtra("userId", chaXunBean.getUserId());
						in.putExtra("userName", chaXunBean.getHolderName());
						getContext().startActivity(in);

					}

				}

			}
		});
	}

	/**
	 * Keeps the bean so the click handler can later read its user id, visit flag and holder
	 * details, and caches the routing keys in fields.
	 */
	public void setData(ChaXunBean chaXunBean) {
		this.chaXunBean = chaXunBean;
		orderId = chaXunBean.getOrderId();
		id = chaXunBean.getId();
		source = chaXunBean.getProductSource();
		state = chaXunBean.getStatus();
		productType = chaXunBean.getProductType();
		ProductCode = chaXunBean.getProductCode();

		name.setText(chaXunBean.getProductName());
		style.setText(getSource(chaXunBean.getProductSource()));
		txt1.setText(chaXunBean.getOrderId());
		txt2.setText(chaXunBean.getPolicyNo());
		txt3.setText(chaXunBean.getEffectDate());
		txt4.setText(chaXunBean.getHolderName());
		txt5.setText(getState(chaXunBean.getStatus()));
		txt_tjrq.setText(chaXunBean.getSubmitTime());

	}

	/**
	 * Maps only prilife, lianlife and zdlife to display names; any other source, including pflife
	 * and evergrandelife, gets an empty label. The argument must be non-null because equals is
	 * called on it.
	 */
	private String getSource(String name) {
		return name.equals("prilife") ? "珠江人寿" : name.equals("lianlife") ? "利安人寿" : name.equals("zdlife") ? "君康人寿" : "";
	}

	/**
	 * Chained conditional mapping status codes 1 through 14 to display labels and anything else to
	 * an empty string; like getSource, it calls equals on the argument, so a null status throws
	 * NullPointerException.
	 */
	private String getState(String status) {
		return status.equals("1") ? "核保通过" : status.equals("2") ? "核保失败" : status.equals("3") ? "支付处理中" : status.equals("4") ? "承保成功"
				: status.equals("5") ? "承保失败" : status.equals("6") ? "退保成功" : status.equals("7") ? "退保失败" : status.equals("8") ? "发送成功"
						: status.equals("9") ? "发送失败" : status.equals("10") ? "交易处理中" : status.equals("11") ? "退保处理中" : status.equals("12") ? "退保请求失败"
								: status.equals("13") ? "支付成功" : status.equals("14") ? "支付失败" : "";
	}
}
