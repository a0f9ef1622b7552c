package io.super_.cart;

import kotlin.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import j$.time.Duration;
import j$.time.OffsetDateTime;
import j$.time.ZoneId;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;
import ru.sysavik.cosmetic.feature.authorization.domain.AuthorizationApiDomainException;

/**
 * View model for the one-time code screen. It runs the resend countdown, verifies a complete code
 * and routes on the result.
 */
public final class AuthorizationViewModel extends BaseViewModel {
   public final Router router;
   public final AuthorizationInteractor interactor;
   public final AppConfigurationChangeListener appConfigListener;
   public final UiErrorBuilder uiErrorBuilder;
   public final long elapsedSeconds;
   public final SingleLiveEvent<OtpNavigationEvent> navigationEvents;
   public final OtpScreenArguments screenArguments;
   public CoroutineJob pendingJob;

   public AuthorizationViewModel(OtpScreenArguments screenArguments, Router router, AuthorizationInteractor interactor, AppConfigurationChangeListener appConfigurationChangeListener, UiErrorBuilder uiErrorBuilder) {
      ImageLoader.checkParamNotNull(screenArguments, "screenArguments");
      ImageLoader.checkParamNotNull(router, "router");
      ImageLoader.checkParamNotNull(interactor, "interactor");
      ImageLoader.checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
      ImageLoader.checkParamNotNull(uiErrorBuilder, "uiErrorBuilder");
      super();
      this.screenArguments = screenArguments;
      this.router = router;
      this.interactor = interactor;
      this.appConfigListener = appConfigurationChangeListener;
      this.uiErrorBuilder = uiErrorBuilder;
      this.navigationEvents = new SingleLiveEvent<>();
      // The countdown starts from how long ago the code was sent.
      this.elapsedSeconds = this.secondsSince(screenArguments.otpRequest.sentAt);
      // Kept so onCleared can cancel the timer. A resend replaces it with a new job.
      this.pendingJob = (CoroutineJob)AppUtils2.asyncCoroutineWithDefaults(DumpHelper.getViewModelScope(this), null, 0, new OtpTimerCoroutine(this.elapsedSeconds, this, null), 3);
   }

   @Override
   public final Object getInitialState() {
      OtpScreenArguments arguments = this.screenArguments;
      return new OtpViewState(1, arguments.otpRequest.requestId, arguments.phone, DateUtils.INSTANCE.format(arguments.phone), "", false, new OtpViewState.TimerState.Running(this.elapsedSeconds), null);
   }

   @Override
   public final void onStateChanged(Object oldState, Object newState, Event2 event) {
      OtpViewState oldViewState = (OtpViewState)oldState;
      OtpViewState newViewState = (OtpViewState)newState;
      ImageLoader.checkParamNotNull(newViewState, "newViewState");
      ImageLoader.checkParamNotNull(event, "event");
      if (event instanceof OtpUiEvent.CodeChanged) {
         // Only a complete code starts verification. Partial input only updates state.
         if (newViewState.isCodeComplete) {
            String requestId = newViewState.requestId;
            String phone = newViewState.phone;
            String code = ((OtpUiEvent.CodeChanged)event).code;
            // The state switches to verifying before the request is launched.
            this.handleUiEvent(OtpEvent.VerificationStarted.INSTANCE);
            AppUtils2.asyncCoroutineWithDefaults(DumpHelper.getViewModelScope(this), null, 0, new VerifyCodeCoroutine(this, requestId, phone, code, null), 3);
         }
      } else {
         SingleLiveEvent<OtpNavigationEvent> events;
         OtpNavigationEvent navigationEvent;
         if (event instanceof OtpEvent.VerificationStarted) {
            events = this.navigationEvents;
            navigationEvent = OtpNavigationEvent.CodeSubmitted.INSTANCE;
         } else {
            // ErrorShown fires only when a failed verification newly brings inline error text. A
            // dialog-only failure, or text already shown, emits nothing.
            if (!(event instanceof OtpErrorEvent.VerificationFailed) || newViewState.error == null || oldViewState.error != null) {
               return;
            }

            events = this.navigationEvents;
            navigationEvent = OtpNavigationEvent.ErrorShown.INSTANCE;
         }

         events.setValue(navigationEvent);
      }

   }

   @Override
   public final Object reduceUiEvent(Event2 uiEvent, Object state) {
      OtpUiEvent event = (OtpUiEvent)uiEvent;
      OtpViewState previousState = (OtpViewState)state;
      ImageLoader.checkParamNotNull(previousState, "previousState");
      // Back, close and resend return null. Only a changed code yields a new state.
      boolean isBack = ImageLoader.equalsNullSafe(event, OtpUiEvent.BackClicked.INSTANCE);
      OtpViewState newState = null;
      if (isBack) {
         this.router.back();
      } else if (ImageLoader.equalsNullSafe(event, OtpUiEvent.CloseClicked.INSTANCE)) {
         this.router.exit();
      } else if (ImageLoader.equalsNullSafe(event, OtpUiEvent.ResendClicked.INSTANCE)) {
         String phone = this.screenArguments.phone;
         this.handleUiEvent(OtpEvent.ResendStarted.INSTANCE);
         AppUtils2.asyncCoroutineWithDefaults(DumpHelper.getViewModelScope(this), null, 0, new ResendCodeCoroutine(this, phone, null), 3);
      } else {
         if (!(event instanceof OtpUiEvent.CodeChanged)) {
            // Any other UI event type fails loudly instead of being ignored.
            throw new NoWhenBranchMatchedException();
         }

         OtpUiEvent.CodeChanged codeChanged = (OtpUiEvent.CodeChanged)event;
         // An unchanged code produces no new state.
         if (!ImageLoader.equalsNullSafe(codeChanged.code, previousState.code)) {
            newState = OtpViewState.copy(previousState, 0, null, codeChanged.code, codeChanged.isComplete, null, null, 79);
         }
      }

      return newState;
   }

