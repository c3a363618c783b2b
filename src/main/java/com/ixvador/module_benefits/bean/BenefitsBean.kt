package com.ixvador.module_benefits.bean

import com.ixvador.module_fmp.bean.FileDetailBean
import java.io.Serializable

/**
 * Benefits page data: the VIP offer shown on it (member_info).
 */
data class BenefitsBean(
    var member_info: FileDetailBean.VipInfoBean? = null,
) : Serializable {

    /**
     * A points task. status "0" to do, "1" reward to claim, "2" done today; type says what doing
     * it means (bind phone, watch a video, ...).
     */
    data class TaskBean(
        var id: String? = null,
        var tid: String? = null,
        var type: String? = null,
        var name: String? = null,
        var desc: String? = null,
        var todo: String? = null,
        var icon: String? = null,
        var icon_jb: String? = null,
        var point: String? = null,
        var point_txt: String? = null,
        var point_value: String? = null,
        var status: String? = null,
        var status_name: String? = null,
    ) : Serializable

    /**
     * Something to buy with points: status "1" can be exchanged, "-1" cannot (desc says why);
     * residueNums copies left ("" unlimited).
     */
    data class ExchangeBean(
        var tid: String? = null,
        var name: String? = null,
        var desc: String? = null,
        var content: String? = null,
        var icon: String? = null,
        var point: String? = null,
        var residueNums: String? = null,
        var status: String? = null,
    ) : Serializable
}
