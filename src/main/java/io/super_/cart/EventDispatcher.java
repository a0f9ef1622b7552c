/*
 * Declares dispatching an event key alone or with records, plus a shared ResponseHandler.
 */
package io.super_.cart;

import java.util.List;

public interface EventDispatcher {

    void dispatch(EventKey event);

    void dispatchAll(EventKey event, List<EventRecord> events);

    public static final ResponseHandler DEFAULT = new ResponseHandler();
}
