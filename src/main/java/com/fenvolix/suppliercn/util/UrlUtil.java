package com.fenvolix.suppliercn.util;

import java.nio.charset.StandardCharsets;

/**
 * Makes URLs with non-ASCII characters usable as share thumbnails.
 */
public class UrlUtil {

    /**
     * Percent-encodes, as UTF-8, every non-ASCII, space and control character; all printable ASCII
     * characters, including the URL's own separators and any %XX already present, stay as they are. For
     * example "http://a/图 1.jpg" gives "http://a/%E5%9B%BE%201.jpg". Null gives null.
     */
    public static String toUtf8String(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > ' ' && c < 0x7f) {
                sb.append(c);
                continue;
            }
            // A surrogate pair is one character and is encoded as a whole.
            int end = Character.isHighSurrogate(c) && i + 1 < url.length()
                    && Character.isLowSurrogate(url.charAt(i + 1)) ? i + 2 : i + 1;
            byte[] bytes = url.substring(i, end).getBytes(StandardCharsets.UTF_8);
            for (byte b : bytes) {
                sb.append('%').append(String.format("%02X", b & 0xff));
            }
            i = end - 1;
        }
        return sb.toString();
    }
}
