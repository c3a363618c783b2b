package com.ixvador.utils.file.zip

import com.ixvador.utils.file.SevenZipHelper
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import java.io.RandomAccessFile

/**
 * Single entries of local archives (zip, rar, 7z) through SevenZipHelper.
 */
object UnZipManager {

    /**
     * Extracts the entry at entryPath of the archive into outDir and returns the extracted file's
     * path; "" when the entry is not there or extraction failed.
     */
    @JvmStatic
    fun unZipFileSingle(archivePath: String?, outDir: String, entryPath: String, password: String?): String {
        if (archivePath.isNullOrEmpty()) return ""
        return try {
            val index = withArchive(archivePath) { archive ->
                (0 until archive.numberOfItems).firstOrNull {
                    archive.getProperty(it, PropID.PATH)?.toString() == entryPath
                } ?: -1
            }
            if (index < 0) "" else SevenZipHelper.extractSingleFile(archivePath, index, outDir, password ?: "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** Whether any file in the archive is encrypted (a password is needed to open it). */
    @JvmStatic
    fun isArchiveEncrypted(archivePath: String?): Boolean {
        if (archivePath.isNullOrEmpty()) return false
        return try {
            withArchive(archivePath) { archive ->
                (0 until archive.numberOfItems).any {
                    archive.getProperty(it, PropID.ENCRYPTED) == true && archive.getProperty(it, PropID.IS_FOLDER) != true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private fun <T> withArchive(path: String, block: (IInArchive) -> T): T {
        RandomAccessFile(path, "r").use { raf ->
            val archive = SevenZip.openInArchive(null, RandomAccessFileInStream(raf))
            try {
                return block(archive)
            } finally {
                archive.close()
            }
        }
    }
}
