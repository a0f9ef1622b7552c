package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;

public final class OtpViewModel extends BaseViewModel {
   public final OtpAnalytics analytics;
   public final Router router;
   public final OtpInteractor interactor;
   public final UiErrorBuilder uiErrorBuilder;

   @Override
   public final Object getInitialState() {
      // Starts at stage 1 with an empty phone string.
      return new OtpViewState(1, "", false, true);
   }

   @Override
   public final Object reduceError(ErrorEvent errorEvent, Object stateObject) {
      OtpErrorEvent event = (OtpErrorEvent)errorEvent;
      OtpViewState state = (OtpViewState)stateObject;
      // Only Failure is handled. Any other error event type throws, so a new subtype must get its
      // own branch here.
      if (!(event instanceof OtpErrorEvent.Failure)) {
         throw new NoWhenBranchMatchedException();
      }

      UiError error = this.uiErrorBuilder.build(((OtpErrorEvent.Failure)event).throwable);
      Router currentRouter = this.router;
      // The error goes out as a dialog; the returned state only resets stage to 1.
      currentRouter.showDialog(ErrorDialogs.createErrorDialog(error, currentRouter.context));
      // the last argument marks which values are taken over from the previous state
      return OtpViewState.copy(state, 1, null, false, false, 14);
   }

   @Override
   public final Object reduceUiEvent(ViewEvent viewEvent, Object stateObject) {
      LoginEvent event = (LoginEvent)viewEvent;
      OtpViewState state = (OtpViewState)stateObject;
      boolean isDismissed = KotlinIntrinsics.areEqual(event, LoginEvent.Dismissed.INSTANCE);
      OtpViewState newState = null;
      // Dismissal finishes the screen and returns null instead of a new state.
      if (isDismissed) {
         this.router.finish();
      } else {
         boolean confirmButtonEnabled;
         int defaultsMask;
         boolean adsAgreementSelected;
         String phone;
         if (event instanceof LoginEvent.PhoneChanged) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            LoginEvent.PhoneChanged phoneChanged = (LoginEvent.PhoneChanged)event;
            String formattedPhone = phoneChanged.formattedPhone;
            PhoneMask mask = new PhoneMask(DateUtils.phoneMaskSlots);
            mask.insertText(formattedPhone);
            // The state keeps the phone without the mask's formatting.
            phone = mask.toUnformattedString(false);
            confirmButtonEnabled = phoneChanged.confirmButtonEnabled;
            // Mask 9 is binary 1001: the stage and ads agreement are kept from the old state, so
            // the 0 and false placeholders below are ignored for them.
            defaultsMask = 9;
            adsAgreementSelected = false;
         } else {
            if (KotlinIntrinsics.areEqual(event, LoginEvent.Confirmed.INSTANCE)) {
               String currentPhone = state.phone;
               // Idle goes through the internal reducer first, moving the stage to 2 before the
               // request job is launched with the phone read above.
               this.handleInternalEvent(OtpInternalEvent.Idle.INSTANCE);
               CoroutineLauncher.launch(DumpHelper.getScope(this), null, 0, new RequestOtpJob(this, currentPhone, null), 3);
               return newState;
            }

            if (!(event instanceof LoginEvent.AdsAgreementSelected)) {
               throw new NoWhenBranchMatchedException();
            }

            adsAgreementSelected = ((LoginEvent.AdsAgreementSelected)event).selected;
            // Mask 7 is binary 0111: stage, phone and the confirm flag are kept, and only the ads
            // agreement changes.
            defaultsMask = 7;
            confirmButtonEnabled = false;
            phone = null;
         }

         newState = OtpViewState.copy(state, 0, phone, confirmButtonEnabled, adsAgreementSelected, defaultsMask);
      }

      return newState;
   }

   @Override
   public final Object reduceInternalEvent(ViewEvent viewEvent, Object stateObject) {
      OtpInternalEvent event = (OtpInternalEvent)viewEvent;
      OtpViewState state = (OtpViewState)stateObject;
      boolean isIdle = KotlinIntrinsics.areEqual(event, OtpInternalEvent.Idle.INSTANCE);
      int stage = 1;
      if (isIdle) {
         stage = 2;
      } else {
         if (!(event instanceof OtpInternalEvent.NavigateToOtp)) {
            throw new NoWhenBranchMatchedException();
         }

         ScreenRouter screenRouter = this.router;
         OtpInfo authOtpInfo = ((OtpInternalEvent.NavigateToOtp)event).authOtpInfo;
         String phone = state.phone;
         boolean adsAgreementSelected = state.adsAgreementSelected;
         // The next screen receives the phone and ads agreement from the current state, not from
         // the event.
         OtpFragmentFactory fragmentFactory = new OtpFragmentFactory(authOtpInfo, phone, adsAgreementSelected);
         screenRouter.navigateTo(new NavigationCommand(null, fragmentFactory, true));
      }

      // Mask 14 is binary 1110: only the stage changes, to 2 for Idle or 1 after navigating.
      return OtpViewState.copy(state, stage, null, false, false, 14);
   }

   @Override
   public final Object reduceEvent(ViewEvent event, Object stateObject) {
      // Only ScreenEvent is tracked. This reducer always returns null.
      if (event instanceof ScreenEvent) {
         this.analytics.track();
      }

      return null;
   }

   public OtpViewModel(Router router, OtpInteractor interactor, UiErrorBuilder uiErrorBuilder, OtpAnalytics analytics) {
      super();
      this.router = router;
      this.interactor = interactor;
      this.uiErrorBuilder = uiErrorBuilder;
      this.analytics = analytics;
   }
}
