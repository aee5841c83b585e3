/*
 * Records wall-clock timestamps from OkHttp's call events into fields, then getMetrics turns start
 * and end pairs into durations. One instance belongs to one call, because every callback
 * overwrites its field and a second call would mix timestamps. A phase whose events never fire,
 * such as dns and connect on a pooled connection, stays 0 and is left out.
 */
package com.torderia.amor.endpoint.selection.okhttp;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * Times the phases of one call (dns, connect, tls, request, response) and the whole of it.
 */
public class TimingEventListener extends EventListener {
    /**
     * These are volatile because OkHttp may fire events on a different thread from the one that
     * reads getMetrics.
     */
    private volatile long callStart, dnsStart, dnsEnd, connectStart, connectEnd, tlsStart, tlsEnd;
    private volatile long requestStart, requestEnd, responseStart, responseEnd, callEnd;

    @Override public void callStart(Call call) { callStart = now(); }
    @Override public void dnsStart(Call call, String domainName) { dnsStart = now(); }
    @Override public void dnsEnd(Call call, String domainName, List<InetAddress> list) { dnsEnd = now(); }
    @Override public void connectStart(Call call, InetSocketAddress address, Proxy proxy) { connectStart = now(); }
    /**
     * The TLS handshake happens inside connect, so the connect duration includes tls.
     */
    @Override public void secureConnectStart(Call call) { tlsStart = now(); }
    @Override public void secureConnectEnd(Call call, Handshake handshake) { tlsEnd = now(); }
    @Override public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) { connectEnd = now(); }
    @Override public void requestHeadersStart(Call call) { requestStart = now(); }
    @Override public void requestHeadersEnd(Call call, okhttp3.Request request) { requestEnd = now(); }
    /**
     * When a body is sent, its end overwrites the headers end, so request covers headers plus
     * body.
     */
    @Override public void requestBodyEnd(Call call, long byteCount) { requestEnd = now(); }
    @Override public void responseHeadersStart(Call call) { responseStart = now(); }
    @Override public void responseHeadersEnd(Call call, Response response) { responseEnd = now(); }
    @Override public void responseBodyEnd(Call call, long byteCount) { responseEnd = now(); }
    @Override public void callEnd(Call call) { callEnd = now(); }

    /**
     * Phase durations in ms; "total" only for a call that ended with an HTTP response.
     */
    public Map<String, Long> getMetrics(int responseCode) {
        Map<String, Long> metrics = new LinkedHashMap<>();
        put(metrics, "dns", dnsStart, dnsEnd);
        put(metrics, "connect", connectStart, connectEnd);
        put(metrics, "tls", tlsStart, tlsEnd);
        put(metrics, "request", requestStart, requestEnd);
        put(metrics, "response", responseStart, responseEnd);
        if (responseCode > 0) put(metrics, "total", callStart, callEnd);
        return metrics;
    }

    private static void put(Map<String, Long> metrics, String name, long start, long end) {
        // Example: dnsStart 1000 and dnsEnd 1040 give dns 40. An end still at 0 after a failed
        // phase fails end >= start and is skipped.
        if (start > 0 && end >= start) metrics.put(name, end - start);
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
