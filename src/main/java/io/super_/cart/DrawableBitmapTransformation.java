/*
 * Lets a Bitmap transformation work on Drawables. It converts the drawable with re0.a, using the
 * pool taken from Glide's context singleton, runs the delegate on the result and wraps the output
 * back through n71.e. Equality, hashing and the digest all depend only on the delegate, so two
 * instances that differ only in throwOnFailure are equal and share one cache key.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ju2<Drawable> {
   public final ju2<Bitmap> delegate;
   public final boolean throwOnFailure;

   public DrawableBitmapTransformation(
           ju2<Bitmap> delegate,
           boolean throwOnFailure) {
      this.delegate = delegate;
      this.throwOnFailure = throwOnFailure;
   }

   @Override
   public final kb2<Drawable> b(Context context, kb2<Drawable> resource,
                                int outputWidth,
                                int outputHeight) {
      jl bitmapPool = com.bumptech.glide.a.b(context).a;
      Drawable data = resource.get();
      kb2<Bitmap> bitmapResource = re0.a(bitmapPool, data, outputWidth, outputHeight);
      // The drawable could not be converted. Depending on the flag, the method either fails loudly
      // or returns the input unchanged without transforming it.
      if (bitmapResource == null) {
         if (this.throwOnFailure) {
            throw new IllegalArgumentException("Unable to convert " + data + " to a Bitmap");
         } else {
            return resource;
         }
      } else {
         kb2<Bitmap> transformed = this.delegate.b(context, bitmapResource, outputWidth, outputHeight);
         // The delegate returned the same resource, so nothing changed. d() is called on the
         // intermediate bitmap resource and the original drawable resource is returned.
         if (transformed.equals(bitmapResource)) {
            transformed.d();
            return resource;
         } else {
            // The unchecked double cast lets the wrapped bitmap resource be returned as a Drawable
            // resource.
            return (kb2<Drawable>) (kb2) n71.e(context.getResources(), transformed);
         }
      }
   }

   @Override
   public final void a(MessageDigest digest) {
      // throwOnFailure is not written to the digest.
      this.delegate.a(digest);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof DrawableBitmapTransformation)) {
         return false;
      } else {
         DrawableBitmapTransformation transformation = (DrawableBitmapTransformation) other;
         return this.delegate.equals(transformation.delegate);
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }
}