   @Override
   public final Object reduceError(CategoriesState event, Object state) {
      OtpViewState previousState = (OtpViewState)state;
      ImageLoader.checkParamNotNull(event, "event");
      if (event instanceof OtpErrorEvent.VerificationFailed) {
         UiError uiError = this.uiErrorBuilder.build(event.getThrowable());
         UiText errorText = uiError.message;
         int mask;
         // A wrong code gets inline error text. Any other failure opens a dialog and leaves the
         // inline text empty.
         if (event.getThrowable() instanceof AuthorizationApiDomainException.InvalidOtpCode) {
            mask = 110;
         } else {
            this.router.showError(AppUtils3.toErrorDialog(uiError, this.router.context));
            mask = 238;
            errorText = null;
         }

         // Every failed verification clears the entered code and resets completeness.
         return OtpViewState.copy(previousState, 1, null, "", false, null, errorText, mask);
      } else if (event instanceof OtpErrorEvent.ResendFailed) {
         UiError uiError = this.uiErrorBuilder.build(event.getThrowable());
         this.router.showError(AppUtils3.toErrorDialog(uiError, this.router.context));
         return OtpViewState.copy(previousState, 1, null, null, false, null, null, 254);
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final Object reduceEvent(Event2 otpEvent, Object state) {
      OtpEvent event = (OtpEvent)otpEvent;
      OtpViewState previousState = (OtpViewState)state;
      ImageLoader.checkParamNotNull(event, "event");
      ImageLoader.checkParamNotNull(previousState, "previousState");
      OtpViewState newState;
      int status;
      String requestId;
      OtpViewState.TimerState timer;
      if (ImageLoader.equalsNullSafe(event, OtpEvent.TimerExpired.INSTANCE)) {
         status = 0;
         requestId = null;
         timer = OtpViewState.TimerState.Expired.INSTANCE;
         newState = OtpViewState.copy(previousState, status, requestId, null, false, timer, null, 191);
      } else if (event instanceof OtpEvent.TimerTick) {
         status = 0;
         requestId = null;
         timer = new OtpViewState.TimerState.Running(((OtpEvent.TimerTick)event).secondsLeft);
         newState = OtpViewState.copy(previousState, status, requestId, null, false, timer, null, 191);
      } else if (!ImageLoader.equalsNullSafe(event, OtpEvent.VerificationStarted.INSTANCE) && !ImageLoader.equalsNullSafe(event, OtpEvent.ResendStarted.INSTANCE)) {
         if (!(event instanceof OtpEvent.VerificationSucceeded)) {
            long seconds;
            if (event instanceof OtpEvent.CodeResent) {
               OtpEvent.CodeResent codeResent = (OtpEvent.CodeResent)event;
               // A resend restarts the countdown from the new send time and stores the new request
               // id, which later verification uses.
               seconds = this.secondsSince(codeResent.otpRequest.sentAt);
               this.pendingJob = (CoroutineJob)AppUtils2.asyncCoroutineWithDefaults(DumpHelper.getViewModelScope(this), null, 0, new OtpTimerCoroutine(seconds, this, null), 3);
               requestId = codeResent.otpRequest.requestId;
               timer = new OtpViewState.TimerState.Running(seconds);
               newState = OtpViewState.copy(previousState, 1, requestId, null, false, timer, null, 60);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         } else {
            OtpEvent.VerificationSucceeded succeeded = (OtpEvent.VerificationSucceeded)event;
            // When authorized, configuration listeners are notified and the flow exits. Otherwise
            // the stack returns to the start screen and the account id screen opens on top.
            if (succeeded.result.authorized) {
               this.appConfigListener.onConfigurationChanged();
               this.router.exit();
            } else {
               BaseRouter baseRouter = this.router;
               StartScreen startScreen = StartScreen.INSTANCE;
               baseRouter.backTo(new NavigationCommand(null, startScreen, true));
               BaseRouter nextRouter = this.router;
               String accountIdCode = succeeded.result.accountIdCode;
               boolean accountIdFlag = this.screenArguments.accountIdFlag;
               ImageLoader.checkParamNotNull(accountIdCode, "accountIdCode");
               AccountIdScreen accountIdScreen = new AccountIdScreen(accountIdCode, accountIdFlag);
               nextRouter.navigateTo(new NavigationCommand(null, accountIdScreen, true));
            }

            newState = OtpViewState.copy(previousState, 1, null, null, false, null, null, 254);
         }
      } else {
         // VerificationStarted and ResendStarted share the same state change.
         newState = OtpViewState.copy(previousState, 2, null, null, false, null, null, 254);
      }

      return newState;
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      // Only the most recent timer job is held here, so only that one is cancelled.
      this.pendingJob.cancel(null);
   }

   public final long secondsSince(String dateTime) {
      OffsetDateTime parsed = OffsetDateTime.parse(dateTime);
      // abs keeps the result non-negative when sentAt is ahead of the device clock. A sentAt that
      // is not an ISO offset date-time makes parse throw.
      return Math.abs(Duration.between(parsed, OffsetDateTime.now(ZoneId.systemDefault())).getSeconds());
   }
}
