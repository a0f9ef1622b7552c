/*
 * Plain Activity that exposes a LifecycleRegistry as its lifecycle and routes key events through
 * KeyEventDispatcher. ReportFragment, injected in onCreate, reports the activity's lifecycle
 * events to that registry. Saving instance state first marks the registry CREATED.
 */
package io.super_.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class LifecycleActivity extends Activity implements LifecycleProvider, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;

        // Marking CREATED before the state is saved moves observers out of STARTED or RESUMED, so
        // they stop acting once state has been saved.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View root = getWindow().getDecorView();
        // Listeners on the decor view see the event first; if one consumes it, normal dispatch is
        // skipped.
        if (root != null && KeyEventDispatcher.dispatchBeforeHierarchy(root, event)) return true;
        return KeyEventDispatcher.dispatchKeyEvent(this, root, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View root = getWindow().getDecorView();
        if (root != null && KeyEventDispatcher.dispatchBeforeHierarchy(root, event)) return true;
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * KeyEventDispatcher calls this back to reach Activity's own dispatch without re-entering the
     * dispatchKeyEvent override.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    public LifecycleActivity() {
        lifecycleRegistry = new LifecycleRegistry(this);
    }
}
