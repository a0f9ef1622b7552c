package io.super_.cart;

/** An analytics parameter: its kind and the value reported under it. */
public interface AnalyticsEvent2 {
    String getKind();

    String getValue();
}
