/*
 * Screen state for entering an OTP code. The constructor stores eight inputs and derives
 * isSending, isTickerReady, the retry button label and hasCodeError from them. The ticker is
 * either Idle, which gives the active retry label, or Launched with its remaining seconds, which
 * gives a timer label in mm:ss form. copy picks each input from the old state or from its
 * arguments by a bit mask, then builds a new state so the derived fields are worked out again.
 * equals, hashCode and toString use only the eight inputs.
 */
package io.super_.cart;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.R;

public final class OtpViewState {
    /** Minutes and seconds of the resend countdown, e.g. 01:05. */
    private static final DateTimeFormatter MINUTES_AND_SECONDS = DateTimeFormatter.ofPattern("mm:ss");

    /**
     * Checked by checkArgument on construction; 2 is the only value that makes isSending true.
     */
    public final int state;
    public final String attemptId;
    public final String phone;
    public final String formattedPhone;
    /**
     * May be null when the constructor is called directly, but copy rejects a null code.
     */
    public final String code;
    public final boolean isFullyEntered;
    /**
     * Drives isTickerReady and the retry label; hashCode calls its hashCode, so it cannot be null
     * there.
     */
    public final TickerState tickerState;
    /**
     * Null means no error, and hasCodeError mirrors exactly that.
     */
    public final UiText codeError;

    public final boolean isSending;
    /**
     * True only for an Idle ticker, false while a countdown is running.
     */
    public final boolean isTickerReady;
    public final UiText.Resource retryButtonLabel;
    public final boolean hasCodeError;

    public static abstract class TickerState {

        public static final class Idle extends TickerState {

            /**
             * The one Idle value the constructor accepts, since it is matched by equality and Idle
             * keeps the default identity equals.
             */
            public static final Idle instance = new Idle();
        }

        /**
         * A running countdown holding the seconds left; two of them are equal when their seconds
         * match.
         */
        public static final class Launched extends TickerState {
            public final long seconds;

            public Launched(long seconds) {
                this.seconds = seconds;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Launched)) {
                    return false;
                }
                return this.seconds == ((Launched) obj).seconds;
            }

            @Override
            public final int hashCode() {
                return Long.hashCode(this.seconds);
            }

