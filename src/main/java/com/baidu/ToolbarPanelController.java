/*
 * Drives a floating toolbar panel through an ordered list of style items from a StyleProvider. It
 * picks the first item that passes isItemEnabled, or the provider's default when none does, and
 * applies it. It also shows, hides and releases the attached ContainerView with slide animations.
 * startAnimation, stopAnimation and refresh lead to selectInitial, activateItem and
 * selectPreferred, and all three end in switchToItem, which calls apply only on a real change.
 * "Active" means currentItem differs by reference from the provider's default, and several
 * operations check this first. initWith supplies the panel and records attachedItemId, which
 * handleHide later matches against mode ids.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.PathInterpolator;

import com.baidu.StyleProvider.StyleItem;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ToolbarPanelController implements FloatWindowController, FloatWindowController.SuggestionListener {
    /**
     * Only initWith stores a panel here. onDetach2 and release release it and clear the field; the
     * slide-input path of handleHide detaches it and clears the field.
     */
    public ContainerView panel;
    /**
     * Receives onAdded for a newly attached view and onRemoved for the current panel; release and
     * onDetach2 pass getSuggestion() unchecked, so it may be null.
     */
    public final LifecycleListener4 panelHost;
    /**
     * getStyle supplies the default item and getStyles the ordered list; both are read again on
     * every call rather than cached.
     */
    public final StyleProvider itemSource;
    public StyleItem currentItem;
    /**
     * Id of the last non-default pick from selectPreferred or selectInitial. It is 0 after a
     * default pick, onDetach2 or release, and onAttach restores the item with this id.
     */
    public byte currentItemId;
    public final Context context;
    /**
     * Id of currentItem captured in initWith; handleHide detaches on a non-slide hide only when
     * panelId is nonzero and equal to it.
     */
    public int attachedItemId;

    public ToolbarPanelController(Context context, LifecycleListener4 panelHost,
                                  StyleProvider itemSource) {
        AppMethodBeat.i(152364);
        this.context = context;
        this.panelHost = panelHost;
        this.itemSource = itemSource;
        // Registers this controller with the source before the default is read; currentItem starts
        // as that default without apply being called.
        itemSource.setStyle(this);
        this.currentItem = getDefaultItem();
        AppMethodBeat.o(152364);
    }

    public final StyleItem getDefaultItem() {
        AppMethodBeat.i(152391);
        StyleItem defaultStyle = itemSource.getStyle();
        AppMethodBeat.o(152391);
        return defaultStyle;
    }

    public final StyleItem[] getAllItems() {
        AppMethodBeat.i(152390);
        StyleItem[] allStyles = itemSource.getStyles();
        AppMethodBeat.o(152390);
        return allStyles;
    }

    /**
     * True when the first enabled item is not the default. If no item is enabled, findEnabledItem
     * falls back to the default and this returns false.
     */
    public final boolean needsSwitch() {
        AppMethodBeat.i(152389);
        StyleItem itemItem = findEnabledItem();
        boolean status = !isItemDefault(itemItem);
        AppMethodBeat.o(152389);
        return status;
    }

    /**
     * Restores the item saved in currentItemId; when no item carries that id, findItemById gives
     * null and nothing is switched.
     */
    @Override
    public void onAttach() {
        AppMethodBeat.i(152388);
        StyleItem item = findItemById(currentItemId);
        if (item != null) {
            switchToItem(item);
        }
        AppMethodBeat.o(152388);
    }

    /**
     * Acts only while a non-default item is current. It reports removal, returns to the default
     * without calling apply, clears the saved id and releases any panel.
     */
    @Override
    public void onDetach2() {
        AppMethodBeat.i(152374);
        if (isActive()) {
            panelHost.onRemoved(getSuggestion());
            currentItem = getDefaultItem();
            currentItemId = 0;
            if (getSuggestion() != null) {
                panel.release();
                panel = null;
            }
        }
        AppMethodBeat.o(152374);
    }

    @Override
    public void startAnimation() {
        AppMethodBeat.i(152372);
        // Passes when an enabled non-default item is waiting or one is still applied, so switching
        // back to the default is covered too; only a default-to-default state is skipped.
        if (needsSwitch() || isActive()) {
            selectInitial();
        }
        AppMethodBeat.o(152372);
    }

    @Override
    public void stopAnimation() {
        AppMethodBeat.i(152366);
        // Same guard as startAnimation, here leading to activateItem.
        if (needsSwitch() || isActive()) {
            activateItem();
        }
        AppMethodBeat.o(152366);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(152369);
        if (needsSwitch() || isActive()) {
            selectPreferred();
        }
        AppMethodBeat.o(152369);
    }

    @Override
    public final boolean isActive() {
        AppMethodBeat.i(152383);
        // Compared against a freshly read default, so if the provider starts returning another
        // object, an unchanged currentItem counts as active.
        boolean reconfigRequested = !isItemDefault(currentItem);
        AppMethodBeat.o(152383);
        return reconfigRequested;
    }

    /**
     * Returns true only when switchToItem changed currentItem or reset it to the default.
     */
    public final boolean selectPreferred() {
        AppMethodBeat.i(152370);
        StyleItem item = findEnabledItem();
        if (item == null || isItemDefault(item)) {
            currentItemId = 0;
        } else {
            currentItemId = item.getId();
        }
        boolean flag = switchToItem(item);
        AppMethodBeat.o(152370);
        return flag;
    }

    public final void selectInitial() {
        AppMethodBeat.i(152371);
        StyleItem item;
        // With the setting off, the default is chosen even if other items are enabled, which turns
        // an active toolbar back to the default.
        if (ImeGlobal.imeService.imeSettings.isEnabled()) {
            item = findEnabledItem();
        } else {
            item = getDefaultItem();
        }
        if (item == null || isItemDefault(item)) {
            currentItemId = 0;
        } else {
            currentItemId = item.getId();
        }
        switchToItem(item);
        AppMethodBeat.o(152371);
    }

    /**
     * Switches to the preferred item, or re-applies the current one when nothing changed.
     */
    public final void activateItem() {
        AppMethodBeat.i(152365);
        // A false result also covers current and target both being the default, so the default
        // gets re-applied as well.
        if (!selectPreferred()) {
            currentItem.apply(getContext());
        }
        AppMethodBeat.o(152365);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Calls apply only when the item differs by reference and reports whether it did; passing the
     * current item returns false.
     */
    public final boolean setCurrentItem(StyleItem item) {
        AppMethodBeat.i(152373);
        boolean changed;
        if (currentItem != item) {
            currentItem = item;
            currentItem.apply(getContext());
            changed = true;
        } else {
            changed = false;
        }
        AppMethodBeat.o(152373);
        return changed;
    }

    /**
     * List order sets priority: the first enabled item in getStyles order wins, and with none
     * enabled the default is returned.
     */
    public final StyleItem findEnabledItem() {
        AppMethodBeat.i(152394);
        for (StyleItem item : getAllItems()) {
            if (isItemEnabled(item)) {
                AppMethodBeat.o(152394);
                return item;
            }
        }

        StyleItem defaultItem = getDefaultItem();
        AppMethodBeat.o(152394);
        return defaultItem;
    }

    /**
     * Checks run in order and the first match decides. Input mode type 36 rejects every item. Ab
     * test plus DeviceRomInfo.isRestricted rejects every item. A restricted device accepts only
     * item 103, by its own flag. Otherwise item 103 is rejected when ImeGlobal.isItemRestricted,
     * and every other item uses isEnabled. Example: restricted device, ab test off, item 105 gives
     * false even if its flag is true.
     */
    public final boolean isItemEnabled(StyleItem item) {
        AppMethodBeat.i(152387);
        if (ImeGlobal.imeService.inputModeController.currentType == 36) {
            AppMethodBeat.o(152387);
            return false;
        }

        if (ImeGlobal.isAbTestEnabled() && DeviceRomInfo.isRestricted()) {
            AppMethodBeat.o(152387);
            return false;
        }
        // In this mode only item 103 may be enabled.
        if (DeviceRomInfo.isRestricted()) {
            if (item.getId() == 103) {
                boolean isEnable = item.isEnabled();
                AppMethodBeat.o(152387);
                return isEnable;
            }
            AppMethodBeat.o(152387);
            return false;
        }
        if (103 == item.getId() && ImeGlobal.isItemRestricted()) {
            AppMethodBeat.o(152387);
            return false;
        }

        boolean config = item.isEnabled();
        AppMethodBeat.o(152387);
        return config;
    }

    /**
     * A non-default item goes through setCurrentItem. For the default target, an applied
     * non-default item triggers a panel reset and an apply of the default, returning true.
     * Example: current 105, target default gives reset, apply and true. If the default is already
     * current, nothing happens and false is returned.
     */
    public final boolean switchToItem(StyleItem item) {
        AppMethodBeat.i(152381);
        if (!isItemDefault(item)) {
            boolean itemResult = setCurrentItem(item);
            AppMethodBeat.o(152381);
            return itemResult;
        }
        if (isActive()) {
            if (getSuggestion() != null) {
                getSuggestion().reset();
            }

            currentItem = getDefaultItem();
            currentItem.apply(getContext());
            AppMethodBeat.o(152381);
            return true;
        }
        AppMethodBeat.o(152381);
        return false;
    }

    @Override
    public void setSuggestion(ContainerView suggestion) {
        AppMethodBeat.i(152395);
        suggestion.onAttach();
        panelHost.onAdded(suggestion);
        AppMethodBeat.o(152395);
    }

    /**
     * Linear search over getStyles by id; the first match wins, and null is returned when none
     * matches.
     */
    public final StyleItem findItemById(int itemId) {
        AppMethodBeat.i(152393);
        for (StyleItem item : getAllItems()) {
            if (item.getId() == itemId) {
                AppMethodBeat.o(152393);
                return item;
            }
        }

        AppMethodBeat.o(152393);
        return null;
    }

    /**
     * True when modeId equals the current item's id, whether or not that item is the default.
     */
    @Override
    public boolean isSupported(int modeId) {
        AppMethodBeat.i(152382);
        boolean success = modeId == currentItem.getId();
        AppMethodBeat.o(152382);
        return success;
    }

    /**
     * show panel
     */
    @Override
    public void show() {
        // Goes through setEnabled(false): a TranslationBar panel gets refresh(false), and any
        // other panel gets show().
        AppMethodBeat.i(152384);
        setEnabled(false);
        AppMethodBeat.o(152384);
    }

    /**
     * An existing panel is reported removed and released before the new one is stored and
     * initialized with the passed context, not the field.
     */
    @Override
    public void initWith(Context context, ContainerView suggestion) {
        AppMethodBeat.i(152396);
        if (getSuggestion() != null) {
            panelHost.onRemoved(getSuggestion());
            getSuggestion().release();
        }
        panel = suggestion;
        getSuggestion().initialize(context);
        // Captured before slideIn so that a later setMode for this item can be matched in
        // handleHide.
        attachedItemId = currentItem.getId();
        slideIn();
        AppMethodBeat.o(152396);
    }

    /**
     * Does nothing without a panel or container. Otherwise it slides translationY from
     * panel.getStatus() to 0 over 250 ms. When createAlphaAnimator yields an animator, the logo
     * popup fades in the same AnimatorSet.
     */
    public final void slideIn() {
        AppMethodBeat.i(152377);
        if (panel != null && panel.getContainer() != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator alphaAniamtor = createAlphaAnimator();
            final ObjectAnimator animator;
            animator = ObjectAnimator.ofFloat(panel.getContainer(), "translationY", panel.getStatus(), 0f);
            animator.setDuration(250L);
            animator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1f));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    AppMethodBeat.i(141517);
                    super.onAnimationCancel(animation);
                    AppMethodBeat.o(141517);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(141518);
                    super.onAnimationEnd(animation);
                    if (animator.isRunning() && animator != null) {
                        animator.end();
                    }
                    AppMethodBeat.o(141518);
                }
            });
            if (alphaAniamtor != null) {
                animatorSet.playTogether(animator, alphaAniamtor);
                animatorSet.start();
            } else {
                animator.start();
            }
        }
        AppMethodBeat.o(152377);
    }

    /**
     * Slides the panel out, then handles the hide.
     */
    public void hidePanel(final boolean isSlideInput, final int panelId) {
        // Mirrors slideIn, with translationY going from 0 to panel.getStatus(). handleHide runs
        // from the slide animator's end callback, which Android also calls after a cancel, so the
        // hide still completes.
        AppMethodBeat.i(152379);
        if (panel != null && panel.getContainer() != null) {
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator alphaAniamtor = createAlphaAnimator();
            final ObjectAnimator slideAnimator;

            slideAnimator = ObjectAnimator.ofFloat(panel.getContainer(), "translationY", 0f, panel.getStatus());
            slideAnimator.setDuration(250L);
            slideAnimator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1f));
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    AppMethodBeat.i(147517);
                    super.onAnimationCancel(animation);
                    AppMethodBeat.o(147517);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(147518);
                    super.onAnimationEnd(animation);
                    if (slideAnimator.isRunning() && slideAnimator != null) {
                        slideAnimator.end();
                    }
                    dispatchHide(ToolbarPanelController.this, isSlideInput, panelId);
                    AppMethodBeat.o(147518);
                }
            });

            if (alphaAniamtor != null) {
                animatorSet.playTogether(slideAnimator, alphaAniamtor);
                animatorSet.start();
            } else {
                slideAnimator.start();
            }
        } else {
            // Without a panel or container the hide takes effect at once, with no animation.
            handleHide(isSlideInput, panelId);
        }
        AppMethodBeat.o(152379);
    }

    /**
     * dispatch hide
     */
    public static void dispatchHide(ToolbarPanelController controller, boolean isSlideInput, int panelId) {
        // Forwards unchanged to the given controller's handleHide; called from the slide
        // animator's end callback.
        AppMethodBeat.i(152398);
        controller.handleHide(isSlideInput, panelId);
        AppMethodBeat.o(152398);
    }

    /**
     * A slide-input hide reports removal, detaches the panel and drops the reference, keeping
     * currentItem and the saved id. Otherwise onDetach2 runs only when panelId equals
     * attachedItemId. Example: initWith ran with item 105 current, then setMode(105) arrives here
     * with 105 and detaches; panelId 0 never matches.
     */
    public final void handleHide(boolean isSlideInput, int panelId) {
        AppMethodBeat.i(152380);
        if (isSlideInput) {
            panelHost.onRemoved(getSuggestion());

            if (getSuggestion() != null) {
                getSuggestion().onDetach();
            }

            panel = null;
        } else if (attachedItemId != 0 && attachedItemId == panelId) {
            onDetach2();
        }
        AppMethodBeat.o(152380);
    }

    /**
     * Returns null unless the floating window is showing and its popup handler is a
     * LogoMenuPopupView. In that case it builds, but does not start, a 200 ms fade of the popup
     * view's alpha to 0, and the caller plays it.
     */
    public ObjectAnimator createAlphaAnimator() {
        AppMethodBeat.i(152376);
        ObjectAnimator alphaHideAnimator = null;
        if (ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            FloatPopupBase logoMenuPopupView = ImeGlobal.floatingWindowHolder.getPopupHandler();
            if (logoMenuPopupView != null && logoMenuPopupView instanceof LogoMenuPopupView) {
                LogoMenuPopupView popupView = (LogoMenuPopupView) logoMenuPopupView;
                alphaHideAnimator = ObjectAnimator.ofFloat(popupView.getView(), "alpha", 0f);
                alphaHideAnimator.setDuration(200);
                alphaHideAnimator.setInterpolator(new PathInterpolator(0.4f, 0f, 0.6f, 1f));
                final ObjectAnimator finalAanimator = alphaHideAnimator;
                alphaHideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        AppMethodBeat.i(145529);
                        super.onAnimationCancel(animation);
                        AppMethodBeat.o(145529);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppMethodBeat.i(145530);
                        super.onAnimationEnd(animation);
                        if (finalAanimator != null && finalAanimator.isRunning()) {
                            finalAanimator.end();
                        }
                        // The window may have closed during the fade, so it is checked again
                        // before hidePopup.
                        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                        AppMethodBeat.o(145530);
                    }
                });
            }
        }
        AppMethodBeat.o(152376);
        return alphaHideAnimator;
    }

    /**
     * Unlike onDetach2 this runs whether or not an item is active. It returns to the default
     * without apply, clears the saved id and releases any panel.
     */
    @Override
    public void release() {
        AppMethodBeat.i(152367);
        panelHost.onRemoved(getSuggestion());
        currentItem = getDefaultItem();
        currentItemId = 0;
        if (getSuggestion() != null) {
            getSuggestion().release();
            panel = null;
        }
        AppMethodBeat.o(152367);
    }

    @Override
    public void reset2() {
        AppMethodBeat.i(152397);
        hidePanel(true, 0);
        AppMethodBeat.o(152397);
    }

    @Override
    public ContainerView getSuggestion() {
        return panel;
    }

    @Override
    public void setVisible(boolean visible) {
        AppMethodBeat.i(152368);
        // Forwards visibility only when a panel exists, a non-default item is active and the
        // service has finished initializing.
        if (getSuggestion() != null && isActive() && ImeGlobal.imeService.isServiceInitialFinished()) {
            getSuggestion().setEnabled(visible);
        }
        AppMethodBeat.o(152368);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(152385);
        // A TranslationBar receives the flag through refresh; any other panel just gets show(),
        // and the flag is not used.
        if (panel != null && ImeGlobal.imeService.isServiceInitialFinished()) {
            if (panel instanceof TranslationBar) {
                TranslationBar bar = (TranslationBar) this.panel;
                bar.refresh(enabled);
            } else {
                panel.show();
            }
        }
        AppMethodBeat.o(152385);
    }

    @Override
    public void hide() {
        AppMethodBeat.i(152386);
        // Hides the panel only while a non-default item is active.
        if (getSuggestion() != null && isActive()) {
            getSuggestion().hide();
        }
        AppMethodBeat.o(152386);
    }

    @Override
    public void setMode(int modeId) {
        AppMethodBeat.i(152375);
        // Starts an animated non-slide-input hide only for the current item's id; handleHide also
        // needs it to match attachedItemId.
        if (isSupported(modeId)) {
            hidePanel(false, modeId);
        }
        AppMethodBeat.o(152375);
    }

    @Override
    public void setModeWithData(int modeId, Object item) {
        AppMethodBeat.i(152378);
        StyleItem styleItem = findItemById(modeId);
        // Ignored when no item has modeId or that item fails isItemEnabled. Otherwise it switches
        // only if the item is not already current, then binds the data to any panel.
        if (styleItem != null && isItemEnabled(styleItem)) {
            if (currentItem != styleItem) {
                switchToItem(styleItem);
            }
            if (getSuggestion() != null) {
                getSuggestion().bind(item);
            }
        }
        AppMethodBeat.o(152378);
    }

    /**
     * Reference equality with the provider's current default, so a distinct but equal-looking
     * object is not treated as default.
     */
    public final boolean isItemDefault(StyleItem item) {
        AppMethodBeat.i(152392);
        boolean pullIndex = item == getDefaultItem();
        AppMethodBeat.o(152392);
        return pullIndex;
    }

}
