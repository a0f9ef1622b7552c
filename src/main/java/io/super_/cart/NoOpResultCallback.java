/*
 * Result listener whose onResult ignores every result it is given.
 */
package io.super_.cart;

public final class NoOpResultCallback implements PendingOperation.ResultListener {
    @Override
    public final void onResult(StatusResult result) {
    }
}
