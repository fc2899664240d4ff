// Stand-in for NoHttp's RequestQueue: runs each request on a background thread with the global
// Config (network executor, timeouts, cookie store) and calls its listener on the main looper.
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.RestResponse;

import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each added request runs at once on a thread from an unbounded pool, whereas NoHttp's queue has a
 * fixed number of threads, three unless newRequestQueue is given another count; as in NoHttp, the
 * listener is called on the main looper.
 */
public class RequestQueue {

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final NetworkExecutor defaultNetwork = new OkHttpNetworkExecutor();
    /** Requests added and not yet delivered; a cancelled one is taken out, so gets no callbacks. */
    private final List<Request<?>> pending = Collections.synchronizedList(new ArrayList<Request<?>>());

    RequestQueue() {
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        pending.add(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!pending.contains(request))
                    return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pending.contains(request))
                            listener.onStart(what);
                    }
                });
                final Response<T> response = execute(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!pending.remove(request))
                            return;
                        if (response.getException() == null)
                            listener.onSucceed(what, response);
                        else
                            listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    public void cancelBySign(Object sign) {
        synchronized (pending) {
            for (Iterator<Request<?>> it = pending.iterator(); it.hasNext(); )
                if (it.next().getCancelSign() == sign)
                    it.remove();
        }
    }

    /**
     * Does the exchange. A 2xx reply must parse (else ParseError); any other reply is handed on
     * with its code and whatever result its body parses to, or null.
     */
    private <T> Response<T> execute(Request<T> request) {
        NoHttp.Config config = NoHttp.config;
        DBCookieStore cookieStore = config.cookieStore;
        NetworkExecutor network = config.networkExecutor != null ? config.networkExecutor : defaultNetwork;
        Headers headers = new Headers();
        T result = null;
        Exception exception = null;
        long start = SystemClock.elapsedRealtime();
        try {
            URI uri = new URI(request.getUrl());
            String cookie = null;
            if (cookieStore != null)
                for (HttpCookie c : cookieStore.get(uri))
                    cookie = (cookie == null ? "" : cookie + "; ") + c.getName() + "=" + c.getValue();
            byte[] body = network.execute(request, cookie, config.connectTimeout, config.readTimeout, headers);
            if (cookieStore != null && headers.get("Set-Cookie") != null)
                for (String setCookie : headers.get("Set-Cookie")) {
                    try {
                        for (HttpCookie c : HttpCookie.parse(setCookie))
                            cookieStore.add(uri, c);
                    } catch (IllegalArgumentException e) {
                        // a malformed Set-Cookie is ignored, as browsers do
                    }
                }
            int code = headers.getResponseCode();
            try {
                result = request.parseResponse(headers, body);
            } catch (Exception e) {
                if (code >= 200 && code < 300)
                    exception = new ParseError(e.getMessage());
            }
        } catch (SocketTimeoutException e) {
            exception = new TimeoutError(e.getMessage());
        } catch (UnknownHostException e) {
            exception = new UnKnownHostError(e.getMessage());
        } catch (URISyntaxException | MalformedURLException e) {
            exception = new URLError(e.getMessage());
        } catch (Exception e) {
            exception = new NetworkError(e.getMessage());
        }
        // A response is never marked as coming from a cache, because this stub keeps no cache,
        // whereas NoHttp can answer a request from its cache store according to the request's
        // cache mode.
        return new RestResponse<>(request, false, headers, result, SystemClock.elapsedRealtime() - start, exception);
    }
}
