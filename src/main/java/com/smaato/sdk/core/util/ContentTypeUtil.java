package com.smaato.sdk.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads the parts of a Content-Type value such as "text/html; charset=UTF-8".
 */
public final class ContentTypeUtil {

    private ContentTypeUtil() {
    }

    /**
     * Returns the MIME type, e.g. "text/html", or null when the value starts with none.
     */
    @Nullable
    public static String parseMimeType(@NonNull final String contentType) {
        final String mimeType = contentType.split(";", 2)[0].trim();
        return mimeType.indexOf('/') > 0 ? mimeType : null;
    }

    /**
     * Returns the value of the charset parameter, e.g. "UTF-8", or null when there is none.
     */
    @Nullable
    public static String parseCharset(@NonNull final String contentType) {
        final String[] parts = contentType.split(";");
        for (int i = 1; i < parts.length; i++) {
            final String[] parameter = parts[i].split("=", 2);
            if (parameter.length == 2 && parameter[0].trim().equalsIgnoreCase("charset")) {
                // A quoted value is allowed, as in charset="UTF-8".
                final String charset = parameter[1].trim().replace("\"", "");
                return charset.isEmpty() ? null : charset;
            }
        }
        return null;
    }
}
