package com.ixvador.module_transfer.download

/** 传输列表的行监听，即 download 引擎的任务监听。 */
typealias DownloadListener = download.DownloadListener
