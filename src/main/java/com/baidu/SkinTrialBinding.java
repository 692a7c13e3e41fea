/*
 * View binding for the fragment_skin_trial layout. inflate creates the layout and delegates to
 * bind, which looks up each required child by id in a fixed order. The first lookup that returns
 * null stops the chain, and that id's resource name goes into the NullPointerException message.
 * The root itself is cast to ScrollView and stored as both rootView and scrollContainer.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.ImeEditText;
import com.baidu.input.shopbase.widget.ShareWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_skin_trial; getRoot() returns the root ScrollView.
 */
public final class SkinTrialBinding implements ViewBinding {
    public final ScrollView rootView;
    public final CardView adContainer;
    public final ImeEditText etHint;
    public final ScrollView scrollContainer;
    public final LinearLayout shareBar;
    public final ImeTextView shareTitle;
    public final ShareWidget shareWidget;

    public SkinTrialBinding(ScrollView rootView, CardView adContainer, RelativeLayout editLayout, ImeEditText etHint, ScrollView scrollContainer, LinearLayout scrollContent, LinearLayout shareBar, ImeTextView shareTitle, ShareWidget shareWidget) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.etHint = etHint;
        this.scrollContainer = scrollContainer;
        this.shareBar = shareBar;
        this.shareTitle = shareTitle;
        this.shareWidget = shareWidget;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToParent is true;
     * in that case parent must be non-null because addView is called on it.
     */
    public static SkinTrialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(67856);
        View root = inflater.inflate(R.layout.fragment_skin_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SkinTrialBinding bind = bind(root);
        AppMethodBeat.o(67856);
        return bind;
    }

    /**
     * Checks ad_container, edit_layout, et_hint, scroll_container, share_bar, share_title and
     * share_widget in that order. Each failing branch sets id to the id that failed; for example,
     * a missing share_title gives "Missing required view with ID: " followed by its resource name.
     */
    public static SkinTrialBinding bind(View rootView) {
        String missingId;
        AppMethodBeat.i(67869);
        // id starts as ad_container, so a missing ad container reaches the throw without any
        // reassignment.
        int id = R.id.ad_container;
        CardView adContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            int editLayoutId = R.id.edit_layout;
            RelativeLayout editLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, editLayoutId);
            if (editLayout != null) {
                int etHintId = R.id.et_hint;
                ImeEditText etHint = (ImeEditText) ViewBindings.findChildViewById(rootView, etHintId);
                if (etHint != null) {
                    // The root is cast rather than looked up, so a root that is not a ScrollView
                    // fails with ClassCastException instead of the missing-view error.
                    ScrollView scrollContainer = (ScrollView) rootView;
                    int scrollContentId = R.id.scroll_container;
                    LinearLayout scrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, scrollContentId);
                    if (scrollContent != null) {
                        int shareBarId = R.id.share_bar;
                        LinearLayout shareBar = (LinearLayout) ViewBindings.findChildViewById(rootView, shareBarId);
                        if (shareBar != null) {
                            int shareTitleId = R.id.share_title;
                            ImeTextView shareTitle = (ImeTextView) ViewBindings.findChildViewById(rootView, shareTitleId);
                            if (shareTitle != null) {
                                int shareWidgetId = R.id.share_widget;
                                ShareWidget shareWidget = (ShareWidget) ViewBindings.findChildViewById(rootView, shareWidgetId);
                                if (shareWidget != null) {
                                    SkinTrialBinding skinTrialBinding = new SkinTrialBinding(scrollContainer, adContainer, editLayout, etHint, scrollContainer, scrollContent, shareBar, shareTitle, shareWidget);
                                    AppMethodBeat.o(67869);
                                    return skinTrialBinding;
                                }
                                id = shareWidgetId;
                            } else {
                                id = shareTitleId;
                            }
                        } else {
                            id = shareBarId;
                        }
                    } else {
                        id = scrollContentId;
                    }
                } else {
                    id = etHintId;
                }
            } else {
                id = editLayoutId;
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(67869);
        throw nullPointerException;
    }
}
