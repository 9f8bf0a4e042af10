/*
 * Shows three product images and opens the in-app web view activity with a product-detail address
 * when one of them is tapped. The layout is inflated in onCreateView, and its images are found and
 * wired in onActivityCreated once that view exists. Each click listener builds a fresh Intent
 * carrying a title, a product name and a URL. The first two images append the saved pid and uid
 * plus the device's Android ID as query parameters. The third uses a fixed query string with no
 * user data.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

public class TeHuiGouFragment extends Fragment{
	
	/**
	 * Set in onAttach and set again in onActivityCreated; the click handlers use it both to build
	 * each Intent and to start the activity.
	 */
	private Context context;

	private ImageView tehuigou1;
	private ImageView tehuigou2;
	private ImageView tehuigou3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so no container supplies layout parameters for the root
		// element.
		return inflater.inflate(R.layout.tehuigou_layout, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		View view = getView();
		tehuigou1 = (ImageView) view.findViewById(R.id.tehuigou1);
		tehuigou2 = (ImageView) view.findViewById(R.id.tehuigou2);
		tehuigou3 = (ImageView) view.findViewById(R.id.tehuigou3);

		tehuigou1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentweb = new Intent(context, WebViewAty.class);
				intentweb.putExtra("title", "产品详情");
				intentweb.putExtra("product_name", "同方全球【康健一生】终生重大疾病保险");
				// Built inside the click handler, so the pid and uid are read from saved
				// preferences at tap time rather than when the fragment opened.
				String params = "pid="
						+ SharedPreferencesOper.getString(context, "pid")
						+ "&terminalType=3"
						+ "&deviceNo="
						+ Settings.Secure.getString(getActivity().getContentResolver(), "android_id")
						+ "&uid="
						+ SharedPreferencesOper.getString(context, "uid");
				// Cutting four characters from the end of the base address removes its trailing
				// "api/" segment, so "pdt/" and the product id go directly under the host root.
				intentweb.putExtra("url", "http://wx.wealthapp.example/api/".substring(0,"http://wx.wealthapp.example/api/".length()-4) + "pdt/"
						+ "8aab85825414c253015429566a395798?" + params);
				context.startActivity(intentweb);
			}
		});

		tehuigou2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentweb = new Intent(context, WebViewAty.class);
				intentweb.putExtra("title", "产品详情");
				intentweb.putExtra("product_name", "同方全球【康爱一生】防癌保险");
				String params = "pid="
						+ SharedPreferencesOper.getString(context, "pid")
						+ "&terminalType=3"
						+ "&deviceNo="
						+ Settings.Secure.getString(getActivity().getContentResolver(), "android_id")
						+ "&uid="
						+ SharedPreferencesOper.getString(context, "uid");
				intentweb.putExtra("url", "http://wx.wealthapp.example/api/".substring(0,"http://wx.wealthapp.example/api/".length()-4) + "pdt/"
						+ "8aab85825414c253015429435a455790?" + params);
				context.startActivity(intentweb);
			}
		});

		tehuigou3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, WebViewAty.class);
				intent.putExtra("title", "产品详情");
				intent.putExtra("product_name", "国华人寿【畅行无忧两全保险】");
				// Unlike the first two images, this address uses a fixed product code and source
				// and sends no pid, uid or device id.
				String params = "productCode=BX030002&productSource=guohualife"
						+ "&terminalType=3";
				intent.putExtra("url",
						"http://wx.wealthapp.example/detail?" + params);
				context.startActivity(intent);
			}
		});
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so the context is available early; onActivityCreated
		// later assigns the same activity again.
		context = activity;
	}

}
