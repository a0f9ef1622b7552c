/*
 * Immutable value describing an error or empty screen: the UiError, an image resource id, title
 * and subtitle texts, and an optional button action. hasButtonAction is derived in the
 * constructor, so it always agrees with buttonAction. equals, hashCode and toString cover the five
 * constructor arguments and leave out the derived flag.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.architecture.ui.error_handling.UiError;

public final class ZeroScreenViewState {
    public final UiError.ErrorAction buttonAction;
    public final boolean hasButtonAction;
    public final int imageRes;
    public final UiError uiError;
    public final UiText subtitle;
    public final UiText title;

    public ZeroScreenViewState(UiError error, int imageRes, UiText title, UiText subtitle, UiError.ErrorAction action) {
        this.uiError = error;
        this.imageRes = imageRes;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonAction = action;
        // Computed once from the action: a null action gives false, and later code can check the
        // flag instead of testing for null.
        this.hasButtonAction = action != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroScreenViewState)) {
            return false;
        }
        ZeroScreenViewState zeroScreenViewState = (ZeroScreenViewState) obj;
        if (!ImageLoader.equalsNullSafe(this.uiError, zeroScreenViewState.uiError)) {
            return false;
        }
        // imageRes is a primitive, so it is compared directly; the other fields use the null-safe
        // comparison.
        if (this.imageRes != zeroScreenViewState.imageRes) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.title, zeroScreenViewState.title)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.subtitle, zeroScreenViewState.subtitle)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.buttonAction, zeroScreenViewState.buttonAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UiError uiError = this.uiError;
        int i = 0;
        // title is hashed without a null check, so hashCode needs a non-null title; a null
        // uiError, subtitle or buttonAction counts as 0. For example, a null uiError with imageRes
        // 7 starts from (0×31+7)×31 = 217, then adds title's hash.
        int hashCode = (((((uiError == null ? 0 : uiError.hashCode()) * 31) + Integer.hashCode(this.imageRes)) * 31) + this.title.hashCode()) * 31;
        UiText text = this.subtitle;
        int hashCode2 = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        UiError.ErrorAction errorAction = this.buttonAction;
        if (errorAction != null) {
            i = errorAction.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Prints only the five constructor fields, in data-class style, ending with a closing
        // parenthesis.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ZeroScreenViewState(uiError=");
        stringBuilder.append(this.uiError);
        stringBuilder.append(", imageRes=");
        stringBuilder.append(this.imageRes);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", subtitle=");
        stringBuilder.append(this.subtitle);
        stringBuilder.append(", buttonAction=");
        stringBuilder.append(this.buttonAction);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
