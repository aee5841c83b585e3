/*
 * Picks the best endpoint by sending one HTTP GET for endpoint plus path to each endpoint at the
 * same time. select submits one probe task per map key to the instance's fixed thread pool. It
 * then waits on each future in submission order, with a timeout for each one, and collects every
 * metric that arrives. Of those, only metrics with status 200 and a "total" timing segment become
 * candidates, keyed by endpoint. The candidate with the lowest score wins, or defaultEndpoint when
 * none qualify. The full metric list is then sorted by the same score and searched for the
 * winner's response body.
 */
package com.torderia.amor.endpoint.selection.okhttp;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.torderia.amor.endpoint.metric.EndpointMetric;
import com.torderia.amor.endpoint.selection.Result;
import com.torderia.amor.endpoint.selection.WeightedEndpointSelection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 对每个端点做 GET 探测：并发请求 + 超时；按「状态码 200 且段中含 total」过滤后选延迟分最小的端点。
 *
 * <p>每次 {@link Call} 前通过 {@link OkHttpClient#newBuilder()} 挂载 {@link TimingEventListener}，只统计<b>当次</b>调用。</p>
 *
 * <p>{@link Comparator#comparingLong}(sortKey) 中 sortKey 即 {@link EndpointMetric#getScore()}，数值越小列表越靠前。</p>
 *
 * <p>探测在实例持有的固定大小线程池中并行执行，线程名 {@code ProbeWorker}。</p>
 */
public class OkHttpWeightedEndpointSelection implements WeightedEndpointSelection {

    /**
     * Caps how many probes run at once; with more than 15 endpoints, the extra tasks queue until a
     * worker is free.
     */
    private static final int MAX_THREADS = 15;
    /**
     * Applies to each future.get separately, so the waits add up across futures: a finished future
     * returns at once, while an unfinished one can add up to 3 seconds.
     */
    private static final long PROBE_TIMEOUT_SECONDS = 3L;
    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Shared base client; each probe derives its own copy from it through newBuilder instead of
     * changing it.
     */
    private final OkHttpClient baseClient = OKHttpClientFactory.create(6, 6);
    private final ExecutorService executor;

    public OkHttpWeightedEndpointSelection() {
        // Daemon threads, so idle workers do not keep the JVM alive; every worker has the same
        // name, ProbeWorker.
        this.executor = Executors.newFixedThreadPool(MAX_THREADS, runnable -> {
            Thread thread = new Thread(runnable, "ProbeWorker");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * 对各端点探测后选优：200、含 total、延迟分最小者为主；全无可用时 {@code endpoint} 为 {@code defaultEndpoint}；
     * 结果中附带按分排序的全量指标，以及选定端点的 {@link EndpointMetric#_getResponseBody()}。
     */
    @Override
    public Result select(Map<String, Integer> endpointWeights, String defaultEndpoint, String path) {
        // Futures are kept in submission order, which is both the order they are awaited and the
        // order of probeResults before sorting.
        List<Future<EndpointMetric>> futures = new ArrayList<>();
        for (String endpoint : endpointWeights.keySet()) {
            final String url = endpoint;
            // The default 0 applies only to an absent key, which cannot happen for a key taken
            // from the map's own key set.
            final int weight = endpointWeights.getOrDefault(endpoint, 0);
            futures.add(executor.submit(() -> probe(url, weight, path)));
        }
        List<EndpointMetric> probeResults = new ArrayList<>();
        Map<String, EndpointMetric> latencyMap = new HashMap<>();
        for (Future<EndpointMetric> future : futures) {
            try {
                // A probe that times out or throws is left out of both lists by the catches below;
                // its task is not cancelled.
                EndpointMetric metric = future.get(PROBE_TIMEOUT_SECONDS, TIME_UNIT);
                probeResults.add(metric);
                // Failed probes carry status -1 and never become candidates, but they stay in
                // probeResults.
                if (metric.getStatusCode() == 200 && metric.getSegments().containsKey("total")) {
                    latencyMap.put(metric.getEndpoint(), metric);
                }
            } catch (InterruptedException interruptedException) {
                // Restores the interrupt flag, then goes on to the next future.
                Thread.currentThread().interrupt();
            } catch (Exception ignored) {
            }
        }
        Comparator<EndpointMetric> metricComparator = createAdjustedLatencyComparator();
        // Example: candidates A scoring 120 and B scoring 80 sort to B then A, so B is selected;
        // an empty candidate map yields defaultEndpoint.
        String selected = latencyMap.entrySet().stream()
                .sorted(Map.Entry.comparingByValue(metricComparator))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(defaultEndpoint);
        // Sorted best-first so the Result lists every collected metric in score order, including
        // ones that did not qualify.
        probeResults.sort(metricComparator);
        // Null when defaultEndpoint was chosen but no collected metric belongs to it.
        String responseJson = getResponseBody(probeResults, selected);
        return new Result(selected, responseJson, probeResults);
    }

    /**
     * 在已排序的探测结果中找到与选定端点匹配的第一条记录，返回其 {@link EndpointMetric#_getResponseBody()}。
     *
     * @param sortedMetrics {@link #select} 内已按评分排序的列表
     * @param selectedEndpoint {@link #select} 选出的端点 URL
     * @return 该端点探测到的响应体；未找到对应记录时为 {@code null}
     */
    private static String getResponseBody(List<EndpointMetric> sortedMetrics, String selectedEndpoint) {
        // Linear scan of the sorted list; null also comes back when the matching metric never had
        // a body set.
        return sortedMetrics.stream()
                .filter(metric -> selectedEndpoint.equals(metric.getEndpoint()))
                .map(EndpointMetric::_getResponseBody)
                .findFirst()
                .orElse(null);
    }

    /**
     * 向单个端点发起一次 GET（路径拼在 endpoint 后），汇总状态码、各 EventListener 阶段耗时、响应体。
     *
     * @param endPointUrl 端点根 URL，与 {@code path} 拼接
     * @param key         该端点的权重
     * @param path        请求路径
     * @return 含 {@link EndpointMetric} 的指标；I/O 失败时 {@code statusCode} 为 {@code -1}
     */
    private EndpointMetric probe(String endPointUrl, int key, String path) {
        // Plain concatenation with no slash added or removed, so endPointUrl and path must already
        // join correctly.
        String targetUrl = endPointUrl + path;
        // Wall-clock start of this probe, stored in the metric alongside the listener's phase
        // timings.
        long startMs = System.currentTimeMillis();
        TimingEventListener listener = new TimingEventListener();
        // The factory hands this probe's own listener to every call of the derived client, so
        // concurrent probes never mix their timings.
        OkHttpClient client = baseClient.newBuilder()
                .eventListenerFactory(call -> listener)
                .build();
        Request request = new Request.Builder()
                .url(targetUrl)
                .get()
                .build();
        // Stays -1 when the call throws an IOException, which keeps the probe from being a
        // candidate in select.
        int responseCode = -1;
        String responseBody = null;
        // Runs synchronously on the pool worker through the Firebase Performance wrapper;
        // try-with-resources closes the response.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
            responseCode = response.code();
            if (response.body() != null) {
                // string() reads the whole body into memory; if it throws, the catch keeps the
                // status code already set, and the body stays null.
                responseBody = response.body().string();
            }
        } catch (IOException ignored) {
        }
        // The listener builds the segments map from the status code; select looks in that map for
        // "total".
        EndpointMetric metric = new EndpointMetric(
                endPointUrl,
                key,
                startMs,
                listener.getMetrics(responseCode),
                responseCode
        );
        // Left unset when no body was read.
        if (responseBody != null) {
            metric.setResponseBody(responseBody);
        }
        return metric;
    }

    /**
     * 构造比较器：{@link Comparator#comparingLong} 的排序键为 {@link EndpointMetric#getScore()}（仅用于 select 排序）。
     *
     * @return 升序时延分更优的排前
     */
    private Comparator<EndpointMetric> createAdjustedLatencyComparator() {
        // Ascending by score. List.sort is stable, so metrics with equal scores keep their
        // submission order; among tied candidates, the pick follows the HashMap's iteration order.
        return Comparator.comparingLong(EndpointMetric::getScore);
    }
}
