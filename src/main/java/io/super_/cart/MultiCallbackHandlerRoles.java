/*
 * Serves as one object for several unrelated callbacks: grouping contact rows from a cursor,
 * passing content committed by a keyboard to a view, storing a Crashlytics native component,
 * sending every transport context through an event bus, and logging and deleting enqueued crash
 * report files. The constructor stores one source object, and each callback casts that object to
 * the type it needs. Nothing is shared between callbacks except that field, so a single instance
 * is only useful for the callback whose source type it was built with.
 */
package io.super_.cart;

import androidx.fragment.app.FragmentFactory;
import org.koin.core.logger.Logger;
import kotlinx.coroutines.scheduling.Task;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


/**
 * The roles that R8 had merged into {@link MultiCallbackHandler} besides the order list's creator,
 * split out unchanged. Implements several callbacks at once. source must be of the type the invoked callback casts it
 * to, or a ClassCastException is thrown.
 */
public final class MultiCallbackHandlerRoles implements ContentReceiver, Evaluator.Provider, ContactsQuery.Mapper, Executable, ResultListener, ResultHandler {
    public final int kind;
    /**
     * Holds a Map, View, CrashlyticsNativeHolder, JobHolder, ReportSender or Intent, depending on
     * which callback the instance serves.
     */
    public final Object source;

    /**
     * Groups cursor rows by the id in column 0, adding Metadata built from columns 1 and 2 to that
     * id's set. For example, rows (5,"a","b") and (5,"c","d") produce one entry, 5, holding two
     * Metadata objects. Results go into the source map, so the return value is always null.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.source;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = ContactsQuery.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new ContactsQuery.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Returns true only when the view takes all of the content.
     */
    public final boolean commitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.source;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // Bit 1 of the flags asks for read permission on the content URI, which is requested only
        // from API 25 up; if that request fails, false is returned before the view is ever called.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return consumed;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.getInputContentInfo();
            // Copies the caller's bundle, or creates one, so adding the content info never changes
            // the bundle that was passed in.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContent.impl.getDescription(), new ClipData.Item(inputContent.impl.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        if (sdkInt >= 31) {
            // Source 2 marks the content as coming from an input method.
            builder = new ContentInfoCompat.BuilderCompat31Impl(clipData, 2);
        } else {
            builder = new ContentInfoCompat.BuilderCompatImpl(clipData, 2);
        }
        builder.setLinkUri(inputContent.impl.getLinkUri());
        builder.setExtras(bundle);
        // A null remainder means nothing was left over, so the content counts as consumed.
        if (ViewCompatHelper.performReceiveContent(view, builder.build()) == null) {
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final void onResult(ComponentProvider provider) {
        CrashlyticsNativeHolder crashlyticsNativeHolder = (CrashlyticsNativeHolder) this.source;
        Objects.requireNonNull(crashlyticsNativeHolder);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsNativeHolder.eventRepo.set((EventRepository) provider.get());
    }

    /**
     * Sends each context from the provider to the event bus with the value 1; the result is always
     * null.
     */
    @Override
    public final Object provide() {
        JobHolder jobHolder = (JobHolder) this.source;
        for (TransportContext transportContext : jobHolder.provider.getAll()) {
            jobHolder.eventBus.send(transportContext, 1);
        }
        return null;
    }

    /**
     * Returns TRUE whenever enqueuing succeeded, even if the report file could not be deleted; it
     * returns FALSE only when the task failed.
     */
    @Override
    public final Object onReportEnqueued(Task task) {
        Objects.requireNonNull((ReportSender) this.source);
        if (task.isSuccessful()) {
            CrashReportFile crashReportFile = (CrashReportFile) task.getResult();
            Logger.INSTANCE.info(StringBuilderFactory.create("Crashlytics report successfully enqueued to DataTransport: ").append(crashReportFile.getReportId()).toString());
            File file = crashReportFile.getFile();
            if (file.delete()) {
                Logger logger = Logger.INSTANCE;
                StringBuilder create = StringBuilderFactory.create("Deleted report file: ");
                create.append(file.getPath());
                logger.info(create.toString());
                return Boolean.TRUE;
            }
            Logger logger2 = Logger.INSTANCE;
            StringBuilder create2 = StringBuilderFactory.create("Crashlytics could not delete report file: ");
            create2.append(file.getPath());
            logger2.error(create2.toString(), null);
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    public MultiCallbackHandlerRoles(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Dispatches the source Intent no matter how the task ended.
     */
    @Override
    public final void onComplete(Task task) {
        IntentUtils.dispatch((Intent) this.source);
    }
}
