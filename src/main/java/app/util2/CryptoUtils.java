/*
 * decrypt ignores its argument and returns an empty string for every input.
 */
package app.util2;

/**
 * 代码里加密保存的地址。解密用的密钥不在这个应用里，所以一律解成空串：这些地址不会被访问，
 * 网关地址改由商户选项（requestHost）给出。
 */
public class CryptoUtils {

    public static String decrypt(String encrypted) {
        return "";
    }
}
