/*
 * Groups HTTP codes into status types: Informational, Success and Redirection each carry an
 * inclusive IntRange of 100 to 199, 200 to 299 and 300 to 399, UnknownStatus stands for an
 * unmatched code, and ErrorStatus covers error codes. ErrorStatus.code passes a number to
 * StatusResolver, whose lookup tries ClientErrorStatus, then ServerErrorStatus, then the
 * UnknownHttpErrorCode range. When lookup finds no error, resolve throws
 * HttpCodeNotCorrespondToStatusException carrying the status class the code does match.
 */
package io.super_.cart;

import kotlin.ranges.IntRange;

import ru.sysavik.cosmetic.base.network.HttpCodeNotCorrespondToStatusException;

/**
 * Base interface describing HTTP statuses.
 */
public interface HttpStatus {

    final class Informational implements HttpStatus {

        /**
         * instance holds an empty InformationalHolder, not an Informational; resolve builds a new
         * Informational when it needs one.
         */
        public static final InformationalHolder instance = new InformationalHolder();
        public static final IntRange range = new IntRange(100, 199);

        public static final class InformationalHolder {
        }
    }

    final class Success implements HttpStatus {

        public static final SuccessHolder instance = new SuccessHolder();
        public static final IntRange range = new IntRange(200, 299);

        public static final class SuccessHolder {
        }
    }

    final class Redirection implements HttpStatus {

        public static final RedirectionHolder instance = new RedirectionHolder();
        public static final IntRange range = new IntRange(300, 399);

        public static final class RedirectionHolder {
        }
    }

    final class UnknownStatus implements HttpStatus {
    }

    interface ErrorStatus extends HttpStatus {

        int baseCode = initBaseCode();

        static int initBaseCode() {
            return 0;
        }

        /**
         * The error status of an HTTP code; throws HttpCodeNotCorrespondToStatusException for a code
         * that is not an error.
         */
        static ErrorStatus code(int code) {
            return StatusResolver.instance.resolve(code);
        }

        final class StatusResolver {

            public static final StatusResolver instance = new StatusResolver();

            /**
             * Returns the matching error status or throws; it never returns null.
             */
            public final ErrorStatus resolve(int code) {
                ErrorStatus status = lookup(code);

                if (status == null) {
                    // Not an error code: report the status class the code actually belongs to.
                    HttpStatus actualStatus;
                    IntRange informationalRange = Informational.range;
                    IntRange successRange;
                    IntRange redirectionRange;
                    // Both bounds are inclusive, so 199 is Informational and 200 is Success.
                    if (code <= informationalRange.getLast() && informationalRange.getFirst() <= code) {
                        actualStatus = new Informational();
                    } else if (code <= (successRange = Success.range).getLast() && successRange.getFirst() <= code) {
                        actualStatus = new Success();
                    } else if (code <= (redirectionRange = Redirection.range).getLast() && redirectionRange.getFirst() <= code) {
                        actualStatus = new Redirection();
                    } else {
                        // Codes outside 100 to 399 go through lookup again and become
                        // UnknownStatus when it still finds nothing.
                        actualStatus = instance.lookup(code);
                        if (actualStatus == null) {
                            actualStatus = new UnknownStatus();
                        }
                    }
                    throw new HttpCodeNotCorrespondToStatusException(actualStatus);
                }
                return status;
            }

            /**
             * The first match wins: ClientErrorStatus is scanned before ServerErrorStatus, so a
             * code listed in both resolves to the client value.
             */
            public final ErrorStatus lookup(int code) {
                ErrorStatus status = null;
                for (ClientErrorStatus clientError : ClientErrorStatus.values()) {
                    if (clientError.code == code) {
                        status = clientError;
                        break;
                    }
                }
                if (status == null) {
                    for (ServerErrorStatus serverError : ServerErrorStatus.values()) {
                        if (serverError.code == code) {
                            status = serverError;
                            break;
                        }
                    }
                }
                // A code that neither enum lists but that falls in ERROR_CODE_RANGE gets a new
                // UnknownHttpErrorCode on each call; any other code yields null.
                if (status == null) {
                    status = code <= UnknownHttpErrorCode.ERROR_CODE_RANGE.getLast() && UnknownHttpErrorCode.ERROR_CODE_RANGE.getFirst() <= code
                            ? new UnknownHttpErrorCode(code)
                            : null;
                }
                return status;
            }
        }
    }

}
