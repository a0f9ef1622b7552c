/*
 * View model for a profile menu that keeps no UI state: createInitialState returns Unit.INSTANCE.
 * reduceUiEvent turns an item click into router navigation. A logout click becomes a logout call
 * given the view model's scope, followed by a configuration change notification. Events of any
 * other type fall through both branches and change nothing.
 */
package io.super_.cart;

import static io.super_.cart.ImageLoader.checkParamNotNull;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

/** The profile menu: opens the screen of the tapped item in the profile flow, and logs the user out. */
public final class StoreViewModel extends BaseViewModel<Unit, ProfileUiEvent, ProfileUiEvent, ErrorEvent> {
  public final Router router;
  public final AuthorizationInteractor authorizationInteractor;
  public final AppConfigurationChangePublisher configListener;

  public StoreViewModel(Router router, AuthorizationInteractor authorizationInteractor, AppConfigurationChangePublisher appConfigurationChangeListener) {
    super();
    checkParamNotNull(router, "router");
    checkParamNotNull(authorizationInteractor, "authorizationInteractor");
    checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
    this.router = router;
    this.authorizationInteractor = authorizationInteractor;
    this.configListener = appConfigurationChangeListener;
  }

  @Override
  public final Unit createInitialState() {
    return Unit.INSTANCE;
  }

  @Override
  public final Unit reduceUiEvent(ProfileUiEvent event, Unit previousState) {
    checkParamNotNull(previousState, "previousState");
    if (event instanceof ProfileUiEvent.ItemClick) {
      NavigationCommand command = null;
      // Dispatch on the position of the clicked item in its enum
      switch (((ProfileUiEvent.ItemClick) event).getItem().ordinal()) {
        case 0:
          command = new NavigationCommand(null, new ResultScreen(router.routerQualifier), true);
          break;
        case 1:
          command = new NavigationCommand(null, new MultiCallbackHandler(router.routerQualifier, 9), true);
          break;
        case 2:
          router.navigateTo(new NavigationCommand(null, FunctionTable.NOTIFICATION_FRAGMENT_FACTORY, true));
          break;
        case 5:
          router.navigateTo(new NavigationCommand(null, ScreenProvider.ENTRY, true));
          break;
        case 6:
          router.navigateTo(new NavigationCommand(null, DestinationProvider.ENTRY, true));
          break;
        case 3:
          router.navigateTo(new UrlTarget(null, new UrlAction("https://shop.example/upload/mobile_delivery_terms.pdf", 6), null));
          break;
        case 4:
          router.navigateTo(new UrlTarget(null, new UrlAction("https://shop.example/upload/mobile_payment_terms.pdf", 6), null));
          break;
      }
      // Only cases 0 and 1 set command; the other cases have already navigated inside the switch.
      if (command != null) router.navigateTo(command);
    } else if (event instanceof ProfileUiEvent.LogoutClick) {
      // The tokens are cleared at once; the change makes the activity reopen the root screen.
      authorizationInteractor.logout(ViewModelKt.getViewModelScope(this));
      // Called right after logout is requested, within the same event.
      configListener.notifyChanged();
    }
    return null;
  }
}
