/*
 * Result states for an operation: shared Success and InProgress instances and a Failure that
 * carries its cause, each printing a fixed label.
 */
package io.super_.cart;

import android.annotation.SuppressLint;

public interface ResultState {

    /**
     * Success and InProgress hold no data, so these shared instances serve every use.
     */
    @SuppressLint("SyntheticAccessor")
    public static final Result.Success success = new Result.Success();

    @SuppressLint("SyntheticAccessor")
    public static final Result.InProgress inProgress = new Result.InProgress();

    abstract class Result {

        public static final class Success extends Result {

            @Override
            public String toString() {
                return "SUCCESS";
            }

        }

        public static final class InProgress extends Result {

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

        }

        public static final class Failure extends Result {

            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // The message goes through %s, so a cause whose message is null prints as FAILURE
                // (null).
                return String.format("FAILURE (%s)",
                    cause.getMessage());
            }

        }

    }

}
