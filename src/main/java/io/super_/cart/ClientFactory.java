package io.super_.cart;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.a.a_2 {
      @Override
      public final com.google.android.gms.common.api.a.f b(Context context, Looper looper, ClientSettings clientSettings, Object options, ItemCallbacks callbacks, ConnectionFailureDelegate failureDelegate) {
          com.google.android.gms.common.api.a.d.c noOptions = (com.google.android.gms.common.api.a.d.c) options;
          return new ServiceClient(context, looper, clientSettings, callbacks, failureDelegate);
      }
   }
