/*
 * The close action for a ZeroScreenDialog: it sends Close to the dialog's view model, then
 * dismisses the dialog.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenDialog;

public final class ZeroScreenCloseAction extends LambdaBase implements Function0 {
    public final ZeroScreenDialog dialog;

    @Override
    public final Object invoke() {
        ((ZeroScreenViewModel) dialog.viewModel.getValue()).handleEvent(ZeroScreenEvent.Close.INSTANCE);
        // Dismissal comes after the event, so the view model gets Close while the dialog is still
        // showing.
        dialog.dismiss();
        return UnitValue.INSTANCE;
    }

    public ZeroScreenCloseAction(ZeroScreenDialog dialog) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.dialog = dialog;
    }
}
