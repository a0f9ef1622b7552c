package io.super_.cart;

/**
 * Устаревший обработчик значений и ошибок.
 */
@Deprecated
public interface LegacyListener extends ValueListener, ErrorListener {}
