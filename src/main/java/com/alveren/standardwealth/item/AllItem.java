/*
 * A list row that shows one product: each constructor inflates main_product_item into the view and
 * caches its child views, and setData later fills them from a map keyed by fixed strings. initView
 * must run before setData, because setData writes through the cached fields. The product-type
 * entry may be a Bitmap, a Drawable, an Integer resource id or a String code, and each kind is
 * applied to the image view in a different way.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.text.DecimalFormat;
import java.util.Map;

public class AllItem extends LinearLayout {

	private TextView name, txt1;
	private TextView txt2 , txt3;
     private  TextView txt4;
    private ImageView txt5;


    
	private TextView state;

	public AllItem(Context context) {
		super(context);
		initView();
	}

	public AllItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Passing this as the root attaches the inflated children directly under this
		// LinearLayout, so the findViewById calls below search that tree.
		View convertView = LayoutInflater.from(getContext()).inflate(
				R.layout.main_product_item, this);
		name = (TextView) convertView.findViewById(R.id.textP_Name);//名称
		 txt1 = (TextView) convertView.findViewById(R.id.textP_rev);//年利率
		txt2 = (TextView) convertView.findViewById(R.id.textP_timelimit);//期限
         txt3 =(TextView)convertView.findViewById(R.id.textP_appoint_amount);//起投金额
         txt4 = (TextView) convertView.findViewById(R.id.textP_seflcollectscale);//进度
         txt5   = (ImageView) convertView.findViewById(R.id.imagPrductType);//状态



	}

	/**
	 * Each text entry is cast to CharSequence, so a value of another type, such as an Integer,
	 * throws ClassCastException; a missing key gives null, which the TextView shows as empty text.
	 */
	public void setData(Map<String, Object> map) {
        DecimalFormat df1 = new DecimalFormat("#.00");
		name.setText(((CharSequence) map.get("textName")));//名称
		txt1.setText((CharSequence) map.get("textExpectIncomeRate"));//年利率
		txt2.setText((CharSequence) map.get("textProduct_timelimit")); //期限
		txt3.setText((CharSequence) map.get("textStart_appoint_amount"));//起投金额
		txt4.setText((CharSequence) map.get("textSeflcollectscale"));//进度
		// A null value or any type not tested below leaves the image view as it was.
		Object productType = map.get("imagPrductType");
		if (productType instanceof Bitmap) {
			Bitmap b = (Bitmap) productType;
			// A recycled bitmap cannot be drawn, so the ic_bg_empty placeholder is shown instead.
			if (b == null || b.isRecycled()) {
				txt5.setImageResource(R.drawable.ic_bg_empty);
			} else {
				txt5.setImageBitmap(b);
			}
		} else if (productType instanceof Drawable) {
			txt5.setImageDrawable((Drawable) productType);
		} else if (productType instanceof Integer) {
			// An Integer is treated as a drawable resource id.
			txt5.setImageResource((Integer) productType);
		} else if (productType instanceof String) {
			// Type codes must match exactly and are case-sensitive. Each sets the background.
			if (productType.equals("I0")) {
				// String codes change only the background, so an image set earlier on this view
				// stays drawn on top of it.
				txt5.setBackgroundResource(R.drawable.prduct_i0);
            } else if(productType.equals("I1")){
				txt5.setBackgroundResource(R.drawable.prduct_i1);
			} else if (productType.equals("I2")) {
				txt5.setBackgroundResource(R.drawable.prduct_i2);
			}
            else if (productType.equals("I3")) {
                txt5.setBackgroundResource(R.drawable.prduct_i3);
            }
            else if (productType.equals("I4")) {
                txt5.setBackgroundResource(R.drawable.prduct_i4);
            }
            else if (productType.equals("S1")) {
                txt5.setBackgroundResource(R.drawable.prduct_s1);
            }
            else if (productType.equals("S2")) {
                txt5.setBackgroundResource(R.drawable.prduct_s2);
             }
            else if (productType.equals("S3")) {
                txt5.setBackgroundResource(R.drawable.prduct_s3);
            }
            else if (productType.equals("S4")) {
                txt5.setBackgroundResource(R.drawable.prduct_s4);
            }
            else if (productType.equals("I6")) {
                txt5.setBackgroundResource(R.drawable.prduct_i6);
            }
            else if(productType.equals("I5")){
				txt5.setBackgroundResource(R.drawable.prduct_i5);
            }


		}

	}


}
