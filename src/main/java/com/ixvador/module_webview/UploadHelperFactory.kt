package com.ixvador.module_webview

object UploadHelperFactory : () -> ValueSerializer {
    /**
     * Each call builds a new ValueSerializer; no instance is shared.
     */
    override fun invoke(): ValueSerializer {
        return ValueSerializer()
    }
}
