/*
 * Observer that passes each dispatched value to one single-argument callback. The kind fixed at
 * construction picks a switch branch: kinds 0 to 3 read the companion of one of four fragment
 * classes, and any other value reads MainActivity's delegated properties. Every branch then does
 * the same thing: it checks that the callback is non-null and invokes it with the argument,
 * discarding the callback's return value.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.feature.catalog.ui.productscatalog.ProductsCatalogFragment;
import ru.sysavik.cosmetic.feature.order.ui.details.OrderDetailsFragment;
import ru.sysavik.cosmetic.feature.productcard.ui.ProductCardFragment;
import ru.sysavik.cosmetic.feature.profile.ui.notification_config.NotificationConfigFragment;
import ru.sysavik.cosmetic.main.ui.MainActivity;

public final class FragmentCallbackDispatcher implements ValueObserver {
  // Identifies the screen that registered this observer; each branch forwards to the callback.
  public final int kind;
  public final OneArgFunction callback;

  public FragmentCallbackDispatcher(OneArgFunction callback1, int kind) {
    this.kind = kind;
    this.callback = callback1;
  }

  @Override
  public final void dispatch(Object argument) {
    switch (kind) {
      case 0: {
        OneArgFunction callback1 = this.callback;
        ProductsCatalogFragment.Companion companion = ProductsCatalogFragment.Companion;
        // checkNotNullParameter throws if the callback field is null, so a dispatcher built with a
        // null callback fails on its first dispatch rather than at construction.
        Intrinsics.checkNotNullParameter(callback1, "");
        callback1.invoke(argument);
        return;
      }
      case 1: {
        OneArgFunction callback1 = this.callback;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        Intrinsics.checkNotNullParameter(callback1, "");
        callback1.invoke(argument);
        return;
      }
      case 2: {
        OneArgFunction callback1 = this.callback;
        ProductCardFragment.Companion companion = ProductCardFragment.Companion;
        Intrinsics.checkNotNullParameter(callback1, "");
        callback1.invoke(argument);
        return;
      }
      case 3: {
        OneArgFunction callback1 = this.callback;
        NotificationConfigFragment.Companion companion = NotificationConfigFragment.Companion;
        Intrinsics.checkNotNullParameter(callback1, "");
        callback1.invoke(argument);
        return;
      }
      default: {
        OneArgFunction callback1 = this.callback;
        DelegatedProperty<Object>[] properties = MainActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(callback1, "");
        callback1.invoke(argument);
        return;
      }
    }
  }
}
