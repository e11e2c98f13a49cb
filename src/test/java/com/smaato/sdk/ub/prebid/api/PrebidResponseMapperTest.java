/*
 * Runs PrebidResponseMapper on hand-built NetworkResponses with the clock fixed at 5000 ms. map
 * starts from a header set that passes, applies name-value overrides and returns the mapped
 * ApiAdResponse. mapsGoodResponse reads the result's fields, and failsWithEachReason expects a
 * MappingException whose message starts with a given reason.
 */
package com.smaato.sdk.ub.prebid.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.api.ExpirationTimestampFactory;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkResponse;
import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.ub.prebid.api.model.response.BidResponseParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrebidResponseMapperTest {

    /**
     * One seat with one bid whose adm is "<img>"; that adm, not the JSON around it, becomes the
     * response body.
     */
    private static final String BODY = "{\"seatbid\":[{\"bid\":[{\"adm\":\"<img>\"}]}]}";

    private final PrebidResponseMapper mapper = new PrebidResponseMapper(new Logger(), new HeaderUtils(),
            new ExpirationTimestampFactory(), new BidResponseParser(), new CurrentTimeProvider() {
                @Override
                public long currentMillisUtc() {
                    // With the clock fixed, the default expiration works out to 5000 + 1000 =
                    // 6000.
                    return 5000;
                }
            });

    /** Good headers, each name-value pair of overrides replacing one; a null value drops it. */
    private ApiAdResponse map(int code, String body, String... overrides) throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("Content-Type", "text/html; charset=UTF-8");
        values.put("X-SMT-ADTYPE", "Img");
        values.put("X-SMT-SessionId", "s1");
        // Overrides come in pairs, so an odd count throws ArrayIndexOutOfBoundsException. The
        // HashMap matches keys exactly, so a name in a different case adds a header instead of
        // replacing one.
        for (int i = 0; i < overrides.length; i += 2) {
            values.put(overrides[i], overrides[i + 1]);
        }
        Map<String, List<String>> headers = new HashMap<>();
        values.forEach((name, value) -> {
            // A null value leaves the header out entirely, which the MISSING_* cases rely on.
            if (value != null) {
                headers.put(name, Collections.singletonList(value));
            }
        });
        // A null body stays null rather than becoming empty, which keeps MISSING_BODY and
        // EMPTY_BODY apart.
        return mapper.map(new NetworkResponse(code, headers, body == null ? null : body.getBytes(UTF_8), "u")).adResponse;
    }

    @Test
    public void mapsGoodResponse() throws Exception {
        // "x-smt-expires" goes in as a lowercase header beside the defaults and 9000 is still
        // used, so the mapper finds this header in either case.
        ApiAdResponse response = map(200, BODY, "x-smt-expires", "9000");
        // "text/html; charset=UTF-8" splits into mime type text/html and charset UTF-8, and ad
        // type Img maps to STATIC_IMAGE.
        assertEquals("STATIC_IMAGE <img> text/html UTF-8 s1 9000", response.adFormat + " " + new String(response.body, UTF_8)
                + " " + response.mimeType + " " + response.charset + " " + response.sessionId + " " + response.expiration.millisUtc);
        String[][] types = {{"Video", "VIDEO"}, {"Richmedia", "RICH_MEDIA"}, {"Native", "NATIVE"}};
        for (String[] type : types) {
            assertEquals(type[1], map(200, BODY, "X-SMT-ADTYPE", type[0]).adFormat.name());
        }
        String latin1 = "{\"seatbid\":[{\"bid\":[{\"adm\":\"\u00e9\"}]}]}";
        // The adm "é" is sent as two UTF-8 bytes but comes back as one byte, its size in the
        // declared ISO-8859-1, so the body is encoded in the response's charset.
        assertEquals(1, map(200, latin1, "Content-Type", "text/html; charset=ISO-8859-1").body.length);
        // Without a usable X-SMT-Expires, one second from now.
        assertEquals(6000, map(200, BODY).expiration.millisUtc);
        assertEquals(6000, map(200, BODY, "X-SMT-Expires", "soon").expiration.millisUtc);
    }

    @Test
    public void failsWithEachReason() throws Exception {
        // Reason, response code, body, header overrides.
        Object[][] cases = {
                {"NO_AD", 204, BODY}, {"BAD_REQUEST", 400, BODY}, {"UNEXPECTED_HTTP_RESPONSE_CODE", 500, BODY},
                {"MISSING_BODY", 200, null}, {"EMPTY_BODY", 200, ""}, {"GENERIC", 200, "<html>"},
                {"MISSING_CONTENT_TYPE", 200, BODY, "Content-Type", null},
                {"MISSING_MIME_TYPE", 200, BODY, "Content-Type", "charset=UTF-8"},
                {"MISSING_CHARSET", 200, BODY, "Content-Type", "text/html"},
                {"MISSING_AD_TYPE", 200, "{}"},
                {"UNEXPECTED_AD_TYPE", 200, BODY, "X-SMT-ADTYPE", "img"},
                {"MISSING_SESSION_ID", 200, BODY, "X-SMT-SessionId", null},
        };
        // "{}" fails as MISSING_AD_TYPE even with the ad type header present, so a body with no
        // bids stops there. Lowercase "img" replaces the default value and is rejected, so ad type
        // matching is case-sensitive.
        for (Object[] c : cases) {
            try {
                // copyOfRange with String[].class turns the trailing Objects, nulls included, into
                // override pairs; a three-element case gives none.
                map((Integer) c[1], (String) c[2], Arrays.copyOfRange(c, 3, c.length, String[].class));
                // fail throws AssertionError, which the catch below does not take, so a case that
                // maps without error fails the test.
                fail(c[0] + " expected");
            } catch (PrebidResponseMapper.MappingException e) {
                // Only the text before the first colon is compared, so any detail after it can
                // vary.
                assertEquals(c[0], e.getMessage().split(":")[0]);
            }
        }
    }
}
