/*
 * Builds lists of LogoMenuItem entries for the candidate switch area. getCandidates turns the
 * toolbar's active index list into items, capped by the pref_key_cand_switch_count preference
 * (default 3). buildCandidates turns distributed icons into items, keeping only icons whose
 * display flag for the current kind of installation is 1. Icons marked for last position go into
 * the shared shortcut list in CandSwitchRepository instead of the returned list. Both methods
 * return CopyOnWriteArrayList instances.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.business.CandDistributeIconManager;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CandSwitchLoader implements CandidateProvider {
    public CandSwitchLoader() {
    }

    @Override
    public List<LogoMenuItem> getCandidates() {
        AppMethodBeat.i(118829);
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        // Positions at or beyond this count are skipped, but the loop still walks the whole active
        // list.
        int maxAllowed = AppPrefs.defaultLog.getInt("pref_key_cand_switch_count", 3);
        Iterable<Short> activeList = ToolbarIndexManager.getInstance().getActiveList();
        Intrinsics.checkNotNullExpressionValue(activeList, "it");
        int i = 0;
        for (Short item : activeList) {
            int i2 = i + 1;
            // The i >= 0 check fails only when the counter overflows, and then it throws.
            if (i >= 0) {
                if (i < maxAllowed) {
                    LogoMenuItem logoMenuItem = new LogoMenuItem();
                    logoMenuItem.setIndex(item.shortValue());
                    // The function comes from the index code, and the icon comes from that
                    // function.
                    logoMenuItem.setFunction(MenuFunctionCodes.functionFromCode((short) logoMenuItem.getIndex()));
                    logoMenuItem.setIcon(MenuFunctionUtils.getIcon(logoMenuItem.getFunction()));
                    list.add(logoMenuItem);
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        AppMethodBeat.o(118829);
        return list;
    }

    @Override
    public List<LogoMenuItem> buildCandidates(List<CandDistributeIcon> list, List<Bitmap> list2, int i) {
        AppMethodBeat.i(118848);
        Intrinsics.checkNotNullParameter(list, "optList");
        Intrinsics.checkNotNullParameter(list2, "bmps");
        CopyOnWriteArrayList list3 = new CopyOnWriteArrayList();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // New installations check getDisplayForNewInstallation, and other installations check
            // getDisplayForOverlayInstallation. Only the value 1 passes.
            if ((CandDistributeIconManager.INSTANCE.isNewInstallation() ? ((CandDistributeIcon) obj).getDisplayForNewInstallation() == 1 : ((CandDistributeIcon) obj).getDisplayForOverlayInstallation() == 1)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 >= 0) {
                CandDistributeIcon candDistributeIcon = (CandDistributeIcon) next;
                CopyOnWriteArrayList<LogoMenuItem> shortcutItems = CandSwitchRepository.getShortcutItems();
                // The limit is re-read on every pass, so shortcuts added in this loop raise it.
                // Example: i = 3 with no shortcuts lets positions 0 to 2 through; once one
                // shortcut is added, position 3 passes as well.
                if (i2 < i + (shortcutItems != null ? shortcutItems.size() : 0)) {
                    // shortcut items are indexed from 7997, the other items from 7967
                    if (candDistributeIcon.getDisplayInLastPos() == 2) {
                        // The set add returns false for a type already recorded, so each type
                        // becomes a shortcut at most once. The type stays recorded even when the
                        // list is full or null.
                        if (CandSwitchRepository.getShortcutTypes().add(candDistributeIcon.getType())) {
                            CopyOnWriteArrayList<LogoMenuItem> currentShortcuts = CandSwitchRepository.getShortcutItems();
                            int shortcutCount = currentShortcuts != null ? currentShortcuts.size() : 0;
                            // At most two shortcuts are kept: the first gets index 7997 and the
                            // second 7998.
                            if (shortcutCount < 2) {
                                CopyOnWriteArrayList<LogoMenuItem> targetShortcuts = CandSwitchRepository.getShortcutItems();
                                if (targetShortcuts != null) {
                                    LogoMenuItem logoMenuItem = new LogoMenuItem();
                                    logoMenuItem.setIndex(shortcutCount + 7997);
                                    logoMenuItem.setListener(candDistributeIcon);
                                    logoMenuItem.setFunction(MenuFunctionCodes.functionFromCode((short) logoMenuItem.getIndex()));
                                    MenuFunction function = logoMenuItem.getFunction();
                                    if (function != null) {
                                        // The function keeps its code but takes the icon's name.
                                        function.setName(candDistributeIcon.getName());
                                    }
                                    logoMenuItem.setIcon(list2.get(i2));
                                    targetShortcuts.add(logoMenuItem);
                                }
                            }
                        }
                    } else {
                        LogoMenuItem logoMenuItem2 = new LogoMenuItem();
                        // The index is the filtered position plus 7967, so gaps appear where icons
                        // became shortcuts. No function is set on these items.
                        logoMenuItem2.setIndex(i2 + 7967);
                        logoMenuItem2.setListener(candDistributeIcon);
                        logoMenuItem2.setIcon(list2.get(i2));
                        list3.add(logoMenuItem2);
                    }
                }
                i2 = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        AppMethodBeat.o(118848);
        return list3;
    }
}
