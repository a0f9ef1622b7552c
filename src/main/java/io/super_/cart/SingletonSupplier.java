/*
 * Shared supplier of protobuf Value objects. INSTANCE wraps a ValueFactory in an InstanceSupplier
 * passed through MemoizeUtils.memoize, and get casts the delegate's result to Value.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.Value;

public final class SingletonSupplier implements ValueSupplier {
   public final ValueSupplier delegate;
   public static final SingletonSupplier INSTANCE = new SingletonSupplier();

   public SingletonSupplier() {
      this.delegate = MemoizeUtils.memoize(new InstanceSupplier(new ValueFactory()));
   }

   @Override
   public final Value get() {
      return (Value)this.delegate.get();
   }
}
