package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ChooseCityAty;
import com.alveren.standardwealth.bean.TaskInfo;

/** Choosing a city (ChooseCityAty, part of registering through a city and a store): the server's cities. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

	@Test
	public void provinceThenCityIsHandedBack() throws Exception {
		A02.backend();
		ChooseCityAty a = A02.start(ChooseCityAty.class, new Intent());
		GridView grid = a.findViewById(R.id.gridCitys);
		assertTrue(AppDriver.waitFor(() -> grid.getCount() == 3, 8000));
		A02.click(a, R.id.btn_confirm);
		assertTrue(A02.toastIs("请选择省份"));
		grid.performItemClick(null, 1, 1);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(a).containsAll(Arrays.asList("广州市", "深圳市")), 2000));
		assertFalse(AppDriver.texts(a).contains("北京市"));
		A02.click(a, R.id.btn_confirm);
		assertTrue(A02.toastIs("请选择城市"));
		grid.performItemClick(null, 1, 1);
		// back to the provinces and the same one again: the chosen city stands
		A02.click(a, R.id.btn_province);
		grid.performItemClick(null, 1, 1);
		A02.click(a, R.id.btn_confirm);
		assertEquals("广东省-深圳市", TaskInfo.cityString);
		assertEquals("302", TaskInfo.cityID);
		assertTrue(a.isFinishing());
	}
}
