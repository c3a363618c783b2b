package com.ixvador.utils.log

import java.security.MessageDigest

/** The sign of an error report: MD5 (lower-case hex) of its fields as "k=v&k=v" in key order. */
object SignatureHelper {
    fun makeSign(params: Map<String, String>): String {
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
