/*
 * Holds two shared schema instances created when the class loads. The full schema is found by
 * reflection and may be absent.
 */
package io.super_.cart;

public final class SchemaHolder {

    public static final InstanceSchema fullSchema = newFullSchema();
    public static final InstanceSchema liteSchema = new InstanceSchema();

    /**
     * Returns null if the class is missing or construction throws, so users of fullSchema must
     * handle null.
     */
    private static InstanceSchema newFullSchema() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
