// Stand-in for Pangle's download library (com.ss.android.downloadlib): AppDetailInfoActivity, one of its host activities.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppDetailInfoActivity extends Activity {
}
