// Stand-in for Pangle's download library (com.ss.android.downloadlib): TTDelegateActivity, one of its host activities.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
