/*
 * Focus listener that checks a fixed set of edit fields on every focus change and closes the soft
 * keyboard for the changed view's window when that check finds no focused field.
 */
package io.super_.cart;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

// Hides the soft keyboard once none of the watched fields has focus.
public final class KeyboardHideFocusListener implements View.OnFocusChangeListener {

  public final EditText[] editTexts;

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    EditText[] fields = this.editTexts;
    // Any focused field ends the check early, and an empty array means the keyboard is always
    // hidden.
    for (EditText editText : fields) {
      if (editText.hasFocus()) {
        return;
      }
    }

    Context context = v.getContext();
    InputMethodManager manager = ContextCompat.getSystemService(context, InputMethodManager.class);
    // The service lookup can return null, and in that case nothing is hidden.
    if (manager != null) {
      manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

  }

  public KeyboardHideFocusListener(EditText[] editTexts) {
    this.editTexts = editTexts;
  }
}
