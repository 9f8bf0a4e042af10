/*
 * Shows a list of AccountBean entries as rows with user name, mobile number and source name, plus
 * a marker image shown only for three specific resource codes. Row views are inflated only when no
 * recycled view is passed in, and their child views are cached in a ViewHolder kept in the view's
 * tag. Each bind sets every text and the image visibility again, so reused rows carry nothing
 * over.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AccountBean;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<AccountBean> lists;

	public AccountAdapter(Context context, List<AccountBean> lists) {
		// Fetching the inflater from the system service gives the same object as
		// LayoutInflater.from.
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists = lists;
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
	public View getView(final int position, View view, final ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.account_item, null);
			holder = new ViewHolder();
			holder.account_username = (TextView) view
					.findViewById(R.id.account_username);
			holder.account_phone = (TextView) view
					.findViewById(R.id.account_userphone);
			holder.account_from = (TextView) view
					.findViewById(R.id.account_from);
			holder.imageView = (ImageView) view.findViewById(R.id.account_ins);
			view.setTag(holder);
		} else {
			// A reused row brings back the holder made at inflation, skipping the lookups.
			holder = (ViewHolder) view.getTag();
		}

		holder.account_username.setText(lists.get(position).getExtUserName()); // 设置用户名
		holder.account_phone.setText(lists.get(position).getMobile());
		holder.account_from.setText(lists.get(position).getResName());

		// Calling equals on the literals means a null resCode simply falls to the GONE branch
		// instead of throwing; for example "hczq" gives VISIBLE, while null or any unlisted code
		// gives GONE.
		String resCode = lists.get(position).getResCode();
		if ("91wutong".equals(resCode) || "hexin99".equals(resCode)
				|| "hczq".equals(resCode)) {
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			// Both branches set visibility, so a recycled row that showed the marker for an
			// earlier item is hidden again.
			holder.imageView.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Cached child views of one row, created once per inflated row view.
	 */
	class ViewHolder {
		TextView account_username; // 用户名
		TextView account_phone; // 电话号星
		TextView account_from; // 来源渠道
		ImageView imageView; // 同步标记
	}

}
