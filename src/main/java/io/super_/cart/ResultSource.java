package io.super_.cart;

import com.google.firebase.inject.Provider;

public interface ResultSource<T> {
    /**
     * Receives results wrapped in a Provider.
     */
    interface Callback<T> {
        void onResult(Provider<T> data);
    }
}
