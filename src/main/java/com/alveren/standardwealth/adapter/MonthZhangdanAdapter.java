/*
 * Shows monthly statement entries as a timeline of month_zhangdan_item rows, caching the row views
 * in a static ViewHolder. Each bind splits the entry's date on "-": the first part is the year
 * label shown only on the first row, the second part picks the month background. img1 is hidden on
 * the first row and img2 on the last. The three amount lines fall back to 0.00 when empty, and the
 * commission line is shown only for user types "1" and "2".
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MonthZhangdanBean;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import java.util.List;

public class MonthZhangdanAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MonthZhangdanBean> lists;
	private String userType;
	private Context context;

	static class ViewHolder {
		TextView yeartv;
		TextView txt;
		TextView name;
		TextView type;
		TextView time2;
		ImageView img1;
		ImageView img2;
	}

	public MonthZhangdanAdapter(Context context, List<MonthZhangdanBean> lists) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists = lists;
		this.context = context;
		// The user type is read from SharedPreferences once, so changes after construction do not
		// affect this adapter's rows.
		userType = SharedPreferencesOper.getString(context, "userType");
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.month_zhangdan_item, null);
			holder = new ViewHolder();
			holder.yeartv = (TextView) convertView.findViewById(R.id.yeartv);
			holder.txt = (TextView) convertView.findViewById(R.id.txt);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.time2 = (TextView) convertView.findViewById(R.id.time2);
			holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
			holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are hidden here but never made visible again; this stays consistent because
		// userType is fixed for the adapter's lifetime.
		if (!("1".equals(userType) || "2"
				.equals(userType))) {
			holder.time2.setVisibility(View.GONE);
		}

		String[] date = null;
		// A null date leaves date null, which skips the year label and yields an empty month
		// below.
		if (lists.get(position).getDate() != null) {
			date = lists.get(position).getDate().split("-");
		}

		// 年份
		if (position == 0 && date != null) {
			holder.yeartv.setText(date[0]);
			holder.yeartv.setVisibility(View.VISIBLE);
			holder.img1.setVisibility(View.INVISIBLE);
		} else {
			holder.yeartv.setVisibility(View.GONE);
			holder.img1.setVisibility(View.VISIBLE);
		}

		// With a single entry, position 0 is also the last row, so the year label shows and img2
		// is hidden.
		if (position == lists.size() - 1) {
			holder.img2.setVisibility(View.INVISIBLE);
		} else {
			holder.img2.setVisibility(View.VISIBLE);
		}

		// 修改月份的背景
		String month = (date != null && date.length > 1) ? date[1] : "";
		// Only the strings "01" to "12" match; for example "03" selects list3m. Any other value,
		// such as "3" or "", sets no background, so a recycled row keeps its previous one.
		if (month.equals("01")) {
			holder.txt.setBackgroundResource(R.drawable.list1m);
		} else if (month.equals("02")) {
			holder.txt.setBackgroundResource(R.drawable.list2m);
		} else if (month.equals("03")) {
			holder.txt.setBackgroundResource(R.drawable.list3m);
		} else if (month.equals("04")) {
			holder.txt.setBackgroundResource(R.drawable.list4m);
		} else if (month.equals("05")) {
			holder.txt.setBackgroundResource(R.drawable.list5m);
		} else if (month.equals("06")) {
			holder.txt.setBackgroundResource(R.drawable.list6m);
		} else if (month.equals("07")) {
			holder.txt.setBackgroundResource(R.drawable.list7m);
		} else if (month.equals("08")) {
			holder.txt.setBackgroundResource(R.drawable.list8m);
		} else if (month.equals("09")) {
			holder.txt.setBackgroundResource(R.drawable.list9m);
		} else if (month.equals("10")) {
			holder.txt.setBackgroundResource(R.drawable.list10m);
		} else if (month.equals("11")) {
			holder.txt.setBackgroundResource(R.drawable.list11m);
		} else if (month.equals("12")) {
			holder.txt.setBackgroundResource(R.drawable.list12m);
		}

		// TextUtils.isEmpty treats null and "" alike, so either shows 0.00 instead of the raw
		// value.
		if (TextUtils.isEmpty(lists.get(position)
				.getEstimated_earnings_amount())) {
			holder.name.setText("预期本息(元)：0.00");
		} else {
			holder.name.setText("预期本息(元)："
					+ lists.get(position).getEstimated_earnings_amount());
		}

		if (TextUtils.isEmpty(lists.get(position).getTrade_amount())) {
			holder.type.setText("新增投资(元)：0.00");
		} else {
			holder.type.setText("新增投资(元)："
					+ lists.get(position).getTrade_amount());
		}

		if (TextUtils.isEmpty(lists.get(position).getGrant_money())) {
			holder.time2.setText("实发佣金(元)：0.00");
		} else {
			holder.time2.setText("实发佣金(元)："
					+ lists.get(position).getGrant_money());
		}

		return convertView;
	}

}
