/*
 * A Date subclass that exposes both the desugared-library Instant and the platform java.time
 * Instant.
 */
package io.super_.cart;

import j$.time.Instant;
import j$.time.TimeConversions;
import j$.util.DateRetargetInterface;
import j$.util.DesugarDate;

import java.util.Date;

public final class DateCompat extends Date implements DateRetargetInterface {

    public DateCompat() {
        super();
    }

    public DateCompat(long value) {
        super(value);
    }

    @Override
    public final Instant toInstant_2() {
        return DesugarDate.toInstant(this);
    }

    @Override
    public final java.time.Instant toInstant() {
        // Converts from the desugared Instant, so both methods report the same moment.
        return TimeConversions.convert(DesugarDate.toInstant(this));
    }
}
