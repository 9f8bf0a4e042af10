/*
 * Generic list adapter that fills one row layout from a Map per row: itemId[i] is a view id in the
 * layout and itemName[i] is the map key whose value goes into that view, so the two arrays pair by
 * index. getView inflates a fresh row on every call, hides one of two product sections based on
 * the row's "imagPrductType" value, then binds each mapped view according to both the view's class
 * and the value's runtime type. An optional AdapterListener receives each bound row with its
 * position so callers can attach their own handlers. Changing the selected index triggers a redraw
 * through notifyDataSetChanged.
 */
package com.alveren.standardwealth.adapter;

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

/***
 * 产品列表通用适配器
 * 
 * 
 */
public class AdapterForProductList extends BaseAdapter {
	/**
	 * Each map is one row; a null list is treated as empty by getCount, getItem and getItemId.
	 */
	private List<Map<String, Object>> list;
	private Context context;
	private int layoutId;
	private String[] itemName;
	/**
	 * getView indexes itemName with the loop index over these ids, so itemName must have at least
	 * as many entries as itemId.
	 */
	private int[] itemId;
	private LayoutInflater layoutInflater;
	private ArrayList<Object> listviews;
	private int selected;
	private AdapterListener mAdapterListener;
	/**
	 * Hold the last row handed to the listener; each getView call with a listener overwrites them.
	 */
	private int mPosition;
	private View mConvertView;
	private boolean isLv = true;
	/**
	 * Set only through the third constructor; stays empty otherwise.
	 */
	private String calssbool = "";


