/*
 * Node in a graph of integer values. complete sets the value once and notifies every listener.
 * onDependencyResolved runs when a dependency reports in. Once all dependencies are resolved, it
 * marks the node done and tells its parent. A deferred node then hands off to its owner group.
 * Otherwise, with exactly one non-DimensionNode dependency, it resolves to that dependency's value
 * plus offset.
 */
package io.super_.cart;

import java.util.ArrayList;

public class ResolvableNode implements Dependency {

    public NodeGroup owner;
    public NodeGroup parent = null;
    public int offset;
    public boolean deferred = false;
    public boolean done = false;
    /**
     * Printed by toString through NodeKinds.nameOf.
     */
    public int kind = 1;
    public int scale = 1;
    public DimensionNode root = null;
    public int value;
    public boolean resolved = false;

    public ArrayList<Dependency> listeners = new ArrayList<>();
    public ArrayList<ResolvableNode> dependencies = new ArrayList<>();

    @Override
    public final String toString()
    {
        return owner.element.debugName+":"+NodeKinds.nameOf(kind)+"("+(resolved ? value : "unresolved")
                +") <t="+dependencies.size()+":d="+listeners.size()+">";
    }

    public ResolvableNode(NodeGroup ls)
    {
        owner = ls;
    }

    @Override
    public final void onDependencyResolved(Dependency dependency) {

        for (ResolvableNode d : dependencies) {
            // Any unresolved dependency ends the call without changing state.
            if (!d.resolved) {
                return;
            }
        }

        done = true;

        if (parent != null) parent.onDependencyResolved(this);

        // A deferred node leaves its computation to the owner group rather than deriving a value
        // here.
        if (deferred) owner.onDependencyResolved(this);
        else {
            ResolvableNode fD = null;
            int fN = 0;

            for (ResolvableNode d : dependencies) {
                if (d instanceof DimensionNode) continue;
                fN++;
                fD = d;
            }

            // A single non-dimension dependency: take its value plus the offset
            if (fD != null && fN == 1 && fD.resolved) {
                // When root is set, offset is recomputed as scale times root's value. Example:
                // scale 2, root value 10 and dependency value 5 give offset 20 and value 25. An
                // unresolved root stops the call before completing.
                if (root != null) {
                    if (!root.resolved) {
                        return;
                    }
                    offset = scale*root.value;
                }
                complete(offset + fD.value);
            }
            if (parent != null) parent.onDependencyResolved(this);
        }
    }

    public final void addListener(Dependency listener) {
        listeners.add(listener);
        // A listener added after resolution is notified at once. Like complete, it passes the
        // listener itself as the argument, not this node.
        if (resolved) listener.onDependencyResolved(listener);
    }

    /**
     * Clears the resolution state and links. owner, parent, offset, root, kind and scale are kept.
     */
    public final void reset() {
        dependencies.clear();
        listeners.clear();
        resolved = false;
        value = 0;
        done = false;
        deferred = false;
    }

    public void complete(int v) {
        // Later calls are ignored, so the first value wins until reset.
        if (resolved) return;
        resolved = true;
        value = v;
        for (Dependency l : listeners) l.onDependencyResolved(l);
    }
}
