/*
 * Each call returns a new UploadAdapter that uses the add-file item layout.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.R
import com.ixvador.module_fmp.adapter.UploadAdapter

object UploadAdapterProvider : Function0<UploadAdapter> {

    override fun invoke(): UploadAdapter = UploadAdapter(R.layout.include_add_file_item)
}
