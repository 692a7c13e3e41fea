/*
 * Shows a multi-choice list of either all group names or all phrases as "code=content", and
 * deletes the checked entries after a confirmation dialog. Which list it shows is read from the
 * activity's groupMode flag each time. The rows come from the activity's groups or phrases lists,
 * so those must be filled first. A caller loads the list, may bulk-check rows with selectItems,
 * then calls pruneUncheckedCount before showDeleteConfirm, because the confirmation text and the
 * positive-button handler both read the pruned checkedItems. On confirm, onClick deletes through
 * the phrase manager and has the activity rebuild its list; release dismisses any open dialog and
 * drops references.
 */
package com.baidu.input.layout.myphrase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.baidu.FontManager;
import com.baidu.AppCore;
import com.baidu.PhraseItem;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

public final class MyPhraseDeleterView extends ListView implements DialogInterface
        .OnClickListener {
    // activity引用.
    public ImeMyPhraseActivity activity = null;
    public Dialog dialog;
    /**
     * Checked positions as captured by pruneUncheckedCount, with unchecked entries removed; null
     * until then and after release.
     */
    public SparseBooleanArray checkedItems;
    /**
     * Group passed to loadPhrases, kept so the phrase list of that same group can be rebuilt after
     * a deletion.
     */
    public int groupIndex;

    public MyPhraseDeleterView(Context context) {
        super(context);
        AppMethodBeat.i(141430);

        // The context must be the phrase activity; any other context makes this cast throw
        // ClassCastException.
        activity = (ImeMyPhraseActivity) context;

        setChoiceMode(CHOICE_MODE_MULTIPLE);

        AppMethodBeat.o(141430);
    }

    public final void loadPhrases(int group) {
        AppMethodBeat.i(141432);
        groupIndex = group;
        ArrayList<String> list = new ArrayList<String>();
        StringBuilder sb;
        // Row i stands for element i of activity.groups or activity.phrases, so a checked position
        // is also the index that onClick uses in that list.
        int count = activity.groupMode ? activity.groups.size() : activity.phrases.size();
        for (int i = 0; i < count; ++i) {
            sb = new StringBuilder();
            if (activity.groupMode) {
                sb.append(activity.groups.get(i).getName());
            } else {
                PhraseItem myPhraseItem = activity.phrases.get(i);
                sb.append(myPhraseItem.getCode());
                sb.append('=');
                sb.append(myPhraseItem.getContent());
            }
            list.add(sb.toString());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_multiple_choice, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AppMethodBeat.i(128672);
                // Each row gets the shared typeface from FontManager; a row whose view lacks text1
                // keeps the default one.
                View view = super.getView(position, convertView, parent);
                if (null != view) {
                    CheckedTextView textView = view.findViewById(android.R.id.text1);
                    if (null != textView) textView.setTypeface(FontManager.getInstance().getTypeface());
                }
                AppMethodBeat.o(128672);
                return view;
            }
        };
        setAdapter(adapter);
        AppMethodBeat.o(141432);
    }

    public final void release() {
        AppMethodBeat.i(141433);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        checkedItems = null;
        activity = null;
        AppMethodBeat.o(141433);
    }

    // 将选中的项目显示在checkedItems中, 并返回有效的项目数量
    public final int pruneUncheckedCount() {
        AppMethodBeat.i(141434);
        // The returned array can hold false entries for rows that were checked and then unchecked,
        // so its size alone is not the checked count.
        checkedItems = getCheckedItemPositions();
        if (checkedItems == null) {
            // Each early return closes the trace with the same id as the entry call.
            AppMethodBeat.o(141434);
            return 0;
        }
        if (checkedItems.size() > 0) {
            // Walking from the last index down keeps the lower indices valid while entries are
            // deleted. Example: {0:true, 2:false, 5:true} drops key 2 and returns 2.
            for (int i = checkedItems.size() - 1; i >= 0; --i) {
                if (!checkedItems.valueAt(i)) {
                    checkedItems.delete(checkedItems.keyAt(i));
                }
            }
            int ret = checkedItems.size();
            AppMethodBeat.o(141434);
            return ret;
        }
        AppMethodBeat.o(141434);
        return 0;
    }

    // 确定删除项
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(141431);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Only reachable from the positive button set in showDeleteConfirm, which is added
            // only when checkedItems is non-empty. Keys are visited from the highest position to
            // the lowest.
            for (int i = checkedItems.size() - 1; i >= 0; --i) {
                final int j = checkedItems.keyAt(i);
                if (activity.groupMode) {
                    AppCore.getPhraseManager().deleteGroup(j, activity.groups.get(j));
                } else {
                    AppCore.getPhraseManager().deletePhrase(j, activity.phrases.get(j));
                }
            }
            // The list is rebuilt through the activity so it reflects the deletions; phrase mode
            // reloads the group stored by loadPhrases.
            if (activity.groupMode) {
                activity.initGroupList();
            } else {
                activity.initPhraseList(groupIndex);
            }
        }
        AppMethodBeat.o(141431);
    }

    // 处理"全选"和"反选"
    public final void selectItems(int method) {
        AppMethodBeat.i(141435);
        int count = getCount();
        // method 2 checks every row, method 4 flips each row, and any other value unchecks every
        // row.
        boolean needCheck = method == 2;
        for (short i = 0; i < count; i++) {
            // 手动反转
            if (method == 4) {
                needCheck = !isItemChecked(i);
            }
            setItemChecked(i, needCheck);
        }
        AppMethodBeat.o(141435);
    }

    // 显示删除确认
    public final void showDeleteConfirm() {
        AppMethodBeat.i(141436);
        // 有选中项目时,显示删除提醒
        ComposeDialogBuilder builder = new ComposeDialogBuilder(activity, LayoutParams
                .WRAP_CONTENT);
        if (checkedItems != null && checkedItems.size() > 0) {
            String description;
            if (activity.groupMode) {
                description = ImeMyPhraseActivity.texts[28];
            } else {
                description = ImeMyPhraseActivity.texts[27];
            }
            // The first '#' in the template is replaced by the checked count; e.g. "A#B" with 3
            // checked items becomes "A3B". Without a '#', the text is shown unchanged.
            int i = description.indexOf('#');
            if (i >= 0) {
                description = description.substring(0, i) + checkedItems.size() +
                        description.substring(i + 1);
            }
            builder.setDescription(description);
            builder.setPositiveButton(R.string.bt_confirm, MyPhraseDeleterView.this);
            builder.setNegativeButton(R.string.bt_cancel, null);
        } else {
            // With nothing checked, only a neutral button with no listener is offered, so no
            // deletion can follow.
            builder.setDescription(ImeMyPhraseActivity.texts[26]);
            builder.setNeutralButton(R.string.bt_confirm, null);
        }
        // Kept in the field so release can dismiss it.
        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(141436);
    }
}
