/*
 * Protobuf-lite style message with four repeated fields: doubles, floats, and two object lists
 * holding MessageItem and EntryItem elements. The static initializer builds one default instance
 * and registers it, and newBuilder, the instance getters and dispatch reuse it. Every static
 * mutator follows one copy-on-write rule: if the current list is not mutable, it is replaced by a
 * mutable copy before anything is added or removed. Clearing just points the field back at the
 * shared empty list. dispatch answers numbered requests from the LiteMessage runtime.
 */
package io.super_.cart;

import java.util.List;

/**
 * Message with two primitive lists and two object lists.
 */
public final class ListsMessage extends LiteMessage
        implements NavigatorProvider {
    private static final ListsMessage DEFAULT_INSTANCE;

    static {
        // Registering the default instance lets the runtime look it up by class; it has to exist
        // before newBuilder or dispatch is used.
        ListsMessage ListsMessage = new ListsMessage();
        DEFAULT_INSTANCE = ListsMessage;
        LiteMessage.registerDefaultInstance(ListsMessage.class, ListsMessage);
    }

    private PrimitiveList doubles;
    private PrimitiveList floats;
    private ObjectList messages;
    private ObjectList entries;

    public ListsMessage() {
        // Because fields start on shared empty lists, every mutator checks mutability before
        // writing rather than changing these lists in place.
        this.doubles = PrimitiveArrayList.EMPTY;
        this.floats = PrimitiveArrayList.EMPTY;
        this.messages = ObjectArrayList.EMPTY;
        this.entries = ObjectArrayList.EMPTY;
    }

    public static void addAllDoubles(
            ListsMessage ListsMessage, Iterable iterable) {
        PrimitiveList list = ListsMessage.doubles;
        // Primitive lists report their state through the isMutable field of AbstractLiteList,
        // while object lists use isModifiable(); the cast assumes the PrimitiveList here is an
        // AbstractLiteList.
        if (!((AbstractLiteList) list).isMutable) {
            ListsMessage.doubles = LiteMessage.mutablePrimitiveCopy(list);
        }
        AbstractLiteMessage.addAll(iterable, ListsMessage.doubles);
    }

    public static void clearDoubles(ListsMessage ListsMessage) {
        // Clearing swaps in the empty list instead of emptying the old one, so a list returned
        // earlier by getDoublesList keeps its contents.
        ListsMessage.doubles = PrimitiveArrayList.EMPTY;
    }

    public static void addAllFloats(
            ListsMessage ListsMessage, Iterable iterable) {
        PrimitiveList list = ListsMessage.floats;
        if (!((AbstractLiteList) list).isMutable) {
            ListsMessage.floats = LiteMessage.mutablePrimitiveCopy(list);
        }
        AbstractLiteMessage.addAll(iterable, ListsMessage.floats);
    }

    public static void clearFloats(ListsMessage ListsMessage) {
        ListsMessage.floats = PrimitiveArrayList.EMPTY;
    }

    public static void addAllMessages(
            ListsMessage ListsMessage, Iterable iterable) {
        ObjectList list = ListsMessage.messages;
        if (!list.isModifiable()) {
            ListsMessage.messages = LiteMessage.mutableObjectCopy(list);
        }
        AbstractLiteMessage.addAll(iterable, ListsMessage.messages);
    }

    public static void clearMessages(ListsMessage ListsMessage) {
        ListsMessage.messages = ObjectArrayList.EMPTY;
    }

    /**
     * Example: with messages [m0, m1, m2], removeMessage(msg, 1) leaves [m0, m2], and later
     * indices shift down by one.
     */
    public static void removeMessage(ListsMessage ListsMessage, int i) {
        ObjectList list = ListsMessage.messages;
        if (!list.isModifiable()) {
            ListsMessage.messages = LiteMessage.mutableObjectCopy(list);
        }
        ListsMessage.messages.remove(i);
    }

    public static void addAllEntries(
            ListsMessage ListsMessage, Iterable iterable) {
        ObjectList list = ListsMessage.entries;
        if (!list.isModifiable()) {
            ListsMessage.entries = LiteMessage.mutableObjectCopy(list);
        }
        AbstractLiteMessage.addAll(iterable, ListsMessage.entries);
    }

    public static void clearEntries(ListsMessage ListsMessage) {
        ListsMessage.entries = ObjectArrayList.EMPTY;
    }

    public static void removeEntry(ListsMessage ListsMessage, int i) {
        ObjectList list = ListsMessage.entries;
        if (!list.isModifiable()) {
            ListsMessage.entries = LiteMessage.mutableObjectCopy(list);
        }
        ListsMessage.entries.remove(i);
    }

    public static ListsMessageBuilder newBuilder() {
        // createBuilder on the default instance supplies the builder, and the cast assumes it is a
        // ListsMessageBuilder.
        return (ListsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ListsMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MessageItem getMessage(int i) {
        return (MessageItem) this.messages.get(i);
    }

    public final EntryItem getEntry(int i) {
        return (EntryItem) this.entries.get(i);
    }

    /**
     * Returns the live field, not a copy; if a later add or remove replaces the list with a copy,
     * a list obtained earlier no longer follows the message.
     */
    public final List getMessagesList() {
        return this.messages;
    }

    public final List getFloatsList() {
        return this.floats;
    }

    public final List getEntriesList() {
        return this.entries;
    }

    public final List getDoublesList() {
        return this.doubles;
    }

    public final int getMessagesCount() {
        return this.messages.size();
    }

    public final int getFloatsCount() {
        // Reads the size field directly, which relies on floats being a PrimitiveArrayList.
        return ((PrimitiveArrayList) this.floats).size;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final int getDoublesCount() {
        return ((PrimitiveArrayList) this.doubles).size;
    }

    @Override
    public final Object dispatch(int i) {
        // Requests are numbered from 1, and i - 1 maps them to cases 0 to 5. Example: dispatch(4)
        // reaches case 3 and returns a fresh ListsMessage, while dispatch(2) or any number outside
        // 1 to 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The object array handed to SchemaInfo includes the element classes of the two
                // object lists.
                Object[] objects = {"", "", "", MessageItem.class, "", EntryItem.class};
                ListsMessage ListsMessage = DEFAULT_INSTANCE;
                return new SchemaInfo(ListsMessage, "", objects);
            case 3:
                return new ListsMessage();
            case 4:
                return new ListsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
