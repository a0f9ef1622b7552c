/*
 * Runs one of two upload steps when provide is called, with caseId picking the step: case 1
 * returns the coordinator's stored events for a transport target, and any other caseId records
 * dropped-event counts and returns null. Both arguments are cast only inside provide, so a wrong
 * pairing fails there with a ClassCastException.
 */
package io.super_.cart;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The upload callbacks that R8 had merged into {@link ScreenCallbacks}; caseId selects the branch and
 * fixes what argument1 and argument2 hold.
 */
public final class UploadEventCallbacks implements Evaluator.Provider {

    public final int caseId;
    public final Object argument1;
    public final Object argument2;


    public UploadEventCallbacks(Object argument1, Object argument2, int caseId) {
        this.caseId = caseId;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Object provide() {

        switch (caseId) {

            case 1: {
                UploadCoordinator coordinator = (UploadCoordinator) argument1;
                TransportTarget preferredFilter = (TransportTarget) argument2;

                return coordinator.eventStore.loadEvents(preferredFilter);
            }

            default: {
                UploadCoordinator coordinator = (UploadCoordinator) argument1;
                Map droppedCounts = (Map) argument2;
                Objects.requireNonNull(coordinator);

                // Each entry maps a String key to an Integer count, recorded with the
                // invalid-payload reason; an empty map records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    coordinator.dropRecorder.recordDropped(((Integer) entry.getValue()).intValue(),
                            DroppedEventInfo.CustomObjectKey.INVALID_PAYLOD, (String) entry.getKey());
                }

                return null;
            }
        }
    }
}
