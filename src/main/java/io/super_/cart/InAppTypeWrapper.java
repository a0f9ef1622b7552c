/*
 * Holds in-app content together with two optional callbacks, one for click and one for shown, in
 * final fields. equals and hashCode cover all three fields, so two wrappers are equal only when
 * their content and both callbacks are equal by their own equals.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppTypeWrapper {
    public final ImageContent2 inAppType;
    public final Function0<Unit> onInAppClick;
    public final Function0<Unit> onInAppShown;

    public final String toString() {
        return "InAppTypeWrapper(inAppType=" + this.inAppType + ", onInAppClick=" + this.onInAppClick + ", onInAppShown=" + this.onInAppShown + ')';
    }

    public InAppTypeWrapper(ImageContent2 inAppType, Function0<Unit> onInAppClick, Function0<Unit> onInAppShown) {
        super();
        // Only inAppType goes through ImageLoader.checkParamNotNull. The two callbacks are stored as given.
        ImageLoader.checkParamNotNull(inAppType, "inAppType");
        this.inAppType = inAppType;
        this.onInAppClick = onInAppClick;
        this.onInAppShown = onInAppShown;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InAppTypeWrapper)) {
            return false;
        } else {
            InAppTypeWrapper that = (InAppTypeWrapper) other;
            if (!ImageLoader.equalsNullSafe(this.inAppType, that.inAppType)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.onInAppClick, that.onInAppClick)) {
                return false;
            } else {
                return ImageLoader.equalsNullSafe(this.onInAppShown, that.onInAppShown);
            }
        }
    }

    public final int hashCode() {
        int result = this.inAppType.hashCode();
        // inAppType is hashed directly because the constructor null-checks it, while a null
        // callback counts as 0; with both callbacks null the result is inAppType.hashCode() * 961.
        result = result * 31 + (this.onInAppClick == null ? 0 : this.onInAppClick.hashCode());
        return result * 31 + (this.onInAppShown == null ? 0 : this.onInAppShown.hashCode());
    }

}
