package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import ru.sysavik.cosmetic.feature.address.ui.selection.AddressSelectionFragment;

public final class AddressSelectionInvoker extends LambdaBase implements Function0 {

  public final AddressSelectionFragment fragment;

  public AddressSelectionInvoker(AddressSelectionFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    AddressSelectionFragment.getViewModel(this.fragment).handleUiEvent(AddressSelectionUiEvent.Triggered.INSTANCE);
    return Unit.INSTANCE;
  }
}
