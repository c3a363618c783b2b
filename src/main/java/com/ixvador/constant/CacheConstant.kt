/*
 * Holds the string keys under which cached data and settings are stored and read back, grouped
 * into offline-cache keys and MMKV keys. Every entry is a const val, so its value is inlined into
 * each caller at compile time. Changing a value therefore renames the stored entry, and data
 * written under the old key is no longer found.
 */
package com.ixvador.constant

/**
 * A singleton holding only constants, so callers use keys as CacheConstant.NAME without creating
 * an instance.
 */
object CacheConstant {
    //离线缓存 首页数据
    const val IXVADOR_HOME_DATA = "ixvador_home_dataV2"
    //离线缓存 最近浏览 数据
    const val HOME_SHOW_FILE = "home_show_file"
    //权益 信息
    const val CACHE_BENEFITS_INFO_KEY = "cache_benefits_info_key"
    const val CACHE_BENEFITS_NEW_INFO_KEY = "cache_benefits_new_info_key"
    const val CACHE_VIP_INFO_KEY = "cache_vip_info_key" //vip信息缓存
    const val CACHE_VIP_STRIPE_COUNTRY_LIST_KEY = "cache_stripe_country_list_key" //国家列表
    /**
     * This value differs from CACHE_SERVICE_UPLOAD_CONFIG only by the "_key" suffix, so the two
     * remain separate entries; keep them distinct when editing either one.
     */
    const val CACHE_VIP_PRIVILEGE_KEY = "cache_service_upload_config_key"//VIP特权
    const val CACHE_SERVICE_UPLOAD_CONFIG = "cache_service_upload_config"//上传公共配置
    const val CACHE_SERVICE_UPLOAD_CONFIG_REPORT = "cache_service_upload_config_report"//上传文件列解析出错上传
    //MMkv
    const val MMKV_USER_INFO = "sp_user_info" //用户信息缓存
    const val MMKV_USER_INFO_ENCODE_USERID = "sp_user_info_encode_userid" //encode_userid缓存
    const val MMKV_USER_INFO_USERID = "sp_user_info_userid" //userid缓存
    const val MMKV_USER_INFO_RAW = "sp_user_info_raw" //原始用户信息缓存
    /**
     * Keys are matched exactly, so a flag stored under any other spelling, for example without the
     * v2 suffix, is not read through this constant.
     */
    const val MMKV_IS_FIRST_LAUNCH = "is_first_launch_app_v2" //APP是否首次启动
    const val MMKV_IS_AGREEMENT = "is_agree_agreement" //是否同意协议

    /**
     * Storage sees the values, not the names; for example, MMKV_UPLOAD_LIST reads and writes the
     * entry "fmpNewUpload".
     */
    const val MMKV_UPLOAD_LIST = "fmpNewUpload"
    const val MMKV_UPLOAD_WHITE_LIST = "upload_white_list"
    const val MMKV_UPLOAD_REGEX_LIST = "upload_regex_list"
    const val MMKV_ERROR_CODE_MAP = "mmkv_error_code_mapping"
    const val MMKV_ERROR_LOG_SWITCH = "error_log_switch"
    const val MMKV_ERROR_LOG_FLUSH_THRESHOLD = "error_log_flush_threshold"
    const val MMKV_ERROR_LOG_REPORT_INTERVAL = "error_log_report_interval"
    const val MMKV_ERROR_LOG_MAX_QUEUE_SIZE = "error_log_max_queue_size"
    const val MMKV_APP_ROUTE_MAP = "app_route_map"
    const val MMKV_DOWN_GATHER_INFO = "down_gather_info"
    const val MMKV_JPUSH_TOKEN = "device_token"//极光推送token
    const val MMKV_TOP_MENU = "cloud_top_menu"//APP最新菜单
    const val MMKV_TOKEN = "token"
    const val SW_ADVERTISING = "sw_boot_advertising" //摇一摇开机广告切换
    const val SW_IS_VIP = "sw_is_vip" //是否为VIP
    const val MMKV_VIP_RETRY_TOKEN = "vip_retry_risk_verification_token"//下载验证成功后生成的token
    const val MMKV_IS_SHOW_VIP_RETRY_DOWN = "is_show_vip_retry_down"//是否展示弹窗
    /**
     * Unlike most keys here this value is upper case, and lookups compare the exact string, so it
     * must be both written and read through this same constant.
     */
    const val MMKV_VERSION_CODE = "SERVICE_VERSION_CODE" //判断当前新版本用
    const val MMKV_MUSIC_MODEL = "music_model" //切换带歌词模式
    const val MMKV_IS_4G = "is4Gs" //4G是否能播放
    const val MMKV_IS_TRANSIT_FILE_DYNAMIC = "is_transit_file_dynamic"//中转文件是否动态展示
    const val MMKV_IS_DOWNLOAD_FILE_DYNAMIC = "is_download_file_dynamic"//下载文件是否动态展示
    const val MMKV_IS_UPLOAD_FILE_DYNAMIC = "is_upload_file_dynamic"//上传文件是否动态展示
    const val MMKV_IS_COLLECT_FILE_DYNAMIC = "is_collect_file_dynamic"//收藏文件是否动态展示
    const val MMKV_IS_ZIP = "isZips" //压缩包是否直接下载
    const val MMKV_IS_VOICE = "isVoices" //音乐直播是否自动播放
    const val MMKV_IS_CLIPBOARD = "isClipboard" //检测剪切板
    const val MMKV_CLIP_URL="clip_url"
    const val MMKV_DEVICE_CODE = "uniqueCode"//设备唯一码
    const val MMKV_GRO_MORE = "gro_more_ad" //GroMore 广告展位
    const val CLOUD_TOP_NEW_MENU = "CLOUD_TOP_NEW_MENU"//最新版菜单是否显示
    const val MMKV_IS_SHOW_SPLASH = "is_show_splash"//开屏广告开关
    const val MMKV_MAIN_BOTTOM_TAB_HEIGHT = "main_bottom_tab_height"//底部bar高度
    const val DEEP_SEEK_TOKEN = "deep_seek_token" //deepSeek token
    const val MMKV_VIP_LAYOUT_OVERRIDE = "mmkv_vip_layout_override" //vip权益页面 手动切换布局
    /**
     * Together with MMKV_VIP_LAYOUT_OVERRIDE, this keeps the manual layout choice and the
     * server-returned layout in two separate entries.
     */
    const val MMKV_VIP_LAYOUT_SERVER = "mmkv_vip_layout_server" //vip权益页面 服务器返回的布局
}
