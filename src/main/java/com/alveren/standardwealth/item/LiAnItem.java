/*
 * Fills one product row from a map: name, type, term in months and audience as text, plus a
 * product image that may arrive as a bitmap, drawable, resource id or string code. Each
 * constructor inflates the layout and caches the views. setData picks how to show the image by the
 * runtime type of the map value.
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

public class LiAnItem extends LinearLayout 
{
	private TextView name,state,txt1,txt2,txt3,txt4;
	private ImageView txt5;
	public LiAnItem(Context context) {
		super(context);
		initView();
	}
	public LiAnItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.lian_item, this);
		//初始化控件
		name=(TextView)view.findViewById(R.id.textP_Name);
		txt1=(TextView)view.findViewById(R.id.textP_rev);
		txt2=(TextView)view.findViewById(R.id.textP_timelimit);
		txt3=(TextView)view.findViewById(R.id.textP_appoint_amount);
		txt5=(ImageView)view.findViewById(R.id.imagPrductType);
		
	}
	public void setData(Map<String, Object> map){
		
		DecimalFormat fnum  = new DecimalFormat("#.00");  
		// The casts need CharSequence values; a missing key shows empty text rather than failing,
		// because setText accepts null.
		name.setText((CharSequence) map.get("textName"));
		txt1.setText((CharSequence)map.get("bx_leixing"));
		// The term gets the months unit appended, so 12 reads 12个月.
		txt2.setText((CharSequence)map.get("bx_qixian")+"个月");
		txt3.setText((CharSequence)map.get("bx_shiyongrenqun"));
		// Values of any other type, null included, leave the image view as it was.
		Object imageObj = map.get("imagPrductType");
		if(imageObj instanceof Bitmap){ 
			Bitmap bm = (Bitmap)imageObj;
			// A recycled bitmap cannot be drawn, so the empty placeholder is shown instead.
			if(bm!=null && !bm.isRecycled()){ 
				txt5.setImageBitmap(bm);
			}else{
				txt5.setImageResource(R.drawable.ic_bg_empty);
			} 
		}else if(imageObj instanceof Drawable){
			Drawable dw = (Drawable)imageObj; 
			txt5.setImageDrawable(dw);
		}else if(imageObj instanceof Integer){
			Integer in = (Integer)imageObj;
			// An Integer is taken as a drawable resource id.
			txt5.setImageResource(in);
		}else if(imageObj instanceof String){
			// Codes I0 to I6 and S1 to S4 set the background. Unknown codes change nothing.
			if(imageObj.equals("I0")){
				// String codes set the background rather than the image, so an image set earlier
				// on a reused row stays on top of it.
				txt5.setBackgroundResource(R.drawable.prduct_i0);
			}else if(imageObj.equals("I1")){
				txt5.setBackgroundResource(R.drawable.prduct_i1);
			}else if(imageObj.equals("I2")){
				txt5.setBackgroundResource(R.drawable.prduct_i2);
			}else if(imageObj.equals("I3")){
				txt5.setBackgroundResource(R.drawable.prduct_i3);
			}else if(imageObj.equals("I4")){
				txt5.setBackgroundResource(R.drawable.prduct_i4);
			}else if(imageObj.equals("S1")){
				txt5.setBackgroundResource(R.drawable.prduct_s1);
			}else if(imageObj.equals("S2")){
				txt5.setBackgroundResource(R.drawable.prduct_s2);
			}else if(imageObj.equals("S3")){
				txt5.setBackgroundResource(R.drawable.prduct_s3);
			}else if(imageObj.equals("S4")){
				txt5.setBackgroundResource(R.drawable.prduct_s4);
			}else if(imageObj.equals("I6")){
				txt5.setBackgroundResource(R.drawable.prduct_i6);
			}else if(imageObj.equals("I5")){
				txt5.setBackgroundResource(R.drawable.prduct_i5);
			}
		} 
	} 

}
