/*
 * Holds one set of HTTP headers in insertion order and offers static helpers for HTTP dates, the
 * cache directive, and default Accept-Language and User-Agent values. Callers fill headersMap
 * through the put methods, and HttpUtils.appendHeaders later copies it into an okhttp request.
 * Every date helper goes through parseGMTToMillis; they differ only in the value they return when
 * parsing fails.
 */
package com.ixvador.utils.okhttp.okhttputils.model;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/** Request or response headers, plus the HTTP date and cache-header helpers. */
public class HttpsHeaders implements Serializable {

    /**
     * Pattern for HTTP dates in GMT, used for both parsing and formatting. It is always paired
     * with Locale.US, so day and month names are English whatever the device locale.
     */
    private static final String FORMAT_HTTP_DATA = "EEE, dd MMM y HH:mm:ss 'GMT'";
    private static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * Public and mutable. A key that is put again keeps its first position but takes the new
     * value.
     */
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpsHeaders() {
    }

    public HttpsHeaders(String key, String value) {
        put(key, value);
    }

    /**
     * Null keys or values are dropped silently, so this method adds nothing null.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /**
     * Merges another set into this one; where a name is in both, the incoming value wins.
     */
    public void put(HttpsHeaders headers) {
        if (headers != null && headers.headersMap != null && !headers.headersMap.isEmpty()) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public void clear() {
        headersMap.clear();
    }

    /**
     * Returns the map's live key view, so removing a name from it also removes that header.
     */
    public Set<String> getNames() {
        return headersMap.keySet();
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    /** The HTTP date in ms, or 0 when missing or unreadable. */
    public static long getDate(String gmtTime) {
        try {
            return parseGMTToMillis(gmtTime);
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDate(long milliseconds) {
        return formatMillisToGMT(milliseconds);
    }

    /** The Expires header in ms; -1 when it is missing or unreadable. */
    public static long getExpiration(String expiresTime) {
        try {
            return parseGMTToMillis(expiresTime);
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long getLastModified(String lastModified) {
        try {
            return parseGMTToMillis(lastModified);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Cache-Control, or Pragma when there is no Cache-Control. */
    public static String getCacheControl(String cacheControl, String pragma) {
        if (cacheControl != null) {
            return cacheControl;
        }
        return pragma;
    }

    public static long parseGMTToMillis(String gmtTime) throws ParseException {
        if (TextUtils.isEmpty(gmtTime)) {
            return 0;
        }
        // Makes a new formatter on each call because SimpleDateFormat is not thread-safe, which
        // keeps these static helpers usable from any thread.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_HTTP_DATA, Locale.US);
        formatter.setTimeZone(GMT_TIME_ZONE);
        Date date = formatter.parse(gmtTime);
        return date == null ? 0 : date.getTime();
    }

    public static String formatMillisToGMT(long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_HTTP_DATA, Locale.US);
        format.setTimeZone(GMT_TIME_ZONE);
        return format.format(new Date(milliseconds));
    }

    /** For example "zh-CN,zh;q=0.8". */
    public static String getAcceptLanguage() {
        // Example: language "en" and country "US" give "en-US,en;q=0.8"; with no country the
        // result is just "en".
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        StringBuilder sb = new StringBuilder(language);
        if (!TextUtils.isEmpty(country)) {
            sb.append('-').append(country).append(',').append(language).append(";q=0.8");
        }
        return sb.toString();
    }

    /** The system's HTTP user agent, or one built from the device. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(agent)) {
            return agent;
        }
        return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    @Override
    public String toString() {
        return "HttpsHeaders{" + "headersMap=" + headersMap + '}';
    }
}
