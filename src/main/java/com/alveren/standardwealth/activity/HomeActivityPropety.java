package com.alveren.standardwealth.activity;

import android.app.Activity;

/**
 * ShowInfoAty 的tab页：资管
 */
public class HomeActivityPropety extends Activity {
}
