package com.smaato.sdk.core.log;

/**
 * The part of the SDK a log line comes from; its name is the line's tag.
 */
public enum LogDomain {
    UNIFIED_BIDDING, WIDGET
}
