package com.alveren.standardwealth.adapter;

import android.content.Context;

import com.alveren.standardwealth.bean.ChaXunBean;

import java.util.List;

/**
 * 交易流水列表适配器：行与保单列表相同(MyBaoDanListItem)
 */
public class LiuShuiAdapter extends MyBaoDaoListAdapter {

	public LiuShuiAdapter(Context context, List<ChaXunBean> lists) {
		super(context, lists);
	}
}
