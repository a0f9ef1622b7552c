/*
 * A URLSpan that paints its text in the theme's ds_colorTextPrimary color and, on click, runs the
 * given callback before URLSpan's standard link handling.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import ru.sysavik.cosmetic.R;

/**
 * Кастомный [URLSpan].
 * При клике вызывает [doBeforeClick] без возможности прерывания выполнения, после вызова происходит переход по ссылке.
 */
public final class ColoredUrlSpan extends URLSpan {

    public final int linkColor;
    public final Function0<Unit> onClick;

    public ColoredUrlSpan(String url, Context context, Function0<Unit> doBeforeClick) {
        super(url);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(doBeforeClick, "doBeforeClick");
        this.onClick = doBeforeClick;
        // The color is resolved once, from the context's theme, when the span is constructed.
        linkColor = AndroidUtils.resolveThemeAttribute(context, R.attr.ds_colorTextPrimary);
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        onClick.invoke();
        super.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super.updateDrawState is not called, so only the color is set and ClickableSpan's
        // default underline is not applied.
        ds.setColor(linkColor);
    }
}
