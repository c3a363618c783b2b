/*
 * Provides RSA with PKCS#1 padding: public-key encryption of strings to Base64, and private-key
 * decryption of Base64 back to a UTF-8 string. Keys are given as Base64 text of X.509 public or
 * PKCS#8 private encodings. The embedded public keys carry newlines and indentation around their
 * Base64 text. Every string-encrypting variant goes through encryptData, which catches errors and
 * returns an empty string. The decrypt variants go through decryptByPrivateKey, which strips
 * whitespace from the key with normalizeKey and lets exceptions propagate.
 */
package app.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.jvm.JvmStatic

/**
 *RSA加密算法类
 */
object RsaUtils {
    //获取公钥的key
    const val PUBLIC_KEY = "\n" +
            "            MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtIBOlqoa7Ht61DryIHGr\n" +
            "            tqrpNNAVmh1VYpjm0fZ7feXCFPml459saZBS6gp65AhgErl53SAPUL0pKgUuLOO2\n" +
            "            bviLmcz6rH1fw17iuGsQFq+jizZOoQMzZkFUJboEdWj1rfWpgzXEt+fLz48fvG6Y\n" +
            "            e1rHEkMLqC9e/9A8zBqL4F79o9JJyd9ryYeKUo7hL2wx8+Tm4kwm2T07ZLStSMkQ\n" +
            "            UsrYPvD8o9f6G2rLeEqnVzS/YTL7H7zD585avnxC8jTsnb2QQMYYU9Mmc5dIRSxT\n" +
            "            Cb35St9o/X11XI6O7ZXbB3jkN7FEBPKXY2cJkPi+clBP4gttGZwhoAyWmjwPXDhS\n" +
            "            fQIDAQAB\n" +
            "    "

    /**
     * This is a second embedded public key in the same whitespace-padded form as PUBLIC_KEY.
     */
    const val PUBLIC_KEY1 = "\n" +
            "            MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApkEFC8tcLCKGX/BhQ6bp\n" +
            "            YUN6bJCB7uYG8qGvjudOuKw8B53BXGYbBm5gQgcv0IVmfL8qkbRahC2JkvzLKRMw\n" +
            "            +xM3ZkoWwinPEYt8ni34+bv0HwsEXh662TTYgJSJDPB/XP2X8p2OEY84ZnUc3XGo\n" +
            "            9gxI6NdlgpLFG08oLqA1zlf5A2/QNAZqzJoSSaNGTPGXw4BHuqdvmOmHuCh1wDEi\n" +
            "            FKcLgww0ns4cEB28x4lUAA4z18Fk1e30CVAzz3BABi01Ay5EJbB45StGYyma9R7R\n" +
            "            WsJrptt/RLsc1RmkX9jq/LjCC4dxy3hWsLwxb7eMzpTvErhpUmQZ0bDS8Vpo9jkz\n" +
            "            tQIDAQAB\n" +
            "    "

    //获取私钥的key
    const val PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY"

    /**
     * 算法
     */
    const val ALGORITHM = "RSA"

    /**
     * 默认秘钥大小
     */
    const val DEFAULT_KEY_SIZE = 2048


    //用公钥进行加密
    @JvmStatic
    @Throws(Exception::class)
    fun encryptByPublicKey(data: ByteArray, key: String): ByteArray {
        //对公钥解密，得到PublicKEy
        val publicKey = Base64Codec.decode(key)
        // The decoded bytes must be a DER X.509 public-key structure, or generatePublic throws.
        val x509EncodedKeySpec = X509EncodedKeySpec(publicKey)
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        val rsaPublicKey = keyFactory.generatePublic(x509EncodedKeySpec)
        //对数据加密
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        // With a 2048-bit key, as DEFAULT_KEY_SIZE names, PKCS#1 padding lets at most 245 bytes
        // through (256 minus 11); longer data makes doFinal throw.
        return cipher.doFinal(data)
    }

    //私钥解密
    @JvmStatic
    @Throws(Exception::class)
    fun decryptByPrivateKey(encryptData: String, priKey: String):String {
        // The ciphertext is read as Base64 with DEFAULT flags, while the key is stripped of
        // whitespace before it is decoded.
        val data = Base64.decode(encryptData.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        val privateKey = Base64.decode(normalizeKey(priKey), Base64.DEFAULT)
        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(privateKey)
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        val rsaPrivateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec) as RSAPrivateKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey)
        // The decrypted bytes are read as UTF-8, matching the UTF-8 bytes that encryptData
        // encrypts.
        return cipher.doFinal(data).decodeToString()
    }

    /**
     * Encrypts with the embedded PUBLIC_KEY and returns Base64, or an empty string on failure.
     */
    @JvmStatic
    fun encryptWithDefaultKey(aseKey: String) = encryptData(PUBLIC_KEY, aseKey)

    @JvmStatic
    fun encryptData(publicKey: String, aseKey: String): String {
        var encode = ""
        try {
            // byteInputStream encodes the string as UTF-8 by default, so these are the string's
            // UTF-8 bytes.
            val encrypt: ByteArray = encryptByPublicKey(aseKey.byteInputStream().readBytes(), publicKey)
            encode = Base64.encodeToString(encrypt, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If any step fails, encode stays "", so callers must treat an empty result as failure.
        return encode
    }

    /** Encrypts data with the public key; the result is Base64, or "" when encryption fails. */
    @JvmStatic
    fun encryptByPublicKey(publicKey: String, data: String): String = encryptData(publicKey, data)

    /**
     * Like encryptWithPublicKey, this simply forwards to encryptData, with the public key first.
     */
    @JvmStatic
    fun encrypt(publicKey: String, data: String): String = encryptData(publicKey, data)

    @JvmStatic
    fun encryptWithPublicKey(publicKey: String, data: String): String = encryptData(publicKey, data)

    /**
     * Unlike the encrypt wrappers, the decrypt wrappers throw on a bad key, bad Base64 or a
     * padding failure.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun decrypt(encryptData: String, priKey: String): String = decryptByPrivateKey(encryptData, priKey)

    @JvmStatic
    @Throws(Exception::class)
    fun decryptWithPrivateKey(encryptData: String, priKey: String): String = decryptByPrivateKey(encryptData, priKey)

    // strips all whitespace from the multi-line key text
    fun normalizeKey(key: String): String {
        // Every whitespace character is removed, so "\n    MIIB\n" becomes "MIIB" before Base64
        // decoding.
        return Regex("\\s").replace(key, "")
    }
}
