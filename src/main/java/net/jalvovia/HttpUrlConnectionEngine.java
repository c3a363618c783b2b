/*
 * Executes an HttpRequest over one HttpURLConnection and packs the result into an HttpResponse.
 * openConnection2 sets the method, timeouts, output mode and headers. execute writes any POST
 * body, reads the status and headers, and for a 2xx status reads the body as raw bytes or as text,
 * depending on the request's retry count. Each response returned is tagged with this engine's name
 * and HTTP/1.1.
 */
package net.jalvovia;

import android.text.TextUtils;

import http.HttpRequest;
import http.HttpResponse;
import monitor.SdkLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionEngine {

    public String engineName = "HttpURLConnection";

    /**
     * Uses the single request timeout, in milliseconds, for both connect and read. Output is
     * enabled only for POST, so that execute can write the body.
     */
    public final HttpURLConnection openConnection2(HttpRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setRequestMethod(request.getMethod());
        connection.setReadTimeout(request.getTimeout());
        connection.setConnectTimeout(request.getTimeout());
        if (request.isPost()) {
            connection.setDoOutput(true);
        }
        connection.setDoInput(true);
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // Headers whose value is null or empty are not sent.
                if (!TextUtils.isEmpty(value)) {
                    connection.setRequestProperty(key, value);
                }
            }
        }

        return connection;
    }

    public final boolean isSuccessCode(int responseCode) {
        return responseCode >= 200 && responseCode < 300;
    }

    public HttpResponse execute(HttpRequest request) throws Exception {
        int responseCode = -1;
        HttpResponse httpResponse = null;
        String content = null;
        InputStream is = null;
        String body = request.getBody();
        HttpURLConnection connection = openConnection2(request);
        // The body is encoded with the request's charset; a POST with a null body still opens,
        // flushes and closes the output stream, sending an empty body.
        if (request.isPost()) {
            OutputStream osw = connection.getOutputStream();
            if (body != null) {
                osw.write(body.getBytes(request.getCharset()));
            }
            osw.flush();
            osw.close();
        }
        responseCode = connection.getResponseCode();
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        // Only 200 through 299 count as success; any other status is logged and returned with a
        // null body and no final URL.
        if (isSuccessCode(responseCode)) {
            is = connection.getInputStream();
            String finalUrl = connection.getURL().toString();
            try {
                // A retry count of exactly 2 selects byte mode, where the stream is copied in
                // 1024-byte chunks so that binary content is kept unchanged.
                if (request.getRetryCount() == 2) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int ch;
                    byte[] b = new byte[1024];
                    while ((ch = is.read(b)) != -1) {
                        baos.write(b, 0, ch);
                    }
                    byte[] bytes = baos.toByteArray();
                    is.close();
                    httpResponse = new HttpResponse(responseCode, responseHeaders, bytes);
                    httpResponse.setFinalUrl(finalUrl);
                } else {
                    // Text mode decodes with the platform default charset and joins lines without
                    // their terminators, so "a\nb" becomes "ab".
                    StringBuilder sb = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                    content = sb.toString();
                    httpResponse = new HttpResponse(responseCode, responseHeaders, content);
                    httpResponse.setFinalUrl(finalUrl);
                }
            } finally {
                is.close();
            }
        } else {
            SdkLogger.logRuntimeError(engineName + ".request#responseCode", "http response code=" + responseCode);
            httpResponse = new HttpResponse(responseCode, responseHeaders, content);
        }
        httpResponse.putAttribute("executeEngine", engineName);
        httpResponse.putAttribute("httpVersion", "HTTP/1.1");
        return httpResponse;
    }

}
