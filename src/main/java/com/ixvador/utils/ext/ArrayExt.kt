/*
 * Splits ids on commas and trims each part, then returns true as soon as any bean's id or
 * folder_id equals a part; for example, "3, 7" matches a bean whose folder_id is "7".
 */
package com.ixvador.utils.ext

import com.ixvador.module_fmp.bean.FileListBean

/**
 * 列表操作 id 是否存在
 */
fun List<FileListBean.FileBean>.contain(ids: String): Boolean {
    val idArray = ArrayList<String>()
    ids.split(",").forEach {
        idArray.add(it.trim())
    }
    if (this.isNotEmpty() && idArray.isNotEmpty()) {
        idArray.forEach { id ->
            this.forEach {
                if (it.id == id || it.folder_id == id) {
                    return true
                }
            }
        }
    }
    return false
}
