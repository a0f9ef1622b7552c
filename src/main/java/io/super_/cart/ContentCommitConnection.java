/*
 * Wraps an InputConnection so that rich content committed by an input method is offered to an
 * OnCommitContentListener first. The platform InputContentInfo is turned into its compat form only
 * when it is non-null and the device runs API 25 (N_MR1) or newer. Otherwise the listener receives
 * null.
 */
package io.super_.cart;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

  public final InputConnectionCompat.OnCommitContentListener listener;

  public ContentCommitConnection(InputConnection target,
      InputConnectionCompat.OnCommitContentListener listener) {
    // Passing false means setTarget cannot replace the wrapped connection later.
    super(target, false);
    this.listener = listener;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
      Bundle opts) {
    InputContentInfoCompat contentWrapper = inputContentInfo != null
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        ? InputContentInfoCompat.wrap(inputContentInfo)
        : null;
    // The listener goes first, and only a false result passes the call to the wrapped connection.
    // The listener is an InputConnectionCompat.OnCommitContentListener.
    return listener.onCommitContent(contentWrapper, flags, opts) || super.commitContent(
        inputContentInfo, flags, opts);
  }
}
