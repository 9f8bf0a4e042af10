/*
 * Pager adapter that builds each page from a map: itemId[i] names a view in the page layout and
 * itemName[i] is the map key whose value fills it, converted by the view's runtime type.
 * instantiateItem inflates a new page and stores it in vievlist at position modulo list size.
 * destroyItem removes that same slot, and isViewFromObject matches the returned view by identity.
 * Pages whose layout contains roundImage are also kept in views, so that notifyDataSetChanged can
 * reapply each entry's "img" value before the pager refreshes. Tapping a page opens LoginAty.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * Layout inflated fresh for every page in instantiateItem.
	 */
	private int layoutId ;
	/**
	 * Parallel to itemId: itemName[i] is the key read for the view with id itemId[i], so both
	 * arrays need equal length.
	 */
	private String itemName[];
	private int itemId[];
	private View convertView;
	private Context mContext;
	private List<Map<String, Object>> list;
	/**
	 * Keyed by page position; consulted only by notifyDataSetChanged.
	 */
	private SparseArray<View> views = new SparseArray<View>();
	private ArrayList<Object> listviews;
	private LayoutInflater layoutInflater;
	/**
	 * Page cache indexed by position modulo list size; destroyItem reads it back by the same
	 * index.
	 */
	private ArrayList<View> vievlist;

	/**
	 * 所有的值都不能为空
	 * 
	 * @param context
	 * @param data
	 * @param layoutResId
	 * @param itemName
	 * @param itemId
	 */
	public ViewPagerAdapter(Context context, List<Map<String, Object>> data, int layoutResId, String[] itemName, int[] itemId) {
		mContext = context;
		this.list = data;
		this.layoutId = layoutResId;
		this.itemName = itemName;
		this.itemId = itemId;
		layoutInflater = LayoutInflater.from(context);
		vievlist = new ArrayList<View>();
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(vievlist.get(position%list.size()));
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		// Page count equals the entry count; with an empty list no page is created, so the modulo
		// by list.size() is never reached.
		return list.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// A new page is inflated on each call, and listviews is rebuilt to match itemId order.
		convertView = layoutInflater.inflate(layoutId, null, false);
		listviews = new ArrayList<Object>();
		for (int i = 0; i < itemId.length; i++) {
			View v = convertView.findViewById(itemId[i]);
			listviews.add(v);
			// Every itemId view is put under the same key, so views keeps the last one for this
			// position.
			if (convertView.findViewById(R.id.roundImage)!=null) {
				views.put(position, v);
			}
		}

		for (int i = 0; i < listviews.size(); i++) {
			Object o = listviews.get(i);
			// ImageButton is checked before ImageView and Button before TextView because each
			// subclasses the later type and would otherwise take its branch.
			if (o instanceof ImageButton) {
				Object _object = list.get(position).get(itemName[i]);
				if (_object instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) _object;
					// A recycled bitmap cannot be drawn, so the launcher icon is shown instead,
					// the same fallback as for unknown value types.
					if (bitmap == null || bitmap.isRecycled()) {
						((ImageButton) o).setImageResource(R.drawable.ic_launcher);
					} else {
						((ImageButton) o).setImageBitmap((Bitmap) _object);
					}
				} else if (_object instanceof Drawable) {
					((ImageButton) o).setImageDrawable((Drawable) _object);
				} else if (_object instanceof Integer) {
					((ImageButton) o).setImageResource((Integer) _object);
				} else {
					((ImageButton) o).setImageResource(R.drawable.ic_launcher);
				}
			} else if (o instanceof Button) {
				Object _object = list.get(position).get(itemName[i]);
				if (_object instanceof String) {
					String num=(String) list.get(position).get(itemName[i]);
					// The button is visible only when the value is exactly "02" and invisible for
					// any other string.
					if(!num.equals("02")){
						((Button) o).setVisibility(View.INVISIBLE);
					}else if(num.equals("02")){
						((Button) o).setVisibility(View.VISIBLE);
					}else{
						if(num.length()>2){
							((Button) o).setText((String)list.get(position).get(itemName[i]));
						}
					}
				} else if (_object instanceof Integer) {
					((Button) o).setBackgroundResource((Integer) _object);
				}
			} else if (o instanceof TextView) {
				// Values for TextView keys must be String or null, since the cast throws on any
				// other type.
				String str=(String) list.get(position).get(itemName[i]);
				if(str != null && str.equals("")){
				    ((TextView) o).setText("");
				}else{
					((TextView) o).setText((String) list.get(position).get(itemName[i]));
				}
			} else if (o instanceof RoundImageView) {
				Object _object = list.get(position).get(itemName[i]);
				if (_object instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) _object;
					if (bitmap == null || bitmap.isRecycled()) {
						((RoundImageView) o).setImageResource(R.drawable.pic_avatars);
					} else {
						((RoundImageView) o).setImageBitmap((Bitmap) _object);
					}
				} else if (_object instanceof Drawable) {
					((RoundImageView) o).setImageDrawable((Drawable) _object);
				} else if (_object instanceof Integer) {
					((RoundImageView) o).setImageResource((Integer) _object);
				} else {
					((RoundImageView) o).setImageResource(R.drawable.pic_avatars);
				}
			} else if (o instanceof ImageView) {
				Object _object = list.get(position).get(itemName[i]);
				if (_object instanceof String){
	                // The codes I0 to I4 and S1 to S4 each select a background drawable. Any other
	                // string leaves the view untouched.
	                if (_object.equals("I0")) {
	                   ((ImageView) o).setBackgroundResource(R.drawable.prduct_i0);
	                }else if(_object.equals("I1")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_i1);
	                }else if(_object.equals("I2")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_i2);
	                }else if(_object.equals("I3")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_i3);
	                }else if(_object.equals("I4")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_i4);
	                }else if(_object.equals("S1")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_s1);
	                }else if(_object.equals("S2")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_s2);
	                }else if(_object.equals("S3")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_s3);
	                }else if(_object.equals("S4")){
	                	((ImageView) o).setBackgroundResource(R.drawable.prduct_s4);
	                }
				} else if (_object instanceof Drawable) {
					((ImageView) o).setImageDrawable((Drawable) _object);
				} else if (_object instanceof Integer) {
					((ImageView) o).setImageResource((Integer) _object);
				} else if (_object instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) _object;
					if (bitmap == null || bitmap.isRecycled()) {
						((ImageView) o).setImageResource(R.drawable.pic_avatars);
					} else {
						((ImageView) o).setImageBitmap((Bitmap) _object);
					}
				} else {
					((ImageView) o).setImageResource(R.drawable.pic_avatars);
				}
			}
		}
		
		// The new page is stored in vievlist at its position and inserted at index 0 of the pager.
		while (vievlist.size() <= position%list.size()) {
			// Padding with nulls lets set() reach the slot: with 3 entries, position 4 maps to
			// index 1.
			vievlist.add(null);
		}
		vievlist.set(position%list.size(), convertView);
		((ViewPager) container).addView(vievlist.get(position%list.size()), 0);
		// If the page contains scrollView, that view also gets the login click; its own listener
		// is needed because it would otherwise receive the taps itself.
		if(vievlist.get(position%list.size()).findViewById(R.id.scrollView) != null){			
			vievlist.get(position%list.size()).findViewById(R.id.scrollView).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ActivityUtils.to(mContext, LoginAty.class);
				}
			});
		}
		
		vievlist.get(position%list.size()).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityUtils.to(mContext, LoginAty.class);
			}
		});
		
		// The returned view is the page key; isViewFromObject compares it by reference.
		return vievlist.get(position%list.size());
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// No state is saved, and restoreState ignores what it is given.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}
	
	@Override
	public void notifyDataSetChanged() {
		// For each stored page view, looks up roundImage and applies that list entry's "img" value
		// with the pic_avatars fallback. super.notifyDataSetChanged must run afterwards for the
		// pager to refresh.
		for (int j = 0; j < views.size(); j++) {
			int key = views.keyAt(j);
			View view = views.get(key);
			Object _object = list.get(j).get("img");
			RoundImageView imageView = (RoundImageView) view.findViewById(R.id.roundImage);
			if (_object instanceof Bitmap) {
				Bitmap bitmap = (Bitmap) _object;
				if (bitmap == null || bitmap.isRecycled()) {
					imageView.setImageResource(R.drawable.pic_avatars);
				} else {
					if (imageView != null) {
						imageView.setImageBitmap((Bitmap) _object);
					}
				}
			} else if (_object instanceof Drawable) {
				imageView.setImageDrawable((Drawable) _object);
			} else if (_object instanceof Integer) {
				imageView.setImageResource((Integer) _object);
			} else {
				imageView.setImageResource(R.drawable.pic_avatars);
			}
		}
        super.notifyDataSetChanged();
    }

}
