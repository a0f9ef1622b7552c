/*
 * A Runnable that does one of six jobs, chosen by kind. Target and payload are cast to types that
 * depend on kind. Kind 0 clears and runs a pending delayed task off the main thread, and kind 1
 * stores parsed consent settings and notifies when they changed. Kind 2 submits a service task
 * built from the client's request, kind 3 sends consent to the service and disconnects, and kind 4
 * computes a task and reports the outcome to a handler. Any other kind passes the task to a
 * listener under a lock.
 */
package io.super_.cart;

import com.google.android.gms.common.api.internal.ListenerHolder;
import retrofit2.Platform;
import androidx.core.util.Preconditions;
import kotlinx.coroutines.scheduling.Task;
import androidx.work.Worker;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The arguments come in the order target, payload, kind. Their runtime types must match the
     * branch that kind selects, or run fails on the cast.
     */
    public TaskRunner2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        boolean pending = false;
        switch (this.kind) {
            case 0:
                ((Worker) this.payload).ensureInitialized();
                // On the main thread, this same runnable is resubmitted to the worker's executor
                // and returns at once. The remaining steps therefore run only off the main thread.
                if (Platform.isMainThread()) {
                    ((Worker) this.payload).getExecutor().execute(this);
                    return;
                }
                // scheduledTime is read and then cleared before the task runs. A nonzero value
                // means pending, so the task runs once, and a later pass that finds 0 does
                // nothing.
                if (((DelayedTask) this.target).scheduledTime != 0) {
                    pending = true;
                }
                ((DelayedTask) this.target).scheduledTime = 0L;
                if (pending) {
                    ((DelayedTask) this.target).run();
                    return;
                }
                return;
            case 1:
                ((ConsentHolder) this.target).measurement.ensureAlive();
                Measurement measurement = ((ConsentHolder) this.target).measurement;
                ConsentRequest request = (ConsentRequest) this.payload;
                // Both thread checks run before any consent state is read or written.
                measurement.getExecutor().checkOnThread();
                measurement.checkNotMainThread();
                Preconditions.checkStringNotEmpty(request.packageName);
                ConsentSettings parse = ConsentSettings.parse(request.consentSettings);
                // The old settings are read before they are overwritten, so the change check
                // compares the new settings with the previous ones.
                ConsentSettings consentSettings = measurement.getConsentSettings(request.packageName);
                measurement.getLogger().config.log("Setting consent, package, consent", request.packageName, parse);
                measurement.setConsentSettings(request.packageName, parse);
                // Only the consent types present in the parsed settings are passed for comparison.
                // notifyConsent runs only when hasChanged reports a difference.
                if (parse.hasChanged(consentSettings, (ConsentType[]) parse.values.keySet().toArray(new ConsentType[0]))) {
                    measurement.notifyConsent(request);
                    return;
                }
                return;
            case 2:
                ServiceClient client = ((AppMeasurementDynamiteService) this.target).a.getServiceClient();
                EventRequest event = (EventRequest) this.payload;
                client.ensureConnected();
                client.ensureNotMain();
                ConsentRequest clientRequest = client.getRequest(false);
                client.submit(new ServiceTask(client, clientRequest, event, 3));
                return;
            case 3:
                ServiceClient serviceClient = (ServiceClient) this.target;
                MeasurementService service = serviceClient.service;
                // Without a service object, the failure is logged and nothing is sent.
                if (service == null) {
                    serviceClient.measurement.getLogger().error.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull((ConsentRequest) this.payload);
                    // disconnect is reached only after a successful send. A RemoteException skips
                    // it and is logged instead.
                    service.sendConsent((ConsentRequest) this.payload);
                    ((ServiceClient) this.target).disconnect();
                    return;
                } catch (RemoteException e) {
                    ((ServiceClient) this.target).measurement.getLogger().error.log("Failed to send consent settings to the service", e);
                    return;
                }
            case 4:
                // A cancelled task is never computed. The handler receives cancel rather than a
                // success or failure.
                if (((Task) this.payload).isCancelled()) {
                    ((ExecutorDispatcher) this.target).handler.cancel();
                    return;
                }
                Object result;
                try {
                    // The computed result goes to succeed only when compute returns without
                    // throwing.
                    result = ((ExecutorDispatcher) this.target).scope.compute((Task) this.payload);
                } catch (RuntimeExecutionException executionException) {
                    // The wrapper is unwrapped when its cause is an Exception. An Error cause, or
                    // no cause at all, sends the wrapper itself to fail.
                    if (executionException.getCause() instanceof Exception) {
                        ((ExecutorDispatcher) this.target).handler.fail((Exception) executionException.getCause());
                        return;
                    } else {
                        ((ExecutorDispatcher) this.target).handler.fail(executionException);
                        return;
                    }
                } catch (Exception exception) {
                    ((ExecutorDispatcher) this.target).handler.fail(exception);
                    return;
                }
                ((ExecutorDispatcher) this.target).handler.succeed(result);
                return;
            default:
                // The listener is read and called while holding the holder's lock. A null listener
                // makes this branch do nothing.
                synchronized (((ListenerHolder) this.target).lock) {
                    CompleteListener listener = ((ListenerHolder) this.target).listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.payload);
                        return;
                    }
                    return;
                }
        }
    }
}
