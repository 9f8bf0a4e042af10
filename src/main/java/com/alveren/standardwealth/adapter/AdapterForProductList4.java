/*
 * Feeds a ListView of products from a list of string-keyed maps, using three row kinds picked by
 * getItemViewType. Row 0 is always the head card; later rows whose "imagPrductType" is "I5" use
 * the insurance layout, and the rest use the generic layout. getView asks getItemViewType first
 * and stores the answer in currentType. It then inflates or recycles the matching layout and
 * holder, and fills the views from the row map by fixed keys. The head card's texts, labels and
 * visibility change with the product code, "insu_type" and "product_receipts_type", and its button
 * sends a broadcast.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;

import java.util.List;
import java.util.Map;

public class AdapterForProductList4 extends BaseAdapter {
	
	 private Context context;
	 /**
	  * Kept by reference. getCount, getItem and getItemId treat null as empty, while
	  * getItemViewType and getView read entries directly, so they only run when getCount is above
	  * zero.
	  */
	 private List<Map<String, Object>> list=null;
	 private int layoutId ;
	 private String[] itemName;
	 private int[] itemId;
	 private LayoutInflater layoutInflater = null;
	 private boolean isLv=true;
	 private int selected;
	 private String calssbool="";
	 private   AdapterListener    mAdapterListener;
	 
	 /**
	  * The three constructors differ only in the extra value they store: none, a listener, or the
	  * calssbool string. All of them take the same list and build the inflater from the context.
	  */
	 public AdapterForProductList4(Context context, List<Map<String, Object>> list, int layoutId, String[] itemName, int[] itemId){
		 this.context =context;
		 this.list =list;
		 this.layoutId =layoutId;
		 this.itemName =itemName;
		 this.itemId=itemId;
		 this.layoutInflater = LayoutInflater.from(context);
	 }
	 
	 public AdapterForProductList4(Context context, List<Map<String, Object>> list, int layoutId, String[] itemName, int[] itemId, AdapterListener adapterListener){
		 this.context =context;
		 this.list =list;
		 this.layoutId =layoutId;
		 this.itemName =itemName;
		 this.itemId=itemId;
		 this.layoutInflater = LayoutInflater.from(context);
		 this.mAdapterListener = adapterListener;
	 }

	public AdapterForProductList4(Context context,
			List<Map<String, Object>> list, int layoutId, String[] itemName,
			int[] itemId, String bool) {
		
		this.context =context;
		this.list =list;
		this.layoutId =layoutId;
		this.itemName =itemName;
		this.itemId=itemId;
		this.layoutInflater = LayoutInflater.from(context);
		this.calssbool=bool;

	}
	
	@Override
	public int getCount() {
		// With a null list the count is 0, so the ListView asks for no rows and getView is not
		// reached.
		return list==null? 0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list==null? null: list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id; with a null list every id is 0.
		return list == null ? 0 : position;
	}
	/**
	 * The type values must lie in 0..getViewTypeCount()-1, because ListView uses them to index its
	 * recycle bins; HEAD is 2, the top of that range.
	 */
	private final int BX=0;//保险
	private final int OTHER=1;//其它
	private final int HEAD=2;//头部信息(名称,可用份额.)
	
	
	@Override
	public int getItemViewType(int position) {
		// Example: position 0 gives HEAD even if its map says "I5". Position 3 with "I5" gives BX
		// (0), and position 3 with "I0" or with no code gives OTHER (1).
		int type=OTHER;
		if(position==0)
		{type=HEAD;}else{
			String imagPrductType = (String) list.get(position).get("imagPrductType");
			if("I5".equals(imagPrductType))
				 type=BX;	
		}
		return type;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the number of distinct values getItemViewType returns (BX, OTHER, HEAD); a
		// smaller count would break ListView's per-type recycling.
		return 3;
	}

	    /**
	     * Overwritten at the start of each getView call, so it only carries the type for the call
	     * in progress.
	     */
	    private int currentType=0;	  
	    //保险
	  	class BxViewHolder{
		    					TextView bx_name;
								TextView  tabTv,tab_launcher_item;
								TextView bx_textP_timelimit;
								TextView bx_people;
								ImageView state;
								TextView bx_liantextP_seflcollectscale;
								TextView bx_style;
								ImageView bx_imagPrductType;
						
	  	}
	 
	    /**
	     * Cached views of the head card at row 0; which of them show and what their labels read
	     * depends on the product code and is reset on each bind.
	     */
	    class Head_NoLoginViewHolder{
	    	 TextView name;//头部:产品名称
	    	 TextView product_other;//其他
	    	 TextView qixian;//X%未投资者/X元起
	    	 TextView account;//账户
	    	 TextView fast_position;//安全又便捷
	    	 TextView tese_linear1;//投资期限:example:普通
	    	 TextView tese_linear2;//投资金额:example:100W元起:
	    	 TextView test_01;//产品建元进度:1%
	    	    TextView title;
	    	   TextView txt10;
	    	    TextView text_11;
	    	 Button product_datailjiabun;
	    	 LinearLayout ll1,ll2,ll3;
	    	 View line;
	    }
	    
	    /**
	     * Cached views for a generic product row: the name, two label/value pairs, the
	     * collect-scale text and the type icon.
	     */
	    class OtherViewHolder{
	    		TextView textP_Name;
				TextView textP_rev;
				TextView textP_timelimit;
				TextView textP_appoint_amount;
				TextView textP_seflcollectscale;
				ImageView imagPrductType,state;
				TextView text4,text5,tabTv;
	    }
	    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 // The type must be known before choosing a layout. ListView only hands back a convertView
		 // inflated for the same type, which is what makes the holder casts below valid.
		 currentType = getItemViewType(position);
		
		if(currentType==BX)
		{
			final BxViewHolder holder;
			if(convertView==null){
				holder = new BxViewHolder();
				// Inflated with a null parent, so the layout params declared on the XML root are
				// not applied to the row.
				convertView= layoutInflater.inflate(R.layout.nologin_baoxian_item,null);
				holder.bx_name=(TextView)convertView.findViewById(R.id.bx_textP_Name);
				holder.tabTv=(TextView)convertView.findViewById(R.id.tabTv);
				holder.tab_launcher_item=(TextView)convertView.findViewById(R.id.tab_launcher_item);
				
				// This holder field is bound to the textP_appoint_amount view; it shows either the
				// historical return or the starting amount, depending on the branch below.
				holder.bx_textP_timelimit=(TextView)convertView.findViewById(R.id.textP_appoint_amount);
				holder.bx_people=(TextView)convertView.findViewById(R.id.bx_people);
				convertView.setTag(holder);
			}else
				holder = (BxViewHolder)convertView.getTag();
			
			holder.bx_name.setText(list.get(position).get("textP_Name")
					.toString());//名称
			
			String imagType =(String)list.get(position).get("imagPrductType");
			
			// toString() needs a non-null "insu_type" value in every insurance row map; a missing
			// key throws a NullPointerException.
			String insu_type= list.get(position).get("insu_type").toString();

				// For "I5" with insu_type "12", "%" is appended to historicallyReturned, e.g.
				// "5.2" shows "5.2%". bx_people gets the amount of the first safeguard entry. With
				// a null or empty list it is cleared.
				if("I5".equals(imagType)&&"12".equals(insu_type)){
					holder.tabTv.setText("历史年化收益率");
					holder.bx_textP_timelimit.setText(list.get(position).get("historicallyReturned").toString()+"%");
					holder.tab_launcher_item.setText("说明");
					// Unchecked cast: the map entry must hold a List of Safeguard_contentBean.
					List<Safeguard_contentBean> safeguard_contentBeans = (List<Safeguard_contentBean>) list.get(position).get("safeguard_content"	);
					holder.bx_people.setText("");
					if(null!=safeguard_contentBeans && safeguard_contentBeans.size()>0){
						// Both size branches read element 0, so a list of three entries shows the
						// same amount as a list of one.
						if(safeguard_contentBeans.size()==1){
							Safeguard_contentBean safeguard_contentBean = safeguard_contentBeans.get(0);
							holder.bx_people.setText(safeguard_contentBean.getAmount());
						}else if(safeguard_contentBeans.size()>=2){
							Safeguard_contentBean safeguard_contentBean = safeguard_contentBeans.get(0);
							holder.bx_people.setText(safeguard_contentBean.getAmount());
						}
					}
					
					
				}else{
					// All four views are set in both branches, because a recycled view may come
					// from an insurance row of the other kind and would otherwise keep its labels.
					holder.tabTv.setText("起投金额");
					holder.bx_textP_timelimit.setText(list.get(position).get("textP_appoint_amount").toString());
					holder.bx_people.setText(list.get(position)
							.get("bx_shiyongrenqun").toString());
					holder.tab_launcher_item.setText("投保年龄");

				}
	
		}else if(HEAD == currentType){
			Head_NoLoginViewHolder head_NoLoginViewHolder;
			if(convertView==null ){
				head_NoLoginViewHolder = new Head_NoLoginViewHolder();
				convertView = layoutInflater.inflate(R.layout.head_nologin_layout, null);
				head_NoLoginViewHolder.name=(TextView)convertView.findViewById(R.id.name);  
				head_NoLoginViewHolder.title=(TextView)convertView.findViewById(R.id.title); //title:范例:预期年化收益率X%
				head_NoLoginViewHolder.line=(View)convertView.findViewById(R.id.line);
				head_NoLoginViewHolder.product_other=(TextView)convertView.findViewById(R.id.product_other);  
				head_NoLoginViewHolder.qixian=(TextView)convertView.findViewById(R.id.qixian); 
				head_NoLoginViewHolder.txt10=(TextView)convertView.findViewById(R.id.txt10);
				head_NoLoginViewHolder.text_11=(TextView)convertView.findViewById(R.id.text_11);
				head_NoLoginViewHolder.account=(TextView)convertView.findViewById(R.id.account); 
				head_NoLoginViewHolder.fast_position=(TextView)convertView.findViewById(R.id.fast_position); 
				head_NoLoginViewHolder.tese_linear1=(TextView)convertView.findViewById(R.id.tese_linear1); 
				head_NoLoginViewHolder.tese_linear2=(TextView)convertView.findViewById(R.id.tese_linear2);  
				head_NoLoginViewHolder.test_01=(TextView)convertView.findViewById(R.id.test_01); 
				head_NoLoginViewHolder.ll1=(LinearLayout)convertView.findViewById(R.id.ll1);
				head_NoLoginViewHolder.ll2=(LinearLayout)convertView.findViewById(R.id.ll2);
				head_NoLoginViewHolder.ll3=(LinearLayout)convertView.findViewById(R.id.ll3);
				head_NoLoginViewHolder.product_datailjiabun=(Button)convertView.findViewById(R.id.product_datailjiabun);
				convertView.setTag(head_NoLoginViewHolder); 
			}
		  else{
			  head_NoLoginViewHolder = (Head_NoLoginViewHolder) convertView.getTag();	  
		  
			  }
			head_NoLoginViewHolder.name.setText(list.get(position).get("textP_Name")
					.toString());//名称
		
			
			//product_receipts_type: 3用浮动收益填充; 2固定+浮动; 其它用textP_rev填充
			head_NoLoginViewHolder.qixian.setVisibility(View.VISIBLE);//期限
			// These views are made visible again on every bind because the branches below hide
			// some of them. Without the reset, a view hidden for one product would stay hidden for
			// the next product bound to this row.
			head_NoLoginViewHolder.account.setVisibility(View.VISIBLE);//账户
			head_NoLoginViewHolder.fast_position.setVisibility(View.VISIBLE);//固收理财:安全又方便
			head_NoLoginViewHolder.tese_linear2.setVisibility(View.VISIBLE);//投资额度:100W
			head_NoLoginViewHolder.ll2.setVisibility(View.VISIBLE);
			head_NoLoginViewHolder.line.setVisibility(View.VISIBLE);
			// Default label, replaced by the insurance and "I4" branches.
			head_NoLoginViewHolder.txt10.setText("投资期限");
			// Read before branching, so each row map needs non-null "textP_rev" and
			// "product_receipts_type" values, even insurance and "I4" rows that never show them.
			String textP_rev =  list.get(position).get("textP_rev").toString();
			String product_receipts_type = list.get(position).get("product_receipts_type").toString();

			
				// Only "I5" rows whose insu_type is not "12" take the insurance layout. An "I5"
				// row with insu_type "12" falls through to the expected-yield branch at the end.
				if("I5".equals(list.get(position).get("imagPrductType").toString())&&!"12".equals(list.get(position).get("insu_type").toString())){//保险类:
					head_NoLoginViewHolder.txt10.setText("投保年龄");
					head_NoLoginViewHolder.title.setText("投保金额");
					head_NoLoginViewHolder.product_other.setText(list.get(position)
							.get("textP_appoint_amount").toString());
					head_NoLoginViewHolder.qixian.setText("起");
					head_NoLoginViewHolder.tese_linear1.setText(list
							.get(position).get("bx_shiyongrenqun").toString());
					// INVISIBLE keeps the account, hint and second feature value in place but
					// blank, while GONE removes ll2 and the divider from the layout.
					head_NoLoginViewHolder.account.setVisibility(View.INVISIBLE);
					head_NoLoginViewHolder.fast_position.setVisibility(View.INVISIBLE);
					head_NoLoginViewHolder.ll2.setVisibility(View.GONE);
					head_NoLoginViewHolder.line.setVisibility(View.GONE);
					head_NoLoginViewHolder.tese_linear2.setVisibility(View.INVISIBLE);
					head_NoLoginViewHolder.test_01.setText(list.get(position).get("textP_seflcollectscale").toString());
				}else if("I4".equals(list.get(position).get("imagPrductType").toString())){
					head_NoLoginViewHolder.title.setText("起售金额");
					head_NoLoginViewHolder.product_other.setText(list.get(position)
				             		.get("textP_appoint_amount").toString());
					head_NoLoginViewHolder.qixian.setText("/起");
					head_NoLoginViewHolder.tese_linear1.setText(list.get(position).get("saleorg").toString());
					head_NoLoginViewHolder.txt10.setText("发行机构");
					head_NoLoginViewHolder.text_11.setText("产品类型");
					head_NoLoginViewHolder.tese_linear2.setText(list.get(position).get("product_sale_type").toString());
					head_NoLoginViewHolder.test_01.setText(list.get(position).get("textP_seflcollectscale").toString());
					head_NoLoginViewHolder.product_datailjiabun.setText("立即预约");
					head_NoLoginViewHolder.account.setVisibility(View.INVISIBLE);
					head_NoLoginViewHolder.fast_position.setVisibility(View.INVISIBLE);
					
				}else{
				    	 // Default for yield products: a '%' suffix after the number. The
				    	 // receipts-type checks below may hide the suffix or replace the number.
				    	 head_NoLoginViewHolder.qixian.setText("%");
						 head_NoLoginViewHolder.title.setText("预期年化收益率");
						  head_NoLoginViewHolder.tese_linear1.setText(list
						     		.get(position).get("textP_timelimit").toString());//期限填充
						  head_NoLoginViewHolder.tese_linear2.setText(list.get(position).get("textP_appoint_amount").toString());
						  head_NoLoginViewHolder.test_01.setText(list.get(position).get("textP_seflcollectscale").toString());
						  // Type "3" shows only the 浮动收益 text and no number, so the '%' suffix,
						  // the account and the hint are hidden.
						  if("3".equals(product_receipts_type)){
								 head_NoLoginViewHolder.product_other.setText("浮动收益");
								 head_NoLoginViewHolder.qixian.setVisibility(View.INVISIBLE);
								 head_NoLoginViewHolder.account.setVisibility(View.INVISIBLE);//账户
								 head_NoLoginViewHolder.fast_position.setVisibility(View.INVISIBLE);//固收理财:安全又方便
							 }else
						  if("2".equals(product_receipts_type)){//固定+浮动
							    	
								     // If textP_rev holds the literal 固定+浮动, the number becomes
								     // 固定收益 and the suffix is hidden. Otherwise the text before
								     // the first '%' is kept, e.g. "7.5%+浮动" shows "7.5" followed
								     // by the '%' view.
								     if(textP_rev.contains("固定+浮动")){
										 head_NoLoginViewHolder.product_other.setText("固定收益");
										 head_NoLoginViewHolder.qixian.setVisibility(View.INVISIBLE);
									 }
									 else if (textP_rev.contains("%")){
										 String tr = textP_rev.substring(0, textP_rev.indexOf("%"));
										 head_NoLoginViewHolder.product_other.setText(tr);
									 }
									 } else{
								  // Any other type drops the last character of textP_rev, e.g.
								  // "8.2%" gives "8.2" before the '%' view. An empty textP_rev
								  // makes substring throw StringIndexOutOfBoundsException.
								  head_NoLoginViewHolder.product_other.setText(textP_rev.substring(0, textP_rev.length()-1));
								  head_NoLoginViewHolder.qixian.setText("%");
						    	  head_NoLoginViewHolder.account.setVisibility(View.INVISIBLE);//账户
						    	  head_NoLoginViewHolder.fast_position.setVisibility(View.INVISIBLE);//固收理财:安全又方便
						    }
			}
			// Set on every bind, replacing the previous listener. A click broadcasts the action
			// "FirstFragment.ToDetail" with extra index 0, and what follows is up to whichever
			// receiver is registered for that action.
			head_NoLoginViewHolder.product_datailjiabun.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
	 Intent intent = new Intent("FirstFragment.ToDetail");
	    intent.putExtra("index", 0);
	context.sendBroadcast(intent);
}
});
		}
		else {
			OtherViewHolder holder;
			if(convertView==null ){
				holder = new OtherViewHolder();
				convertView = layoutInflater.inflate(R.layout.nologin_other_item, null);
				holder.textP_rev=(TextView)convertView.findViewById(R.id.textP_rev);  
				holder.textP_timelimit=(TextView)convertView.findViewById(R.id.textP_timelimit); 
				holder.text4 = (TextView) convertView.findViewById(R.id.text4);
				holder.text5 = (TextView) convertView.findViewById(R.id.text5);
				holder.textP_seflcollectscale=(TextView)convertView.findViewById(R.id.textP_seflcollectscale);
				holder.textP_Name=(TextView)convertView.findViewById(R.id.textP_Name);
				holder.imagPrductType=(ImageView)convertView.findViewById(R.id.imagPrductType);
				convertView.setTag(holder);
			}else{
				holder = (OtherViewHolder) convertView.getTag();
			}
			
			 
			String imagType =(String) list.get(position).get("imagPrductType");
			holder.textP_Name.setText(list.get(position).get("textP_Name")
					.toString());//名称
			
			// "I4" rows reuse the rate and term views for the sale organisation and sale type.
			// Both captions are set in each branch so a recycled row shows the right labels.
			if("I4".equals(imagType)){//其它类型
				holder.text4.setText("发行机构");
				holder.text5.setText("产品类型");
				holder.textP_rev.setText(list.get(position).get("saleorg").toString());
				holder.textP_timelimit.setText(list.get(position).get("product_sale_type").toString());
			}else{
				holder.text4.setText("预期收益率");
				holder.text5.setText("投资期限");
				holder.textP_rev.setText(list.get(position).get("textP_rev")
						.toString());//预期收益率=收益率+单位
				holder.textP_timelimit.setText(list.get(position)
						.get("textP_timelimit").toString());//投资期限
			}
	  
			
			// Codes I0 to I8 each map to a product-type icon below. A code outside that set sets
			// no background, so a recycled row keeps the previous row's icon.
			holder.textP_seflcollectscale.setText(list.get(position).get("textP_seflcollectscale").toString());		

			//产品类型
			if("I0".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_xintuo);
			else if("I1".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_ziguan);
			else if("I2".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_simuzhai);
			else if("I3".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_youxian);
			else if("I4".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_qita);
			else if("I5".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_baoxian);
			else if("I6".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_hulianw);
			else if("I7".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_gongmu);
			else if("I8".equals(imagType))
				holder.imagPrductType.setBackgroundResource(R.drawable.no_login_yangguang);
		}

	    
		// The returned view carries its holder in the tag, which lets a later getView call that
		// receives it as convertView skip inflation.
		return convertView;
	}
	public boolean isLv() {
		return isLv;
	}

	public void setLv(boolean isLv) {
		this.isLv = isLv;
	}
	 
	/**
	 * Callback taking a row position and its view; it can be supplied through the second
	 * constructor or setmAdapterListener.
	 */
	public interface AdapterListener{
		void addListener(int position, View convertView);
	}
	

		public void setmAdapterListener(AdapterListener mAdapterListener) {
			this.mAdapterListener = mAdapterListener;
		}
		public int getSelected() {
			return selected;
		}
		public void setSelected(int selected) {
			// Refreshes only on a real change: setting 2 and then 2 again triggers
			// notifyDataSetChanged once, not twice.
			if(this.selected!=selected){
				this.selected = selected;
				this.notifyDataSetChanged();
			}
		}
}
