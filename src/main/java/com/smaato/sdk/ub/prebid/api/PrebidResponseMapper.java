/*
 * Turns a unified bidding network response into a MappingResult holding an ApiAdResponse and the
 * parsed BidResponse, or throws a MappingException whose Reason names the failure. The HTTP status
 * picks the path: 200 is mapped, 204 means no ad, 4xx is a bad request with an optional server
 * message, and any other code is unexpected. On 200 the body is parsed as JSON first, then the
 * Content-Type, X-SMT-ADTYPE, X-SMT-Expires and X-SMT-SessionId headers are read. The ad markup
 * comes from the first bid of the first seat bid, encoded in the response charset. The injected
 * collaborators are required at construction and shared by every call.
 */
package com.smaato.sdk.ub.prebid.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.ad.ExpirationTimestamp;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.api.ExpirationTimestampFactory;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkResponse;
import com.smaato.sdk.core.util.ContentTypeUtil;
import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.ub.prebid.api.model.response.BidResponse;
import com.smaato.sdk.ub.prebid.api.model.response.BidResponseParser;
import com.smaato.sdk.ub.prebid.api.model.response.SeatBid;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrebidResponseMapper {

    @NonNull
    private final Logger logger;
    @NonNull
    private final HeaderUtils headerUtils;
    @NonNull
    private final ExpirationTimestampFactory expirationTimestampFactory;
    @NonNull
    private final BidResponseParser responseParser;
    /**
     * Supplies the current UTC time for the default expiration.
     */
    @NonNull
    private final CurrentTimeProvider currentTimeProvider;

    public PrebidResponseMapper(@NonNull Logger logger,
                                @NonNull HeaderUtils headerUtils,
                                @NonNull ExpirationTimestampFactory expirationTimestampFactory,
                                @NonNull BidResponseParser responseParser,
                                @NonNull CurrentTimeProvider currentTimeProvider) {
        // Every collaborator is required to be non-null, so later calls use them without checks.
        this.logger = Objects.requireNonNull(logger);
        this.headerUtils = Objects.requireNonNull(headerUtils);
        this.expirationTimestampFactory = Objects.requireNonNull(expirationTimestampFactory);
        this.responseParser = Objects.requireNonNull(responseParser);
        this.currentTimeProvider = Objects.requireNonNull(currentTimeProvider);
    }

    @NonNull
    public final MappingResult map(@NonNull NetworkResponse networkResponse) throws MappingException {
        this.logger.debug(LogDomain.UNIFIED_BIDDING, "map: entered with %s", networkResponse);
        Objects.requireNonNull(networkResponse);
        int responseCode = networkResponse.getResponseCode();
        this.logger.debug(LogDomain.UNIFIED_BIDDING, "httpResponseCode = %s", responseCode);
        if (responseCode == HttpURLConnection.HTTP_OK) {
            try {
                // Parsing the body first means a missing, empty or invalid body is reported before
                // any header problem.
                BidResponse bidResponse = parseBody(networkResponse);
                Map<String, List<String>> headers = networkResponse.getHeaders();
                List<String> contentTypeValues = this.headerUtils.extractHeaderValueList(headers, "Content-Type");
                // An absent header and a header with no values both map to MISSING_CONTENT_TYPE.
                if (contentTypeValues == null) {
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "%s header is absent in response", "Content-Type");
                    throw new MappingException(MappingException.Reason.MISSING_CONTENT_TYPE);
                } else if (contentTypeValues.isEmpty()) {
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "%s header is empty in response", "Content-Type");
                    throw new MappingException(MappingException.Reason.MISSING_CONTENT_TYPE);
                } else {
                    // The first Content-Type value that yields a MIME type is used
                    String mimeType = null;
                    // Null entries are skipped, and the search stops at the first value that
                    // yields a MIME type.
                    for (int index = 0; index < contentTypeValues.size(); index++) {
                        String value = contentTypeValues.get(index);
                        if (value != null) {
                            mimeType = ContentTypeUtil.parseMimeType(value);
                            if (mimeType != null) {
                                break;
                            }
                        }
                    }
                    if (mimeType == null) {
                        this.logger.debug(LogDomain.UNIFIED_BIDDING, "mimeType not found in response");
                        throw new MappingException(MappingException.Reason.MISSING_MIME_TYPE);
                    }
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "mimeType found in response = %s", mimeType);
                    // The first Content-Type value that yields a charset is used
                    String charset = null;
                    // This search runs independently of the MIME type loop, so the charset may
                    // come from a different Content-Type value than the MIME type.
                    for (int index = 0; index < contentTypeValues.size(); index++) {
                        String value = contentTypeValues.get(index);
                        if (value != null) {
                            charset = ContentTypeUtil.parseCharset(value);
                            if (charset != null) {
                                break;
                            }
                        }
                    }
                    if (charset == null) {
                        this.logger.debug(LogDomain.UNIFIED_BIDDING, "charset not found in response");
                        throw new MappingException(MappingException.Reason.MISSING_CHARSET);
                    }
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "charset found in response = %s", charset);
                    // The ad type must be a single header value; null and empty both give
                    // MISSING_AD_TYPE.
                    String adType = this.headerUtils.extractHeaderSingleValue(headers, "X-SMT-ADTYPE");
                    if (adType == null) {
                        this.logger.debug(LogDomain.UNIFIED_BIDDING, "missing %s response header", "X-SMT-ADTYPE");
                        throw new MappingException(MappingException.Reason.MISSING_AD_TYPE);
                    }
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "%s header value: %s", "X-SMT-ADTYPE", adType);
                    if (adType.isEmpty()) {
                        this.logger.debug(LogDomain.UNIFIED_BIDDING, "invalid %s response header value", "X-SMT-ADTYPE");
                        throw new MappingException(MappingException.Reason.MISSING_AD_TYPE);
                    }
                    AdFormat adFormat;
                    // Matching is exact and case-sensitive, so "img" is rejected as
                    // UNEXPECTED_AD_TYPE and the value is kept as details.
                    switch (adType) {
                        case "Img":
                            adFormat = AdFormat.STATIC_IMAGE;
                            break;
                        case "Video":
                            adFormat = AdFormat.VIDEO;
                            break;
                        case "Richmedia":
                            adFormat = AdFormat.RICH_MEDIA;
                            break;
                        case "Native":
                            adFormat = AdFormat.NATIVE;
                            break;
                        default:
                            this.logger.debug(LogDomain.UNIFIED_BIDDING, "unexpected X-SMT-ADTYPE response header value: %s", adType);
                            throw new MappingException(MappingException.Reason.UNEXPECTED_AD_TYPE, adType);
                    }
                    this.logger.debug(LogDomain.UNIFIED_BIDDING, "got adFormat = %s", adFormat);
                    // This step never fails, because a missing or unparseable expiry falls back to
                    // a default.
                    ExpirationTimestamp expirationTimestamp = resolveExpiration(headers);
                    String sessionId = this.headerUtils.extractHeaderMultiValue(headers, "X-SMT-SessionId");
                    if (sessionId != null) {
                        // extractAdm can throw its own MappingException here, which the catch
                        // below passes on unchanged.
                        return new MappingResult(new ApiAdResponse(adFormat, extractAdm(bidResponse, charset), headers, mimeType, charset, networkResponse.getRequestUrl(), expirationTimestamp, sessionId), bidResponse);
                    }
                    throw new MappingException(MappingException.Reason.MISSING_SESSION_ID, "No X-SMT-SessionId header in ad response. Empty string is returned.");
                }
            } catch (Exception e) {
                this.logger.debug(LogDomain.UNIFIED_BIDDING, "error mapping networkResponse: %s", e);
                if (e instanceof MappingException) {
                    throw e;
                }
                this.logger.error(LogDomain.UNIFIED_BIDDING, e, "error mapping networkResponse");
                throw new MappingException(MappingException.Reason.GENERIC, e.toString());
            }
        } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
            this.logger.debug(LogDomain.UNIFIED_BIDDING, "No Ad");
            throw new MappingException(MappingException.Reason.NO_AD);
        } else if (responseCode < 400 || responseCode >= 500) {
            throw new MappingException(MappingException.Reason.UNEXPECTED_HTTP_RESPONSE_CODE, String.valueOf(responseCode));
        } else {
            // 4xx responses carry an optional explanation in X-SMT-MESSAGE; when it is absent the
            // details are null.
            String errorMessage = this.headerUtils.extractHeaderMultiValue(networkResponse.getHeaders(), "X-SMT-MESSAGE");
            if (errorMessage != null) {
                this.logger.debug(LogDomain.UNIFIED_BIDDING, "errorMessage = %s", errorMessage);
            } else {
                this.logger.debug(LogDomain.UNIFIED_BIDDING, "errorMessage not supplied in response headers");
            }
            throw new MappingException(MappingException.Reason.BAD_REQUEST, errorMessage);
        }
    }

    @NonNull
    private static byte[] extractAdm(@NonNull BidResponse prebidData, @NonNull String charset) throws MappingException {
        // An empty seatbid or bid list is reported as MISSING_AD_TYPE, with the missing item named
        // in the details.
        if (prebidData.seatBids.isEmpty()) {
            throw new MappingException(MappingException.Reason.MISSING_AD_TYPE, "Prebid response missing \"seatbid\" items");
        }
        // Only the first seat bid and its first bid are used; any others are ignored.
        SeatBid seatBid = prebidData.seatBids.get(0);
        if (seatBid.bids.isEmpty()) {
            throw new MappingException(MappingException.Reason.MISSING_AD_TYPE, "Prebid response missing \"bid\" items");
        }
        try {
            // The markup string is encoded with the charset from Content-Type, so an unknown
            // charset name ends as GENERIC.
            return seatBid.bids.get(0).adm.getBytes(charset);
        } catch (UnsupportedEncodingException unused) {
            throw new MappingException(MappingException.Reason.GENERIC, String.format("Unsupported encoding %s for \"adm\" object", charset));
        }
    }

    @NonNull
    private BidResponse parseBody(@NonNull NetworkResponse networkResponse) throws MappingException {
        // A null body gives MISSING_BODY and a zero-length one gives EMPTY_BODY, before any
        // decoding.
        byte[] body = networkResponse.getBody();
        if (body == null) {
            throw new MappingException(MappingException.Reason.MISSING_BODY);
        } else if (body.length == 0) {
            throw new MappingException(MappingException.Reason.EMPTY_BODY);
        } else {
            try {
                // The body is always decoded as UTF-8 for JSON parsing, while the Content-Type
                // charset only affects the ad markup. Malformed JSON becomes GENERIC.
                return this.responseParser.parse(new JSONObject(new String(body, "UTF-8")));
            } catch (JSONException | UnsupportedEncodingException unused) {
                throw new MappingException(MappingException.Reason.GENERIC, "Cannot create JSON from response body");
            }
        }
    }

    @NonNull
    private ExpirationTimestamp resolveExpiration(@NonNull Map<String, List<String>> map) {
        // A header such as " 12345 " is trimmed and parsed to 12345 before being handed to the
        // factory.
        String expiresValue = this.headerUtils.extractHeaderSingleValue(map, "X-SMT-Expires");
        if (expiresValue != null) {
            try {
                return this.expirationTimestampFactory.createExpirationTimestampFor(Long.parseLong(expiresValue.trim()));
            } catch (NumberFormatException unused) {
                // A value that is not a valid long is only logged, then falls through to the
                // default expiry.
                this.logger.debug(LogDomain.UNIFIED_BIDDING, "invalid %s response header value", "X-SMT-Expires", expiresValue);
            }
        } else {
            this.logger.debug(LogDomain.UNIFIED_BIDDING, "No X-SMT-Expires header in ad response. Using default expiration timestamp.");
        }
        // Default: expires one second from now
        return this.expirationTimestampFactory.createExpirationTimestampFor(this.currentTimeProvider.currentMillisUtc() + 1000);
    }


    /**
     * Checked failure of map. Its message is the Reason name alone, or the name, a colon and the
     * details.
     */
    public static final class MappingException extends Exception {

        @NonNull
        private Reason reason;
        @Nullable
        private String details;

        MappingException(@NonNull Reason reason) {
            super(reason.toString());
            this.reason = Objects.requireNonNull(reason);
            this.details = null;
        }

        MappingException(@NonNull Reason reason, @Nullable String details) {
            // Null details still appear in the message as the text null.
            super(reason.toString() + ": " + details);
            this.reason = Objects.requireNonNull(reason);
            this.details = details;
        }

        /**
         * One value for each kind of failure that map and its helpers can report.
         */
        public enum Reason {
            NO_AD,
            BAD_REQUEST,
            MISSING_AD_TYPE,
            UNEXPECTED_AD_TYPE,
            MISSING_CONTENT_TYPE,
            MISSING_SESSION_ID,
            MISSING_MIME_TYPE,
            MISSING_CHARSET,
            MISSING_BODY,
            EMPTY_BODY,
            UNEXPECTED_HTTP_RESPONSE_CODE,
            GENERIC
        }
    }

    /**
     * Successful mapping outcome: the ad response for display plus the parsed bid response it was
     * built from.
     */
    public static class MappingResult {

        @NonNull
        public final ApiAdResponse adResponse;

        @NonNull
        public final BidResponse bidResponse;

        /**
         * The constructor is private, so instances come only from map within this class.
         */
        private MappingResult(@NonNull ApiAdResponse adResponse, @NonNull BidResponse bidResponse) {
            this.adResponse = Objects.requireNonNull(adResponse);
            this.bidResponse = Objects.requireNonNull(bidResponse);
        }
    }
}
