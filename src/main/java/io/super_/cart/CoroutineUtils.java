/*
 * Static helpers plus a singleton ValueSource/ValueSupplier whose fetchValue reads FlagHolder's
 * supplier; nothing here keeps mutable state. defaultContext and ensureJob wrap contexts in
 * ScopeImpl, and cancelJob and checkActive act on the WorkHandle found in a context.
 * startCoroutine and runScoped invoke two-argument blocks; runScoped goes through
 * runInScopeUnintercepted and its suspend-marker protocol. canonicalizeHost normalizes host names
 * and sends any input containing a colon through parseIpv6. The rest build order summary rows and
 * small collection, comparison and exception utilities.
 */
package io.super_.cart;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ru.sysavik.cosmetic.R;
import ru.sysavik.cosmetic.base.ui.SoftInputModeModifier;
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView;

public class CoroutineUtils implements ValueSource, ValueSupplier {

    public static final CoroutineUtils INSTANCE = new CoroutineUtils();

    /**
     * Each call builds a new ScopeImpl whose context merges the defaults with the element from
     * AppUtils.createEmptyScope and the main dispatcher.
     */
    public static final WorkScope defaultContext() {
        CompletableWork emptyScope = AppUtils.createEmptyScope();
        WorkDispatcher mainImmediateContext = WorkDispatchers.primary;
        MainWorkDispatcher mainDispatcher = MainDispatcherHolder.mainDispatcher;
        ExecutionContext scopeContext = ExecutionContext.Part.defaults.merge((ContextElement) emptyScope, mainDispatcher);
        return new ScopeImpl(scopeContext);
    }

    /**
     * The products total row always comes first; the delivery, discount and promo code rows follow
     * in that order and only for non-null arguments, so the list holds one to four rows. For
     * example, a total plus a promo code gives two rows: products price, then promo code.
     */
    public static final List buildSummaryItems(Price productsTotalPrice, Price deliveryPrice, Price discount, PromoCode promoCode) {
        ImageLoader.checkParamNotNull(productsTotalPrice, "productsTotalPrice");
        ArrayList items = new ArrayList<>();
        items.add(new SummaryOrderListItemView.SummaryRow(new UiText.Resource(R.string.order_products_price), new UiText.Resource(R.string.price, productsTotalPrice.formatted)));
        if (deliveryPrice != null) {
            // A free delivery shows the free label instead of a formatted price.
            items.add(new SummaryOrderListItemView.SummaryRow(new UiText.Resource(R.string.order_delivery_price), deliveryPrice.free ? new UiText.Resource(R.string.order_delivery_free) : new UiText.Resource(R.string.price, deliveryPrice.formatted)));
        }
        if (discount != null) {
            items.add(new SummaryOrderListItemView.SummaryRow(new UiText.Resource(R.string.order_discount_title), new UiText.Resource(R.string.order_discount, discount.formatted)));
        }
        if (promoCode != null) {
            // The promo code is shown as plain text, not through a string resource.
            items.add(new SummaryOrderListItemView.SummaryRow(new UiText.Resource(R.string.order_promocode), new UiText.Plain(promoCode.value)));
        }
        return ListUtils.toList(items);
    }

    /**
     * Builds the single checkout row that pairs the checkout summary label with the formatted
     * total price.
     */
    public static final SummaryOrderListItemView.SummaryRow checkoutSummaryItem(Price totalPrice) {
        ImageLoader.checkParamNotNull(totalPrice, "totalPrice");
        return new SummaryOrderListItemView.SummaryRow(new UiText.Resource(R.string.checkout_summary_price), new UiText.Resource(R.string.price, totalPrice.formatted));
    }

