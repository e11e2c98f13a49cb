package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Adjust analytics SDK (not served here): it keeps each tracked event, in order,
 * and sends nothing.
 */
public class Adjust {

    public static final List<AdjustEvent> tracked = new ArrayList<>();

    public static void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }
}
