/*
 * Helper whose two Object fields, target and delegate, take different types depending on the
 * constructor, and each method casts them to the types it needs, so only the methods that match
 * the construction work. Built from an EditText, delegate is an EmojiInputHelper that serves the
 * key-listener, input-connection and emoji-toggle methods, and readEmojiAttributes feeds
 * setEmojiEnabled. Built from a name and a file store, the marker-file methods apply. Built from a
 * ScriptObject and a String key, applyFilter applies.
 */
package io.super_.cart;

import java.nio.file.FileStore;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.locks.ReadWriteLock;

public final class EmojiEditTextSupport implements ScriptTransform {
    public final Object delegate;
    public Object target;

    public EmojiEditTextSupport(EditText editText) {
        this.target = editText;
        this.delegate = new EmojiInputHelper(editText);
    }

    public final File getMarkerFile() {
        return ((FileStore) this.delegate).resolveFile((String) this.target);
    }

    /**
     * Numeric listeners and already-wrapped listeners come back unchanged, null stays null, and
     * any other listener is wrapped in a WrappedKeyListener, so calling this twice does not wrap
     * twice.
     */
    public final KeyListener sanitizeKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        Objects.requireNonNull(((EmojiInputHelper) this.delegate).internal);
        if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new WrappedKeyListener(keyListener);
    }

    public EmojiEditTextSupport(Object target, Object delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    public EmojiEditTextSupport(HandlerPresenter presenter) {
        this.delegate = presenter;
    }

    /**
     * A null connection gives null, and an existing WrappedInputConnection is returned as is.
     * Anything else is wrapped with the helper's EditText and the editor info.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiInputHelper helper = (EmojiInputHelper) this.delegate;
        Objects.requireNonNull(helper);
        if (inputConnection == null) {
            return null;
        }
        EmojiInputHelper.Internal internal = helper.internal;
        Objects.requireNonNull(internal);
        if (!(inputConnection instanceof WrappedInputConnection)) {
            return new WrappedInputConnection(internal.editText, inputConnection, editorInfo);
        }
        return inputConnection;
    }

    /**
     * Does nothing when the flag already has the requested value.
     */
    public final void setEmojiEnabled(boolean value) {
        EmojiWatcher watcher = ((EmojiInputHelper) this.delegate).internal.textWatcher;
        if (watcher.enabled != value) {
            // If the watcher has an init callback, it is removed while the write lock is held. The
            // finally block releases the lock even if the removal throws.
            if (watcher.initCallback != null) {
                androidx.emoji2.text.c compat = androidx.emoji2.text.c.a();
                EmojiWatcher.EditTextInitCallback editTextInitCallback = watcher.initCallback;
                Objects.requireNonNull(compat);
                CommonUtils.checkNotNull(editTextInitCallback, "initCallback cannot be null");
                ((ReadWriteLock) compat.a).writeLock().lock();
                try {
                    compat.b.remove(editTextInitCallback);
                } finally {
                    ((ReadWriteLock) compat.a).writeLock().unlock();
                }
            }
            watcher.enabled = value;
            // Only enabling reprocesses the EditText; disabling just clears the flag.
            if (value) {
                EmojiWatcher.reprocess(watcher.editText, androidx.emoji2.text.c.a().b());
            }
        }
    }

    @Override
    public final ScriptObject applyFilter(ScriptValue scriptValue) {
        ScriptObject result = ((ScriptObject) this.target).copy();
        result.set((String) this.delegate, scriptValue);
        return result;
    }

    /**
     * True only when a new file was made. An existing file gives false, and an IOException is
     * logged with the marker name and also gives false.
     */
    public final boolean createMarkerFile() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", StringBuilders.create("Error creating marker: ").append((String) this.target).toString(), e);
            return false;
        }
    }

    public final void readEmojiAttributes(AttributeSet attributeSet, int def) {
        boolean value;
        // The attribute at index 14 of FormatSupport.textViewAttributes decides the flag and
        // defaults to true when absent. The array is recycled before setEmojiEnabled runs.
        TypedArray obtainStyledAttributes = ((EditText) this.target).getContext().obtainStyledAttributes(attributeSet, FormatSupport.textViewAttributes, def, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                value = obtainStyledAttributes.getBoolean(14, true);
            } else {
                value = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(value);
    }
}
