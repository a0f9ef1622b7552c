/*
 * Immutable bundle of sign-in client settings: an optional account, requested scopes, two names
 * and the default SignInOptions, built directly or through the mutable Builder. The constructor
 * keeps an unmodifiable view of the given scope set, or an empty set for null, and derives
 * allScopes from it.
 */
package io.super_.cart;

import android.accounts.Account;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.signin.SignInOptions;

import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    public Integer identifier;
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final Map<Api<?>, zab> apiSettings;
    public final String primaryName;
    public final String secondaryName;
    public final SignInOptions defaultOptions;
    public final Set<Scope> allScopes;

    public ClientSettings(@Nullable Account account, Set set, String str, String str2) {
        SignInOptions optionsDefaults = SignInOptions.zaa;
        this.account = account;
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        // Per-API settings are always empty here, so allScopes ends up with exactly the entries of
        // scopes.
        this.apiSettings = Collections.emptyMap();
        this.primaryName = str;
        this.secondaryName = str2;
        this.defaultOptions = optionsDefaults;
        // allScopes gets its own HashSet, so later changes to the caller's original set show
        // through scopes but not through allScopes.
        Set hashSet = new HashSet<>(this.scopes);
        for (zab settings : this.apiSettings.values()) {
            Objects.requireNonNull(settings);
            hashSet.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public static final class Builder {
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;
        public String primaryName;
        public String secondaryName;

        /**
         * Builder fields may be left null: a null scope set becomes an empty set, and a null
         * account or null names are stored as given.
         */
        public final ClientSettings build() {
            return new ClientSettings(account, scopes, primaryName, secondaryName);
        }
    }
}
