// Stand-in for Pangle's download library (com.ss.android.socialbase.appdownloader): DownloadTaskDeleteActivity, one of its host activities.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
