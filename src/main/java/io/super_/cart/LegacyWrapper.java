/*
 * Deprecated subclass of LegacyBase that adds no members.
 */
package io.super_.cart;

@Deprecated
public final class LegacyWrapper extends LegacyBase {
}
