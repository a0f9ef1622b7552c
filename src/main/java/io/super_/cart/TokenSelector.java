/*
 * Step function for walking a response chain: given a Response, returns its priorResponse(), which
 * is null when there is none and so ends generateSequence in priorResponseCount.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;

public final class TokenSelector extends Lambda implements Function1 {
    public static final TokenSelector INSTANCE = new TokenSelector();

    public TokenSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Response response = (Response) o;
        ImageLoader.checkParamNotNull(response, "it");
        return response.priorResponse();
    }
}
