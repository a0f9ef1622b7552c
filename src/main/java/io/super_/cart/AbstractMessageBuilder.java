package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import com.google.android.gms.internal.measurement.zzkp;
import com.google.android.gms.internal.measurement.zzmn;

import java.io.IOException;

/**
 * Builder of a {@link GeneratedMessageLite} that copies the message before it is changed
 * once it has been made immutable.
 */
public class AbstractMessageBuilder<
        MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        extends MessageBuilder<MessageType, BuilderType>  {

    /**
     * The default instance must be immutable, because every copy merges from a fresh mutable
     * instance created from it.
     */
    public AbstractMessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    // Replaces the instance with a fresh mutable copy of it.
    public final void copyOnWrite() {
        GeneratedMessageLite newInstance = defaultInstance.newMutableInstance();
        GeneratedMessageLite current = instance;
        Protobuf.INSTANCE.schemaFor(newInstance.getClass()).merge(newInstance, current);
        instance = newInstance;
    }

    /**
     * Makes sure that mutable value is set.
     */
    public final void ensureMutable() {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
    }

    /**
     * Makes the instance immutable, so that the next change copies it first.
     */
    public final MessageType buildPartial() {
        if (!instance.isMutable()) {
            return (MessageType) instance;
        }
        instance.makeImmutable();
        return (MessageType) instance;
    }

    /**
     * Merges {@code length} bytes of {@code input}, starting at index 0, into the instance.
     */
    public final AbstractMessageBuilder mergeFrom(
            byte[] input, int length, ExtensionRegistryLite extensionRegistry) {
        ensureMutable();
        try {
            // the schema may throw zzkp and IOException without declaring them
            if (false) {
                throw (zzkp) null;
            }
            Protobuf.INSTANCE.schemaFor(instance.getClass())
                    .mergeFrom(instance, input, 0, length,
                            new ByteArrayReader(extensionRegistry));
        } catch (zzkp e) {
            throw sneakyThrow(e);
        } catch (IndexOutOfBoundsException e) {
            throw sneakyThrow(zzkp.d());
        } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
        return this;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        // 1 means already known initialized and 0 means known not initialized. Any other value
        // makes the schema decide; a failing check throws zzmn.
        byte initialized = (Byte) result.dynamicMethod(1);
        if (initialized != 1) {
            if (initialized != 0) {
                boolean isInitialized = Protobuf.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
                result.dynamicMethod(2);
                if (isInitialized) {
                    return result;
                }
            }
            throw new zzmn();
        }
        return result;
    }

    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    @Override
    public final AbstractMessageBuilder clone() {
        // The clone shares the frozen instance, so whichever builder changes next copies it first.
        AbstractMessageBuilder builder =
                (AbstractMessageBuilder) defaultInstance.dynamicMethod(5);
        builder.instance = buildPartial();
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
