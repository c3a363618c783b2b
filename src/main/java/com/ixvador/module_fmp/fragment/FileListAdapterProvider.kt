/*
 * Each call returns a new FileListAdapter constructed with 6.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.module_fmp.adapter.file.FileListAdapter

object FileListAdapterProvider : Function0<FileListAdapter> {

    override fun invoke(): FileListAdapter = FileListAdapter(6)
}