	/*
	 * 
	 * context:上下文 data:需要显示的数据，可以把数据的来源定义成一个List
	 */
	public AdapterForProductList(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to) {
		this.context = context;
		this.list = data;
		this.layoutId = resource;
		this.itemName = from;
		this.itemId = to;
		this.layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Same as the first constructor, but every row built by getView is also passed to the
	 * listener.
	 */
	public AdapterForProductList(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to, AdapterListener adapterListener) {
		this.context = context;
		this.list = data;
		this.layoutId = resource;
		this.itemName = from;
		this.itemId = to;
		this.layoutInflater = LayoutInflater.from(context);
		this.mAdapterListener = adapterListener;
	}

	public AdapterForProductList(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to, String bool) {
		this.context = context;
		this.list = data;
		this.layoutId = resource;
		this.itemName = from;
		this.itemId = to;
		this.layoutInflater = LayoutInflater.from(context);
		this.calssbool = bool;
	}

	@Override
	public int getCount() {
		// Zero rows for a null list means getView is never called with it.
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

		// First row is type 0, last row type 1, all others type 2; with 5 items positions 0, 4 and
		// 2 give 0, 1 and 2, and with one item position 0 gives 0 since the first test wins.
		return position == 0 ? 0 : ( position == (list.size() -1)) ? 1 :2;
	}

	@Override
	public int getViewTypeCount() {

		// Must exceed the largest type that getItemViewType returns; 3 covers types 0, 1 and 2.
		return 3;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 每次都新建视图，不复用convertView
		convertView = layoutInflater.inflate(layoutId, null);

		// The value is cast to String, so it must be a String or missing; a missing value is not
		// "I5", so product_lian is hidden.
		String imagPrductType=(String)list.get(position).get("imagPrductType");
		if("I5".equals(imagPrductType)){
			convertView.findViewById(R.id.product_other).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.product_lian).setVisibility(View.GONE);
		}

		// Rebuilt for each row and stored as that row's tag; the field itself is replaced on every
		// getView call.
		listviews = new ArrayList<Object>();
		for (int i = 0; i < itemId.length; i++) {
			View v = convertView.findViewById(itemId[i]);
			listviews.add(v);
		}
		convertView.setTag(listviews);

		// Order of the instanceof checks matters: ImageButton is an ImageView and Button is a
		// TextView, so the narrower types are tested first or they would take the wider branch.
		for (int i = 0; i < listviews.size(); i++) {
			Object tempView = listviews.get(i);
			if (tempView instanceof ImageButton) {
				Object obj = list.get(position).get(itemName[i]);
				// A recycled bitmap can no longer be drawn, so ic_bg_empty is shown instead;
				// values that are not a Bitmap, Drawable or Integer resource id, including a
				// missing key, also get ic_bg_empty.
				if (obj instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) obj;
					ImageButton iv = (ImageButton) tempView;
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							iv.setImageBitmap(bitmap);
						} else {
							iv.setImageResource(R.drawable.ic_bg_empty);
						}
					} else {
						iv.setImageResource(R.drawable.ic_bg_empty);
					}
				} else if (obj instanceof Drawable) {
					((ImageButton) tempView).setImageDrawable((Drawable) obj);
				} else if (obj instanceof Integer) {
					((ImageButton) tempView).setImageResource(((Integer) obj));
				} else {
					((ImageButton) tempView)
							.setImageResource(R.drawable.ic_bg_empty);
				}
			} else if (tempView instanceof Button) {
				// An Integer value is used as a background resource, and a Boolean value checks
				// the view as a RadioButton, which is a Button subclass.
				Object obj = list.get(position).get(itemName[i]);
				// For a String value only "02" shows the button; any other string, such as "01",
				// makes it INVISIBLE, which keeps its space in the layout.
				if (obj instanceof String) {
					String num = (String) list.get(position).get(itemName[i]);
					if (!num.equals("02")) {

						((Button) tempView).setVisibility(View.INVISIBLE);
					} else if (num.equals("02")) {
						((Button) tempView).setVisibility(View.VISIBLE);
					} else if (num.length() > 2) {
						((Button) tempView).setText((String) list.get(position)
								.get(itemName[i]));
					}
				} else if (obj instanceof Integer) {
					((Button) tempView).setBackgroundResource(((Integer) obj));
				} else if (obj instanceof Boolean) {
					((RadioButton) tempView).setChecked((Boolean) list.get(
							position).get(itemName[i]));
				}
			} else if (tempView instanceof TextView) {
				// The value is cast to String, so keys mapped to plain TextViews must hold strings
				// or nothing; an empty string sets empty text and every other value is set as is.
				String object = (String) list.get(position).get(itemName[i]);
				if (object == null || !object.equals(""))
					((TextView) tempView).setText((String) list.get(position)
							.get(itemName[i]));
				else
					((TextView) tempView).setText("");
			} else if (tempView instanceof ImageView) {
				// Besides Bitmap, Drawable and Integer, an ImageView accepts a String type code
				// that picks a product drawable.
				Object obj = list.get(position).get(itemName[i]);
				if (obj instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) obj;
					ImageView iv = (ImageView) tempView;
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							iv.setImageBitmap(bitmap);
						} else {
							iv.setImageResource(R.drawable.ic_bg_empty);
						}
					} else {
						iv.setImageResource(R.drawable.ic_bg_empty);
					}
				} else if (obj instanceof Drawable) {
					((ImageView) tempView).setImageDrawable((Drawable) obj);
				} else if (obj instanceof Integer) {
					((ImageView) tempView).setImageResource(((Integer) obj));
				} else if (obj instanceof String) {
					// Each listed code sets the drawable named after it as background, except S2,
					// which sets it as the image; an unlisted string changes nothing, so the
					// freshly inflated layout's default stays.
					if (obj.equals("I0")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i0);
					} else if (obj.equals("I1")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i1);
					} else if (obj.equals("I2")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i2);
					} else if (obj.equals("I3")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i3);
					} else if (obj.equals("I4")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i4);
					} else if (obj.equals("S1")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_s1);
					} else if (obj.equals("S2")) {
						((ImageView) tempView)
								.setImageResource(R.drawable.prduct_s2);
					} else if (obj.equals("S3")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_s3);
					} else if (obj.equals("S4")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_s4);
					} else if (obj.equals("I6")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i6);
					} else if (obj.equals("I5")) {
						((ImageView) tempView)
								.setBackgroundResource(R.drawable.prduct_i5);
					}
				} else {
					((ImageView) tempView)
							.setImageResource(R.drawable.ic_bg_empty);
				}
			} else if (tempView instanceof RoundImageView) {
				Object obj = list.get(position).get(itemName[i]);
				if (obj instanceof Bitmap) {
					Bitmap bitmap = (Bitmap) obj;
					RoundImageView iv = (RoundImageView) tempView;
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							iv.setImageBitmap(bitmap);
						} else {
							iv.setImageResource(R.drawable.ic_bg_empty);
						}
					} else {
						iv.setImageResource(R.drawable.ic_bg_empty);
					}
				} else if (obj instanceof Drawable) {
					((RoundImageView) tempView).setImageDrawable((Drawable) obj);
				} else if (obj instanceof Integer) {
					((RoundImageView) tempView).setImageResource(((Integer) obj));
				} else {
					((RoundImageView) tempView)
							.setImageResource(R.drawable.ic_bg_empty);
				}
			} else if (tempView instanceof LinearLayout) {
				// A mapped LinearLayout is only cleared of its children; its map value is ignored.
				LinearLayout layout = (LinearLayout) tempView;
				layout.removeAllViews();
			}
		}
		// Runs after all binding, so the listener sees a fully filled row.
		if (mAdapterListener != null) { // 将需要的对象添加到监听器中
			mPosition = position;
			mConvertView = convertView;
			mAdapterListener.addListener(mPosition, mConvertView);
		}
		return convertView;
	}


	public boolean isLv() {
		return isLv;
	}

	public void setLv(boolean lv) {
		isLv = lv;
	}

	// 监听器接口设置
	public interface AdapterListener {
		/**
		 * Called once per built row with its position and root view.
		 */
		public void addListener(int position, View view);
	}

	public void setmAdapterListener(AdapterListener mAdapterListener) {
		this.mAdapterListener = mAdapterListener;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		// Redraws only when the value really changes; setting the same index again does nothing.
		if (this.selected != selected) {
			this.selected = selected;
			notifyDataSetChanged();
		}
	}
}
