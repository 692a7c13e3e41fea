/*
 * Keeps a list of short menu codes built from the subclass's default array and answers lookups on
 * it. reset must run first, since it creates the list that getShortcutKeys, findPosition and
 * setSelected use. setSelected either restores the defaults and asks the helper to reload them, or
 * hands the current list to the helper.
 */
package com.baidu;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MenuItemsBase implements LogoMenuDataSource {
    public MenuFunctionCodes helper = new MenuFunctionCodes();
    public ArrayList<Short> itemCodes;

    public abstract short[] loadDefaultCodes();

    public void onReset() {
    }

    @Override // com.baidu.LogoMenuDataSource
    public void reset() {
        this.itemCodes = new ArrayList<>();
        short[] loadDefaultCodes = loadDefaultCodes();
        for (int i = 0; i < loadDefaultCodes.length; i++) {
            this.itemCodes.add(Short.valueOf(loadDefaultCodes[i]));
        }
    }

    @Override // com.baidu.LogoMenuDataSource
    public List<Short> getShortcutKeys() {
        // Returns the field itself, so callers see later changes; it is null before reset.
        return this.itemCodes;
    }

    @Override // com.baidu.LogoMenuDataSource
    public int findPosition(short s) {
        ArrayList<Short> arrayList = this.itemCodes;
        if (arrayList != null) {
            // indexOf gives -1 for a missing code, the same result as when reset has not run.
            return arrayList.indexOf(Short.valueOf(s));
        }
        return -1;
    }

    @Override // com.baidu.LogoMenuDataSource
    public void setSelected(int i) {
        // 0 refills the existing list in place, which needs reset to have run. 1 passes the list
        // unchanged to setCodes. Any other value does nothing.
        if (i != 0) {
            if (i == 1) {
                this.helper.setCodes(this.itemCodes, this);
            }
        } else {
            this.itemCodes.clear();
            short[] loadDefaultCodes = loadDefaultCodes();
            for (int i2 = 0; i2 < loadDefaultCodes.length; i2++) {
                this.itemCodes.add(Short.valueOf(loadDefaultCodes[i2]));
            }
            this.helper.reload(this.itemCodes, this);
        }
    }

    @Override // com.baidu.LogoMenuDataSource
    public void setMenuVisible(boolean z, int i) {
    }

    @Override // com.baidu.LogoMenuDataSource
    public HashMap<Short, Integer> getCounts() {
        return null;
    }

    @Override // com.baidu.LogoMenuDataSource
    public boolean addFunction(MenuFunction menuFunction) {
        // True when this function's code or its counterpart's code is among the defaults; the
        // current list is neither read nor changed.
        short codeOf = MenuFunctionCodes.codeOf(menuFunction);
        short codeOf2 = MenuFunctionCodes.codeOf(MenuFunction.getCounterpart(menuFunction));
        for (short s : loadDefaultCodes()) {
            if (s == codeOf || s == codeOf2) {
                return true;
            }
        }
        return false;
    }
}
