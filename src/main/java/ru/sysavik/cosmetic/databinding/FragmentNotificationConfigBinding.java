/*
 * Binds the notification settings screen: a content Group, the project's own Switch view, a
 * toolbar, a loader and an empty-state view. inflate creates the layout unattached, adds it to
 * parent on request, and passes it to bind. bind fills the private constructor from five ID
 * lookups.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import ru.sysavik.cosmetic.base.ui.view.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.Toolbar;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_notification_config, written as the generated ones are. */
public final class FragmentNotificationConfigBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references.
     */
    public final Group groupContent;
    /**
     * Typed as the Switch from the base view package, not android.widget.Switch, so the view under
     * switchNotifications must be that class.
     */
    public final Switch switchNotifications;
    public final Toolbar toolbar;
    public final LoaderView vLoading;
    public final ZeroScreenView vZeroScreen;

    private FragmentNotificationConfigBinding(ConstraintLayout rootView, Group groupContent,
            Switch switchNotifications, Toolbar toolbar, LoaderView vLoading, ZeroScreenView vZeroScreen) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.switchNotifications = switchNotifications;
        this.toolbar = toolbar;
        this.vLoading = vLoading;
        this.vZeroScreen = vZeroScreen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_notification_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationConfigBinding bind(View root) {
        // Generic inference casts each result to its parameter type, so a mismatched view class
        // under any ID throws ClassCastException.
        return new FragmentNotificationConfigBinding((ConstraintLayout) root, root.findViewById(R.id.groupContent),
                root.findViewById(R.id.switchNotifications), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.vLoading), root.findViewById(R.id.vZeroScreen));
    }
}
