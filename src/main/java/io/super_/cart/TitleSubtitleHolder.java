package io.super_.cart;

import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleHolder implements ViewProvider {
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleHolder(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The title view serves as this holder's view; the subtitle is never returned here.
     */
    @Override
    public final View getView() {
        return this.title;
    }
}
