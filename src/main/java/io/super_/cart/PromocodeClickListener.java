/*
 * Turns a click on a View into a promo-code event: invoke rejects a null view, sends
 * PromocodeEvent2.NoArgPromocodeEvent to the fragment's view model through handleUiEvent, and
 * returns Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.sysavik.cosmetic.feature.promocode.ui.PromocodeDialogFragment;

public final class PromocodeClickListener extends LambdaBase<Unit> implements Function1<View, Unit> {
    public final PromocodeDialogFragment fragment;

    public PromocodeClickListener(PromocodeDialogFragment promocodeDialogFragment) {
        // Declares an arity of one, matching the single View parameter of invoke.
        super(1);
        this.fragment = promocodeDialogFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        ImageLoader.checkParamNotNull((View) obj, "");
        this.fragment.getViewModel().handleUiEvent(PromocodeEvent2.NoArgPromocodeEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
