/*
 * Builds one horizontal table row from a TableEachRow. The constructor inflates the row layout and
 * sizes, colors and fills its children cell by cell, and setRowDisplay later rebinds those
 * children to another row's data.
 */
package com.alveren.standardwealth.table;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class TableRowView extends LinearLayout {

	private int rowIndex;
	private Context context;

	public TableRowView(Context context, TableEachRow tableRow, int index) {
		super(context);
		this.context = context;

		rowIndex = index;
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, 70));
		setBackgroundColor(Color.WHITE);
		setFocusable(false);
		setFocusableInTouchMode(false);

		// inflate the row layout whose children are the cells
		View view = null;
		LayoutInflater Inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 70);
		view = Inflater.inflate(context.getResources().getLayout(
				R.layout.tablelistitemview), null);
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;

			addView(view, layoutParams);
			// Loops over the layout's children, so the row needs at least that many cells; past
			// its end getCellValue gives null.
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				TableCell tableCell = tableRow.getCellValue(i);

				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						tableCell.width, tableCell.height);

				// Every cell but the first gets a 2 px left margin, leaving a gap between columns.
				if (i == 0) {
					param.setMargins(0, 0, 0, 0);
				} else {
					param.setMargins(2, 0, 0, 0);
				}
				if (tableCell.getType() == TableCell.STRING) {
					TextView textCell = (TextView) viewGroup.getChildAt(i);

					textCell.setLayoutParams(param);
					textCell.setGravity(Gravity.CENTER);
					textCell.setBackgroundColor(tableCell.getCellColor());

					textCell.setText(String.valueOf(tableCell.getCellValue()));
					textCell.setTag(new GridCell(rowIndex, i, tableCell
							.getCellColor()));
					textCell.setFocusable(false);
					textCell.setFocusableInTouchMode(false);

				} else if (tableCell.getType() == TableCell.IMAGE) {

					// An image cell gets a new ImageView appended after the inflated layout, not
					// placed in the i-th slot.
					ImageView imgCell = new ImageView(context);
					imgCell.setBackgroundColor(Color.BLACK);
					imgCell.setImageResource((Integer) tableCell.getCellValue());
					imgCell.setFocusable(false);
					imgCell.setFocusableInTouchMode(false);
					addView(imgCell, param);

				}

			}
		}

	}

	/**
	 * Rebinds this view to another row; only STRING cells are refreshed, so image cells keep what
	 * the constructor built.
	 */
	public void setRowDisplay(TableEachRow tableRow, int index) {

		rowIndex = index;

		for (int i = 0; i < tableRow.getSize(); i++) {
			TableCell tableCell = tableRow.getCellValue(i);
			if (tableCell.getType() == TableCell.STRING) {
				// Child 0 is the inflated layout, and its i-th child is this column's view;
				// anything that is not a TextView is skipped.
				View v = getChildAt(0) instanceof ViewGroup ? ((ViewGroup) getChildAt(0)).getChildAt(i) : null;
				if (v instanceof TextView) {
					tableCell.setTextView(null);
					TextView textCell = (TextView) v;
					textCell.setText(String.valueOf(tableCell.getCellValue()));
					textCell.setBackgroundColor(tableCell.getCellColor());
					tableCell.setTextView(textCell);
					textCell.setTag(new GridCell(rowIndex, i, tableCell
							.getCellColor()));
					// Resets the stored color to white after painting it, so a color set through
					// setCellColor shows only until the row is rebound.
					tableCell.setCellColor(Color.WHITE);
					
				}

			}

		}

	}

}
