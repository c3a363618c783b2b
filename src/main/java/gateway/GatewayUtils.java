/*
 * Builds a gateway host address from an environment model and a site code. An encrypted host is
 * picked from a per-model, per-site table and decrypted. It is then substituted into the decrypted
 * template held in hostTemplate.
 */
package gateway;

import android.text.TextUtils;

import app.util2.CryptoUtils;

import app.log.Logger;

public class GatewayUtils {

    /**
     * Encrypted format string; after CryptoUtils.decrypt it receives the decrypted host through
     * String.format.
     */
    public static String hostTemplate = "pEbho1e7pGvT+6W4uRpDW458Lh+yWuqJJvAHcTs80y/Fnj/sD9O71X02s4HuUQvK";

    /**
     * 解析 host
     */
    public static String resolveHost(String envModel, String siteCode) {
        // A null or empty site code falls back to "SG", which matches no case and so takes each
        // default branch.
        if (TextUtils.isEmpty(siteCode)) {
            siteCode = "SG";
        }

        // Any model other than "pre" or "prod" leaves host empty, and that empty string is still
        // passed to decrypt.
        String host = "";

        if ("pre".equals(envModel)) {
            switch (siteCode) {
                case "US":
                    host = "EZLR6q1CXBwdLSv6P+OQJQ==";
                    break;
                case "DE":
                    host = "WiWkhNZSj3sAbQe/1FVpSw==";
                    break;
                default:
                    host = "LuL2Zx4Vfrfrz0eprY8gyA==";
                    break;
            }
        } else if ("prod".equals(envModel)) {
            switch (siteCode) {
                case "US":
                    host = "b4s9sOoX7gA5VIRGWz/ACA==";
                    break;
                case "DE":
                    host = "erNYbXBli5HlUw2FZ5OwLw==";
                    break;
                default:
                    host = "4xENtEre8rghXvGQbf1T7g==";
                    break;
            }
        }
        host = CryptoUtils.decrypt(host);
        String tempHost = CryptoUtils.decrypt(hostTemplate);
        Logger.log("GatewayUtils", "--- requestHost decryptStr: " + host + " model: "+ tempHost);

        String resultHost = String.format(tempHost, host);

        return resultHost;
    }

}
