/*
 * Remote data source: fetchData reports completion through the given continuation, and getFlow
 * returns a GeoTargeting.
 */
package io.super_.cart;

public interface RemoteSource {
   Object fetchData(SuspendContinuation<? super UnitResult> continuation);

   GeoTargeting getFlow();
}
