/*
 * Static helpers with no shared state, each working on its own arguments: JSON adapter lookup,
 * unwrapping an Outcome, US date-time patterns, view-model factory wiring, UTF-8 whole-file
 * reading and writing, segment lookup by binary search, dialog screen construction, and small
 * predicates. The class keeps no instance fields, and INSTANCE exists only to answer
 * getDefaultValue for DefaultValueProvider. Only two methods depend on others here: getOrThrow
 * throws through rethrowUnchecked, and createErrorDialog builds its view state and then hands off
 * to createZeroScreenDialog.
 */
package io.super_.cart;

import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelStoreOwner;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;

public class AppUtils3 implements DefaultValueProvider {

    /**
     * A single instance is enough because the class has no instance fields.
     */
    public static final AppUtils3 INSTANCE = new AppUtils3();

    /**
     * Finds the adapter for a target's type and makes sure the result handles null JSON values.
     * The type comes from the target's explicit type when it has one, otherwise from
     * TypeResolution. The target must also implement NullableAware, or the cast below throws
     * ClassCastException.
     */
    public static final JsonValueAdapter getCallAdapter(AdapterRegistry registry, AnnotatedTarget type) {
        ImageLoader.checkParamNotNull(registry, "<this>");

        Type resolved;
        // The assignment inside the condition keeps a non-null explicit type; resolution runs only
        // when the target is not explicitly typed or its explicit type is null.
        if (!(type instanceof ExplicitTypeAnnotated) || (resolved = ((ExplicitTypeAnnotated) type).getType()) == null) {
            resolved = TypeResolution.resolveType(type, false);
        }
        JsonValueAdapter adapt = registry.getAdapter(resolved);
        // StdAdapter and JsonNullSafeAdapter results are returned unchanged; any other adapter is
        // wrapped, by nullSafe() for nullable targets and by a new JsonNullSafeAdapter for the
        // rest.
        if (!(adapt instanceof StdAdapter) && !(adapt instanceof JsonNullSafeAdapter)) {
            if (((NullableAware) type).isNullable()) {
                return adapt.nullSafe();
            }
            if (!(adapt instanceof JsonNullSafeAdapter)) {
                return new JsonNullSafeAdapter(adapt);
            }
        }

        return adapt;
    }

