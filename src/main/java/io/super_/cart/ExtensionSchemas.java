/*
 * Holds a shared default schema and, when the class named in the static block can be loaded, a
 * full extension schema created by reflection.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ExtensionSchema;

public final class ExtensionSchemas {
    public static final DefaultSchema defaultSchema = new DefaultSchema();
    // Null when the full protobuf runtime is not on the classpath.
    public static final ExtensionSchema extensionSchema;

    static {
        ExtensionSchema schema = null;
        // Any failure to find or construct the class is swallowed, which leaves the field null.
        try {
            schema = (ExtensionSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        extensionSchema = schema;
    }
}
