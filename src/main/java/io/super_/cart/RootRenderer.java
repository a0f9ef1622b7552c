/*
 * Applies a CartViewState to the RootFragment bound as the receiver. It checks the selected tab's
 * menu item and shows or hides the group, the zero screen and the splash view. It then picks the
 * status and navigation bar colour, tells the MainActivity whether content is ready, and updates
 * the cart tab badge. It returns Unit to satisfy Function1.
 */
package io.super_.cart;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.sysavik.cosmetic.base.ui.view.zeroscreen.ZeroScreenView;
import ru.sysavik.cosmetic.main.ui.MainActivity;
import ru.sysavik.cosmetic.root.ui.CartTabBadgeController;
import ru.sysavik.cosmetic.databinding.FragmentRootBinding;
import ru.sysavik.cosmetic.root.ui.RootFragment;

// Function reference to RootFragment.render with the render body inlined.
public final class RootRenderer extends FunctionReferenceImpl implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      CartViewState state = (CartViewState) arg;
      // The receiver is the fragment passed to the constructor.
      RootFragment fragment = (RootFragment) this.receiver;
      RootFragment.Companion companion = RootFragment.Companion;
      FragmentRootBinding binding = fragment.getViewBinging();
      BottomNavigationView bottomMenu = binding.bottomMenu;
      Tab tab = state.getSelectedTab();
      // Every Tab's menuItemId must exist in the bottom menu, because findItem's result is used
      // without a null check.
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
      ZeroScreenViewState zeroScreen = state.getZeroScreenViewState();
      // Visibility follows the flag alone. The view is rebound only when a state is present, so a
      // null state leaves the previous content shown.
      if (zeroScreen != null) {
         ZeroScreenView zeroScreenTarget = binding.vZeroScreen;
         zeroScreenTarget.bindState(zeroScreen);
      }
      boolean isSplashVisible = state.isSplashVisible;
      View splash = fragment.getViewBinging().splash;
      if (isSplashVisible) {
         ViewVisibility.show(splash);
      } else {
         ViewVisibility.hide(splash);
      }
      Context context = fragment.requireContext();
      int color;
      // While the splash is visible, the bars use the splash colour; otherwise they use the
      // theme's primary background attribute.
      if (isSplashVisible) {
         color = context.getColor(ru.sysavik.cosmetic.R.color.splash_background);
      } else {
         color = ThemeUtils.getThemeAttrColor(context, ru.sysavik.cosmetic.R.attr.ds_colorBackgroundPrimary);
      }
      MainActivity activity = (MainActivity) fragment.requireActivity();
      activity.getWindow().setStatusBarColor(color);
      // The navigation bar colour is set only on API 27 and above. Below that, only the status bar
      // changes.
      if (Build.VERSION.SDK_INT >= 27) {
         activity.getWindow().setNavigationBarColor(color);
      }
      // Content counts as ready exactly when the splash is hidden.
      activity.setContentReady(!isSplashVisible);
      CartTabBadgeController badgeController = fragment.getCartBadgeController();
      CartTabBadgeController.ViewState viewState = state.badgeState;
      // The badge is updated on the bottom navigation view that the controller's provider returns,
      // not on the binding's view.
      BottomNavigationView bottomNavigation = (BottomNavigationView) badgeController.getBottomMenuProvider().invoke();
      Tab cartScreen = Tab.CART_SCREEN;
      // Creates the badge on the first call and reuses it afterwards.
      BadgeDrawable badge = bottomNavigation.getOrCreateBadge(ru.sysavik.cosmetic.R.id.tab_cart);
      // Negative amounts are clamped, so an amount of -3 shows 0.
      int count = Math.max(0, viewState.getAmount().value.intValue());
      // The number is set only when it changed, which avoids redundant badge updates.
      if (badge.getNumber() != count) {
         badge.setNumber(count);
      }
      // Visibility depends only on isValid(), not on the count.
      boolean isBadgeVisible = viewState.isValid();
      badge.setVisible(isBadgeVisible);
      return Unit.INSTANCE;
   }

   public RootRenderer(Object receiver) {
      // Arity 1 with a bound receiver. The owner class, name and signature identify the referenced
      // render method for FunctionReferenceImpl's equality and reflection.
      super(1, receiver, RootFragment.class, "render", "render(Lru/sysavik/cosmetic/root/ui/RootContract$ViewState;)V", 0);
   }
}
