/*
 * A singleton factory; each invoke builds a new FastIssueAdapter.
 */
package com.ixvador.module_main.fragment

import com.ixvador.module_main.adapter.FastIssueAdapter

object FastIssueAdapterProvider : () -> FastIssueAdapter {
    override fun invoke(): FastIssueAdapter {
        return FastIssueAdapter()
    }
}
