/*
 * Shows a short summary of one product, passed in as a SerializableMap under the "productinfo"
 * extra, and opens that product's full detail screen. When opened from the shelved or unshelved
 * product list, it can also switch the product's shelf state on the server. initBody reads the
 * extras, binds the views, sets button labels and handlers, and then calls fillData to populate
 * the summary. showProductDetail picks a destination activity from the product's type code and
 * source code, copying map values into SharedPreferences and intent extras first. The shelf toggle
 * stores the product sid, initXSData sends the request built from it, and the response reaches
 * mHandler, which shows a toast and closes the screen on success.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SerializableMap;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ProductOctRate;
import com.calrato.standardwealth.vo.response.domain.ProductRateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

@SuppressWarnings("deprecation")
public class ProductShortDetailAty extends CenterBaseActivity {
	private LinearLayout showlistll;
	private TextView productnametv;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text2_5;
	private TextView mshowText;
	private TextView shouyilv;// 收益率
	private TextView rengouqidian;// 认购起点
	private TextView ybcxishuxiangqing;// 业绩参考权重系数
	private TextView chanpinqixian;// 产品期限
	private TextView fengxiandengji;// 风险等级
	private TextView chanpinleixing;// 产品类型
	private TextView shouyidengji;// 收益等级
	private TextView chanpinpingfen;// 权重得分/产品评分
	private TextView shouyy;// 上期结算利率
	private TextView chanpinlaiyuan;// 产品来源
	private TextView tuijianzhuangtai;// 推荐状态
	private TextView shangjiashijian;// 上架时间
	private TextView chanpinjingli;// 产品经理
	private TextView lianxifangshi;// 联系方式
	private TextView youxiang;// 邮箱
	private TextView cpxiaoshoupeibi;// 产品销售匹配
	private TextView yjjiesuanfangshi;// 佣金结算方式
	private LayoutInflater inflater;
	private Button btnAppointment;
	private Button backBtn;
	private Button btn_prductinfo;
	private ResponseCommonHead responseCommonHead;
	private SerializableMap serializableMap;
	/**
	 * Holds the list this screen was opened from: "已上架商品" or "未上架商品" puts the screen in
	 * shelf-management mode, and any other value, including null, makes the main button open the
	 * detail screen instead.
	 */
	private String product_type;
	private List<ProductRateBean> rate = new ArrayList<ProductRateBean>();
	private List<ProductOctRate> octRate = new ArrayList<ProductOctRate>();
	private Context context;
	/**
	 * Taken from the launching intent and forwarded unchanged as an extra to every detail activity
	 * that showProductDetail starts.
	 */
	private String isShowNone;
	/**
	 * Message code that initXSData sends when the shelf request succeeds; it is a case label next
	 * to the Constants codes in mHandler, so its value has to differ from theirs.
	 */
	private final  int SXJIA            = 2302;  //上下架

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the SysAppLication singleton under its class name.
		SysAppLication.getInstance().addActivity(this, "ProductShortDetailAty");
	}

	@Override
	protected void initBody() {
		context = this;
		// fillData and both click handlers read everything from serializableMap, so the caller
		// must supply a "productinfo" extra; if it is missing, the first map access throws.
		Bundle bundle = getIntent().getExtras();
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		serializableMap = (SerializableMap) bundle.get("productinfo");
		inflateLaout(this, R.layout.productshortdetail, "ProductShortDetailAty");

		// The title uses the stored "store_ower" name when it is non-empty and falls back to the
		// generic store title otherwise.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(
					context, "store_ower") + "的金融门店");
		}

		shouyilv = (TextView) findViewById(R.id.shouyilv);
		rengouqidian = (TextView) findViewById(R.id.rengouqidian);
		chanpinqixian = (TextView) findViewById(R.id.chanpinqixian);
		fengxiandengji = (TextView) findViewById(R.id.fengxiandengji);
		chanpinleixing = (TextView) findViewById(R.id.chanpinleixing);
		shouyidengji = (TextView) findViewById(R.id.shouyidengji);
		chanpinpingfen = (TextView) findViewById(R.id.chanpinpingfen);
		shouyy = (TextView) findViewById(R.id.shouyy);
		chanpinlaiyuan = (TextView) findViewById(R.id.chanpinlaiyuan);
		tuijianzhuangtai = (TextView) findViewById(R.id.tuijianzhuangtai);
		shangjiashijian = (TextView) findViewById(R.id.shangjiashijian);
		chanpinjingli = (TextView) findViewById(R.id.chanpinjingli);
		lianxifangshi = (TextView) findViewById(R.id.lianxifangshi);
		youxiang = (TextView) findViewById(R.id.youxiang);
		cpxiaoshoupeibi = (TextView) findViewById(R.id.cpxiaoshoupeibi);
		yjjiesuanfangshi = (TextView) findViewById(R.id.yjjiesuanfangshi);
		ybcxishuxiangqing = (TextView) findViewById(R.id.ybcxishuxiangqing);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text2_5 = (TextView) findViewById(R.id.text2_5);
		productnametv = (TextView) findViewById(R.id.productnametv);
		btnAppointment = (Button) findViewById(R.id.btnAppointment);
		btn_prductinfo = (Button) findViewById(R.id.btn_prductinfo);
		btn_prductinfo.setText("查看详情");
		showlistll = (LinearLayout) findViewById(R.id.showlistll);
		// Only the two list values relabel the main button as take-down or put-on-shelf; any other
		// product_type keeps the label from the layout.
		if("已上架商品".equals(product_type)){
			btnAppointment.setText("下  架");
		}else if("未上架商品".equals(product_type)){
			btnAppointment.setText("上  架");
		}
		// Opens the full detail screen; in shelf-management mode this summary is also finished, so
		// it does not stay in the back stack under the detail screen.
		btn_prductinfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showProductDetail();
				if (("已上架商品").equals(product_type) || ("未上架商品").equals(product_type)) {
					ProductShortDetailAty.this.finish();
				}
			}
		});
		btnAppointment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In shelf-management mode the change is confirmed first, and the verb in the
				// message follows product_type: for "已上架商品" the message reads "确定下架吗?".
				if (("已上架商品").equals(product_type) || ("未上架商品").equals(product_type)) {
					Dialog dialog = new AlertDialog.Builder(ProductShortDetailAty.this).setTitle("提示").setMessage(
							"确定"+("已上架商品".equals(product_type)?"下架":("未上架商品".equals(product_type)?"上架":""))+"吗?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// The sid is written to SharedPreferences before the request
									// is built, because getSXJsonString reads the product id from
									// the "sid" preference rather than from the map.
									SharedPreferencesOper.setString(context, "sid", serializableMap.getMap().get("sid").toString());
									initXSData();
								}
							}).create();
					// Not cancelable, so the dialog closes only through its two buttons, and the
					// request starts only from the confirm button.
					dialog.setCancelable(false);
					dialog.show();
				} else {
					// Outside shelf-management mode, the main button behaves like the detail
					// button.
					showProductDetail();
					if (("已上架商品").equals(product_type) || ("未上架商品").equals(product_type)) {
						ProductShortDetailAty.this.finish();
					}
				}
			}
		});
		fillData();
	}

	/**
	 * Unit suffix for the term, found by removing the "textP_timelimit_desc" value from
	 * "textP_timelimit": "12个月" with desc "12" gives "个月". If either key is missing, toString
	 * throws and the catch sets "个月".
	 */
	String dw = "";

	private void fillData() {

		try {
			dw = serializableMap.getMap().get("textP_timelimit").toString()
					.replace(serializableMap.getMap().get("textP_timelimit_desc").toString(), "").trim();
		} catch (Exception e) {
			dw = "个月";
		}
		// Unchecked casts of the stored lists; only octRate drives the rows added to showlistll
		// below.
		rate = (List<ProductRateBean>) serializableMap.getMap().get("rate");
		octRate = (List<ProductOctRate>) serializableMap.getMap().get("octRate");

		productnametv.setText("" + serializableMap.getMap().get("textP_Name"));
		shouyilv.setText("" + serializableMap.getMap().get("textP_rev"));
		rengouqidian.setText(""
				+ serializableMap.getMap().get("textP_appoint_amount"));
		chanpinqixian.setText(""
				+ serializableMap.getMap().get("textP_timelimit"));
		fengxiandengji.setText("" + serializableMap.getMap().get("recomFirst"));
		// The type code chooses the row layout: "I5" shows the award-year column and hides the
		// amount column, and every other code hides the award-year column. Rows are added only
		// when octRate is non-null and non-empty.
		String product_type_sub_code = (String) serializableMap.getMap().get("imagPrductType");
		if("I5".equals(product_type_sub_code)){
			text1.setVisibility(View.VISIBLE);
			text1.setText("提奖年限");
			text2.setText("金额(" + serializableMap.getMap().get("textP_appoint_amount_desc") + ")");
			text2.setVisibility(View.GONE);
			text2_5.setText("期限");
			text3.setText("奖励比例");
			if (octRate != null && octRate.size() > 0) {
				inflater = LayoutInflater.from(this);
				for (int i = 0; i < octRate.size(); i++) {
					View v = inflater.inflate(R.layout.productshortdetail_item,null);
					TextView jietv = (TextView) v.findViewById(R.id.jine);
					TextView qixiantv = (TextView) v.findViewById(R.id.qixian);
					qixiantv.setVisibility(View.GONE);
					TextView ybctv = (TextView) v.findViewById(R.id.ybc);
					TextView jianglixishu = (TextView) v.findViewById(R.id.jianglixishu);
					// Range text: low "10" with high "50" gives "10≤x<50". When only one bound is
					// non-empty, that bound is shown alone. When both are empty, the layout's
					// default text stays.
					String low = octRate.get(i).getOcAmountstart();
					String height = octRate.get(i).getOcAmountend();
					if (!"".equals(low) && !"".equals(height)) {
						qixiantv.setText(low + "≤x<" + height);
					}else if ("".equals(low) && !"".equals(height)) {
						qixiantv.setText(height);
					} else if (!"".equals(low) && "".equals(height)) {
						qixiantv.setText(low);
					}
					jietv.setText(octRate.get(i).getAwardYearDesc());
					ybctv.setText(octRate.get(i).getInvestmentTimelimitDesc());
					// The award ratio is a fraction shown as a percentage with two decimals:
					// "0.015" becomes "1.50% ". A non-numeric ratio makes parseDouble throw, which
					// stops fillData before the remaining fields are filled.
					Double d = Double.parseDouble(octRate.get(i).getAwardRatio());
					jianglixishu.setText(String.format("%.2f", d * 100) + "% ");
					showlistll.addView(v);
				}
			}
		}else{
			text1.setVisibility(View.GONE);
			text2.setText("金额(" + serializableMap.getMap().get("textP_appoint_amount_desc") + ")");
			text2_5.setText("期限");
			text3.setText("奖励比例");
			if (octRate != null && octRate.size() > 0) {
				inflater = LayoutInflater.from(this);
				for (int i = 0; i < octRate.size(); i++) {
					View v = inflater.inflate(R.layout.productshortdetail_item,null);
					TextView jietv = (TextView) v.findViewById(R.id.jine);
					jietv.setVisibility(View.GONE);
					TextView qixiantv = (TextView) v.findViewById(R.id.qixian);
					TextView ybctv = (TextView) v.findViewById(R.id.ybc);
					TextView jianglixishu = (TextView) v.findViewById(R.id.jianglixishu);
					String low = octRate.get(i).getOcAmountstart();
					String height = octRate.get(i).getOcAmountend();
					// Same range formatting as in the "I5" branch, but here the period column
					// stays visible.
					if (!"".equals(low) && !"".equals(height)) {
						qixiantv.setText(low + "≤x<" + height);
					}else if ("".equals(low) && !"".equals(height)) {
						qixiantv.setText(height);
					} else if (!"".equals(low) && "".equals(height)) {
						qixiantv.setText(low);
					}
					// In non-"I5" rows the period column joins the number and its unit, for
					// example "12" and "个月" give "12个月".
					ybctv.setText(octRate.get(i).getInvestmentTimelimit()+octRate.get(i).getInvestmentTimelimitDesc());
					Double d = Double.parseDouble(octRate.get(i).getAwardRatio());
					jianglixishu.setText(String.format("%.2f", d * 100) + "% ");
					showlistll.addView(v);
				}
			}
		}		
		// Maps the type codes "I0" to "I8" to display labels; any other code, including a missing
		// one, gets the unknown-source label.
		if ("I0".equals(product_type_sub_code)) {
			chanpinleixing.setText("信托");
		} else if ("I1".equals(product_type_sub_code)) {
			chanpinleixing.setText("资管计划");
		} else if ("I2".equals(product_type_sub_code)) {
			chanpinleixing.setText("私募债");
		} else if ("I3".equals(product_type_sub_code)) {
			chanpinleixing.setText("有限合伙");
		} else if ("I4".equals(product_type_sub_code)) {
			chanpinleixing.setText("其它投资类");
		} else if ("I5".equals(product_type_sub_code)) {
			chanpinleixing.setText("保险");
		} else if ("I6".equals(product_type_sub_code)) {
			chanpinleixing.setText("互联网金融");
		} else if ("I7".equals(product_type_sub_code)) {
			chanpinleixing.setText("公募基金");
		} else if ("I8".equals(product_type_sub_code)) {
			chanpinleixing.setText("阳光私募");
		} else {
			chanpinleixing.setText("未知来源");
		}
		// These toString calls require the keys to be present in the map; a missing key throws a
		// NullPointerException.
		shouyidengji.setText(serializableMap.getMap().get("recomSecond")
				.toString());

		chanpinpingfen.setText(serializableMap.getMap()
				.get("textP_seflcollectscale").toString());

		String product_source = serializableMap.getMap().get("product_source")
				.toString();
		// Known source codes are mapped to display names, and an unrecognised code is shown as it
		// is.
		if ("lianlife".equals(product_source)) {
			chanpinlaiyuan.setText("利安人寿");
		} else if ("zdlife".equals(product_source)) {
			chanpinlaiyuan.setText("君康人寿");
		} else if ("hexin99".equals(product_source)) {
			chanpinlaiyuan.setText("合信");
		} else if ("91wutong".equals(product_source)) {
			chanpinlaiyuan.setText("梧桐理财");
		} else if ("hczq".equals(product_source)) {
			chanpinlaiyuan.setText("金汇金融");
		} else if ("bzzq".equals(product_source)) {
			chanpinlaiyuan.setText("标准财富");
		} else if ("pflife".equals(product_source)) {
			chanpinlaiyuan.setText("复星保德信");
		} else if ("evergrandelife".equals(product_source)) {
			chanpinlaiyuan.setText("恒大人寿");
		} else {
			chanpinlaiyuan.setText(product_source);
		}

		chanpinjingli.setText(serializableMap.getMap()
				.get("product_manager_name").toString());
		lianxifangshi.setText(serializableMap.getMap()
				.get("product_manager_mobile").toString());
		youxiang.setText(serializableMap.getMap().get("product_manager_email")
				.toString());
		cpxiaoshoupeibi.setText(serializableMap.getMap().get("productMatch")
				.toString());
		String yjfsStr = serializableMap.getMap()
				.get("product_commission_fun").toString();
		// Commission mode "1" and "2" get labels; any other value leaves the layout's text in the
		// field.
		if ("1".equals(yjfsStr)) {
			yjjiesuanfangshi.setText("一次性");
		} else if ("2".equals(yjfsStr)) {
			yjjiesuanfangshi.setText("按年化");
		}

		String product_type_sub_codes = (String) serializableMap.getMap().get(
				"imagPrductType");
		String insu_types = serializableMap.getMap().get("insu_type")
				.toString();
		// Runs last, so it overrides the yield, risk and return fields set above for "I5"
		// products. Unless insu_type is "12", those three show "--". With "12", the label changes
		// and the yield shows historicallyReturned plus "%", so "4.5" becomes "4.5%".
		if ("I5".equals(product_type_sub_codes)) {
			if (!"12".equals(insu_types)) {
				shouyilv.setText("--");
				fengxiandengji.setText("--");
				shouyidengji.setText("--");
			} else {
				shouyy.setText("上期结算利率：");
				shouyilv.setText(serializableMap.getMap()
						.get("historicallyReturned").toString()
						+ "%");
			}
		}
	}

	/**
	 * Chooses the target activity first by type code, then by source code or insu_type. Each
	 * branch writes its own set of SharedPreferences keys and extras before startActivity. Apart
	 * from the extras, these stored values are the only product data this method hands to the
	 * target. So a key renamed here has to be renamed in the activity that reads it.
	 */
	private void showProductDetail() {
		String product_type_sub_code = (String) serializableMap.getMap()
				.get("imagPrductType");
		String product_source = serializableMap.getMap().get("product_source")
				.toString();

		// An "I6" product whose source matches none of the four codes below starts no activity.
		if ("I6".equals(product_type_sub_code)) {// 互联网金融
			if ("hexin99".equals(product_source)) {
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context,
						"textP_seflcollectscale",
						serializableMap.getMap().get("textP_seflcollectscale")
								.toString());
				SharedPreferencesOper.setString(context, "textP_Name",
						serializableMap.getMap().get("textP_Name").toString());
				Intent in = new Intent();
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				in.setClass(context, HexinAty.class);
				// The "product_source" extra in this branch is filled from the
				// textP_seflcollectscale value.
				in.putExtra(
						"product_source",
						serializableMap.getMap()
								.get("textP_seflcollectscale").toString());
				in.putExtra("recomFirst", serializableMap.getMap()
						.get("recomFirst").toString());
				in.putExtra("recomSecond",
						serializableMap.getMap().get("recomSecond").toString());
				startActivity(in);
			} else if ("91wutong".equals(product_source)) {
				// This branch stores sid and the recommendation values under wutong_-prefixed keys
				// instead of the plain keys that the other branches use.
				SharedPreferencesOper
						.setString(
								context,
								"wutong_recomFirst",
								serializableMap.getMap().get("recomFirst")
										.toString());
				SharedPreferencesOper.setString(context,
						"wutong_textP_seflcollectscale", serializableMap
								.getMap().get("textP_seflcollectscale")
								.toString());
				SharedPreferencesOper.setString(context, "wutong_recomSecond",
						serializableMap.getMap().get("recomSecond").toString());
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "wutong_sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "textP_Name",
						serializableMap.getMap().get("textP_Name").toString());
				Intent intent = new Intent(context, WutongAty.class);
				intent.putExtra("product_type", product_type);
				intent.putExtra("isShowNone", isShowNone);
				context.startActivity(intent);
			} else if ("hczq".equals(product_source)) {
				Intent in = new Intent();
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				in.setClass(context, SiMuQuanInfoAty.class);

				in.putExtra(
						"product_source",
						serializableMap.getMap().get("product_source")
								.toString());

				SharedPreferencesOper.setString(
						context,
						"product_source",
						serializableMap.getMap().get("product_source")
								.toString());

				SharedPreferencesOper.setString(context,
						"textP_seflcollectscale", serializableMap.getMap()
								.get("textP_seflcollectscale").toString());

				SharedPreferencesOper.setString(context, "recomFirst",
						serializableMap.getMap().get("recomFirst").toString());

				SharedPreferencesOper
						.setString(
								context,
								"recomSecond",
								serializableMap.getMap().get("recomSecond")
										.toString());

				SharedPreferencesOper
						.setString(
								context,
								"textP_timelimit",
								serializableMap.getMap().get("textP_timelimit")
										.toString());

				SharedPreferencesOper.setString(context,
						"textP_appoint_amount", serializableMap.getMap()
								.get("textP_appoint_amount").toString());
				SharedPreferencesOper.setString(context, "textP_Name",
						serializableMap.getMap().get("textP_Name").toString());
				startActivity(in);
			} else if ("bzzq".equals(product_source)) {
				Intent in = new Intent(context, BiaoCaiInfoAty.class);
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "textP_Name",
						serializableMap.getMap().get("textP_Name").toString());
				startActivity(in);
			}

		} else if ("I5".equals(product_type_sub_code)) {
			// For "I5" the target depends on the source code, and for one source also on
			// insu_type. insu_type is read before branching, so it must be present for every "I5"
			// product.
			String insu_type = serializableMap.getMap().get("insu_type")
					.toString();
			if ("zdlife".equals(product_source)) {// 君康人寿
				// insu_type "3" and "5" each have their own screen, and every other value goes to
				// the third screen below.
				if ("3".equals(insu_type)) {
					Intent in = new Intent(context, ZX_ZhengDeInfoAty.class);
					SharedPreferencesOper.setString(context, "product_code",
							serializableMap.getMap().get("product_code")
									.toString());
					SharedPreferencesOper.setString(context, "productName",
							serializableMap.getMap().get("textP_Name")
									.toString());
					SharedPreferencesOper.setString(context, "sid",
							serializableMap.getMap().get("sid").toString());
					in.putExtra("source", "zdlife");
					in.putExtra("insu_type", insu_type);
					in.putExtra("product_type", product_type);
					in.putExtra("isShowNone", isShowNone);
					startActivity(in);
				} else if ("5".equals(insu_type)) {

					Intent in = new Intent(context, JkBaoXianAty.class);
					in.putExtra("source", "zdlife");
					in.putExtra("insu_type", insu_type);
					in.putExtra("product_type", product_type);
					in.putExtra("isShowNone", isShowNone);
					in.putExtra("safeguard_content",
							(Serializable) serializableMap.getMap().get(
									"safeguard_content"));
					SharedPreferencesOper.setString(context, "product_code",
							serializableMap.getMap().get("product_code")
									.toString());
					SharedPreferencesOper.setString(context, "product_source",
							serializableMap.getMap().get("product_source")
									.toString());
					SharedPreferencesOper.setString(context, "productName",
							serializableMap.getMap().get("textP_Name")
									.toString());
					// Strips the 元 and 万 unit characters and the surrounding spaces, so "5万元" is
					// stored as "5".
					SharedPreferencesOper
							.setString(
									context,
									"textP_appoint_amount",
									serializableMap.getMap()
											.get("textP_appoint_amount")
											.toString().replace("元", "")
											.replace("万", "").trim());
					SharedPreferencesOper.setString(context, "sid",
							serializableMap.getMap().get("sid").toString());
					SharedPreferencesOper.setString(context, "productType",
							insu_type);

					startActivity(in);

				} else {

					Intent in = new Intent(context, ZhengDeInfoAty.class);
					in.putExtra("product_type", product_type);
					in.putExtra("isShowNone", isShowNone);
					in.putExtra("product_source", serializableMap.getMap()
							.get("textP_seflcollectscale").toString());
					SharedPreferencesOper.setString(context, "product_code",
							serializableMap.getMap().get("product_code")
									.toString());
					SharedPreferencesOper.setString(context, "sid",
							serializableMap.getMap().get("sid").toString());
					startActivity(in);

				}
			} else if ("evergrandelife".equals(product_source)) { // 恒大人寿
				Intent in = new Intent(context, HengDaInfoAty.class);
				in.putExtra("isShowNone", isShowNone);
				in.putExtra("product_type", product_type);
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "textP_timelimit",
						serializableMap.getMap().get("textP_timelimit").toString());
				SharedPreferencesOper.setString(context, "product_source",
						serializableMap.getMap().get("product_source").toString());
				SharedPreferencesOper.setString(context, "productName",
						serializableMap.getMap().get("textP_Name").toString());
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "productType",
						insu_type);

				startActivity(in);
			} else if ("lianlife".equals(product_source)) {// 利安人寿

				Intent in = new Intent();
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "textP_Name",
						serializableMap.getMap().get("textP_Name").toString());
				in.setClass(context, BaoXianAty.class);

				in.putExtra("product_source", serializableMap.getMap()
						.get("textP_seflcollectscale").toString());

				startActivity(in);

			} else if ("pflife".equals(product_source)) {// 复星保德信

				String product_code = serializableMap.getMap()
						.get("product_code").toString();
				Intent in = new Intent();
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				// Product code "ENDAB" selects the second variant of this source's insurance
				// screen, and every other code selects the first.
				if ("ENDAB".equals(product_code)) {
					in.setClass(context, FxbBaoXianAty2.class);
				} else {
					in.setClass(context, FxbBaoXianAty.class);
				}

				in.putExtra("safeguard_content",
						(Serializable) serializableMap.getMap().get(
								"safeguard_content"));

				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "product_source",
						serializableMap.getMap().get("product_source")
								.toString());
				SharedPreferencesOper.setString(context,
						"textP_appoint_amount",
						serializableMap.getMap().get("textP_appoint_amount")
								.toString().replace("元", "").replace("万", "")
								.trim());

				SharedPreferencesOper.setString(context, "productName",
						serializableMap.getMap().get("textP_Name").toString());

				SharedPreferencesOper.setString(context, "sid", serializableMap
						.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "productType",
						insu_type);

				startActivity(in);

			} else {// 其他保险
				// Fallback for "I5" products from any source not listed above.
				Intent in = new Intent(context, OtherBaoxianAty.class);
				SharedPreferencesOper.setString(context, "product_code",
						serializableMap.getMap().get("product_code").toString());
				SharedPreferencesOper.setString(context, "product_source",
						serializableMap.getMap().get("product_source").toString());
				SharedPreferencesOper.setString(context, "productName",
						serializableMap.getMap().get("textP_Name").toString());
				SharedPreferencesOper.setString(context, "sid",
						serializableMap.getMap().get("sid").toString());
				SharedPreferencesOper.setString(context, "productType",
						insu_type);
				in.putExtra("product_type", product_type);
				in.putExtra("isShowNone", isShowNone);
				startActivity(in);
			}

		} else if ("I7".equals(product_type_sub_code)) {// 公募基金

			Intent in = new Intent();
			SharedPreferencesOper.setString(context, "product_code",
					serializableMap.getMap().get("product_code").toString());
			SharedPreferencesOper.setString(context, "sid",
					serializableMap.getMap().get("sid").toString());
			in.setClass(context, GongMuJiJinInfoAty.class);
			in.putExtra("isShowNone", isShowNone);
			in.putExtra("product_type", product_type);
			in.putExtra("product_source",
					serializableMap.getMap().get("product_source").toString());

			SharedPreferencesOper.setString(context, "product_source",
					serializableMap.getMap().get("product_source").toString());

			SharedPreferencesOper.setString(context, "textP_seflcollectscale",
					serializableMap.getMap().get("textP_seflcollectscale")
							.toString());

			SharedPreferencesOper.setString(context, "recomFirst", serializableMap
					.getMap().get("recomFirst").toString());

			SharedPreferencesOper.setString(context, "recomSecond",
					serializableMap.getMap().get("recomSecond").toString());

			SharedPreferencesOper.setString(context, "textP_timelimit",
					serializableMap.getMap().get("textP_timelimit").toString());

			SharedPreferencesOper.setString(context, "textP_appoint_amount",
					serializableMap.getMap().get("textP_appoint_amount")
							.toString());
			SharedPreferencesOper.setString(context, "textP_Name",
					serializableMap.getMap().get("textP_Name").toString());

			startActivity(in);

		} else if ("I4".equals(product_type_sub_code)) {

			Intent in = new Intent(context, OtherAty.class);
			SharedPreferencesOper.setString(context, "product_code",
					serializableMap.getMap().get("product_code").toString());
			SharedPreferencesOper.setString(context, "product_source",
					serializableMap.getMap().get("product_source").toString());
			SharedPreferencesOper.setString(context, "productName",
					serializableMap.getMap().get("textP_Name").toString());
			SharedPreferencesOper.setString(context, "sid",
					serializableMap.getMap().get("sid").toString());

			in.putExtra("product_type", product_type);
			in.putExtra("isShowNone", isShowNone);
			startActivity(in);

		} else {
			// Fallback for every other type code, including a missing one. Continuing needs a
			// non-empty "userType" preference; without it the user is sent to the login screen and
			// nothing is stored.
			if (null != SharedPreferencesOper.getString(context, "userType")
					&& !"".equals(SharedPreferencesOper.getString(context,
							"userType"))) {

				/**
				 * 产品编号
				 */
				TaskInfo.sid = serializableMap.getMap().get("sid").toString();
				SharedPreferencesOper.setString(context, "sid", TaskInfo.sid);

				SharedPreferencesOper.setString(context,
						"textP_seflcollectscale", serializableMap.getMap()
								.get("textP_seflcollectscale").toString());
				/**
				 * 产品名称
				 */
				TaskInfo.productName = serializableMap.getMap().get("textP_Name")
						.toString();

				SharedPreferencesOper.setString(context, "productName",
						TaskInfo.productName);

				Intent intent = new Intent(context, ProductDetailedActivity.class);
				intent.putExtra("isShowNone", isShowNone);
				intent.putExtra("product_type", product_type);
				intent.putExtra("sid", serializableMap.getMap().get("sid").toString());
				// This extra requires "product_receipts_type" in the map; a missing key throws
				// before the activity starts.
				intent.putExtra("product_receipts_type",serializableMap.getMap().get("product_receipts_type").toString());
				context.startActivity(intent);
			} else {
				ActivityUtils.to(context, LoginAty.class);
			}
		}

	}


	private void initXSData() {
		// Without a network connection nothing is sent and no message is shown. With a connection,
		// doPostExecute turns the response into one handler message: an empty result gives
		// NET_ERROR, unparseable JSON gives DATA_ERROR, result code "1" gives SXJIA, and anything
		// else gives FAIL.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(responseCommonHead .getResultCode())) {
							mHandler.sendEmptyMessage(SXJIA);
						} else {
							// mHandler builds the FAIL toast from this static field, so it has to
							// be set before the message is sent.
							HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}

				};

			};
			// The request JSON from getSXJsonString is appended as the value of the "param" query
			// parameter.
			task.execute("https://api.example/api/productUpOrDown?param="
					+ getSXJsonString());
		}
	}

	/**
	 * 生成上下架请求的JSON参数
	 */
	private String getSXJsonString() {
		// Builds a request for one product. Its id comes from the "sid" preference written in the
		// confirm handler, and its store id comes from the "storeId" preference. The name fields
		// are sent empty.
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		// operateType is "2" when taking a shelved product down and "1" when putting an unshelved
		// one up. For any other product_type it is an empty string.
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");
		}else if ("未上架商品".equals(product_type)) {
			model.setOperateType("1");
		}else{
			model.setOperateType("");
		}
		model.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean bean = new ProductBean();
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		bean.setProductName("");
		bean.setProductShortName("");
		productIds.add(bean);
		model.setProductIds(productIds);
		request.setRequestObject(model);
		return JsonUtil.getJson(request);
	}
	/**
	 * 消息处理类
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created with no looper argument while the activity is constructed, so
			// these cases run on the main thread and can touch views and show toasts.
			switch (msg.what) {
			case Constants.LOAD_DATA: {
				fillData();
			}
				break;
			case Constants.FAIL: {
				ShowMessage.displayToast(ProductShortDetailAty.this,
						"提示：" + HttpConstants.errorInfo);
			}
				break;
			case Constants.DATA_ERROR: {
				ShowMessage.displayToast(ProductShortDetailAty.this, "数据解析出错!");
			}
				break;
			case Constants.NET_ERROR: {
				ShowMessage.displayToast(ProductShortDetailAty.this, "网络异常请检测网络!");
			}
				break;
			// After a successful shelf change, the toast wording follows product_type, and the
			// screen always finishes, even when product_type matches neither list.
			case SXJIA:
				if (("已上架商品").equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				}else if (("未上架商品").equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				ProductShortDetailAty.this.finish();
				break;
			default:
				break;
			}

		}
	};
}
