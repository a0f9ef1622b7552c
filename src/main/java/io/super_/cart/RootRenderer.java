package io.super_.cart;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;
import ru.sysavik.cosmetic.main.ui.MainActivity;
import ru.sysavik.cosmetic.root.ui.CartTabBadgeController;
import ru.sysavik.cosmetic.root.ui.RootFragment;

// Function reference to RootFragment.render with the render body inlined.
public final class RootRenderer extends hs0 implements sr0 {
   /**
    * Renders one view state: checks the tab's menu item, shows or hides the group, zero screen and
    * splash, colors the system bars, sets the content-ready flag and updates the cart badge.
    */
   @Override
   public final Object invoke(Object arg) {
      RootViewState state = (RootViewState) arg;
      RootFragment fragment = (RootFragment) this.b;
      RootFragment.Companion companion = RootFragment.Companion;
      FragmentRootBinding binding = fragment.getBinding();
      em1 bottomMenu = binding.bottomMenu;
      RootTab tab = state.tab;
      bottomMenu.getMenu().findItem(tab.menuItemId).setChecked(true);
      Group group = binding.group;
      if (state.isGroupVisible) {
         ViewVisibility.show(group);
      } else {
         ViewVisibility.hide(group);
      }
      ZeroScreenView zeroScreenView = binding.vZeroScreen;
      if (state.isZeroScreenVisible) {
         ViewVisibility.show(zeroScreenView);
      } else {
         ViewVisibility.hide(zeroScreenView);
      }
      ZeroScreenState zeroScreen = state.zeroScreen;
      // A null zero-screen state leaves the view's previous content in place, while its visibility
      // still follows isZeroScreenVisible.
      if (zeroScreen != null) {
         ZeroScreenView zeroScreenTarget = binding.vZeroScreen;
         zeroScreenTarget.bindState(zeroScreen);
      }
      boolean isSplashVisible = state.isSplashVisible;
      View splash = fragment.getBinding().splash;
      if (isSplashVisible) {
         ViewVisibility.show(splash);
      } else {
         ViewVisibility.hide(splash);
      }
      Context context = fragment.W();
      int color;
      // Bars match the splash background while the splash shows, and the theme's primary
      // background otherwise.
      if (isSplashVisible) {
         color = context.getColor(ru.sysavik.cosmetic.R.color.splash_background);
      } else {
         color = ThemeColors.resolveColor(context, ru.sysavik.cosmetic.R.attr.ds_colorBackgroundPrimary);
      }
      MainActivity activity = (MainActivity) fragment.V();
      activity.getWindow().setStatusBarColor(color);
      // The navigation bar color is set only on API 27 and above; older versions keep their
      // current navigation bar color.
      if (Build.VERSION.SDK_INT >= 27) {
         activity.getWindow().setNavigationBarColor(color);
      }
      // The activity counts content as ready exactly when the splash is hidden.
      activity.isContentReady = !isSplashVisible;
      CartTabBadgeController badgeController = fragment.cartTabBadgeController;
      CartTabBadgeController.ViewState viewState = state.cartBadge;
      em1 bottomNavigation = (BottomNavigationView) badgeController.bottomNavigationProvider.invoke();
      RootTab.CartScreen cartScreen = RootTab.CART_SCREEN;
      ti badge = bottomNavigation.b_3.r.get(ru.sysavik.cosmetic.R.id.tab_cart);
      // Negative counts are clamped, so -3 is shown as 0.
      int count = Math.max(0, viewState.cartCount.value.intValue());
      ui badgeState = badge.e_3;
      ui.a currentState = badgeState.b;
      // The badge is redrawn only when the count changes, so repeated renders with the same count
      // do no drawing work.
      if (currentState.e != count) {
         badgeState.a.e = count;
         currentState.e = count;
         badge.c.d = true;
         badge.k();
         badge.invalidateSelf();
      }
      boolean isBadgeVisible = viewState.isVisible;
      ui visibilityState = badge.e_3;
      // Visibility is written to both states before setVisible reads it back from b.
      visibilityState.a.l = isBadgeVisible;
      visibilityState.b.l = isBadgeVisible;
      badge.setVisible(badge.e_3.b.l, false);
      return yw2.a;
   }

   public RootRenderer(Object receiver) {
      super(1, receiver, RootFragment.class, "render", "render(Lru/sysavik/cosmetic/root/ui/RootContract$ViewState;)V");
   }
}
