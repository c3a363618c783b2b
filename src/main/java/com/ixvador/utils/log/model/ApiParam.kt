package com.ixvador.utils.log.model

/** The encrypted request of a failed API call: its body (jt) and signature (sn). */
data class ApiParam(
    val jt: String,
    val sn: String
)
