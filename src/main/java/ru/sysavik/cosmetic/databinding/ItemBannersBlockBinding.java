/*
 * Binds a banners block whose layout is just a RecyclerView, so no child lookup is done. inflate
 * creates the view unattached and adds it to the parent only when attachToParent is true.
 */
package ru.sysavik.cosmetic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.sysavik.cosmetic.R;

/** View binding of layout/item_banners_block, written as the generated ones are. */
public final class ItemBannersBlockBinding implements ViewBinding {

    private final RecyclerView rootView;
    public final RecyclerView rvBanners;

    private ItemBannersBlockBinding(RecyclerView rootView, RecyclerView rvBanners) {
        this.rootView = rootView;
        this.rvBanners = rvBanners;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ItemBannersBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banners_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBannersBlockBinding bind(View root) {
        // The same root object is passed twice, so rvBanners and getRoot() return one view.
        // Setting an adapter through either one affects both.
        return new ItemBannersBlockBinding((RecyclerView) root, (RecyclerView) root);
    }
}
