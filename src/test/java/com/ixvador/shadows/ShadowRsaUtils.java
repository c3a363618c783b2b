package com.ixvador.shadows;

import android.util.Base64;

import app.crypto.RsaUtils;

import com.ixvador.server.Store;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the app seals some requests (jt/sn) with its backend's RSA public key, which only that backend can open.
 * Against the stand-in backend the app seals them with the stand-in's public key, as a build made for that backend would.
 */
@Implements(value = RsaUtils.class, isInAndroidSdk = false)
public class ShadowRsaUtils {
    @Implementation
    protected static String encryptData(String publicKey, String aesKey) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(java.util.Base64.getDecoder().decode(Store.PUBLIC_KEY))));
            return Base64.encodeToString(rsa.doFinal(aesKey.getBytes(java.nio.charset.StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
