/*
 * Declares the single select call that returns a Result for a set of weighted hosts.
 */
package com.torderia.amor.endpoint.selection;

import java.util.Map;

/**
 * Picks the best of several API hosts: endpointWeights maps each host to its weight (higher is
 * preferred), path is what is probed on each.
 */
public interface WeightedEndpointSelection {
    Result select(Map<String, Integer> endpointWeights, String defaultEndpoint, String path);
}
