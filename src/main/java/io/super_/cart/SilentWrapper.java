package io.super_.cart;

import java.util.List;

public final class SilentWrapper extends ScriptFunction {

  public SilentWrapper() {
    super("silent");
  }

  @Override public ScriptValue execute(ProductScope scope, List args) {
     // Ignores scope and arguments and returns this function as the value.
     return this;
  }
}
