// Stand-in for the Alipay+ container (com.iap.android.container): FileUtil, reads the mime type and charset out of response headers.
package com.iap.android.container.ams.resource.utils;

import java.util.Map;

public class FileUtil {
    /** {mime, encoding} from the Content-Type header; an entry is null when absent. */
    public static String[] getMineAndEncoding(Map<String, String> headers) {
        String contentType = null;
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if ("content-type".equalsIgnoreCase(e.getKey())) {
                    contentType = e.getValue();
                }
            }
        }
        String mime = null;
        String encoding = null;
        if (contentType != null) {
            String[] parts = contentType.split(";");
            mime = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    encoding = part.substring("charset=".length()).trim();
                }
            }
        }
        return new String[]{mime, encoding};
    }
}
