/*
 * Single shared list item whose id is always the fixed string "CallSupportButton".
 */
package io.super_.cart;

public final class CallSupportItem implements ListItem {

    public static final CallSupportItem INSTANCE = new CallSupportItem();

    @Override
    public final String getItemId() {
        return "CallSupportButton";
    }
}
