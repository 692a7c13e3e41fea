/*
 * Gives typed access to the views of the activity_image_search layout. Callers either use one of
 * the inflate overloads, both of which end in bind, or call bind on a view tree they already hold.
 * bind looks up each required child id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. A binding therefore comes out of bind only when all
 * thirteen ids resolve and every cast succeeds.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ImeShopEditText;
import com.baidu.input.shopbase.widget.ImeShopLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageSearchBinding implements ViewBinding {

    /**
     * The same view that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The fields below hold the child views bind found; when the binding comes from bind none of
     * them is null, because bind throws before it reaches the constructor.
     */
    @NonNull
    public final LinearLayout appBarSearch;

    @NonNull
    public final ImeTextView appBarSelectImage;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImeTextView bottomFeedbackButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImeTextView bottomTextView;

    @NonNull
    public final ImeTextView cancelButton;

    @NonNull
    public final ImeShopLoadingLayout loadingLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView resultRecyclerView;

    @NonNull
    public final ImeShopEditText searchEditText;

    @NonNull
    public final RecyclerView suggestRecyclerView;

    /**
     * Stores each view as given. The appBar argument must be found by bind but is not kept in any
     * field, so this class has no accessor for it.
     */
    public ActivityImageSearchBinding(@NonNull  final ConstraintLayout rootView, @NonNull final FrameLayout appBar, @NonNull final LinearLayout appBarSearch, @NonNull final ImeTextView appBarSelectImage, @NonNull final ImageView backButton, @NonNull final ImeTextView bottomFeedbackButton, @NonNull final ConstraintLayout bottomLayout, @NonNull final ImeTextView bottomTextView, @NonNull final ImeTextView cancelButton, @NonNull final ImeShopLoadingLayout loadingLayout, @NonNull final SmartRefreshLayout refreshLayout, @NonNull final RecyclerView resultRecyclerView, @NonNull final ImeShopEditText searchEditText, @NonNull final RecyclerView suggestRecyclerView) {
        this.rootView = rootView;
        this.appBarSearch = appBarSearch;
        this.appBarSelectImage = appBarSelectImage;
        this.backButton = backButton;
        this.bottomFeedbackButton = bottomFeedbackButton;
        this.bottomLayout = bottomLayout;
        this.bottomTextView = bottomTextView;
        this.cancelButton = cancelButton;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.searchEditText = searchEditText;
        this.suggestRecyclerView = suggestRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout attributes are not
     * turned into layout params by a parent.
     */
    @NonNull
    public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(64337);
        ActivityImageSearchBinding activityImageSearchBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(64337);
        return activityImageSearchBinding;
    }

    @NonNull
    public static ActivityImageSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(64343);
        // Inflates with attachToRoot false even when attaching, so a non-null parent still
        // supplies layout params while the attach itself is done by hand below. When
        // attachToParent is true, parent must not be null or addView fails.
        View root = layoutInflater.inflate(ResLayout.activity_image_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityImageSearchBinding activityImageSearchBinding = bind(root);
        AppMethodBeat.o(64343);
        return activityImageSearchBinding;
    }

    /**
     * Each lookup first stores its id in id, and every failure breaks out of the labelled block
     * missingId, so after the block id holds exactly the id that was not found. Example: if
     * back_btn is absent, the first three lookups succeed, id is ResId.back_btn at the break, and
     * the message names that resource. A found view of the wrong class fails at its cast with
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityImageSearchBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(64375);
        int id;
        missingId: {
            id = ResId.app_bar;
            // ViewBindings.findChildViewById searches the children below rootView, so an id on
            // rootView itself does not match.
            FrameLayout appBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResId.app_bar_search;
            LinearLayout appBarSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarSearch == null) {
                break missingId;
            }

            id = ResId.app_bar_select_image;
            ImeTextView appBarSelectImage = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (appBarSelectImage == null) {
                break missingId;
            }

            id = ResId.back_btn;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ResId.bottom_btn_feedback;
            ImeTextView bottomFeedbackButton = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomFeedbackButton == null) {
                break missingId;
            }

            id = ResId.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResId.bottom_text_view;
            ImeTextView bottomTextView = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomTextView == null) {
                break missingId;
            }

            id = ResId.cancel;
            ImeTextView cancelButton = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResId.loading_layout;
            ImeShopLoadingLayout loadingLayout = (ImeShopLoadingLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = ResId.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResId.result_recycler_view;
            RecyclerView resultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resultRecyclerView == null) {
                break missingId;
            }

            id = ResId.search_edit_text;
            ImeShopEditText searchEditText = (ImeShopEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = ResId.suggest_recycler_view;
            RecyclerView suggestRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestRecyclerView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast requires the layout's root
            // to be a ConstraintLayout.
            ActivityImageSearchBinding activityImageSearchBinding = new ActivityImageSearchBinding((ConstraintLayout) rootView, appBar, appBarSearch, appBarSelectImage, backButton, bottomFeedbackButton, bottomLayout, bottomTextView, cancelButton, loadingLayout, refreshLayout, resultRecyclerView, searchEditText, suggestRecyclerView);
            AppMethodBeat.o(64375);
            return activityImageSearchBinding;
        }
        // getResourceName gives the full package:type/entry name for id, so the message names the
        // view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Both exits, the return above and this throw, call AppMethodBeat.o with the same number
        // that was passed to i at entry.
        AppMethodBeat.o(64375);
        throw nullPointerException;
    }
}
