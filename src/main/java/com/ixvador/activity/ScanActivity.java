/*
 * Activity whose click handler only reads the view id and whose initUI does nothing.
 */
package com.ixvador.activity;

import android.view.View;

import com.ixvador.Main_Module.base.BaseActivity;

public class ScanActivity extends BaseActivity {

    public void onClick(View v) {
        v.getId();
    }

    public void initUI(){
    }
}
