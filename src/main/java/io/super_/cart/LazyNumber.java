/*
 * Number that keeps the text it was built from and parses it again on every conversion; equality,
 * hash and toString use only that text, so "1" and "1.0" are unequal.
 */
package io.super_.cart;

import java.math.BigDecimal;

public final class LazyNumber extends Number {

  public final String value;

  public LazyNumber(final String value) {
    this.value = value;
  }

  @Override
  public final int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (final NumberFormatException e) {
      try {
        // Text outside int range such as "3000000000" parses as a long and the cast truncates it
        // to -1294967296.
        final long longValue = Long.parseLong(value);
        return (int) longValue;
      } catch (final NumberFormatException ignored) {
      }

      // Text with a fraction, e.g. "1.5", reaches BigDecimal and yields 1; text BigDecimal cannot
      // parse throws NumberFormatException.
      return new BigDecimal(value).intValue();
    }
  }

  @Override
  public final long longValue() {
    try {
      return Long.parseLong(value);
    } catch (final NumberFormatException e) {
      return new BigDecimal(value).longValue();
    }
  }

  @Override
  public final float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public final double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public final String toString() {
    return value;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof LazyNumber) {
      LazyNumber other = (LazyNumber) obj;
      return value == other.value || value.equals(other.value);
    }
    return false;
  }
}
