/*
 * ArrayList subclass that adds only a fixed serialVersionUID and leaves all list behaviour
 * unchanged.
 */
package com.alveren.standardwealth.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FixArrayList<E> extends ArrayList<E> implements Serializable {
	private static final long serialVersionUID = 1L;
}
