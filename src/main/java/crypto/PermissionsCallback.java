/*
 * Reads the text two characters at a time as base-16 bytes, e.g. "0aff" gives 10 and -1. An odd
 * trailing character is dropped, and non-hex text throws NumberFormatException.
 */
package crypto;

/**
 * 十六进制文本转字节（AesCipher.toHex 的反向）。
 */
public final class PermissionsCallback {

    public static byte[] toBytes(String hex) {
        int n = hex.length() / 2;
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
