/*
 * Connects a game corpus layout to asynchronous corpus storage in WhitelistManager, with shared
 * tab and corpus state kept in the static CorpusEditorState. The constructor sets the corpus name
 * from the package name and restores the remembered tab type from preferences. Tab taps then open
 * the editor activity, start a new record, or reload the content or history list. Async callbacks
 * push loaded beans into the layout and cache the content bean in selectedCorpus. After a
 * successful save in tiny voice float state, refreshCurrentTab reloads whichever list tab is
 * remembered. Static helpers give pixel sizes derived from AppConfig3 and ImeGlobal values.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeGameCorpusActivity;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.baidu.input.gamekeyboard.corpus.GameCorpusLayout;
import com.baidu.input_vivo.R;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the selected corpus bean between async callbacks and UI actions, so every method is
 * expected to run on one thread.
 */
public class GameCorpusPresenter implements CorpusTabListener {
    public final GameCorpusLayout corpusLayout;
    /**
     * Set by the content load and by the bean lookup in onCorpusInput. It is read by the editor
     * intent and the edit popup, and is null until the first content load finishes or after
     * clearSelectedCorpus.
     */
    public GameCorpusBean selectedCorpus;
    public Context context;

    public GameCorpusPresenter(Context context, GameCorpusLayout corpusLayout) {
        AppMethodBeat.i(149750);
        this.context = context;
        this.corpusLayout = corpusLayout;
        // Runs before any load, because every store call uses the corpus name that initTabState
        // sets as its key.
        initTabState();
        AppMethodBeat.o(149750);
    }

    public void clearSelectedCorpus() {
        selectedCorpus = null;
    }

    public final void initTabState() {
        AppMethodBeat.i(149751);
        CorpusEditorState.setCorpusName(AppConfig3.getPackageName2());
        // With no saved value the content tab, type 3, becomes the remembered tab.
        int defaultType = AppPrefs.defaultLog.getInt("game_corpus_record_tab_type", 3);
        // Writing back even the default keeps the column count in CorpusEditorState in step with
        // preferences.
        saveTabType(defaultType);
        AppMethodBeat.o(149751);
    }

    public void initCorpusLists() {
        AppMethodBeat.i(149754);
        // Copies the remembered tab type into the row count and then loads both lists, so either
        // tab has data when shown.
        CorpusEditorState.setRowCount(CorpusEditorState.getColumnCount());
        loadHistoryCorpus();
        loadContentCorpus();
        AppMethodBeat.o(149754);
    }

