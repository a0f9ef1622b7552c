/*
 * Redraws an address suggestion row so each match of the item's query in its address text is
 * tinted with the theme's secondary text color. The list passed to invoke is only null-checked.
 * Match ranges are collected first, then one span is set per range, and the spanned text then
 * replaces the row's TextView text.
 */
package io.super_.cart;

import com.google.android.gms.common.util.CollectionUtils;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.sysavik.cosmetic.R;

public final class AddressHighlighter
extends LambdaBase
implements OneArgFunction {
    public final BindingViewHolder<AddressSuggestion, AddressItemBinding> holder;
    @Override
    public final Object invoke(Object object) {
        ImageLoader.checkParamNotNull((List)object, "");
        BindingViewHolder<AddressSuggestion, AddressItemBinding> viewHolder = this.holder;
        TextView textView = viewHolder.binding.tvAddress;
        String text = this.holder.getItem().address.text;
        String coloredText = this.holder.getItem().query;
        ImageLoader.checkNotNullWithSuffix(textView, "tvAddress");
        ImageLoader.checkParamNotNull(text, "text");
        ImageLoader.checkParamNotNull(coloredText, "coloredText");
        SpannableString spannableString = new SpannableString(text);
        // Collect the [start, end) ranges of every case-insensitive occurrence of coloredText in text
        int length = coloredText.length();
        int start = 0;
        Iterable ranges;
        // An empty query yields no ranges, so nothing is tinted; with an empty needle the search
        // would keep returning the same index and the loop would never advance.
        if (length != 0) {
            ArrayList list = new ArrayList<>();
            while (true) {
                int index = StringSearch.indexOf(text, coloredText, start, true);
                if (index != -1) {
                    // The next search starts right after this match, so matches never overlap:
                    // text "aaaa" with query "aa" gives ranges [0,2) and [2,4).
                    start = coloredText.length() + index;
                    list.add(new ValuePair(index, start));
                    // The loop stops when no further match is found or when the end of the text is
                    // reached.
                    if (start < text.length()) {
                        continue;
                    }
                }
                ranges = CollectionUtils.toList(list);
                break;
            }
        } else {
            ranges = EmptyCollections.EMPTY_LIST;
        }
        Iterator iterator = ranges.iterator();
        while (iterator.hasNext()) {
            ValuePair range = (ValuePair) iterator.next();
            // A new span object is made per range because one span instance can only sit at one
            // place in the text; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new ForegroundColorSpan(ViewExtensions.resolveThemeColor2(textView, R.attr.ds_colorTextSecondary)), ((Number)range.first).intValue(), ((Number)range.second).intValue(), 33);
        }
        textView.setText(spannableString);
        return UnitValue.INSTANCE;
    }

    public AddressHighlighter(BindingViewHolder<AddressSuggestion, AddressItemBinding> holder) {
        super(1);
        this.holder = holder;
    }
}
