package com.alveren.standardwealth.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FixArrayList extends ArrayList<String> implements Serializable {
	/**
	 * A fixed value keeps the serialized form readable across recompiles of this class.
	 */
	private static final long serialVersionUID = 1L;
}
