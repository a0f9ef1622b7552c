/*
 * Builds the checkout comment screen when navigation asks for it. The two stored arguments are
 * cast to the comment text and its result key, then checked non-null along with the factory. They
 * are packed into one ScreenArguments4, which is attached to a new CheckoutCommentFragment.
 */
package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.checkout.ui.comment.CheckoutCommentFragment;

/**
 * The checkout comment screen's creator, case 3 of the creator that R8 had merged into
 * {@link ScreenCallbacks}: argument1 is the comment, argument2 the result key.
 */
public final class CheckoutCommentScreenCallbacks implements Creator<FragmentFactory, Fragment> {

    /**
     * Untyped holders: create casts argument1 to String and argument2 to ScreenResultKey, so other
     * types fail there.
     */
    public final Object argument1;
    public final Object argument2;


    public CheckoutCommentScreenCallbacks(Object argument1, Object argument2) {
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Fragment create(FragmentFactory fragmentManager) {
        // A wrongly typed argument throws ClassCastException here, before any null check runs.
        String comment = (String) argument1;
        ScreenResultKey resultKey = (ScreenResultKey) argument2;
        FragmentFactory it = fragmentManager;
        ImageLoader.checkParamNotNull(comment, "$comment");

        ImageLoader.checkParamNotNull(resultKey, "$resultKey");

        ImageLoader.checkParamNotNull(it, "it");

        CheckoutCommentFragment.Companion companion = CheckoutCommentFragment.Companion;
        ScreenArguments4 args = new ScreenArguments4(
                comment,  resultKey);
        Objects.requireNonNull(companion);

        CheckoutCommentFragment fragment = new CheckoutCommentFragment();
        AppUtils2.withScreenArguments(fragment, args);

        return fragment;
    }
}
