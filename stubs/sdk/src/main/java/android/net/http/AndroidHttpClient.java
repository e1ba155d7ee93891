// Stand-in for android.net.http.AndroidHttpClient, gone from the Android API: newInstance gives an
// Apache HttpClient (httpclient 4.5) with the given user agent.
package android.net.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {
    private AndroidHttpClient() {
    }

    public static HttpClient newInstance(String userAgent) {
        HttpClientBuilder builder = HttpClientBuilder.create();
        if (userAgent != null) {
            builder.setUserAgent(userAgent);
        }
        return builder.build();
    }
}
