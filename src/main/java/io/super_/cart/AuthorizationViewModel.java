/*
 * Drives the one-time-code screen of a phone sign-in. UI, internal and error events become new
 * view states through the reduce overrides, and onStateChanged reacts to the resulting
 * transitions. A countdown coroutine runs until a new code may be requested and is started again
 * after each resend. A fully typed code starts verification, and success either notifies
 * configuration listeners or replaces this screen. Navigation requests and dialog errors go out as
 * single-shot live events.
 */
package io.super_.cart;

import androidx.lifecycle.ViewModelKt;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;
import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;
import ru.sysavik.cosmetic.feature.authorization.domain.AuthorizationApiDomainException;

public final class AuthorizationViewModel extends BaseViewModel<OtpViewState, OtpUiEvent, OtpEvent, OtpErrorEvent> {
   /** The number of digits of a code. */
   public static final int CODE_LENGTH = 5;

   public final Router router;
   public final AuthorizationInteractor interactor;
   public final AppConfigurationChangePublisher appConfigListener;
   public final UiErrorBuilder uiErrorBuilder;
   /**
    * Seconds between construction time and the retry date in the arguments; both the first
    * countdown and the initial ticker start from it.
    */
   public final long elapsedSeconds;
   /**
    * Emits CodeSubmitted when verification starts, and ErrorShown when a code error first appears
    * in the state.
    */
   public final SingleLiveEvent<OtpNavigationEvent> navigationEvents;
   /** Failures for the screen to show in a dialog. */
   public final SingleLiveEvent<UiError> errorEvents;
   public final OtpScreenArguments screenArguments;
   /**
    * Job of the most recently started countdown, so that onCleared can cancel it.
    */
   public Job pendingJob;

   /**
    * Checks every dependency before storing it, then starts the countdown at once, so the timer
    * runs as soon as the view model exists.
    */
   public AuthorizationViewModel(OtpScreenArguments screenArguments, Router router, AuthorizationInteractor interactor, AppConfigurationChangePublisher appConfigurationChangeListener, UiErrorBuilder uiErrorBuilder) {
      super();
      ImageLoader.checkParamNotNull(screenArguments, "screenArguments");
      ImageLoader.checkParamNotNull(router, "router");
      ImageLoader.checkParamNotNull(interactor, "interactor");
      ImageLoader.checkParamNotNull(appConfigurationChangeListener, "appConfigurationChangeListener");
      ImageLoader.checkParamNotNull(uiErrorBuilder, "uiErrorBuilder");
      this.screenArguments = screenArguments;
      this.router = router;
      this.interactor = interactor;
      this.appConfigListener = appConfigurationChangeListener;
      this.uiErrorBuilder = uiErrorBuilder;
      this.navigationEvents = new SingleLiveEvent<>();
      this.errorEvents = new SingleLiveEvent<>();
      // The countdown runs until a new code may be requested.
      this.elapsedSeconds = this.secondsSince(screenArguments.otpRequest.getOtpCodeRetryDate());
      this.pendingJob = this.launch(OtpTimerCoroutineKt.otpTimer(this.elapsedSeconds, this));
   }

   @Override
   public final OtpViewState createInitialState() {
      OtpScreenArguments arguments = this.screenArguments;
      // Starts with the first argument 1, the attempt id, the raw and formatted phone, an empty
      // incomplete code, a ticker launched at elapsedSeconds and no code error.
      return new OtpViewState(1, arguments.otpRequest.getAttemptId(), arguments.phone, PhoneNumbers.format(arguments.phone), "", false, new OtpViewState.TickerState.Launched(this.elapsedSeconds), null);
   }

   /** A code that came by SMS, handled as if typed. */
   public final void setCode(String code) {
      // Completeness means exactly CODE_LENGTH characters, e.g. "12345" is complete but "1234" and
      // "123456" are not.
      this.handleUiEvent(new OtpUiEvent.CodeChanged(code, code.length() == CODE_LENGTH));
   }

