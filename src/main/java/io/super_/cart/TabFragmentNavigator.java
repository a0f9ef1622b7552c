package io.super_.cart;

import com.google.android.gms.common.util.Strings;

import androidx.fragment.app.Fragment;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment;

public final class TabFragmentNavigator extends hc {

    /**
     * All tab fragments are placed in R.id.fragmentContainer.
     */
    public TabFragmentNavigator(androidx.fragment.app.j activity, qp0 fragmentManager) {
        super(activity, R.id.fragmentContainer, fragmentManager);
    }

    @Override
    public final void b(i20 command) {
        ImageLoader.checkParamNotNull(command, "command");
        le2 route;
        if (command instanceof SwitchToTabAction) {
            SwitchToTabAction switchToTabAction = (SwitchToTabAction) command;
            MainTab tab = switchToTabAction.tab;
            Fragment activeTab = getActiveTab();
            Fragment targetTab = this.c_3.B(tab.name());
            // Nothing changes when the target is already active. A missing target or no active tab
            // always builds a transaction.
            if (activeTab == null || targetTab == null || !ImageLoader.equalsNullSafe(activeTab, targetTab)) {
                fi transaction = new fi(this.c_3);
                if (targetTab == null) {
                    // Tabs are looked up by their name as fragment tag, so a new tab is added
                    // under that tag.
                    transaction.i(R.id.fragmentContainer, tab.createFragment(), tab.name(), 1);
                }
                if (activeTab != null) {
                    qp0 manager = activeTab.r;
                    // Hiding and showing only work within this manager; a fragment owned by
                    // another manager throws.
                    if (manager != null && manager != transaction.q) {
                        throw new IllegalStateException(StringBuilderFactory.create("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                                .append(activeTab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    // Hides the old tab and caps its lifecycle at STARTED.
                    transaction.b(new oq0.a(4, activeTab));
                    transaction.l(activeTab, androidx.lifecycle.c.c_2.STARTED);
                }
                // A newly added tab skips this branch because targetTab stays null.
                if (targetTab != null) {
                    qp0 manager = targetTab.r;
                    if (manager != null && manager != transaction.q) {
                        throw new IllegalStateException(StringBuilderFactory.create("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                                .append(targetTab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    // Shows the target and lets it reach RESUMED.
                    transaction.b(new oq0.a(5, targetTab));
                    transaction.l(targetTab, androidx.lifecycle.c.c_2.RESUMED);
                    if (targetTab instanceof BaseTabFragment) {
                        BaseTabFragment tabFragment = (BaseTabFragment) targetTab;
                    }
                }
                transaction.g();
            }
            // The route is handled after the switch, on whatever tab getActiveTab then finds.
            route = switchToTabAction.route;
        } else if (command instanceof ValidateTabs) {
            // Every fragment's tag must map to a MainTab; otherwise this throws.
            Iterable fragments = this.c_3.G();
            ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                MainTab.Companion companion = MainTab.Companion;
                ImageLoader.checkNotNullWithSuffix(fragment, "it");
                if ((MainTab) MainTab.tabsByTag.get(fragment.O) == null) {
                    throw new IllegalStateException(Strings.concat("No tab for such fragment tag ", fragment.O));
                }
            }
            return;
        } else if (command instanceof RemoveAllTabs) {
            // All fragments go through k in one transaction, committed once.
            fi transaction = new fi(this.c_3);
            Iterable fragments = this.c_3.G();
            ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                transaction.k(fragment);
            }
            transaction.g();
            return;
        } else if (!(command instanceof ReselectTab)) {
            // Commands other than the four tab actions go to the base navigator.
            super.b(command);
            return;
        } else {
            // Reselecting gives the active tab's router its tabs, then handles the route like a
            // switch.
            BaseTabFragment activeTab = getActiveTab();
            if (activeTab != null) {
                activeTab.getRouter().e(activeTab.getTabs());
            }
            route = ((ReselectTab) command).route;
        }
        // A null route ends the command after the tab change.
        if (route == null) {
            return;
        }
        BaseTabFragment activeTab = getActiveTab();
        if (activeTab == null) {
            return;
        }
        activeTab.handleNavigation(route);
    }

    // The first fragment that is not hidden, if it is a tab fragment.
    public final BaseTabFragment getActiveTab() {
        Iterable fragments = this.c_3.G();
        ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
        for (Object fragment : fragments) {
            if (!((Fragment) fragment).B()) {
                // If the first visible fragment isn't a tab fragment, this returns null without
                // checking later ones.
                return fragment instanceof BaseTabFragment ? (BaseTabFragment) fragment : null;
            }
        }
        return null;
    }
}
