/*
 * Builds a new UploadAdapter on each call, using the include_add_file_item layout.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.R
import com.ixvador.module_fmp.adapter.UploadAdapter

object UploadAdapterFactory : () -> UploadAdapter {
    override fun invoke(): UploadAdapter {
        return UploadAdapter(R.layout.include_add_file_item)
    }
}
