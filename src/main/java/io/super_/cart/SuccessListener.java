package io.super_.cart;

/**
 * Callback that receives the result of a successful operation.
 */
public interface SuccessListener<TResult> {

    /**
     * Вызывается при успешном результате.
     */
    void onSuccess(TResult value);
}
