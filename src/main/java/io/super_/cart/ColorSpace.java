/*
 * Lists two color spaces, SRGB and DISPLAY_P3, and the constants carry no extra data.
 */
package io.super_.cart;

public enum ColorSpace {
   SRGB,
   DISPLAY_P3;

   ColorSpace() {
   }
}
