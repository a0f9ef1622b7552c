package io.super_.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class LifecycleActivity extends Activity implements LifecycleProvider, KeyDispatch.SuperDispatcher {
    public androidx.lifecycle.e lifecycleRegistry;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        androidx.lifecycle.e lifecycleRegistry = this.lifecycleRegistry;

        lifecycleRegistry.e("markState");
        lifecycleRegistry.k();
        super.onSaveInstanceState(outState);
    }

    @Override
    public androidx.lifecycle.c getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View root = getWindow().getDecorView();
        if (root != null && KeyDispatch.dispatchEarly(root, event)) return true;
        return KeyDispatch.dispatch(this, root, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View root = getWindow().getDecorView();
        if (root != null && KeyDispatch.dispatchEarly(root, event)) return true;
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.lifecycle.i.c(this);
    }

    public LifecycleActivity() {
        lifecycleRegistry = new androidx.lifecycle.e(this);
    }
}
