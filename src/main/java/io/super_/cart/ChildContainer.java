/*
 * Keeps child nodes in an array whose first childCount slots are live, and passes a visitor over
 * them: first to every direct child, then on through ChildDispatcher for each child with the same
 * int and list.
 */
package io.super_.cart;

import java.util.ArrayList;

public class ChildContainer extends BaseChild implements ChildOwner {
    public BaseChild[] children;
    public int childCount = 0;

    public ChildContainer() {
        this.children = new BaseChild[4];
    }

    public final void dispatchToChildren(ArrayList<ChildVisitor> arrayList, int i, ChildVisitor childVisitor) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            childVisitor.visit(this.children[i2]);
        }

        for (int i3 = 0; i3 < this.childCount; i3++) {
            ChildDispatcher.dispatch(this.children[i3], i, arrayList, childVisitor);
        }

    }

    @Override
    public void update() {}
}
