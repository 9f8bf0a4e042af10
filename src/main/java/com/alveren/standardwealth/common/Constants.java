/*
 * Holds named int codes, some equal to HTTP status numbers such as 200, 400, 401 and 500, others
 * in the 100s and 700s, plus two mutable static strings shared across the process. The codes are
 * compile-time constants, so a change needs every class using them to be recompiled.
 */
package com.alveren.standardwealth.common;

public class Constants {

	
	public static final int         FAIL                    = 500;

	public static final int         SUCCESS                 = 200;

	public static final int         ERROR                   = 400;

	public static final int         DATA_ERROR              = 402;

	public static final int         NET_ERROR               = 401;

	public static final int         LOAD_DATA               = 201;

	public static final int         SORT                    = 203;
	/** 调到指定的Layout **/
	public static final int			SKIP					= 100;
	public static final int			CHANGETEXT				= 101;
	public static final int			CHANGEFOCUS				= 102;
	public static final int			TIMETASKOVER			= 103;
	
	public static final int         APPSKIP = 104;
	
	/**从登录成功后跳转到主页**/
	public static final int         LOGINSKIP = 105;
	
	/**从投资成功后返回首页**/
	public static final int         STORESKIP = 106;

	/**
	 * Equals 0, the default of an unset int, so an int field that is never assigned reads as this
	 * code.
	 */
	public static final int         NULL_RESULT              = 0;	
	public static final int         VERIFY_SUCCESS              = 202;
	public static final int ISOPENSHOP =710;
	public static final int         SUCCESS1                 = 210;
	public static final int         NOTOPENSHOP =720;
	public static final int         SUCCESS2                 = 310;
	public static final int         SUCCESS3                 = 410;
	public static final int         SUCCESS4                 = 510;

	
	/**
	 * Non-final statics: any class can overwrite them, and the value lasts until the process ends;
	 * both start empty.
	 */
	public static String categoryId = "";
	public static String categoryCode = "";
}
