/*
 * A raw List of messages that also accepts ByteString entries and makes mutable copies.
 */
package io.super_.cart;

import okio.ByteString;

import java.util.List;

public interface MessageList extends List {
	void addMessage(ByteString value);

	MessageList copyMutable();

	List asList();

	Object getItem(int index);
}
