/*
 * Glide model loader that turns a UrlCacheKey into an InputStream fetch. buildLoadData may swap
 * the model for an equal one already held in a ModelCache. It then reads the timeout from the load
 * options and pairs the chosen URL with an HttpStreamFetcher. The nested Factory gives every
 * loader it builds the same cache.
 */
package io.super_.cart;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class ModelLoaderImpl implements ModelLoader<UrlCacheKey, InputStream> {
    /**
     * Integer option holding the connection timeout.
     */
    public static final Option<Integer> TIMEOUT = Option.of(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * Optional cache that maps a model to a previously seen equal model.
     */
    public final ModelCache<UrlCacheKey, UrlCacheKey> modelCache;

    public ModelLoaderImpl(ModelCache<UrlCacheKey, UrlCacheKey> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(UrlCacheKey model, int width, int height,
                                               LoadOptions options) {
        UrlCacheKey url = model;
        ModelCache<UrlCacheKey, UrlCacheKey> modelCache = this.modelCache;
        if (modelCache != null) {
            // The lookup key comes from ModelCache.ModelKey.get and is handed back to the shared
            // KEY_QUEUE under that queue's lock once the lookup is done, since all loaders use the
            // same queue.
            ModelCache.ModelKey key = ModelCache.ModelKey.get(model);
            Object cached = modelCache.cache.get(key);
            ArrayDeque keyQueue = ModelCache.ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            UrlCacheKey cachedUrl = (UrlCacheKey) cached;
            // On a miss the model is stored under a fresh key, so later equal models resolve to
            // this instance; on a hit the cached instance replaces the model.
            if (cachedUrl == null) {
                ModelCache.ModelKey newKey = ModelCache.ModelKey.get(model);
                modelCache.cache.put(newKey, model);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = options.get(TIMEOUT).intValue();
        return new ModelLoader.LoadData<>(url, new HttpStreamFetcher(url, timeout));
    }

    @Override
    public final boolean handles(UrlCacheKey model) {
        // Accepts every UrlCacheKey.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<UrlCacheKey, InputStream> {
        public final ModelCache<UrlCacheKey, UrlCacheKey> cache = new ModelCache<>();


        @Override
        public final ModelLoader<UrlCacheKey, InputStream> build(ModelLoaderRegistry registry) {
            return new ModelLoaderImpl(cache);
        }
    }
}
