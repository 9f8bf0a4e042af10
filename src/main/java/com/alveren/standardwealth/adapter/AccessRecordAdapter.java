/*
 * Binds a list of AccessResponseBean records to list rows, each showing a true name, an add time,
 * a user name and content text. getView inflates accessrecord_item only when no recycled row is
 * offered, and caches the four TextViews in a ViewHelper stored as the row's tag, so a reused row
 * only has its text replaced.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AccessResponseBean;

import java.util.List;

public class AccessRecordAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Stored as passed, not copied, so changes to the caller's list show on the next redraw; a
	 * null list makes getCount throw.
	 */
	private List<AccessResponseBean> mlist;

	public AccessRecordAdapter(Context context, List<AccessResponseBean> mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return this.mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHelper viewHelper;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.accessrecord_item, null);
			viewHelper = new ViewHelper();
			viewHelper.visittime = (TextView) convertView.findViewById(R.id.visittime);
			viewHelper.content = (TextView) convertView.findViewById(R.id.content);
			viewHelper.username = (TextView) convertView.findViewById(R.id.cuastname);
			viewHelper.account = (TextView) convertView.findViewById(R.id.account);
			convertView.setTag(viewHelper);
		} else {
			// A recycled row already carries the ViewHelper set when it was first inflated, so
			// findViewById runs once per row view, not once per bind.
			viewHelper = (ViewHelper) convertView.getTag();
		}

		// All four fields are set on every call so a reused row never keeps the previous item's
		// text; the username view gets getTrueName while the account view gets getUserName.
		viewHelper.username.setText(this.mlist.get(position).getTrueName());
		viewHelper.visittime.setText(this.mlist.get(position).getAddTime());
		viewHelper.account.setText(mlist.get(position).getUserName());
		viewHelper.content.setText(mlist.get(position).getContent());

		return convertView;
	}

	private class ViewHelper {

		TextView terminaltype;// 终端类型
		TextView account;// 客户账户
		TextView content;// 访问内容
		TextView visittime;// 访问时间
		TextView username;// 客户名
	}
}
