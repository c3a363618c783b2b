package com.ixvador.module_main.bean

import java.io.Serializable

/** The friends the user invited. */
data class ReferralInviteRecordBean(
    var list: MutableList<InvitedRecord>? = null,
) : Serializable {
    /**
     * One invited friend: is_active "1" when the invitation is complete; grant_label the reward,
     * is_invalid "1" when that reward no longer counts.
     */
    data class InvitedRecord(
        var nickname: String? = null,
        var invite_label: String? = null,
        var in_time: String? = null,
        var is_active: String? = null,
        var grant_label: String? = null,
        var is_invalid: String? = null,
    ) : Serializable
}
