/*
 * Holds program-wide mutable state in public static fields, so every part of the program shares
 * one copy, and any assignment replaces the value for all readers. Nothing synchronizes access.
 * Most strings start as empty text, product_startbuy starts as "0", and the fields from
 * appointShare down, including the rates list, start as null.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.request.domain.second.Rate;

import java.util.List;

public class TaskInfo {

	// 所在城市
	public static String cityString = "";

	public static String cityID = "";
	// 推荐人ID
	public static String pid = "";
	
	// 推荐人名字
	public static String storeName = "";
	
	//登录者编号
	public static String loginPid = "";
	
	//门店编号
	public static String storeId = "";
	
	public static String categoryId="";
	
	public static String categoryCode = "";

	// 推荐人/分享人  sid
	public static String sid = "";
	
	// 分享人编号 uid 
	public static String uid = "";
	
	// 分享人姓名
	public static String userName = "";
	
	//产品名称
	public static String productName = "";
	
	//年化收益高位值
	public static String max_customers_revenuesrate = "";
	
	//年化收益低位值
	public static String min_customers_revenuesrate = "";
	
	//起购金额
	public static String product_startbuy = "0";	
	
	//产品有效结束日期
	public static String product_promotionenddate = "";
	
	//产品有效开始日期
	public static String product_promotionstartdate = "";

	//期限
	public static String limitDate = "";
	
	//产品期限
	public static String productTimelimit = "";
	
	//产品名称
	public static String productShortName = "";
	
	public static String customerName = "";
	public static String customerPhone = "";
	public static String shopUserid = "";

	public static String realName = "";
	public static String userType = "";
	public static String mobile = "";

	//申请规定
	public static String creditAmount = "";
	public static String creditTimelimit = "";
	public static String creditDes = "";
	
	/**
	 * Unlike the fields above, these have no initializer, so a read before any assignment gives
	 * null rather than empty text; callers that concatenate or compare them must allow for that.
	 */
	public static String appointShare;

	public static String appointDate;
	public static String appointmentmobile;

	/**
	 * The list reference is shared as is, so a change made through one reader shows to all others.
	 */
	public static List<Rate> rates;
	public static String orderNumber;
	public static String custName;
	public static String custId;
	public static String applyDate;
}
