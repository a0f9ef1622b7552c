/*
 * Hooks an EditText's text changes to EmojiCompat so that newly entered text gets emoji spans.
 * When the library has loaded, the changed range is processed at once. When loading is still
 * pending or has not started, a callback is registered instead. That callback holds the field only
 * weakly and, on initialization, calls reprocess, which processes the whole field and then
 * restores the selection.
 */
package io.super_.cart;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * When true, processing goes ahead even if EmojiCompat is not configured; the constructor
     * always sets it to false.
     */
    public final boolean emojiAlways;
    /**
     * Created on first need and reused, so repeated edits register the same callback object.
     */
    public EditTextInitCallback initCallback;
    public boolean enabled;

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.emojiAlways = false;
        this.enabled = true;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Layout-editor previews skip emoji processing entirely.
        if (this.editText.isInEditMode()) {
            return;
        }
        if (!this.enabled || (!this.emojiAlways && !EmojiCompat.isConfigured())) {
            return;
        }
        // Only edits that did not shrink the text are handled, and only on a Spannable, because
        // the emoji spans have to attach to it.
        if (before <= count && charSequence instanceof Spannable) {
            final int loadState = EmojiCompat.get().getLoadState();
            if (loadState == 1) {
                // The end is start plus count: for example start 4 with count 2 processes the
                // range from 4 to 6.
                EmojiCompat.get().process((Spannable) charSequence, start, count + start);
                return;
            }
            // for states 0 and 3, register a callback that reprocesses the text once initialized
            if (loadState == 0 || loadState == 3) {
                final EmojiCompat emojiCompat = EmojiCompat.get();
                if (this.initCallback == null) {
                    this.initCallback = new EditTextInitCallback(this.editText);
                }
                emojiCompat.registerInitCallback(this.initCallback);
            }
        }
    }

    /**
     * Does nothing unless the load state is 1 and the field is non-null and attached to a window.
     * Processing may disturb the selection, so both ends are read first and written back
     * afterwards.
     */
    public static void reprocess(final EditText editText, final int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            final Editable editableText = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart((CharSequence)editableText);
            final int selectionEnd = Selection.getSelectionEnd((CharSequence)editableText);
            EmojiCompat.get().process(editableText);
            // A selection end of -1 means that end is absent, so only the ends that exist are
            // restored.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection((Spannable)editableText, selectionStart, selectionEnd);
            }
            else if (selectionStart >= 0) {
                Selection.setSelection((Spannable)editableText, selectionStart);
            }
            else if (selectionEnd >= 0) {
                Selection.setSelection((Spannable)editableText, selectionEnd);
            }
        }
    }

    public static final class EditTextInitCallback extends EmojiCompat.InitCallback
    {
        public final WeakReference<EditText> editTextRef;

        public EditTextInitCallback(final EditText referent) {
            // A weak reference keeps the registered callback from holding the field alive.
            this.editTextRef = new WeakReference<>(referent);
        }

        @Override
        public final void onInitialized() {
            // Initialization completing means loading succeeded, so state 1 is passed in.
            reprocess(this.editTextRef.get(), 1);
        }
    }
}
