/*
 * A Volley request that decodes the response body as text, using the charset named in the response
 * headers, and passes it to the listener given. Failed requests go to the error listener passed to
 * the superclass.
 */
package app.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * The waiting screen's list request. The response body is delivered as text.
 */
public class TokenRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public TokenRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Volley's parseCharset falls back to ISO-8859-1 when Content-Type names no charset.
        // ListServer names utf-8.
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        // The cache entry comes from the response's cache headers.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on the main thread, so the listener may touch views.
        listener.onResponse(response);
    }
}
