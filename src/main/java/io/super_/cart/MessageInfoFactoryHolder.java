package io.super_.cart;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * Combines the generated message info source with a descriptor-based one, which is looked up
 * reflectively and replaced by a fallback when it is not available.
 */
public final class MessageInfoFactoryHolder {
  public static final FallbackMessageInfoSource fallbackFactory = new FallbackMessageInfoSource();
  public final CompositeMessageInfoSource factory;

  public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    MessageInfoSource[] factories = new MessageInfoSource[2];
    MessageInfoSource desc = GeneratedMessageInfoSource.INSTANCE;

    MessageInfoSource dynamicMf;
    // Any failure falls back to fallbackFactory: class not found, method missing, an exception
    // from getInstance, or a result of the wrong type.
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      Method method = clazz.getDeclaredMethod("getInstance");
      dynamicMf = (MessageInfoSource) method.invoke(null);
    } catch (Exception e) {
      dynamicMf = fallbackFactory;
    }

    // The generated source stays at index 0, ahead of the descriptor-based one.
    factories[0] = desc;
    factories[1] = dynamicMf;
    this.factory = new CompositeMessageInfoSource(factories);
    Charset charset = CharsetHolder.charset;
  }
}
