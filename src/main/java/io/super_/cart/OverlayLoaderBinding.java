package io.super_.cart;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;

/** View binding of layout/view_overlay_loader (a merge layout), written as the generated ones are. */
public final class OverlayLoaderBinding implements ViewBinding {

    private final View rootView;
    public final LoaderView viewLoaderInternal;

    public OverlayLoaderBinding(View rootView, LoaderView viewLoaderInternal) {
        this.rootView = rootView;
        this.viewLoaderInternal = viewLoaderInternal;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
