/*
 * Process-wide singleton that owns three toolbar item stores (base, shortcut and custom) plus a
 * tab-list loader, and answers queries about candidate bar item codes. Each store accessor first
 * runs ensureInitialized, which resets the three stores once under the class lock. refresh clears
 * the flag to force that again. getActiveStore picks the store for the current mode, with shortcut
 * mode taking precedence over custom mode. Most queries and selection changes go through the store
 * it picks. Two volatile flags for cursor selection and candidate guides come with their own
 * accessors.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.List;

public final class ToolbarIndexManager {
    /**
     * Volatile, so the unlocked read in getInstance never sees a partly built manager.
     */
    public static volatile ToolbarIndexManager instance;
    public static final byte[] DEFAULT_INDEXES = {0, 0, 0, 2, 3, 25, 24, 26, 29, 30};
    /**
     * The icon of each candidate bar item by the low byte of its code (3843 is 3): the number of
     * the asset icon that the sort pages draw (asset number + 11), 0 where no item has the code.
     */
    public static final byte[] codes = {0, 0, 0, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * The store fields are typed as the interface, but getBaseStore, getShortcutStore and
     * getCustomStore cast them back to the classes the constructor creates. Assigning another
     * implementation to one of these public fields would make its cast throw ClassCastException.
     */
    public LogoMenuDataSource baseStore;
    public LogoMenuDataSource shortcutStore;
    public LogoMenuDataSource customStore;
    /**
     * ensureInitialized leaves this loader alone; getMenuData reads its tabs directly.
     */
    public TabListLoader menuDataStore;
    /**
     * Volatile, so the unlocked first check in ensureInitialized sees a true written under the
     * lock by another thread.
     */
    public volatile boolean initialized;

    /**
     * Double-checked locking on the class object: the second null check inside the lock stops two
     * racing threads from each building a manager.
     */
    public static ToolbarIndexManager getInstance() {
        AppMethodBeat.i(99509);
        if (instance == null) {
            synchronized (ToolbarIndexManager.class) {
                if (instance == null) {
                    instance = new ToolbarIndexManager();
                }
            }
        }
        ToolbarIndexManager toolbarIndexManager = instance;
        AppMethodBeat.o(99509);
        return toolbarIndexManager;
    }

    /**
     * Only builds the stores; none is reset until the first accessor call runs ensureInitialized.
     */
    public ToolbarIndexManager() {
        AppMethodBeat.i(99513);
        this.baseStore = new ClassicMenuModel();
        this.shortcutStore = new ShortcutIndexStore();
        this.customStore = new KeyCodeTable();
        this.menuDataStore = new TabListLoader();
        AppMethodBeat.o(99513);
    }

    // Initializes all three stores once.
    public void ensureInitialized() {
        AppMethodBeat.i(99521);
        // Once the flag is true, callers skip the lock entirely. The second check inside the lock
        // stops two waiting threads from both resetting the stores.
        if (!this.initialized) {
            synchronized (ToolbarIndexManager.class) {
                if (!this.initialized) {
                    this.baseStore.reset();
                    this.shortcutStore.reset();
                    this.customStore.reset();
                    // Set only after all three resets return, so if one throws, the flag stays
                    // false and the next accessor call retries every reset.
                    this.initialized = true;
                }
            }
        }
        AppMethodBeat.o(99521);
    }

    /**
     * Reads the three stores again from storage, so that a setting changed since they were read
     * (such as the toolbar's items or mode) takes effect.
     */
    public void refresh() {
        // Taking the class lock makes the clear wait for any initialization already in progress
        // before the stores are reset again.
        synchronized (ToolbarIndexManager.class) {
            this.initialized = false;
        }
        ensureInitialized();
    }

    public final ClassicMenuModel getBaseStore() {
        AppMethodBeat.i(99488);
        ensureInitialized();
        ClassicMenuModel baseStore = (ClassicMenuModel) this.baseStore;
        AppMethodBeat.o(99488);
        return baseStore;
    }

    public final ShortcutIndexStore getShortcutStore() {
        AppMethodBeat.i(99493);
        ensureInitialized();
        ShortcutIndexStore shortcutStore = (ShortcutIndexStore) this.shortcutStore;
        AppMethodBeat.o(99493);
        return shortcutStore;
    }

    public final KeyCodeTable getCustomStore() {
        AppMethodBeat.i(99497);
        ensureInitialized();
        KeyCodeTable customStore = (KeyCodeTable) this.customStore;
        AppMethodBeat.o(99497);
        return customStore;
    }

    /**
     * Shortcut mode wins over custom mode: with both on, the shortcut store is returned, and the
     * base store is used only when neither is on.
     */
    public LogoMenuDataSource getActiveStore() {
        AppMethodBeat.i(99486);
        ensureInitialized();
        if (ImeGlobal.isShortcutMode()) {
            LogoMenuDataSource shortcutStore = this.shortcutStore;
            AppMethodBeat.o(99486);
            return shortcutStore;
        } else if (SettingsManager.getInstance().isCustomMode()) {
            LogoMenuDataSource customStore = this.customStore;
            AppMethodBeat.o(99486);
            return customStore;
        } else {
            LogoMenuDataSource baseStore = this.baseStore;
            AppMethodBeat.o(99486);
            return baseStore;
        }
    }

    /**
     * Goes through getActiveStore, so it may trigger initialization, and returns whatever list the
     * store gives, which indexOfShort checks for null.
     */
    public List<Short> getActiveList() {
        AppMethodBeat.i(99503);
        List<Short> shortcutKeys = this.getActiveStore().getShortcutKeys();
        AppMethodBeat.o(99503);
        return shortcutKeys;
    }

    public List<Short> getActiveIndexes() {
        AppMethodBeat.i(99550);
        // Unlike getActiveList, this first sets the active store's selection to 0, so reading the
        // indexes also changes state.
        this.clearSelection();
        List<Short> shortcutKeys = this.getActiveStore().getShortcutKeys();
        AppMethodBeat.o(99550);
        return shortcutKeys;
    }

    /**
     * Always reads the base store, whatever mode is active; saveBaseArray writes an array back to
     * the same store.
     */
    public final short[] getBaseShortArray() {
        AppMethodBeat.i(99541);
        short[] layoutCodes = this.getBaseStore().getLayoutCodes();
        AppMethodBeat.o(99541);
        return layoutCodes;
    }

    public List<PageLogoItem> getMenuData() {
        AppMethodBeat.i(99594);
        // Returns null in Latin mode or custom mode, so callers must handle null. Otherwise the
        // tabs come from menuDataStore.
        if (!LatinInputBridge.isLatinMode() && !SettingsManager.getInstance().isCustomMode()) {
            List<PageLogoItem> tabs = this.menuDataStore.getTabs();
            AppMethodBeat.o(99594);
            return tabs;
        }
        AppMethodBeat.o(99594);
        return null;
    }

    public void resetIndex() {
        AppMethodBeat.i(99532);
        // Selects 1 on whichever store is active now; after a mode switch, the store that was
        // active before keeps its old selection.
        this.getActiveStore().setSelected(1);
        AppMethodBeat.o(99532);
    }

    public final void saveBaseArray(short[] array) {
        AppMethodBeat.i(99543);
        this.getBaseStore().setLayoutCodes(array);
        AppMethodBeat.o(99543);
    }

    public void clearSelection() {
        AppMethodBeat.i(99525);
        this.getActiveStore().setSelected(0);
        AppMethodBeat.o(99525);
    }

    public boolean hasSpecialItem() {
        AppMethodBeat.i(99547);
        // Checks whether code 3848 appears among the active store's keys.
        boolean contains = this.getActiveList().contains((short) 3848);
        AppMethodBeat.o(99547);
        return contains;
    }

    public int getFixedItemIndex() {
        AppMethodBeat.i(99560);
        // indexOfShort compares other positions against this one to decide whether to shift them.
        int position = this.getActiveStore().findPosition((short) 3851);
        AppMethodBeat.o(99560);
        return position;
    }

    /**
     * Finds the key in the active list, giving -1 when the list is null or lacks the key. A
     * position at or past the operating start index also gives -1. Outside shortcut mode, a
     * position after the fixed item's position is shifted up by one. With the fixed item at 2, a
     * key at 4 returns 5, while a key at 1 stays 1.
     */
    public int indexOfShort(short shortKey) {
        AppMethodBeat.i(99539);
        int index = -1;
        if (this.getActiveList() != null) {
            index = this.getActiveList().indexOf(shortKey);
        }
        if (index >= CandIconManager.getOperatingStartIndex()) {
            AppMethodBeat.o(99539);
            return -1;
        } else if (!ImeGlobal.isShortcutMode() && this.getFixedItemIndex() < index) {
            int i = index + 1;
            AppMethodBeat.o(99539);
            return i;
        } else {
            AppMethodBeat.o(99539);
            return index;
        }
    }

    public int getIndexInActive(short shortKey) {
        AppMethodBeat.i(99584);
        int position = this.getActiveStore().findPosition(shortKey);
        AppMethodBeat.o(99584);
        return position;
    }

    public String getIndexString() {
        AppMethodBeat.i(99575);
        // Always lists the base store, whatever mode is active. It joins each code's function name
        // with '|': three codes give 'a|b|c'. An empty list gives an empty string, and a null list
        // gives null.
        List shortcutKeysIgnoreDisabled = this.getBaseStore().getShortcutKeys();
        if (shortcutKeysIgnoreDisabled != null) {
            String str = "";
            for (int i = 0; i < shortcutKeysIgnoreDisabled.size(); i++) {
                str = str + CandIconManager.getFunctionName(((Short) shortcutKeysIgnoreDisabled.get(i)).shortValue());
                if (i < shortcutKeysIgnoreDisabled.size() - 1) {
                    str = str + "|";
                }
            }
            AppMethodBeat.o(99575);
            return str;
        }
        AppMethodBeat.o(99575);
        return null;
    }

    public void updateIndex(boolean isLucky2, int menuMethodIndex) {
        AppMethodBeat.i(99577);
        this.getActiveStore().setMenuVisible(isLucky2, menuMethodIndex);
        AppMethodBeat.o(99577);
    }

    /**
     * Saves all three stores regardless of mode. Each getter runs ensureInitialized first, so the
     * stores are initialized before being saved. The base store uses save while the other two use
     * persist.
     */
    public void saveAll() {
        AppMethodBeat.i(99559);
        this.getBaseStore().save();
        this.getShortcutStore().persist();
        this.getCustomStore().persist();
        AppMethodBeat.o(99559);
    }

    /**
     * True only for the five listed click functions; any other value, including null, gives false.
     */
    public boolean isIndexFunction(MenuFunction function) {
        return function == MenuFunction.CLICK_INDEX_EDITOR || function == MenuFunction.CLICK_INDEX_VOICE || function == MenuFunction.CLICK_INDEX_LAZY || function == MenuFunction.CLICK_INDEX_SOUND || function == MenuFunction.CLICK_INDEX_FONTSIZE;
    }

    public boolean isFunctionEnabled(MenuFunction function) {
        AppMethodBeat.i(99591);
        // If the function's own code is absent, its toggle partner's code is tried. It counts as enabled
        // only at positions from 0 up to, but not including, the operating start index.
        int indexInActive = getInstance().getIndexInActive(MenuFunctionCodes.codeOf(function));
        if (indexInActive < 0 && MenuFunction.hasToggleFunction(function)) {
            indexInActive = getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(function)));
        }
        if (indexInActive < 0 || indexInActive >= CandIconManager.getOperatingStartIndex()) {
            AppMethodBeat.o(99591);
            return false;
        }
        AppMethodBeat.o(99591);
        return true;
    }

    /**
     * Whether a tap on the composing text selects at the cursor (the touch view then resets the
     * composer's selection). It stays off until {@link #setCursorSelectEnabled} is called.
     */
    public volatile boolean cursorSelectEnabled;
    /**
     * Whether the candidate guide popups (cloud panel types 2 and 3) may show. Nothing in the first
     * commit sets it, so it stays off until {@link #setCandidateGuideEnabled} is called.
     */
    public volatile boolean candidateGuideEnabled;

    public boolean isCursorSelectEnabled() {
        return cursorSelectEnabled;
    }

    public void setCursorSelectEnabled(boolean enabled) {
        this.cursorSelectEnabled = enabled;
    }

    public boolean isCandidateGuideEnabled() {
        return candidateGuideEnabled;
    }

    public void setCandidateGuideEnabled(boolean enabled) {
        this.candidateGuideEnabled = enabled;
    }
}
