/*
 * Supplies a newly constructed ValueSerializer each time it is invoked.
 */
package com.ixvador.module_webview

import download.ValueSerializer

object UploadHelperFactory : () -> ValueSerializer {
    override fun invoke(): ValueSerializer {
        return ValueSerializer()
    }
}
