package com.alveren.standardwealth.table;

/**
 * 表格中一个文字格的位置和颜色(放在格子的tag里)
 */
public class GridCell {
	public int row;
	public int column;
	public int color;

	public GridCell(int row, int column, int color) {
		this.row = row;
		this.column = column;
		this.color = color;
	}
}
