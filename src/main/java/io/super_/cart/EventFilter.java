/*
 * A predicate over a whole list of EventEntry values that gives one boolean for the entire list.
 */
package io.super_.cart;

import java.util.List;

public interface EventFilter {
   boolean evaluate(List<EventEntry> entries);
}
