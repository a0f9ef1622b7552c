/*
 * Binds the root screen layout: a FrameLayout container, a bottom navigation menu, a
 * ConstraintLayout Group, a zero screen and a splash view. Only the three-argument inflate is
 * provided. It inflates unattached, adds the root to the parent when asked, then binds.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;

/** View binding of layout/fragment_root, written as the generated ones are. */
public final class FragmentRootBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView bottomMenu;
    /**
     * A ConstraintLayout Group refers to other views by id rather than containing them, and its
     * visibility is applied to those views.
     */
    public final Group group;
    public final ZeroScreenView vZeroScreen;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View splash;

    private FragmentRootBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
            BottomNavigationView bottomMenu, Group group, ZeroScreenView vZeroScreen, View splash) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.bottomMenu = bottomMenu;
        this.group = group;
        this.vZeroScreen = vZeroScreen;
        this.splash = splash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRootBinding bind(View root) {
        return new FragmentRootBinding((ConstraintLayout) root, root.findViewById(R.id.fragmentContainer),
                root.findViewById(R.id.bottomMenu), root.findViewById(R.id.group),
                root.findViewById(R.id.vZeroScreen), root.findViewById(R.id.splash));
    }
}