            @Override
            public final String toString() {
                long seconds = this.seconds;
                return "Launched(seconds=" + seconds + ")";
            }
        }
    }

    public OtpViewState(int state, String attemptId, String phone, String formattedPhone, String code, boolean isFullyEntered, TickerState tickerState, UiText codeError) {
        PaymentResultUtils.checkArgument(state, "state");
        ImageLoader.checkParamNotNull(attemptId, "attemptId");
        ImageLoader.checkParamNotNull(phone, "phone");
        ImageLoader.checkParamNotNull(formattedPhone, "formattedPhone");
        this.state = state;
        this.attemptId = attemptId;
        this.phone = phone;
        this.formattedPhone = formattedPhone;
        this.code = code;
        this.isFullyEntered = isFullyEntered;
        this.tickerState = tickerState;
        this.codeError = codeError;
        this.isSending = state == 2;
        this.isTickerReady = tickerState instanceof TickerState.Idle;
        UiText.Resource label;
        if (tickerState instanceof TickerState.Launched) {
            // The label takes one format argument, the time text. 65 seconds show as 01:05, and
            // 3665 seconds also show as 01:05 because the hours are dropped; negative seconds make
            // ofSecondOfDay throw DateTimeException.
            Object[] args = new Object[1];
            // Remaining seconds are capped to one day before being shown as minutes and seconds.
            String time = LocalTime.ofSecondOfDay(Math.min(((TickerState.Launched) tickerState).seconds, ChronoField.SECOND_OF_DAY.range().getMaximum()))
                    .format(MINUTES_AND_SECONDS);
            ImageLoader.checkNotNullWithSuffix(time, "ofSecondOfDay(checkedSec\u2026nutesAndSecondsFormatter)");
            args[0] = time;
            label = new UiText.Resource(R.string.authorization_otp_retry_button_timer, args);
        } else {
            // Anything that is not Launched must be the Idle singleton; any other value, null
            // included, throws NoWhenBranchMatchedException.
            if (!ImageLoader.equalsNullSafe(tickerState, TickerState.Idle.instance)) {
                throw new NoWhenBranchMatchedException();
            }
            label = new UiText.Resource(R.string.authorization_otp_retry_button_active, new Object[0]);
        }
        this.retryButtonLabel = label;
        this.hasCodeError = this.codeError != null;
    }

    /**
     * A set bit keeps the old field, a clear bit uses the argument: 1 state, 2 attemptId, 4 phone,
     * 8 formattedPhone, 16 code, 32 isFullyEntered, 64 tickerState, 128 codeError. phone and
     * formattedPhone have no parameters, so bits 4 and 8 must be set or the null check throws. For
     * example, mask 239 (every bit but 16) replaces only code.
     */
    public static OtpViewState copy(OtpViewState otpViewState, int state, String attemptId, String code, boolean isFullyEntered, TickerState tickerState, UiText codeError, int mask) {
        int newState = (mask & 1) != 0 ? otpViewState.state : state;
        String newAttemptId = (mask & 2) != 0 ? otpViewState.attemptId : attemptId;
        String newPhone = (mask & 4) != 0 ? otpViewState.phone : null;
        String newFormattedPhone = (mask & 8) != 0 ? otpViewState.formattedPhone : null;
        String newCode = (mask & 16) != 0 ? otpViewState.code : code;
        boolean newIsFullyEntered = (mask & 32) != 0 ? otpViewState.isFullyEntered : isFullyEntered;
        TickerState newTickerState = (mask & 64) != 0 ? otpViewState.tickerState : tickerState;
        UiText newCodeError = (mask & 128) != 0 ? otpViewState.codeError : codeError;
        Objects.requireNonNull(otpViewState);
        // Checks the chosen values again; unlike the constructor, copy also rejects a null code or
        // tickerState.
        PaymentResultUtils.checkArgument(newState, "state");
        ImageLoader.checkParamNotNull(newAttemptId, "attemptId");
        ImageLoader.checkParamNotNull(newPhone, "phone");
        ImageLoader.checkParamNotNull(newFormattedPhone, "formattedPhone");
        ImageLoader.checkParamNotNull(newCode, "code");
        ImageLoader.checkParamNotNull(newTickerState, "tickerState");
        // Building through the constructor recomputes the derived fields, so they always match the
        // copied inputs.
        return new OtpViewState(newState, newAttemptId, newPhone, newFormattedPhone, newCode, newIsFullyEntered, newTickerState, newCodeError);
    }

    @Override
    public final int hashCode() {
        // Strings go through Objects.hashCode, so a null code adds 0, and the boolean adds 1 or 0
        // before each multiply by 31.
        int result = Integer.hashCode(this.state) * 31;
        result = (result + Objects.hashCode(this.attemptId)) * 31;
        result = (result + Objects.hashCode(this.phone)) * 31;
        result = (result + Objects.hashCode(this.formattedPhone)) * 31;
        result = (result + Objects.hashCode(this.code)) * 31;
        result = (result + (this.isFullyEntered ? 1 : 0)) * 31;
        result = (this.tickerState.hashCode() + result) * 31;
        return result + (this.codeError == null ? 0 : this.codeError.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpViewState)) {
            return false;
        }
        OtpViewState otpViewState = (OtpViewState) obj;
        if (this.state != otpViewState.state) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.attemptId, otpViewState.attemptId)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.phone, otpViewState.phone)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.formattedPhone, otpViewState.formattedPhone)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.code, otpViewState.code)) {
            return false;
        }
        if (this.isFullyEntered != otpViewState.isFullyEntered) {
            return false;
        }
        // Launched tickers compare by seconds; Idle compares by identity with the singleton.
        if (!ImageLoader.equalsNullSafe(this.tickerState, otpViewState.tickerState)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.codeError, otpViewState.codeError)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int state = this.state;
        String attemptId = this.attemptId;
        String phone = this.phone;
        String formattedPhone = this.formattedPhone;
        String code = this.code;
        boolean isFullyEntered = this.isFullyEntered;
        TickerState tickerState = this.tickerState;
        UiText codeError = this.codeError;
        // Prints the state number and leaves out the derived fields.
        StringBuilder builder = new StringBuilder("ViewState(state=");
        builder.append(state);
        builder.append(", attemptId=");
        builder.append(attemptId);
        builder.append(", phone=");
        builder.append(phone);
        builder.append(", formattedPhone=").append(formattedPhone).append(", code=").append(code);
        return builder.append(", isFullyEntered=").append(isFullyEntered).append(", tickerState=").append(tickerState)
                .append(", codeError=").append(codeError).append(")").toString();
    }
}
