/*
 * Keeps one process-wide ResourceManager that wraps a DrawableTintManager and installs hooks on it
 * that decide how the abc_ drawables are tinted. initialize, or getInstance on its first call,
 * creates the singleton and assigns those hooks. After that, getDrawable and getColorStateList
 * delegate to the manager under the instance lock. The hooks map a drawable id to a ColorStateList
 * built from theme attributes and color resources, apply PorterDuff filters, and build a
 * three-layer rating bar drawable. applyDrawableTint separately turns a DrawableTint into a color
 * filter on a drawable.
 */
package io.super_.cart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

import com.appsflyer.R;

/**
 * This class represents resource manager
 */
  public final class ResourceManager {
    /**
     * applyColorFilter falls back to this mode when it is given null; the static block at the end
     * sets it to SRC_IN.
     */
    public static final PorterDuff.Mode DEFAULT_MODE;
    /**
     * Within this class, only initialize sets this field, and it does so under the class lock.
     */
    public static ResourceManager instance;
    /**
     * Every lookup delegates to this manager; it is null until initialize sets it.
     */
    public DrawableTintManager manager;

    /**
     * Does nothing if the singleton already exists, so a second call keeps the first manager and
     * hooks.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ResourceManager();
            instance.manager = DrawableTintManager.get();
            DrawableTintManager tintManager = instance.manager;
            // Each id table below groups drawables that share one tint rule, and getTintList tests
            // membership with contains.
            DrawableTintManager.Hooks hooks = new DrawableTintManager.Hooks() {
                  public final int[] backgroundIds = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                  public final int[] iconIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                  public final int[] activatedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, ru.sysavik.cosmetic.R.drawable.abc_text_select_handle_left_mtrl, ru.sysavik.cosmetic.R.drawable.abc_text_select_handle_middle_mtrl, ru.sysavik.cosmetic.R.drawable.abc_text_select_handle_right_mtrl};
                  public final int[] popupBackgroundIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                  public final int[] indicatorIds = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                  public final int[] checkableIds = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, ru.sysavik.cosmetic.R.drawable.abc_btn_check_material_anim, ru.sysavik.cosmetic.R.drawable.abc_btn_radio_material_anim};

                  // Tests ids in a fixed order. Specific single drawables come first, then the two
                  // spinner ids, then the iconIds, indicatorIds and checkableIds tables, then the
                  // seek bar thumb. Any other id returns null, meaning no tint.
                  public final ColorStateList getTintList(Context context, int resId) {
                      int[][] states;
                      if (resId == R.drawable.abc_edit_text_material) {
                          return ColorResources.getColorStateList(context, R.color.abc_tint_edittext);
                      } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
                          return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track);
                      } else if (resId == R.drawable.abc_switch_thumb_material) {
                          // The switch thumb list has three entries: disabled, checked, and
                          // default last. ColorStateList picks the first entry that matches, so
                          // the specific states must come before the default.
                          states = new int[3][];
                          int[] colors = new int[3];
                          ColorStateList thumbColor = ThemeColors.getThemeColorList(context, R.attr.colorSwitchThumbNormal);
                          // A stateful theme thumb list lends its own disabled and default colors.
                          // Otherwise the disabled color comes from getDisabledThemeColor and the
                          // default from the plain attribute.
                          if (thumbColor != null && thumbColor.isStateful()) {
                              states[0] = ThemeColors.DISABLED_STATES;
                              colors[0] = thumbColor.getColorForState(states[0], 0);
                              states[1] = ThemeColors.CHECKED_STATES;
                              colors[1] = ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                              states[2] = ThemeColors.DEFAULT_STATES;
                              colors[2] = thumbColor.getDefaultColor();
                          } else {
                              states[0] = ThemeColors.DISABLED_STATES;
                              colors[0] = ThemeColors.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                              states[1] = ThemeColors.CHECKED_STATES;
                              colors[1] = ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                              states[2] = ThemeColors.DEFAULT_STATES;
                              colors[2] = ThemeColors.getThemeColor(context, R.attr.colorSwitchThumbNormal);
                          }

                          return new ColorStateList(states, colors);
                      } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                          // Default buttons use colorButtonNormal as their base, borderless
                          // buttons use 0, and colored buttons use colorAccent.
                          return this.createButtonColorStateList(context, ThemeColors.getThemeColor(context, R.attr.colorButtonNormal));
                      } else if (resId == R.drawable.abc_btn_borderless_material) {
                          // In ARGB, 0 is fully transparent, so the default state of a borderless
                          // button has no color.
                          return this.createButtonColorStateList(context, 0);
                      } else if (resId == R.drawable.abc_btn_colored_material) {
                          return this.createButtonColorStateList(context, ThemeColors.getThemeColor(context, R.attr.colorAccent));
                      } else if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
                          if (this.contains(this.iconIds, resId)) {
                              return ThemeColors.getThemeColorList(context, R.attr.colorControlNormal);
                          } else if (this.contains(this.indicatorIds, resId)) {
                              return ColorResources.getColorStateList(context, R.color.abc_tint_default);
                          } else if (this.contains(this.checkableIds, resId)) {
                              return ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
                          } else {
                              return resId == R.drawable.abc_seekbar_thumb_material ? ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb) : null;
                          }
                      } else {
                          return ColorResources.getColorStateList(context, R.color.abc_tint_spinner);
                      }
                  }

                  // A linear scan over a small table; an empty array gives false.
                  public final boolean contains(int[] ids, int resId) {
                      for (int id : ids) {
                          if (id == resId) {
                              return true;
                          }
                      }

                      return false;
                  }

                  // Builds four entries in match order. Disabled takes the disabled
                  // colorButtonNormal, focused and pressed both take colorControlHighlight blended
                  // with the base, and default takes the base itself. The default entry stays last
                  // for the same first-match reason as the thumb list.
                  public final ColorStateList createButtonColorStateList(Context context, int baseColor) {
                      int[][] states = new int[4][];
                      int[] colors = new int[4];
                      int colorControlHighlight = ThemeColors.getThemeColor(context, R.attr.colorControlHighlight);
                      int colorButtonNormal = ThemeColors.getDisabledThemeColor(context, R.attr.colorButtonNormal);
                      states[0] = ThemeColors.DISABLED_STATES;
                      colors[0] = colorButtonNormal;
                      states[1] = ThemeColors.FOCUSED_STATES;
                      colors[1] = ColorMixer.blend(colorControlHighlight, baseColor);
                      states[2] = ThemeColors.PRESSED_STATES;
                      colors[2] = ColorMixer.blend(colorControlHighlight, baseColor);
                      states[3] = ThemeColors.DEFAULT_STATES;
                      colors[3] = baseColor;
                      return new ColorStateList(states, colors);
                  }

                  public final void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                      int[] stateSet = DrawableStates.STATE_SET;
                      // mutate() comes first so the filter does not spread to other drawables that
                      // share the same constant state.
                      drawable.mutate().setColorFilter(ResourceManager.createPorterDuffFilter(color, mode == null ? ResourceManager.DEFAULT_MODE : mode));
                  }

                  // Builds a rating bar from star drawables at the given dimension size. Layer 0
                  // is the background, layer 1 the half star as secondary progress, and layer 2
                  // the progress. Only layer 2 repeats horizontally, so one star bitmap tiles
                  // across the bar.
                  public final LayerDrawable createRatingBarDrawable(DrawableTintManager drawableManager, Context context, int dimenRes) {
                      int size = context.getResources().getDimensionPixelSize(dimenRes);
                      Drawable star = drawableManager.getDrawable(context, ru.sysavik.cosmetic.R.drawable.abc_star_black_48dp);
                      Drawable halfStar = drawableManager.getDrawable(context, ru.sysavik.cosmetic.R.drawable.abc_star_half_black_48dp);
                      BitmapDrawable starBitmap;
                      BitmapDrawable starBitmap2;
                      // A star that is not a BitmapDrawable, or is not exactly size by size, is
                      // drawn into a new ARGB_8888 bitmap of that size.
                      if (!(star instanceof BitmapDrawable) || star.getIntrinsicWidth() != size || star.getIntrinsicHeight() != size) {
                          Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                          Canvas canvas = new Canvas(bitmap);
                          star.setBounds(0, 0, size, size);
                          star.draw(canvas);
                          starBitmap = new BitmapDrawable(bitmap);
                          // These are two separate BitmapDrawables over one bitmap, so the tile
                          // mode set on one does not affect the other.
                          starBitmap2 = new BitmapDrawable(bitmap);
                      } else {
                          starBitmap2 = (BitmapDrawable) star;
                          // The original star becomes layer 0, and its bitmap gets a fresh wrapper
                          // for the tiled layer, so the original star keeps its tile mode.
                          starBitmap = new BitmapDrawable(starBitmap2.getBitmap());
                      }

                      starBitmap.setTileModeX(Shader.TileMode.REPEAT);
                      BitmapDrawable starHalfBitmap;
                      if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != size || halfStar.getIntrinsicHeight() != size) {
                          Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                          Canvas canvas = new Canvas(bitmap);
                          halfStar.setBounds(0, 0, size, size);
                          halfStar.draw(canvas);
                          starHalfBitmap = new BitmapDrawable(bitmap);
                      } else {
                          starHalfBitmap = (BitmapDrawable) halfStar;
                      }

                      LayerDrawable bitmapDrawable = new LayerDrawable(new Drawable[]{(Drawable) starBitmap2, (Drawable) starHalfBitmap, (Drawable) starBitmap});
                      // These ids let a progress bar find its layers by the standard background,
                      // secondaryProgress and progress ids.
                      bitmapDrawable.setId(0, android.R.id.background);
                      bitmapDrawable.setId(1, android.R.id.secondaryProgress);
                      bitmapDrawable.setId(2, android.R.id.progress);
                      return bitmapDrawable;
                  }
              };
            // The hooks are assigned while holding the manager's own monitor, the same lock as any
            // code that synchronizes on the manager.
            synchronized (tintManager) {
                tintManager.hooks = hooks;
            }
        }
    }

    /**
     * Works only when mutate() returns the same object; otherwise it logs a message and leaves the
     * drawable unchanged.
     */
    public static void applyDrawableTint(Drawable drawable, DrawableTint tintInfo, int[] state) {
        PorterDuff.Mode defaultMode = DrawableTintManager.DEFAULT_TINT_MODE;
        int[] drawableState = drawable.getState();
        int[] stateSet = DrawableStates.STATE_SET;
        boolean mutate = drawable.mutate() == drawable;
        if (!mutate) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
        } else {
            // A stateful LayerDrawable is set to an empty state and then back to its current
            // state, which makes its layers re-evaluate their state.
            if (drawable instanceof LayerDrawable && drawable.isStateful()) {
                drawable.setState(new int[0]);
                drawable.setState(drawableState);
            }

            // If either flag is set, a filter is computed: a missing mode falls back to
            // DEFAULT_TINT_MODE, and a missing list sets a null filter. For example, a tint mode
            // with no list clears the filter. The color is the list's entry for state, or 0 if no
            // entry matches.
            if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                ColorStateList tintList = tintInfo.hasTintList ? tintInfo.tintList : null;
                PorterDuff.Mode tintMode = tintInfo.hasTintMode ? tintInfo.tintMode : DrawableTintManager.DEFAULT_TINT_MODE;
                drawable.setColorFilter(tintList != null && tintMode != null ? DrawableTintManager.createColorFilter(tintList.getColorForState(state, 0), tintMode) : null);
            } else {
                // With neither flag set, any earlier filter is removed.
                drawable.clearColorFilter();
            }

        }
    }

    /**
     * Delegates under the ResourceManager class lock.
     */
    public static synchronized PorterDuffColorFilter createPorterDuffFilter(int color, PorterDuff.Mode porterDuffMode) {
        return DrawableTintManager.createColorFilter(color, porterDuffMode);
    }

    /**
     * This method and initialize both lock the class, so concurrent first calls still create only
     * one instance.
     */
    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            initialize();
        }

        return instance;
    }

    /**
     * Relies on manager having been set, as it is on the instance that getInstance returns.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.manager.getDrawable(context, resId);
    }

    public final synchronized ColorStateList getColorStateList(Context context, int resId) {
        return this.manager.getTintList(context, resId);
    }

    static {
        // With SRC_IN, the tint color replaces the drawable's pixels and keeps their alpha.
        DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    }
}
