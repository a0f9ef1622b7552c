/*
 * A one-argument callback that forwards a received Long to the registration fragment's view model
 * as a ValueReceived event.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment;

public final class RegistrationResendAction extends Lambda implements Function1 {

    public final RegistrationFragment fragment;

    public RegistrationResendAction(RegistrationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Long it = (Long) value;
        RegistrationViewModel viewModel = this.fragment.getViewModel();
        // A null argument fails here with a named exception before unboxing. Otherwise the value
        // is unboxed and wrapped in the event.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        long longValue = it;
        viewModel.handleUiEvent(new RegistrationUiEvent.ValueReceived(longValue));
        return Unit.INSTANCE;
    }
}
