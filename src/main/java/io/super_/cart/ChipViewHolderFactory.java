package io.super_.cart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.databinding.ItemTextChipBinding;

/**
 * Stateless factory shared through INSTANCE. It builds a chip holder from an inflater and a
 * parent.
 */
public final class ChipViewHolderFactory implements Function2<LayoutInflater, ViewGroup, ItemTextChipBinding> {
    public static final ChipViewHolderFactory INSTANCE = new ChipViewHolderFactory();

    public ChipViewHolderFactory() {
    }

    @Override
    public final ItemTextChipBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the parent's layout params apply but the view is not added to
        // the parent here. The layout's root view is a TextView.
        return ItemTextChipBinding.inflate(layoutInflater, parent, false);
    }
}
