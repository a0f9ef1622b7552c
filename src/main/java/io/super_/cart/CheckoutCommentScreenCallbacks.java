package io.super_.cart;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;

/**
 * The checkout comment screen's creator, case 3 of the creator that R8 had merged into
 * {@link ScreenCallbacks}: argument1 is the comment, argument2 the result key.
 */
public final class CheckoutCommentScreenCallbacks implements ItemFactory {

    public final Object argument1;
    public final Object argument2;


    public CheckoutCommentScreenCallbacks(Object argument1, Object argument2) {
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Object createFragment(Object fragmentManager) {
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
}
