/*
 * Dialog that acts as its own lifecycle owner and back-press owner. A lazily created registry
 * receives ON_CREATE in onCreate, ON_RESUME in onStart and ON_DESTROY in onStop, after which the
 * field is cleared and a new registry is made on the next access. Back presses are routed to an
 * OnBackPressedDispatcher, while onBackPressedFallback gives outside code a way to reach the
 * platform Dialog behaviour. Each setContentView and addContentView first registers the dialog on
 * the window's decor view, so content added afterwards can find its owners.
 */
package io.super_.cart;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;

public class LifecycleDialog extends Dialog implements LifecycleProvider, SavedStateOwner {
    public androidx.lifecycle.e lifecycleRegistry;
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new ActionRunnable(this, 0));

    public LifecycleDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Static so a separate class holding only the dialog can call it; it goes to the private super
     * call, because calling the overridden onBackPressed would route back into the dispatcher.
     */
    public static void onBackPressedFallback(LifecycleDialog dialog) {
        ImageLoader.checkParamNotNull(dialog, "this$0");
        dialog.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 33 and above, the dialog's OnBackInvokedDispatcher is stored on the back
        // dispatcher before c() is called on it; earlier versions skip this.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackPressedDispatcher onBackPressedDispatcher = this.onBackPressedDispatcher;
            onBackPressedDispatcher.e = getOnBackInvokedDispatcher();
            onBackPressedDispatcher.c();
        }
        getLifecycleRegistry().f(androidx.lifecycle.c.b.ON_CREATE);
    }

    @Override
    public final androidx.lifecycle.c getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override // android.app.Dialog, android.view.ViewManager
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        ImageLoader.checkParamNotNull(view, "view");
        attachViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.onBackPressedDispatcher;
    }

    public final androidx.lifecycle.e getLifecycleRegistry() {
        androidx.lifecycle.e registry = this.lifecycleRegistry;
        // Created on first access and again after onStop clears the field, so callers get a
        // non-null registry at any point.
        if (registry == null) {
            registry = new androidx.lifecycle.e(this);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    public final void attachViewTreeOwners() {
        Window window = getWindow();
        ImageLoader.checkNotNullValue(window);
        ViewTreeOwners.set(window.getDecorView(), this);
        Window decorWindow = getWindow();
        ImageLoader.checkNotNullValue(decorWindow);
        View decorView = decorWindow.getDecorView();
        ImageLoader.checkNotNullWithSuffix(decorView, "window!!.decorView");
        DumpHelper.attach(decorView, this);
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // Back presses go through the dispatcher; in the shown code, the platform behaviour is
        // reached only through onBackPressedFallback.
        this.onBackPressedDispatcher.b();
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        getLifecycleRegistry().f(androidx.lifecycle.c.b.ON_RESUME);
    }

    @Override // android.app.Dialog
    public void onStop() {
        // ON_DESTROY is sent before the field is cleared, so current observers still receive it;
        // the next getLifecycleRegistry call starts a fresh registry.
        getLifecycleRegistry().f(androidx.lifecycle.c.b.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        // Owners are attached before the superclass installs the content, so the new views can
        // already look them up.
        attachViewTreeOwners();
        super.setContentView(i);
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        ImageLoader.checkParamNotNull(view, "view");
        attachViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        ImageLoader.checkParamNotNull(view, "view");
        attachViewTreeOwners();
        super.setContentView(view, layoutParams);
    }
}
