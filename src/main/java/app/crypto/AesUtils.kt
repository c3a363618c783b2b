/*
 * Encrypts and decrypts UTF-8 strings with AES/CBC/PKCS5Padding, using a key and IV taken from the
 * MD5 hex of a caller's text key, with the ciphertext carried as Base64. Md5Util turns text,
 * streams or files into lowercase hex MD5 digests. encrypt, decrypt and getIv all start from
 * digestText, so the same key string always yields the same 32-character hex and therefore the
 * same key and IV. generateKey produces random uppercase hex through toHex and appendHex. Most
 * cipher and digest failures are printed and returned as null rather than thrown.
 */
package app.crypto

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

object AesUtils {

    ///生成目标摘要
    object Md5Util {
        @JvmStatic
        fun digestFile(file: File?): String? {
            return try {
                // The opened stream goes to digestStream, which reads it to the end and closes it;
                // a missing file is printed and reported as null.
                digestStream(FileInputStream(file))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
        }

        //生成目标摘要
        @JvmStatic
        fun digestStream(stream: InputStream?): String? {
            return try {
                val buf = ByteArray(8192)
                val digest = MessageDigest.getInstance("MD5")
                var len: Int
                // The stream is read in 8 KB chunks, and only len bytes are fed each time because
                // the last read may fill the buffer partly; a null stream throws here and ends in
                // the catch as null.
                while (stream!!.read(buf).also { len = it } != -1) digest.update(buf, 0, len)
                // The stream is closed on success here and again in the catch on failure, so
                // digestStream owns it either way.
                stream.close()
                toHexString2(digest.digest())
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    stream?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                null
            }
        }

        // generate md5
        @JvmStatic
        fun digestText(text: String): String? {
            return try {
                val digest = MessageDigest.getInstance("MD5")
                // The text is hashed as UTF-8, giving 16 digest bytes that toHexString2 renders as
                // 32 hex characters.
                val result = digest.digest(text.toByteArray(Charsets.UTF_8))
                toHexString2(result)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun toHexString2(digest: ByteArray): String {
            val result = StringBuilder()
            for (b in digest) {
                // Masking with 0xff removes sign extension, so byte -1 becomes 255 and "ff"; byte
                // 10 gives "a", padded to "0a" so each byte takes exactly two lowercase
                // characters.
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                result.append(temp)
            }
            return result.toString()
        }
    }

    const val AES_ALGORITHM = "AES"

    //算法
    const val SHA1PRNG_ALGORITHM = "SHA1PRNG"

    const val AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding"

    const val HEX_DIGITS = "0123456789ABCDEF"

    @JvmStatic
    fun appendHex(sb: StringBuffer, b: Byte) {
        // The high nibble comes first, then the low one, in uppercase; for byte -85 (0xAB), shr 4
        // gives -6, masking gives 10 ('A'), and the low nibble 11 gives 'B'.
        sb.append(HEX_DIGITS[b.toInt() shr 4 and 0x0f]).append(HEX_DIGITS[b.toInt() and 0x0f])
    }

    /**
     * Decrypt the encrypted data.
     *
     * @param key
     * Password key.
     * @param data
     * The data to be decrypted.
     * @return plain data in String.
     */
    @JvmStatic
    fun decrypt(key: String, data: String?): String? {
        if (data == null) {
            return null
        }
        try {
            // MD5 hex of the key: chars 16.. are the AES key, chars 0..16 the IV
            val m = Md5Util.digestText(key)!!
            val datas = Base64Codec.decode(data)
            val cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION)
            // The hex characters are ASCII, so each 16-character substring becomes 16 bytes: an
            // AES-128 key and the 16-byte IV that CBC requires.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(m.substring(16).toByteArray(charset("UTF-8")), AES_ALGORITHM),
                    IvParameterSpec(m.substring(0, 16).toByteArray(charset("UTF-8"))))
            val bytes = cipher.doFinal(datas)
            // A wrong key or damaged data usually fails padding in doFinal, which lands in the
            // catch and returns null.
            return String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Encrypt data based on certain key.
     *
     * @param key
     * Password key.
     * @param data
     * The data to be encrypted.
     * @return the encrypted data.
     */
    @JvmStatic
    fun encrypt(key: String, data: String): String? {
        return try {
            val m = Md5Util.digestText(key)
            // The null and blank check guards the substring calls below; digestText returns null
            // only when MD5 is unavailable.
            if (m == null || m.isBlank()) {
                return null
            }
            val skey = SecretKeySpec(m.substring(16).toByteArray(charset("UTF-8")), AES_ALGORITHM)
            val iv = IvParameterSpec(m.substring(0, 16).toByteArray(charset("UTF-8")))
            val cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, skey, iv)
            val datas = data.toByteArray(charset("UTF-8"))
            // NO_WRAP keeps the output on one line, with no line breaks.
            return Base64.encodeToString(cipher.doFinal(datas), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Generate an AES key
     *
     * @return an AES key
     */
    @JvmStatic
    fun generateKey(): String? {
        try {
            val random = SecureRandom.getInstance(SHA1PRNG_ALGORITHM)
            val bytes = ByteArray(16)
            // The 16 random bytes become 32 uppercase hex characters through toHex.
            random.nextBytes(bytes)
            return toHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Convert a byte[] to a String in hexadecimal format.
     *
     * @param buf
     * A byte array.
     * @return A hexadecimal String.
     */
    @JvmStatic
    fun toHex(buf: ByteArray?): String {
        if (null == buf) {
            return ""
        }
        // Each byte yields two characters, so the capacity is set to twice the array size.
        val result = StringBuffer(2 * buf.size)
        for (i in buf.indices) {
            appendHex(result, buf[i])
        }
        return result.toString()
    }

    @JvmStatic
    fun getIv(key: String?): ByteArray? {
        // The bytes returned match the IV that encrypt and decrypt build for the same key; a null
        // key throws here through the !! operator.
        val m = Md5Util.digestText(key!!)
        return if (m == null || m.isBlank()) {
            null
        } else m.substring(0, 16).toByteArray(charset("UTF-8"))
    }
}
