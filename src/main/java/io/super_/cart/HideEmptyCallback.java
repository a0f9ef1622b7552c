package io.super_.cart;

/**
 * An epicenter callback with no overrides. setEpicenterFromView installs it.
 */
public final class HideEmptyCallback extends ViewTransition.EpicenterCallback {
}
