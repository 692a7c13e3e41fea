/*
 * Binds the font-management screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_font_mine and hands it to bind. bind looks up each required child by id
 * and creates the binding, whose root is the inflated ConstraintLayout. A binding is produced only
 * when every listed child exists; otherwise bind throws. AppMethodBeat.i and AppMethodBeat.o
 * bracket each traced method and are called on every exit path, including just before a throw.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopAppBar;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontMineBinding implements ViewBinding {
    public final ImeShopAppBar appBar;
    public final ConstraintLayout bottomBar;
    public final ImeTextView deleteBtn;
    public final ImeTextView restoreBtn;
    public final ConstraintLayout rootView;
    public final ImageView selectAllImage;
    public final LinearLayout selectAllLayout;
    public final ImeTextView showCurFont;
    public final TabLayout tabLayout;
    public final LinearLayout tipsFontRoot;
    public final ViewPager2 viewPager;

    /**
     * Called only from bind. bind requires the frame layout argument to exist, but no field keeps
     * it.
     */
    public FontMineBinding(ConstraintLayout constraintLayout, ImeShopAppBar imeShopAppBar, ConstraintLayout constraintLayout2, ImeTextView imeTextView, ImeTextView imeTextView2, ImageView imageView, LinearLayout linearLayout, ImeTextView imeTextView3, FrameLayout frameLayout, TabLayout tabLayout, LinearLayout linearLayout2, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.appBar = imeShopAppBar;
        this.bottomBar = constraintLayout2;
        this.deleteBtn = imeTextView;
        this.restoreBtn = imeTextView2;
        this.selectAllImage = imageView;
        this.selectAllLayout = linearLayout;
        this.showCurFont = imeTextView3;
        this.tabLayout = tabLayout;
        this.tipsFontRoot = linearLayout2;
        this.viewPager = viewPager2;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static FontMineBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(17817);
        FontMineBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(17817);
        return inflate;
    }

    /**
     * Returns the same view that was passed to bind, which is the root that inflate produced.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation always passes false for attaching, so the parent is used only to supply layout
     * params. When z is true, addView attaches the view instead, which requires viewGroup to be
     * non-null.
     */
    public static FontMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(17828);
        View inflate = layoutInflater.inflate(R.layout.activity_font_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        FontMineBinding bind = bind(inflate);
        AppMethodBeat.o(17828);
        return bind;
    }

    /**
     * The lookups run in a fixed order and stop at the first missing child, leaving i set to that
     * child's id. For example, if app_bar and bottom_bar are found but delete_btn is not, i still
     * holds R.id.delete_btn when control falls through to the exception.
     */
    public static FontMineBinding bind(View view) {
        AppMethodBeat.i(17868);
        // Holds the id of the view being looked up, reported if it is missing.
        int i = R.id.app_bar;
        ImeShopAppBar imeShopAppBar = (ImeShopAppBar) ViewBindings.findChildViewById(view, i);
        if (imeShopAppBar != null) {
            i = R.id.bottom_bar;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.delete_btn;
                ImeTextView imeTextView = (ImeTextView) ViewBindings.findChildViewById(view, i);
                if (imeTextView != null) {
                    i = R.id.restore;
                    ImeTextView imeTextView2 = (ImeTextView) ViewBindings.findChildViewById(view, i);
                    if (imeTextView2 != null) {
                        i = R.id.select_all_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.select_all_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.show_cur_font;
                                ImeTextView imeTextView3 = (ImeTextView) ViewBindings.findChildViewById(view, i);
                                if (imeTextView3 != null) {
                                    i = R.id.tab_container;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout != null) {
                                        i = R.id.tab_layout;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                        if (tabLayout != null) {
                                            i = R.id.tips_font_root;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.view_pager;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                if (viewPager2 != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // root is cast to ConstraintLayout here, so a layout
                                                    // whose root is another type throws
                                                    // ClassCastException.
                                                    FontMineBinding fontMineBinding = new FontMineBinding((ConstraintLayout) view, imeShopAppBar, constraintLayout2, imeTextView, imeTextView2, imageView, linearLayout2, imeTextView3, frameLayout, tabLayout, linearLayout3, viewPager2);
                                                    AppMethodBeat.o(17868);
                                                    return fontMineBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing child falls through the nested checks to this point. The message is built
        // from the full resource name of the id left in i, and the error type is
        // NullPointerException.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(17868);
        throw nullPointerException;
    }
}
