/*
 * Binds financing project entries to rows of financingmanage_item, inflating each row once and
 * keeping its seven TextViews in a ViewHelper stored as the view's tag. Each bind copies the
 * project name, amount, term, user name, status text and input time, and derives the operation
 * label from the project state. Empty or null amounts and input times are replaced so a recycled
 * row never keeps another project's value.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.FinanicBean;

import java.util.List;

public class FinancingManageAdapter extends BaseAdapter {
	private List<FinanicBean> mlist;
	private LayoutInflater mInflater;

	public FinancingManageAdapter(Context context, List<FinanicBean> mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row gets a new ViewHelper attached by setTag; a recycled row reads back the one
		// it was given when first inflated.
		ViewHelper helper = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.financingmanage_item,
					null);
			helper = new ViewHelper();
			helper.mProductName = (TextView) convertView
					.findViewById(R.id.loanname);
			helper.mMoney = (TextView) convertView.findViewById(R.id.money);
			helper.mDate = (TextView) convertView.findViewById(R.id.date);
			helper.mUserName = (TextView) convertView
					.findViewById(R.id.username);
			helper.mApplicationStatus = (TextView) convertView
					.findViewById(R.id.zhuangtai);
			helper.mOperate = (TextView) convertView.findViewById(R.id.caozuo);
			helper.mShenqingDate = (TextView) convertView
					.findViewById(R.id.shenqingdate);
			convertView.setTag(helper);

		} else {
			helper = (ViewHelper) convertView.getTag();
		}
		helper.mProductName.setText(mlist.get(position).getProjectName());
		String money=mlist.get(position).getCreditAmount();
		// "".equals(null) is false, so a null amount passes the first test and is caught by the
		// null check: both null and "" show "0".
		if(!"".equals(money)&&money!=null){
			helper.mMoney.setText(money);
		}else {
			helper.mMoney.setText("0");
		}
		
		helper.mDate.setText(mlist.get(position).getCreditTimelimit() );
		helper.mUserName.setText(mlist.get(position).getRealName());
		helper.mApplicationStatus.setText(mlist.get(position).getProjectStateDesc());
		// Only state "1" shows the under-review label; any other state, including null, shows the
		// not-operable label.
		if(!"1".equals(mlist.get(position).getProjectState() )){
			helper.mOperate.setText("不可操作");
		}else {
			helper.mOperate.setText("审核中");
		}
		
		String sq=mlist.get(position).getInputTime();
		// Null or empty input time clears the field, which matters because a recycled row still
		// holds the previous project's date.
		if(!"".equals(sq)&&sq!=null){
			helper.mShenqingDate.setText(sq);
		}else {
			helper.mShenqingDate.setText("");
		}
		return convertView;
	}

	/**
	 * Per-row view cache; the lookups are done once per inflated view instead of on every bind.
	 */
	private class ViewHelper {
		TextView mProductName;
		TextView mMoney;// 金额
		TextView mDate;// 期限

		TextView mApplicationStatus;// 申请状态
		TextView mOperate;// 操作
		TextView mShenqingDate;
		TextView mUserName;
	}

}
