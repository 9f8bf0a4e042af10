/*
 * Connects a wheel picker in a dialog window to a text view. onDataInit finds the wheel, and
 * onPositiveButton copies the picked item's text into the display view and stores the item's index
 * as that view's tag.
 */
package com.alveren.standardwealth.tools;

import android.view.Window;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.wheelview.WheelView;

public class KeyValueDataChangeListener implements SimpleDialog.DialogDataChangeListener {

	private WheelView mWheelViewYear;
	private String[] mValues = new String[]{};

	private enum IndexValue {
		YEAR(0), TERM(1);

		public int initIndex;

		private IndexValue(int ni) {
			initIndex = ni;
		}
	};

	public KeyValueDataChangeListener() {
	}

	public KeyValueDataChangeListener(String[] values) {
		mValues = values;
	}

	@Override
	public void onDataInit(Window window, TextView showTextView,
			TextView influencedTextView) {

		mWheelViewYear = (WheelView) window.findViewById(R.id.wheelview_year);

	}

	public void setValues(String[] values ){
		this.mValues = values;
	}
	@Override
	public void onPositiveButton(TextView showTextView,
			TextView mInfluencedTextView) {
		// Needs onDataInit to have run first, and the wheel's adapter must be an
		// AbstractWheelTextAdapter.
		AbstractWheelTextAdapter yearaAdapter = (AbstractWheelTextAdapter) mWheelViewYear
				.getViewAdapter();
		showTextView.setText(yearaAdapter.getItemText(mWheelViewYear
				.getCurrentItem()));

		// The tag keeps the picked index, e.g. 2 for the third item.
		showTextView.setTag(mWheelViewYear.getCurrentItem());
	}

	@Override
	public void onNegativeButton() {

	}

}
