/*
 * Contract for a callback that applies configuration from an Android context and setup options.
 */
package io.super_.cart;

import android.content.Context;

public interface Configurator {
    void configure(Context context, SetupOptions options);
}
