/*
 * Carries two values that survive parceling. writeToParcel writes routerQualifier inline through
 * its own writeToParcel, then writes type as a Parcelable. The creator reads them back in that
 * same order, so the two methods must change together. equals and hashCode cover the same two
 * fields.
 */
package io.super_.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The products catalogue's screen arguments: the flow's router qualifier and what it lists; both are
 * required and checked in the constructor.
 */
public final class ScreenArguments implements ParcelableItem {

	public final ResultBundle routerQualifier;
	public final ProductsCatalogArgs type;

	public ScreenArguments(final ResultBundle routerQualifier, final ProductsCatalogArgs type) {
		super();
		ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
		ImageLoader.checkParamNotNull(type, "type");
		this.routerQualifier = routerQualifier;
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof ScreenArguments)) return false;
		final ScreenArguments that = (ScreenArguments) other;

		if (!ImageLoader.equalsNullSafe(routerQualifier, that.routerQualifier)) return false;
		if (!ImageLoader.equalsNullSafe(type, that.type)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = routerQualifier.hashCode();
		// This is the usual 31-based mix; for example, hashes 7 and 3 give 31 * 7 + 3 = 220.
		result = 31 * result + type.hashCode();
		return result;
	}

	@Override
	public String toString() {
		final ResultBundle routerQualifier = this.routerQualifier;
		final ProductsCatalogArgs type = this.type;
		return "ScreenArguments(routerQualifier=" + routerQualifier + ", type=" + type + ")";
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		ImageLoader.checkParamNotNull(parcel, "out");
		// This is written without a class header, so reading must go through ResultBundle.CREATOR
		// directly rather than through readParcelable.
		routerQualifier.writeToParcel(parcel, i);
		parcel.writeParcelable(type, i);
	}

	public static final class ScreenArgumentsCreator implements Parcelable.Creator {
		public Object createFromParcel(final Parcel parcel) {
			ImageLoader.checkParamNotNull(parcel, "parcel");
			final ResultBundle createFromParcel = ResultBundle.CREATOR.createFromParcel(parcel);
			// readParcelable needs a class loader to resolve the concrete ProductsCatalogArgs
			// class, and this class's loader is used.
			return new ScreenArguments(createFromParcel, (ProductsCatalogArgs) parcel.readParcelable(ScreenArguments.class.getClassLoader()));
		}

		public Object [] newArray(final int i) {
			return new ScreenArguments [i];
		}
	}

	public static final Parcelable.Creator<ScreenArguments> CREATOR = new ScreenArgumentsCreator();
}
