/*
 * Abstract base for builders, typed by the message it builds and by its own subclass.
 */
package io.super_.cart;

public abstract class MessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        implements BuilderContract {
    public MessageBuilder() {
    }
}