   /**
    * A code change whose new state is fully entered posts VerificationStarted and launches
    * verification with the state's attempt id, the phone and the typed code. VerificationStarted
    * in turn emits CodeSubmitted.
    */
   @Override
   public final void onStateChanged(OtpViewState oldViewState, OtpViewState newViewState, Event event) {
      ImageLoader.checkParamNotNull(newViewState, "newViewState");
      ImageLoader.checkParamNotNull(event, "event");
      if (event instanceof OtpUiEvent.CodeChanged) {
         if (newViewState.isFullyEntered) {
            String requestId = newViewState.attemptId;
            String phone = newViewState.phone;
            String code = ((OtpUiEvent.CodeChanged)event).code;
            this.handleInternalEvent(OtpEvent.VerificationStarted.INSTANCE);
            this.launch(VerifyCodeCoroutineKt.verifyCode(this, requestId, phone, code));
         }
      } else {
         SingleLiveEvent<OtpNavigationEvent> events;
         OtpNavigationEvent navigationEvent;
         if (event instanceof OtpEvent.VerificationStarted) {
            events = this.navigationEvents;
            navigationEvent = OtpNavigationEvent.CodeSubmitted.INSTANCE;
         } else {
            // ErrorShown is emitted only when the code error goes from null to non-null, so a
            // second failure while an error is already shown emits nothing.
            if (!(event instanceof OtpErrorEvent.VerificationFailed) || newViewState.codeError == null || oldViewState.codeError != null) {
               return;
            }

            events = this.navigationEvents;
            navigationEvent = OtpNavigationEvent.ErrorShown.INSTANCE;
         }

         events.setValue(navigationEvent);
      }

   }

   @Override
   public final OtpViewState reduceUiEvent(OtpUiEvent event, OtpViewState previousState) {
      ImageLoader.checkParamNotNull(previousState, "previousState");
      boolean isBack = ImageLoader.equalsNullSafe(event, OtpUiEvent.BackClicked.INSTANCE);
      OtpViewState newState = null;
      if (isBack) {
         this.router.navigateBack();
      } else if (ImageLoader.equalsNullSafe(event, OtpUiEvent.CloseClicked.INSTANCE)) {
         this.router.closeFlow();
      } else if (ImageLoader.equalsNullSafe(event, OtpUiEvent.ResendClicked.INSTANCE)) {
         String phone = this.screenArguments.phone;
         this.handleInternalEvent(OtpEvent.ResendStarted.INSTANCE);
         this.launch(RequestOtpCoroutineKt.requestOtp(this, phone));
      } else {
         if (!(event instanceof OtpUiEvent.CodeChanged)) {
            // Any other event type lands here, and so does a null event, because it fails every
            // equality and instanceof test.
            throw new NoWhenBranchMatchedException();
         }

         OtpUiEvent.CodeChanged codeChanged = (OtpUiEvent.CodeChanged)event;
         // A code equal to the one already held returns null, e.g. an SMS code that matches the
         // typed text causes no new state.
         if (!ImageLoader.equalsNullSafe(codeChanged.code, previousState.code)) {
            newState = OtpViewState.copy(previousState, 0, null, codeChanged.code, codeChanged.isComplete, null, null, 79);
         }
      }

      return newState;
   }

