// Stand-in for Pangle's download library (com.ss.android.socialbase.appdownloader): JumpUnknownSourceActivity, one of its host activities.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
