package com.ixvador.constant

/** Values of the "startType" extra that picks the page a common host activity shows. */
object IntentConstants {
    /** The file transfer log page. */
    const val FRAGMENT_FILE_TRANSPORT_LOG = "fragment_file_transport_log"
}
