/*
 * Holds the current Cicerone Navigator and a queue of command batches; attaching a navigator
 * replays every queued batch on it in queue order and then empties the queue, while detaching only
 * clears the reference.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Navigator;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigatorHolder implements com.github.terrakok.cicerone.NavigatorHolder {

    public final ArrayList pendingCommands = new ArrayList();

    /**
     * Bound to the main thread's looper whatever thread builds this holder.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Navigator navigator;

    @Override
    public final void setNavigator(Navigator navigator) {
        ImageLoader.checkParamNotNull(navigator, "navigator");
        this.navigator = navigator;

        // Replay the commands queued while no navigator was attached.
        Iterator it = this.pendingCommands.iterator();

        while (it.hasNext()) {
            navigator.applyCommands((Command[]) it.next());
        }

        // Clearing after the replay keeps a later setNavigator from applying the same batches
        // again.
        this.pendingCommands.clear();
    }

    @Override
    public final void removeNavigator() {
        // Queued commands are left in place, so they remain for the next navigator.
        this.navigator = null;
    }
}
