/*
 * Marker binder interface with no members of its own beyond IInterface.
 */
package io.super_.cart;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
