/*
 * Editable factory that looks up the platform DynamicLayout$ChangeWatcher class on each
 * construction. When the class is found, it builds editables with emoji2's SpannableBuilder for
 * that class; otherwise it falls back to the default Editable.Factory.
 */
package io.super_.cart;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Creates editables through {@link SpannableBuilder} when {@code android.text.DynamicLayout$ChangeWatcher}
 * can be loaded, and plain editables otherwise.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> changeWatcherClass;

    @SuppressLint("PrivateApi")
    public WatcherEditableFactory() {
        try {
            // Passing false loads the class without running its static initializers; any failure
            // leaves the static field as it was, so newEditable falls back when it is null.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {}
    }

    @Override
    public final Editable newEditable(CharSequence source) {
        Class changeWatcherClass = WatcherEditableFactory.changeWatcherClass;
        if (changeWatcherClass != null)
            return SpannableBuilder.create(changeWatcherClass, source);
        return super.newEditable(source);
    }
}
