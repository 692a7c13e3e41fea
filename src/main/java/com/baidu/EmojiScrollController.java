/*
 * Drives the emoji skin-tone picker. A click on an emoji or its anchor either hides an open popup
 * or binds the skins for that emoji, depending on the popup flag held in skinTracker. Touch input
 * does the picking: down records x, a horizontal move of more than 10 px while the view is
 * selected updates it, and lifting with a skin chosen commits the skin. Committing stores the skin
 * on the bean and in the tracker, rebinds and clicks the item in the presenter, and may show a
 * one-time error hint.
 */
package com.baidu;

import android.view.MotionEvent;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

import java.util.Set;

import kotlin.Pair;
import kotlin.collections.SetsKt;

public final class EmojiScrollController implements EmojiInteraction {
    /**
     * Holds two package names. The error hint in checkAppRestriction appears only while one of
     * these apps is current.
     */
    public final Set<String> allowedPackages;
    public final EmojiPresenter emojiPresenter;
    /**
     * Set on ACTION_DOWN and ACTION_POINTER_DOWN, and compared against on ACTION_MOVE.
     */
    public float lastTouchX;
    public final SkinTrackerImpl skinTracker;
    public final EmojiSkinView view;

    public EmojiScrollController(EmojiSkinView emojiSkinView, EmojiPresenter emojiPresenter) {
        Preconditions4.checkNotNullParameter(emojiSkinView, "view");
        Preconditions4.checkNotNullParameter(emojiPresenter, "emojiPresenter");
        AppMethodBeat.i(138812);
        this.view = emojiSkinView;
        this.emojiPresenter = emojiPresenter;
        this.skinTracker = new SkinTrackerImpl();
        this.allowedPackages = SetsKt.setOf(new String[]{"com.tencent.mobileqq", "com.tencent.mm"});
        AppMethodBeat.o(138812);
    }

    @Override // com.baidu.EmojiInteraction
    public void onSkinSelected(EmojiBean emojiBean, EmojiSkin emojiSkin) {
        AppMethodBeat.i(138816);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        Preconditions4.checkNotNullParameter(emojiSkin, "skin");
        emojiBean.setSkinInfo(emojiSkin);
        this.skinTracker.saveSkin(emojiBean, emojiSkin);
        this.view.onShow();
        AppMethodBeat.o(138816);
    }

    @Override // com.baidu.EmojiInteraction
    public void onAnchorClick(EmojiBean emojiBean, ImageView imageView) {
        AppMethodBeat.i(138815);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        Preconditions4.checkNotNullParameter(imageView, "anchor");
        if (this.skinTracker.isPopupShown()) {
            this.view.onHide();
            this.skinTracker.setPopupShown(false);
        } else {
            this.view.bindSkin(emojiBean, imageView);
            BehaviorLogger.getInstance().addCount(50364, 0);
        }
        AppMethodBeat.o(138815);
    }

    @Override // com.baidu.EmojiInteraction
    public void checkAppRestriction(EmojiBean emojiBean) {
        AppMethodBeat.i(138822);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        if (this.allowedPackages.contains(AppConfig3.getPackageName2()) && EmojiDictionary.getInstance().isErrorHint(emojiBean.getEmojiId()) && !this.skinTracker.isHintShown(emojiBean)) {
            ToastHelper.showToastResource(StringResIds.emoji_error_hint);
            this.skinTracker.markHintShown(emojiBean);
        }
        AppMethodBeat.o(138822);
    }

    @Override // com.baidu.EmojiInteraction
    public boolean isSkinLocked(EmojiBean emojiBean) {
        AppMethodBeat.i(138813);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        boolean z = emojiBean.hasSkin() && !this.skinTracker.hasSavedSkin(emojiBean);
        AppMethodBeat.o(138813);
        return z;
    }

    @Override // com.baidu.EmojiInteraction
    public boolean isSkinEnabled(EmojiBean emojiBean) {
        AppMethodBeat.i(138818);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        boolean e = emojiBean.hasSkin();
        AppMethodBeat.o(138818);
        return e;
    }

    @Override // com.baidu.EmojiInteraction
    public void onEmojiClick(EmojiBean emojiBean, ImageView imageView) {
        AppMethodBeat.i(138819);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        Preconditions4.checkNotNullParameter(imageView, "anchor");
        if (this.skinTracker.isPopupShown()) {
            this.view.onHide();
            this.skinTracker.setPopupShown(false);
        } else {
            this.view.bindSkin(emojiBean, imageView);
            BehaviorLogger.getInstance().addCount(50364, 1);
        }
        AppMethodBeat.o(138819);
    }

    @Override // com.baidu.EmojiInteraction
    public EmojiSkin getSkin(EmojiBean emojiBean) {
        AppMethodBeat.i(138825);
        Preconditions4.checkNotNullParameter(emojiBean, "bean");
        EmojiSkin emojiSkin = null;
        if (this.skinTracker.hasSavedSkin(emojiBean)) {
            emojiSkin = emojiBean.getSkinInfo();
        }
        AppMethodBeat.o(138825);
        return emojiSkin;
    }

    @Override // com.baidu.EmojiInteraction
    public boolean isNotScrolling() {
        AppMethodBeat.i(138824);
        boolean z = !this.view.isSelected();
        AppMethodBeat.o(138824);
        return z;
    }

    public void onTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(138821);
        Preconditions4.checkNotNullParameter(motionEvent, "event");
        // Branches on getAction, so the pointer cases compare the raw action value.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // When no skin is under the finger, nothing is committed and the view keeps its
                // state.
                if (this.view.isSelected()) {
                    Pair<EmojiBean, EmojiSkin> skinPair = this.view.getSkinPair();
                    EmojiBean bean = skinPair.getFirst();
                    EmojiSkin skin = skinPair.getSecond();
                    if (skin != null) {
                        // The view is toggled before onSkinSelected, which then calls onShow on
                        // it.
                        this.view.toggle();
                        onSkinSelected(bean, skin);
                        this.emojiPresenter.bindItem(bean);
                        this.emojiPresenter.onItemClicked(bean);
                        checkAppRestriction(bean);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 10 px from lastTouchX. For example, from 100 a move to 112
                // gives 12, so setAlpha gets the raw x of 112, while a move to 108 is ignored.
                if (Math.abs(motionEvent.getX() - this.lastTouchX) > 10.0f && this.view.isSelected()) {
                    this.view.setAlpha(motionEvent.getX());
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastTouchX = motionEvent.getX();
                break;
        }
        AppMethodBeat.o(138821);
    }
}
