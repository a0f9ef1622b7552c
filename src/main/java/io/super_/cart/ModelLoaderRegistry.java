/*
 * Registry that builds Glide ModelLoaders from registered factory entries. Each entry pairs a
 * model class and a data class with a factory; build and buildAll pick entries whose model class
 * accepts the requested one and call their factories. Factories receive this registry and can call
 * back into it, so loadingKeys marks entries in progress and nested calls skip them instead of
 * recursing. The public methods synchronize on the instance, and the nested calls re-enter the
 * same lock.
 */
package io.super_.cart;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoader;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ModelLoaderRegistry {
    /**
     * Returned by build when every matching entry was skipped as in progress; its handles returns
     * false and it builds no load data.
     */
    public static final EmptyModelLoader EMPTY_LOADER;
    public static final LoaderLock EMPTY_LOADER_CACHE;
    /**
     * Registered ModelLoaderEntry objects, scanned front to back, so earlier entries come first in
     * the results.
     */
    public final ArrayList entries = new ArrayList();
    /**
     * Entries whose factory is running; nested build calls skip any entry in this set until it is
     * removed.
     */
    public final HashSet loadingKeys = new HashSet();
    /**
     * Passed to MultiModelLoader, which draws from it the lists of throwables it collects.
     */
    public final ListPool<List<Throwable>> listPool;
    public final LoaderLock lockHolder;


    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public final ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, LoadOptions options) {
            return null;
        }

        @Override
        public final boolean handles(Object it) {
            return false;
        }
    }

    public static final class LoaderLock {
    }

    public static final class ModelLoaderEntry<Model, Data> {
        public final Class<Data> dataClass;
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public final boolean handles(Class<?> candidate) {
            // Matches when the requested class is the entry's model class or a subtype; for
            // example, an entry for Object handles String.
            return modelClass.isAssignableFrom(candidate);
        }
    }

    /**
     * Depending on how many entries match both classes, returns a single loader, a combined
     * loader, EMPTY_LOADER, or throws.
     */
    public final synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            boolean skippedEntry = false;
            Iterator iterator = entries.iterator();

            ModelLoaderEntry entry;
            while (iterator.hasNext()) {
                entry = (ModelLoaderEntry) iterator.next();
                // A skipped entry is remembered, so an otherwise empty result returns EMPTY_LOADER
                // instead of throwing.
                if (loadingKeys.contains(entry)) {
                    skippedEntry = true;
                } else if (entry.handles(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // Marked before its factory runs and unmarked afterwards, so a nested build
                    // that reaches the same entry skips it.
                    loadingKeys.add(entry);
                    loaders.add(buildLoader(entry));
                    loadingKeys.remove(entry);
                }
            }

            // Two or more matches are combined into one MultiModelLoader; a single match is
            // returned directly.
            if (loaders.size() > 1) {
                LoaderLock loaderLock = lockHolder;
                ListPool<List<Throwable>> listPool = this.listPool;
                Objects.requireNonNull(loaderLock);

                return new MultiModelLoader<>(loaders, listPool);
            }

            if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            }

            // No match and nothing skipped means no loader is registered for this model and data
            // pair.
            if (!skippedEntry) {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }

            return (ModelLoader<Model, Data>) EMPTY_LOADER;
        } catch (Throwable t) {
            // On any failure the in-progress set is cleared, so later calls do not skip entries
            // whose build never finished.
            loadingKeys.clear();
            throw t;
        }
    }

    public final synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        ArrayList dataClasses = new ArrayList();

        for (ModelLoaderEntry entry : (ArrayList<ModelLoaderEntry>) entries) {
            // Keeps first-seen order and drops duplicates; for example, two entries that both
            // handle String with InputStream data add InputStream once.
            if (!dataClasses.contains(entry.dataClass) && entry.handles(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }

        return dataClasses;
    }

    /**
     * Unlike build, the data class is not checked, so every entry whose model class matches
     * contributes a loader.
     */
    public final synchronized <Model> List<ModelLoader<Model, ?>> buildAll(Class<Model> modelClass) {
        try {
            ArrayList loaders = new ArrayList();

            for (ModelLoaderEntry entry : (ArrayList<ModelLoaderEntry>) entries) {
                if (loadingKeys.contains(entry) || !entry.handles(modelClass)) {
                    continue;
                }

                loadingKeys.add(entry);
                ModelLoader loader = entry.factory.build(this);
                // Throws NullPointerException with this message if a factory returns null.
                Objects.requireNonNull(loader, "Argument must not be null");
                loaders.add(loader);
                loadingKeys.remove(entry);
            }
            return loaders;
        } catch (Throwable t) {
            loadingKeys.clear();
            throw t;
        }
    }

    public final <Model, Data> ModelLoader<Model, Data> buildLoader(ModelLoaderEntry<?, ?> entry) {
        ModelLoader loader = entry.factory.build(this);
        Objects.requireNonNull(loader, "Argument must not be null");
        return loader;
    }

    public ModelLoaderRegistry(ListPool<List<Throwable>> listPool) {
        // Every registry gets the same static LoaderLock object.
        LoaderLock loaderLock = EMPTY_LOADER_CACHE;

        this.listPool = listPool;
        this.lockHolder = loaderLock;
    }

    static {
        EMPTY_LOADER_CACHE = new LoaderLock();
        EMPTY_LOADER = new EmptyModelLoader();
    }
}
