package io.super_.cart;

/**
 * An event type: the value sent for it and the category it belongs to.
 */
public interface EventTypeValue {

    String getValue();

    String getCategory();
}
