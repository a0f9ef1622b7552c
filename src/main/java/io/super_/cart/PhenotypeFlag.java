/*
 * Configuration flag read lazily and cached per global generation: readValue loads from a content
 * provider, then Gservices, then the default, lets a present snapshot override that, and keeps the
 * result until bumpGeneration advances the shared counter. flagsHolder must be set before the
 * first read, and subclasses turn raw strings into values via parse.
 */
package io.super_.cart;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

public abstract class PhenotypeFlag {

    public static final Object LOCK = new Object();

    static {
        new AtomicReference<>();
    }

    @Nullable
    public static volatile FlagsHolder flagsHolder;

    /**
     * Starts at 0 while each flag's cachedGeneration starts at -1, so a first read loads; after
     * one bumpGeneration the counter is 1 and flags cached at 0 reload on their next read.
     */
    public static final AtomicInteger generation = new AtomicInteger();

    public final FlagSource flagSource;
    public final String name;
    public final Object defaultValue;
    public volatile int cachedGeneration = -1;
    public volatile Object cachedValue;

    public PhenotypeFlag(FlagSource flagSource, String name, Object defaultValue) {
        // A source without a URI is rejected at construction.
        if (flagSource.uri == null) {
            throw new IllegalArgumentException(
                "Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.flagSource = flagSource;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static void bumpGeneration() {
        generation.incrementAndGet();
    }

    public final String getName() {
        return name;
    }

    public final Object readValue() {
        String stringVal;
        // Read once before locking; the recheck inside the lock stops two threads loading the same
        // generation, and the stored stamp is this value even if a bump happens mid-load.
        int currentGeneration = generation.get();
        if (cachedGeneration < currentGeneration) {
            synchronized (this) {
                if (cachedGeneration < currentGeneration) {
                    FlagsHolder flagsHolder = PhenotypeFlag.flagsHolder;
                    if (flagsHolder == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    if (flagSource.uri == null) {
                        FlagError error = Registry2.defaultError;
                        throw null;
                    }

                    // The content provider is used only when ProviderChecks reports it available,
                    // and its loader is given bumpGeneration as a callback.
                    ConfigContentLoader contentProviderConfig =
                        ProviderChecks.isAvailable(flagsHolder.context, flagSource.uri)
                            ? ConfigContentLoader.getInstance(flagsHolder.context.getContentResolver(),
                            flagSource.uri, PhenotypeFlag::bumpGeneration)
                            : null;
                    Object value =
                        contentProviderConfig == null ? null
                            : (stringVal = (String) contentProviderConfig.getFlags().get(getName())) != null ?
                                parse(stringVal) : null;

                    // Gservices is consulted only when the provider gave no value and the source
                    // does not ignore it; its reader is created once under a class lock, built
                    // with the context when READ_GSERVICES is granted (result 0) and without it
                    // otherwise.
                    if (value == null) {
                        if (!flagSource.ignoreGservices) {
                            Context context = flagsHolder.context;
                            GservicesReader reader;
                            synchronized (GservicesReader.class) {
                                if (GservicesReader.instance == null) {
                                    GservicesReader.instance = PermissionChecks.checkSelfPermission(context,
                                        "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                                        ? new GservicesReader(context) : new GservicesReader();
                                }
                                reader = GservicesReader.instance;
                            }
                            stringVal = reader.getValue(flagSource.ignoreGservices ? null : name);
                            value = stringVal != null ? parse(stringVal) : null;
                        }

                        if (value == null) {
                            value = defaultValue;
                        }
                    }

                    SnapshotOptional snapshot = (SnapshotOptional) flagsHolder.snapshotSupplier.get();
                    // A present snapshot takes precedence over everything above: its value for
                    // this flag's URI and name is parsed, and if none is found the default
                    // replaces any provider or Gservices value.
                    if (snapshot.isPresent()) {
                        FlagsSnapshot flagsSnapshot = (FlagsSnapshot) snapshot.get();
                        Uri snapshotUri = flagSource.uri;
                        String flagName = name;
                        stringVal = null;
                        if (snapshotUri != null) {
                            FlagValues values =
                                (FlagValues) flagsSnapshot.valuesByUri.getOrDefault(snapshotUri.toString(), null);
                            if (values != null) {
                                stringVal = (String) values.getOrDefault("".concat(String.valueOf(flagName)), null);
                            }
                        }
                        if (stringVal == null) {
                            value = defaultValue;
                        } else {
                            value = parse(stringVal);
                        }
                    }


                    // The value is written before the generation, and both are volatile, so a
                    // reader that sees the new generation without locking also sees this value.
                    this.cachedValue = value;
                    this.cachedGeneration = currentGeneration;
                }
            }
        }
        return cachedValue;
    }

    /**
     * Converts a raw string into the flag's value; a null result for the provider or Gservices
     * string makes the lookup fall through to the next source.
     */
    public abstract Object parse(Object obj);

}
