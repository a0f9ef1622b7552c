package io.super_.cart;

/**
 * Holds one message. FunctionTable's default apply branch takes this type as the input to encode.
 */
public final class MessageWrapper {

   public final MessagePayload message;

   public MessageWrapper(MessagePayload message) {
      this.message = message;
   }
}
