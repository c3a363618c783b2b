package app.constant

/**
 * Every key here is a const val, so its string is copied into each place that uses it when that
 * code is compiled. Renaming a constant changes nothing at runtime, but editing a value changes
 * the key every user sees. The value alone tells keys apart. Two constants holding the same string
 * could not be told apart, so each new value must be unique within this object. Values do not
 * follow one pattern: some are lower-case names, some upper-case, some Chinese phrases. Always go
 * through the constant rather than retyping its string.
 */
object EventConstant {

    /**
     * 修改文件
     */
    const val UPDATE_CLOUD_FILE_NAME = "update_cloud_file_name"

    /**
     * Refresh the file retrieved from download
     */
    const val BUS_REFRESH_DOWNLOAD_DATA = "bus_refresh_download_data"

    /**
     * 刷新云盘
     */
    const val BUS_CLOUD_FILE_ALL_REFRESH = "bus_cloud_file_all_refresh"

    /**
     * Downloads yield the UI to H5
     */
    const val BUS_DOWNLOAD_UI_YIELD_FOR_H5 = "bus_download_ui_yield_for_h5"

    /**
     * Upload cloud files
     */
    const val BUS_CLOUD_UPLOAD = "bus_cloud_zallario"

    /**
     * Filter data
     */
    const val FILTRATE_DATE = "filtrate_date"

    /**
     * Cloud disk sorting
     */
    const val BUS_CLOUD_FILE_SORT = "bus_cloud_file_sort"

    /**
     * The height of mainTab has been measured
     */
    const val MAIN_TAB_HEIGHT = "main_tab_height"

    /**
     * Share list sorting
     */
    const val BUS_CLOUD_SHARE_SORT = "bus_cloud_share_sort"

    /**
     * Data updates in file management list
     */
    const val FILE_MANAGER_UPDATE_LIST = "file_manager_update_list"

    /**
     * Set cloud drive data sorting
     */
    const val BUS_CLOUD_SET_SORT = "bus_cloud_set_sort"

    /**
     * Collection sorting
     */
    const val BUS_CLOUD_COLLECT_SORT = "bus_cloud_collect_sort"

    /**
     * History data sorting
     */
    const val BUS_CLOUD_HISTORY_SORT = "bus_cloud_history_sort"

    /**
     * Recycle bin sorting
     */
    const val BUS_CLOUD_RECYCLE_SORT = "bus_cloud_recycle_sort"

    /**
     * Refresh cloud disk
     */
    const val BUS_CLOUD_FILE_REFRESH = "bus_cloud_file_refresh"

    /**
     * Refresh single entry in cloud drive
     */
    const val BUS_CLOUD_FILE_REFRESH_ITEM = "bus_cloud_file_refresh_item"

    /**
     * 刷新分享列表
     */
    const val BUS_CLOUD_SHARE_REFRESH = "bus_cloud_share_refresh"

    /**
     * Refresh Collection
     */
    const val BUS_CLOUD_COLLECT_REFRESH = "bus_cloud_collect_refresh"

    /**
     * Refresh History
     */
    const val BUS_CLOUD_HISTORY_REFRESH = "bus_cloud_history_refresh"

    /**
     * Refresh Recycle Bin
     */
    const val BUS_CLOUD_RECYCLE_REFRESH = "bus_cloud_recycle_refresh"

    /**
     * Show revocation
     */
    const val BUS_SHOW_REVOCATION = "bus_show_revocation"

    /**
     * Cloud drive search
     */
    const val BUS_CLOUD_SEARCH = "bus_cloud_search"

    /**
     * 显示解压加载框
     */
    const val BUS_UNZIP_LOADING = "bus_unzip_loading"

    /**
     * Video error
     */
    const val BUS_VIDEO_ERROR = "bus_video_error"

    /**
     * Cloud drive multiple choice
     */
    const val BUS_CLOUD_MULTIPLE = "bus_cloud_multiple"

    /**
     * Close decompression folder
     */
    const val CLOSE_ZIP_FOLDER = "close_zip_folder"

