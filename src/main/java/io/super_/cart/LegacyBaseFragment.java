/*
 * Deprecated, final BaseFragment subclass that adds nothing of its own.
 */
package io.super_.cart;

@Deprecated
public final class LegacyBaseFragment extends BaseFragment {}
