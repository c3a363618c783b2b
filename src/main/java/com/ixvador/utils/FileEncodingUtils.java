package com.ixvador.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * 判断文本文件的编码：有 BOM 按 BOM，能按 UTF-8 解码即 UTF-8，否则按 GBK。
 */
public class FileEncodingUtils {

    public static String getEncodingByPath(String path) {
        byte[] head = new byte[64 * 1024];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.read(head);
        } catch (Exception e) {
            return "UTF-8";
        }
        if (n <= 0) return "UTF-8";
        if (n >= 3 && (head[0] & 0xFF) == 0xEF && (head[1] & 0xFF) == 0xBB && (head[2] & 0xFF) == 0xBF) return "UTF-8";
        if (n >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xFE) return "UTF-16LE";
        if (n >= 2 && (head[0] & 0xFF) == 0xFE && (head[1] & 0xFF) == 0xFF) return "UTF-16BE";
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(head, 0, trimPartial(head, n)));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "GBK";
        }
    }

    /** Leaves out a UTF-8 sequence cut off at the end of the sample. */
    private static int trimPartial(byte[] b, int n) {
        int i = n - 1;
        while (i > 0 && i > n - 4 && (b[i] & 0xC0) == 0x80) i--;
        int lead = b[i] & 0xFF;
        int need = lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
        return n - i < need ? i : n;
    }
}
