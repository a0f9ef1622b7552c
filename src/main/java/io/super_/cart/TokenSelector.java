package io.super_.cart;

public final class TokenSelector extends h71 implements sr0 {
    public static final TokenSelector INSTANCE = new TokenSelector();

    public TokenSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        fc2 response = (fc2) o;
        ImageLoader.checkParamNotNull(response, "it");
        // Used by priorResponseCount to step from one response to the next.
        return response.k;
    }
}
