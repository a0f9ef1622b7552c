package io.super_.cart;

/**
 * An epicenter callback with no overrides. setEpicenterFromRect installs it.
 */
public final class EmptyTransitionListener extends ViewTransition.EpicenterCallback {
}