    /**
     * 跳转到云盘指定文件夹
     */
    const val CLOUD_FOLDER_ROUTER = "跳转到云盘指定文件夹"

    /**
     * 首页跳转到云盘指定文件夹
     */
    const val HOME_FOLDER_ROUTERS = "首页跳转到云盘指定文件夹"

    /**
     * 清除账号与密码
     */
    const val CLEAR_PASSWORD = "清除账号与密码"

    /**
     * Pass audio list
     */
    const val BUS_MUSIC_LIST = "传递音乐列表"

    /**
     * Pass photo list
     */
    const val BUS_PHOTO_LIST = "传递图片列表"

    /**
     * Pass video list
     */
    const val BUS_VIDEO_LIST = "传递视频列表"

    /**
     * Key for fragment jump
     */
    const val FRAGMENT_ROUTER = "fragment_router"

    /**
     * Collection update
     */
    const val BUS_COLLECT_UPDATE = "bus_collect_update"

    /**
     * 打开另一个 Fragment 的导航
     */
    const val WEB_FRAGMENT_NAV = "web_fragment_nav"

    /**
     * 文件列表问题问一问单个或批量点击下载时通知
     */
    const val BUS_FILE_QUESTION_DOWNLOAD = "bus_file_question_download"

    /**
     * Homepage data update returns results
     */
    const val BUS_HOME_PAGE_LOAD = "bus_home_page_load"

    /**
     * Update file information
     */
    const val BUS_UPDATE_FILE_INFO = "bus_update_file_info"

    /**
     * 扫一扫二维码行为事件
     */
    const val ACTION_SCAN = "action_scan"

    /**
     * 风控检查未通过
     */
    const val BUS_RISK_CHECK_FAILED = "bus_risk_check_failed"

    /**
     * 首页是否展示边弹窗
     */
    const val MAIN_SHOW_POP_WINDOW = "main_show_pop_window"

    /**
     * 关闭指定instance
     */
    const val BUS_FINISH_INSTANCE = "bus_finish_instance"

    /**
     * 关闭应用更新提示框
     */
    const val CLOSE_UPDATE_APP = "close_update_app"

    /**
     * 微信支付结果
     */
    const val BUS_WX_PAY_RESULT = "bus_wx_pay_result"

    /**
     * 关闭设置密码弹窗
     */
    const val CLOSE_SETPWD_DIALOG = "close_setpwd_dialog"

    /**
     * 签到成功
     */
    const val BUS_SIGN_SUCCESS = "bus_sign_success"

    /**
     * 后缀列表 关闭
     */
    const val CLOSE_MAIL_SUFFIX = "CLOSE_MAIL_SUFFIX"

    /**
     * 重新启动自动下载
     */
    const val BUS_RESTART_AUTO_DOWNLOAD = "bus_restart_auto_download"

    /**
     * 更新首页
     */
    const val UPDATE_HOME = "UPDATE_HOME"

    /**
     * Turn on download multiple selection mode
     */
    const val BUS_DOWNLOAD_OPEN_MULTIPLE = "bus_download_open_multiple"

    /**
     * 微信登录
     */
    const val WX_LOGIN_RESPONSE = "WX_LOGIN_RESPONSE"

    /**
     * Shut down download multiple selection
     */
    const val BUS_DOWNLOAD_CLOSE_MULTIPLE = "bus_download_close_multiple"

    /**
     * 跳转微信验证手机号页面
     */
    const val WX_PHONE_VERIFY_NAV = "WX_PHONE_VERIFY_NAV"

    /**
     * Turn on upload multiple selection mode
     */
    const val BUS_UPLOAD_OPEN_MULTIPLE = "bus_upload_open_multiple"

    /**
     * 微信手机号验证
     */
    const val WX_PHONE_VERIFY_RESPONSE = "WX_PHONE_VERIFY_RESPONSE"

    /**
     * Close upload multiple selection mode
     */
    const val BUS_UPLOAD_CLOSE_MULTIPLE = "bus_upload_close_multiple"

