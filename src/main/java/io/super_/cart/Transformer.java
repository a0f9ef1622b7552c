/*
 * Converts an event batch into a request payload and maps response payloads.
 */
package io.super_.cart;

public interface Transformer {
    RequestPayload convertRequest(EventBatch eventBatch);

    ResponsePayload convertResponse(ResponsePayload response);
}
