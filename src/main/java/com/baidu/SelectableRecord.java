/*
 * Wraps an InputType as a Selectable item backed by a KeymapSet. Selecting it enables the type if
 * needed, makes it current, notifies the render engine chosen by the type's parent, and then
 * commits. isSelected compares it with the record KeymapSet finds for the current language.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A selectable binding to InputType.
 */
public class SelectableRecord implements Selectable {
    public final InputType record;
    public final KeymapSet controller;

    public SelectableRecord(InputType record, KeymapSet controller) {
        this.record = record;
        this.controller = controller;
    }

    @Override
    public void setSelected(boolean selected) {
        AppMethodBeat.i(153333);
        // Nothing happens when promptResetForInputType returns true or the record is null.
        if (!ImeSwitchHelper.promptResetForInputType(record) && record != null) {
            if (!controller.isEnabled(record)) {
                controller.enable(record);
            }
            controller.setCurrent(record);
            SwitchCallback editor = RenderEngineManager.selectEngine(record.getParent());
            editor.onInputTypeChanged(record, selected);
            controller.applyChanges();
        }
        AppMethodBeat.o(153333);
    }

    @Override
    public boolean isSelected() {
        AppMethodBeat.i(153332);
        InputType currentIng = controller.findRecord(LanguageManager.getInstance().currentLanguage());
        boolean isSelected = currentIng != null && currentIng.equals(record);
        AppMethodBeat.o(153332);
        return isSelected;
    }

    @Override
    public Object getData() {
        return record;
    }

    @Override
    public int getType() {
        AppMethodBeat.i(153331);
        // A null record reports type 0.
        int type = record == null ? 0 : record.getId();
        AppMethodBeat.o(153331);
        return type;
    }
}
