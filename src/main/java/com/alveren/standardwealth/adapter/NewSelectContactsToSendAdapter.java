package com.alveren.standardwealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ContactBean;
import com.alveren.standardwealth.common.QuickAlphabeticBar;
import com.alveren.standardwealth.common.SendMessage;

import java.util.HashMap;
import java.util.List;

/**
 * 手机通讯录列表：已注册的联系人显示"已注册"，其余可点"邀请"发短信
 */
public class NewSelectContactsToSendAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ContactBean> list;
	private Show show;

	/** 点邀请时告诉页面选中的是第几条 */
	public interface Show {
		void showIndex(int index);
	}

	public NewSelectContactsToSendAdapter(Context context, List<ContactBean> list, QuickAlphabeticBar alpha) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		// 每个字母第一次出现的位置，给字母索引条跳转用
		HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>();
		for (int i = 0; i < list.size(); i++) {
			String letter = getAlpha(list.get(i).getSortKey());
			if (!alphaIndexer.containsKey(letter)) {
				alphaIndexer.put(letter, i);
			}
		}
		alpha.setAlphaIndexer(alphaIndexer);
	}

	public void setShow(Show show) {
		this.show = show;
	}

	// 排序字段的首字母，不是字母时归到#
	private String getAlpha(String sortKey) {
		if (TextUtils.isEmpty(sortKey)) {
			return "#";
		}
		char c = Character.toUpperCase(sortKey.trim().charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_contacts_item, null);
		}
		final ContactBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.contacts_name)).setText(bean.getUsername());
		((TextView) convertView.findViewById(R.id.contacts_number)).setText(bean.getMobile());
		TextView invite = (TextView) convertView.findViewById(R.id.contacts_invite);
		if (bean.isActivatied()) {
			invite.setText("已注册");
			invite.setOnClickListener(null);
			invite.setClickable(false);
		} else {
			invite.setText("邀请");
			invite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					show.showIndex(position);
					SendMessage.showTipDialog((Activity) context, bean.getMobile());
				}
			});
		}
		return convertView;
	}
}
