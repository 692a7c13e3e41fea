package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * Base of the cards that voice commands show above the keyboard (emoticon, contact, result and
 * ad cards). A card is a view that the command lays into the host's container: {@link #execute}
 * builds its views, adds it at the height that the card asks for, shows it and loads its content;
 * {@link #remove} hides it, dismisses it and takes it out of the container; {@link #dispose} also
 * releases it, after which work that the card queued checks {@link #released} and stops.
 */
public abstract class BaseCard extends RelativeLayout implements CardHost {
    /** Where the command's result was anchored on screen. */
    public final Rect anchorRect;
    public final ViewGroup container;
    public final CardHost.CardHostCallback callback;
    /** Set once by {@link #dispose}; the card shows nothing after that. */
    public volatile boolean released;
    /** Kind of card, as flags (the subclasses give the values). */
    public int cardType;
    public boolean shown;
    private boolean extraHeight;
    private boolean cardStyle;
    private volatile boolean ready;

    public BaseCard(Rect anchorRect, Context context, ViewGroup container, CardHost.CardHostCallback callback) {
        super(context);
        this.anchorRect = anchorRect != null ? new Rect(anchorRect) : new Rect();
        this.container = container;
        this.callback = callback;
        setOnClickListener(v -> onCardClick());
    }

    /**
     * Builds the card's views into this card, before it is added: its background, its action
     * buttons and its list. A card that builds its views in one piece overrides this.
     */
    public void setupViews() {
        addBackgroundView();
        inflateContent();
        inflateActions();
        setupRecycler();
    }

    /** Height in pixels that the card needs in the container; by default as tall as its content. */
    public int getRequiredHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** First step of {@link #setupViews()}: the card's background. */
    public void addBackgroundView() {
    }

    /** Second step of {@link #setupViews()}: the card's own content (its layout). */
    public void inflateContent() {
    }

    /** Third step of {@link #setupViews()}: the card's action buttons. */
    public void inflateActions() {
    }

    /** Last step of {@link #setupViews()}: the card's list of items. */
    public void setupRecycler() {
    }

    /** The card was clicked (outside its buttons and items). */
    public void onCardClick() {
    }

    /** The card's content is ready: it is laid out again to show it. */
    public void notifyCardReady() {
        ready = true;
        onViewsAdded();
    }

    /** The card's content is ready. */
    public boolean isReady() {
        return ready;
    }

    /** The card draws as a card of its own (its own rounded background) rather than a plain strip. */
    public boolean isCardStyle() {
        return cardStyle;
    }

    public void setCardStyle(boolean isCardStyle) {
        cardStyle = isCardStyle;
    }

    @Override
    public void execute() {
        if (released) {
            return;
        }
        setupViews();
        if (getParent() == null && container != null) {
            container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getRequiredHeight()));
        }
        shown = true;
        onShown();
        loadContent();
    }

    @Override
    public void remove() {
        if (shown) {
            shown = false;
            onHide();
        }
        onDismiss();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    public void dispose() {
        if (released) {
            return;
        }
        remove();
        released = true;
        onDetach();
    }

    /** Called when the card has been added and shown. */
    public void onShown() {
    }

    /** Called when a shown card is hidden, before it is dismissed. */
    public void onHide() {
    }

    /** Called when the card goes away; it lets go of what it shows. */
    public void onDismiss() {
    }

    /** Called once when the card is released. */
    public void onDetach() {
    }

    /** Loads the card's content after it is shown. */
    public void loadContent() {
    }

    /** Called by {@link #setupViews} implementations once all views are in; lays the card out again. */
    public void onViewsAdded() {
        requestLayout();
    }

    /** Whether the card takes 5% more height than its content (see the subclasses' heights). */
    public boolean needsExtraHeight() {
        return extraHeight;
    }

    /** The card's background, whose padding adds to its height; null for none. */
    public Drawable getBackgroundDrawable() {
        return getBackground();
    }

    /** Whether the card is drawn on a dark background (the system is in night mode). */
    public boolean isSearchCardBackgroundDark() {
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
