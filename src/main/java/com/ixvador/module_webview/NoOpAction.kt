package com.ixvador.module_webview

/** 默认空操作 */
internal val NoOpAction: () -> Unit = {}
