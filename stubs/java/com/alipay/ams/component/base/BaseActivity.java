// Stand-in for the Antom component SDK (com.alipay.ams.component): BaseActivity, the base of its checkout pages.
package com.alipay.ams.component.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
