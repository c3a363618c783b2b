/*
 * Lists the page scenes a web popup can be requested for.
 */
package com.ixvador.module_webview

/**
 * 网页弹窗的页面场景：refPage 与 sceneName 随初始化参数传给弹窗页
 */
enum class AppPopupScene(val refPage: String, val sceneName: String) {
    HOME("home", "home"),
    FILE_DOWNLOAD("file_download", "file_download"),
}
