/*
 * Tracks the current and previous navigation entries. update shifts current into previous and
 * stores the new entry, but does nothing when the entry equals current or when its screen equals
 * one armed by resetToCart.
 */
package io.super_.cart;

public final class NavigationHistory implements AnalyticsNavHistory {

   public NavEntry previous;

   public ScreenPage pendingScreen;

   public NavEntry current;

   @Override
   public final void update(final NavEntry next) {

      if (ImageLoader.equalsNullSafe(this.current, next)) {
         return;
      }

      ScreenPage screenForUpdate = next.getScreen();
      ScreenPage pending = this.pendingScreen;

      boolean ignoreUpdate = pending != null && ImageLoader.equalsNullSafe(screenForUpdate, pending);
      // Cleared before the check, so an armed screen is consumed by the next update that differs
      // from current, whether or not it matches.
      this.pendingScreen = null;
      if (ignoreUpdate) {
         return;
      }

      NavEntry prev = this.current;
      this.previous = prev;
      this.current = next;

      Logger2.FOREST.logDebug("analytics nav history changed: " + prev + " -> " + next);
   }

   @Override
   public final NavEntry getPrevious() {
      return this.previous;
   }

   @Override
   public final void resetToCart() {
      this.pendingScreen = ScreenPage.CartMain;
   }

   public NavigationHistory() {
      // Both start as empty entries rather than null, so getPrevious returns an entry even before
      // any update.
      this.current = new NavEntry(null, null);
      this.previous = new NavEntry(null, null);
   }
}
