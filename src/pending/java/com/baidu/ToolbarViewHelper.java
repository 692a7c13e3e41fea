/*
 * Static helpers that let one caller drive toolbar, app bar and blur layouts without knowing which
 * one it holds. Most methods check the view's runtime type and forward to the matching widget API.
 * VAppBarLayout and VToolbar share the toolbar methods, and the two blur layouts take the blur
 * calls. Other views get 0, false or no change, with three exceptions: getCollapsedDistance falls
 * back to the measured height, getSearchIconAlpha reads a color resource, and setBlurAlpha2 hands
 * the view to BlurUtils. The two tag setters work on any view.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.VToolbarInternal;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.blur.VBlurLinearLayout;
import com.torviria.core.blur.VBlurRelativeLayout;
import com.torviria.widget.toolbar.VToolbar;
import com.torviria.widget.vcoordinatorlayout.R;
import com.torviria.widget.vcoordinatorlayout.VAppBarLayout;
import com.torviria.widget.vcoordinatorlayout.VCollapsingToolbarLayout;

public class ToolbarViewHelper {
    /**
     * Only the two blur layouts have a divider; other views are left as they are.
     */
    public static void setDividerAlpha2(View view, float f) {
        AppMethodBeat.i(66704);
        if (view instanceof VBlurLinearLayout) {
            ((VBlurLinearLayout) view).setDividerAlpha(f);
        } else if (view instanceof VBlurRelativeLayout) {
            ((VBlurRelativeLayout) view).setDividerAlpha(f);
        }
        AppMethodBeat.o(66704);
    }

    public static void setBlurAlpha2(View view, float f) {
        AppMethodBeat.i(66696);
        // The linear blur layout also updates its material alpha, while the relative one updates
        // only its blur alpha. Every other view goes to BlurUtils rather than being skipped.
        if (view instanceof VBlurLinearLayout) {
            ((VBlurLinearLayout) view).setBlurAlphaAndMaterialAlpha(f, false);
        } else if (view instanceof VBlurRelativeLayout) {
            ((VBlurRelativeLayout) view).setBlurAlpha(f, false);
        } else {
            BlurUtils.setMaterialAlphaFromView(view, f);
        }
        AppMethodBeat.o(66696);
    }

    public static float getSearchIconAlpha(Context context, View view) {
        AppMethodBeat.i(66598);
        if (view instanceof VAppBarLayout) {
            float vToolbarSearchIconAlpha = ((VAppBarLayout) view).getVToolbarSearchIconAlpha(3873);
            AppMethodBeat.o(66598);
            return vToolbarSearchIconAlpha;
        }
        // Views other than the app bar fall back to the alpha channel of the menu icon color,
        // scaled to 0..1, so a color alpha of 153 gives 0.6.
        float alpha = Color.alpha(ResourceUtils.getColor(context, TorviRiaToolbarColorIds.torviria_vtoolbar_menu_icon_color_rom13_5)) / 255.0f;
        AppMethodBeat.o(66598);
        return alpha;
    }

    public static int getSearchIconSize(View view) {
        AppMethodBeat.i(66606);
        int i = 0;
        if (view instanceof VAppBarLayout) {
            // Element 1 of the returned width-height array is used; other view types give 0.
            i = ((VAppBarLayout) view).getVToolBarSearchIconWidthHeight()[1];
        } else if (view instanceof VToolbar) {
            i = ((VToolbar) view).getVToolBarSearchIconWidthHeight()[1];
        }
        AppMethodBeat.o(66606);
        return i;
    }

    public static boolean isToolbarLike(View view) {
        return (view instanceof VToolbar) || (view instanceof VAppBarLayout);
    }

    public static int getSearchIconStartDistance(View view) {
        AppMethodBeat.i(66713);
        try {
            VToolbar vToolbar = null;
            // For an app bar, the inner toolbar is read and returned at once. If it is null,
            // vToolbar stays null and the method ends at 0, as it does for unrelated views.
            if (view instanceof VAppBarLayout) {
                vToolbar = ((VAppBarLayout) view).getVToolbar();
                if (vToolbar != null) {
                    AppMethodBeat.o(66713);
                    return vToolbar.getVToolbarSearchIconStartDistance();
                }
            } else if (view instanceof VToolbar) {
                vToolbar = (VToolbar) view;
            }
            if (vToolbar != null) {
                int vToolbarSearchIconStartDistance = vToolbar.getVToolbarSearchIconStartDistance();
                AppMethodBeat.o(66713);
                return vToolbarSearchIconStartDistance;
            }
        } catch (Exception e) {
            // Any exception from the toolbar is logged and turned into a result of 0.
            TorviRiaLog.logDebugWithException("VToolbarProxy", "getVToolbarSearchIconStartDistance error", e);
        }
        AppMethodBeat.o(66713);
        return 0;
    }

    public static int getToolbarMeasureHeight(View view) {
        AppMethodBeat.i(66631);
        // Only a bare VToolbar reports a height; an app bar gives 0 here.
        int vToolbarMeasureHeight = view instanceof VToolbar ? ((VToolbar) view).getVToolbarMeasureHeight() : 0;
        AppMethodBeat.o(66631);
        return vToolbarMeasureHeight;
    }

    public static int getTotalScrollRange(View view) {
        AppMethodBeat.i(66734);
        int i = 0;
        // A collapsed app bar, or any other view, gives 0. Otherwise the range's magnitude is
        // returned whatever its sign.
        if ((view instanceof VAppBarLayout) && ((VAppBarLayout) view).isExpanded()) {
            i = Math.abs(((VAppBarLayout) view).getTotalScrollRange());
        }
        AppMethodBeat.o(66734);
        return i;
    }

    public static int getCollapsedDistance(View view) {
        AppMethodBeat.i(66621);
        // The measured height is the default, so a plain view reports its full height as the
        // collapse distance.
        int measuredHeight = view.getMeasuredHeight();
        if (view instanceof VToolbar) {
            measuredHeight = ((VToolbar) view).getCollaspedDistanceForVSearchView();
        } else if (view instanceof VAppBarLayout) {
            measuredHeight = ((VAppBarLayout) view).getCollaspedDistanceForVSearchView();
        }
        AppMethodBeat.o(66621);
        return measuredHeight;
    }

    public static void setContentTranslationAlpha(View view, float f) {
        AppMethodBeat.i(66610);
        if (view instanceof VToolbar) {
            ((VToolbar) view).setContentLayoutTranslationAlpha(f);
        } else if (view instanceof VAppBarLayout) {
            ((VAppBarLayout) view).setContentLayoutTranslationAlpha(f);
        }
        AppMethodBeat.o(66610);
    }

    public static void setSearchIconVisible(View view, int i) {
        AppMethodBeat.i(66641);
        // The app bar and the toolbar expose different calls for the same item id 3873; i is a
        // View visibility value.
        if (view instanceof VAppBarLayout) {
            ((VAppBarLayout) view).setVToolbarSearchIconVisible(3873, i);
        } else if (view instanceof VToolbar) {
            ((VToolbar) view).setMenuItemVisibility(3873, i);
        }
        AppMethodBeat.o(66641);
    }

    public static void setMenuVisibility(View view, int i) {
        AppMethodBeat.i(66649);
        // A missing menu layout leaves everything unchanged; setMenuAlpha below follows the same
        // pattern.
        if (view instanceof VAppBarLayout) {
            View vToolbarMenuLayout = ((VAppBarLayout) view).getVToolbarMenuLayout();
            if (vToolbarMenuLayout != null) {
                vToolbarMenuLayout.setVisibility(i);
            }
        } else if (view instanceof VToolbar) {
            View menuLayout = ((VToolbar) view).getMenuLayout();
            if (menuLayout != null) {
                menuLayout.setVisibility(i);
            }
        }
        AppMethodBeat.o(66649);
    }

    public static void setMenuAlpha(View view, float f) {
        AppMethodBeat.i(66663);
        if (view instanceof VAppBarLayout) {
            View vToolbarMenuLayout = ((VAppBarLayout) view).getVToolbarMenuLayout();
            if (vToolbarMenuLayout != null) {
                vToolbarMenuLayout.setAlpha(f);
            }
        } else if (view instanceof VToolbar) {
            View menuLayout = ((VToolbar) view).getMenuLayout();
            if (menuLayout != null) {
                menuLayout.setAlpha(f);
            }
        }
        AppMethodBeat.o(66663);
    }

    public static boolean hasSearchIcon(View view) {
        VToolbar vToolbar;
        AppMethodBeat.i(66688);
        boolean z = false;
        // Unlike getSearchIconStartDistance, this reaches the app bar's toolbar through its
        // collapsing toolbar layout, and either step may be null.
        if (view instanceof VAppBarLayout) {
            VCollapsingToolbarLayout collapsingToolbarLayout = ((VAppBarLayout) view).getCollapsingToolbarLayout();
            if (collapsingToolbarLayout != null) {
                vToolbar = collapsingToolbarLayout.getVToolbar();
            } else {
                vToolbar = null;
            }
        } else if (view instanceof VToolbar) {
            vToolbar = (VToolbar) view;
        } else {
            vToolbar = null;
        }
        if (vToolbar != null) {
            View menuLayout = vToolbar.getMenuLayout();
            // A menu layout that is not a ViewGroup has no items to inspect, so the answer is
            // false.
            if (!(menuLayout instanceof ViewGroup)) {
                AppMethodBeat.o(66688);
                return false;
            }
            ViewGroup viewGroup = (ViewGroup) menuLayout;
            // only the last visible menu item decides the result
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                View childAt = viewGroup.getChildAt(i);
                // Hidden children and non-menu views are skipped. With visible items 3873 and then
                // another id, the scan stops at the other one and returns false. If no child
                // qualifies, the loop ends and false is returned.
                if (childAt.getVisibility() == 0 && (childAt instanceof VMenuItemView)) {
                    if (((VMenuItemView) childAt).getItemData().getItemId() == 3873) {
                        z = true;
                    }
                    AppMethodBeat.o(66688);
                    return z;
                }
            }
        }
        AppMethodBeat.o(66688);
        return false;
    }

    public static int computeSearchIconOffset(View view, int i) {
        VToolbar vToolbar;
        AppMethodBeat.i(66725);
        if (view instanceof VAppBarLayout) {
            vToolbar = ((VAppBarLayout) view).getVToolbar();
        } else {
            vToolbar = view instanceof VToolbar ? (VToolbar) view : null;
        }
        if (vToolbar != null) {
            Context context = view.getContext();
            Rect rect = new Rect();
            VToolbarInternal vToolbarInternal = vToolbar.getVToolbarInternal();
            vToolbarInternal.getGlobalVisibleRect(rect);
            // Turns a global x position into a distance from the toolbar's visible left edge plus
            // its navigation start inset: x 500 with left 40 and inset 16 gives 444.
            int navigationInsetStart = i - (rect.left + ToolbarViewUtils.getNavigationInsetStart(DeviceInfo2.getMergedRomVersion(context), context, vToolbarInternal.c()));
            AppMethodBeat.o(66725);
            return navigationInsetStart;
        }
        AppMethodBeat.o(66725);
        return 0;
    }

    public static void setIncreaseHeightTag(View view, boolean z, int i) {
        AppMethodBeat.i(66741);
        try {
            // A true flag stores the height as an Integer tag and false removes the tag; any
            // Throwable from setTag is swallowed.
            if (z) {
                view.setTag(R.id.torviria_vcoordinatorlayout_increase_height_compat_id, Integer.valueOf(i));
            } else {
                view.setTag(R.id.torviria_vcoordinatorlayout_increase_height_compat_id, null);
            }
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(66741);
    }

    public static void setTranslateHeightTag(View view, float f) {
        AppMethodBeat.i(66750);
        try {
            // Stores the translation as a Float tag under its own id, swallowing failures the same
            // way.
            view.setTag(R.id.torviria_vcoordinatorlayout_translate_height_compat_id, Float.valueOf(f));
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(66750);
    }
}