    /**
     * Returns a Success's value or throws a Failure's error unchanged, checked throwables
     * included, because the catch sends it through rethrowUnchecked instead of wrapping it. Any
     * other Outcome subtype raises NoWhenBranchMatchedException, which passes through the same
     * catch unchanged.
     */
    public static final Object getOrThrow(Outcome outcome) {
        try {
            ImageLoader.checkParamNotNull(outcome, "<this>");
            if (outcome instanceof Outcome.Failure) {
                throw (Throwable) ((Outcome.Failure) outcome).error;
            } else if (outcome instanceof Outcome.Success) {
                return ((Outcome.Success) outcome).value;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds a new SimpleDateFormat from style codes 0 to 3, the values of DateFormat's FULL,
     * LONG, MEDIUM and SHORT. For example dateStyle 2 with timeStyle 3 gives the pattern "MMM d,
     * yyyy h:mm a". Any other code in either argument throws IllegalArgumentException.
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        String dateFormat;
        switch (dateStyle) {
            case 0:
                dateFormat = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                dateFormat = "MMMM d, yyyy";
                break;
            case 2:
                dateFormat = "MMM d, yyyy";
                break;
            case 3:
                dateFormat = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(StringFormat.format("Unknown DateFormat style: ", dateStyle));
        }

        String timeFormat;
        switch (timeStyle) {
            case 0:
            // Time styles 0 and 1 share one pattern, so both show the time zone.
            case 1:
                timeFormat = "h:mm:ss a z";
                break;
            case 2:
                timeFormat = "h:mm:ss a";
                break;
            case 3:
                timeFormat = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(StringFormat.format("Unknown DateFormat style: ", timeStyle));
        }

        String pattern = dateFormat + " " + timeFormat;
        // Locale is fixed to US, so month names and AM/PM markers are English whatever the device
        // locale.
        Locale locale = Locale.US;
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Wraps a ViewModelHolder for the class, qualifier and parameter supplier into a
     * ScopedViewModelFactory bound to scope. Owner and scope must be non-null; vmClass, qualifier
     * and paramDefinition are passed on unchecked.
     */
    public static final ViewModelBinding.Factory createViewModelFactory(ViewModelStoreOwner owner, KClass vmClass, Matchable qualifier, Function0 paramDefinition, Scope2 scope) {
        ImageLoader.checkParamNotNull(owner, "owner");
        ImageLoader.checkParamNotNull(scope, "scope");
        ViewModelHolder definition = new ViewModelHolder(vmClass, qualifier, paramDefinition, owner, null);
        ViewModelStoreOwnerDefinition ownerDef = definition.viewModelStoreOwnerDefinition;
        return new ScopedViewModelFactory(scope, definition);
    }

    /**
     * Reads the whole file as UTF-8 in chunks of up to 8192 chars into a StringWriter. On any
     * failure the reader goes to FormatSupport.closeFinally with the error, which is then
     * rethrown; on success closeFinally gets null. An empty file yields an empty string.
     */
    public static String readFileToString(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        ImageLoader.checkParamNotNull(charset, "charset");
        // The stream is opened before the try, so a missing file throws FileNotFoundException
        // before any close handling runs.
        Reader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            StringWriter buffer = new StringWriter();
            char[] chars = new char[8192];

            while (true) {
                int read = reader.read(chars);
                // Only a negative count, meaning end of stream, ends the loop.
                if (read < 0) {
                    break;
                }

                buffer.write(chars, 0, read);
            }
            text = buffer.toString();
            ImageLoader.checkNotNullWithSuffix(text, "buffer.toString()");
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                FormatSupport.closeFinally(reader, e);
            }
        }

        FormatSupport.closeFinally(reader, null);
        return text;
    }

    /**
     * Returns the index of the segment holding byte position offset by binary search for offset +
     * 1 over the first data.length entries of offsets. An exact hit returns that index; a miss
     * returns the insertion point. With offsets {3, 7, 10}: offset 2 searches 3, found at 0,
     * giving 0; offset 3 searches 4, missing, low ends at 1, giving 1.
     */
    public static final int findSegmentIndex(SegmentedBytes segment, int offset) {
        ImageLoader.checkParamNotNull(segment, "$this$segment");
        int[] offsets = segment.offsets;
        int value = offset + 1;
        int count = segment.data.length;
        ImageLoader.checkParamNotNull(offsets, "$this$binarySearch");

        int index;
        search: {
            int low = 0;
            int high = count - 1;

            while (true) {
                if (low <= high) {
                    // + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps
                    // mid right even when the sum overflows int.
                    int mid = low + high >>> 1;
                    int midVal = offsets[mid];
                    if (midVal < value) {
                        low = mid + 1;
                        continue;
                    }

                    if (midVal > value) {
                        high = mid - 1;
                        continue;
                    }

                    index = mid;
                    break search;
                }

                // A miss is encoded as -(low + 1), as Arrays.binarySearch does, and the final ~
                // turns it back into low.
                index = -(low + 1);
                break;
            }
        }

        return index >= 0 ? index : ~index;
    }

    /**
     * Encodes the whole text to UTF-8 first and writes the bytes in one call;
     * FileOutputStream(File) replaces any existing contents. Close handling mirrors
     * readFileToString: closeFinally gets the error on failure and null on success.
     */
    public static void writeStringToFile(File file, String text) throws IOException {
        Charset charset = Charsets.UTF_8;
        ImageLoader.checkParamNotNull(text, "text");
        ImageLoader.checkParamNotNull(charset, "charset");
        byte[] array = text.getBytes(charset);
        ImageLoader.checkNotNullWithSuffix(array, "this as java.lang.String).getBytes(charset)");

        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(array);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                FormatSupport.closeFinally(out, e);
            }
        }

