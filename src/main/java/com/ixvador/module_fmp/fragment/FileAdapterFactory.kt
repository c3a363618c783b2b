/*
 * Two no-argument FileListAdapter factories: the FACTORY lambda builds one with 2, the
 * FileAdapterFactory object one with 1.
 */
package com.ixvador.module_fmp.fragment

import com.ixvador.module_fmp.adapter.file.FileListAdapter

val FACTORY = {
    FileListAdapter(2)
}

object FileAdapterFactory : () -> FileListAdapter {
    override fun invoke(): FileListAdapter {
        return FileListAdapter(1)
    }
}
