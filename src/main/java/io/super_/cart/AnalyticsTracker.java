/*
 * Contract for an analytics backend: logging events with parameter bundles, default event
 * parameters, the user id and user properties, reading events and properties back, and reporting
 * the current time, app and session identifiers.
 */
package io.super_.cart;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsTracker {

    long getCurrentTimeMillis();

    List getEvents(String p0, String p1);

    Map getUserProperties(String p0, String p1, boolean p2);

    void logEvent(String p0, String p1, Bundle p2);

    void removeUserProperty(String p0);

    void setDefaultEventParameters(Bundle p0);

    void setUserId(String p0);

    void setUserProperty(String p0, String p1, Bundle p2);

    int countUserProperty(String propertyName);

    String getAppInstanceId();

    String getAppName();

    String getAppVersion();

    String getSessionId();
}
