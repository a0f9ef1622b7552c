/*
 * Navigator for a tabbed screen: tabs are fragments in R.id.fragmentContainer tagged with their
 * Tab name, and switching shows one while hiding the other. applyCommand handles four tab commands
 * itself and passes every other Command to AppNavigator. SwitchToTabAction and ReselectTab end by
 * forwarding their optional route to whichever tab getActiveTab finds, so the tab transaction is
 * committed synchronously before that lookup.
 */
package io.super_.cart;



import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment;

public final class TabFragmentNavigator extends AppNavigator {

    public TabFragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager) {
        super(activity, R.id.fragmentContainer, fragmentManager);
    }

    @Override
    public final void applyCommand(Command command) {
        ImageLoader.checkParamNotNull(command, "command");
        Screen route;
        if (command instanceof SwitchToTabAction) {
            SwitchToTabAction switchToTabAction = (SwitchToTabAction) command;
            Tab tab = switchToTabAction.tab;
            Fragment activeTab = getActiveTab();
            Fragment targetTab = getFragmentManager().findFragmentByTag(tab.name());
            // The transaction is skipped only when an active tab exists and is the target; e.g.
            // switching from a shown tab A to a tab B with no fragment yet adds B, hides A and
            // commits.
            if (activeTab == null || targetTab == null || !ImageLoader.equalsNullSafe(activeTab, targetTab)) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (targetTab == null) {
                    // A new fragment is added visible and tagged tab.name(), the same tag that the
                    // lookup above and ValidateTabs rely on.
                    transaction.add(R.id.fragmentContainer, tab.createFragment(), tab.name());
                }
                if (activeTab != null) {
                    FragmentManager manager = activeTab.getFragmentManager();
                    if (manager != null && manager != getFragmentManager()) {
                        throw new IllegalStateException(StringBuilderFactory.create("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                                .append(activeTab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    transaction.hide(activeTab);
                    // The hidden tab is capped at STARTED so it leaves the resumed state, while
                    // the shown tab below is allowed back up to RESUMED.
                    transaction.setMaxLifecycle(activeTab, Lifecycle.State.STARTED);
                }
                if (targetTab != null) {
                    FragmentManager manager = targetTab.getFragmentManager();
                    if (manager != null && manager != getFragmentManager()) {
                        throw new IllegalStateException(StringBuilderFactory.create("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                                .append(targetTab.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    transaction.show(targetTab);
                    transaction.setMaxLifecycle(targetTab, Lifecycle.State.RESUMED);
                    if (targetTab instanceof BaseTabFragment) {
                        BaseTabFragment tabFragment = (BaseTabFragment) targetTab;
                    }
                }
                // commitNow applies the change before returning, so the getActiveTab call below
                // already sees the new visibility.
                transaction.commitNow();
            }
            route = switchToTabAction.route;
        } else if (command instanceof ValidateTabs) {
            Iterable fragments = getFragmentManager().getFragments();
            ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                Tab.Companion companion = Tab.Companion;
                ImageLoader.checkNotNullWithSuffix(fragment, "it");
                // Every fragment in the manager must have a tag known to Tab.tabsByTag; one
                // unknown tag throws, and this command never navigates.
                if ((Tab) Tab.tabsByTag.get(fragment.getTag()) == null) {
                    throw new IllegalStateException(ImageLoader.concatToString("No tab for such fragment tag ", fragment.getTag()));
                }
            }
            return;
        } else if (command instanceof RemoveAllTabs) {
            // All fragments, tabs or not, are removed in a single synchronous transaction; with
            // none attached an empty transaction commits.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Iterable fragments = getFragmentManager().getFragments();
            ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
            return;
        } else if (!(command instanceof ReselectTab)) {
            super.applyCommand(command);
            return;
        } else {
            BaseTabFragment activeTab = getActiveTab();
            if (activeTab != null) {
                // Reselecting opens the active tab's getTabs() screen through its own router
                // before any route is applied.
                activeTab.getRouter().openScreen(activeTab.getTabs());
            }
            route = ((ReselectTab) command).route;
        }
        // Both route-carrying commands reach here; a null route or no visible tab fragment ends
        // the command without navigating.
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
        Iterable fragments = getFragmentManager().getFragments();
        ImageLoader.checkNotNullWithSuffix(fragments, "fragmentManager.fragments");
        for (Object fragment : fragments) {
            if (!((Fragment) fragment).isHidden()) {
                // The search stops at the first visible fragment even when it is not a
                // BaseTabFragment, returning null rather than looking further.
                return fragment instanceof BaseTabFragment ? (BaseTabFragment) fragment : null;
            }
        }
        return null;
    }
}
