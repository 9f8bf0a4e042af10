package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alveren.standardwealth.bean.NewCustomerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友升级：每行一个可勾选的好友，勾选的好友编号记在checkedlist里
 */
public class CustomerAuthAdapter extends BaseAdapter {
	private Context context;
	private List<NewCustomerBean> lists;
	private showNum num;
	// 勾选的好友编号(手机号)
	public ArrayList<String> checkedlist = new ArrayList<String>();

	/** 勾选人数变化时回调 */
	public interface showNum {
		void show(int num);
	}

	public CustomerAuthAdapter(Context context, List<NewCustomerBean> lists) {
		this.context = context;
		this.lists = lists;
	}

	public void setNum(showNum num) {
		this.num = num;
	}

	public ArrayList<String> getCheckedlist() {
		return checkedlist;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox box = convertView == null ? new CheckBox(context) : (CheckBox) convertView;
		NewCustomerBean bean = lists.get(position);
		final String custId = bean.getMobile();
		box.setOnCheckedChangeListener(null);
		box.setText(TextUtils.isEmpty(bean.getCustName()) ? custId : bean.getCustName());
		box.setChecked(checkedlist.contains(custId));
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkedlist.add(custId);
				} else {
					checkedlist.remove(custId);
				}
				num.show(checkedlist.size());
			}
		});
		return box;
	}
}
