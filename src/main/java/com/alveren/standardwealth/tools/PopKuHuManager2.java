/*
 * Shows a three-option product popup whose actions depend on mark, which must be set with setMark
 * to "TouZi", "BaoXian" or "QiTa" before clicks do anything. The first option opens the add screen
 * for that kind, and the second opens its change screen for a single selected product. The third
 * broadcasts a per-kind action once every selected product passes the state check. The selection
 * comes from static listIds and listStates fields on NewProductManagerAty,
 * BaoXianProductManagerAty or QiTaProductManagerAty, which this class only reads.
 */
package com.alveren.standardwealth.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AddBaoXianAct;
import com.alveren.standardwealth.activity.AddQiTaAct;
import com.alveren.standardwealth.activity.AddTouZiAct;
import com.alveren.standardwealth.activity.BaoXianProductManagerAty;
import com.alveren.standardwealth.activity.ChangeBaoXianAct;
import com.alveren.standardwealth.activity.ChangeQiTaAct;
import com.alveren.standardwealth.activity.ChangeTouZiAct;
import com.alveren.standardwealth.activity.NewProductManagerAty;
import com.alveren.standardwealth.activity.QiTaProductManagerAty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopKuHuManager2 implements OnClickListener {
	private Context c;
	private View v, view;
	/**
	 * Empty by default, which matches no branch in onClick, so clicks then only dismiss the popup.
	 */
	private String mark = "";

	public void setMark(String mark) {
		this.mark = mark;
	}

	private PopupWindow pop;
	private RelativeLayout rel;
	private TextView txt1, txt2,txt3;
	private List<HashMap<String, Object>> styles = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map = new HashMap<String, Object>();

	public PopKuHuManager2(Context c, View v) {
		this.c = c;
		this.v = v;
		view = LayoutInflater.from(c).inflate(R.layout.pop_product_manage, null);
		txt1 = (TextView) view.findViewById(R.id.txt1);
		txt2 = (TextView) view.findViewById(R.id.txt2);
		txt3 = (TextView) view.findViewById(R.id.txt3);
		// Width from a dimension resource, height wraps the content, focusable while shown.
		pop = new PopupWindow(view,
				c.getResources().getDimensionPixelSize(R.dimen.j100dp),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 咱设置popWindow的背景，不是view的
		pop.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
		txt1.setOnClickListener(this);
		txt2.setOnClickListener(this);
		txt3.setOnClickListener(this);
	}

	/**
	 * 销毁
	 */
	public void dismiss() {
		if (pop != null)
			pop.dismiss();
	}

	/**
	 * Puts the popup's corner at the anchor's screen position plus 36 px on x, over the anchor
	 * rather than below it.
	 */
	public void showTargerDown() {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + 36,
				location[1]);
	}

	@Override
	public void onClick(View view) {
		// Add: opens the add activity for the current mark, with no extras.
		if (view.equals(txt1)) {
			if ("TouZi".equals(mark)) {
				Intent intent = new Intent(c, AddTouZiAct.class);
				c.startActivity(intent);
			} else if ("BaoXian".equals(mark)) {
				Intent intent = new Intent(c, AddBaoXianAct.class);
				c.startActivity(intent);
			} else if ("QiTa".equals(mark)) {
				Intent intent = new Intent(c, AddQiTaAct.class);
				c.startActivity(intent);
			} 
		} else if (view.equals(txt2)) {
			// Change: exactly one id must be selected, and its state, read from index 0 of
			// listStates, must be "1" or "2". E.g. one id with state "2" starts ChangeTouZiAct
			// carrying that id as productId, while state "0" shows a long toast instead.
			if ("TouZi".equals(mark)) {
				if (NewProductManagerAty.listIds != null
						&& NewProductManagerAty.listIds.size() == 1) {
					// listStates must have an entry whenever listIds has one, or get(0) throws.
					if (NewProductManagerAty.listStates.get(0).equals("1")
							|| NewProductManagerAty.listStates.get(0).equals(
									"2")) {
						Intent intent = new Intent(c, ChangeTouZiAct.class);
						intent.putExtra("productId",
								NewProductManagerAty.listIds.get(0));
						c.startActivity(intent);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}

				} else if (NewProductManagerAty.listIds != null
						&& NewProductManagerAty.listIds.size() > 1) {
					// Reached with two or more ids; null or empty lists fall to the last branch.
					Toast.makeText(c, "每次只能修改一条数据", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();
				}
			} else if ("BaoXian".equals(mark)) {
				// Same checks as the TouZi branch, against BaoXianProductManagerAty's lists.
				if (BaoXianProductManagerAty.listIds != null
						&& BaoXianProductManagerAty.listIds.size() == 1) {
					if (BaoXianProductManagerAty.listStates.get(0).equals("1")
							|| BaoXianProductManagerAty.listStates.get(0)
									.equals("2")) {
						Intent intent = new Intent(c, ChangeBaoXianAct.class);
						intent.putExtra("productId",
								BaoXianProductManagerAty.listIds.get(0));
						c.startActivity(intent);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}

				} else if (BaoXianProductManagerAty.listIds != null
						&& BaoXianProductManagerAty.listIds.size() > 1) {
					Toast.makeText(c, "每次只能修改一条数据", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();
				}
			} else if ("QiTa".equals(mark)) {
				// Same checks again, against QiTaProductManagerAty's lists.
				if (QiTaProductManagerAty.listIds != null
						&& QiTaProductManagerAty.listIds.size() == 1) {
					if (QiTaProductManagerAty.listStates.get(0).equals("1")
							|| QiTaProductManagerAty.listStates.get(0).equals(
									"2")) {
						Intent intent = new Intent(c, ChangeQiTaAct.class);
						intent.putExtra("productId",
								QiTaProductManagerAty.listIds.get(0));
						c.startActivity(intent);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}

				} else if (QiTaProductManagerAty.listIds != null
						&& QiTaProductManagerAty.listIds.size() > 1) {
					Toast.makeText(c, "每次只能修改一条数据", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();
				}
			} 
		} else if (view.equals(txt3)) {
			// Delete: needs at least one selected id, and every entry of listStates must be "1" or
			// "2". States ["1", "2"] broadcast, while states ["1", "3"] show a toast; the loop
			// does not stop at the first failure.
			if ("TouZi".equals(mark)){
				if (NewProductManagerAty.listIds != null
						&& NewProductManagerAty.listIds.size() > 0) {
					Boolean state = true;
					for (int i = 0; i < NewProductManagerAty.listStates.size(); i++) {
						if (!NewProductManagerAty.listStates.get(i).equals("1")
								&& !NewProductManagerAty.listStates.get(i)
										.equals("2")) {
							state = false;
						}
					}

					if (state) {
						Intent in = new Intent();
						// Each kind has its own action: "PopKuHuManager2" here, "PopKuHuManager21"
						// for BaoXian and "PopKuHuManager211" for QiTa; no extras are attached.
						in.setAction("PopKuHuManager2");
						c.sendBroadcast(in);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					// An empty or null selection reuses the change path's select-one message.
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();

				}
			}else if ("BaoXian".equals(mark)){
				// Same delete checks, against BaoXianProductManagerAty's lists.
				if (BaoXianProductManagerAty.listIds != null
						&& BaoXianProductManagerAty.listIds.size() > 0) {
					Boolean state = true;
					for (int i = 0; i < BaoXianProductManagerAty.listStates.size(); i++) {
						if (!BaoXianProductManagerAty.listStates.get(i).equals("1")
								&& !BaoXianProductManagerAty.listStates.get(i)
										.equals("2")) {
							state = false;
						}
					}

					if (state) {
						Intent in = new Intent();
						in.setAction("PopKuHuManager21");
						c.sendBroadcast(in);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();

				}
			}else if ("QiTa".equals(mark)){
				// Same delete checks, against QiTaProductManagerAty's lists.
				if (QiTaProductManagerAty.listIds != null
						&& QiTaProductManagerAty.listIds.size() > 0) {
					Boolean state = true;
					for (int i = 0; i < QiTaProductManagerAty.listStates.size(); i++) {
						if (!QiTaProductManagerAty.listStates.get(i).equals("1")
								&& !QiTaProductManagerAty.listStates.get(i)
										.equals("2")) {
							state = false;
						}
					}

					if (state) {
						Intent in = new Intent();
						in.setAction("PopKuHuManager211");
						c.sendBroadcast(in);
					} else {
						Toast.makeText(c, "未通过审核的才能修改或者删除", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(c, "请选择需要修改的一条数据", Toast.LENGTH_LONG)
							.show();

				}
			}
		}
		// Every click closes the popup, whether it started an activity, sent a broadcast or only
		// showed a toast.
		pop.dismiss();
	}
}
