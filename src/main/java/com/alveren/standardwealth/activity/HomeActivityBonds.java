package com.alveren.standardwealth.activity;

import android.app.Activity;

/**
 * ShowInfoAty 的tab页：私募债
 */
public class HomeActivityBonds extends Activity {
}
