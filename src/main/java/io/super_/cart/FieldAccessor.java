/*
 * Abstract way to write or zero an object's field at a raw offset, with one shared instance each
 * of OffsetAccessor and ReferenceAccessor.
 */
package io.super_.cart;

public abstract class FieldAccessor  {
  public static final OffsetAccessor offsetAccessor = new OffsetAccessor();
  public static final ReferenceAccessor referenceAccessor = new ReferenceAccessor();

  public abstract void writeField(Object storage, Object value, long fieldOffset);

  public abstract void zeroField(Object storage, long fieldOffset);
}
