package io.super_.cart;

public interface ResultSource<T> {
    /**
     * Receives results wrapped in ResultData.
     */
    interface Callback<T> {
        void onResult(ResultData<T> data);
    }
}
