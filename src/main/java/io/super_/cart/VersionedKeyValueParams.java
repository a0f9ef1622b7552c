/*
 * Protobuf-lite message of an int version, a ByteString key value and a nested AesCmacParams. The
 * static block creates and registers the default instance, and dynamicMethod serves the runtime's
 * requests for message info, instances, builders and a lazily created parser. Static helpers set
 * fields, and parseFromStream reads a message from bytes.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.proto.AesCmacParams;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class VersionedKeyValueParams extends GeneratedMessageLite<VersionedKeyValueParams, VersionedKeyValueParams.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValueParams DEFAULT_INSTANCE;
    /**
     * These numbers differ from VersionedKeyValue2, where the key value constant is 3. The two
     * message types do not share field numbering.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile Parser<VersionedKeyValueParams> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Stays null until it is set; getParams hides this by falling back to the default
     * AesCmacParams.
     */
    private AesCmacParams params_;
    private int version_;
    /**
     * Starts as the empty ByteString, so an unset key value reads as zero bytes rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValueParams, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValueParams.getDefaultInstance());
        }
    }

    /**
     * Resets version_ to 0, the value of a fresh instance.
     */
    public static void clearVersion(VersionedKeyValueParams versionedKeyValueParams) {
        versionedKeyValueParams.version_ = 0;
    }

    public static VersionedKeyValueParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(VersionedKeyValueParams versionedKeyValueParams, ByteString keyValue) {
        Objects.requireNonNull(versionedKeyValueParams);
        versionedKeyValueParams.keyValue_ = keyValue;
    }

    public static void setParams(VersionedKeyValueParams versionedKeyValueParams, AesCmacParams params) {
        Objects.requireNonNull(versionedKeyValueParams);
        // A null params argument fails here instead of being stored, so the fallback in getParams
        // covers only the unset case.
        Objects.requireNonNull(params);
        versionedKeyValueParams.params_ = params;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<VersionedKeyValueParams> messageParser;
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 and 1 get and set memoized
        // initialization, 2 builds message info, 3 makes a mutable instance, 4 a builder, 5
        // returns the default instance and 6 the parser.
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized; the set request in case 1 is ignored.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names must equal the Java field names, because the runtime finds the fields
                // through them. params_ is listed so the nested message is read and written with
                // the rest.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new VersionedKeyValueParams();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionedKeyValueParams> existingParser = PARSER;
                if (existingParser != null) {
                    return existingParser;
                }
                // Double-checked locking: the volatile read above skips the lock once a parser
                // exists, and this second read under the lock stops two threads from both creating
                // one.
                synchronized (VersionedKeyValueParams.class) {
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

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        // Callers never receive null. An unset params, such as in a message parsed from bytes that
        // carry none, reads as the AesCmacParams default instance.
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        VersionedKeyValueParams versionedKeyValueParams = new VersionedKeyValueParams();
        DEFAULT_INSTANCE = versionedKeyValueParams;
        // Registered during class initialization, so the runtime can look up the default instance
        // by class before newBuilder or parseFromStream uses it.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValueParams.class, versionedKeyValueParams);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValueParams parseFromStream(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // The default instance acts as the template for the parsed message. Malformed bytes raise
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }
}
