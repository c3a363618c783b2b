package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 下载信息：下载链接与下载记录（down_id、log_id 等），分片下载参数，
 * 以及需要验证/会员/答题时的提示（title、content、vip_update、accessid、captcha_verify）。
 */
data class DownloadInfoBean(
    var url: String? = null,
    var type: String? = null,
    var file: FileListBean.FileBean? = null,
    var down_id: String? = null,
    var down_label: String? = null,
    var down_token: String? = null,
    var is_vip_down: String? = null,
    var dc: String? = null,
    var token: String? = null,
    var log_id: String? = null,
    var download_link_type: String? = null,
    var download_link_part_pagesize: String? = null,
    var download_link_part_thread: String? = null,
    var part_down_retry_num: String? = null,
    var title: String? = null,
    var content: String? = null,
    var vip_update: String? = null,
    var accessid: String? = null,
    var captcha_verify: String? = null,
    var down_free_point_text: String? = null,
    var question_bank_count: String? = null,
    var question_bank_day_count: String? = null,
    var referral_program_log_switch: String? = null
) : Serializable
