/*
 * Builds the selectable list of enabled Chinese input types, puts the listed item types first, and
 * decides which item matches the input mode currently active in the IME. collectSortedItems reads
 * active records from the shared KeymapSet and turns each into one of three forms: a single
 * record, one handle for its record info, or one handle per layout. isTargetItem compares an item
 * with the IME service's input mode controller; selectItem only marks an item selected.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SortedItemProvider implements CloudBase {
    // Items of these types are moved to the front of the result, in this order
    public static final int[] itemTypeOrder = {33620224, 33620480, 33751296, 33751552, 33882112, 33817088, 33685760, 33686016,
            34078720, 34013184};
    /**
     * Source of active records, enabled flags and record info; also passed to every item created
     * from it.
     */
    public final KeymapSet repository;

    public SortedItemProvider(KeymapSet recordStore2) {
        this.repository = recordStore2;
    }

    /**
     * Single records match when their own type, mapped to an input type code, equals the current
     * type. Other items use their parent's id, or 0 when the data is not a LayoutItem2. They must
     * match the current type through that id and the current sub-mode through the variant index of
     * their own type.
     */
    @Override
    public boolean isTargetItem(Selectable selectable) {
        AppMethodBeat.i(63803);
        boolean result = false;
        if (selectable instanceof SelectableRecord) {
            if (KeyboardLanguageSettings.toInputTypeCode(selectable.getType()) == ImeGlobal.imeService.inputModeController.currentType) {
                result = true;
            }
            AppMethodBeat.o(63803);
            return result;
        }
        int type = selectable.getType();
        int parentType = selectable.getData() instanceof LayoutItem2 ? ((LayoutItem2) selectable.getData()).getParent().getId() : 0;
        // Items under parent 33751040 match whenever the current type is 36 or 37, regardless of
        // sub-mode.
        if (parentType == 33751040) {
            InputModeController options = ImeGlobal.imeService.inputModeController;
            if (options.currentType == 37 || options.currentType == 36) {
                AppMethodBeat.o(63803);
                return true;
            }
        }
        if (KeyboardLanguageSettings.toInputTypeCode(parentType) == ImeGlobal.imeService.inputModeController.currentType && KeyboardLanguageSettings.toVariantIndex(type) == ImeGlobal.imeService.inputModeController.getSubMode()) {
            result = true;
        }
        AppMethodBeat.o(63803);
        return result;
    }

    @Override
    public void selectItem(Selectable selectable) {
        AppMethodBeat.i(63794);
        selectable.setSelected(true);
        AppMethodBeat.o(63794);
    }

    @Override
    public List<Selectable> collectSortedItems() {
        AppMethodBeat.i(63790);
        List<InputType> activeRecords = this.repository.getActiveRecords();
        ArrayList items = new ArrayList();
        for (InputType inputType : activeRecords) {
            // Types that are not Chinese subtypes, or are not enabled in the repository, produce
            // no items.
            if (SubtypeLayoutFactory.isChineseSubtype(inputType.getParent()) && this.repository.isEnabled(inputType)) {
                if (inputType.isSingleRecord()) {
                    items.add(new SelectableRecord(inputType, this.repository));
                } else if (inputType.getId() == 33751040) {
                    items.add(new ScheduledTaskHandle(this.repository.getRecordInfo(inputType), this.repository));
                } else {
                    for (LayoutItem2 layoutItem2 : inputType.getLayouts()) {
                        items.add(new ScheduledTaskHandle(layoutItem2, this.repository));
                    }
                }
            }
        }
        ArrayList sortedItems = new ArrayList();
        // For each listed type only the first matching item is moved, so items typed [X, 34013184,
        // 33620224, 33620224] become [33620224, 34013184, X, 33620224]; listed types with no item
        // are skipped.
        for (int i = 0; i < itemTypeOrder.length; i++) {
            int i2 = 0;
            while (true) {
                if (i2 >= items.size()) {
                    break;
                }
                Selectable selectable = (Selectable) items.get(i2);
                if (selectable.getType() == itemTypeOrder[i]) {
                    sortedItems.add(selectable);
                    items.remove(i2);
                    break;
                }
                i2++;
            }
        }
        // Items not pulled forward follow in their original relative order.
        sortedItems.addAll(items);
        AppMethodBeat.o(63790);
        return sortedItems;
    }
}
