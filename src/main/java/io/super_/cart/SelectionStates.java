/*
 * Holds four named StateMarker constants and one SelectionDefaultState instance, created once when
 * the class loads.
 */
package io.super_.cart;

public final class SelectionStates {
   public static final StateMarker NOT_SELECTED = new StateMarker("NOT_SELECTED");
   public static final StateMarker ALREADY_SELECTED = new StateMarker("ALREADY_SELECTED");
   public static final StateMarker UNDECIDED = new StateMarker("UNDECIDED");
   public static final StateMarker RESUMED = new StateMarker("RESUMED");
   public static final SelectionDefaultState DEFAULT_STATE = new SelectionDefaultState();
}
