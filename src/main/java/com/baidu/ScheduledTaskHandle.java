/*
 * Adapts one layout item to the Selectable contract. Selection is stored in the shared KeymapSet,
 * keyed by the item's parent record. setSelected writes that selection and notifies a render
 * engine. isSelected reads it back for the current language.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Selectable view of one LayoutItem2, backed by the KeymapSet that tracks records for its
 * parent.
 */
public class ScheduledTaskHandle implements Selectable {
    public final LayoutItem2 task;
    public final KeymapSet taskManager;

    @Override
    public int getType() {
        AppMethodBeat.i(146922);
        int type;
        // A handle with no task reports type 0.
        if (this.task == null) {
            type = 0;
            AppMethodBeat.o(146922);
            return type;
        }
        type = this.task.getType();
        AppMethodBeat.o(146922);
        return type;
    }

    public ScheduledTaskHandle(LayoutItem2 layoutItem2, KeymapSet recordStore2) {
        this.task = layoutItem2;
        this.taskManager = recordStore2;
    }

    @Override
    public void setSelected(boolean selected) {
        AppMethodBeat.i(146924);
        // A true result from promptResetForLayout skips the whole selection, and a null task also
        // changes nothing.
        if (!ImeSwitchHelper.promptResetForLayout(this.task)) {
            if (this.task != null) {
                // Order: the parent is enabled if needed, made current, given this task as its
                // info, the engine chosen for the parent's parent is told, and applyChanges runs
                // last.
                if (!this.taskManager.isEnabled(this.task.getParent())) {
                    this.taskManager.enable(this.task.getParent());
                }
                this.taskManager.setCurrent(this.task.getParent());
                this.taskManager.updateInfo(this.task.getParent(), this.task);
                RenderEngineManager.selectEngine(this.task.getParent().getParent()).onLayoutChanged(this.task, selected);
                this.taskManager.applyChanges();
            }
        }
        AppMethodBeat.o(146924);
    }

    @Override
    public Object getData() {
        return this.task;
    }

    /**
     * True only when the record for the current language is this task's parent and the info stored
     * for that record equals this task; any null along the way gives false.
     */
    @Override
    public boolean isSelected() {
        AppMethodBeat.i(146923);
        InputType record = this.taskManager.findRecord(LanguageManager.getInstance().currentLanguage());
        boolean selected;
        if (record == null) {
            AppMethodBeat.o(146923);
            return false;
        } else if (this.task == null) {
            AppMethodBeat.o(146923);
            return false;
        } else if (record.equals(this.task.getParent())) {
            selected = true;
            LayoutItem2 recordInfo = this.taskManager.getRecordInfo(record);
            if (recordInfo == null || !recordInfo.equals(this.task)) {
                selected = false;
            }
            AppMethodBeat.o(146923);
            return selected;
        } else {
            AppMethodBeat.o(146923);
            return false;
        }
    }
}
