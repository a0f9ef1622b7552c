/*
 * Text watcher for the registration screen that forwards every finished edit to the fragment's
 * view model as a TextChanged event carrying the field's full current text.
 */
package io.super_.cart;

import android.text.Editable;
import android.text.TextWatcher;

import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment;

public final class RegistrationTextWatcher implements TextWatcher {
  public final RegistrationFragment fragment;

  public RegistrationTextWatcher(RegistrationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ImageLoader.checkParamNotNull(editable, "editable");
    // The whole content is sent, not only the changed range, so the view model always sees the
    // latest value.
    String phone = editable.toString();
    fragment.getViewModel().handleUiEvent(new RegistrationUiEvent.TextChanged(phone));
  }
}
