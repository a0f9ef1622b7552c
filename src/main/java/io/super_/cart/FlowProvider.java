package io.super_.cart;

/**
 * This interface represent flow provider.
 */
public interface FlowProvider {

    /**
     * Get flow.
     */
    DataFlow<FlowValue> getFlow();
}