    /**
     * Save personal information
     */
    const val SAVE_PERSON_INFO = "save_person_info"
    /**
     * Open multiple selection mode
     */
    const val ALL_OPEN_MULTIPLE = "all_open_multiple"
    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "bind_phone"

    /**
     * Close multiple selection mode
     */
    const val ALL_CLOSE_MULTIPLE = "all_close_multiple"
    /**
     * 验证手机号
     */
    const val VERIFY_PHONE = "verify_phone"

    /**
     * Update the list of historical problems
     */
    const val BUS_REFRESH_PROBLEM_HISTORY = "bus_refresh_problem_history"

    /**
     * Delete title
     */
    const val TITLE_DELETE = "title_delete"

    /**
     * 刷新【往期记录】标题
     */
    const val BUS_REFRESH_PROBLEM_HISTORY_CHANGE = "bus_refresh_problem_history_change"

    /**
     * Update title
     */
    const val TITLE_UPDATE = "title_update"

    /**
     * Refresh historical detail data
     */
    const val BUS_REFRESH_PROBLEM_DETAILS = "bus_refresh_problem_details"

    /**
     * 成功购买 vip
     */
    const val FINISH_VIP = "finish_vip"

    /**
     * Language change event
     */
    const val BUS_LANGUAGE_CHANGE = "bus_language_change"

    /**
     * 成功购买 vip
     */
    const val BUS_VIP_OPEN_SUCCESS = "bus_vip_open_success"

    /**
     * Antom 支付成功
     */
    const val BUS_ANTOM_PAY_SUCCESS = "bus_antom_pay_success"

    /**
     * VIP skin change notification
     */
    const val BUS_VIP_AB_LAYOUT_CHANGED = "bus_vip_ab_layout_changed"

    /**
     * Payment finished
     */
    const val BUS_PAY_FINISH = "bus_pay_finish"

    /**
     *  关闭文件夹
     */
    const val BUS_CLOSE_FOLDER = "bus_close_folder"

    // ===== 外部支付 =====
    /** 外部支付离开原 App，已打开第三方支付链接 */
    const val BUS_EXTERNAL_PAY_LEFT_HOST = "bus_external_pay_left_host"

    /** Back to WebView host */
    const val BUS_EXTERNAL_PAY_RETURNED = "bus_external_pay_returned"

    /** WebView host Activity 关闭 */
    const val BUS_EXTERNAL_PAY_HOST_CLOSED = "bus_external_pay_host_closed"

    /**
     * Share-list editing key. It is separate from BUS_CLOUD_SHARE_SORT and
     * BUS_CLOUD_SHARE_REFRESH, so a sender and a receiver must both use this exact constant to be
     * matched.
     */
    const val SHARE_LIST_EDIT = "share_list_edit"

    /**
     * Share-list selection key. Its value differs from SHARE_LIST_EDIT only in the last word, so a
     * slip in either string would make the two overlap.
     */
    const val SHARE_LIST_SELECT = "share_list_select"

    /**
     * Share-list update key. It is distinct from the refresh key above, so code that only sends
     * BUS_CLOUD_SHARE_REFRESH does not reach anything keyed on this one.
     */
    const val SHARE_LIST_UPDATE = "share_list_update"

    /**
     * Native payment cancel key. It is kept apart from BUS_PAY_FINISH and BUS_NATIVE_PAY_FAIL, so
     * a cancel can be told apart from a finish or a failure.
     */
    const val BUS_NATIVE_PAY_CANCEL = "bus_native_pay_cancel"

    /**
     * Its value is the lower-case form of its name, unlike the upper-case values used by
     * UPDATE_HOME or CLOSE_MAIL_SUFFIX.
     */
    const val ADD_GATHER_SUCCESS = "add_gather_success"
    /**
     * Native payment failure key. It pairs with BUS_NATIVE_PAY_CANCEL and must keep a different
     * value from it.
     */
    const val BUS_NATIVE_PAY_FAIL = "bus_native_pay_fail"
}
