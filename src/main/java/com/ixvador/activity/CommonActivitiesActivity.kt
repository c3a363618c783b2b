/*
 * Reads the startType extra, opens the matching page, and closes itself without showing any view.
 */
package com.ixvador.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvador.constant.IntentConstants
import com.ixvador.module_webview.WebPageLauncher

/**
 * 通用页面入口：按 "startType" 打开对应页面后关闭自身（传输记录即传输列表的下载页）。
 */
class CommonActivitiesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra("startType")) {
            IntentConstants.FRAGMENT_FILE_TRANSPORT_LOG -> WebPageLauncher.openDownloadList(this)
        }
        // Reached for any startType, so an unknown or missing value opens nothing.
        finish()
    }
}
