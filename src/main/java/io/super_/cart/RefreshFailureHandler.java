package io.super_.cart;

/**
 * The authenticator's failure listener installed by its TokenRefresher; the authenticator reaches the owner through it.
 */
public final class RefreshFailureHandler implements TokenAuthenticator.RefreshFailureListener {
    public final TokenRefresher owner;

    public RefreshFailureHandler(TokenRefresher owner) {
        ImageLoader.checkParamNotNull(owner, "owner");
        this.owner = owner;
    }
}
