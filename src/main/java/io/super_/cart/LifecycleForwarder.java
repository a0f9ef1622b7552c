/*
 * Consumer that does one of two jobs, chosen by the type given at construction. Type 0 calls c()
 * on an OnBackPressedDispatcher when VersionUtils.isSupported() is true. Any other type forwards
 * the accepted Configuration to the fragments of a FragmentManagerImpl.
 */
package io.super_.cart;

import androidx.fragment.app.FragmentManagerImpl;

import android.content.res.Configuration;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Objects;

public final class LifecycleForwarder implements ValueConsumer {
    public final int type;
    public final Object target;

    public LifecycleForwarder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object receiver = this.target;
        switch (this.type) {
            case 0:
                // In this case the accepted value is ignored; only the stored dispatcher is used.
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) receiver;
                Objects.requireNonNull(onBackPressedDispatcher);
                if (VersionUtils.isSupported()) {
                    onBackPressedDispatcher.c();
                    return;
                }
                return;
            default:
                FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) receiver;
                Configuration configuration = (Configuration) obj;
                // Nothing is forwarded while the manager is inactive, and null slots in the
                // fragment list are skipped.
                if (fragmentManagerImpl.isActive()) {
                    for (Fragment fragment : (List<Fragment>) fragmentManagerImpl.fragmentStore.getFragments()) {
                        if (fragment != null) {
                            fragment.onConfigurationChanged(configuration);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
