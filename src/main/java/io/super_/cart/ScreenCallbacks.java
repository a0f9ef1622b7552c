package io.super_.cart;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;
import ru.sysavik.cosmetic.feature.productcard.ui.ProductCardFragment;

/**
 * One class serving several callbacks. caseId selects the branch and fixes what argument1 and
 * argument2 hold.
 */
public final class ScreenCallbacks implements Evaluator.Provider, ItemFactory {

    public final int caseId;
    public final Object argument1;
    public final Object argument2;


    public ScreenCallbacks(Object argument1, Object argument2, int caseId) {
        this.caseId = caseId;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Object provide() {

        // caseId 1 loads events; every other id records dropped counts.
        switch (caseId) {

            case 1: {
                UploadCoordinator coordinator = (UploadCoordinator) argument1;
                TransportTarget preferredFilter = (TransportTarget) argument2;

                return coordinator.eventStore.loadEvents(preferredFilter);
            }

            default: {
                UploadCoordinator coordinator = (UploadCoordinator) argument1;
                Map droppedCounts = (Map) argument2;
                Objects.requireNonNull(coordinator);

                // Keys are strings and values Integer counts. Each entry is recorded as an
                // INVALID_PAYLOD drop, then null is returned.
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    coordinator.dropRecorder.recordDropped(((Integer) entry.getValue()).intValue(),
                            DroppedEventInfo.CustomObjectKey.INVALID_PAYLOD, (String) entry.getKey());
                }

                return null;
            }
        }
    }

    @Override
    public final Object createFragment(Object fragmentManager) {

        // caseId values are matched separately here and in provide, and any unmatched id falls to
        // the product card branch.
        switch (caseId) {

            case 3: {
                String comment = (String) argument1;
                ScreenResultKey resultKey = (ScreenResultKey) argument2;
                androidx.fragment.app.l it = (androidx.fragment.app.FragmentFactory) fragmentManager;
                ImageLoader.checkParamNotNull(comment, "$comment");

                ImageLoader.checkParamNotNull(resultKey, "$resultKey");

                ImageLoader.checkParamNotNull(it, "it");

                CheckoutCommentFragment.Companion companion = CheckoutCommentFragment.Companion;
                ScreenArguments4 args = new ScreenArguments4(
                        comment,  resultKey);
                // The companion is only checked non-null; the fragment is constructed directly.
                Objects.requireNonNull(companion);

                CheckoutCommentFragment fragment = new CheckoutCommentFragment();
                // The arguments are attached before the fragment is returned.
                FragmentArgs.put(fragment, args);

                return fragment;
            }


            default: {
                ResultBundle routerQualifier = (ResultBundle) argument1;
                ServerId productServerId = (ServerId) argument2;
                androidx.fragment.app.l it = (androidx.fragment.app.FragmentFactory) fragmentManager;

                ImageLoader.checkParamNotNull(routerQualifier, "$routerQualifier");
                ImageLoader.checkParamNotNull(productServerId, "$productServerId");

                ImageLoader.checkParamNotNull(it, "it");

                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                ProductCardArgs args = new ProductCardArgs(
                        routerQualifier,   productServerId);
                Objects.requireNonNull(companion);

                ProductCardFragment fragment = new ProductCardFragment();
                FragmentArgs.put(fragment, args);

                return fragment;

            }

        }
    }
}
