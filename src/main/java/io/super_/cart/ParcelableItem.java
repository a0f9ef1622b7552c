/*
 * Marker interface that adds nothing to Parcelable.
 */
package io.super_.cart;

import android.os.Parcelable;

public interface ParcelableItem extends Parcelable {
}
