/*
 * Marker interface that adds nothing to IInterface, so implementers supply only asBinder().
 */
package io.super_.cart;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
