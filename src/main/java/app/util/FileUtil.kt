/*
 * File helpers built on java.io and MD5: hashing byte arrays, single chunks or whole files chunk
 * by chunk, recursive deletion and sizing of folders, and replacing characters in names. The
 * whole-file hash takes two passes: getFilePartMD5String(file, chunkSize) emits one hex MD5 per
 * chunk, then hexToBinary turns that hex back into bytes and hashes them with calculateMD5Hash.
 * Most failures are caught, printed and returned as an empty string, null, false or a partial
 * size.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

object FileUtil {
    @JvmStatic
    public fun calculateMD5Hash(data: ByteArray?): String {
        var returnVal = ""
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val array = md5.digest(data)
            val sb = StringBuilder(2 * array.size)
            for (b in array) {
                sb.append(String.format("%02x", b))
            }
            returnVal = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return returnVal
    }

    @JvmStatic
    public fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete()
    }

    @JvmStatic
    public fun deleteDirectory(filePath: String): Boolean {
        try {
            var fPath = filePath
            // The trailing separator is added before the File is built; a missing path or a
            // non-directory returns false.
            if (!fPath.endsWith(File.separator)) fPath = fPath + File.separator
            val dirFile = File(fPath)
            if (!dirFile.exists() || !dirFile.isDirectory) {
                return false
            }
            var flag = true
            val files = dirFile.listFiles()
            for (file in files) {
                if (file.isFile) {
                    flag = deleteFile(file.absolutePath)
                } else {
                    flag = deleteDirectory(file.absolutePath)
                }
                // Stopping at the first failure leaves the remaining entries and this directory in
                // place.
                if (!flag) break
            }
            if (!flag) return false
            return dirFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @JvmStatic
    public fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.isFile && file.exists()) file.delete() else false
    }

    @JvmStatic
    public fun getFilePartMD5String(file: File, chunkSize: Int): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(chunkSize)
            var bytesRead: Int
            val stringBuilder = StringBuilder()
            FileInputStream(file).use { fis ->
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    md.update(buffer, 0, bytesRead)
                    val digest = md.digest()
                    for (b in digest) {
                        // Masking with 0xFF maps a negative byte into 0..255, and a single digit
                        // gets a leading zero, e.g. 10 becomes 0a.
                        val hex = Integer.toHexString(b.toInt() and 0xFF)
                        if (hex.length == 1) {
                            stringBuilder.append('0')
                        }
                        stringBuilder.append(hex)
                    }
                }
            }
            var result = stringBuilder.toString()
            if (result.length % 32 != 0) {
                val remainingChars = 32 - result.length % 32
                for (i in 0..<remainingChars) {
                    stringBuilder.append('0')
                }
                result = stringBuilder.toString()
            }
            return result
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    @JvmStatic
    public fun getFilePartMD5String(file: File?, chunkSize: Int, partIndex: Int): String? {
        var result: String? = null
        if (file != null && file.exists() && file.isFile) {
            try {
                val md = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(chunkSize)
                var bytesRead: Int
                val stringBuilder = StringBuilder()
                result = FileInputStream(file).use { fis ->
                    fis.skip(partIndex.toLong() * chunkSize)
                    bytesRead = fis.read(buffer, 0, chunkSize)
                    // A read at or past the end gives -1, and the method then returns null.
                    if (bytesRead != -1) {
                        md.update(buffer, 0, bytesRead)
                        val digest = md.digest()
                        for (b in digest) {
                            val hex = Integer.toHexString(b.toInt() and 0xFF)
                            if (hex.length == 1) {
                                stringBuilder.append('0')
                            }
                            stringBuilder.append(hex)
                        }
                        stringBuilder.toString()
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    @JvmStatic
    @Throws(Exception::class)
    public fun getFolderSize(folder: File?): Long {
        var size: Long = 0
        try {
            val files = folder!!.listFiles()
            for (i in files.indices) {
                // 如果下面还有文件
                if (files[i].isDirectory) {
                    size += getFolderSize(files[i])
                } else {
                    size += files[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    @JvmStatic
    public fun hexToBinary(file: File, chunkSize: Int): String {
        val hexString = getFilePartMD5String(file, chunkSize)
        // An empty regular file yields empty hex but still goes on and is hashed as zero bytes;
        // any other empty result returns an empty string.
        if (hexString.isEmpty() && !(file.isFile && file.length() == 0L)) return ""
        val length = hexString.length
        val binaryData = ByteArray(length / 2)
        // Each pair of hex characters becomes one byte, e.g. "0a" gives 10, so 96 characters
        // become 48 bytes.
        for (i in 0..<length step  2) {
            binaryData[i / 2] = ((Character.digit(hexString[i], 16) shl 4)
                    + Character.digit(hexString[i + 1], 16)).toByte()
        }
        return calculateMD5Hash(binaryData)
    }

    @JvmStatic
    public fun isContainSpecials(str: CharSequence): String {
        var fixStr: CharSequence = str
        val specialStr = "[\"*:<>?|]"
        val pattern = Pattern.compile(specialStr)
        val matcher = pattern.matcher(fixStr)
        fixStr = matcher.replaceAll("_")
        return fixStr.trim()
    }
}
