/*
 * Holder for a screen's result key, initial view state and routing qualifier, with equals,
 * hashCode and toString over all three fields in that order.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateArguments {
  public final ScreenResultKey<NavigationEvent> screenResultKey;
  public final ZeroScreenViewState initialViewState;
  public final ResultBundle routerQualifier;

  public ScreenStateArguments(ScreenResultKey<NavigationEvent> screenResultKey,
      ZeroScreenViewState initialViewState, ResultBundle routerQualifier) {
    this.screenResultKey = screenResultKey;
    this.initialViewState = initialViewState;
    this.routerQualifier = routerQualifier;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ScreenStateArguments)) {
      return false;
    }

    ScreenStateArguments other = (ScreenStateArguments) obj;
    return Intrinsics.areEqual(screenResultKey, other.screenResultKey) &&
        Intrinsics.areEqual(initialViewState, other.initialViewState) &&
        Intrinsics.areEqual(routerQualifier, other.routerQualifier);
  }

  @Override
  public final int hashCode() {
    // A null screenResultKey counts as 0, but the next two fields are dereferenced, so they must
    // be non-null here; with field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
    int result = screenResultKey == null ? 0 : screenResultKey.hashCode();
    result = result * 31 + initialViewState.hashCode();
    result = result * 31 + routerQualifier.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "ScreenArguments(screenResultKey=" + screenResultKey + ", initialViewState=" + initialViewState + ", routerQualifier=" + routerQualifier + ")";
  }
}
