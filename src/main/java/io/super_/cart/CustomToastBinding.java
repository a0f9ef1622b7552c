/*
 * Gives typed access to the toast layout's card root and its icon, title and message views.
 * inflate builds the view tree and passes it to bind, which casts the root and looks up the three
 * children by id once.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import ru.sysavik.cosmetic.R;

/** View binding of layout/custom_toast, written as the generated ones are. */
public final class CustomToastBinding implements ViewBinding {

    private final MaterialCardView rootView;
    public final ImageView ivIcon;
    public final TextView tvMessage;
    public final TextView tvTitle;

    private CustomToastBinding(MaterialCardView rootView, ImageView ivIcon, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CustomToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the card itself, which bind casts;
        // passing attachToParent through would return the parent instead.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomToastBinding bind(View rootView) {
        return new CustomToastBinding((MaterialCardView) rootView, rootView.findViewById(R.id.ivIcon),
                rootView.findViewById(R.id.tvMessage), rootView.findViewById(R.id.tvTitle));
    }
}
