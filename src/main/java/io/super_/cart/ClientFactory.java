/*
 * Builds a Google Play services API client: buildClient passes the context, looper, client
 * settings and both callbacks into a new zah.
 */
package io.super_.cart;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientFactory extends Api.AbstractClientBuilder {
      @Override
      public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureDelegate) {
          // A non-null options object of any other type fails this cast with ClassCastException;
          // the cast value itself is not used.
          Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
          return new com.google.android.gms.common.internal.service.zah(context, looper, clientSettings, callbacks, failureDelegate);
      }
   }
