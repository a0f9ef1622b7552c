/*
 * Callback interface that receives a result bundle along with its request key.
 */
package io.super_.cart;

import android.os.Bundle;

public interface BundleCallback {
  void onResult(String requestKey, Bundle bundle);
}
