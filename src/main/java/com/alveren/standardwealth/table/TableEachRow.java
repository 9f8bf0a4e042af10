/*
 * Wraps one row's cell array, giving its length and its cells by column.
 */
package com.alveren.standardwealth.table;

public class TableEachRow {
	private TableCell[] cell;

	public TableEachRow(TableCell[] cell) {
		this.cell = cell;
	}

	public int getSize() {
		return cell.length;
	}

	/**
	 * Indexes at or past the end give null; negative ones throw.
	 */
	public TableCell getCellValue(int index) {
		if (index >= cell.length)
			return null;
		return cell[index];
	}

	public Object getCellValueof(int col) {
		return cell[col].getCellValue();
	}

	public void diplayColor() {
		for (int i = 0; i < getSize(); i++) {
			
		}
	}

	public void diplayValue() {
		for (int i = 0; i < getSize(); i++) {
		}
	}
}
