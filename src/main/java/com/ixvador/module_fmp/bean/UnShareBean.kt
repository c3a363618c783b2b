/*
 * Builds the id and gather flag for one item from a FileBean.
 */
package com.ixvador.module_fmp.bean

import java.io.Serializable

/**
 * 要取消分享的一项：文件 id，或 is_gather = "1" 时的合集 id。
 */
data class UnShareBean(
    val id: String,
    val is_gather: String
) : Serializable {
    companion object {
        /** 由列表项得出；没有可用 id 时为 null */
        @JvmStatic
        fun fromFileBean(file: FileListBean.FileBean): UnShareBean? {
            // Any is_gather value other than "1", including null, counts as "0".
            val isGather = if (file.is_gather == "1") "1" else "0"
            // For a gather, a blank or null gather_id falls back to id; for example, gather_id ""
            // with id "42" gives "42".
            val id = if (isGather == "1") file.gather_id?.takeIf { it.isNotBlank() } ?: file.id else file.id
            return if (id.isNullOrBlank()) null else UnShareBean(id, isGather)
        }
    }
}
