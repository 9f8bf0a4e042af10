package com.alveren.standardwealth.activity;

import android.app.Activity;

/**
 * ShowInfoAty 的tab页：有限合伙
 */
public class HomeActivityPartner extends Activity {
}
