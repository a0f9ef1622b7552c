/*
 * Immutable HTTP response holding a status code, a body, a cache flag and headers in two forms: a
 * name-to-value map and an ordered list. Each public constructor derives whichever form it was not
 * given from the other, then delegates to the full constructor.
 */
package io.super_.cart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class HttpResponse2 {
    public final int statusCode;
    public final boolean fromCache;

    public final Map<String, String> headerMap;

    public final List<HttpHeader> headerList;

    public final byte[] body;

    public HttpResponse2(int statusCode, byte[] body, boolean fromCache, long length, List<HttpHeader> list) {
        // The length argument is not stored; the header map is built from the list.
        this(statusCode, body, headerMapOf(list), list, fromCache);
    }

    @Deprecated
    public HttpResponse2(byte[] data, Map<String, String> headers) {
        // The map-only form assumes status 200 and a non-cached response.
        this(200, data, headers, headerListOf(headers), false);
    }

    public HttpResponse2(int statusCode, byte[] body, Map headerMap, List headerList, boolean fromCache) {
        this.statusCode = statusCode;
        this.body = body;
        this.headerMap = headerMap;
        // The list is wrapped read-only, while the map is stored as given.
        this.headerList = (List)(headerList == null ? null : Collections.unmodifiableList(headerList));

        this.fromCache = fromCache;
    }

    // Header names are matched case-insensitively.
    private static Map headerMapOf(List<HttpHeader> list) {
        // Null stays null and an empty list gives an empty map, so "no header data" stays distinct
        // from "no headers".
        if (list == null) { return (Map)null; }
        if (list.isEmpty()) { return Collections.emptyMap();  }
        else {
            // Case-insensitive keys let a lookup for "content-type" find "Content-Type". A
            // repeated name keeps the value of its last occurrence in the list.
            TreeMap headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader header : list) {
                headers.put(header.name, header.value);
            }
            return headers;
        }

    }

    private static List headerListOf(Map<String, String> headers) {
        if (headers == null) { return null; }
        if (headers.isEmpty()) { return Collections.emptyList(); }
        else {
            // The list order follows the map's iteration order.
            ArrayList list = new ArrayList(headers.size());

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                list.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }

            return list;
        }
    }
}
