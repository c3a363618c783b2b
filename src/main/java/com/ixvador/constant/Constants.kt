package com.ixvador.constant

/** Bus keys shared between pages. */
object Constants {
    /** The server refused a VIP action; the value is its message. */
    const val bus_vip_prohibit = "bus_vip_prohibit"
}
