/*
 * Holds one timed probe of an endpoint and ranks it. getScore turns the total in segments into a
 * weight-adjusted number. The response body is set afterwards, since it is the only mutable field.
 */
package com.torderia.amor.endpoint.metric;

import java.util.Map;

/**
 * One probe of an endpoint: its status, the timed phases in ms ("total" when the call ended) and
 * the body it answered.
 */
public class EndpointMetric {
    private final String endpoint;
    private final int weight;
    private final long startMs;
    /**
     * Keyed by phase name and stored as the same map reference passed in.
     */
    private final Map<String, Long> segments;
    private final int statusCode;
    private String responseBody;

    public EndpointMetric(String endpoint, int weight, long startMs, Map<String, Long> segments, int statusCode) {
        this.endpoint = endpoint;
        this.weight = weight;
        this.startMs = startMs;
        this.segments = segments;
        this.statusCode = statusCode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, Long> getSegments() {
        return segments;
    }

    /**
     * Total latency divided by the weight (as a percentage), so a heavier endpoint may be slower
     * and still win; lower is better, and a probe without a total comes last.
     */
    public long getScore() {
        Long total = segments.get("total");
        // For example, a total of 300 ms with weight 150 scores 300*100/150 = 200, and with weight
        // 50 it scores 600; a weight of 0 or below counts as 1.
        return total == null ? Long.MAX_VALUE : total * 100 / Math.max(1, weight);
    }

    public String _getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
