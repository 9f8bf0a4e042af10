package com.alveren.standardwealth.common;

/**
 * Callbacks for a title bar's home and back actions, passed to Utility.setTitlebarEvent by
 * CenterBaseActivity.
 */
public interface IOnClick {

	//首页     
	public void ihome();
	//后退  
	public void iback();
}
