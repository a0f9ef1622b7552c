/*
 * Maps small int codes to names: 1, 2, 3 to Loading, Content, Error, and 1, 2 to POSITIVE,
 * NEGATIVE; other codes give "null".
 */
package io.super_.cart;

public final class ViewStateNames {
  public static String stateName(final int i) {
    if (i == 1) {
      return "Loading";
    }
    if (i == 2) {
      return "Content";
    }
    if (i == 3) {
      return "Error";
    }
    return "null";
  }

  public static String actionName(int i) {
    if (i == 1) {
      return "POSITIVE";
    }
    return i == 2 ? "NEGATIVE" : "null";
  }
}
