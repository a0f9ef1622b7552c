package io.super_.cart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * The intent creator of a link opened outside the app (kind 6), split out unchanged from
 * {@link TaskAdapter}, into which R8 had merged it.
 */
public final class UrlAction implements Creator<Context, Intent> {
    public final int classId;
    public final Object target;

    public UrlAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Intent create(Context obj) {
        // Builds an ACTION_VIEW intent for the stored URL. The context is only null-checked.
        String url = (String) this.target;
        Context context = (Context) obj;
        ImageLoader.checkParamNotNull(url, "$url");
        ImageLoader.checkParamNotNull(context, "it");
        return new Intent("android.intent.action.VIEW", Uri.parse(url));
    }
}
