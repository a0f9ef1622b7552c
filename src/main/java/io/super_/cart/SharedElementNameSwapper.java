/*
 * A Runnable that assigns transition names in pairs, giving each shared view and its matching
 * snapshot view their names at the same index.
 */
package io.super_.cart;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SharedElementNameSwapper implements Runnable {
    public final int count;
    public final ArrayList views;
    public final ArrayList names;
    public final ArrayList snapshots;
    public final ArrayList snapshotNames;

    public SharedElementNameSwapper(int count, ArrayList views, ArrayList names, ArrayList snapshots, ArrayList snapshotNames) {
        this.count = count;
        this.views = views;
        this.names = names;
        this.snapshots = snapshots;
        this.snapshotNames = snapshotNames;
    }

    @Override
    public final void run() {
        // All four lists must hold at least count entries or get throws IndexOutOfBoundsException;
        // with count 2, views 0 and 1 and snapshots 0 and 1 are renamed, and count 0 does nothing.
        for (int i = 0; i < this.count; i++) {
            View view = (View) this.views.get(i);
            String name = (String) this.names.get(i);
            ViewCompat.setTransitionName(view, name);
            ViewCompat.setTransitionName((View) this.snapshots.get(i), (String) this.snapshotNames.get(i));
        }
    }
}
