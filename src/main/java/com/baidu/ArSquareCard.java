/*
 * Builds a panel from an ArLayout driven by an ArSquareView presenter and exposes that layout's
 * view. The lifecycle callbacks show or hide the view and toggle registration with
 * LifeEventDispatcher. PUBLISH events addressed to this card's tag wrap the published emoji and
 * queue it on the presenter as a pending item.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

/**
 * Card that wraps the AR square layout. It registers with LifeEventDispatcher on creation and
 * again on every restoreState, and unregisters on onDestroy.
 */
public class ArSquareCard extends BottomDividerView implements Lifecycle2, ViewProvider {
    public ArLayout arLayout;
    public ArSquareView arPresenter;

    public View view;

    public ArSquareCard(Context context) {
        AppMethodBeat.i(126434);
        this.arPresenter = new ArSquareView(context);
        this.arLayout = new ArLayout(context, null, LayoutIds5.ar_square_layout);
        // The presenter is attached to the layout before the layout's view is stored, so presenter
        // and view share the same layout instance.
        this.arPresenter.onAttach(this.arLayout);
        this.view = this.arLayout.getView();
        LifeEventDispatcher.getInstance().register(this);
        AppMethodBeat.o(126434);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(126441);
        // If the view has no layout params yet, its height is left unchanged.
        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        if (lp == null) {
            AppMethodBeat.o(126441);
            return;
        }
        // Only the params object's field is changed and no requestLayout follows, so the keyboard
        // height takes effect at the view's next layout pass.
        lp.height = ImeGlobal.keyboardHeight;
        AppMethodBeat.o(126441);
    }

    @Override
    public void restoreState(Bundle outSis) {
        AppMethodBeat.i(126446);
        View view2 = this.view;
        if (view2 != null && view2.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
        LifeEventDispatcher.getInstance().register(this);
        // Each restore also records one behavior count under the "squareHalf" key.
        BehaviorLogger.getInstance().addCount(50207, "squareHalf");
        AppMethodBeat.o(126446);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(126449);
        View view2 = this.view;
        if (view2 != null && view2.getVisibility() != View.GONE) {
            this.view.setVisibility(View.GONE);
        }
        LifeEventDispatcher.getInstance().unregister(this);
        AppMethodBeat.o(126449);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public String getArTag() {
        AppMethodBeat.i(126458);
        // Yields "ArSquareCardARLIFE"; onArEvent compares incoming tags against this exact string.
        String str = ArSquareCard.class.getSimpleName() + "ARLIFE";
        AppMethodBeat.o(126458);
        return str;
    }

    @Override
    public void onArEvent(ArLifeEvent event, String tag, Object o) {
        AppMethodBeat.i(126465);
        // Acts only when all three conditions hold: a PUBLISH event, a tag equal to getArTag(),
        // and an AREmojiInfo payload. The tag must be non-null for PUBLISH events, because equals
        // is called on it.
        if (event == LifeEvent.AREvent.PUBLISH && tag.equals(getArTag()) && (o instanceof AREmojiInfo)) {
            ContentItem2 item = new ContentItem2((AREmojiInfo) o);
            ArSquareView arSquareView = this.arPresenter;
            if (arSquareView != null) {
                // The same ContentItem2 is first passed with the pending flag and then appended,
                // so the presenter sees one item for both calls.
                arSquareView.setPending(true, item);
                this.arPresenter.addPendingItem(item);
            }
        }
        AppMethodBeat.o(126465);
    }
}
