/*
 * Builds objects in one of two modes, depending on the constructor. The no-argument constructor
 * fills the four fields with a pool, a keyed map, a list and a set for the dependency sort in
 * visit. The three-provider constructor stores providers plus the shared scheduler provider, and
 * get reads them to build an AppService. Each method relies on the field types its own constructor
 * set up.
 */
package io.super_.cart;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

public final class AppServiceFactory implements InstanceProvider {
    public final Object contextProvider;
    public final Object dependencies;
    public final Object sortedList;
    public final Object visiting;

    // Depth-first topological sort of the dependency graph; fails on cycles.
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already in the output list are skipped, so a dependency shared by several nodes is
        // emitted once.
        if (arrayList.contains(obj)) {
            return;
        }
        // The set holds only the nodes on the current recursion path, so meeting one again means a
        // back edge.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // The cast assumes the no-argument constructor, where this field is a KeyedArrayMap from a
        // node to the list of nodes it depends on.
        ArrayList arrayList2 = (ArrayList) ((KeyedArrayMap) this.dependencies).getOrDefault(obj, null);
        if (arrayList2 != null) {
            for (int i = 0; i < arrayList2.size(); i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Removing the node after its dependencies are done lets later paths reach it without a
        // false cycle report.
        hashSet.remove(obj);
        // Post-order add puts dependencies before their dependents: if a depends on b and b on c,
        // visiting a yields [c, b, a].
        arrayList.add(obj);
    }

    public AppServiceFactory() {
        this.contextProvider = new ObjectPool(10);
        this.dependencies = new KeyedArrayMap();
        this.sortedList = new ArrayList();
        this.visiting = new HashSet();
    }

    public AppServiceFactory(InstanceProvider contextSource, InstanceProvider configSource, InstanceProvider storageSource) {
        DefaultSchedulerProvider schedulerProvider = DefaultSchedulerProvider.InstanceHolder.INSTANCE;
        this.contextProvider = contextSource;
        this.dependencies = configSource;
        this.sortedList = storageSource;
        this.visiting = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Each call queries the providers again and constructs a new AppService from the context,
        // config and storage.
        Context context = (Context) ((InstanceProvider) this.contextProvider).get();
        ServiceConfig config = (ServiceConfig) ((InstanceProvider) this.dependencies).get();
        ServiceStorage storage = (ServiceStorage) ((InstanceProvider) this.sortedList).get();
        ServiceScheduler scheduler = (ServiceScheduler) ((InstanceProvider) this.visiting).get();
        return new AppService(context, config, storage);
    }
}
