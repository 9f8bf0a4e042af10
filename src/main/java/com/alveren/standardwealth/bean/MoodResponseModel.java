/*
 * Holds MoodBean entries under dailyMoods. The list reference is stored and returned as is,
 * without copying.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class MoodResponseModel {
	private List<MoodBean> dailyMoods;

	public List<MoodBean> getDailyMoods() {
		return dailyMoods;
	}

	public void setDailyMoods(List<MoodBean> dailyMoods) {
		this.dailyMoods = dailyMoods;
	}
	
	
}
