package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * Base of the cards that a voice result shows over the keyboard (ad card, contact card, emotion
 * card): a RelativeLayout that, when run, builds itself (background, actions, list), joins the
 * container within the given bounds and shows; it leaves the container when removed or disposed.
 * A tap on the card goes to onCardClick, and notifyCardReady hands the card to the voice
 * controller once its content is set up.
 */
public abstract class BaseCard extends RelativeLayout implements CardHost {
    /** The area the card may take, in the container's coordinates. */
    public final Rect bounds;
    public final ViewGroup container;
    public final CardHost.CardHostCallback callback;
    /** The kind of card, set by each subclass. */
    public int cardType;
    /** Set once disposed; posted work checks it and does nothing then. */
    public volatile boolean released;
    /** Drawn on the card background rather than on the plain panel colour. */
    public boolean cardStyle = true;

    public BaseCard(Rect bounds, Context context, ViewGroup container, CardHost.CardHostCallback callback) {
        super(context);
        this.bounds = bounds == null ? new Rect() : new Rect(bounds);
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void execute() {
        if (released) {
            return;
        }
        removeAllViews();
        addBackgroundView();
        inflateActions();
        setupRecycler();
        setOnClickListener(v -> onCardClick());
        if (getParent() == null && container != null) {
            LayoutParams params = new LayoutParams(bounds.width() > 0 ? bounds.width() : LayoutParams.MATCH_PARENT,
                    getRequiredHeight());
            params.leftMargin = bounds.left;
            params.topMargin = bounds.top;
            container.addView(this, params);
        }
        onShow();
    }

    @Override
    public void dispose() {
        released = true;
        remove();
    }

    @Override
    public void remove() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
            onHide();
        }
    }

    /** Height the card asks for; the base wraps its content. */
    public int getRequiredHeight() {
        return LayoutParams.WRAP_CONTENT;
    }

    public boolean isCardStyle() {
        return cardStyle;
    }

    public void setCardStyle(boolean cardStyle) {
        this.cardStyle = cardStyle;
    }

    /** Tells the voice controller that the card is ready, handing it the card. */
    public void notifyCardReady() {
        if (callback != null && !released) {
            callback.handleCommandData(this);
        }
    }

    /** The card joined the container and shows. */
    public void onShow() {
    }

    /** The card left the container. */
    public void onHide() {
    }

    /** Adds the view behind the card's content. */
    public void addBackgroundView() {
    }

    /** Inflates the card's action buttons. */
    public void inflateActions() {
    }

    /** Sets up the card's list, after its views are inflated. */
    public void setupRecycler() {
    }

    /** The user tapped the card. */
    public void onCardClick() {
    }
}