    // Parses the IPv6 literal in input[pos, limit); returns null if it is malformed.
    public static final InetAddress parseIpv6(String input, int pos, int limit) {
        // Groups fill the 16-byte array two bytes at a time. compressBegin is the byte index right
        // after a "::", and groupOffset is where the current group's text starts. If fewer than 16
        // bytes are filled, the bytes written after the "::" are moved to the end and the gap is
        // zeroed.
        try {
            byte[] address = new byte[16];
            int compressBegin = -1;
            int groupOffset = -1;
            int byteCount = 0;
            while (pos < limit) {
                // A ninth group would write past byte 16, so the input is rejected before parsing
                // it.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                // A "::" reserves one zero group at once by advancing byteCount by two. A second
                // "::" makes the literal invalid, and a trailing "::" ends parsing immediately.
                if (afterColons <= limit && StringMatch.regionStartsWith(input, "::", pos, false)) {
                    if (compressBegin != -1) {
                        return null;
                    }
                    byteCount += 2;
                    if (afterColons == limit) {
                        compressBegin = byteCount;
                        break;
                    }
                    compressBegin = byteCount;
                    groupOffset = afterColons;
                } else {
                    // At the very start no separator is needed. After that, a group must follow a
                    // single ':', a '.' switches to an embedded IPv4 suffix, and any other
                    // character makes the input invalid.
                    if (byteCount != 0) {
                        if (!StringMatch.regionStartsWith(input, ":", pos, false)) {
                            if (StringMatch.regionStartsWith(input, ".", pos, false)) {
                                // An embedded IPv4 address replaces the last group and fills four bytes.
                                int addressStart = byteCount - 2;
                                int addressIndex = addressStart;
                                boolean suffixValid;
                                // Each pass reads one decimal octet, requiring a '.' before every
                                // octet but the first. The labelled block is left with a break
                                // only on failure, so reaching the two lines after it means
                                // invalid.
                                while (true) {
                                    suffix: {
                                        if (groupOffset < limit) {
                                            // A fifth octet, or an IPv4 suffix that starts too
                                            // late to fit four bytes, runs past byte 16 and fails.
                                            if (addressIndex == 16) {
                                                suffixValid = false;
                                                break;
                                            }
                                            if (addressIndex != addressStart) {
                                                if (input.charAt(groupOffset) != '.') {
                                                    suffixValid = false;
                                                    break;
                                                }
                                                groupOffset++;
                                            }
                                            int octet = 0;
                                            int digitEnd;
                                            for (digitEnd = groupOffset; digitEnd < limit; digitEnd++) {
                                                char ch = input.charAt(digitEnd);
                                                // Digits are accumulated in base ten until the first
                                                // non-digit.
                                                if (ImageLoader.compareInts(ch, 48) < 0 || ImageLoader.compareInts(ch, 57) > 0) {
                                                    break;
                                                }
                                                // leading zeros are not allowed
                                                if (octet == 0 && groupOffset != digitEnd) {
                                                    // For example, "01" fails here, while a lone "0" is
                                                    // accepted.
                                                    break suffix;
                                                }
                                                octet = octet * 10 + ch - 48;
                                                if (octet > 255) {
                                                    // For example, "256" fails as soon as its third
                                                    // digit is added.
                                                    break suffix;
                                                }
                                            }
                                            // An octet with no digits, as in "1..2", falls out of
                                            // the labelled block and is rejected.
                                            if (digitEnd - groupOffset != 0) {
                                                address[addressIndex] = (byte) octet;
                                                addressIndex++;
                                                groupOffset = digitEnd;
                                                continue;
                                            }
                                        } else if (addressIndex == addressStart + 4) {
                                            suffixValid = true;
                                            break;
                                        }
                                    }
                                    suffixValid = false;
                                    break;
                                }
                                if (!suffixValid) {
                                    return null;
                                }
                                // byteCount already covered the two overwritten bytes, so adding
                                // two accounts for all four. The outer loop then stops, because an
                                // IPv4 suffix must be last.
                                byteCount += 2;
                                break;
                            }
                            return null;
                        }
                        // Steps over the ':' so the hex group starts after it.
                        pos++;
                    }
                    groupOffset = pos;
                }
                // Reads up to four hex digits, shifting four bits per digit; for example, "abcd"
                // gives 0xabcd. Groups with no digits or more than four are rejected.
                pos = groupOffset;
                int value = 0;
                for (; pos < limit; pos++) {
                    int hexDigit = HostUtils.parseHexDigit(input.charAt(pos));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int groupLength = pos - groupOffset;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int nextByte = byteCount + 1;
                // Each group is stored high byte first; 0xabcd becomes 0xab then 0xcd.
                address[byteCount] = (byte) (value >>> 8 & 0xff);
                byteCount = nextByte + 1;
                address[nextByte] = (byte) (value & 0xff);
            }
            // A short address is valid only with "::". For "::1": the "::" sets byteCount and
            // compressBegin to 2, and "1" fills bytes 2..3 with 0,1, so byteCount is 4. Those two
            // bytes then move to 14..15, and bytes 2..13 are zeroed.
            if (byteCount != 16) {
                if (compressBegin == -1) {
                    return null;
                }
                int compressedCount = byteCount - compressBegin;
                System.arraycopy(address, compressBegin, address, 16 - compressedCount, compressedCount);
                Arrays.fill(address, compressBegin, 16 - byteCount + compressBegin, (byte) 0);
            }
            // For an IPv4-mapped address, InetAddress.getByAddress returns a four-byte
            // Inet4Address, which canonicalizeHost handles separately.
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            // Any throwable, including UnknownHostException declared by getByAddress, propagates
            // unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an immutable one-entry map from the pair's first and second values.
     */
    public static final Map pairToMap(ValuePair pair) {
        ImageLoader.checkParamNotNull(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        ImageLoader.checkNotNullWithSuffix(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Runs the block directly with the completion as its second argument; a thrown exception
     * becomes a failure result. Any result other than the suspend marker, failures included, is
     * passed to completion.resume right away; a suspended block is not resumed here.
     */
    public static final void startCoroutine(TwoArgFunction block, Object receiver, Completion completion) {
        Object invoke;
        ImageLoader.checkParamNotNull(completion, "completion");
        try {
            TypeChecks.checkArity(block, 2);
            invoke = block.invoke(receiver, completion);
        } catch (Throwable th) {
            invoke = Results.failure(th);
        }
        if (invoke != SuspendMarker.COROUTINE_SUSPENDED) {
            completion.resume(invoke);
        }
    }

    // Returns the canonical form of a host name or IP literal, or null if it is invalid.
    public static final String canonicalizeHost(String $this$toCanonicalHost) {
        ImageLoader.checkParamNotNull($this$toCanonicalHost, "$this$toCanonicalHost");
        int runEnd;
        // Any colon marks an IPv6 literal. Surrounding brackets are skipped by parsing only
        // between them, and bare literals are parsed whole.
        if (StringSearch.contains($this$toCanonicalHost, ":")) {
            InetAddress inetAddress = (StringMatch.startsWith($this$toCanonicalHost, "[", false) && $this$toCanonicalHost.endsWith("]")) ? parseIpv6($this$toCanonicalHost, 1, $this$toCanonicalHost.length() - 1) : parseIpv6($this$toCanonicalHost, 0, $this$toCanonicalHost.length());
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            // A 16-byte address is written out with its longest zero run shortened.
            if (address.length == 16) {
                int longestRunOffset = -1;
                int longestRunLength = 0;
                // The longest run of zero groups (at least two) is written as "::".
                for (int i = 0; i < address.length; i = runEnd + 2) {
                    runEnd = i;
                    // Each pass scans one run of zero groups; i then jumps past the non-zero group
                    // that ended the run. Only runs of at least two groups count, and the strict
                    // comparison keeps the first of equal runs. For 2001:db8:0:0:1:0:0:1 the run
                    // at bytes 4..8 is chosen, not the one at 10..14.
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int currentRunLength = runEnd - i;
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunLength = currentRunLength;
                        longestRunOffset = i;
                    }
                }
                TextBuffer out = new TextBuffer();
                int pos = 0;
                while (pos < address.length) {
                    if (pos == longestRunOffset) {
                        // One ':' is written here, and the next group adds its own leading ':',
                        // which forms "::". A run reaching the end gets the second ':' directly,
                        // so all-zero input gives "::".
                        out.writeByte(58);
                        pos += longestRunLength;
                        if (pos == 16) {
                            out.writeByte(58);
                        }
                    } else {
                        if (pos > 0) {
                            out.writeByte(58);
                        }
                        byte[] sharedBytes = HostUtils.sharedBytes;
                        // Joins the two bytes high byte first into one 16-bit group value.
                        out.writeHex((address[pos] & 0xff) << 8 | address[pos + 1] & 0xff);
                        pos += 2;
                    }
                }
                return out.readString();
            }
            // A four-byte result comes from an IPv4-mapped literal and is returned in dotted form.
            if (address.length == 4) {
                return inetAddress.getHostAddress();
            }
            throw new AssertionError("Invalid IPv6 address: '" + $this$toCanonicalHost + '\'');
        }
        try {
            // IDN.toASCII turns Unicode labels into their ASCII form and throws
            // IllegalArgumentException for names it cannot convert; that exception is caught below
            // and yields null.
            String ascii = IDN.toASCII($this$toCanonicalHost);
            ImageLoader.checkNotNullWithSuffix(ascii, "IDN.toASCII(host)");
            // Lowercasing with Locale.US keeps the result independent of the device locale, such
            // as the Turkish dotless i rule.
            Locale locale = Locale.US;
            ImageLoader.checkNotNullWithSuffix(locale, "Locale.US");
            String lowercase = ascii.toLowerCase(locale);
            ImageLoader.checkNotNullWithSuffix(lowercase, "(this as java.lang.String).toLowerCase(locale)");
            if (lowercase.length() == 0) {
                return null;
            }
            boolean invalid = false;
            int length = lowercase.length();
            for (int index = 0; index < length; index++) {
                char ch = lowercase.charAt(index);
                // Rejects any character at or below 31, at or above 127, or found in the listed
                // punctuation set.
                if (ImageLoader.compareInts(ch, 31) <= 0 || ImageLoader.compareInts(ch, 127) >= 0 || StringSearch.indexOf(" #%/:?@[\\]", ch, 0, false, 6) != -1) {
                    invalid = true;
                    break;
                }
            }
            return invalid ? null : lowercase;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static final ResolvedEntry resolveText(EntrySource $this$resolveText, UiText text) {
        AppContextHolder holder = AppContextHolder.INSTANCE;
        // A null text resolves to null, which String.valueOf turns into the four-letter string
        // "null" rather than a null label.
        String label = String.valueOf(text != null ? UiTexts.resolve(text, (Context) AppContextHolder.context.getValue()) : null);
        return new ResolvedEntry($this$resolveText, label);
    }

    /**
     * Each call reads a new value from FlagHolder's supplier.
     */
    @Override
    public Object fetchValue() {
        FlagSource source = FlagSources.current;
        return FlagHolder.supplier.obtain().readValue();
    }

    public static final List asList(Object $this$asList) {
        // Null and the empty string yield NoItems.INSTANCE; anything else, even an empty
        // collection, becomes a one-element list. For example, "" gives no items, and "a" gives
        // ["a"].
        return $this$asList != null && (!($this$asList instanceof String) || ((CharSequence) $this$asList).length() != 0) ? Lists.listOf($this$asList) : NoItems.INSTANCE;
    }

    /**
     * CancellationException has no constructor that takes a cause, so the cause is set with
     * initCause.
     */
    public static final CancellationException cancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }

    /**
     * Adds a new job only when the context has none; a context that already carries a job is
     * wrapped as it is.
     */
    public static final WorkScope ensureJob(ExecutionContext $this$ensureJob) {
        if ($this$ensureJob.getElement(WorkHandle.Key.INSTANCE) == null) {
            return new ScopeImpl($this$ensureJob.plus(createJob()));
        }
        return new ScopeImpl($this$ensureJob);
    }

    /**
     * The work is created with a null argument, so it is not attached to any parent.
     */
    public static CompletableWork createJob() {
        return new WorkImpl(null);
    }

    /**
     * Throwable.addSuppressed throws when an exception is suppressed into itself, so that case is
     * skipped.
     */
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        ImageLoader.checkParamNotNull($this$addSuppressed, "<this>");
        ImageLoader.checkParamNotNull(exception, "exception");
        if ($this$addSuppressed != exception) {
            PlatformImpl.instance.addSuppressed($this$addSuppressed, exception);
        }
    }

    /**
     * Does nothing when the context carries no job.
     */
    public static final void cancelJob(ExecutionContext $this$cancelJob, CancellationException cause) {
        int i = WorkHandle.marker;
        WorkHandle job = $this$cancelJob.getElement(WorkHandle.Key.INSTANCE);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * A null cause cancels with null. A CancellationException is passed on unchanged, and any
     * other throwable is wrapped with a message and kept as the cause.
     */
    public static final void cancelConsumed(ConsumableChannel $this$cancelConsumed, Throwable cause) {
        CancellationException cancellationException = null;
        if (cause != null) {
            CancellationException causeAsCancellation = cause instanceof CancellationException ? (CancellationException) cause : null;
            cancellationException = causeAsCancellation != null ? causeAsCancellation : cancellationException("Channel was consumed, consumer had failed", cause);
        }
        $this$cancelConsumed.cancel(cancellationException);
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean $this$checkArgument) {
        if (!$this$checkArgument) {
            throw new IllegalArgumentException();
        }
    }

    public static final int compareNullable(Comparable $this$compareNullable, Comparable comparable) {
        // The same reference, including two nulls, gives 0, and null sorts before any value. For
        // example, (null, 5) gives -1, and (5, null) gives 1.
        return $this$compareNullable == comparable ? 0 : $this$compareNullable == null ? -1 : comparable == null ? 1 : $this$compareNullable.compareTo(comparable);
    }

    public static final Object runScoped(TwoArgFunction block, Completion $completion) {
        // The scoped work uses the completion's context and is passed as both receiver and
        // continuation.
        ScopedWork uCont = new ScopedWork<>($completion.getContext(), $completion);
        return runInScopeUnintercepted(uCont, uCont, block);
    }

    /**
     * With no job in the context, the check passes.
     */
    public static final void checkActive(ExecutionContext $this$checkActive) {
        int i = WorkHandle.marker;
        WorkHandle job = $this$checkActive.getElement(WorkHandle.Key.INSTANCE);
        if (job != null) {
            requireActive(job);
        }
    }

    /**
     * Throws the job's own cancellation exception, not a new one.
     */
    public static final void requireActive(WorkHandle $this$checkActive) {
        if (!$this$checkActive.isActive()) {
            throw $this$checkActive.getCancellationException();
        }
    }

    /**
     * Negative values pass through unchanged, and values from 2^30 up are capped at
     * Integer.MAX_VALUE. Otherwise 0..2 grow by one, and larger values become capacity / 0.75 + 1,
     * truncated. For example, 2 gives 3, 3 gives 5, and 12 gives 17.
     */
    public static final int expandCapacity(int capacity) {
        if (capacity >= 0) {
            if (capacity < 3) {
                capacity++;
            } else if (capacity >= 1073741824) {
                capacity = Integer.MAX_VALUE;
            } else {
                capacity = (int) (capacity / 0.75f + 1.0f);
            }
        }
        return capacity;
    }

    public static final SoftInputModeModifier softInputMode(Fragment $this$softInputMode, int softInputMode) {
        ImageLoader.checkParamNotNull($this$softInputMode, "<this>");
        // Each call returns a new modifier bound to this fragment and the given mode.
        return new SoftInputModeModifier($this$softInputMode, softInputMode);
    }

    public static MutableEventFlow createDropOldestChannel() {
        // Each call creates a separate flow that uses the DROP_OLDEST overflow policy.
        return EventFlows.create(0, 1, OverflowPolicy.DROP_OLDEST, 1);
    }

    public static final String stackTraceToString(Throwable $this$stackTraceToString) {
        ImageLoader.checkParamNotNull($this$stackTraceToString, "<this>");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        $this$stackTraceToString.printStackTrace(pw);
        // Flushing ensures all printed text is in the StringWriter before it is read.
        pw.flush();
        String stringWriter = sw.toString();
        ImageLoader.checkNotNullWithSuffix(stringWriter, "sw.toString()");
        return stringWriter;
    }

    // Runs block in the given scope; returns the suspend marker while the scope is still pending.
    public static final Object runInScopeUnintercepted(ScopedWork $this$runInScopeUnintercepted, Object receiver, TwoArgFunction block) {
        Object invoke;
        try {
            TypeChecks.checkArity(block, 2);
            // The scope is passed to the block as its continuation.
            invoke = block.invoke(receiver, $this$runInScopeUnintercepted);
        } catch (Throwable th) {
            // A thrown exception becomes a FailureResult, so it passes through finish like any
            // other result.
            invoke = new FailureResult(th);
        }
        if (invoke == SuspendMarker.COROUTINE_SUSPENDED) {
            return invoke;
        }
        // finish decides the scope's final state. PENDING means the scope has not completed, so
        // the caller suspends as well.
        Object state = $this$runInScopeUnintercepted.finish(invoke);
        if (state == StateUtils.PENDING) {
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        if (state instanceof FailureResult) {
            // A failed state is rethrown with its original cause, checked or not.
            throw sneakyThrow(((FailureResult) state).cause);
        }
        return StateUtils.unbox(state);
    }

    /**
     * The map must not be empty, or iterator().next() throws NoSuchElementException. Which entry
     * counts as first follows the map's iteration order.
     */
    public static final Map firstEntryMap(Map $this$firstEntryMap) {
        ImageLoader.checkParamNotNull($this$firstEntryMap, "<this>");
        Map.Entry entry = (Map.Entry) $this$firstEntryMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        ImageLoader.checkNotNullWithSuffix(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler lets any Throwable be thrown here unchecked.
        // The RuntimeException return type lets callers write throw sneakyThrow(x), which ends the
        // path for the compiler.
        throw (T) thrown;
    }
}
