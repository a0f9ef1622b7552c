/*
 * Base loader that keeps an id, a completion listener and lifecycle flags, prints them for
 * debugging, and cancels the background request held by its LoadTask subclass.
 */
package io.super_.cart;

import android.content.Context;

public class Loader<D> {
    public int id;
    public OnLoadCompleteListener<D> listener;
    public boolean started = false;
    public boolean inactive = false;
    public boolean pristine = true;
    public boolean contentChanged = false;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(64);
        DumpHelper.dump(this, builder);
        // Appends the id after the dumped state and closes the brace, so id 3 ends the string with
        // " id=3}".
        return ToStringHelper.finish(builder.append(" id="), this.id, "}");
    }

    public interface OnLoadCompleteListener<D> {
    }

    public Loader(Context context) {
        context.getApplicationContext();
    }

    // Cancels the pending background request, if any, and reports whether it was cancelled.
    public final boolean cancelLoad() {
        // Because of this cast, cancelLoad works only on LoadTask instances.
        LoadTask task = (LoadTask) this;
        LoadTask.LoadRequest request = task.request;
        boolean cancelled = false;
        if (request != null) {
            if (!task.started) {
                task.contentChanged = true;
            }

            // If a cancellation is already pending, it is left alone. Otherwise the cancelled flag
            // is set, the future is cancelled without interrupting, and a successful cancel
            // becomes the pending cancellation.
            if (task.cancellation == null) {
                BackgroundTask backgroundTask = task.request;
                backgroundTask.cancelled.set(true);
                cancelled = backgroundTask.future.cancel(false);
                if (cancelled) {
                    task.cancellation = task.request;
                }
            }

            // The request is dropped whether or not the cancel succeeded.
            task.request = null;
        }

        return cancelled;
    }
}
