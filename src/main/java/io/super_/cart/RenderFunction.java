/*
 * Serializable description of a bound reference to the function render, with a fixed JVM
 * descriptor that takes CartContract$ViewState and returns ImageView. Receiver and owner class
 * vary per instance, and equality and hashing use every field.
 */
package io.super_.cart;

import java.io.Serializable;

public class RenderFunction implements FunctionInfo, Serializable {
    public final int arity;
    public final int flags;
    public final boolean isTopLevel;
    public final String name;
    public final Class ownerClass;
    public final Object receiver;
    public final String signature;

    public RenderFunction(Object obj, Class cls) {
        this.receiver = obj;
        this.ownerClass = cls;
        // Name, signature, arity, flags and isTopLevel are the same for every instance; only
        // receiver and owner class differ.
        this.name = "render";
        this.signature = "render(Lru/sysavik/cosmetic/feature/cart/ui/CartContract$ViewState;)Landroid/widget/ImageView;";
        this.isTopLevel = false;
        this.arity = 1;
        this.flags = 4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderFunction)) {
            return false;
        }
        RenderFunction renderFunction = (RenderFunction) obj;
        // Receiver and owner class are compared null-safely. Name and signature are always set by
        // the constructor, so they are compared directly.
        if (this.isTopLevel != renderFunction.isTopLevel || this.flags != renderFunction.flags || this.arity != renderFunction.arity || !ImageLoader.equalsNullSafe(this.receiver, renderFunction.receiver) || !ImageLoader.equalsNullSafe(this.ownerClass, renderFunction.ownerClass) || !this.name.equals(renderFunction.name) || !this.signature.equals(renderFunction.signature)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        Object obj = this.receiver;
        // A null receiver or owner class contributes 0 to the hash.
        int i2 = 0;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        int i3 = i * 31;
        Class cls = this.ownerClass;
        if (cls != null) {
            i2 = cls.hashCode();
        }
        int nameHash = HashCodeHelper.hash(this.name, (i3 + i2) * 31, 31);
        // The boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses. Arity and flags are then mixed in, each after another multiplication by 31.
        return ((HashCodeHelper.hash(this.signature, nameHash, 31) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        // The text form is built by the shared ClassReference2 helper from this reference.
        return ClassReference2.INSTANCE.renderLambdaToString(this);
    }
}
