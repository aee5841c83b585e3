/*
 * Tests OkHttpWeightedEndpointSelection. The endpoints are local MockWebServers that answer every
 * request with a fixed status, body and header delay, plus one port where nothing listens. select
 * takes a map of endpoint to weight, a default endpoint and a probe path. It returns the chosen
 * endpoint, that endpoint's body and one metric per endpoint, which must come sorted by score.
 */
package com.torderia.amor.endpoint

import com.torderia.amor.endpoint.selection.okhttp.OkHttpWeightedEndpointSelection
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

class OkHttpWeightedEndpointSelectionTest {
    private val servers = mutableListOf<MockWebServer>()

    /** A local endpoint answering every probe with this status and body after delayMs. */
    private fun endpoint(status: Int, body: String, delayMs: Long = 0): String {
        // Each server is kept in servers so stop can shut it down; the returned URL ends in a
        // slash, like dead.
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(status).setBody(body).setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
        }
        server.start()
        servers += server
        return server.url("/").toString()
    }

    /**
     * Port 0 yields a free port whose socket use closes again, so nothing listens there when the
     * probes run.
     */
    private val dead = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"

    @After
    fun stop() = servers.forEach { it.shutdown() }

    @Test
    fun theFastestHealthyEndpointWinsUnlessItsWeightSaysOtherwise() {
        val fast = endpoint(200, "fast", 100)
        val slow = endpoint(200, "slow", 600)
        val failing = endpoint(500, "down")
        val selection = OkHttpWeightedEndpointSelection()

        // All weights are 1. fast answers in about 100 ms and slow in 600 ms, failing answers with
        // 500 and dead never answers.
        val result = selection.select(mapOf(fast to 1, slow to 1, failing to 1, dead to 1), "default", "probe")
        assertEquals(fast, result.endpoint)
        assertEquals("fast", result.responseJson)
        assertEquals(setOf(fast, slow, failing, dead), result.metrics.map { it.endpoint }.toSet())
        // Equal to its own sort by score, so the metrics come ordered by ascending score, with the
        // dead endpoint last.
        assertEquals(result.metrics.sortedBy { it.score }, result.metrics)
        assertEquals(dead, result.metrics.last().endpoint)

        // With weight 10, slow is chosen over fast despite its extra 500 ms delay.
        assertEquals(slow, selection.select(mapOf(fast to 1, slow to 10), "default", "probe").endpoint)
    }

    @Test
    fun withNoHealthyEndpointTheDefaultIsKeptWithoutABody() {
        val failing = endpoint(503, "down")
        // Neither endpoint answers with success, so equal weights of 5 cannot pick one.
        val result = OkHttpWeightedEndpointSelection().select(mapOf(failing to 5, dead to 5), "http://default/", "probe")
        // The default passed in is returned unchanged, with a null body, yet both endpoints still
        // get a metric.
        assertEquals("http://default/", result.endpoint)
        assertNull(result.responseJson)
        assertEquals(2, result.metrics.size)
    }
}
