/*
 * Stateless factory that inflates the item_text_chip layout and wraps its root in a
 * TextViewWrapper.
 */
package io.super_.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChipViewHolderFactory implements Function2<LayoutInflater, ViewGroup, TextViewWrapper> {
    public static final ChipViewHolderFactory INSTANCE = new ChipViewHolderFactory();

    public ChipViewHolderFactory() {
    }

    @Override
    public final TextViewWrapper invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when to add the view. The layout's root must be a TextView or the cast below throws.
        View view = layoutInflater.inflate(ru.sysavik.cosmetic.R.layout.item_text_chip, parent, false);
        Objects.requireNonNull(view, "rootView");
        return new TextViewWrapper((TextView) view);
    }
}
