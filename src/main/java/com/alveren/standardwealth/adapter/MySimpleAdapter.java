/*
 * Binds each row of a list of string-keyed maps into one inflated layout, pairing the i-th key of
 * the from-array with the view whose id is the i-th entry of the to-array. getView inflates the
 * layout once per new row, caches the child views in the row's tag, then chooses how to apply each
 * map value from the child view's class and the value's type. After binding, an optional
 * AdapterListener receives the row position and view. setSelected stores a selection index and
 * refreshes the list only when it changes.
 */
package com.alveren.standardwealth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySimpleAdapter extends BaseAdapter{
	private List<Map<String,Object>> list;//需要绑定的数据
	private int layoutId;//需要绑定的layout
	/**
	 * Map keys read per row; entry i feeds the view found by itemId[i], so this array needs at
	 * least as many entries as itemId or binding throws an index error.
	 */
	private String[] itemName;//itemname
	private int[] itemId;//需要绑定的layout中组件id
	private LayoutInflater layoutInflater;
	/**
	 * Child views of the row being bound, in itemId order; reassigned on every getView call from
	 * the row's tag, so it only holds the current row's views.
	 */
	private ArrayList<Object> listviews; //listviews，优化速度
	private Context context;
	private boolean isLv=true; //是否是listview
	private String calssbool="";

	/**
	 * Position and view of the last row handed to the listener; these are only set when a listener
	 * is present.
	 */
	private int mPosition; // position
	private View mConvertView; // convertView
	private AdapterListener mAdapterListener; // 接口回调
	private int selected;

	/**
	 * Keeps the data list by reference, so later changes to it appear after notifyDataSetChanged;
	 * no listener is set here, but setmAdapterListener can add one later.
	 */
	public MySimpleAdapter(Context context, List<Map<String, Object>> data,  
			int resource, String[] from, int[] to) {  	
		this.context = context;
		this.list = data;  
		this.layoutId = resource; 
		this.itemName = from;  
		this.itemId = to; 
		layoutInflater = LayoutInflater.from(context);
	}

	public MySimpleAdapter(Context context, List<Map<String, Object>> data,  
			int resource, String[] from, int[] to,AdapterListener adapterListener) {  	
		this.context = context;
		this.list = data;  
		this.layoutId = resource; 
		this.itemName = from;  
		this.itemId = to; 
		layoutInflater = LayoutInflater.from(context);
		mAdapterListener = adapterListener;
	}

	public MySimpleAdapter(Context context, List<Map<String, Object>> data,  
			int resource, String[] from, int[] to,String bool) {  	
		this.context = context;
		this.list = data;  
		this.layoutId = resource; 
		this.itemName = from;  
		this.itemId = to; 
		layoutInflater = LayoutInflater.from(context);
		this.calssbool = bool;
	}
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list == null ? 0 : position;
	}

	@Override
	public int getItemViewType(int position) {
		// The first row is type 0, the last row type 1 and every other row type 2; a one-row list
		// reports 0 because position 0 is checked first. Unlike getCount, this assumes list is
		// non-null.
		return ((position == 0) ? 0: ((position == list.size() - 1) ? 1 : 2));
	}

	@Override
	public int getViewTypeCount() {
		// 所有行用同一个布局；Spinner 要求只有一种类型
		return 1;
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		//如果缓存convertView为空，则需要创建View
		if(convertView == null) {
			// 根据自定义的Item布局加载布局
			convertView = layoutInflater.inflate(layoutId, null);
			// 启动缓存
			listviews = new ArrayList<Object>();
			// Each id is looked up once per inflated row; an id that is not in the layout adds
			// null, which matches none of the instanceof checks below and is skipped when binding.
			for(int i=0;i<itemId.length;i++){
				View v = convertView.findViewById(itemId[i]);
				listviews.add(v);
			}
			//设置缓存
			convertView.setTag(listviews);
		} else {
			// 取出缓存
			listviews = (ArrayList<Object>)convertView.getTag();
		}

		//通过遍历的方法给Item的Layout里面每一个组件赋值
		for(int i=0; i < listviews.size() ; i++){
			View view = (View) listviews.get(i);
			// The order of these checks matters: ImageButton is a subclass of ImageView, and
			// Button and RadioButton are subclasses of TextView, so the more specific class must
			// be tested first or the wrong branch would bind the view.
			if (view instanceof ImageButton) {
				// A missing key or an unsupported value type falls through to the placeholder
				// image.
				Object object = list.get(position).get(itemName[i]);
				if(object instanceof Bitmap){
					Bitmap b = (Bitmap)object;
					ImageButton ib = (ImageButton)view;
					// A recycled bitmap can no longer be drawn, so the placeholder image is shown
					// instead.
					if(b == null || b.isRecycled()) {   	
						ib.setImageResource(R.drawable.ic_bg_empty);
					} else {
						ib.setImageBitmap(b);
					}
				}else if(object instanceof Drawable){
					ImageButton ib = (ImageButton)view;
					ib.setImageDrawable((Drawable)object);   

				}else if(object instanceof Integer){
					((ImageButton)view).setImageResource((Integer)object);
				}else {
					((ImageButton)view).setImageResource(R.drawable.ic_bg_empty);
				}	
			}else if(view instanceof Button){
				// Integer values set a background resource. Boolean values set the checked state,
				// which requires the view to be a RadioButton. A null or other value leaves the
				// button unchanged.
				Object obj = list.get(position).get(itemName[i]);
				if(obj instanceof String){
					String num = (String) list.get(position).get(itemName[i]);
					// Only the exact string "02" makes the button visible; any other string hides
					// it, e.g. "01" or "020" both give INVISIBLE.
					if(!num.equals("02")){
						((Button)view).setVisibility(View.INVISIBLE);
					}else if(num.equals("02")){
						((Button)view).setVisibility(View.VISIBLE);
					}else if(num.length()>2){
						((Button)view).setText((String)list.get(position).get(itemName[i]));
					}
				}else if(obj instanceof Integer){
					((Button)view).setBackgroundResource((Integer) obj);
				}else if(obj instanceof Boolean){
					((RadioButton)view).setChecked((Boolean)list.get(position).get(itemName[i]));
				}

			}else if(view instanceof TextView){
				// The cast requires the value to be a String or null; a null value is passed on to
				// setText.
				String text = (String) list.get(position).get(itemName[i]);
				if((text != null) && (text.equals(""))) {
					((TextView)view).setText("");
				} else {
					((TextView)view).setText((String)list.get(position).get(itemName[i]));
				}


			} else if(view instanceof ImageView){  
				Object object = list.get(position).get(itemName[i]);  
				if(object instanceof Bitmap){
					Bitmap b = (Bitmap)object;
					ImageView iv = (ImageView)view;
					if(b == null || b.isRecycled()) {   	
						iv.setImageResource(R.drawable.ic_bg_empty);
					} else {
						iv.setImageBitmap(b);
					}
				}else if(object instanceof Drawable){
					ImageView ib = (ImageView)view;
					ib.setImageDrawable((Drawable)object);   

				}else if(object instanceof Integer){
					ImageView ib = (ImageView)view;
					ib.setImageResource((Integer)object);
				}else if(object instanceof String){   
					// String values select a product badge drawable as the background; a string
					// outside the listed codes changes nothing, so the view keeps whatever
					// background it already had.
					if(object.equals("I0")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i0);
					}else if(object.equals("I1")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i1);
					}else if(object.equals("I2")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i2);
					}else if(object.equals("I3")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i3);
					}else if(object.equals("I4")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i4);
					}else if(object.equals("S1")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_s1);
					}else if(object.equals("S2")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_s2);
					}else if(object.equals("S3")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_s3);
					}else if(object.equals("S4")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_s4);
					}else if(object.equals("I6")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i6);
					}else if(object.equals("I5")){
						((ImageView)view).setBackgroundResource(R.drawable.prduct_i5);
					}	
				}else{

					((ImageView)view).setImageResource(R.drawable.ic_bg_empty);

				}
			}else if(view instanceof RoundImageView){  
				Object object = list.get(position).get(itemName[i]);  
				if(object instanceof Bitmap){
					Bitmap b = (Bitmap)object;
					RoundImageView iv = (RoundImageView)view;
					if(b == null || b.isRecycled()) {   	
						iv.setImageResource(R.drawable.ic_bg_empty);
					} else {
						iv.setImageBitmap(b);
					}
				}else if(object instanceof Drawable){
					RoundImageView ib = (RoundImageView)view;
					ib.setImageDrawable((Drawable)object);   

				}else if(object instanceof Integer){
					((RoundImageView)view).setImageResource((Integer)object);
				}else{

					((RoundImageView)view).setImageResource(R.drawable.ic_bg_empty);

				}
			}else if(view instanceof LinearLayout){  
				//当进行下一轮的item时，一定要移除上次显示的
				LinearLayout ll = (LinearLayout) view;
				// Cleared before the listener call at the end of getView, so anything added to
				// this layout during an earlier bind of this recycled row is gone before the
				// listener runs.
				ll.removeAllViews();
			}
		}

		// Called only after every child view is bound, so the listener sees the row's final state
		// for this position.
		if (mAdapterListener != null) {
			this.mPosition = position;
			this.mConvertView = convertView;
			mAdapterListener.addListener(mPosition, mConvertView);
		}
		return convertView;
	}

	/**
	 * 是否是listview
	 */
	public boolean isLv() {
		return isLv;
	}

	public void setLv(boolean isLv) {
		this.isLv = isLv;
	}
	/**
	* 可以实现该接口来处理MySimpleAdapter的item回调
	**/
	public static interface AdapterListener { 
		public void addListener(int position, View view);
	}

	public void setmAdapterListener(AdapterListener mAdapterListener) {
		this.mAdapterListener = mAdapterListener;
	}
	
	// 添加get/set
		public int getSelected() {
			return selected;
		}

		public void setSelected(int selected) {
			// Refreshes only on an actual change, e.g. calling setSelected(3) twice triggers one
			// notifyDataSetChanged.
			if(this.selected != selected){
				this.selected = selected;
				notifyDataSetChanged();
			}
		}


}
