/*
 * Builder over a ListItemData message that starts from the default instance; getCount and getTitle
 * read from the instance the builder currently holds.
 */
package io.super_.cart;

public final class ListItemModel extends MessageBuilder implements MessageView {
    public ListItemModel() {
        super(ListItemData.getDefaultInstance());
    }

    /**
     * The tag is ignored; this constructor just delegates to the no-argument one.
     */
    public ListItemModel(ConstructorTag tag) {
        this();
    }

    public final int getCount() {
        return ((ListItemData) this.instance).getCount();
    }

    public final String getTitle() {
        return ((ListItemData) this.instance).getTitle();
    }
}
