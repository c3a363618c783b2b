/*
 * Shows the string list passed under "globalDownList" as plain one-line rows; a missing extra
 * gives an empty list. Tapping the title closes the page, and finish() applies a fade exit
 * animation.
 */
package com.ixvador.module_fmp.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.ixvador.R

/**
 * 已下载过的文件的本机保存位置（"globalDownList"，每行一个路径），点标题返回。
 */
class FilePathActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_path)
        val paths = intent.getStringArrayListExtra("globalDownList") ?: arrayListOf()
        findViewById<ListView>(R.id.lv_path).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, paths)
        findViewById<View>(R.id.tv_title).setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit transition applies to every close that goes
        // through finish().
        overridePendingTransition(R.anim.no_anim, R.anim.activity_anim_alpha)
    }
}
