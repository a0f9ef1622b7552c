/*
 * Empty final class that declares no fields or methods.
 */
package io.super_.cart;

public final class NoOp {
}
