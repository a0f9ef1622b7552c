/*
 * Reduces the phone-screen events into a PhoneViewState. UI events edit the phone or the ads
 * agreement, or start the code request. Internal events set the screen stage and open the code
 * screen, and failures become a dialog error. The final copy argument is a bit mask of the
 * positions that keep their old value (1 stage, 2 phone, 4 confirm button, 8 ads agreement).
 */
package io.super_.cart;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;

/**
 * The phone screen of the login: keeps the typed phone and the ads agreement, requests the code and
 * opens the code screen.
 */
public final class OtpViewModel extends BaseViewModel<PhoneViewState, LoginEvent, OtpInternalEvent, OtpErrorEvent> {
   public final OtpAnalytics analytics;
   public final Router router;
   public final OtpInteractor interactor;
   public final UiErrorBuilder uiErrorBuilder;
   /** Failures for the screen to show in a dialog. */
   public final SingleLiveEvent<UiError> errorEvents = new SingleLiveEvent<>();

   @Override
   public final PhoneViewState createInitialState() {
      // The screen starts at stage 1 with an empty phone.
      return new PhoneViewState(1, "", false, true);
   }

   @Override
   public final PhoneViewState reduceError(OtpErrorEvent event, PhoneViewState state) {
      if (!(event instanceof OtpErrorEvent.Failure)) {
         throw new NoWhenBranchMatchedException();
      }

      // The throwable is turned into a UiError and posted for the dialog. Mask 14 (2+4+8) then
      // keeps the phone and both flags and replaces only the stage, setting it to 1.
      UiError error = this.uiErrorBuilder.build(((OtpErrorEvent.Failure)event).throwable);
      this.errorEvents.setValue(error);
      // the last argument marks which values are taken over from the previous state
      return PhoneViewState.copy(state, 1, null, false, false, 14);
   }

   @Override
   public final PhoneViewState reduceUiEvent(LoginEvent event, PhoneViewState state) {
      boolean isDismissed = ImageLoader.equalsNullSafe(event, LoginEvent.Dismissed.INSTANCE);
      PhoneViewState newState = null;
      // Dismissal leaves the login flow and returns null instead of a new state.
      if (isDismissed) {
         this.router.closeFlow();
      } else {
         boolean confirmButtonEnabled;
         int defaultsMask;
         boolean adsAgreementSelected;
         String phone;
         if (event instanceof LoginEvent.PhoneChanged) {
            LoginEvent.PhoneChanged phoneChanged = (LoginEvent.PhoneChanged)event;
            String formattedPhone = phoneChanged.phone;
            // The phone is stored unformatted, and the confirm button is enabled only when the
            // formatted input is fully entered.
            phone = PhoneNumbers.unformat(formattedPhone);
            confirmButtonEnabled = phoneChanged.isPhoneFullyEntered;
            // Mask 9 (1+8) keeps the stage and the ads agreement, so only the phone and the
            // confirm-button value change.
            defaultsMask = 9;
            adsAgreementSelected = false;
         } else {
            if (ImageLoader.equalsNullSafe(event, LoginEvent.Confirmed.INSTANCE)) {
               // The request uses the phone already in state. Dispatching Idle first moves the
               // screen to stage 2 before RequestOtpJob is launched in the view model's scope, and
               // no new state is returned.
               String currentPhone = state.phone;
               this.handleInternalEvent(OtpInternalEvent.Idle.INSTANCE);
               BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RequestOtpJob.requestOtpJob(this, currentPhone));
               return newState;
            }

            if (!(event instanceof LoginEvent.AdsAgreementSelected)) {
               throw new NoWhenBranchMatchedException();
            }

            adsAgreementSelected = ((LoginEvent.AdsAgreementSelected)event).isSelected;
            // Mask 7 (1+2+4) keeps the stage, phone and confirm button, so the placeholder false
            // and null are dropped and only the agreement changes.
            defaultsMask = 7;
            confirmButtonEnabled = false;
            phone = null;
         }

         // The stage argument 0 never applies, because both masks used here keep the old stage.
         newState = PhoneViewState.copy(state, 0, phone, confirmButtonEnabled, adsAgreementSelected, defaultsMask);
      }

      return newState;
   }

   @Override
   public final PhoneViewState reduceInternalEvent(OtpInternalEvent event, PhoneViewState state) {
      boolean isIdle = ImageLoader.equalsNullSafe(event, OtpInternalEvent.Idle.INSTANCE);
      int stage = 1;
      if (isIdle) {
         // Idle sets stage 2, while NavigateToOtp opens the code screen and then sets stage 1.
         stage = 2;
      } else {
         if (!(event instanceof OtpInternalEvent.NavigateToOtp)) {
            throw new NoWhenBranchMatchedException();
         }

         Router screenRouter = this.router;
         OtpInfo authOtpInfo = ((OtpInternalEvent.NavigateToOtp)event).authOtpInfo;
         String phone = state.phone;
         boolean adsAgreementSelected = state.isAdsAgreementSelected;
         // The code screen receives the event's OTP info together with the phone and the agreement
         // currently in state.
         OtpFragmentFactory fragmentFactory = new OtpFragmentFactory(authOtpInfo, phone, adsAgreementSelected);
         screenRouter.navigateTo(new NavigationCommand(null, fragmentFactory, true));
      }

      // Mask 14 keeps the phone and both flags, so only the stage changes.
      return PhoneViewState.copy(state, stage, null, false, false, 14);
   }

   @Override
   public final PhoneViewState reduceEvent(Event event, PhoneViewState state) {
      // Only ScreenShownEvent is tracked. This reducer always returns null.
      if (event instanceof ScreenShownEvent) {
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
