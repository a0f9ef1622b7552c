/*
 * One class implements six single-method interfaces, and each shared constant carries a kind. Only
 * apply reads kind. Kind 0 reads an entity, kind 1 queries transport contexts, kind 2 throws a
 * lock timeout, and every other kind encodes a message to bytes. componentsOf, read, extract and
 * build do the same thing whatever the kind.
 */
package io.super_.cart;

import com.squareup.moshi.JsonValueReader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;


/**
 * The roles R8 had merged into {@link FunctionTable} besides its screen creators, split out
 * unchanged. One class serves several single-method interfaces, and the kind field picks the behaviour that
 * apply and create run. Each constant should only be used through the interface that matches its
 * kind.
 */
public final class FunctionTableRoles implements EventStore.Function, PayloadTransformer.Transform, RegistrarComponentsReader,
        JsonValueReader.ObjectReader, ContextValueExtractor, ContainerFactory {
    /**
     * Kinds 3 through 9 all reach the default branch of apply, so the serializer and factory
     * constants behave identically there.
     */
    public static final FunctionTableRoles ENTITY_READER = new FunctionTableRoles(0);
    public static final FunctionTableRoles TRANSPORT_CONTEXTS_QUERY = new FunctionTableRoles(1);
    public static final FunctionTableRoles LOCK_TIMEOUT_MAPPER = new FunctionTableRoles(2);
    public static final FunctionTableRoles PAYLOAD_SERIALIZER = new FunctionTableRoles(3);
    public static final FunctionTableRoles PAYLOAD_SERIALIZER_2 = new FunctionTableRoles(4);
    public static final FunctionTableRoles PAYLOAD_SERIALIZER_3 = new FunctionTableRoles(5);
    public static final FunctionTableRoles PAYLOAD_SERIALIZER_4 = new FunctionTableRoles(6);
    public static final FunctionTableRoles PAYLOAD_SERIALIZER_5 = new FunctionTableRoles(7);
    public static final FunctionTableRoles NOTIFICATION_FRAGMENT_FACTORY = new FunctionTableRoles(8);
    public static final FunctionTableRoles PROMOCODE_FRAGMENT_FACTORY = new FunctionTableRoles(9);

    public final int kind;

    public FunctionTableRoles(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                return ((ReadableEntity) object).read();
            case 1: {
                SQLiteDatabase source = (SQLiteDatabase) object;
                StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Selects each distinct transport context that at least one event points to, with
                // no bind arguments; every row is mapped by TRANSPORT_CONTEXT_READER inside
                // withCursor.
                return (List) EventStore.withCursor(source.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorFunctions.TRANSPORT_CONTEXT_READER);
            }
            case 2: {
                Throwable component = (Throwable) object;
                StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                // This branch never returns a value; it always throws, keeping the passed
                // Throwable as the cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", component);
            }
            default: {
                MessageWrapper wrapper = (MessageWrapper) object;
                // A null message fails here with NullPointerException instead of inside the
                // encoder.
                Objects.requireNonNull(wrapper);
                StreamEncoder encoder = Encoders.MESSAGE_ENCODER;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(wrapper, stream);
                } catch (IOException e) {
                    // write errors are ignored; the bytes written so far are returned
                }
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final List componentsOf(ComponentRegistrar dependency) {
        // Returns the registrar's own component list unchanged.
        return dependency.getComponents();
    }

    @Override
    public final Object read(JsonReader receiver) throws IOException {
        return JsonValueReader.readValue(receiver);
    }

    @Override
    public final String extract(Object value) {
        final String packageName;
        final Context context = (Context) value;
        // The installer name is null when the package manager has none recorded for this app's
        // package.
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            packageName = FirebaseCommonRegistrar.a(installerPackageName);
        }
        else {
            // An empty string stands for an unknown installer, so callers never receive null.
            packageName = "";
        }
        return packageName;
    }

    @Override
    public final Object build(DependencyContainer object) {
        // Ignores the container and returns the same StatusDefaults instance on every call.
        return StatusDefaults.INSTANCE;
    }
}
