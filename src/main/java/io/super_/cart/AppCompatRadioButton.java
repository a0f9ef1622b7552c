/*
 * A radio button that adds support-style tinting and emoji handling by handing work to helpers.
 * The button, background and compound-drawable helpers are built in the constructor, and the emoji
 * helper is created on first use. Each helper reads the same attributes and default style, so tint
 * state is ready before the first draw. Setters store new tints, modes, drawables and backgrounds
 * in the matching helper and reapply the tint. drawableStateChanged reapplies the background and
 * compound-drawable tints on every state change.
 */
package io.super_.cart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.appsflyer.R;

import java.util.Objects;

public class AppCompatRadioButton extends RadioButton implements TintableButton {

    /**
     * Holds the button tint list and mode, plus the skipNextApply flag that setButtonDrawable
     * toggles.
     */
    public final CompoundButtonHelper buttonHelper;

    public final BackgroundTintHelper backgroundHelper;

    public final TextHelper compoundDrawablesHelper;

    /**
     * Stays null until getEmojiTextViewHelper first runs, so any method that reaches it, even
     * during superclass construction, still gets a helper.
     */
    public EmojiTextViewHelper emojiTextViewHelper;

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(checkContext(context), attrs, R.attr.radioButtonStyle);
        // Runs once the superclass is built. The helpers below are then created and loaded in
        // order, each with the same attributes and default style attribute.
        ThemeVerifier.verify(this, this.getContext());

        CompoundButtonHelper button = new CompoundButtonHelper(this);
        this.buttonHelper = button;
        button.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        BackgroundTintHelper helper = new BackgroundTintHelper(this);
        this.backgroundHelper = helper;
        helper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        this.compoundDrawablesHelper = new TextHelper(this);
        this.compoundDrawablesHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        // Uses the lazy getter instead of constructing directly, so a helper already created
        // during superclass construction is reused.
        this.getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // Runs the context check before the superclass constructor; the context itself is passed on unchanged.
    private static Context checkContext(Context context) {
        AppContextWrapper.ensureWrapped(context);
        return context;
    }

    /**
     * Creates the helper on the first call and returns that same instance afterwards.
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (this.emojiTextViewHelper == null) {
            this.emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return this.emojiTextViewHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // The null checks matter because the superclass constructor can call this override before
        // the final helper fields are assigned.
        super.drawableStateChanged();
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.applyBackgroundTint();
        }
        TextHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource and sends it through the Drawable overload, so the tinting logic
        // lives in one place.
        setButtonDrawable(DrawableResolver.getDrawable(this.getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        if (buttonHelper != null) {
            // The flag alternates between calls: a call that applies the tint sets it, and the
            // next call only clears it. For example, three calls in a row apply, skip, then apply
            // again.
            if (buttonHelper.skipNextApply) {
                buttonHelper.skipNextApply = false;
            } else {
                buttonHelper.skipNextApply = true;
                buttonHelper.applyButtonTint();
            }
        }
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // Installs the array the emoji helper returns for the given filters, not the argument
        // itself.
        super.setFilters(this.getEmojiTextViewHelper().getFilters(filters));
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The superclass call passes through setBackgroundDrawable, which resets the helper's
        // resource id, so the id is recorded only after this call returns.
        super.setBackgroundResource(resId);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setBackgroundResourceId(resId);
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int initialPadding = super.getCompoundPaddingLeft();
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        if (buttonHelper != null) {
            Objects.requireNonNull(buttonHelper);
        }
        return initialPadding;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        if (buttonHelper != null) {
            // hasButtonTint is set even for a null list, and the tint is reapplied at once.
            buttonHelper.buttonTintList = tint;
            buttonHelper.hasButtonTint = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        // Null both when no helper exists yet and when no list was stored.
        return buttonHelper != null ? buttonHelper.buttonTintList : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        if (buttonHelper != null) {
            buttonHelper.buttonTintMode = tintMode;
            // Follows the same pattern as the tint list: mark the mode as set, then reapply.
            buttonHelper.hasButtonTintMode = true;
            buttonHelper.applyButtonTint();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonHelper buttonHelper = this.buttonHelper;
        return buttonHelper != null ? buttonHelper.buttonTintMode : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper helper = this.backgroundHelper;
        return helper != null ? helper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper helper = this.backgroundHelper;
        return helper != null ? helper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            // Replacing the background drops the old resource id and the tint derived from it,
            // which leaves only the support or platform tint.
            helper.resetBackground();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start,
            Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        TextHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            // Reapplied after every replacement so the new drawables pick up the stored
            // compound-drawable tint.
            compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left,
            Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        TextHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        // These four methods use the helper without a null check, so they need construction to
        // have finished.
        this.compoundDrawablesHelper.setCompoundDrawableTintList(tint);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintList();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        this.compoundDrawablesHelper.setCompoundDrawableTintMode(tintMode);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintMode();
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        // Goes through the lazy getter, so it works even before any other emoji call.
        this.getEmojiTextViewHelper().setEnabled(enabled);
    }
}
