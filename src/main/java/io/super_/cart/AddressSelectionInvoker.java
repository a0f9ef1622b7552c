/*
 * No-argument callback bound to one AddressSelectionFragment; each invocation sends the Triggered
 * UI event to the fragment's view model, fetched at call time, and returns Unit.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionInvoker extends Lambda<Unit> implements Function0<Unit> {

  public final AddressSelectionFragment fragment;

  public AddressSelectionInvoker(AddressSelectionFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    this.fragment.getViewModel().handleUiEvent(AddressSelectionUiEvent.Triggered.INSTANCE);
    return Unit.INSTANCE;
  }
}
