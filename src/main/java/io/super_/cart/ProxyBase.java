/*
 * Subclass of ProxySupport that adds no members of its own.
 */
package io.super_.cart;

public class ProxyBase extends ProxySupport {
}
