/*
 * Builds assertion-failure messages and removes back-to-back repeats of stack-frame blocks.
 * assertEqualsMessage gives the short expected/actual form. When both values print the same text,
 * it adds class names through describe so the two still differ. filter walks the frames once,
 * using a map of where each frame was last seen to find repeated blocks. The four static instances
 * are created once, when the class loads.
 */
package io.super_.cart;

import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import androidx.core.util.Supplier;

import java.util.HashMap;

public class FailureReporter implements StackTraceFilter, Supplier {
    public static Koin koin;
    public static final FailureReporter primary;
    public static final FailureReporter secondary;
    public static final StringMatcher stringMatcher;
    public static final EmptyIterable listMatcher;

    static {
        primary = new FailureReporter();
        secondary = new FailureReporter();
        stringMatcher = new StringMatcher();
        listMatcher = new EmptyIterable();
    }

    public static String assertEqualsMessage(String message, Object expected, Object actual) {
        // A null or empty message gives no prefix. Any other message is passed to
        // StringUtils.append with a single space.
        if (message == null || "".equals(message)) {
            message = "";
        } else {
            message = StringUtils.append(message, " ");
        }
        String expectedString = String.valueOf(expected);
        String actualString = String.valueOf(actual);
        // Equal text from different values, such as Integer 1 and Long 1 (both "1"), would read as
        // a match. Each side is therefore shown as java.lang.Integer<1> and java.lang.Long<1>.
        if (expectedString.equals(actualString)) {
            return Builder.of(message, "expected: ").append(describe(expected, expectedString)).append(" but was: ").append(describe(actual, actualString)).toString();
        }
        return message + "expected:<" + expectedString + "> but was:<" + actualString + ">";
    }

    @Override // io.super_.cart.StackTraceFilter
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // Maps each frame to the latest index where it began a block, which is where a repeat of
        // it would start.
        HashMap hashMap = new HashMap<>();
        StackTraceElement[] filtered = new StackTraceElement[elements.length];
        int i = 0;
        int repeats = 1;
        int count = 0;
        while (i < elements.length) {
            StackTraceElement element = elements[i];
            Integer previous = (Integer) hashMap.get(element);
            int last = i;
            boolean repeated = false;
            if (previous != null) {
                int start = previous.intValue();
                // Frames start to i-1 form the candidate block. For A B A B A B, at i=2 A was seen
                // at 0, so the length is 2 and frames 2-3 are compared with 0-1.
                int length = i - start;
                // A block that would run past the end of the array is treated as not repeated, so
                // frames near the end are kept one by one.
                if (i + length <= elements.length) {
                    repeated = true;
                    for (int j = 0; j < length; j++) {
                        if (!elements[start + j].equals(elements[i + j])) {
                            repeated = false;
                            break;
                        }
                    }
                }
                if (repeated) {
                    // A block of frames that repeats is kept at most ten times in a row
                    if (repeats < 10) {
                        System.arraycopy(elements, i, filtered, count, length);
                        count += length;
                        repeats++;
                    }
                    // Jumps past the whole block whether it was copied or dropped. In the A B
                    // example, i moves from 2 to 4.
                    last = i + length - 1;
                }
            }
            if (!repeated) {
                filtered[count] = elements[i];
                count++;
                // Any frame that does not start a repeat resets the run, so a later repeat is
                // counted from the start again.
                repeats = 1;
            }
            hashMap.put(element, Integer.valueOf(i));
            i = last + 1;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(filtered, 0, result, 0, count);
        // When nothing was dropped, the original array is returned rather than the copy.
        return count < elements.length ? result : elements;
    }

    @Override // io.super_.cart.Supplier
    public Object get() {
        Qualifier qualifier = Qualifiers.qualifier;
        return Registry.instance.getScope().resolve();
    }

    /**
     * Gives the class name, or "null" for a null value, followed by the text in angle brackets.
     */
    public static String describe(Object value, String text) {
        String name;
        if (value == null) {
            name = "null";
        } else {
            name = value.getClass().getName();
        }
        return name + "<" + text + ">";
    }
}
