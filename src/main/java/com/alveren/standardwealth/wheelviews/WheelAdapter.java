package com.alveren.standardwealth.wheelviews;

/**
 * Strings only, with no observer methods, so this adapter cannot announce data changes.
 */
public interface WheelAdapter {
	/**
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * Gets a string item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the string item text
	 */
	String getItem(int index);

	/**
	 * Gets maximum item length. It is used to determine the wheel width. If -1
	 * is returned there will be used the default wheel width.
	 * 
	 * @return the maximum length of string item
	 */
	int getMaximumLength();
}
