/*
 * The declared order EMPTY, USE, NO_USE gives ordinals 0 to 2.
 */
package com.ixvador.module_fmp.bean

/**
 * 开通会员时的优惠券状态：无可用券、已选用券、不使用券。
 */
enum class VipCouponState {
    EMPTY,
    USE,
    NO_USE
}
