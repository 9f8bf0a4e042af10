/*
 * Pairs a color with the table cell it belongs to.
 */
package com.alveren.standardwealth.table;

public class SelectCell {
	int cellcolor;	
	TableCell	tbCell	= null;
	
	SelectCell(int color ,TableCell tbcell){
		this.cellcolor=color;
		this.tbCell=tbcell;
		
	}
}
