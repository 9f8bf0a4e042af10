/*
 * Shows a page title in the hosting activity's header and loads a fixed web page into an embedded
 * WebView with JavaScript enabled. initView runs from onActivityCreated, after onCreateView has
 * inflated the layout. The WebViewClient it installs keeps followed links inside the same WebView.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class WealthSchoolFragment extends Fragment{

	private Context context;
	
	private TextView textTitle;
	private LinearLayout lineSearch;
	private WebView Wealthschool_web;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wealthschool_layout, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initView();
	}
	
	private void initView() {
		View v =  getView();
		// The title and search bar belong to the activity's layout rather than this fragment's, so
		// they are found from the root view. While this page is shown, the title is made visible
		// and the search bar is hidden.
		textTitle = (TextView) getView().getRootView().findViewById(R.id.textTitle);
		lineSearch = (LinearLayout) getView().getRootView().findViewById(R.id.lineSearch);
		textTitle.setVisibility(View.VISIBLE);
		lineSearch.setVisibility(View.GONE);
		textTitle.setText(getResources().getString(R.string.Wealth_school));
		
		Wealthschool_web = (WebView) v.findViewById(R.id.Wealthschool_web);
		WebSettings webSettings = Wealthschool_web.getSettings();
		// 开启JavaScript支持
		webSettings.setJavaScriptEnabled(true);
		Wealthschool_web.loadUrl("http://203.0.113.38/fortuneBusinessSchool?action=ok&type=1&subType=1");
		// 设置在这个WebView上打开网页
		Wealthschool_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true tells the WebView the navigation is
				// handled, so it stays in this view instead of going to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}
}
