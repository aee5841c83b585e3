/*
 * Carries what a selection returns: the endpoint picked, the JSON it answered and the probe
 * metrics, all fixed at construction and exposed through getters only.
 */
package com.torderia.amor.endpoint.selection;

import com.torderia.amor.endpoint.metric.EndpointMetric;

import java.util.List;

public class Result {
    private final String endpoint;
    private final String responseJson;
    /**
     * The list is kept as the same reference passed in.
     */
    private final List<EndpointMetric> metrics;

    public Result(String endpoint, String responseJson, List<EndpointMetric> metrics) {
        this.endpoint = endpoint;
        this.responseJson = responseJson;
        this.metrics = metrics;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public List<EndpointMetric> getMetrics() {
        return metrics;
    }
}
