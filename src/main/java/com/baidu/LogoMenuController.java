/*
 * Singleton that remembers one toolbar-logo menu function whose guide animation is waiting to run,
 * together with the holder of that animation. schedule records the function only when the
 * function's position among the active toolbar indexes is below the candidate bar's operating
 * start index. shouldShowGuide reports that recorded state. runPendingFunction applies the
 * function's config changes, removes its logo key and then clears the state. cancelAnimation ends
 * the held animator.
 */
package com.baidu;

import android.animation.Animator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public class LogoMenuController {
    /**
     * Set to true only by a successful schedule and cleared by reset and runPendingFunction;
     * shouldShowGuide returns it.
     */
    public boolean pendingClick;
    public MenuFunction pendingFunction;
    /**
     * Starts as this controller's own empty holder. A successful schedule replaces it with the
     * caller's holder, so later clearAnimator calls null the caller's reference.
     */
    public AnimatorHolder animatorHolder;

    /**
     * Wraps a single Animator reference. Its three progress callbacks have empty bodies here.
     */
    public static class AnimatorHolder {
        public Animator animator = null;

        public static Animator getAnimator(AnimatorHolder holder) {
            return holder.animator;
        }

        public void clearAnimator() {
            this.animator = null;
        }

        public void setAnimator(Animator animator) {
            this.animator = animator;
        }

        public void onShowProgress(float f){}
        public void onHideProgress(float f){}
        public void onDismissProgress(float f){}
    }

    public static volatile LogoMenuController instance;

    /**
     * Uses double-checked locking on the volatile field, so at most one instance is created even
     * when threads race. The catch still calls AppMethodBeat.o before rethrowing, so the trace i/o
     * pair stays matched when the block throws.
     */
    public static LogoMenuController getInstance() {
        AppMethodBeat.i(143027);
        if (instance == null) {
            try {
                synchronized (LogoMenuController.class) {
                    if (instance == null) {
                        instance = new LogoMenuController();
                    }
                }
            } catch (Throwable e) {
                AppMethodBeat.o(143027);
                throw e;
            }
        }
        LogoMenuController result = instance;
        AppMethodBeat.o(143027);
        return result;
    }

    public LogoMenuController() {
        AppMethodBeat.i(143028);
        this.animatorHolder = new AnimatorHolder();
        AppMethodBeat.o(143028);
    }

    /**
     * Clears the pending state but leaves animatorHolder and its animator untouched. It always
     * returns false.
     */
    public boolean reset() {
        boolean val = false;
        this.pendingClick = val;
        this.pendingFunction = null;
        return val;
    }

    /**
     * Each of the six listed functions writes its own config ids and then removes the logo key
     * built by MenuFunctionUtils.createItem. Any other value, including null, goes to the final
     * loop. The pending state and animator are cleared afterwards in every case.
     */
    public void runPendingFunction() {
        AppMethodBeat.i(143030);
        MenuFunction function = this.pendingFunction;
        if (function == MenuFunction.CLICK_INDEX_SEARCH) {
            ImeGlobal.abTestConfig.setBoolean(2843, false);
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_SEARCH).getKey());
        } else if (function == MenuFunction.CLICK_INDEX_LAZY) {
            ImeGlobal.abTestConfig.setBoolean(2814, false);
            ImeGlobal.abTestConfig.setInt(2897, 0);
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_LAZY).getKey());
        } else if (function == MenuFunction.CLICK_INDEX_THEME) {
            ImeGlobal.abTestConfig.setBoolean(2813, false);
            ImeGlobal.abTestConfig.setInt(2894, 0);
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_THEME).getKey());
        } else if (function == MenuFunction.CLICK_INDEX_EMOJI) {
            ImeGlobal.abTestConfig.setBoolean(2782, false);
            ImeGlobal.abTestConfig.setInt(2895, 0);
            // Besides the config writes, the emoji branch marks two animation preferences as
            // already played.
            AppPrefs.defaultLog.putBoolean("ar_hasplayed_animation", true).apply();
            AppPrefs.defaultLog.putBoolean("doutu_hasplayed_animation", true).apply();
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_EMOJI).getKey());
        } else if (function == MenuFunction.CLICK_INDEX_CK) {
            ImeGlobal.abTestConfig.setBoolean(2859, false);
            ImeGlobal.abTestConfig.setInt(2896, 0);
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_CK).getKey());
        } else if (function == MenuFunction.CLICK_INDEX_TOOL) {
            // Unlike the other branches, this one sets its flag to true and writes no int id.
            ImeGlobal.abTestConfig.setBoolean(1712, true);
            ToolbarLogo.getInstance().removeLogoKey(
                    MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_TOOL).getKey());
        } else {
            // Fallback: this walks every active toolbar code and removes the logo entry by label,
            // rather than by item key, for each code that maps back to the pending function.
            for (Short code : ToolbarIndexManager.getInstance().getActiveIndexes()) {
                MenuFunction currentFunction = MenuFunctionCodes.functionFromCode(code.shortValue());
                if (this.pendingFunction == currentFunction) {
                    String label = MenuFunctionUtils.getLabel(currentFunction);
                    ToolbarLogo.getInstance().removeLogoKey(label);
                }
            }
        }
        this.pendingClick = false;
        this.pendingFunction = null;
        this.animatorHolder.clearAnimator();
        AppMethodBeat.o(143030);
    }

    /**
     * Ends any held animator before dropping the reference, then turns off config flag 2782, the
     * same flag the emoji branch clears. pendingClick and pendingFunction are left as they were.
     */
    public void cancelAnimation() {
        AppMethodBeat.i(143032);
        if (AnimatorHolder.getAnimator(this.animatorHolder) != null) {
            AnimatorHolder.getAnimator(this.animatorHolder).end();
        }
        this.animatorHolder.clearAnimator();
        ImeGlobal.abTestConfig.setBoolean(2782, false);
        AppMethodBeat.o(143032);
    }

    /**
     * A negative index, meaning the function is not among the active indexes, yields false. With
     * limit 3, index 2 passes and index 3 fails.
     */
    public final boolean isIndexWithinLimit(MenuFunction function, int limit) {
        AppMethodBeat.i(143029);
        int index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(function));
        boolean val = index >= 0 && index < limit;
        AppMethodBeat.o(143029);
        return val;
    }

    /**
     * The previously held animator reference is cleared even when this call is rejected. A call is
     * rejected when the function, the holder or its animator is null, or when the index check
     * fails. In that case pendingClick and pendingFunction keep their earlier values.
     */
    public void schedule(MenuFunction function, AnimatorHolder animatorHolder) {
        AppMethodBeat.i(143031);
        this.animatorHolder.clearAnimator();
        if (function != null && animatorHolder != null && AnimatorHolder.getAnimator(animatorHolder) != null) {
            int startIndex = CandIconManager.getOperatingStartIndex();
            if (isIndexWithinLimit(function, startIndex)) {
                this.pendingFunction = function;
                this.animatorHolder = animatorHolder;
                this.pendingClick = true;
            }
        }
        AppMethodBeat.o(143031);
    }

    /**
     * Whether a menu function's logo guide animation is scheduled ({@link #schedule}) and has not
     * run yet: the candidate bar then keeps its popup slot for it (pending popup 14) and shows no
     * other guide meanwhile (see CloudPanel's priority list).
     */
    public boolean shouldShowGuide() {
        return this.pendingClick;
    }
}
