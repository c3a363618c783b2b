/*
 * Helpers for building query strings.
 */
package app.util2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import monitor.SdkLogger;

public class UrlUtils {

    private static final String STRING_PATTERN = "%s=%s";
    private static final String PARAMETER_DELIMITER = "&";

    /**
     * Form-encodes a single value as UTF-8, so spaces become +; returns null on failure.
     */
    public static String encodeParameter(String parameter) {
        try {
            return URLEncoder.encode(parameter, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            SdkLogger.logException("encodeParameter", e);
            return null;
        }
    }

    public static String appendParameters(String url, Map<String, ?> parameters) {
        if (url != null && parameters.size() > 0) {
            StringBuilder urlStringBuilder = new StringBuilder();
            urlStringBuilder.append(url);

            boolean hasQuestionSign = url.contains("?");
            boolean lastCharIsQuestionSignOrAmpersand = url.endsWith("?") || url.endsWith("&");

            int index = 0;
            for (Map.Entry<String, ?> entry : parameters.entrySet()) {
                // index counts only appended entries, so after a skipped first entry the next one
                // still takes the ? or the no-delimiter case.
                String parameterDelimiter = hasQuestionSign || index != 0 ? PARAMETER_DELIMITER : "?";
                Object value = entry.getValue();
                if (value instanceof String || value instanceof Integer) {
                    if (index == 0 && lastCharIsQuestionSignOrAmpersand) {
                        urlStringBuilder.append(String.format(STRING_PATTERN, entry.getKey(), entry.getValue()));
                    } else {
                        urlStringBuilder.append(String.format(parameterDelimiter + STRING_PATTERN, entry.getKey(), entry.getValue()));
                    }
                    index++;
                }
            }

            url = urlStringBuilder.toString();
        }
        return url;
    }

}
