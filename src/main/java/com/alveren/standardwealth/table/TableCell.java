/*
 * Holds one cell's value, pixel size, type and background color, plus the view last bound to it.
 */
package com.alveren.standardwealth.table;

import android.view.View;

public class TableCell {

	/**
	 * Type codes: STRING cells become text views, IMAGE cells become image views.
	 */
	public static final int STRING = 0x00;
	public static final int IMAGE = 0x01;

	public int width;
	public int height;

	public View cellview;

	public int getType() {
		return type;
	}

	public int type;

	/**
	 * A String for STRING cells; IMAGE cells need an Integer drawable resource id, which is cast
	 * when shown.
	 */
	public Object value;
	public int color;

	public TableCell(Object value, int width, int height, int type, int color) {
		this.value = value;
		this.width = width;
		this.height = height;
		this.type = type;
		this.color = color;
	}

	public void setCellColor(int clor){
		color=clor;
	}
	public Object getCellValue() {
		return value;
	}

	public void setCellValue(String str) {
		value = str;
	}

	public int getCellColor() {
		return color;
	}

	public void setTextView(View view) {
		this.cellview=view;
	}
	
	public View getTextView() {
		return cellview;
	}

}
