/*
 * Adapts one registered API call to a task completion source. run calls the method's remote call
 * with the connected client and the source. Remote and runtime failures end with the source
 * holding an exception. register records the source in the connection registry and adds a
 * CompletionCleanup for when the task completes. The required features and the auto-resolve flag
 * come straight from the wrapped method.
 */
package io.super_.cart;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class TaskApiCallAdapter<ResultT> extends ApiCallBase {

    public final ApiCallMethod<com.google.android.gms.common.api.a.b, ResultT> method;
    public final CompletionSource<ResultT> completionSource;
    public final StatusMapper responseHandler;

    public TaskApiCallAdapter(int responseMode, ApiCallMethod<com.google.android.gms.common.api.a.b, ResultT> method, CompletionSource<ResultT> completionSource, StatusMapper responseHandler) {
        super(responseMode);
        this.completionSource = completionSource;
        this.method = method;
        this.responseHandler = responseHandler;
        // Response mode 2, the best-effort write mode named in the message, cannot be combined
        // with autoResolveMissingFeatures.
        if (responseMode == 2 && method.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        CompletionSource<ResultT> source = this.completionSource;
        // Throws NullPointerException when no handler was given, before the source is touched.
        Objects.requireNonNull(this.responseHandler);
        source.setException(ApiExceptions.fromStatus(status));
    }

    @Override
    public final void run(ApiClientConnection<?> connection) {
        try {
            // The method is cast to RegisteredApiCall; any other type throws ClassCastException,
            // and the RuntimeException branch turns that into a failed task.
            ApiCallMethod<com.google.android.gms.common.api.a.b, ResultT> method = this.method;
            com.google.android.gms.common.api.a.f client = connection.client;
            CompletionSource<ResultT> source = this.completionSource;
            ((RegisteredApiCall) method).callHolder.remoteCall.accept(client, source);
        } catch (DeadObjectException e) {
            // A dead remote object propagates to the caller instead of completing the task.
            throw rethrowUnchecked(e);
        } catch (RemoteException e) {
            // Other remote errors become a Status and fail the task through onFailure.
            this.onFailure(RemoteErrors.toStatus(e));
        } catch (RuntimeException e) {
            this.completionSource.setException(e);
        }

    }

    @Override
    public final void register(ConnectionRegistry registry, boolean enabled) {
        CompletionSource<ResultT> source = this.completionSource;
        // The enabled flag is stored per source before the completion listener is attached.
        registry.completionSources.put(source, enabled);
        source.task.addCompleteListener(new CompletionCleanup(registry, source));
    }

    @Override
    public final void onException(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiClientConnection<?> connection) {
        return this.method.autoResolveMissingFeatures;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ApiClientConnection<?> connection) {
        return this.method.features;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked exception escapes
        // without a throws clause; the method never returns.
        throw (T) thrown;
    }
}
