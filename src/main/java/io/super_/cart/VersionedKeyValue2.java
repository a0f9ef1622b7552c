/*
 * Protobuf-lite message with an int version and a ByteString key value, built on
 * GeneratedMessageLite. The static block creates and registers the default instance. dynamicMethod
 * answers the runtime's requests for message info, new instances, builders and a lazily created
 * parser. Static helpers set fields or parse a message from bytes.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created on the first parser request and shared after that. It is volatile so that the
     * unlocked read in dynamicMethod sees a fully built parser.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * Starts as the empty ByteString rather than null, so an unset key value reads as zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue2.getDefaultInstance());
        }
    }

    /**
     * Resets the version to 0, the value a new instance starts with.
     */
    public static void clearVersion(VersionedKeyValue2 versionedKeyValue2) {
        versionedKeyValue2.version_ = 0;
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(VersionedKeyValue2 versionedKeyValue2, ByteString keyValue) {
        Objects.requireNonNull(versionedKeyValue2);
        versionedKeyValue2.keyValue_ = keyValue;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<VersionedKeyValue2> messageParser;
        // The cases follow the ordinals of GeneratedMessageLite.MethodToInvoke: get and set
        // memoized initialization, build message info, new mutable instance, new builder, default
        // instance, parser.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as initialized without checking anything. The set request in
                // case 1 is ignored.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names must match the Java field names exactly, because the runtime finds the
                // fields through them.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionedKeyValue2> existingParser = PARSER;
                if (existingParser != null) {
                    return existingParser;
                }
                // The second read under the class lock stops two threads from each creating a
                // parser.
                synchronized (VersionedKeyValue2.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        VersionedKeyValue2 versionedKeyValue2 = new VersionedKeyValue2();
        DEFAULT_INSTANCE = versionedKeyValue2;
        // Registration happens during class initialization, so GeneratedMessageLite can find the
        // default instance by class before newBuilder or parsing uses it.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, versionedKeyValue2);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The default instance serves as the parsing template. Malformed input raises
     * InvalidProtocolBufferException.
     */
    public static VersionedKeyValue2 parseFromStream(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }
}
