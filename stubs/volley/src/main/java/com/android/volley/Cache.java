/*
 * Stand-in for com.android.volley.Cache of the private Volley fork. The program builds its queues
 * without a cache (RequestScheduler passes null), so only the entry that HttpHeaderParser fills
 * and Response carries is here.
 */
package com.android.volley;

import java.util.Map;

public interface Cache {

    /** What the response headers say about keeping a response. */
    class Entry {
        public byte[] data;
        public String etag;
        /** Server's Date, in ms; 0 if none. */
        public long serverDate;
        /** Time, in ms, after which the entry must not be used. */
        public long ttl;
        /** Time, in ms, after which the entry should be refreshed. */
        public long softTtl;
        public Map<String, String> responseHeaders;
    }
}