   @Override
   public final OtpViewState reduceError(OtpErrorEvent event, OtpViewState previousState) {
      ImageLoader.checkParamNotNull(event, "event");
      if (event instanceof OtpErrorEvent.VerificationFailed) {
         UiError uiError = this.uiErrorBuilder.build(event.getError());
         UiText errorText = uiError.getErrorMessage();
         int mask;
         if (event.getError() instanceof AuthorizationApiDomainException.InvalidOtpCode) {
            mask = 110;
         } else {
            this.errorEvents.setValue(uiError);
            mask = 238;
            // Dialog failures pass no inline text, so the message is not shown twice.
            errorText = null;
         }

         return OtpViewState.copy(previousState, 1, null, "", false, null, errorText, mask);
      } else if (event instanceof OtpErrorEvent.ResendFailed) {
         UiError uiError = this.uiErrorBuilder.build(event.getError());
         this.errorEvents.setValue(uiError);
         return OtpViewState.copy(previousState, 1, null, null, false, null, null, 254);
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final OtpViewState reduceInternalEvent(OtpEvent event, OtpViewState previousState) {
      ImageLoader.checkParamNotNull(event, "event");
      ImageLoader.checkParamNotNull(previousState, "previousState");
      OtpViewState newState;
      int status;
      String requestId;
      OtpViewState.TickerState timer;
      if (ImageLoader.equalsNullSafe(event, OtpEvent.TimerExpired.INSTANCE)) {
         status = 0;
         requestId = null;
         timer = OtpViewState.TickerState.Idle.instance;
         newState = OtpViewState.copy(previousState, status, requestId, null, false, timer, null, 191);
      } else if (event instanceof OtpEvent.TimerTick) {
         status = 0;
         requestId = null;
         timer = new OtpViewState.TickerState.Launched(((OtpEvent.TimerTick)event).secondsLeft);
         newState = OtpViewState.copy(previousState, status, requestId, null, false, timer, null, 191);
      } else if (!ImageLoader.equalsNullSafe(event, OtpEvent.VerificationStarted.INSTANCE) && !ImageLoader.equalsNullSafe(event, OtpEvent.ResendStarted.INSTANCE)) {
         if (!(event instanceof OtpEvent.VerificationSucceeded)) {
            long seconds;
            if (event instanceof OtpEvent.CodeResent) {
               OtpEvent.CodeResent codeResent = (OtpEvent.CodeResent)event;
               // The countdown length is recomputed from the new request's retry date, so it
               // reflects the fresh request and not the first one.
               seconds = this.secondsSince(codeResent.otpRequest.getOtpCodeRetryDate());
               // The new job replaces pendingJob, so onCleared cancels this latest countdown.
               this.pendingJob = this.launch(OtpTimerCoroutineKt.otpTimer(seconds, this));
               // Later verification uses the attempt id of the resent request.
               requestId = codeResent.otpRequest.getAttemptId();
               timer = new OtpViewState.TickerState.Launched(seconds);
               newState = OtpViewState.copy(previousState, 1, requestId, null, false, timer, null, 60);
            } else {
               throw new NoWhenBranchMatchedException();
            }
         } else {
            OtpEvent.VerificationSucceeded succeeded = (OtpEvent.VerificationSucceeded)event;
            // When authorized, configuration listeners are notified: the activity reopens the root
            // screen as its only screen, which closes this flow (a closeFlow here would be carried
            // out after that and pop the new root). Otherwise the code screen gives way to the
            // account id screen.
            if (succeeded.result.isAlreadyRegistered()) {
               this.appConfigListener.notifyChanged();
            } else {
               Router nextRouter = this.router;
               String accountIdCode = succeeded.result.getIdCode();
               boolean accountIdFlag = this.screenArguments.accountIdFlag;
               ImageLoader.checkParamNotNull(accountIdCode, "accountIdCode");
               AccountIdScreen accountIdScreen = new AccountIdScreen(accountIdCode, accountIdFlag);
               nextRouter.replaceScreen(new NavigationCommand(null, accountIdScreen, true));
            }

            newState = OtpViewState.copy(previousState, 1, null, null, false, null, null, 254);
         }
      } else {
         newState = OtpViewState.copy(previousState, 2, null, null, false, null, null, 254);
      }

      return newState;
   }

   /** Runs the block in this view model's scope. */
   private Job launch(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
      // The default start schedules the block at once. The job ends when viewModelScope is
      // cancelled as the view model is cleared.
      return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      this.pendingJob.cancel(null);
   }

   /**
    * Returns the absolute whole seconds between the date-time and now. getSeconds rounds toward
    * negative infinity before abs, so a time 59.6 s ahead gives 60, while one 59.6 s in the past
    * gives 59.
    */
   public final long secondsSince(String dateTime) {
      OffsetDateTime parsed = OffsetDateTime.parse(dateTime);
      // abs keeps the result non-negative whichever side of the device clock the time is on. A
      // time that is not an ISO offset date-time makes parse throw.
      return Math.abs(Duration.between(parsed, OffsetDateTime.now(ZoneId.systemDefault())).getSeconds());
   }
}
