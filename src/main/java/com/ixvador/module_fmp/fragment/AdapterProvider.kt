/*
 * Each call returns a new FileListAdapter, constructed with the argument 3.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.module_fmp.adapter.file.FileListAdapter

object AdapterProvider : () -> FileListAdapter {

    override fun invoke(): FileListAdapter =
        FileListAdapter(3)
}
