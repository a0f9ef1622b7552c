/*
 * A single boolean switch: isEnabled tells whether the feature is on.
 */
package io.super_.cart;

public interface FeatureFlag {
    boolean isEnabled();
}
