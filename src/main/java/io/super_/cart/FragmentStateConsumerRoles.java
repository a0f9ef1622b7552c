/*
 * Renders a value pushed into this consumer onto one of two screens, with the branch chosen by the
 * type given at construction. For type 1, the value is read as a CheckoutState. It sets the
 * visibility of the checkout content, loader, overlay loader, zero screen and input field, then
 * binds the submit button and the order summaries. For any other type, the value is read as an
 * OrdersLoadingResult for the personal info screen: a start opens the delete-account bottom sheet,
 * and a failure hides the keyboard. The type, the fragment and each pushed value must match, or
 * the casts in accept throw ClassCastException.
 */
package io.super_.cart;

import android.content.Context;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.view.InputFieldView;
import ru.sysavik.cosmetic.base.ui.view.LoaderView;
import ru.sysavik.cosmetic.base.ui.view.OverlayLoaderView;
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;
import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;
import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;
import ru.sysavik.cosmetic.feature.mainscreen.ui.MainScreenFragment;
import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment;

/**
 * The checkout and personal info renderers that R8 had merged into {@link FragmentStateConsumer},
 * split out unchanged; type picks the branch as before (the phone input's, type 0, stands in
 * {@link PhoneInputStateObserver}).
 */
public final class FragmentStateConsumerRoles implements ValueConsumer {
    /**
     * Fixed at construction: 1 selects the checkout branch, and every other value, 0 included,
     * falls to the personal info branch.
     */
    public final int type;
    /**
     * Cast inside accept to CheckoutFragment or PersonalInfoFragment according to type, so it must
     * be the fragment that type expects.
     */
    public final Fragment fragment;

    public void accept(Object value) {
        int type = this.type;
        switch(type) {
            case 1:
                CheckoutState checkoutState = (CheckoutState)value;
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.fragment;
                // The binding is read through the fragment's first property delegate on every call
                // rather than cached here.
                CheckoutBinding checkoutBinding = (CheckoutBinding) checkoutFragment.viewBinding.getValue(checkoutFragment, CheckoutFragment.propertyDelegates[0]);
                Group checkoutContent = checkoutBinding.groupContent;
                if (checkoutState.isContentVisible) {
                    ViewVisibility.show(checkoutContent);
                } else {
                    ViewVisibility.hide(checkoutContent);
                }

                LoaderView checkoutLoader = checkoutBinding.viewLoader;
                if (checkoutState.isLoading) {
                    ViewVisibility.show(checkoutLoader);
                } else {
                    ViewVisibility.hide(checkoutLoader);
                }

                OverlayLoaderView checkoutOverlayLoader = checkoutBinding.viewOverlayLoader;
                // Throws with the view's name in the message if the binding has no overlay loader,
                // before its visibility is updated from isSubmitting.
                ImageLoader.checkNotNullWithSuffix(checkoutOverlayLoader, "viewOverlayLoader");
                OverlayLoaderView.updateVisibility(checkoutOverlayLoader, checkoutState.isSubmitting);
                ZeroScreenView checkoutZeroScreen = checkoutBinding.vZeroScreen;
                if (checkoutState.isZeroScreenVisible) {
                    ViewVisibility.show(checkoutZeroScreen);
                } else {
                    ViewVisibility.hide(checkoutZeroScreen);
                }

                // A null zero screen state leaves the zero screen view with whatever it was last
                // bound to; only its visibility changes.
                ZeroScreenState checkoutZeroState = checkoutState.zeroScreenState;
                if (checkoutZeroState != null) {
                    ZeroScreenView checkoutZeroScreenView = checkoutBinding.vZeroScreen;
                    ImageLoader.checkNotNullWithSuffix(checkoutZeroScreenView, "vZeroScreen");
                    checkoutZeroScreenView.bindState(checkoutZeroState);
                }

                checkoutBinding.buttonSubmit.setEnabled(checkoutState.isSubmitEnabled);
                checkoutBinding.buttonSubmit.setLoading(checkoutState.isSubmitting);
                InputFieldView inputField = checkoutBinding.inputField;
                if (checkoutState.isInputFieldVisible) {
                    ViewVisibility.show(inputField);
                } else {
                    ViewVisibility.hide(inputField);
                }

                checkoutBinding.inputField.setText(checkoutState.inputText);
                // The field only displays inputText; it is disabled on every render, so the user
                // cannot edit it on this screen.
                checkoutBinding.inputField.setEnabled(false);
                // Summaries are bound only while content is visible, so hidden content keeps its
                // last bound values.
                if (checkoutState.isContentVisible) {
                    checkoutBinding.summaryProducts.bindState(checkoutState.productsSummary);
                    checkoutBinding.summaryDelivery.bindState(checkoutState.deliverySummary);
                    checkoutBinding.summaryTotal.bindState(checkoutState.totalSummary);
                    // The discount summary is optional; when it is null, the discount row is not
                    // rebound and keeps its previous state.
                    SummaryOrderListItemView.SummaryViewState discountSummary = checkoutState.discountSummary;
                    if (discountSummary != null) {
                        checkoutBinding.summaryDiscount.bindState(discountSummary);
                    }
                }
                break;
            default:
                OrdersLoadingResult result = (OrdersLoadingResult)value;
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.fragment;
                PersonalInfoFragment.Companion personalInfoCompanion = PersonalInfoFragment.companion;
                // Throws NullPointerException if no fragment was given, before any dialog work
                // starts.
                Objects.requireNonNull(personalInfoFragment);
                if (result instanceof OrdersLoadingResult.OnOrdersLoadingStarted) {
                    Context context = personalInfoFragment.W();
                    String title = personalInfoFragment.getString(R.string.profile_delete_account_dialog_title);
                    ImageLoader.checkNotNullWithSuffix(title, "getString(R.string.profi\u2026ete_account_dialog_title)");
                    // The dialog gets the title and no message; confirming runs
                    // DeleteAccountConfirmAction on this same fragment.
                    DialogExtensions.showBottomSheetDialog(context, title, null, 0, new DeleteAccountConfirmAction(personalInfoFragment), 188);
                } else {
                    // Results that are neither started nor failed fall through with no effect.
                    if (result instanceof OrdersLoadingResult.OnOrdersLoadingFailed) {
                        AndroidUtils.hideKeyboard(personalInfoFragment.V());
                    }

                }
        }
    }

    /**
     * The argument order is fragment first, then the branch selector.
     */
    public FragmentStateConsumerRoles(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
