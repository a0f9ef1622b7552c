/*
 * Model loader for android.resource URIs that loads the URI as a drawable through the wrapped
 * drawable loader and then converts that drawable into a bitmap resource at the requested size,
 * using the shared bitmap pool.
 */
package io.super_.cart;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class ResourceUriBitmapLoader implements ModelLoader {
  public final DrawableLoader drawableLoader;
  public final BitmapPool bitmapPool;

  @Override
  public final boolean handles(Object model, LoadOptions options) {
    // The model is cast to Uri, so only Uri models may reach this method; URIs with any other
    // scheme are declined.
    return "android.resource".equals(((Uri) model).getScheme());
  }

  // Loads the resource as a drawable and converts it to a bitmap.
  @Override
  public final Resource buildLoadData(Object model, int width, int height, LoadOptions options) {
    Uri uri = (Uri) model;
    Resource<Drawable> drawableResource = this.drawableLoader.load(uri, width, height, options);
    // A null drawable result is passed on as null instead of being converted.
    return drawableResource != null ? BitmapTransformer.transform(this.bitmapPool, (Drawable)((DrawableResource) drawableResource).get(), width, height) : null;
  }

  public ResourceUriBitmapLoader(DrawableLoader drawableLoader, BitmapPool bitmapPool) {
    this.drawableLoader = drawableLoader;
    this.bitmapPool = bitmapPool;
  }
}
