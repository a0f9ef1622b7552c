/*
 * Adapts one untyped owner object to five unrelated callback interfaces. Each method casts owner
 * to the type it needs, so an instance works only through the method that matches the object it
 * was built with. One method builds an address-selection fragment that carries a result key, and
 * one clears a holder's store. Another turns cursor rows into dropped-event records, and the last
 * two pass a finished task on to a completion or cancel a scheduled future.
 */
package io.super_.cart;

import android.database.Cursor;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class CallbackAdapter implements Evaluator.Provider, EventStore.CursorFunction, TaskContinuation, TaskCompleteListener, ItemFactory {

    /**
     * Holds whatever object the creator passed in. Calling a method whose cast does not match that
     * object fails with ClassCastException.
     */
    public final Object owner;

    @Override
    public final Object createFragment(Object obj) {
        ScreenResultKey resultKey = (ScreenResultKey) this.owner;
        androidx.fragment.app.l it = (androidx.fragment.app.FragmentFactory) obj;
        ImageLoader.checkParamNotNull(resultKey, "$resultKey");
        ImageLoader.checkParamNotNull(it, "it");
        AddressSelectionFragment.Companion companion = AddressSelectionFragment.Companion;
        ResultKeyArgs args = new ResultKeyArgs(resultKey);
        Objects.requireNonNull(companion);
        AddressSelectionFragment fragment = new AddressSelectionFragment();
        FragmentArguments.attach(fragment, args);
        return fragment;
    }

    public CallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object provide() {
        ((StoreHolder) this.owner).store.clear();
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.encoding;
        Objects.requireNonNull(eventStore);
        // moveToNext advances from the cursor's current position, so a fresh cursor yields every
        // row. For example, rows (3, "a") and (5, "b") produce two recordDroppedEvents calls, with
        // counts 3 and 5.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            eventStore.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override
    public final Object onTaskComplete(TaskResult task) {
        TaskCompletion completion = (TaskCompletion) this.owner;
        ExecutorService executor = TaskAwaiter.awaitExecutor;
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task whose exception is null throws NullPointerException here, and the
            // completion is never set.
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
        return null;
    }

    @Override
    public final void onCancelled(TaskResult task) {
        ((ScheduledFuture) this.owner).cancel(false);
    }
}
