/*
 * Base for a Google API client that takes its account and scopes from ClientSettings, passes its
 * callbacks through forwarders to GoogleApiClient, and returns those scopes and the account from
 * its overrides.
 */
package io.super_.cart;

import com.google.android.gms.common.api.GoogleApiClient;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ScopedGoogleClient<T extends IInterface> extends GoogleApiClient<T>
    implements com.google.android.gms.common.api.a.f {
    public final Account account;
    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;

    public ScopedGoogleClient(
        Context context,
        Looper looper,
        int clientType,
        ClientSettings clientSettings,
        ItemCallbacks callbacks,
        ConnectionFailureDelegate connectionFailureDelegate) {
        // A null callbacks or failure delegate fails here with a NullPointerException whose
        // message is null reference, before the parent constructor runs; the client class also
        // comes from the settings.
        super(
            context,
            looper,
            ServiceConnectionManager.getInstance(context),
            ClientFactory.INSTANCE,
            clientType,
            new CallbacksForwarder(
                Objects.requireNonNull(callbacks,
                    "null reference")), new ConnectionFailureForwarder(
            Objects.requireNonNull(connectionFailureDelegate,
                "null reference")),
            clientSettings.realClientClass);
        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        // Every scope in the settings' set is checked before the set is stored; a failed check
        // throws IllegalStateException and no client is built.
        Set allScopes = clientSettings.allScopes;
        Iterator scopes = allScopes.iterator();

        Scope scope;
      boolean bool;
      while (scopes.hasNext()) {
          scope = (Scope)scopes.next();
          if (!(allScopes.contains(scope))) {
              bool = false;
          } else {
              bool = true;
          }

          if (bool == false) {
              throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
          }
      }
      this.scopes = allScopes;
    }

    @Override
    public final Set<Scope> c() {
        Set allScopes;
        // Returns the stored scopes only while l() returns true, otherwise an empty set; u()
        // returns them regardless.
        if (l() == true) {
            allScopes = this.scopes;
        } else {
            allScopes = Collections.emptySet();
        }

        return allScopes;
    }

    @Override
    public final Set<Scope> u() {
        return this.scopes;
    }

    /**
     * Returns the account taken from the settings at construction.
     */
    @Override
    public final Account q() {
        return this.account;
    }

    @Override
    public final void s() {
        // Does nothing.
        return;
    }
}
