package io.super_.cart;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Хранилище для флагов сервисов. На вход принимает url.
 * Если {@code ContentProvider} не обнаружен, будут использоваться значения по умолчанию.
 */
public final class ConfigContentLoader {

    public static final CompactArrayMap observers = new CompactArrayMap<>();

    public static final String[] PROJECTION = {"key", "value"};

    /**
     * Создать хранилище для флагов сервисов.
     *
     * @return хранилище или null, если доступ к данным запрещён.
     */
    public static synchronized ConfigContentLoader getInstance(ContentResolver resolver, Uri uri, Runnable callback) {
        // One loader per uri. If construction throws SecurityException, nothing is cached and null
        // is returned, so the next call for that uri tries again.
        ConfigContentLoader observer = (ConfigContentLoader) observers.getOrDefault(uri, null);
        if (observer == null) {
            try {
                observer = new ConfigContentLoader(resolver, uri, callback);
                observers.put(uri, observer);
            } catch (SecurityException ignore) {
            }
        }
        return observer;
    }

    public static synchronized void clearAll() {
        // Unregisters each observer before the map is cleared, so no dropped loader keeps
        // receiving change notifications.
        for (ConfigContentLoader observer : (Iterable<ConfigContentLoader>) observers.values()) observer.resolver.unregisterContentObserver(observer.observer);
        observers.clear();
    }

    /**
     * The ContentResolver that is observed and queried.
     */
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;

    /**
     * Observer registered for changes of the uri.
     */
    public final ContentChangeObserver observer;
    /**
     * Lock for the map below.
     */
    public final Object lock = new Object();
    /**
     * The cached map of loaded flag values.
     */
    public volatile Map<String, String> flagMap;
    public final ArrayList pendingList;

    public ConfigContentLoader(ContentResolver resolver, Uri uri, Runnable onChange) {
        observer = new ContentChangeObserver(this);
        pendingList = new ArrayList<>();
        this.resolver = Objects.requireNonNull(resolver);
        this.uri = Objects.requireNonNull(uri);
        this.onChange = onChange;
        // false: only changes to this exact uri are reported, not changes to its descendants.
        this.resolver.registerContentObserver(uri, false, observer);
    }

    /**
     * Double-checked loading. flagMap is volatile, so the unlocked read sees a complete map, and
     * the lock lets one thread load at a time.
     */
    public final Map<String, String> getFlags() {
        Map<String, String> flags = flagMap;
        if (flags == null) {
            synchronized (lock) {
                flags = flagMap;
                if (flags == null) {
                    // Loading the flags reads from disk, so disk reads are allowed for this thread meanwhile.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        flags = (Map<String, String>) LoaderSupport.loadOrDefault(new FlagLoader(this, 1));
                    } catch(SecurityException | SQLiteException | IllegalStateException e){
                        Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // A failed load leaves flagMap null, so the next call loads again; until
                        // then callers get an empty map.
                        flags = null;
                    } finally {
                        // The previous policy is restored even when loading throws.
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    flagMap = flags;
                }
            }
        }
        return flags != null ? flags : Collections.emptyMap();
    }

}
