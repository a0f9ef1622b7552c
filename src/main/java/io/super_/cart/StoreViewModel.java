package io.super_.cart;

import static io.super_.cart.ImageLoader.checkParamNotNull;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class StoreViewModel extends BaseViewModel {
  public final Router router;
  public final AppConfigurationChangeListener configListener;
  public final SingleLiveEvent<ScreenCommand> events;

  public StoreViewModel(Router router, AppConfigurationChangeListener appConfigurationChangeListener) {
    super();
    checkParamNotNull(router, "router");
    checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
    this.router = router;
    this.configListener = appConfigurationChangeListener;
    this.events = new SingleLiveEvent<>();
  }

  @Override
  public final Object getInitialState() {
    return ScreenState.Idle;
  }

  @Override
  public final Object reduce(UiEvent uiEvent, Object previousState) {
    ScreenEvent event = (ScreenEvent) uiEvent;
    checkParamNotNull(previousState, "previousState");
    if (event instanceof ScreenEvent.ActionClick) {
      NavigationCommand command = null;
      // Dispatch on the position of the clicked action in its enum
      switch (((ScreenEvent.ActionClick) event).action.ordinal()) {
        case 0:
          command = new NavigationCommand(null, new ResultScreen(router.routerQualifier, 0), true);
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
      if (command != null) router.navigateTo(command);
    } else if (event instanceof ScreenEvent.Reset) {
      events.emit(ScreenCommand.Reset.INSTANCE);
    } else if (event instanceof ScreenEvent.ConfigChanged) {
      configListener.onChanged();
    }
    return null;
  }
}
