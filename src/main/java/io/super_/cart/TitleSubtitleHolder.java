/*
 * View binding that holds a title and a subtitle TextView and reports the title as its root view.
 */
package io.super_.cart;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleHolder implements ViewBinding {
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleHolder(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        // The root is the title view itself, so code that uses getRoot gets only the title view.
        return this.title;
    }
}
