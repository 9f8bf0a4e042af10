/*
 * A LinearLayout that serves as one row of a product list. It inflates productlist_item and fills
 * it from a product map held in the list of an AdapterForProductList2, with a checkbox that marks
 * the row as chosen. setdata must run before the checkbox is used, because it stores the adapter,
 * the row map, the list and the product name that the check listener reads. Binding sets, in
 * order: the shelf bar, the check state, the rate link (from the SharedPreferences flags userType,
 * openbrowse and isopeneyesshop), then the generic text fields, then the overrides for each
 * product type code. A check change writes "check" into the row map, updates the list, refreshes
 * the adapter and hands the whole list to upORdownListener.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.ProductListForRateActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.AdapterForProductList2;
import com.alveren.standardwealth.common.SerializableMap;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.widget.IconFontTextView;
import com.calrato.standardwealth.vo.response.domain.ProductOctRate;
import com.calrato.standardwealth.vo.response.domain.ProductRateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterForProductListitem extends LinearLayout {
	 TextView bx_name;// 保险名称
	 TextView text1;// 预期收益率
	 TextView text1_;// 预期收益率
	 IconFontTextView icon;
	 TextView text2;// 投资期限
	 TextView text3;// 起购金额
	 TextView text4;// 评级
	 RelativeLayout rl_1; //预期收益率
	 RelativeLayout rl2;   //投资期限
	 IconFontTextView imagPrductType;//产品类型
	 RelativeLayout rl1;   //起购金额
	 LinearLayout ll2;    //评级
	 LinearLayout ll_isup;//是否上架
	 ImageView come ;
	 /**
	  * Read and written only through getTitle and setTitle; the binding code in this class does
	  * not use it.
	  */
	 public String title="";
	 CheckBox choose;
	 TextView textP_appoint_amount;
	 TextView text8;
	 ImageView state;
	 /**
	  * The product name of the row bound last, copied from the map passed to setdata. The check
	  * listener uses it to find this row in the list by matching "textP_Name".
	  */
	 private String textP_Name = "";
	 private View mConvertView;
	 private int mPosition;
	 /**
	  * Compared in setSelected so the adapter is refreshed only when the value changes; it starts
	  * at 0.
	  */
	 private int selected;
	 /**
	  * Taken from adapter.getList() on each setdata call, so it is the adapter's list rather than
	  * a private copy.
	  */
	 private List<Map<String,Object>> list;
	 private boolean isLv = true;
	 private AdapterListener mAdapterListener;
	   /**
	    * Set by setdata and used both for the title lookup and for notifyDataSetChanged. Calling
	    * setSelected before the first setdata would reach it while it is still unset.
	    */
	   private	AdapterForProductList2 adapter;
	   private  LayoutInflater layoutInflater;
	   /**
	    * The row map from the last setdata call. The check listener stores "check" in it and
	    * writes it back into the list.
	    */
	   private  HashMap<String, Object> hashMap;
	   private ArrayList<Object> listviews;
	   private  Intent intent;
	   private Context context;
	   /**
	    * Receives the full product list after every checkbox change. Both constructors take it, so
	    * the listener is present from the start.
	    */
	   private  upORdownListener upORdownListener;
	   private String calssbool=""; 
	   public String getTitle() {
		 return title;
	}

    public upORdownListener getUpORdownListener() {
		return upORdownListener;
	}
	public void setUpORdownListener(upORdownListener upORdownListener) {
		this.upORdownListener = upORdownListener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Constructor used when the row is created with layout attributes. The context is kept because
	 * the click handlers and the SharedPreferences lookups both need it.
	 */
	public AdapterForProductListitem(Context con, AttributeSet attrs,upORdownListener upORdownListener) {
	        super(con, attrs);
	        this.context=con;
	        this.upORdownListener=upORdownListener;
	        init();
	    }
	    /**
	     * Constructor used in code. It has the same effect as the attribute constructor apart from
	     * the absent AttributeSet.
	     */
	    public AdapterForProductListitem(Context con,upORdownListener upORdownListener) {
	        super(con);
	        this.upORdownListener=upORdownListener;
	        this.context=con;
	        init();
	    }
    
    /**
     * 初始化组件
     */
    private void init() {
    	    // Passing this as the root attaches the inflated layout as children of this
    	    // LinearLayout, so every findViewById below searches the row's own subtree.
    	    View bxView = LayoutInflater.from(getContext()).inflate(R.layout.productlist_item, this);
			bx_name = (TextView) bxView.findViewById(R.id.textP_Name);
			text1 = (TextView) bxView.findViewById(R.id.text1);
			text1_ = (TextView) bxView.findViewById(R.id.text1_);
			icon = (IconFontTextView)  bxView.findViewById(R.id.icon_title); 
			text2 = (TextView) bxView.findViewById(R.id.text2);
			text3 = (TextView) bxView.findViewById(R.id.text3);
			text4 = (TextView) bxView.findViewById(R.id.text4);
			rl_1=(RelativeLayout) bxView.findViewById(R.id.rl_1);
			rl2=(RelativeLayout) bxView.findViewById(R.id.rl2);
			imagPrductType = (IconFontTextView)  bxView.findViewById(R.id.imagPrductType);
			rl1=(RelativeLayout) bxView.findViewById(R.id.rl1);
			ll2=(LinearLayout) bxView.findViewById(R.id.ll2);
			ll_isup=(LinearLayout) bxView.findViewById(R.id.ll_isup);
			choose=(CheckBox)   bxView.findViewById(R.id.checkbox); //是否是选中的商品
			textP_appoint_amount=(TextView)   bxView.findViewById(R.id.text7);
			text8=(TextView)   bxView.findViewById(R.id.text8);
			state=(ImageView)   bxView.findViewById(R.id.state);
			come=(ImageView)   bxView.findViewById(R.id.come);
			// The listener is registered once here but reads the fields list, hashMap, adapter and
			// textP_Name at the moment it fires. It therefore always acts on whichever product was
			// bound last.
			choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				  
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					// -2 is a "not found" marker, since no list index can be negative.
					int position = -2;
		        	for (int i = 0; i < list.size(); i++)
		        	{
		        		// Scans the whole list without stopping early, so if two products share a
		        		// name, the last match wins. An entry without "textP_Name" would fail on
		        		// the equals call.
		        		if (list.get(i).get("textP_Name").equals(textP_Name))
		            	{
		        			position = i;// 获取button在list的位置
		        		}
		        	}
		        	// If no row matched, the list is left as it was and no refresh happens. The
		        	// listener below is still told about the change.
		        	if (position != -2)
		        	{
		        		if (isChecked)
		        			hashMap.put("check", true);
		        		else
		        			hashMap.put("check", false);
		        		// Puts the bound row map back at the matched index, so the adapter's list
		        		// carries the new "check" value when it redraws.
		        		list.set(position, hashMap);
		        		adapter.notifyDataSetChanged();
					}
		        	// Called whether or not a match was found, and always with the adapter's list
		        	// as it stands after the update.
		        	upORdownListener.upORdown(list);
				}
		});
    }
     
	/**
	 * Binds the product at position to this row. The map passed in supplies only the name and
	 * becomes the hashMap field; every other value is read from list.get(position). The map must
	 * be a HashMap because of the cast below.
	 */
	public void setdata(Map<String, Object> hashMap,
			final AdapterForProductList2 adapter,int position) 
	{
		// Titles "已上架商品" and "未上架商品" both show the shelf bar, and any other title hides it. A null
		// title leaves the bar as it was, which on a reused row is the state from the previous
		// product.
		if(adapter.getTitle()!=null)
		{
			if(adapter.getTitle().equals("已上架商品"))
				ll_isup.setVisibility(View.VISIBLE);
			else if(adapter.getTitle().equals("未上架商品"))
				ll_isup.setVisibility(View.VISIBLE);
			else
				ll_isup.setVisibility(View.GONE);
		}
		// These fields must be set before setChecked is called below. Changing the check state
		// fires the check listener, and that listener reads these fields.
		this.adapter = adapter;
		this.hashMap=(HashMap<String, Object>) hashMap;
		this.list=adapter.getList();
		textP_Name = hashMap.get("textP_Name").toString();
		 // A missing "check" counts as unchecked. This reset stops a reused row from keeping the
		 // previous product's tick.
		 if(list.get(position).get("check")!=null)
		 {
			 if((Boolean) list.get(position).get("check"))
				 choose.setChecked(true);
			 else
				 choose.setChecked(false);
		 }
		 else
		     choose.setChecked(false);
		//点击跳转到费率页面
		 come.setOnClickListener(new OnClickListener() 
		 {

			@Override
			public void onClick(View v) {
				
			   // Opens the rate screen with the row's map wrapped in a SerializableMap under the
			   // key "productinfo". The position is the one captured when this row was last bound.
			   intent  = new Intent(context,ProductListForRateActivity.class);
               SerializableMap tmpmap = new SerializableMap() ;
               Bundle bundle = new Bundle() ;
               tmpmap.setMap(list.get(position)) ;
               bundle.putSerializable("productinfo", tmpmap) ;
               intent.putExtras(bundle) ;
			   context.startActivity(intent);
			}
		});
		 // The rate text has the same click behaviour as the arrow, so both open the rate screen
		 // for this product.
		 textP_appoint_amount.setOnClickListener(new OnClickListener() 
		 {

			@Override
			public void onClick(View v) {
				
			   intent  = new Intent(context,ProductListForRateActivity.class);
               SerializableMap tmpmap = new SerializableMap() ;
               Bundle bundle = new Bundle() ;
               tmpmap.setMap(list.get(position)) ;
               bundle.putSerializable("productinfo", tmpmap) ;
               intent.putExtras(bundle) ;
			   context.startActivity(intent);
			}
		});
	        // An empty userType hides the rate text, its label and the arrow. Only the values "1"
	        // and "2" show a rate, and each reads a different list from the row map.
	        if(!"".equals(SharedPreferencesOper.getString(context, "userType")))
	        {
	        	// userType "1" reads ProductOctRate entries from "OctRate", while userType "2"
	        	// below reads ProductRateBean entries from "Rate". Apart from that source, the two
	        	// branches do the same steps.
	        	if("1".equals(SharedPreferencesOper.getString(context, "userType")))
	        	{
	        		List<ProductOctRate> octrate=(List<ProductOctRate>) list.get(position).get("OctRate");
	    			// A null or empty rate list skips to the else branch, which shows a rate of
	    			// "0.00% ".
	    			if(octrate!=null&&octrate.size()>0)
	    			 {
	    				 Double OctRate=0.0;
	    				 for(int i=0;i<octrate.size();i++)
	    				 {
	    				    // The pattern accepts optional digits, a dot, then 1 to 9 digits. For
	    				    // example ".5" and "0.125" match, while "5", "12." and a null ratio
	    				    // (which becomes "null") are skipped rather than parsed.
	    				    Pattern pattern = Pattern.compile("[\\d]*[\\.][\\d]{1,9}");
	    				    Matcher isNum = pattern.matcher(octrate.get(i).getAwardRatio()+""); 
	    				    if(isNum.matches())
	    				    {
		    				    // Keeps the largest valid ratio, starting from 0.0. For the ratios
		    				    // "0.05", "0.125" and "x", the result is 0.125.
		    				    Double d= Double.parseDouble(octrate.get(i).getAwardRatio());
		    				    if(OctRate<d)
					                OctRate=d;
	    				    }
	    				 }
	    				 if(!TextUtils.isEmpty(OctRate+"".trim()))
	     				 {
	    				     textP_appoint_amount.setVisibility(View.VISIBLE); 
		    				 text8.setVisibility(View.VISIBLE); 
		    				 come.setVisibility(View.VISIBLE); 
	         				 // The ratio is shown as a percentage with two decimals. For example
	         				 // 0.125 becomes 12.5, then "12.50% ".
	         				 textP_appoint_amount.setText(String.format("%.2f", OctRate*100)+"% ");
		                 }
	     	    		else
	     	    		{
	     	    			textP_appoint_amount.setVisibility(View.GONE); 
	  	    				text8.setVisibility(View.GONE); 
	  	    				come.setVisibility(View.GONE); 
	     	    		}
	    			 }
	    			else
	    			{
	    				// With no rate entries, the link is still offered, showing a zero rate.
	    				textP_appoint_amount.setVisibility(View.VISIBLE); 
	    				text8.setVisibility(View.VISIBLE); 
	    				come.setVisibility(View.VISIBLE); 
	    				textP_appoint_amount.setText("0.00%"+" ");
	    			}
	    			// Runs after the rate was computed and overrides its visibility. An openbrowse
	    			// value of "0" shows the three views, and any other value hides them even when
	    			// a rate was found.
	    			if(SharedPreferencesOper.getString(context, "openbrowse").equals("0"))
	        		{
	    			    textP_appoint_amount.setVisibility(View.VISIBLE); 
	    				text8.setVisibility(View.VISIBLE); 
	    				come.setVisibility(View.VISIBLE); 
	        		}
	    			else
	    			{
	    			    textP_appoint_amount.setVisibility(View.GONE); 
	    				text8.setVisibility(View.GONE); 
	    				come.setVisibility(View.GONE); 
	    			}
	     			
	        	}
	        	else if("2".equals(SharedPreferencesOper.getString(context, "userType")))
	        	{
	        		// The same rate logic as for userType "1", but applied to the ProductRateBean
	        		// list under "Rate".
	        		List<ProductRateBean> octrate=(List<ProductRateBean>) list.get(position).get("Rate");
	    			if(octrate!=null&&octrate.size()>0)
	    			 {
	    				 Double OctRate=0.0;
	    				 for(int i=0;i<octrate.size();i++)
	    				 {
	    				    Pattern pattern = Pattern.compile("[\\d]*[\\.][\\d]{1,9}");
	    				    Matcher isNum = pattern.matcher(octrate.get(i).getAwardRatio()+""); 
	    				    if(isNum.matches())
	    				    {
		    				    Double d= Double.parseDouble(octrate.get(i).getAwardRatio());
		    				    if(OctRate<d)
					                OctRate=d;
	    				    }
	    				 }
	    				 if(!TextUtils.isEmpty(OctRate+"".trim()))
	     				 {
	    				     textP_appoint_amount.setVisibility(View.VISIBLE); 
		    				 text8.setVisibility(View.VISIBLE); 
		    				 come.setVisibility(View.VISIBLE); 
	         				 textP_appoint_amount.setText(String.format("%.2f", OctRate*100)+"% ");
		                 }
	     	    		else
	     	    		{
	     	    			textP_appoint_amount.setVisibility(View.GONE); 
	  	    				text8.setVisibility(View.GONE); 
	  	    				come.setVisibility(View.GONE); 
	     	    		}
	    			 }
	    			else
	    			{
	    				textP_appoint_amount.setVisibility(View.VISIBLE); 
	    				text8.setVisibility(View.VISIBLE); 
	    				come.setVisibility(View.VISIBLE); 
	    				textP_appoint_amount.setText("0.00%"+" ");
	    			}
	    			if(SharedPreferencesOper.getString(context, "openbrowse").equals("0"))
	        		{
	    			    textP_appoint_amount.setVisibility(View.VISIBLE); 
	    				text8.setVisibility(View.VISIBLE); 
	    				come.setVisibility(View.VISIBLE); 
	        		}
	    			else
	    			{
	    			    textP_appoint_amount.setVisibility(View.GONE); 
	    				text8.setVisibility(View.GONE); 
	    				come.setVisibility(View.GONE); 
	    			}
	        	}
	        	else
	        	{
	        		// Any userType other than "1" or "2" hides the rate views.
	        		textP_appoint_amount.setVisibility(View.GONE); 
     				text8.setVisibility(View.GONE); 
     				come.setVisibility(View.GONE); 
	        	}
	        }
	        else
	        {
	        	// Hides the rate views when userType is empty. Each branch sets their visibility
	        	// explicitly so a reused row never shows a stale rate.
	        	textP_appoint_amount.setVisibility(View.GONE); 
 				text8.setVisibility(View.GONE); 
 				come.setVisibility(View.GONE); 
	        }
 			// state is reset on every bind so an icon from a previous product does not carry over.
 			// Further down it is shown with an image or set to GONE.
 			state.setVisibility((View.INVISIBLE));
		    // The name and type code are read from the list entry at position, not from the map
		    // argument.
		    bx_name.setText(list.get(position).get("textP_Name").toString());
            // The type code chosen here decides below which icon and colour are set, and which
            // fields replace the generic ones.
            String imagType = list.get(position).get("imagPrductType").toString();
            // Generic fields first. The yield shows in orange at 16sp when "textP_rev" is present.
            // Each field below is hidden when its value, turned into a string, is empty.
            if(list.get(position).get("textP_rev")!=null&&!TextUtils.isEmpty(list.get(position).get("textP_rev")+"".trim()))
            {
                text1.setVisibility(View.VISIBLE); 
                text1_.setVisibility(View.VISIBLE); 
                rl_1.setVisibility(View.VISIBLE); 
                text1.setText("预期收益率:");
                text1_.setTextColor(Color.rgb(255, 99, 0)) ;
                text1_.setTextSize(16);
                text1_.setText(list.get(position).get("textP_rev")+"");
            }
         	else
         	{
              	text1.setVisibility(View.GONE); 
            	text1_.setVisibility(View.GONE); 
        		rl_1.setVisibility(View.GONE); 
        		
         	}
            // String concatenation turns a missing value into the text "null", which is not empty.
            // Such a value therefore shows as a label followed by "null" instead of being hidden.
            if(!TextUtils.isEmpty(list.get(position).get("textP_timelimit")+"".trim()))
            {
            	text2.setVisibility(View.VISIBLE); 
            	rl2.setVisibility(View.VISIBLE); 
        		text2.setText("投资期限:"+list.get(position).get("textP_timelimit"));
            }
         	else
         	{
         		text2.setVisibility(View.GONE); 
        		rl2.setVisibility(View.GONE); 
         	}
            if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
            {
            	text3.setVisibility(View.VISIBLE); 
            	rl1.setVisibility(View.VISIBLE); 
            	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
            }
         	else
         	{
         		text3.setVisibility(View.GONE); 
        		rl1.setVisibility(View.GONE); 
         	}
            if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
            {
            	text4.setVisibility(View.VISIBLE); 
            	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
            }
         	else
         	{
         		text4.setVisibility(View.GONE); 
         	}
            // Codes I0, I2, I3 and S1 to S4 only set the icon and keep the generic fields. An
            // unknown code leaves the icon text and colour from the row's previous binding.
            if("I0".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("I1".equals(imagType)) 
            {
            	 // I1 redoes the generic field binding with the same keys and labels, so what
            	 // shows is the same as for a type that only sets its icon.
            	 if(list.get(position).get("textP_rev")!=null&&!TextUtils.isEmpty(list.get(position).get("textP_rev")+"".trim()))
                 {
                     text1.setVisibility(View.VISIBLE); 
                     text1_.setVisibility(View.VISIBLE); 
                     rl_1.setVisibility(View.VISIBLE); 
                     text1.setText("预期收益率:");
                     text1_.setTextColor(Color.rgb(255, 99, 0)) ;
                     text1_.setTextSize(16);
                     text1_.setText(list.get(position).get("textP_rev")+"");
                 }
              	else
              	{
                   	text1.setVisibility(View.GONE); 
                 	text1_.setVisibility(View.GONE); 
             		rl_1.setVisibility(View.GONE); 
             		
              	}
                 if(!TextUtils.isEmpty(list.get(position).get("textP_timelimit")+"".trim()))
                 {
                 	text2.setVisibility(View.VISIBLE); 
                 	rl2.setVisibility(View.VISIBLE); 
             		text2.setText("投资期限:"+list.get(position).get("textP_timelimit"));
                 }
              	else
              	{
              		text2.setVisibility(View.GONE); 
             		rl2.setVisibility(View.GONE); 
              	}
                 if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
                 {
                 	text3.setVisibility(View.VISIBLE); 
                 	rl1.setVisibility(View.VISIBLE); 
                 	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
                 }
              	else
              	{
              		text3.setVisibility(View.GONE); 
             		rl1.setVisibility(View.GONE); 
              	}
                 if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
                 {
                 	text4.setVisibility(View.VISIBLE); 
                 	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
                 }
              	else
              	{
              		text4.setVisibility(View.GONE); 
              	}
	            // The icon is set after the fields, so each type ends with its own glyph and
	            // colour whichever fields it shows.
	            icon.setText(R.string.iconfont_xe688);
	            icon.setTextColor(Color.rgb(255, 70, 0));
            }
            else if("I2".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);
            	icon.setTextColor(Color.rgb(27, 239, 228));
            }
            else if("I3".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);
            	icon.setTextColor(Color.rgb(27, 239, 228));
            }
            else if("I4".equals(imagType)) 
            {
                // For I4, the first slot shows the issuing organisation from "saleorg" in grey at
                // 12sp. This replaces the orange 16sp yield, so the colour and size must be set
                // here again.
                if(!TextUtils.isEmpty(list.get(position).get("saleorg")+"".trim()))
                {
                    text1.setVisibility(View.VISIBLE); 
                    text1_.setVisibility(View.VISIBLE); 
                    rl_1.setVisibility(View.VISIBLE); 
                    text1.setText("发行机构:");
                    text1_.setTextColor(Color.rgb(112, 112, 112)) ;
                    text1_.setTextSize(12);
                    text1_.setText(list.get(position).get("saleorg")+"");
                }
             	else
             	{
                  	text1.setVisibility(View.GONE); 
                	text1_.setVisibility(View.GONE); 
            		rl_1.setVisibility(View.GONE); 
            		
             	}
                // The second slot holds "product_receipts_type" labelled as product type, in place
                // of the investment term.
                if(!TextUtils.isEmpty(list.get(position).get("product_receipts_type")+"".trim()))
                {
                	text2.setVisibility(View.VISIBLE); 
                	rl2.setVisibility(View.VISIBLE); 
            		text2.setText("产品类型:"+list.get(position).get("product_receipts_type"));
                }
             	else
             	{
             		text2.setVisibility(View.GONE); 
            		rl2.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
                {
                	text3.setVisibility(View.VISIBLE); 
                	rl1.setVisibility(View.VISIBLE); 
                	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
                }
             	else
             	{
             		text3.setVisibility(View.GONE); 
            		rl1.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
                {
                	text4.setVisibility(View.VISIBLE); 
                	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
                }
             	else
             	{
             		text4.setVisibility(View.GONE); 
             	}
            	
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("I5".equals(imagType)) 
            {
            	// I5 shows "bx_shiyongrenqun" in text1 alone and hides text1_. Only when it is
            	// present does I5 rebind the other fields, with "textP_timelimit" labelled as
            	// insurance term.
            	if(!TextUtils.isEmpty(list.get(position).get("bx_shiyongrenqun")+"".trim()))
            	{
                	text1.setVisibility(View.VISIBLE); 
                	rl_1.setVisibility(View.VISIBLE); 
            		text1_.setVisibility(View.GONE); 
                	text1.setText("适用人群:"+list.get(position).get("bx_shiyongrenqun"));
	                 if(!TextUtils.isEmpty(list.get(position).get("textP_timelimit")+"".trim()))
	                 {
	                 	text2.setVisibility(View.VISIBLE); 
	                 	rl2.setVisibility(View.VISIBLE); 
	             		text2.setText("保险期限:"+list.get(position).get("textP_timelimit"));
	                 }
	              	else
	              	{
	              		text2.setVisibility(View.GONE); 
	             		rl2.setVisibility(View.GONE); 
	              	}
	                 if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
	                 {
	                 	text3.setVisibility(View.VISIBLE); 
	                 	rl1.setVisibility(View.VISIBLE); 
	                 	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
	                 }
	              	else
	              	{
	              		text3.setVisibility(View.GONE); 
	             		rl1.setVisibility(View.GONE); 
	              	}
	                 if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
	                 {
	                 	text4.setVisibility(View.VISIBLE); 
	                 	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
	                 }
	              	else
	              	{
	              		text4.setVisibility(View.GONE); 
	              	}
            	}
             	else
             	{
                  	// When "bx_shiyongrenqun" is empty, only the first slot is hidden. The second
                  	// to fourth slots keep what the generic binding above set.
                  	text1.setVisibility(View.GONE); 
                  	rl_1.setVisibility(View.GONE); 
                	text1_.setVisibility(View.GONE); 
             	}
            	// I5 gets its own glyph in green.
            	icon.setText(R.string.iconfont_xe67e);//icon的设置
            	icon.setTextColor(Color.rgb(98, 209, 89));//icon的颜色
            }
            else if("I6".equals(imagType)) 
            {
            	
                if(list.get(position).get("textP_rev")!=null&&!TextUtils.isEmpty(list.get(position).get("textP_rev")+"".trim()))
                {
                    text1.setVisibility(View.VISIBLE); 
                    text1_.setVisibility(View.VISIBLE); 
                    rl_1.setVisibility(View.VISIBLE); 
                    text1.setText("预期收益率:");
                    text1_.setTextColor(Color.rgb(255, 99, 0)) ;
                    text1_.setTextSize(16);
                    text1_.setText(list.get(position).get("textP_rev")+"");
                }
             	else
             	{
                  	text1.setVisibility(View.GONE); 
                	text1_.setVisibility(View.GONE); 
            		rl_1.setVisibility(View.GONE); 
            		
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_timelimit")+"".trim()))
                {
                	text2.setVisibility(View.VISIBLE); 
                	rl2.setVisibility(View.VISIBLE); 
            		text2.setText("投资期限:"+list.get(position).get("textP_timelimit"));
                }
             	else
             	{
             		text2.setVisibility(View.GONE); 
            		rl2.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
                {
                	text3.setVisibility(View.VISIBLE); 
                	rl1.setVisibility(View.VISIBLE); 
                	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
                }
             	else
             	{
             		text3.setVisibility(View.GONE); 
            		rl1.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
                {
                	text4.setVisibility(View.VISIBLE); 
                	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
                }
             	else
             	{
             		text4.setVisibility(View.GONE); 
             	}
                
            	icon.setText(R.string.iconfont_xe687);//icon的设置
            	icon.setTextColor(Color.rgb(254, 206, 0));//icon的颜色
            	// An empty "product_source" shows the right-hand badge. Otherwise state stays
            	// INVISIBLE from the reset above. A missing key would fail in toString.
            	if("".equals(list.get(position).get("product_source").toString()))//是否自有
            	{
        		    state.setImageResource(R.drawable.zaixianjiaoyi); //设置右面的图标
        		    state.setVisibility(View.VISIBLE);
            	}
            }
            else if("S1".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("S2".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("S3".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("S4".equals(imagType)) 
            {
            	icon.setText(R.string.iconfont_xe67c);//icon的设置
            	icon.setTextColor(Color.rgb(27, 239, 228));//icon的颜色
            }
            else if("I7".equals(imagType)) 
            {
                // I7 fills the same slots and keys as I4, but uses its own glyph and an orange
                // colour.
                if(!TextUtils.isEmpty(list.get(position).get("saleorg")+"".trim()))
                {
                    text1.setVisibility(View.VISIBLE); 
                    text1_.setVisibility(View.VISIBLE); 
                    rl_1.setVisibility(View.VISIBLE); 
                    text1.setText("发行机构:");
                    text1_.setTextColor(Color.rgb(112, 112, 112)) ;
                    text1_.setTextSize(12);
                    text1_.setText(list.get(position).get("saleorg")+"");
                }
             	else
             	{
                  	text1.setVisibility(View.GONE); 
                	text1_.setVisibility(View.GONE); 
            		rl_1.setVisibility(View.GONE); 
            		
             	}
                if(!TextUtils.isEmpty(list.get(position).get("product_receipts_type")+"".trim()))
                {
                	text2.setVisibility(View.VISIBLE); 
                	rl2.setVisibility(View.VISIBLE); 
            		text2.setText("产品类型:"+list.get(position).get("product_receipts_type"));
                }
             	else
             	{
             		text2.setVisibility(View.GONE); 
            		rl2.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_appoint_amount")+"".trim()))
                {
                	text3.setVisibility(View.VISIBLE); 
                	rl1.setVisibility(View.VISIBLE); 
                	text3.setText("起购金额:"+list.get(position).get("textP_appoint_amount"));
                }
             	else
             	{
             		text3.setVisibility(View.GONE); 
            		rl1.setVisibility(View.GONE); 
             	}
                if(!TextUtils.isEmpty(list.get(position).get("textP_seflcollectscale")+"".trim()))
                {
                	text4.setVisibility(View.VISIBLE); 
                	text4.setText("标准评分:"+list.get(position).get("textP_seflcollectscale"));
                }
             	else
             	{
             		text4.setVisibility(View.GONE); 
             	}
            	icon.setText(R.string.iconfont_xe689);//icon的设置
            	icon.setTextColor(Color.rgb(255, 99, 0));//icon的颜色
            	// The same badge rule as for I6.
            	if("".equals(list.get(position).get("product_source").toString()))//是否自有
            	{
        		    state.setImageResource(R.drawable.zaixianjiaoyi); //设置右面的图标
        		    state.setVisibility(View.VISIBLE);
            	}
            }
            else if("I8".equals(imagType)) 
            {
            	// I8 only changes the glyph and colour and keeps the generic fields.
            	icon.setText(R.string.iconfont_xe682);//icon的设置
            	icon.setTextColor(Color.rgb(0, 164, 254));//icon的颜色
            }
            
         	// Runs after all type branches. An "isgonestate" of "yes" therefore hides the badge
         	// even when I6 or I7 just showed it, and uses GONE so it takes no space.
         	if(list.get(position).get("isgonestate")!=null)//标记为隐藏时隐藏右面的图标
            if("yes".equals((list.get(position).get("isgonestate").toString())))
        		state.setVisibility((View.GONE));
           
            // The last visibility rule for the rate views. When "isopeneyesshop" is "1", they are
            // hidden whatever the userType and openbrowse checks decided.
            if(SharedPreferencesOper.getString(context, "isopeneyesshop").equals("1"))
            {
                textP_appoint_amount.setVisibility(View.GONE); 
 				text8.setVisibility(View.GONE); 
 				come.setVisibility(View.GONE); 
            }
            // Applies the same hiding for userType "1" or "2" when "isopeneyesshop" is "1". That
            // case is already covered by the check just above.
            if((SharedPreferencesOper.getString(context, "userType").equals("1")||SharedPreferencesOper.getString(context, "userType").equals("2"))&&SharedPreferencesOper.getString(context, "isopeneyesshop").equals("1"))
            {
                textP_appoint_amount.setVisibility(View.GONE); 
 				text8.setVisibility(View.GONE); 
 				come.setVisibility(View.GONE); 
            }
   	 }
	/**
	 * A flag kept for callers. It starts true, and no binding code in this class reads it.
	 */
	public boolean isLv() {
		return isLv;
	}

	public void setLv(boolean isLv) {
		this.isLv = isLv;
	}
	 

	/**
	 * Stores the listener only; nothing in this class calls addListener on it.
	 */
	public void setmAdapterListener(AdapterListener mAdapterListener) {
		this.mAdapterListener = mAdapterListener;
	}
	
	public int getSelected() {
		return selected;
	}

	/**
	 * 设置选中项
	 * @param selected
	 */
	public void setSelected(int selected) {
		// Refreshes the adapter only on an actual change, so setting the same index again does no
		// work. It needs setdata to have run so that the adapter is set.
		if (this.selected != selected) {
			this.selected = selected;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A callback contract with a position and the row view. This class only stores an
	 * implementation of it.
	 */
	public interface AdapterListener {
		/**
		 * 添加监听器
		 * @param checkedId 当前要改变的位置
		 * @param view 布局View
		 */
		public void addListener(int checkedId, View view);
	}
	
	/**
	 * Implemented by the owner of the list. It receives the list after each checkbox change so
	 * that chosen products can be processed together.
	 */
	public interface upORdownListener {
		/**
		 * 商品列表的选中状态发生变化
		 * @param adapter2 当前的商品列表
		 */
		public void upORdown(List<Map<String,Object>> adapter2);
	}
}
