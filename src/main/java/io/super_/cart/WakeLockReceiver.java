/*
 * Abstract broadcast receiver base whose static fields, shared by every subclass, map integer ids
 * to wake locks and hold the next id, starting at 1.
 */
package io.super_.cart;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<PowerManager.WakeLock>();
    public static int nextLockId = 1;
}
