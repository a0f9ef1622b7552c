package io.super_.cart;

import android.view.View;
import android.widget.TextView;

public final class TextViewWrapper implements ViewProvider {

  public final TextView textView;

  public TextViewWrapper(TextView textView) {
    this.textView = textView;
  }

  @Override
  public final View getView() {
    return textView;
  }
}
