/*
 * Shows customer registration records in the registration_records_item layout: name, phone, credit
 * amount, remaining amount, last apply time and product source. getView caches the six text views
 * in a ViewHelper tag on first inflation and reuses it for recycled rows. Every field is set on
 * each bind. Amount fields get a 元 suffix and fall back to 0元 when empty or null.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ResgistrationResponseBean;

import java.util.List;

/**
 * 客户资料  进件记录 适配器
 * 
 *
 */
public class RegistrationRecordsAdapter extends BaseAdapter{
	private List<ResgistrationResponseBean> mlist;
	private LayoutInflater mInflater;//初始化加载布局
	//设置item子View组件声明
	private class ViewHelper{
		TextView realName;//姓名
		TextView phoneNum;//电话号码
		TextView allAmount; //授信金额
		TextView remainsum; //剩余额度
		TextView addTime; //最后申请时间
		TextView source;//产品来源
	}

	//构造适配器
	public RegistrationRecordsAdapter(Context context,List<ResgistrationResponseBean> mlist) {
		this.mInflater=LayoutInflater.from(context);
		this.mlist=mlist;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since size() is called on it directly.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelper helper = null;
		//保存每一个item
		if (convertView==null) {
			//取得布局
			convertView=mInflater.inflate(R.layout.registration_records_item, null);
			helper = new ViewHelper();
			//并取得item子view对象
			helper.realName = (TextView)convertView.findViewById(R.id.realname);
			helper.phoneNum = (TextView)convertView.findViewById(R.id.phonenum);
			helper.allAmount = (TextView)convertView.findViewById(R.id.allamount);
			// The remaining amount is shown in the view whose id is balance.
			helper.remainsum = (TextView)convertView.findViewById(R.id.balance);
			helper.addTime = (TextView)convertView.findViewById(R.id.registradate);
			helper.source = (TextView)convertView.findViewById(R.id.productsource);
			//将helper放到view中存好
			convertView.setTag(helper);
		}else{
			//已存在，直接取出
			helper=(ViewHelper) convertView.getTag();
		}
		//取到item里的组件进行数据填充
		//如果客户姓名为空，则显示手机号
		if("".equals(mlist.get(position).getCustName())){
		helper.realName.setText(mlist.get(position).getMobile());
		}else{
			helper.realName.setText(mlist.get(position).getCustName());
		}
		helper.phoneNum.setText(mlist.get(position).getMobile());
		// Both an empty and a null amount show 0元; otherwise the value gets 元 appended, e.g.
		// "50000" becomes 50000元. The literal-first equals keeps a null value from throwing before
		// the null check runs.
		if(!"".equals(mlist.get(position).getInsum()) && mlist.get(position).getInsum() != null){
			helper.allAmount.setText(mlist.get(position).getInsum() + "元");
		}else{
			helper.allAmount.setText("0元");
		}
		// Same rule as the credit amount above: empty or null gives 0元.
		if(!"".equals(mlist.get(position).getRemainsum()) && mlist.get(position).getRemainsum() != null){
			helper.remainsum.setText(mlist.get(position).getRemainsum() + "元");
		}else{
			helper.remainsum.setText("0元");
		}
		helper.addTime.setText(mlist.get(position).getAddtime());
		helper.source.setText(mlist.get(position).getResName());
		
		return convertView;
	}

}
