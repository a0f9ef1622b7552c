/*
 * Tries to create the full map-field schema from Tink's shaded protobuf by reflection, leaving
 * fullSchema null if that fails, and always creates a ProtoMapSchema.
 */
package io.super_.cart;

public final class ProtobufSchemaLoader {
    public static final MapSchema fullSchema;
    public static final ProtoMapSchema schemaFactory;

    static {
        MapSchema schema;
        try {
            schema = (MapSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            schema = null;
        }
        fullSchema = schema;
        schemaFactory = new ProtoMapSchema();
    }

}
