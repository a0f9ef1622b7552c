/*
 * Builds navigation screens for the Cicerone router: create takes the FragmentFactory and returns
 * a new fragment each call.
 */
package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.profile.ui.notification_config.NotificationConfigFragment;
import ru.sysavik.cosmetic.feature.promocode.ui.PromocodeDialogFragment;

/**
 * Screen creators: kind 8 the notification settings, any other kind the promocode dialog. The
 * other roles R8 had merged into this class stand in {@link FunctionTableRoles}.
 */
public final class FunctionTable implements Creator<FragmentFactory, Fragment> {
    /**
     * The two shared creators; kind 9 has no case of its own and reaches the default branch.
     */
    public static final FunctionTable NOTIFICATION_FRAGMENT_FACTORY = new FunctionTable(8);
    public static final FunctionTable PROMOCODE_FRAGMENT_FACTORY = new FunctionTable(9);
    /**
     * Only 8 is matched, so 9 and any other value yield the promocode dialog.
     */
    public final int kind;

    public FunctionTable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Fragment create(FragmentFactory object) {
        switch (kind) {
            case 8:
                // The factory argument is only checked for null and is otherwise unused; the
                // fragment is built with its no-argument constructor.
                ImageLoader.checkParamNotNull(object, "it");
                Objects.requireNonNull(NotificationConfigFragment.Companion);
                return new NotificationConfigFragment();
            default:
                ImageLoader.checkParamNotNull(object, "it");
                Objects.requireNonNull(PromocodeDialogFragment.Companion);
                return new PromocodeDialogFragment();
        }
    }
}
