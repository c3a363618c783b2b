package com.ixvador.utils.file.zip

/**
 * One entry of a local zip/rar/7z archive: its path inside the archive, name, kind, index in the
 * archive, size and date (with their display texts), and whether the user ticked it.
 */
class ZipFileBean {
    var filePath: String? = null
    var fileName: String? = null
    var isDir = false
    var isFile = false
    var fileNameExt: String? = null
    var index = 0
    var fileSize = 0L
    var fileSizeShow: String? = null
    var fileDate = 0L
    var fileDateShow: String? = null
    var isEncrypted = false
    var fileSelected = false
}
