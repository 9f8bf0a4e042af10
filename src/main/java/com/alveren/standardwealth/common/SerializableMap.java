package com.alveren.standardwealth.common;

import java.io.Serializable;
import java.util.Map;

/**
 * 让 Map 能放进 Intent/Bundle 传递
 */
public class SerializableMap implements Serializable {

	private Map<String, Object> map;

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
}
