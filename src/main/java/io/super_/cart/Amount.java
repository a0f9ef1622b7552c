/*
 * Holds a product quantity as a BigDecimal plus a unit string, and precomputes a localized display
 * text from both through the product_amount resource. Every new value, whether it comes from plus,
 * withValue or the parcel creator, goes back through the main constructor, so displayText is
 * rebuilt rather than stored or parceled.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import ru.sysavik.cosmetic.R;

public final class Amount implements Parcelable {

	public final BigDecimal value;
	public final String unitText;
	public final UiText.Formatted displayText;

	public Amount(final BigDecimal value, final String oneLineText) {
		super();
		ImageLoader.checkParamNotNull(value, "value");
		ImageLoader.checkParamNotNull(oneLineText, "oneText");
		this.value = value;
		this.unitText = oneLineText;
		// Slot 0 holds the formatted number and slot 1 the unit.
		final Object[] formatArgs = new Object[2];
		final DateUtils formats = DateUtils.INSTANCE;
		final String formattedValue = DateUtils.productAmount.format(value);
		ImageLoader.checkNotNullWithSuffix(formattedValue, "productAmount.format(amount.value)");
		formatArgs[0] = formattedValue;
		formatArgs[1] = oneLineText;
		this.displayText = new UiText.Formatted(R.string.product_amount, formatArgs);
	}

	/**
	 * Puts amountParent's unit on a new value; plus uses this so that a sum keeps the left
	 * operand's unit.
	 */
	public static Amount withValue(
			final Amount amountParent,
			final BigDecimal newValue) {
		final String oneLineText = amountParent.unitText;
		Objects.requireNonNull(amountParent);
		ImageLoader.checkParamNotNull(oneLineText, "oneText");
		return new Amount(newValue, oneLineText);
	}

	/**
	 * Converts the double through toScaledDecimal, so the value has scale 2, and uses the fixed
	 * default unit string.
	 */
	public Amount(final double i) {
		this(Amount.Companion.toScaledDecimal(Amount.Companion, i), "шт");
	}

	/**
	 * These three checks use compareTo, which ignores scale, so 0.00 and 0 both count as zero.
	 */
	public final boolean isPositive() {
		return value.compareTo(BigDecimal.ZERO) > 0;
	}

	public final boolean isNonZero() {
		return value.compareTo(BigDecimal.ZERO) != 0;
	}

	public final boolean isZero() {
		return value.compareTo(BigDecimal.ZERO) == 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		// The field order here must match createFromParcel: the value is written first as a
		// Serializable, then the unit string.
		ImageLoader.checkParamNotNull(parcel, "out");
		parcel.writeSerializable(value);
		parcel.writeString(unitText);
	}

	public static final class Creator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(final Parcel parcel) {
			ImageLoader.checkParamNotNull(parcel, "parcel");
			return new Amount((BigDecimal) parcel.readSerializable(), parcel.readString());
		}

		@Override
		public Object[] newArray(final int i) {
			return new Amount [i];
		}
	}

	public static final Parcelable.Creator<Amount> CREATOR = new Amount.Creator();

	/**
	 * Adds the raw values and ignores the other amount's unit. For example, 1.50 plus 2.25 gives
	 * 3.75, which takes the larger of the two scales.
	 */
	public final Amount plus(final Amount otherValue) {
		ImageLoader.checkParamNotNull(otherValue, "otherValue");
		final BigDecimal add = this.value.add(otherValue.value);
		ImageLoader.checkNotNullWithSuffix(add, "this.add(other)");
		return withValue(this, add);
	}

	public static final class Companion {
		public static final BigDecimal toScaledDecimal(final Companion companion, final double amount) {
			// Going through String.valueOf rounds the decimal text of the double rather than its
			// binary expansion: 1.005 becomes "1.005" and rounds HALF_UP to 1.01.
			final BigDecimal setScale = new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP);
			ImageLoader.checkNotNullWithSuffix(setScale, "amount.toBigDecimal().se\u2026NT, RoundingMode.HALF_UP)");
			return setScale;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Amount)) {
			return false;
		}
		Amount amount = (Amount) other;
		if (!ImageLoader.equalsNullSafe(this.value, amount.value)) {
			return false;
		}
		if (!ImageLoader.equalsNullSafe(this.unitText, amount.unitText)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = this.value.hashCode();
		result *= 31;
		result += this.unitText.hashCode();
		return result;
	}

	public static final Companion Companion = new Amount.Companion();

	public String toString() {
		return "Amount(value=" + this.value + ", oneText=" + this.unitText + ')';
	}
	
	/**
	 * 0.0 passes through toScaledDecimal and becomes 0.00, with the default unit.
	 */
	public static final Amount ZERO = new Amount (Amount.Companion.toScaledDecimal(Amount.Companion, 0.0), "шт");

}
