package com.smaato.sdk.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Reads HTTP headers by name; names match in any case, as HTTP's do.
 */
public class HeaderUtils {

    /**
     * Returns the values of the header, or null when it is absent.
     */
    @Nullable
    public List<String> extractHeaderValueList(@NonNull final Map<String, List<String>> headers, @NonNull final String name) {
        for (final Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the one value of the header, or null when it is absent or has not exactly one value.
     */
    @Nullable
    public String extractHeaderSingleValue(@NonNull final Map<String, List<String>> headers, @NonNull final String name) {
        final List<String> values = extractHeaderValueList(headers, name);
        return values == null || values.size() != 1 ? null : values.get(0);
    }

    /**
     * Returns the values of the header joined by commas, or null when it is absent.
     */
    @Nullable
    public String extractHeaderMultiValue(@NonNull final Map<String, List<String>> headers, @NonNull final String name) {
        final List<String> values = extractHeaderValueList(headers, name);
        return values == null ? null : String.join(",", values);
    }
}
