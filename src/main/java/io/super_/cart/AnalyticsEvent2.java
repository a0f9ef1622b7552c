package io.super_.cart;

public interface AnalyticsEvent2 extends AnalyticsEvent {
}
