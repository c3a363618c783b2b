package com.ixvador.module_fmp.viewmodel

import com.ixvador.base.BaseViewModel

/**
 * 本地文件管理页的 ViewModel：目录在页面内读取，这里只承载加载状态。
 */
class FolderViewModel : BaseViewModel()
