/*
 * Singleton encoder that writes a LogSourceStats object into the given EncoderContext as two
 * fields: logSource under protobuf tag 1 and logEventDropped under tag 2.
 */
package io.super_.cart;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder
{

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final EncodedField logSourceField;
    public static final EncodedField logEventDroppedField;

    /**
     * Both field descriptors are built once at class load. Each carries a one-entry annotation map
     * linking ProtobufTag to its tag number.
     */
    static
    {
        HashMap logSourceProperties = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1));
        logSourceField = new EncodedField("logSource", MapHelper.unmodifiableCopy(logSourceProperties), null);

        HashMap logEventDroppedProperties = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2));
        logEventDroppedField = new EncodedField("logEventDropped", MapHelper.unmodifiableCopy(logEventDroppedProperties), null);

    }

    @Override
    public final void encode(Object o, Object o2) throws IOException
    {
        // The casts throw ClassCastException unless the arguments are a LogSourceStats and an
        // EncoderContext.
        LogSourceStats value = (LogSourceStats) o;
        EncoderContext objectEncoderContext = (EncoderContext) o2;
        objectEncoderContext.add(logSourceField, value.logSource);
        objectEncoderContext.add(logEventDroppedField, value.logEventDropped);
    }

}