    // Tab types: 1 opens the corpus editor, 2 adds a record, 3 shows the corpus content, 4 shows the history.
    @Override
    public void onTabSelected(int tabType) {
        AppMethodBeat.i(149752);
        // The row count records every tapped tab. Only types 3 and 4 reach saveTabType, so the
        // editor and add actions never replace the remembered list tab.
        CorpusEditorState.setRowCount(tabType);
        if (1 == tabType) {
            // In freeform multi-window float mode the editor activity is not opened. A toast is
            // shown when the service exists, and the method returns without logging.
            if (MultiWindowUtils.isSmartMultiWindowFreeform() && ImeGlobal.isFloatMode()) {
                if (ImeGlobal.imeService != null) {
                    Toast.makeText(ImeGlobal.imeService, R.string.toast_unsupported_in_mode_pip, Toast.LENGTH_SHORT).show();
                }
                AppMethodBeat.o(149752);
                return;
            }
            openCorpusActivity();
            // Each tab event is logged with a key of the corpus name plus "_2" in tiny voice float
            // state or "_3" otherwise; a corpus named X gives "X_2".
            BehaviorLogger.getInstance().addCount(50163, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
        } else if (2 == tabType) {
            // Resets the scroll offset and pending action before a new record starts.
            CorpusEditorState.setScrollOffset(0);
            CorpusEditorState.setPendingAction(-1);
            // Outside tiny voice float state an empty edit popup opens; inside it, the layout
            // switches itself to mode 1 instead.
            if (!isTinyVoiceFloatState()) {
                showCorpusPopup(null, -1);
            } else if (corpusLayout != null) {
                corpusLayout.setModeType(1);
            }
            BehaviorLogger.getInstance().addCount(50162, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
        } else if (3 == tabType) {
            saveTabType(tabType);
            loadContentCorpus();
            BehaviorLogger.getInstance().addCount(50164, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
        } else if (4 == tabType) {
            saveTabType(tabType);
            loadHistoryCorpus();
            BehaviorLogger.getInstance().addCount(50165, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
        }
        AppMethodBeat.o(149752);
    }

    public void openCorpusActivity() {
        AppMethodBeat.i(149753);
        // The extra may carry a null bean; the title is added only when a bean is cached.
        Intent intent = new Intent(context, ImeGameCorpusActivity.class);
        intent.putExtra("game_corpus_info", selectedCorpus);
        if (selectedCorpus != null) {
            intent.putExtra("title", selectedCorpus.getName());
        }
        // Starting an activity from a non-Activity context such as the input service needs
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also clears any task the activity already has.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        AppMethodBeat.o(149753);
    }

    public final void refreshCurrentTab() {
        AppMethodBeat.i(149755);
        // Reads the remembered tab type. Only 3 or 4 triggers a reload; any other value leaves
        // both lists untouched.
        int type = CorpusEditorState.getColumnCount();
        CorpusEditorState.setRowCount(type);
        if (type == 3) {
            loadContentCorpus();
        } else if (type == 4) {
            loadHistoryCorpus();
        }
        AppMethodBeat.o(149755);
    }

    public final void loadContentCorpus() {
        AppMethodBeat.i(149757);
        // The looked-up bean, possibly null, replaces selectedCorpus and the layout's content,
        // whenever the store answers.
        WhitelistManager.getInstance().searchBeanAsync(CorpusEditorState.getCorpusName(), new Callback3<GameCorpusBean>() {
            public void onContentLoaded(GameCorpusBean bean) {
                AppMethodBeat.i(134102);
                selectedCorpus = bean;
                if (corpusLayout != null) {
                    corpusLayout.setContentCorpus(bean);
                }
                AppMethodBeat.o(134102);
            }

            @Override
            public final void onCallback(GameCorpusBean it) {
                AppMethodBeat.i(134103);
                onContentLoaded(it);
                AppMethodBeat.o(134103);
            }
        });
        AppMethodBeat.o(149757);
    }

    public final void loadHistoryCorpus() {
        AppMethodBeat.i(149756);
        // Unlike the content load, the history result only goes to the layout and never changes
        // selectedCorpus.
        WhitelistManager.getInstance().findBeanAsync(CorpusEditorState.getCorpusName(), new Callback3<GameCorpusBean>() {
            public void onHistoryLoaded(GameCorpusBean bean) {
                AppMethodBeat.i(72998);
                if (corpusLayout != null) {
                    corpusLayout.setContentHistory(bean);
                }
                AppMethodBeat.o(72998);
            }

            @Override
            public final void onCallback(GameCorpusBean it) {
                AppMethodBeat.i(72999);
                onHistoryLoaded(it);
                AppMethodBeat.o(72999);
            }
        });
        AppMethodBeat.o(149756);
    }

    public void onCorpusInput(GameCorpusBean bean, String newText, String oldText) {
        AppMethodBeat.i(149758);
        // Empty new text or text equal to the old text is ignored, so no store call or log
        // happens.
        if (TextUtils.isEmpty(newText) || newText.equals(oldText)) {
            AppMethodBeat.o(149758);
            return;
        }
        // With a bean in hand, or for a new entry whose old text is empty, it saves at once. An
        // edit without a bean looks up the content bean first: bean null, old "a", new "b" gives
        // lookup, cache, then save.
        if (bean != null || TextUtils.isEmpty(oldText)) {
            saveCorpus(bean, newText, oldText);
        } else {
            WhitelistManager.getInstance().searchBeanAsync(CorpusEditorState.getCorpusName(), new Callback3<GameCorpusBean>() {
                public void onBeanFound(GameCorpusBean foundBean) {
                    AppMethodBeat.i(131238);
                    selectedCorpus = foundBean;
                    saveCorpus(foundBean, newText, oldText);
                    AppMethodBeat.o(131238);
                }

                @Override
                public final void onCallback(GameCorpusBean it) {
                    AppMethodBeat.i(131240);
                    onBeanFound(it);
                    AppMethodBeat.o(131240);
                }
            });
        }
        AppMethodBeat.o(149758);
    }

    public final void saveCorpus(GameCorpusBean bean, String newText, String oldText) {
        AppMethodBeat.i(149759);
        // The UI reloads after a successful update only in tiny voice float state; in other states
        // the list is not refreshed here.
        WhitelistManager.getInstance().updateInputAsync(bean, newText, oldText, new Callback3<Boolean>() {
            public void onResult(Boolean success) {
                AppMethodBeat.i(145651);
                if (success && isTinyVoiceFloatState()) {
                    refreshCurrentTab();
                }
                AppMethodBeat.o(145651);
            }

            @Override
            public final void onCallback(Boolean it) {
                AppMethodBeat.i(145652);
                onResult(it);
                AppMethodBeat.o(145652);
            }
        });
        // The addition event is counted right away for new entries (empty old text), before the
        // async update reports its result.
        if (TextUtils.isEmpty(oldText)) {
            BehaviorLogger.getInstance().addCount(50167, CorpusEditorState.getCorpusName());
        }
        AppMethodBeat.o(149759);
    }

    public void onCorpusSaved(GameCorpusBean bean) {
        AppMethodBeat.i(149760);
        // On success, the current tab is reloaded in tiny voice float state, and the corpus name
        // is always registered with addUpdatedPackage.
        WhitelistManager.getInstance().saveBeanAsync(bean, new Callback3<Boolean>() {
            public void onResult(Boolean success) {
                AppMethodBeat.i(142811);
                if (success) {
                    if (isTinyVoiceFloatState()) {
                        refreshCurrentTab();
                    }
                    WhitelistManager.getInstance().addUpdatedPackage(CorpusEditorState.getCorpusName());
                }
                AppMethodBeat.o(142811);
            }

            @Override
            public final void onCallback(Boolean it) {
                AppMethodBeat.i(142812);
                onResult(it);
                AppMethodBeat.o(142812);
            }
        });
        AppMethodBeat.o(149760);
    }

    public void commitCorpus(String text) {
        AppMethodBeat.i(149761);
        // Empty text is dropped. Without the input service or its controller, nothing is committed
        // or recorded.
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(149761);
            return;
        }
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
            if (ImeGlobal.isFloatMode() && SettingsManager.getInstance().isTextCorrectionEnabled()) {
                // Reads up to 30 characters before the cursor and sends them, joined with the new
                // text, for correction.
                CharSequence before = ImeGlobal.imeService.getCurrentInputConnection().getTextBeforeCursor(30, 0);
                String corrected = before + text;
                WhitelistManager.getInstance().correctSelectionAsync(corrected, new Callback3<String>() {
                    public void onSelectionCorrected(String newText) {
                        AppMethodBeat.i(143613);
                        // An empty answer commits the plain text. Otherwise the prefix that was
                        // read is replaced: a prefix "hi" gives an offset of 2, so
                        // replaceBeforeCursor(2, answer) swaps those two characters for the
                        // corrected string.
                        if (TextUtils.isEmpty(newText)) {
                            ImeGlobal.imeService.getCurrentInputConnection().commitText(text, 1);
                        } else {
                            CharSequence oldText = before;
                            int offset = oldText != null ? oldText.length() : 0;
                            ImeGlobal.imeService.inputController.replaceBeforeCursor(offset, newText);
                        }
                        recordCorpusAction();
                        AppMethodBeat.o(143613);
                    }

                    @Override
                    public final void onCallback(String it) {
                        AppMethodBeat.i(143614);
                        onSelectionCorrected(it);
                        AppMethodBeat.o(143614);
                    }
                });
            } else {
                // Without float mode or text correction, the text is committed directly and the
                // action is recorded at once.
                ImeGlobal.imeService.inputController.commitText(text);
                recordCorpusAction();
            }
        }
        AppMethodBeat.o(149761);
    }

    public final void recordCorpusAction() {
        AppMethodBeat.i(149762);
        // Records anything only while the keyboard is pinned. Commits into password editors are
        // left out of the input tracker's count.
        if (CorpusEditorState.isKeyboardPinned()) {
            if (!ImeGlobal.imeService.isPasswordEditor()) {
                InputTracker.getInstance().onCommit();
            }
            // The controller is told of the commit even in password editors.
            ImeGlobal.imeService.imeController.onCommitted();
            // The event id follows the remembered tab: 3 logs 50160, 4 logs 50161, and other
            // values log nothing.
            if (CorpusEditorState.getColumnCount() == 3) {
                BehaviorLogger.getInstance().addCount(50160, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
            } else if (CorpusEditorState.getColumnCount() == 4) {
                BehaviorLogger.getInstance().addCount(50161, CorpusEditorState.getCorpusName() + "_" + (isTinyVoiceFloatState() ? 2 : 3));
            }
        }
        AppMethodBeat.o(149762);
    }

    public void clearHistory2() {
        AppMethodBeat.i(149763);
        // Deletes the stored history for the current corpus name and passes the success flag to
        // the layout.
        WhitelistManager.getInstance().deleteFileAsync(new Callback3<Boolean>() {
            public void onCleared(Boolean success) {
                AppMethodBeat.i(140162);
                if (corpusLayout != null) {
                    corpusLayout.clearHistory(success);
                }
                AppMethodBeat.o(140162);
            }

            @Override
            public final void onCallback(Boolean it) {
                AppMethodBeat.i(140164);
                onCleared(it);
                AppMethodBeat.o(140164);
            }
        }, CorpusEditorState.getCorpusName());
        // The cached bean is cleared at once, without waiting for the delete callback.
        WhitelistManager.getInstance().clearCachedBean();
        AppMethodBeat.o(149763);
    }

    public static int getPortraitWidth() {
        AppMethodBeat.i(149764);
        int width = getScreenWidthValue();
        AppMethodBeat.o(149764);
        return width;
    }

    /**
     * Prefers ImeGlobal.screenWidthBase when positive, then AppConfig3.minWidth when positive, and
     * otherwise returns 0.
     */
    public static int getScreenWidthValue() {
        short svWidth;
        if (com.baidu.ImeGlobal.screenWidthBase > 0) {
            svWidth = com.baidu.ImeGlobal.screenWidthBase;
        } else if (AppConfig3.minWidth <= 0) {
            return 0;
        } else {
            svWidth = AppConfig3.minWidth;
        }
        return svWidth;
    }

    public static int getLandscapeWidth() {
        AppMethodBeat.i(149765);
        int width = getScreenWidthFallback();
        AppMethodBeat.o(149765);
        return width;
    }

    /**
     * Returns AppConfig3.minHeight, or 0 when it is zero or negative; both the landscape and popup
     * widths use it.
     */
    public static int getScreenWidthFallback() {
        short svHeight = AppConfig3.minHeight;
        if (svHeight <= 0) {
            return 0;
        }
        return svHeight;
    }

    public static int getPopupWidth() {
        AppMethodBeat.i(149766);
        int width = getScreenWidthFallback();
        AppMethodBeat.o(149766);
        return width;
    }

    public static int getPopupWidthFallback() {
        AppMethodBeat.i(149767);
        // 151.3 dp is converted to pixels for the current density.
        int width = AppConfig3.dpToPx(151.3f);
        AppMethodBeat.o(149767);
        return width;
    }

    public static int getTabBarMargin() {
        AppMethodBeat.i(149768);
        int margin = AppConfig3.dpToPx(5.0f);
        AppMethodBeat.o(149768);
        return margin;
    }

    public static int getTabBarHeight() {
        AppMethodBeat.i(149769);
        int height = AppConfig3.dpToPx(33.4f);
        AppMethodBeat.o(149769);
        return height;
    }

    /**
     * Stores the tab type both in CorpusEditorState and in the preference that initTabState reads
     * on the next construction.
     */
    public static void saveTabType(int tabType) {
        AppMethodBeat.i(149770);
        CorpusEditorState.setColumnCount(tabType);
        AppPrefs.defaultLog.putInt("game_corpus_record_tab_type", tabType).apply();
        AppMethodBeat.o(149770);
    }

    public void togglePopup() {
        AppMethodBeat.i(149772);
        // A second call dismisses the popup. Showing it sets handler type 51, anchors it to the
        // keymap view, and in skin mode hides the soft view with INVISIBLE, which keeps its layout
        // space.
        if (ImeGlobal.floatingWindowHolder.isShowing()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        } else {
            ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 51);
            ImeGlobal.floatingWindowHolder.show(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
            if (ImeGlobal.isInSkinMode()) {
                KeyboardContainer.getInstance(context).setSoftViewVisible(View.INVISIBLE);
            }
        }
        AppMethodBeat.o(149772);
    }

    public void showCorpusPopup(String corpusText, int index) {
        AppMethodBeat.i(149771);
        // 51 is the popup type set by togglePopup
        if (ImeGlobal.floatingWindowHolder.getType() == 51) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        // The new edit window gets the cached bean and the given text, and the selected index is
        // then fixed at 1.
        new EditGameCorpusWindow(context).setEditData(selectedCorpus, corpusText);
        CorpusEditorState.setSelectedIndex(1);
        AppMethodBeat.o(149771);
    }

    public static void refreshCandidates() {
        AppMethodBeat.i(149773);
        ImeInputController input = ImeGlobal.imeService.inputController;
        if (input != null) {
            // Does nothing when the input controller is absent.
            input.closeKeyboardTask();
        }
        AppMethodBeat.o(149773);
    }

    public static void removeEmptyStrings(List<String> list) {
        AppMethodBeat.i(149774);
        if (list == null) {
            AppMethodBeat.o(149774);
            return;
        }
        // Removing through the iterator avoids a ConcurrentModificationException; null and "" both
        // count as empty, so ["a", "", null] becomes ["a"].
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove();
            }
        }
        AppMethodBeat.o(149774);
    }

    public static boolean isTinyVoiceFloatState() {
        AppMethodBeat.i(149775);
        // Compares the current state with the tiny voice float candidate state using ==, so only
        // the same instance counts.
        boolean result = ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState();
        AppMethodBeat.o(149775);
        return result;
    }

    /**
     * Every size except getFontSize scales from getBaseUnit, which follows the configured text
     * size.
     */
    public static class CorpusDimens {
        public static float getTextPadding() {
            AppMethodBeat.i(71257);
            float result = getBaseUnit() * 18.0f;
            AppMethodBeat.o(71257);
            return result;
        }

        public static float getSmallPadding() {
            AppMethodBeat.i(71252);
            float result = getBaseUnit() * 20.0f;
            AppMethodBeat.o(71252);
            return result;
        }

        public static float getItemHeight() {
            AppMethodBeat.i(71259);
            float result = getBaseUnit() * 24.0f;
            AppMethodBeat.o(71259);
            return result;
        }

        public static float getFontSize() {
            // Returns the status bar height without scaling.
            return ImeGlobal.statusBarHeight;
        }

        public static float getIconSize() {
            AppMethodBeat.i(71261);
            float result = getBaseUnit() * 18.0f;
            AppMethodBeat.o(71261);
            return result;
        }

        public static int getButtonHeight() {
            AppMethodBeat.i(71265);
            // Truncates toward zero: a base unit of 1.2222223 times 55 gives 67.22, so 67.
            int result = (int) (getBaseUnit() * 55.0f);
            AppMethodBeat.o(71265);
            return result;
        }

        public static float getBaseUnit() {
            AppMethodBeat.i(71267);
            // With s as the text size, the base unit is 1.4666667·s − 0.24444444·s²; s = 1 gives
            // 1.2222223, so the item height is about 29.33.
            float result = (1.4666667f * AppConfig3.getTextSize()) - ((0.24444444f * AppConfig3.getTextSize()) * AppConfig3.getTextSize());
            AppMethodBeat.o(71267);
            return result;
        }
    }
}
