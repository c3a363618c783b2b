/*
 * Collects request parameters as ordered lists per key: text values in urlParamsMap, and files in
 * fileParamsMap, each wrapped with its send name and media type. Each request class holds one
 * instance, seeded from the common parameters. HttpUtils later turns both maps into a query
 * string, a form body or a multipart body. Text values replace earlier ones by default, while
 * files always accumulate, and null keys or values are ignored rather than stored.
 */
package com.ixvador.utils.okhttp.okhttputils.model;

import java.io.File;
import java.io.Serializable;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;

/** Request parameters: text values and files (several per key allowed). */
public class HttpsParams implements Serializable {

    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Each incoming list is copied, so later changes to one object's lists do not show in the
     * other. A key present in both takes the incoming list whole, not merged. The FileWrapper
     * objects themselves are shared.
     */
    public void put(HttpsParams params) {
        if (params != null) {
            for (String k : params.urlParamsMap.keySet()) {
                List<String> v = params.urlParamsMap.get(k);
                urlParamsMap.put(k, v == null ? null : new ArrayList<>(v));
            }
            for (String k : params.fileParamsMap.keySet()) {
                List<FileWrapper> v = params.fileParamsMap.get(k);
                fileParamsMap.put(k, v == null ? null : new ArrayList<>(v));
            }
        }
    }

    public void put(String key, String value) {
        put(key, value, true);
    }

    /**
     * Example: put("a","1") then put("a","2") leaves ["2"], while put("a","2",false) leaves
     * ["1","2"].
     */
    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    public void putUrlParams(String key, List<String> values) {
        if (key == null || values == null) {
            return;
        }
        // Appends each value, keeping any values already stored under the key.
        for (String v : values) {
            put(key, v, false);
        }
    }

    public void put(String key, File file) {
        if (file != null) {
            put(key, file, file.getName());
        }
    }

    public void put(String key, File file, String fileName) {
        put(key, file, fileName, guessMimeType(fileName));
    }

    /**
     * A null fileName is allowed; FileWrapper.getFileName supplies a fallback name when the part
     * is built.
     */
    public void put(String key, File file, String fileName, MediaType contentType) {
        if (key == null || file == null) {
            return;
        }
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(new FileWrapper(file, fileName, contentType));
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) {
            return;
        }
        // Null entries are skipped by put(String, File).
        for (File f : files) {
            put(key, f);
        }
    }

    public void putFileWrapperParams(String key, List<FileWrapper> fileWrappers) {
        if (key == null || fileWrappers == null) {
            return;
        }
        // Builds new wrappers from the fields, so each copy re-reads the file size.
        for (FileWrapper w : fileWrappers) {
            put(key, w.file, w.fileName, w.contentType);
        }
    }

    public void removeUrl(String key) {
        urlParamsMap.remove(key);
    }

    public void removeFile(String key) {
        fileParamsMap.remove(key);
    }

    public void remove(String key) {
        removeUrl(key);
        removeFile(key);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    /**
     * Looks up the platform's name-to-type table after removing '#' characters. A null name, an
     * unknown extension or an unparsable type falls back to application/octet-stream.
     */
    private static MediaType guessMimeType(String fileName) {
        FileNameMap map = URLConnection.getFileNameMap();
        String type = fileName == null ? null : map.getContentTypeFor(fileName.replace("#", ""));
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    /** A file parameter: the file, the name it is sent under and its type. */
    public static class FileWrapper implements Serializable {
        public File file;
        public String fileName;
        /**
         * Transient, so after Java deserialization it is null.
         */
        public transient MediaType contentType;
        public long fileSize;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
            // The size is read once, at construction; File.length() gives 0 when the file does not
            // exist.
            this.fileSize = file.length();
        }

        public String getFileName() {
            return fileName != null ? fileName : "nofilename";
        }

        @Override
        public String toString() {
            return "FileWrapper{" + "file=" + file + ", fileName=" + fileName + ", contentType=" + contentType + '}';
        }
    }

    @Override
    public String toString() {
        return "HttpsParams{urlParamsMap=" + urlParamsMap + ", fileParamsMap=" + fileParamsMap + '}';
    }
}
