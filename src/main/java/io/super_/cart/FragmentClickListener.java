/*
 * Shares one click listener class between two fragments and picks the behaviour from an integer
 * kind fixed at construction. Kind 0 treats the fragment as a RegistrationFragment and passes the
 * result of its V() to HostActions.apply. Any other kind treats it as a CartFragment and shows a
 * confirmation dialog whose action is a ClearCartAction built on that fragment. The kind and the
 * fragment must match, because each branch casts the fragment without checking it first.
 */
package io.super_.cart;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment;
import ru.sysavik.cosmetic.feature.cart.ui.CartFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // A kind 0 listener built with a fragment that is not a RegistrationFragment
                    // throws ClassCastException here.
                    RegistrationFragment registrationFragment = (RegistrationFragment) fragment;
                    RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                    KotlinChecks.checkParameterNotNull(registrationFragment, "this$0");
                    HostActions.apply(registrationFragment.V());
                    return;
                }
            default:
                {
                    // Every non-zero kind lands here, for example 1 or 7, so the fragment must be
                    // a CartFragment.
                    CartFragment cartFragment = (CartFragment) fragment;
                    CartFragment.Companion companion = CartFragment.Companion;
                    KotlinChecks.checkParameterNotNull(cartFragment, "this$0");
                    Context context = cartFragment.W();
                    String title = cartFragment.getString(R.string.cart_clear_cart_confirmation_dialog_title);
                    String body = cartFragment.getString(R.string.cart_clear_cart_confirmation_dialog_body);
                    KotlinChecks.checkExpressionNotNull(title, "getString(R.string.cart_\u2026onfirmation_dialog_title)");
                    // Asks for confirmation before the cart is cleared
                    ConfirmationDialogs.show(context, title, body, R.drawable.ic_empty_cart, new ClearCartAction(cartFragment), 152);
                    return;
                }
        }
    }

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
