/*
 * Holds menu state: a static ModelBean with an ordered list of shortcut codes and a code-to-count
 * map, plus a separate array of layout codes. Function codes are MenuFunction ordinals plus 3865,
 * and layout codes are stored in record 1 as two bytes each, high byte first. reset() loads the
 * layout codes (main record, else the backup with a one-time reorder, else a five-code default),
 * reads the model from file, fills missing parts through initModel(), and then runs
 * applyMenuRules(). setSelected() repeats initialisation and rules before passing the list to
 * layoutStore, and save() and saveLayoutCodes() write the two parts separately.
 */
package com.baidu;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.reconstruction.ModelBean;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.simulation.MechanicalKbUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassicMenuModel implements LogoMenuDataSource {
    /**
     * Codes that addFunction() accepts even when they are not in defaultItems, built in the same
     * ordinal + 3865 form as the other function codes here.
     */
    public static final short[] extraCodes = {(short) (3865 + MenuFunction.CLICK_INDEX_PADMODE.ordinal()), (short) (3865 + MenuFunction.CLICK_INDEX_NON_PADMOD.ordinal()), (short) (MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT_OPEN.ordinal() + 3865)};
    /**
     * Static, so all instances share it; reset() or initModel() must fill it first, because
     * several methods (getCounts, getShortcutKeys, buildMenuRules, applyMenuRules, setMenuVisible)
     * dereference it without a null check.
     */
    public static ModelBean menuModel;
    /**
     * Set by refreshTraditionalItems(); when true, getShortcutKeys() and setSelected(0) use
     * traditionalItems instead of the model list.
     */
    public boolean useTraditional;
    /**
     * Null until reset() or setLayoutCodes() runs; saveLayoutCodes() writes it to record 1.
     */
    public short[] layoutCodes;
    public MenuFunctionCodes layoutStore = new MenuFunctionCodes();
    /**
     * Rebuilt from defaultItems by refreshTraditionalItems(); applyMenuRules() only edits the
     * model list, never this one.
     */
    public List<Short> traditionalItems = new ArrayList();
    /**
     * Default menu order: the first three entries are raw codes and the rest are ordinal + 3865.
     * It seeds both a new model list and traditionalItems, and applyMenuRules() appends any entry
     * still missing, so adding a code here also adds it to saved menus on the next rule pass.
     */
    public short[] defaultItems = {3846, 3851, 3843, (short) (MenuFunction.CLICK_INDEX_DEVELOPER_MODE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_THEME.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT.ordinal() + 3865), 3845, (short) (MenuFunction.EMOJI_STORE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_LAZY.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_CLIPBOARD.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_26_SYM_CLOSE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_AI_PEITU.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_OCR.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_CK.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_TRANSLATE_OPEN.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_FLOAT_MODE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_SINGLE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_ADJUSTHEIGHT.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_FONTSIZE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal() + 3865), (short) (MenuFunction.CLICK_MECHANICAL_KEYBOARD.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_SLIDE_INPUT_CLOSED.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_SOUND.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_KEYWRITE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_NIGHTMODE.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_SYN.ordinal() + 3865), (short) (MenuFunction.DIY_LOGO_ORDER.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_SETTING.ordinal() + 3865), (short) (MenuFunction.CLICK_INDEX_PADMODE.ordinal() + 3865)};

    /**
     * Rebuilt on each applyMenuRules() call, so the rules follow current device support and
     * preferences. Rules run in list order, and each later anchor or index is looked up in the
     * list as earlier rules left it. Reads menuModel, so the model must be loaded first.
     */
    public static List<MenuRule> buildMenuRules() {
        List<MenuRule> list = new ArrayList<>();
        // Action 0 with index 7: when neither the function nor its toggle partner is present, it
        // goes in at index 7, or at the end when the list holds 7 items or fewer.
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_TRANSLATE, 0, 7));
        list.add(new MenuRule(MenuFunction.EMOJI_STORE, 3, MenuFunction.CLICK_INDEX_EDITOR.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_TRANSLATE_OPEN, 1, MenuFunction.CLICK_INDEX_FLOAT_MODE.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_AI_PEITU, 1, MenuFunction.CLICK_INDEX_OCR.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_26_SYM_CLOSE, 1, MenuFunction.CLICK_INDEX_AI_PEITU.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_CLIPBOARD, 1, MenuFunction.CLICK_INDEX_26_SYM_CLOSE.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_SLIDE_INPUT_OPENED, 1, MenuFunction.CLICK_INDEX_SOUND.ordinal()));
        // With mechanical keyboard support, both entries go before the sound item: the mechanical
        // entry is anchored on sound, and the game keyboard entry on the function one ordinal
        // before sound.
        if (MechanicalKbUtils.isSupported()) {
            list.add(new MenuRule(MenuFunction.CLICK_MECHANICAL_KEYBOARD, 1, MenuFunction.CLICK_INDEX_SOUND.ordinal()));
            list.add(new MenuRule(MenuFunction.CLICK_INDEX_GAME_KEYBOARD_OPEN, 1, MenuFunction.CLICK_INDEX_SOUND.ordinal() - 1));
        } else {
            list.add(new MenuRule(MenuFunction.CLICK_INDEX_GAME_KEYBOARD_OPEN, 1, MenuFunction.CLICK_INDEX_SOUND.ordinal()));
        }
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_KEYWRITE, 1, MenuFunction.CLICK_INDEX_NIGHTMODE.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_TRADITIONAL, 1, MenuFunction.CLICK_INDEX_NIGHTMODE.ordinal() - 1));
        // Action 2 removes the function, and its toggle partner if it has one, on every rule pass.
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_TOOL, 2, 0));
        list.add(new MenuRule(MenuFunction.DIY_LOGO_ORDER, 1, MenuFunction.CLICK_INDEX_SETTING.ordinal()));
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_DEVELOPER_MODE, 2, 0));
        // The CLICK_INDEX_CK entry is moved only once: it must sit at an index of at least
        // candSwitchCount, with the delete_ciKu_pos flag unset. It is then removed and reinserted
        // at index 12, and the removal sets the flag. Example: candSwitchCount 5 and the entry at
        // index 7 gives 7 > 4, so both rules are added; an absent entry (-1) never qualifies.
        int indexOf = menuModel.classicMenuItems.indexOf(Short.valueOf((short) (MenuFunction.CLICK_INDEX_CK.ordinal() + 3865)));
        if (indexOf > CandIconManager.candSwitchCount - 1 && !AppPrefs.defaultLog.getBoolean("delete_ciKu_pos", false)) {
            list.add(new MenuRule(MenuFunction.CLICK_INDEX_CK, 2, 0));
            list.add(new MenuRule(MenuFunction.CLICK_INDEX_CK, 0, 12));
        }
        // Missing entries go in at index candSwitchCount + 1, e.g. index 5 when candSwitchCount is
        // 4.
        list.add(new MenuRule(MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT, 0, CandIconManager.candSwitchCount + 1));
        return list;
    }

    /**
     * Rebuilds the layout codes and the menu model from storage; each two bytes of a record form
     * one short, so an odd trailing byte is ignored.
     */
    @Override // com.baidu.LogoMenuDataSource
    public void reset() {
        int i = 0;
        byte[] readRecord = FileUtils4.readRecord((byte) 1);
        // firstCode, secondCode and thirdCode are the layout codes that the backup reorder places;
        // firstCode also replaces the editor code in the menu list further down.
        short secondCode = 3848;
        short thirdCode = 3849;
        short firstCode = 3845;
        if (readRecord != null) {
            this.layoutCodes = new short[(readRecord.length / 2)];
            for (int index = 0; index < readRecord.length / 2 && index < this.layoutCodes.length; index++) {
                int offset = index << 1;
                // The high byte sign-extends but is shifted past the low byte, and the low byte is
                // masked to 0-255; e.g. bytes 0x01, 0x02 give 258.
                this.layoutCodes[index] = (short) ((readRecord[offset] << 8) | (readRecord[offset + 1] & 255));
            }
        } else {
            // The backup is read only when the main record is missing, and it is not written back
            // here, so the main record stays absent until saveLayoutCodes() runs.
            byte[] backup = FileUtils4.readBackupRecord((byte) 1);
            if (backup != null) {
                this.layoutCodes = new short[(backup.length / 2)];
                for (int index = 0; index < backup.length / 2 && index < this.layoutCodes.length; index++) {
                    int offset = index << 1;
                    this.layoutCodes[index] = (short) ((backup[offset] << 8) | (backup[offset + 1] & 255));
                }
                // One-time reordering of the stored layouts, flagged in config 2479
                if (!ImeGlobal.abTestConfig.getBoolean(2479)) {
                    // Drops every 3844 code, makes sure 3848 is present, and then places 3849
                    // according to how the entries at index 0 and 2 compare under
                    // getLayoutPriority().
                    ArrayList arrayList = new ArrayList();
                    int index = 0;
                    while (true) {
                        short[] codes = this.layoutCodes;
                        if (index >= codes.length) {
                            break;
                        }
                        if (codes[index] != 3844) {
                            arrayList.add(Short.valueOf(codes[index]));
                        }
                        index++;
                    }
                    if (arrayList.size() > 0) {
                        // An existing 3848 keeps its place; only a missing one is inserted at
                        // index 1, which the size check above keeps in range.
                        if (!arrayList.contains(Short.valueOf(secondCode))) {
                            arrayList.add(1, Short.valueOf(secondCode));
                        }
                        // When the third entry ranks higher, it moves to the front and 3849 goes
                        // in before the old first entry. Example: [A, 3848, B] with priority(B) >
                        // priority(A) becomes [B, 3848, 3849, A].
                        if (arrayList.size() > 2 && getLayoutPriority((Short) arrayList.get(2)) > getLayoutPriority((Short) arrayList.get(0))) {
                            short shortValue = ((Short) arrayList.remove(2)).shortValue();
                            short shortValue2 = ((Short) arrayList.remove(0)).shortValue();
                            arrayList.add(0, Short.valueOf(shortValue));
                            arrayList.add(2, Short.valueOf(thirdCode));
                            arrayList.add(3, Short.valueOf(shortValue2));
                        } else if (arrayList.size() > 2 && ((Short) arrayList.get(2)).shortValue() == 3845 && getLayoutPriority((Short) arrayList.get(2)) == 0 && getLayoutPriority((Short) arrayList.get(0)) == 0) {
                            arrayList.remove(2);
                            short shortValue3 = ((Short) arrayList.remove(0)).shortValue();
                            arrayList.add(0, Short.valueOf(firstCode));
                            arrayList.add(2, Short.valueOf(thirdCode));
                            arrayList.add(3, Short.valueOf(shortValue3));
                        } else {
                            // Otherwise 3849 goes in at index 2, or at index 1 when only one entry
                            // exists: [A, 3848] becomes [A, 3848, 3849], and [3848] becomes [3848,
                            // 3849].
                            arrayList.add(Math.min(2, arrayList.size()), Short.valueOf(thirdCode));
                        }
                    }
                    // If the backup held only 3844 codes, this leaves a zero-length array, which
                    // is not null, so the five-code default below is skipped.
                    this.layoutCodes = new short[arrayList.size()];
                    for (int position = 0; position < arrayList.size(); position++) {
                        this.layoutCodes[position] = ((Short) arrayList.get(position)).shortValue();
                    }
                    // Set only after rewriting, so the reorder runs at most once; the reordered
                    // codes stay in memory only until saveLayoutCodes() is called.
                    ImeGlobal.abTestConfig.setBoolean(2479, true);
                }
            }
        }
        // Still null only when neither the main record nor the backup exists.
        if (this.layoutCodes == null) {
            this.layoutCodes = new short[5];
            short[] codes = this.layoutCodes;
            codes[0] = 3845;
            codes[1] = 3848;
            codes[2] = 3849;
            codes[3] = 3843;
            codes[4] = 3846;
        }
        // A read that throws, including a failed cast, leaves menuModel as it was (an earlier
        // model or null); a null result clears it. Either way, the null check below fills the
        // gaps.
        try {
            menuModel = (ModelBean) FileUtils4.readObjectFromFile();
        } catch (Exception ignored) {
        }
        ModelBean modelBean = menuModel;
        if (modelBean == null || modelBean.classicMenuItems == null || menuModel.classicMap == null) {
            initModel();
        }
        // Every occurrence of the editor code is replaced with firstCode before the rules run, so
        // the rules see the replacement and not the editor code.
        short ordinal = (short) (MenuFunction.CLICK_INDEX_EDITOR.ordinal() + 3865);
        for (; i < menuModel.classicMenuItems.size(); i++) {
            if (menuModel.classicMenuItems.get(i).shortValue() == ordinal) {
                menuModel.classicMenuItems.set(i, Short.valueOf(firstCode));
            }
        }
        applyMenuRules();
    }

    @Override // com.baidu.LogoMenuDataSource
    public HashMap<Short, Integer> getCounts() {
        return menuModel.classicMap;
    }

    @Override // com.baidu.LogoMenuDataSource
    public List<Short> getShortcutKeys() {
        // Returns the live list, not a copy.
        return this.useTraditional ? this.traditionalItems : menuModel.classicMenuItems;
    }

    public short[] getLayoutCodes() {
        return this.layoutCodes;
    }

    /**
     * Refills traditionalItems from defaultItems, then turns it on only if the
     * choose_layout_tradition preference is true and SettingsManager2 reports support.
     */
    public final void refreshTraditionalItems() {
        this.traditionalItems.clear();
        int i = 0;
        while (true) {
            short[] items = this.defaultItems;
            if (i >= items.length) {
                this.useTraditional = AppPrefs.defaultLog.getBoolean("choose_layout_tradition", false) && SettingsManager2.getInstance().supportsTraditionalLayout();
                return;
            }
            this.traditionalItems.add(Short.valueOf(items[i]));
            i++;
        }
    }

    /**
     * Builds the default model only when none exists; a missing list or map is filled with its
     * default and the other part is kept. Both emoji inversion codes start with count 6.
     */
    public final void initModel() {
        // Runs on every call, even when the model already exists, so useTraditional is re-read
        // from the preference each time.
        refreshTraditionalItems();
        if (menuModel == null || menuModel.classicMenuItems == null || menuModel.classicMap == null) {
            if (menuModel == null) {
                menuModel = new ModelBean();
            }
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (true) {
                short[] items = this.defaultItems;
                if (i >= items.length) {
                    break;
                }
                arrayList.add(Short.valueOf(items[i]));
                i++;
            }
            HashMap hashMap = new HashMap();
            hashMap.put(Short.valueOf(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE)), 6);
            hashMap.put(Short.valueOf(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN)), 6);
            if (menuModel.classicMenuItems == null) {
                menuModel.classicMenuItems = arrayList;
            }
            if (menuModel.classicMap == null) {
                menuModel.classicMap = hashMap;
            }
        }
    }

    /**
     * Does nothing until a model exists; layout codes are written separately by saveLayoutCodes().
     */
    public void save() {
        ModelBean modelBean = menuModel;
        if (modelBean != null) {
            FileUtils4.writeObjectToFile(modelBean);
        }
    }

    /**
     * Writes each code high byte first, the order reset() reads back, e.g. 258 becomes 0x01, 0x02;
     * layoutCodes must be non-null.
     */
    public final void saveLayoutCodes() {
        byte[] bytes = new byte[(this.layoutCodes.length * 2)];
        int i = 0;
        while (true) {
            short[] codes = this.layoutCodes;
            if (i < codes.length) {
                int offset = i << 1;
                bytes[offset] = (byte) (codes[i] >> 8);
                bytes[offset + 1] = (byte) codes[i];
                i++;
            } else {
                FileUtils4.writeRecord((byte) 1, bytes);
                return;
            }
        }
    }

    /**
     * Edits menuModel.classicMenuItems in place. Each rule from buildMenuRules() is applied in
     * order, and a function with a toggle partner counts as present when either code is in the
     * list, so a switched item is not added twice. Afterwards, any defaultItems code still absent
     * is appended.
     */
    public final void applyMenuRules() {
        boolean found;
        List<Short> list = menuModel.classicMenuItems;
        for (MenuRule menuRule : buildMenuRules()) {
            int i = menuRule.action;
            if (i != 0) {
                if (i == 1 || i == 3) {
                    short code = MenuFunctionCodes.codeOf(menuRule.function);
                    if (MenuFunction.hasToggleFunction(menuRule.function)) {
                        found = list.contains(Short.valueOf(code)) || list.contains(Short.valueOf(MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(menuRule.function))));
                    } else {
                        found = list.contains(Short.valueOf(code));
                    }
                    if (!found) {
                        // For actions 1 and 3, position is a MenuFunction ordinal, not an index.
                        // The anchor is the first list item equal to that function's code or its
                        // partner's code; with no anchor, the code is appended.
                        MenuFunction menuFunction = MenuFunction.values()[menuRule.position];
                        short targetCode = MenuFunctionCodes.codeOf(menuFunction);
                        // -1 stands for a target with no toggle partner.
                        short targetPairCode = MenuFunction.hasToggleFunction(menuFunction) ? MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(menuFunction)) : -1;
                        int index = 0;
                        while (true) {
                            if (index >= list.size()) {
                                index = -1;
                                break;
                            } else if (list.get(index).shortValue() == targetCode || list.get(index).shortValue() == targetPairCode) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        if (index >= 0) {
                            // Action 1 inserts before the anchor and shifts it right; action 3
                            // inserts after it. With the anchor at index 4, action 1 inserts at 4
                            // and action 3 at 5.
                            int insertAt = menuRule.action == 3 ? index + 1 : index;
                            list.add(insertAt, Short.valueOf(code));
                        } else {
                            list.add(Short.valueOf(code));
                        }
                    }
                } else if (i == 2) {
                    // Both codes are looked up before either is removed, and the partner is then
                    // removed by value, because removing the first code can shift the partner's
                    // index. Only the first match of each is removed.
                    short code = MenuFunctionCodes.codeOf(menuRule.function);
                    if (MenuFunction.hasToggleFunction(menuRule.function)) {
                        short pairCode = MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(menuRule.function));
                        int indexOf = list.indexOf(Short.valueOf(code));
                        int pairIndex = list.indexOf(Short.valueOf(pairCode));
                        if (indexOf >= 0) {
                            list.remove(indexOf);
                        }
                        if (pairIndex >= 0) {
                            list.remove(Short.valueOf(pairCode));
                        }
                    } else {
                        int indexOf = list.indexOf(Short.valueOf(code));
                        if (indexOf >= 0) {
                            list.remove(indexOf);
                        }
                    }
                    // These flags record that a removal ran; buildMenuRules() reads
                    // delete_ciKu_pos, so the CLICK_INDEX_CK move does not repeat.
                    if (MenuFunction.EMOJI_STORE == menuRule.function) {
                        AppPrefs.defaultLog.putBoolean("delete_emoji_store_pos", true).apply();
                    } else if (MenuFunction.CLICK_INDEX_CK == menuRule.function) {
                        AppPrefs.defaultLog.putBoolean("delete_ciKu_pos", true).apply();
                    }
                }
            } else {
                short code = MenuFunctionCodes.codeOf(menuRule.function);
                boolean contains = MenuFunction.hasToggleFunction(menuRule.function) ? list.contains(Short.valueOf(code)) || list.contains(Short.valueOf(MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(menuRule.function)))) : list.contains(Short.valueOf(code));
                if (!contains) {
                    // Action 0 uses position as a list index; when the list is shorter than that
                    // index, the code is appended instead.
                    if (list.size() < menuRule.position) {
                        list.add(Short.valueOf(code));
                    } else {
                        list.add(menuRule.position, Short.valueOf(code));
                    }
                }
            }
        }
        // Appends defaults still missing after the rules, skipping any whose toggle partner is
        // already present. A code with no partner keeps pairCode at 0 and is checked on its own.
        for (short s : this.defaultItems) {
            MenuFunction pairFunction = MenuFunction.toggleFunctionOf(MenuFunctionCodes.functionFromCode(s));
            short pairCode = 0;
            if (pairFunction != null) {
                pairCode = MenuFunctionCodes.codeOf(pairFunction);
            }
            if (!list.contains(Short.valueOf(s)) && (pairCode == 0 || !list.contains(Short.valueOf(pairCode)))) {
                // The theme code goes in at index candSwitchCount instead of at the end.
                if (((short) (MenuFunction.CLICK_INDEX_THEME.ordinal() + 3865)) == s) {
                    list.add(CandIconManager.candSwitchCount, Short.valueOf(s));
                } else {
                    list.add(Short.valueOf(s));
                }
            }
        }
    }

    /**
     * Maps four layout codes to integers from the A/B test config; any other code returns -1, so
     * it ranks below any of the four whose configured value is 0 or more.
     */
    public final int getLayoutPriority(Short code) {
        int shortValue = code.shortValue();
        if (shortValue == 3843) {
            return ImeGlobal.abTestConfig.getInt(2458);
        }
        if (shortValue == 3844) {
            return ImeGlobal.abTestConfig.getInt(2462);
        }
        if (shortValue == 3845) {
            return ImeGlobal.abTestConfig.getInt(2454);
        }
        if (shortValue != 3846) {
            return -1;
        }
        return ImeGlobal.abTestConfig.getInt(2460);
    }

    @Override // com.baidu.LogoMenuDataSource
    public int findPosition(short s) {
        List<Short> list = menuModel.classicMenuItems;
        if (list != null) {
            return list.indexOf(Short.valueOf(s));
        }
        return -1;
    }

    /**
     * Re-runs initModel() and applyMenuRules() so the list is complete before it reaches
     * layoutStore. Mode 0 reloads traditionalItems or the model list depending on useTraditional,
     * mode 1 always sets the model list, and other values only refresh the model.
     */
    @Override // com.baidu.LogoMenuDataSource
    public void setSelected(int i) {
        initModel();
        applyMenuRules();
        if (i == 0) {
            if (this.useTraditional) {
                this.layoutStore.reload(this.traditionalItems, this);
            } else {
                this.layoutStore.reload(menuModel.classicMenuItems, this);
            }
        } else if (i == 1) {
            this.layoutStore.setCodes(menuModel.classicMenuItems, this);
        }
    }

    @Override // com.baidu.LogoMenuDataSource
    public void setMenuVisible(boolean visible, int position) {
        HashMap<Short, Integer> hashMap = menuModel.classicMap;
        if (hashMap != null) {
            Iterator<Map.Entry<Short, Integer>> it = hashMap.entrySet().iterator();
            if (visible) {
                while (it.hasNext()) {
                    Map.Entry<Short, Integer> next = it.next();
                    Integer value = next.getValue();
                    if (value.intValue() >= position) {
                        value = Integer.valueOf(value.intValue() + 1);
                    }
                    next.setValue(value);
                }
                return;
            }
            while (it.hasNext()) {
                Map.Entry<Short, Integer> next2 = it.next();
                Integer value2 = next2.getValue();
                if (value2.intValue() >= position && value2.intValue() >= 1) {
                    value2 = Integer.valueOf(value2.intValue() - 1);
                }
                next2.setValue(value2);
            }
        }
    }

    @Override // com.baidu.LogoMenuDataSource
    public boolean addFunction(MenuFunction menuFunction) {
        boolean allowed;
        short code = MenuFunctionCodes.codeOf(menuFunction);
        short pairCode = MenuFunctionCodes.codeOf(MenuFunction.toggleFunctionOf(menuFunction));
        if (code != MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_SKY_WRITING) || DeviceRomInfo.isAtLeastApi19()) {
            if (code == MenuFunctionCodes.codeOf(MenuFunction.CLICK_MECHANICAL_KEYBOARD)) {
                return MechanicalKbUtils.isSupported() && !VIVOUtils.isMechanicalKbBlocked();
            }
            if (code == MenuFunctionCodes.codeOf(MenuFunction.EMOJI_STORE)) {
                return ModuleHolderManager.Companion.getInstance().getCustomizer().isShowImeEmotionStore(false);
            }
            if (code != MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT) && code != MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT_OPEN)) {
                short[] items = this.defaultItems;
                int length = items.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        short[] extras = extraCodes;
                        int extrasLength = extras.length;
                        int j = 0;
                        while (true) {
                            if (j >= extrasLength) {
                                return false;
                            }
                            if (extras[j] == code) {
                                return true;
                            }
                            j++;
                        }
                    } else if (items[i] == code || items[i] == pairCode) {
                        break;
                    } else {
                        i++;
                    }
                }
                return true;
            } else if (!VIVOUtils.isSplitKeyboardAllowed()) {
                return false;
            } else {
                if (SettingsManager.getInstance().isSplitScreenMode() && SettingsManager.getInstance().isMultiWindowShown()) {
                    allowed = false;
                } else {
                    allowed = true;
                }
                return allowed;
            }
        } else {
            return false;
        }
    }

    /**
     * Copies the array, so later changes to the caller's array do not reach layoutCodes, then
     * writes it to record 1; null is ignored and leaves the old codes and record as they were.
     */
    public final void setLayoutCodes(short[] codes) {
        if (codes != null) {
            this.layoutCodes = new short[codes.length];
            int i = 0;
            while (true) {
                short[] target = this.layoutCodes;
                if (i >= target.length) {
                    break;
                }
                target[i] = codes[i];
                i++;
            }
            saveLayoutCodes();
        }
    }

    /**
     * Action 0 inserts the function at index {@code position}; 1 inserts it before, 3 after the item whose
     * function has ordinal {@code position}; 2 removes the function.
     */
    public static class MenuRule {
        public final int action;
        public final MenuFunction function;
        /**
         * Its meaning depends on action: a list index for 0, a MenuFunction ordinal for 1 and 3,
         * and unused for 2.
         */
        public final int position;

        public MenuRule(MenuFunction menuFunction, int action, int position) {
            this.function = menuFunction;
            this.action = action;
            this.position = position;
        }
    }
}
