/*
 * Function object bound to a ZeroScreenDialog that renders each view state passed to it on the
 * dialog's view.
 */
package io.super_.cart;

import static io.super_.cart.ImageLoader.checkNotNullWithSuffix;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenDialog;

public final class ZeroScreenCallback extends LambdaBase implements OneArgFunction {
  public final ZeroScreenDialog dialog;

  public ZeroScreenCallback(ZeroScreenDialog dialog) {
    super(1);
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object value) {
    ZeroScreenViewState vs = (ZeroScreenViewState) value;
    ZeroScreenDialog dialog = this.dialog;
    checkNotNullWithSuffix(vs, "");
    // The binding is fetched from the dialog's delegate on each call instead of being cached.
    ZeroScreenBinding b = (ZeroScreenBinding) dialog.viewBindingProperty.getValue(dialog, ZeroScreenDialog.propertyDelegates[0]);
    b.view.render(vs);
    return UnitValue.INSTANCE;
  }
}
