/*
 * Feeds a ListView of products, each held as a map of string keys. Row 0 is always a header card
 * for one featured product, and every other row uses one of seven layouts, picked from its
 * "imagPrductType", "product_source", "insu_type" and "product_sale_type" values. getItemViewType
 * chooses the type, and getViewTypeCount tells the list how many kinds of recycled views to keep
 * apart. getView then inflates or reuses a holder of that type and fills it from the row's map.
 * toDetail turns a row into navigation: it writes the row's fields through SharedPreferencesOper
 * and opens the detail screen for its product kind and source, or the login screen. Most lookups
 * call toString on a map value, so every key a branch reads must be present in the row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoXianAty;
import com.alveren.standardwealth.activity.BiaoCaiInfoAty;
import com.alveren.standardwealth.activity.FxbBaoXianAty;
import com.alveren.standardwealth.activity.FxbBaoXianAty2;
import com.alveren.standardwealth.activity.GongMuJiJinInfoAty;
import com.alveren.standardwealth.activity.HengDaInfoAty;
import com.alveren.standardwealth.activity.HexinAty;
import com.alveren.standardwealth.activity.JkBaoXianAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.OtherBaoxianAty;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.activity.SiMuQuanInfoAty;
import com.alveren.standardwealth.activity.WutongAty;
import com.alveren.standardwealth.activity.XinKeInfoAct;
import com.alveren.standardwealth.activity.ZX_ZhengDeInfoAty;
import com.alveren.standardwealth.activity.ZhengDeInfoAty;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterForProductList3 extends BaseAdapter{
	private int layoutId;
	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * This is the caller's list itself, not a copy. The adapter only reads it, so after the caller
	 * edits it, notifyDataSetChanged must run before the rows refresh.
	 */
	private List<Map<String, Object>> list;
	private String[] itemName;
	private int[] itemId;
	private boolean isLv=true;
	//保险
	private final int BX=0;
	//在线交易
	private final int OTHER=2;
	//万能保险
	private final int WBX=1;
	
	/**
	 * View type ids returned by getItemViewType. They must stay distinct and inside 0..7, because
	 * getViewTypeCount reports 8 and ListView files recycled views by type index. XK marks I6 rows
	 * whose product_sale_type is "3".
	 */
	private final int XK=3;
	/**
	 * QT marks rows whose imagPrductType is I4.
	 */
	private final int QT=4;
	/**
	 * Overwritten at the start of every getView call with the type of the row being drawn, and
	 * read only within that same call.
	 */
	private int currentType ;
	/**
	 * FXB marks I5 rows whose product_source is pflife.
	 */
	private final int FXB=5;
	/**
	 * HD marks I5 rows whose product_source is evergrandelife.
	 */
	private final int HD=6;
	/**
	 * HEAD is returned for position 0 only, whatever that row contains.
	 */
	private final int HEAD=7;
	private View mConvertView;
	private int mPosition;
	private String calssbool="";
	
	private  AdapterListener mAdapterListener;
	private ArrayList<Object> listviews;
	/**
	 * Changed only through setSelected, which triggers a redraw when the value differs.
	 */
	private int selected;
	
	/**
	 * The LayoutInflater is taken from this context once and reused for every row inflated in
	 * getView.
	 */
	public AdapterForProductList3(Context context,
			List<Map<String, Object>> list, int layoutId, String[] itemName,
			int[] itemId) {
		super();
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
		this.itemName = itemName;
		this.itemId = itemId;
		layoutInflater = LayoutInflater.from(context);
		
	}
	/**
	 * Same as the first constructor, and also stores an AdapterListener.
	 */
	public AdapterForProductList3(Context context,
			List<Map<String, Object>> list, int layoutId, String[] itemName,
			int[] itemId,AdapterListener mAdapterListener) {
		super();
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
		this.itemName = itemName;
		this.itemId = itemId;
		layoutInflater = LayoutInflater.from(context);
		this.mAdapterListener=mAdapterListener;
	}
	
	/**
	 * Same as the first constructor, and also stores calss_bool in calssbool, which otherwise
	 * stays an empty string.
	 */
	public AdapterForProductList3(Context context,
			List<Map<String, Object>> list, int layoutId, String[] itemName,
			int[] itemId,String calss_bool) {
		super();
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
		this.itemName = itemName;
		this.itemId = itemId;
		layoutInflater = LayoutInflater.from(context);
		calssbool=calss_bool;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list never calls getView for it.
		return list == null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's map itself. A position out of range throws as List.get does.
		return list == null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so a row's id shifts when rows are inserted or removed
		// before it.
		return list == null?0:position;
	}
	/**
	 * Position 0 is the header regardless of its data. For other rows, I5 splits by source: pflife
	 * gives FXB, evergrandelife gives HD, otherwise insu_type "12" gives WBX and anything else
	 * gives BX. I6 gives XK when product_sale_type is "3", else OTHER. I4 gives QT, and every
	 * other code gives OTHER. Example: an I5 row with source "zdlife" and insu_type "5" gets BX.
	 */
	@Override
	public int getItemViewType(int position) {
		if(position==0)
		{
			return HEAD;
		}else{
			// The value is cast to String, so a non-String value throws ClassCastException. A
			// missing key yields null, which matches no code and falls through to OTHER.
			String product_type_sub_code=(String) list.get(position).get("imagPrductType");//typeIcon
			if("I5".equals(product_type_sub_code))
			{
				// insu_type is read before product_source is checked, so pflife and evergrandelife
				// rows also need an insu_type value or toString throws.
				String bazinsurance=list.get(position).get("insu_type").toString();
				if("pflife".equals(list.get(position).get("product_source").toString())){
					return FXB;
				}else if("evergrandelife".equals(list.get(position).get("product_source").toString())){
					return HD;
				}else
				{
					if ("12".equals(bazinsurance)) {//12万能险
						return WBX;
					}else//保险
					{
						return BX;
					}
				}
			}else if("I6".equals(product_type_sub_code))
			{
				// A missing product_sale_type is null here and simply isn't "3", so the row
				// becomes OTHER rather than throwing.
				if("3".equals((String)list.get(position).get("product_sale_type")))
				{
					return XK;
				}else
				{
					return OTHER;
				}
			}else if("I4".equals(product_type_sub_code)){
				return QT;
			}else{
				return OTHER;
			}
		}
		
	}

	@Override
	public int getViewTypeCount() {
		// Must be one more than the highest id above (HEAD = 7). ListView indexes its recycle bins
		// by type, and a type outside this count fails there.
		return 8;
	}
	
	//按行类型生成视图
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each branch inflates its layout only when convertView is null, and otherwise reuses the
		// holder stored in the view's tag. The cast to the holder class holds because ListView
		// hands back only a view recorded under the same type.
		currentType=getItemViewType(position);
		if(currentType==BX)//保险首页
		{
			final BxViewHolder bxViewHolder;
			if(convertView==null){ 
				bxViewHolder=new BxViewHolder();
				// The layout is inflated with no parent, so the root element's layout_ attributes
				// are not resolved against the list.
				convertView=layoutInflater.inflate(R.layout.lian_item,null);
				bxViewHolder.bx_style=(TextView) convertView.findViewById(R.id.bx_style);
				bxViewHolder.bx_name=(TextView) convertView.findViewById(R.id.bx_textP_Name);
				bxViewHolder.bx_textP_timelimit=(TextView) convertView.findViewById(R.id.bx_textP_timelimit);
				bxViewHolder.bx_people=(TextView) convertView.findViewById(R.id.bx_people);
				bxViewHolder.bx_liantextP_seflcollectscale=(TextView) convertView.findViewById(R.id.liantextP_seflcollectscale);
				bxViewHolder.bx_imagPrductType=(ImageView) convertView.findViewById(R.id.bx_imagPrductType);
				bxViewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				
				convertView.setTag(bxViewHolder);
			}else{
				bxViewHolder=(BxViewHolder)convertView.getTag();
			}
			// Reset on every bind, because a recycled row may still show the state icon from the
			// product it displayed before.
			bxViewHolder.state.setVisibility(View.INVISIBLE);
			bxViewHolder.bx_style.setText(list.get(position)
					.get("bx_leixing").toString());
			bxViewHolder.bx_textP_timelimit.setText(list.get(position)
					.get("bx_qixian").toString());
			bxViewHolder.bx_people.setText(list.get(position)
					.get("bx_shiyongrenqun").toString());
			bxViewHolder.bx_name.setText(list.get(position)
					.get("textP_Name").toString());
			bxViewHolder.bx_liantextP_seflcollectscale.setText(list.get(position).get("textP_seflcollectscale").toString());
			
			bxViewHolder.bx_imagPrductType.setBackgroundResource(R.drawable.prduct_i5);
			// "yes" removes the state icon from the layout (GONE). Any other value with an empty
			// "product_source" shows the online-trading image. A missing key leaves the reset above
			// in place.
			if(list.get(position).get("isgonestate") !=null){
				if("yes".equals(list.get(position).get("isgonestate").toString())){
					bxViewHolder.state.setVisibility(View.GONE);
						}else{
							if("".equals(list.get(position).get("product_source").toString())){
								bxViewHolder.state.setImageResource(R.drawable.zaixianjiaoyi);
								bxViewHolder.state.setVisibility(View.VISIBLE);
							}
						}
			}
			return convertView;
			
		}else if(FXB==currentType)//富贤保首页
		{
			// pflife rows show the name, age line, period, an amount with a currency prefix, and
			// up to two coverage lines.
			final FxbViewHolder viewHolder;
			if(convertView==null){
				viewHolder=new FxbViewHolder();
				convertView=layoutInflater.inflate(R.layout.fxb_product_item,null);
				viewHolder.bx_name=(TextView) convertView.findViewById(R.id.textP_Name);
				viewHolder.text1=(TextView) convertView.findViewById(R.id.text1);
				viewHolder.text2=(TextView) convertView.findViewById(R.id.text2);
				viewHolder.text3=(TextView) convertView.findViewById(R.id.text3);
				viewHolder.text4=(TextView) convertView.findViewById(R.id.text4);
				viewHolder.rl1=(RelativeLayout) convertView.findViewById(R.id.rl1);
				viewHolder.ll2=(LinearLayout) convertView.findViewById(R.id.ll2);
				viewHolder.textP_appoint_amount=(TextView) convertView.findViewById(R.id.text7);
				viewHolder.bx_imagPrductType=(ImageView) convertView.findViewById(R.id.imagPrductType);
				viewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(FxbViewHolder)convertView.getTag();
			}
			viewHolder.state.setVisibility(View.INVISIBLE);
			
			viewHolder.bx_name.setText(list.get(position).get("textP_Name").toString());
			// The age line reads bx_shiyongrenqun, the same key the BX layout shows as its people
			// text.
			viewHolder.text1.setText("投保年龄:"+list.get(position).get("bx_shiyongrenqun").toString());
			viewHolder.text2.setText("保险期间:"+list.get(position).get("textP_timelimit").toString());
			viewHolder.textP_appoint_amount.setText("￥ "+list.get(position).get("textP_appoint_amount").toString());
			viewHolder.bx_imagPrductType.setBackgroundResource(R.drawable.prduct_i5);
			// All four coverage views are made visible first. Otherwise a recycled row that hid
			// them for a product with fewer items would stay hidden.
			viewHolder.text3.setVisibility(View.VISIBLE);
			viewHolder.text4.setVisibility(View.VISIBLE);
			viewHolder.rl1.setVisibility(View.VISIBLE);
			viewHolder.ll2.setVisibility(View.VISIBLE);
			//显示前两项保障内容
			List<Safeguard_contentBean> safeList=(List<Safeguard_contentBean>)list.get(position).get("safeguard_content");
			// One item fills text3 and hides the second container ll2. Two or more fill text3 and
			// text4 from items 0 and 1 and ignore the rest, so three items A, B, C show A and B. A
			// null or empty list hides both rl1 and ll2.
			if(safeList!=null&&safeList.size()>0)
			{
				if(safeList.size()==1)
				{
					Safeguard_contentBean bean=safeList.get(0);
					viewHolder.text3.setText(bean.getName()+":"+bean.getAmount());
					viewHolder.ll2.setVisibility(View.INVISIBLE);
				}else if(safeList.size()>=2)
				{
					Safeguard_contentBean bean=safeList.get(0);
					viewHolder.text3.setText(bean.getName()+":"+bean.getAmount());
					Safeguard_contentBean bean2=safeList.get(1);
					viewHolder.text4.setText(bean2.getName()+":"+bean2.getAmount());
				}
			}else
			{
				viewHolder.rl1.setVisibility(View.INVISIBLE);
				viewHolder.ll2.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}else if(HD==currentType)//恒大联合保首页
		{
			// evergrandelife rows show the name, scale, historical return, amount and up to two
			// coverage lines, each with a marker image.
			final HengdaHolder hdvViewHolder;
			if(convertView==null){
				hdvViewHolder=new HengdaHolder();
				convertView=layoutInflater.inflate(R.layout.hengda_product_item,null);
				hdvViewHolder.textP_Name=(TextView) convertView.findViewById(R.id.textP_Name);
				hdvViewHolder.text2=(TextView)convertView.findViewById(R.id.text2);
				hdvViewHolder.text4=(TextView) convertView.findViewById(R.id.text4);
				hdvViewHolder.text5=(TextView) convertView.findViewById(R.id.text5);
				hdvViewHolder.text6=(TextView) convertView.findViewById(R.id.text6);
				hdvViewHolder.text7=(TextView) convertView.findViewById(R.id.text7);
				hdvViewHolder.bx_imagPrductType=(ImageView) convertView.findViewById(R.id.imagPrductType);
				hdvViewHolder.imageview1=(ImageView) convertView.findViewById(R.id.imageview1);
				hdvViewHolder.imageview2=(ImageView) convertView.findViewById(R.id.imageview2);
				
				convertView.setTag(hdvViewHolder);
			}else{
				hdvViewHolder=(HengdaHolder)convertView.getTag();
			}
			hdvViewHolder.textP_Name.setText(list.get(position).get("textP_Name").toString());
			hdvViewHolder.text4.setText(list.get(position).get("textP_seflcollectscale").toString());
			// A percent sign is appended to historicallyReturned, so a value of 4.5 shows as 4.5%.
			hdvViewHolder.text2.setText(list.get(position).get("historicallyReturned").toString()+"%");
			hdvViewHolder.text7.setText("￥ "+list.get(position).get("textP_appoint_amount").toString());
			hdvViewHolder.bx_imagPrductType.setBackgroundResource(R.drawable.prduct_i5);
			// Both markers start hidden and text5/text6 start visible on each bind. The list check
			// below then turns on one marker per filled coverage line.
			hdvViewHolder.imageview1.setVisibility(View.INVISIBLE);
			hdvViewHolder.imageview2.setVisibility(View.INVISIBLE);
			hdvViewHolder.text5.setVisibility(View.VISIBLE);
			hdvViewHolder.text6.setVisibility(View.VISIBLE);
			//显示前两项保障内容
			List<Safeguard_contentBean> safeList=(List<Safeguard_contentBean>)list.get(position).get("safeguard_content");
			// One item fills text5, hides text6 and shows only imageview1. Two or more fill text5
			// and text6 from items 0 and 1 and show both markers. None hides both texts and leaves
			// both markers hidden from the reset above.
			if(safeList!=null&&safeList.size()>0)
			{
				if(safeList.size()==1)
				{
					Safeguard_contentBean bean=safeList.get(0);
					hdvViewHolder.text5.setText(bean.getName()+":"+bean.getAmount());
					hdvViewHolder.text6.setVisibility(View.INVISIBLE);
					hdvViewHolder.imageview1.setVisibility(View.VISIBLE);
					hdvViewHolder.imageview2.setVisibility(View.INVISIBLE);
				}else if(safeList.size()>=2)
				{
					Safeguard_contentBean bean=safeList.get(0);
					hdvViewHolder.text5.setText(bean.getName()+":"+bean.getAmount());
					Safeguard_contentBean bean2=safeList.get(1);
					hdvViewHolder.text6.setText(bean2.getName()+":"+bean2.getAmount());
					hdvViewHolder.imageview1.setVisibility(View.VISIBLE);
					hdvViewHolder.imageview2.setVisibility(View.VISIBLE);
				}
			}else
			{
				hdvViewHolder.text5.setVisibility(View.INVISIBLE);
				hdvViewHolder.text6.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}else if(WBX==currentType)//万能险保险首页
		{
			// I5 rows with insu_type 12 from sources other than pflife and evergrandelife. They
			// bind the same keys as BX, but into the wanneng layout and its own scale view.
			final WBxViewHolder bxViewHolder;
			if(convertView==null){ 
				bxViewHolder=new WBxViewHolder();
				convertView=layoutInflater.inflate(R.layout.wanneng_product_item,null);
				bxViewHolder.bx_style=(TextView) convertView.findViewById(R.id.bx_style);
				bxViewHolder.bx_name=(TextView) convertView.findViewById(R.id.bx_textP_Name);
				bxViewHolder.bx_textP_timelimit=(TextView) convertView.findViewById(R.id.bx_textP_timelimit);
				bxViewHolder.bx_people=(TextView) convertView.findViewById(R.id.bx_people);
				bxViewHolder.bx_wntextP_seflcollectscale=(TextView) convertView.findViewById(R.id.wntextP_seflcollectscale);
				bxViewHolder.bx_imagPrductType=(ImageView) convertView.findViewById(R.id.bx_imagPrductType);
				bxViewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				
				convertView.setTag(bxViewHolder);
			}else{
				bxViewHolder=(WBxViewHolder)convertView.getTag();
			}
			bxViewHolder.state.setVisibility(View.INVISIBLE);
			
			bxViewHolder.bx_style.setText(list.get(position)
					.get("bx_leixing").toString());
			bxViewHolder.bx_textP_timelimit.setText(list.get(position)
					.get("bx_qixian").toString());
			bxViewHolder.bx_people.setText(list.get(position)
					.get("bx_shiyongrenqun").toString());
			bxViewHolder.bx_name.setText(list.get(position)
					.get("textP_Name").toString());
			bxViewHolder.bx_wntextP_seflcollectscale.setText(list.get(position).get("textP_seflcollectscale").toString());
			bxViewHolder.bx_imagPrductType.setBackgroundResource(R.drawable.prduct_i5);
			
			// Same state-icon rule as BX: "yes" removes the icon, otherwise an empty
			// product_source shows the online-trading image, and a missing key keeps it invisible.
			if(list.get(position).get("isgonestate") !=null){
				if("yes".equals(list.get(position).get("isgonestate").toString())){
					bxViewHolder.state.setVisibility(View.GONE);
				}else{
					if("".equals(list.get(position).get("product_source").toString())){
						bxViewHolder.state.setImageResource(R.drawable.zaixianjiaoyi);
						bxViewHolder.state.setVisibility(View.VISIBLE);
					}
				}
			}
			return convertView;
		
		}else if(XK==currentType)//信科首页
		{
			// I6 rows sold with product_sale_type "3".
			final XkViewHolder xkViewHolder;
			if(convertView==null){
				xkViewHolder=new XkViewHolder();
				convertView=layoutInflater.inflate(R.layout.xinke_item,null);
				xkViewHolder.xinke_name=(TextView) convertView.findViewById(R.id.xinke_name);
				xkViewHolder.xinke_qidian=(TextView) convertView.findViewById(R.id.xinke_qidian);
				xkViewHolder.xinke_qixian=(TextView) convertView.findViewById(R.id.xinke_qixian);
				xkViewHolder.xinke_shouyilv=(TextView) convertView.findViewById(R.id.xinke_shouyilv);
				xkViewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				
				convertView.setTag(xkViewHolder);
			}else{
				xkViewHolder=(XkViewHolder)convertView.getTag();
			}
			// The state icon is hidden here, and nothing in this branch shows it again.
			xkViewHolder.state.setVisibility(View.INVISIBLE);
			xkViewHolder.xinke_name.setText(list.get(position).get("textP_Name").toString());
			xkViewHolder.xinke_qixian.setText(list.get(position).get("textP_timelimit").toString());
			// A fixed suffix is appended to the starting amount.
			xkViewHolder.xinke_qidian.setText(list.get(position).get("textP_appoint_amount").toString()+"(免本金)");
			xkViewHolder.xinke_shouyilv.setText(list.get(position).get("textP_rev").toString());
			return convertView;
			
		}else if(QT==currentType)//其他首页
		{
			// I4 rows, drawn with the qita_product_item3 layout and the I4 badge.
			final QtViewHolder qtViewHolder;
			if(convertView==null){
				qtViewHolder=new QtViewHolder();
				convertView=layoutInflater.inflate(R.layout.qita_product_item3, null);
				qtViewHolder.textP_rev=(TextView) convertView.findViewById(R.id.textP_rev);
				qtViewHolder.textP_timelimit=(TextView) convertView.findViewById(R.id.textP_timelimit);
				qtViewHolder.textP_appoint_amount=(TextView) convertView.findViewById(R.id.textP_appoint_amount);
				qtViewHolder.textP_seflcollectscale=(TextView) convertView.findViewById(R.id.textP_seflcollectscale);
				qtViewHolder.textP_Name=(TextView) convertView.findViewById(R.id.textP_Name);
				qtViewHolder.imagPrductType=(ImageView) convertView.findViewById(R.id.imagPrductType);
				qtViewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				convertView.setTag(qtViewHolder);
			}else{
				qtViewHolder=(QtViewHolder)convertView.getTag();
			}
			qtViewHolder.state.setVisibility(View.INVISIBLE);
			qtViewHolder.textP_Name.setText(list.get(position).get("textP_Name").toString());
			// The view ids don't match the keys here: the textP_rev view shows saleorg, and the
			// textP_timelimit view shows product_sale_type.
			qtViewHolder.textP_rev.setText(list.get(position).get("saleorg").toString());
			qtViewHolder.textP_timelimit.setText(list.get(position).get("product_sale_type").toString());
			qtViewHolder.textP_appoint_amount.setText(list.get(position).get("textP_appoint_amount").toString());
			qtViewHolder.textP_seflcollectscale.setText(list.get(position).get("textP_seflcollectscale").toString());
			qtViewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i4);
			return convertView;
			
		}else if(currentType==HEAD)//无用户登录状态下的顶部
		{
			// Header card for row 0. Its button opens that same product through toDetail(0).
			final Head_NoLoginViewHolder viewHolder;
			if(convertView==null){
				viewHolder=new Head_NoLoginViewHolder();
				convertView=layoutInflater.inflate(R.layout.head_nologin_layout,null);
				viewHolder.name=(TextView) convertView.findViewById(R.id.name);
				viewHolder.title=(TextView) convertView.findViewById(R.id.title);
				viewHolder.product_other=(TextView) convertView.findViewById(R.id.product_other);
				viewHolder.qixian=(TextView) convertView.findViewById(R.id.qixian);
				viewHolder.account=(TextView) convertView.findViewById(R.id.account);
				viewHolder.fast_position=(TextView) convertView.findViewById(R.id.fast_position);
				viewHolder.tese_linear1=(TextView) convertView.findViewById(R.id.tese_linear1);
				viewHolder.tese_linear2=(TextView) convertView.findViewById(R.id.tese_linear2);
				viewHolder.test_01=(TextView) convertView.findViewById(R.id.test_01);
				viewHolder.ll1=(LinearLayout) convertView.findViewById(R.id.ll1);
				viewHolder.ll2=(LinearLayout) convertView.findViewById(R.id.ll2);
				viewHolder.ll3=(LinearLayout) convertView.findViewById(R.id.ll3);
				viewHolder.product_datailjiabun=(Button) convertView.findViewById(R.id.product_datailjiabun);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(Head_NoLoginViewHolder)convertView.getTag();
			}
			viewHolder.name.setText(list.get(position).get("textP_Name").toString());
			// Recycled headers keep the visibility from their last bind, so these four views are
			// made visible again before the receipt type decides what to hide.
			viewHolder.qixian.setVisibility(View.VISIBLE);
			viewHolder.account.setVisibility(View.VISIBLE);
			viewHolder.fast_position.setVisibility(View.VISIBLE);
			viewHolder.tese_linear2.setVisibility(View.VISIBLE);
			// textP_rev and product_receipts_type are read for every header, so both keys must
			// exist even for insurance headers that never show them.
			String textP_rev=list.get(position).get("textP_rev").toString();
			String receiptsType=list.get(position).get("product_receipts_type").toString();//收益类型
			
			// For an I5 header, insu_type 12 gets the same yield layout as non-insurance products.
			// Any other insu_type shows a starting premium with the age line instead.
			if("I5".equals(list.get(position).get("imagPrductType").toString())){//保险和富贤保
				String bazinsurance=list.get(position).get("insu_type").toString();
					if("12".equals(bazinsurance)){
						viewHolder.qixian.setText("%");
						viewHolder.title.setText("预期年化收益率");
						viewHolder.tese_linear1.setText(list.get(position).get("textP_timelimit").toString());
						viewHolder.tese_linear2.setText(list.get(position).get("textP_appoint_amount").toString());
						viewHolder.test_01.setText(list.get(position).get("textP_seflcollectscale").toString());
						// receiptsType decides how the yield is shown. "3" shows a fixed label and
						// hides the sign and both side texts. "2" shows a fixed label if textP_rev
						// contains "固定+浮动" (hiding only the sign), and otherwise the text before
						// the first %, so "5.2%~6.0%" gives "5.2". Any other value drops the last
						// character, so "6.8%" gives "6.8".
						if("3".equals(receiptsType))
						{
							viewHolder.product_other.setText("浮动收益");
							viewHolder.qixian.setVisibility(View.INVISIBLE);
							viewHolder.account.setVisibility(View.INVISIBLE);
							viewHolder.fast_position.setVisibility(View.INVISIBLE);
						}else if("2".equals(receiptsType))
						{
							if(textP_rev.contains("固定+浮动"))
							{
								viewHolder.product_other.setText("固定收益");
								viewHolder.qixian.setVisibility(View.INVISIBLE);
							}else{
								// If textP_rev has neither the marker nor a %, product_other is
								// not set and keeps whatever text the recycled header showed last.
								if(textP_rev.contains("%"))
								{
									int indexP= textP_rev.indexOf("%");
									String new_rev=textP_rev.substring(0, indexP);
									viewHolder.product_other.setText(new_rev);
								}
							}
						}else
						{
							// Dropping the last character assumes at least one character. An empty
							// textP_rev makes substring(0, -1) throw
							// StringIndexOutOfBoundsException.
							viewHolder.product_other.setText(textP_rev.substring(0, textP_rev.length()-1));			
							viewHolder.qixian.setText("%");
							viewHolder.account.setVisibility(View.INVISIBLE);
							viewHolder.fast_position.setVisibility(View.INVISIBLE);
						}
					}else{
						// Shows the amount with a unit suffix, hides the side texts, and removes
						// tese_linear2 with GONE. The reset at the top of this branch makes it
						// visible again for the next header.
						viewHolder.product_other.setText(list.get(position).get("textP_appoint_amount").toString()+"元");
						viewHolder.qixian.setText("起");
						viewHolder.title.setText("投保金额");
						viewHolder.account.setVisibility(View.INVISIBLE);
						viewHolder.fast_position.setVisibility(View.INVISIBLE);
						viewHolder.tese_linear1.setText(list.get(position).get("textP_seflcollectscale").toString());
						viewHolder.tese_linear2.setVisibility(View.GONE);
						viewHolder.test_01.setText(list.get(position).get("bx_shiyongrenqun").toString());
					}
				
			}else{
				// A non-I5 header goes through the same steps as the insu_type 12 case above, with
				// the same receipt-type rules.
				viewHolder.qixian.setText("%");
				viewHolder.title.setText("预期年化收益率");
				viewHolder.tese_linear1.setText(list.get(position).get("textP_timelimit").toString());
				viewHolder.tese_linear2.setText(list.get(position).get("textP_appoint_amount").toString());
				viewHolder.test_01.setText(list.get(position).get("textP_seflcollectscale").toString());
				if("3".equals(receiptsType))
				{
					viewHolder.product_other.setText("浮动收益");
					viewHolder.qixian.setVisibility(View.INVISIBLE);
					viewHolder.account.setVisibility(View.INVISIBLE);
					viewHolder.fast_position.setVisibility(View.INVISIBLE);
				}else if("2".equals(receiptsType))
				{
					if(textP_rev.contains("固定+浮动"))
					{
						viewHolder.product_other.setText("固定收益");
						viewHolder.qixian.setVisibility(View.INVISIBLE);
					}else{
						if(textP_rev.contains("%"))
						{
							int indexP= textP_rev.indexOf("%");
							String new_rev=textP_rev.substring(0, indexP);
							viewHolder.product_other.setText(new_rev);
						}
					}
				}else
				{
					// The same empty-value rule as above applies: textP_rev must have at least one
					// character.
					viewHolder.product_other.setText(textP_rev.substring(0, textP_rev.length()-1));			
					viewHolder.qixian.setText("%");
					viewHolder.account.setVisibility(View.INVISIBLE);
					viewHolder.fast_position.setVisibility(View.INVISIBLE);
				}
			}
				
			// The listener is reassigned on every bind. The header only ever sits at position 0.
			viewHolder.product_datailjiabun.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					toDetail(0);
				}
			});
			return convertView;
		}else//交易类型
		{
			// Catch-all layout for rows of any code not routed to another type, including I6 rows
			// whose product_sale_type is not "3".
			final OtherViewHolder viewHolder;
			if(convertView==null){
				viewHolder=new OtherViewHolder();
				convertView=layoutInflater.inflate(R.layout.main_product_item2, null);
				viewHolder.textP_rev=(TextView) convertView.findViewById(R.id.textP_rev);
				viewHolder.textP_timelimit=(TextView) convertView.findViewById(R.id.textP_timelimit);
				viewHolder.textP_appoint_amount=(TextView) convertView.findViewById(R.id.textP_appoint_amount);
				viewHolder.textP_seflcollectscale=(TextView) convertView.findViewById(R.id.textP_seflcollectscale);
				viewHolder.textP_Name=(TextView) convertView.findViewById(R.id.textP_Name);
				viewHolder.imagPrductType=(ImageView) convertView.findViewById(R.id.imagPrductType);
				viewHolder.state=(ImageView) convertView.findViewById(R.id.state);
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(OtherViewHolder)convertView.getTag();
			}
			viewHolder.state.setVisibility(View.INVISIBLE);
			viewHolder.textP_Name.setText(list.get(position).get("textP_Name").toString());
			viewHolder.textP_rev.setText(list.get(position).get("textP_rev").toString());
			viewHolder.textP_timelimit.setText(list.get(position).get("textP_timelimit").toString());
			viewHolder.textP_appoint_amount.setText(list.get(position).get("textP_appoint_amount").toString());
			viewHolder.textP_seflcollectscale.setText(list.get(position).get("textP_seflcollectscale").toString());
			// The badge is picked from the code. An unknown code leaves the badge from whatever
			// this recycled view showed last. I6 and I7 rows also show the online-trading state
			// image when product_source is empty.
			String imagPrductType=list.get(position).get("imagPrductType").toString();//typeIcon
			if("I0".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i0);
			}else if("I1".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i1);
			}else if("I2".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i2);
			}else if("I3".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i3);
			}else if("I4".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i4);
			}else if("I5".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i5);
			}else if("I6".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i6);
				
				if("".equals(list.get(position).get("product_source").toString())){
					viewHolder.state.setImageResource(R.drawable.zaixianjiaoyi);
					viewHolder.state.setVisibility(View.VISIBLE);
				}
			}else if("S1".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_s1);
			}else if("S2".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_s2);
			}else if("S3".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_s3);
			}else if("S4".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_s4);
			}else if("I7".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i7);

				if("".equals(list.get(position).get("product_source").toString())){
					viewHolder.state.setImageResource(R.drawable.zaixianjiaoyi);
					viewHolder.state.setVisibility(View.VISIBLE);
				}
			}else if("I8".equals(imagPrductType)){
				viewHolder.imagPrductType.setBackgroundResource(R.drawable.prduct_i8);
			}
			
			
			// Checked last, so "yes" overrides any state image a branch above turned on.
			if(list.get(position).get("isgonestate") !=null){
				if("yes".equals(list.get(position).get("isgonestate").toString())){
					viewHolder.state.setVisibility(View.GONE);
				}
			}
			
			return convertView;
			
		}
		
	}
	
	/**
	 * Opens the product of the given row on its own page (the header's 详情 and the home page's rows).
	 */
	public void toDetail(int index) {
		// Dispatch is on imagPrductType first, then on product_source: I6 goes to one of four
		// sources, I5 to four named sources or a fallback, I7 to its own page, and any other code
		// needs a logged-in userType. Row values travel mainly as SharedPreferencesOper keys
		// written before startActivity, plus a few intent extras.
		String product_type_sub_code=list.get(index).get("imagPrductType").toString();//typeIcon
		String product_source=list.get(index).get("product_source").toString();
		if("I6".equals(product_type_sub_code)){
		// For hexin99, the extra named product_source carries the textP_seflcollectscale value,
		// and product_code is stored twice with the same value.
		if("hexin99".equals(product_source)){
			SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
			SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
			SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
			SharedPreferencesOper.setString(context, "textP_seflcollectscale", list.get(index).get("textP_seflcollectscale").toString());
			SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());

			Intent in = new Intent();
			in.setClass(context, HexinAty.class);
			in.putExtra("product_source",list.get(index).get("textP_seflcollectscale").toString());
			in.putExtra("recomFirst", list.get(index).get("recomFirst").toString());
			in.putExtra("recomSecond", list.get(index).get("recomSecond").toString());
			context.startActivity(in);
		}else if("91wutong".equals(product_source)){
			SharedPreferencesOper.setString(context, "wutong_textP_seflcollectscale", list.get(index).get("textP_seflcollectscale").toString());
			SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
			SharedPreferencesOper.setString(context, "wutong_recomFirst", list.get(index).get("recomFirst").toString());
			SharedPreferencesOper.setString(context, "wutong_recomSecond", list.get(index).get("recomSecond").toString());
			SharedPreferencesOper.setString(context, "wutong_sid", list.get(index).get("sid").toString());
			SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
			ActivityUtils.to(context, WutongAty.class);
		}else if("hczq".equals(product_source)){SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
		SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
			Intent in=new Intent();
			in.setClass(context, SiMuQuanInfoAty.class);
			in.putExtra("product_source", list.get(index).get("product_source").toString());
			SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
			SharedPreferencesOper.setString(context, "textP_seflcollectscale", list.get(index).get("textP_seflcollectscale").toString());
			SharedPreferencesOper.setString(context, "recomFirst", list.get(index).get("recomFirst").toString());
			SharedPreferencesOper.setString(context, "recomSecond", list.get(index).get("recomSecond").toString());
			SharedPreferencesOper.setString(context, "textP_timelimit", list.get(index).get("textP_timelimit").toString());
			SharedPreferencesOper.setString(context, "textP_appoint_amount", list.get(index).get("textP_appoint_amount").toString());
			SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
			context.startActivity(in);
		}
		else  if("bzzq".equals(product_source)){
			if("3".equals(list.get(index).get("product_sale_type").toString())){
				Intent in = new Intent(context,XinKeInfoAct.class);
				SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
				SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
				context.startActivity(in);
			}else{
				Intent in = new Intent(context,BiaoCaiInfoAty.class);
				SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
				SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
				context.startActivity(in);
			}
		}
		}else if("I5".equals(product_type_sub_code)){
			// insu_type is read once for every I5 source. Every branch below stores it as
			// productType except lianlife.
			String  bazinsurance=list.get(index).get("insu_type").toString();
				if("zdlife".equals(product_source)){
					// zdlife splits by insu_type: "3" and "5" open their own pages, and any other
					// value opens ZhengDeInfoAty.
					if("3".equals(bazinsurance)){
						Intent in = new Intent(context,ZX_ZhengDeInfoAty.class);
						SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
						SharedPreferencesOper.setString(context, "productName", list.get(index).get("textP_Name").toString());
						SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
						SharedPreferencesOper.setString(context, "productType", bazinsurance);
						in.putExtra("source", "zdlife");
						in.putExtra("insu_type",bazinsurance);
						context.startActivity(in);
					}else if("5".equals(bazinsurance)){
						Intent in = new Intent(context,JkBaoXianAty.class);
						in.putExtra("safeguard_content", (Serializable)list.get(index).get("safeguard_content"));
						SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
						SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
						SharedPreferencesOper.setString(context, "productName", list.get(index).get("textP_Name").toString());
						// The characters 元 and 万 are stripped and the result trimmed, so "10万元" is
						// stored as "10".
						SharedPreferencesOper.setString(context, "textP_appoint_amount", list.get(index).get("textP_appoint_amount").toString().replace("元", "").replace("万", "").trim());
						SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
						SharedPreferencesOper.setString(context, "productType", bazinsurance);
						context.startActivity(in);
					}else{
						Intent in = new Intent(context,ZhengDeInfoAty.class);
						SharedPreferencesOper.setString(context, "productType", bazinsurance);
						SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
						SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
						SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
						context.startActivity(in);
					}
				}else  if("evergrandelife".equals(product_source)){
					Intent in = new Intent(context,HengDaInfoAty.class);
					SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
					SharedPreferencesOper.setString(context, "textP_timelimit", list.get(index).get("textP_timelimit").toString());
					SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
					SharedPreferencesOper.setString(context, "productName", list.get(index).get("textP_Name").toString());
					SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
					SharedPreferencesOper.setString(context, "productType", bazinsurance);
					context.startActivity(in);
				}else  if("lianlife".equals(product_source)){
					Intent in = new Intent();
					SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
					SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
					SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
					in.setClass(context, BaoXianAty.class);
					in.putExtra("product_source", list.get(index).get("textP_seflcollectscale").toString());
					context.startActivity(in);
				}else if("pflife".equals(product_source)){
					String product_code=list.get(index).get("product_code").toString();
					Intent in = new Intent();
					// Only product code ENDAB opens FxbBaoXianAty2. Every other pflife code opens
					// FxbBaoXianAty.
					if("ENDAB".equals(product_code)){
						in.setClass(context, FxbBaoXianAty2.class);
					}else{
						in.setClass(context, FxbBaoXianAty.class);
					}
					// The cast requires the stored coverage list to implement Serializable, and
					// its elements must serialize when the intent is sent.
					in.putExtra("safeguard_content", (Serializable)list.get(index).get("safeguard_content"));
					SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
					SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
					SharedPreferencesOper.setString(context, "textP_appoint_amount", list.get(index).get("textP_appoint_amount").toString().replace("元", "").replace("万", "").trim());
					SharedPreferencesOper.setString(context, "productName", list.get(index).get("textP_Name").toString());
					SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
					SharedPreferencesOper.setString(context, "productType", bazinsurance);
					context.startActivity(in);
				}else{
					// Any I5 source not matched above falls back to OtherBaoxianAty, with type,
					// name, code, sid and source in preferences.
					Intent in = new Intent(context,OtherBaoxianAty.class);
					SharedPreferencesOper.setString(context, "productType", bazinsurance);
					SharedPreferencesOper.setString(context, "productName", list.get(index).get("textP_Name").toString());
					SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
					SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
					SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
					context.startActivity(in);
				}
			}else if("I7".equals(product_type_sub_code)){
			// I7 opens GongMuJiJinInfoAty, writing the same preference keys and extra as the hczq
			// case.
			Intent in = new Intent();
			SharedPreferencesOper.setString(context, "product_code", list.get(index).get("product_code").toString());
			SharedPreferencesOper.setString(context, "sid", list.get(index).get("sid").toString());
			in.setClass(context, GongMuJiJinInfoAty.class);
			in.putExtra("product_source", list.get(index).get("product_source").toString());
			SharedPreferencesOper.setString(context, "product_source", list.get(index).get("product_source").toString());
			SharedPreferencesOper.setString(context, "textP_seflcollectscale", list.get(index).get("textP_seflcollectscale").toString());
			SharedPreferencesOper.setString(context, "recomFirst", list.get(index).get("recomFirst").toString());
			SharedPreferencesOper.setString(context, "recomSecond", list.get(index).get("recomSecond").toString());
			SharedPreferencesOper.setString(context, "textP_timelimit", list.get(index).get("textP_timelimit").toString());
			SharedPreferencesOper.setString(context, "textP_appoint_amount", list.get(index).get("textP_appoint_amount").toString());
			SharedPreferencesOper.setString(context, "textP_Name", list.get(index).get("textP_Name").toString());
			context.startActivity(in);
		}else if(SharedPreferencesOper.getString(context, "userType")!=null&&!"".equals(SharedPreferencesOper.getString(context, "userType"))){
				TaskInfo.sid=list.get(index).get("sid").toString();
				SharedPreferencesOper.setString(context, "sid", TaskInfo.sid);
				SharedPreferencesOper.setString(context, "textP_seflcollectscale", list.get(index).get("textP_seflcollectscale").toString());
				TaskInfo.productName=list.get(index).get("textP_Name").toString();
				SharedPreferencesOper.setString(context, "productName",TaskInfo.productName);
				Intent intent = new Intent(context,ProductDetailedActivity.class);
				intent.putExtra("product_receipts_type", list.get(index).get("product_receipts_type").toString());
				context.startActivity(intent);
			}else{
				// Without a userType, the login screen opens with isLoginFinish set to true, and
				// the product page is not opened.
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				context.startActivity(intent);
			}
			
	}
	
	public boolean isLv() {
		return isLv;
	}
	public void setLv(boolean isLv) {
		this.isLv = isLv;
	}
	
	public void setmAdapterListener(AdapterListener mAdapterListener) {
		this.mAdapterListener = mAdapterListener;
	}

	/**
	 * Callback that takes a row position and that row's view.
	 */
	public interface AdapterListener {
		public void addListener(int position, View convertView);
	}
	
	/**
	 * Holder for the fxb_product_item views, kept in the row's tag so findViewById runs only when
	 * the row is first inflated.
	 */
	class FxbViewHolder
	{
		TextView bx_name;
		TextView text1;
		TextView text2;
		TextView text3;
		TextView text4;
		RelativeLayout rl1;
		LinearLayout ll2;
		TextView textP_appoint_amount;
		ImageView bx_imagPrductType;
		ImageView state;
	}
	/**
	 * Holder for the wanneng_product_item views used by WBX rows.
	 */
	class WBxViewHolder
	{
		TextView bx_people;
		TextView bx_name;
		TextView bx_style;
		TextView bx_textP_timelimit;
		TextView bx_wntextP_seflcollectscale;
		ImageView bx_imagPrductType;
		ImageView state;
	}
	/**
	 * Holder for the lian_item views used by BX rows.
	 */
	class BxViewHolder
	{
		TextView bx_people;
		TextView bx_name;
		TextView bx_style;
		TextView bx_textP_timelimit;
		TextView bx_liantextP_seflcollectscale;
		ImageView bx_imagPrductType;
		ImageView state;
	}
	/**
	 * Holder for HD rows. imageview1 and imageview2 mark the first and second coverage lines.
	 */
	class HengdaHolder
	{
		TextView textP_Name;
		TextView text2;
		TextView text4;
		TextView text5;
		TextView text6;
		TextView text7;
		ImageView bx_imagPrductType;
		ImageView imageview1;
		ImageView imageview2;
	}
	/**
	 * Holder for the xinke_item views used by XK rows.
	 */
	class XkViewHolder
	{
		TextView xinke_qixian;
		TextView xinke_qidian;
		TextView xinke_shouyilv;
		TextView xinke_name;
		ImageView state;
	}
	/**
	 * Holder for the qita_product_item3 views used by QT rows.
	 */
	class QtViewHolder
	{
		TextView textP_rev;
		TextView textP_timelimit;
		TextView textP_appoint_amount;
		TextView textP_seflcollectscale;
		TextView textP_Name;
		ImageView imagPrductType;
		ImageView state;
	}
	/**
	 * Holder for the main_product_item2 views used by OTHER rows.
	 */
	class OtherViewHolder
	{
		TextView textP_rev;
		TextView textP_timelimit;
		TextView textP_appoint_amount;
		TextView textP_seflcollectscale;
		TextView textP_Name;
		ImageView imagPrductType;
		ImageView state;
	}
	/**
	 * Holder for the head_nologin_layout header drawn at position 0.
	 */
	class Head_NoLoginViewHolder
	{
		TextView name;
		TextView title;
		TextView product_other;
		TextView qixian;
		TextView account;
		TextView fast_position;
		TextView tese_linear1;
		TextView tese_linear2;
		TextView test_01;
		LinearLayout ll1;
		LinearLayout ll2;
		LinearLayout ll3;
		Button product_datailjiabun;
	}
	
	public int getSelected() {
		return selected;
	}
	
	public void setSelected(int selected) {
		// Redraws only when the value actually changes, so repeated calls with the same index
		// trigger no notifyDataSetChanged.
		if (this.selected != selected) {
			this.selected = selected;
			notifyDataSetChanged();
		}
	}

}
