/*
 * Two UI event types, View and Click, each giving its lowercase value and the shared category
 * "action".
 */
package io.super_.cart;

public enum UiEventType implements EventTypeValue {
    View("view"), Click("click");

    public final String value;

    private UiEventType(String v) {
        this.value = v;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String getCategory() {
        return "action";
    }
}
