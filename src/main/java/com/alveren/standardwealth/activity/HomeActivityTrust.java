package com.alveren.standardwealth.activity;

import android.app.Activity;

/**
 * ShowInfoAty 的tab页：信托
 */
public class HomeActivityTrust extends Activity {
}