        FormatSupport.closeFinally(out, null);
    }

    /**
     * Reads the value from SingletonSupplier's instance on every call; nothing is cached here.
     */
    @Override
    public Object getDefaultValue() {
        ProviderKey key = ProviderKeys.key;
        Object value = SingletonSupplier.INSTANCE.getInstance().getValue();
        return value;
    }

    /**
     * Builds a dialog screen named "ZeroScreenDialogScreen" whose factory carries the result key,
     * view state and router qualifier. resultKey may be null, which is what createErrorDialog
     * passes.
     */
    public static final DialogScreen createZeroScreenDialog(ZeroScreenViewState zeroScreenViewState, ResultBundle routerQualifier, ScreenResultKey resultKey) {
        ImageLoader.checkParamNotNull(zeroScreenViewState, "zeroScreenViewState");
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
        int screenType = DialogScreen.TYPE;
        return new ScreenImpl("ZeroScreenDialogScreen", new ScreenFactory(resultKey, zeroScreenViewState, routerQualifier, 4));
    }

    /**
     * Turns a UiError into a zero-screen view state through ViewVisibility.from and shows it as a
     * dialog with no result key; error is not null-checked here.
     */
    public static DialogScreen createErrorDialog(UiError error, ResultBundle routerQualifier) {
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
        ZeroScreenViewState zeroScreenViewState = ViewVisibility.from(error);
        return createZeroScreenDialog(zeroScreenViewState, routerQualifier, null);
    }

    /**
     * A transform, when given, decides the text. Otherwise a Character is appended as one char,
     * other non-CharSequence values through String.valueOf, and a CharSequence as is. A null value
     * without a transform reaches Appendable.append(null), which appends "null".
     */
    public static final void appendValue(Appendable appendable, Object value, OneArgFunction transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            sequence = (CharSequence) transform.invoke(value);
        } else if (value == null ? false : !(value instanceof CharSequence)) {
            if (value instanceof Character) {
                appendable.append(((Character) value).charValue());
                return;
            }
            sequence = String.valueOf(value);
        } else {
            sequence = (CharSequence) value;
        }
        appendable.append(sequence);
    }

    /**
     * Clamps value into the range: coerceIn(15, 0, 10) is 10 and coerceIn(-3, 0, 10) is 0. The
     * bounds are not checked against each other, and the minimum test runs first, so with minimum
     * 10 and maximum 0 the value 5 yields 10.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
    }

    /**
     * Returns the lifecycle of the fragment's view, not of the fragment. getViewLifecycleOwner
     * throws IllegalStateException when the fragment has no view, so call this only while the view
     * exists.
     */
    public static final androidx.lifecycle.Lifecycle getLifecycle(Fragment fragment) {
        ImageLoader.checkParamNotNull(fragment, "<this>");
        androidx.lifecycle.Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        ImageLoader.checkNotNullWithSuffix(lifecycle, "viewLifecycleOwner.lifecycle");
        return lifecycle;
    }

    /**
     * True for VirtualMachineError, ThreadDeath, InterruptedException, LinkageError and
     * CancellationException, subclasses included; any other throwable gives false.
     */
    public static final boolean isCancellationException(Throwable throwable) {
        ImageLoader.checkParamNotNull(throwable, "<this>");
        return throwable instanceof VirtualMachineError || throwable instanceof ThreadDeath || throwable instanceof InterruptedException || throwable instanceof LinkageError ? true : throwable instanceof CancellationException;
    }

    // lets a checked throwable pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, but the cast is erased, so the
        // original throwable is thrown unchanged; the RuntimeException return type only lets
        // callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }

    /**
     * Needs an exact, case-sensitive match of scheme "content" and authority "media"; a null Uri
     * gives false.
     */
    public static boolean isMediaContentUri(Uri uri) {

        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * True for every method except exactly "GET" and "HEAD"; the test is case-sensitive, so "get"
     * counts as unsafe.
     */
    public static final boolean isUnsafeMethod(String method) {
        ImageLoader.checkParamNotNull(method, "method");
        return !ImageLoader.equalsNullSafe(method, "GET") && !ImageLoader.equalsNullSafe(method, "HEAD");
    }

    /**
     * Grows a value that is null, one element or an ArrayList, allocating a list only at the
     * second element. addToList(null, "a") returns "a"; addToList("a", "b") returns a new list [a,
     * b]; adding "c" to that list appends in place and returns the same list. Callers must keep
     * the returned value, since it can differ from receiver.
     */
    public static final Object addToList(Object receiver, Object element) {
        if (receiver == null) {
            return element;
        } else if (receiver instanceof ArrayList) {
            ((ArrayList) receiver).add(element);
            return receiver;
        } else {
            ArrayList list = new ArrayList(4);
            list.add(receiver);
            list.add(element);
            return list;
        }
    }

}
