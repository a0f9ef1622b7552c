package io.super_.cart;

/**
 * Holds the shaded protobuf {@code ExtensionRegistry} class if it can be loaded, otherwise {@code null}.
 */
public final class ExtensionRegistryLoader {

  public static final Class<?> extensionRegistryClass;

  static {
    Class<?> registryClass = null;
    try {
      // Looked up once when the class loads. Users must allow for null.
      registryClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // Not on the classpath; stays null.
    }
    extensionRegistryClass = registryClass;
  }
}
