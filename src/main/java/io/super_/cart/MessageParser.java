/*
 * A generic marker interface with no members, typed by the message it handles.
 */
package io.super_.cart;

public interface MessageParser<MessageType> {
}
