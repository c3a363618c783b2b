package crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.StringChecks;

public final class AesCipher {
    public static String keySource = "";

    /**
     * Builds a key from every fourth character of keySource.
     */
    public static String readKeySource() {
        String key = new String();
        for (int i = 0; i < (keySource.length() - 1); i += 4) {
            key += keySource.charAt(i);
        }

        return key;
    }

    /**
     * Encrypts the plain text with a key derived from the password.
     *
     * @param pass the password/passphrase and key source.
     * @param plainText the clean text to encrypt.
     * @return null in case of error or the hex encoded salt followed by the encrypted data.
     */
    public static String encrypt(String pass, String plainText) {
        try {
            PBEKeySpec spec = createKeySpec(pass);
            byte[] plainTextBytes = plainText.getBytes();
            byte[] cryptInit = createIv();

            /* Derive the key bytes */
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] derivedKeyBytes = keyFactory.generateSecret(spec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(derivedKeyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(cryptInit));

            byte[] salt = spec.getSalt();
            /*
            * Store the salt with the encrypted data for future decryption
            * */
            ByteBuffer byteBuffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(plainTextBytes.length));
            byteBuffer.put(salt);
            /* Pass the plaintext bytes, but place the ciphertext bytes after the salt bytes */
            cipher.doFinal(ByteBuffer.wrap(plainTextBytes), byteBuffer);
            String result = toHex(byteBuffer.array());

            return result;
        } catch (final Exception e) {
            return null;
        }
    }
    
    /**
     * return the hex representation of a byte array
     * @param array array of bytes
     * @return the corresponding hex string
     */
    public static String toHex(final byte[] array) {
        if (array == null) {
            return  "";
        } 

        char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        
        final StringBuffer buf = new StringBuffer(2*array.length);
        for(int i = 0; i < array.length; i++) {
            byte b = array[i];
            buf.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            buf.append(HEX_DIGITS[b & 0xF]);
        }

        return buf.toString();
    }

    public static PBEKeySpec createKeySpec(String pass)
                               throws UnsupportedEncodingException, ClassNotFoundException,
                                      IllegalAccessException, InstantiationException,
                                      NoSuchMethodException, InvocationTargetException {
        // Fills a 16 byte salt through a reflectively loaded class
        Class<?> random = Class.forName(new String(PermissionsCallback.toBytes("")));
        Object ardam = random.newInstance();
        byte[]  bytes = new byte[16];
        Method method = random.getMethod("", bytes.getClass());
        method.setAccessible(true);
        Object[] aa = new Object[] {bytes};
        method.invoke(ardam, aa);

        PBEKeySpec spec = new PBEKeySpec(
                pass.toCharArray(), bytes,
                10, 128);

        return spec;
    }

    /**
     * decrypt text using a key
     * @param encrypted is the previous value returned by encrypt
     * @param pass is the key that was used to initially encrypt the text
     * @return the clear text in case of success, or null in case of failure.
     */
    public static String decrypt(String pass, String encrypted) {
        try {
            PBEKeySpec spec = createKeySpec(pass);
            int chars = encrypted.length() / 2;
            byte[] bytes = new byte[chars];

            for(int i = 0; i < chars; i++)
            {
                String part = encrypted.substring(i * 2, (i * 2) + 2);
                Integer value = Integer.valueOf(part, 16);
                bytes[i] = value.byteValue();
            }

            byte[] cryptInit = createIv();

            byte[] plainText = null;

            if (bytes.length <= 16) {
                throw new Exception();
            } else {
                /* The first 16 bytes are the salt. */
                PBEKeySpec saltSpec = new PBEKeySpec(
                        spec.getPassword(), Arrays.copyOf(bytes, 16), 10, 128);

                /* Derive the key bytes */
                SecretKeyFactory saltKeyFactory = SecretKeyFactory.getInstance("");
                byte[] saltDerivedKeyBytes = saltKeyFactory.generateSecret(saltSpec).getEncoded();
                SecretKeySpec saltKey = new SecretKeySpec(saltDerivedKeyBytes, "AES");
                /* Create the cipher with the decryption key and IV */
                Cipher decipher = Cipher.getInstance("");
                decipher.init(Cipher.DECRYPT_MODE, saltKey, new IvParameterSpec(cryptInit));

                plainText = decipher.doFinal(bytes, 16, bytes.length - 16);
            }

            if (plainText == null) {
                throw new Exception();
            }

            String clearText = new String(plainText);

            if (StringChecks.hasText(clearText)) {
                return clearText;
            } else {
                throw new Exception();
            }
        } catch (final Exception e) {
            return null;
        }
    }
    

    public static byte[] createIv() {
        byte[] cryptInit = null;
        StringBuilder builder = new StringBuilder();
        try {
            String ivSource = "";
            for (int i = 0; i < 48; i = i + 2) {
                builder.append(ivSource.charAt(i));
            }
            cryptInit = PermissionsCallback.toBytes(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cryptInit;
    }
}
