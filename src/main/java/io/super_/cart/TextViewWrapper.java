/*
 * View binding whose root is the single TextView it wraps.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class TextViewWrapper implements ViewBinding {

  public final TextView textView;

  public TextViewWrapper(TextView textView) {
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return textView;
  }
}
