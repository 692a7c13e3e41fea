/*
 * Shows every phrase group as a row in a scrolling vertical list and handles opening, enabling or
 * disabling, renaming, adding and deleting groups. rebuildList reloads the groups from the phrase
 * manager into activity.groups and creates one item view per group, with this view as its
 * listener. The item views call back openGroup, togglePhrase and showGroupOptions with the group's
 * position. One onClick serves the options menu, the delete confirmation and the name dialog; it
 * uses selectedIndex and the isNewGroup and confirmingDelete flags, set earlier, to know which
 * case it is handling. Each successful change calls rebuildList again, so activity.groups is
 * replaced rather than patched.
 */
package com.baidu.input.layout.myphrase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.FontManager;
import com.baidu.AppCore;
import com.baidu.AppContext;
import com.baidu.PhraseGroup;
import com.baidu.PhraseGroupItemView;
import com.baidu.PhraseGroupListener;
import com.baidu.TextConverter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

public final class MyPhraseGroupView extends ScrollView implements PhraseGroupListener, DialogInterface
        .OnClickListener {

    /**
     * Name field of the latest edit dialog; onClick reads it only when confirmingDelete is false.
     */
    public EditText nameInput;
    // activity引用
    public ImeMyPhraseActivity activity;
    public Dialog dialog;
    /**
     * Position of the group whose options menu was opened; rename and delete act on
     * activity.groups at this position.
     */
    public int selectedIndex;
    public boolean isNewGroup;
    /**
     * Set when the options menu asks for deletion and cleared by showEditDialog, so a later
     * positive click is read as a save.
     */
    public boolean confirmingDelete;

    public MyPhraseGroupView(Context context) {
        super(context);
        AppMethodBeat.i(131224);
        activity = (ImeMyPhraseActivity) context;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        AppMethodBeat.o(131224);
    }

    public final void rebuildList() {
        AppMethodBeat.i(131229);
        // Old rows are removed first, since the view is refilled on every change.
        removeAllViews();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // A new list replaces activity.groups, so its positions match the row index i passed to
        // each item view.
        activity.groups = new ArrayList<PhraseGroup>();
        int phraseCount = AppCore.getPhraseManager().getGroupCount();

        // With no groups, nothing is added and the scroll view stays empty.
        if (phraseCount > 0) {
            for (short i = 0; i < phraseCount; ++i) {
                PhraseGroup item = AppCore.getPhraseManager().getGroup(i);

                // Names are converted only while the converter is enabled; the converted name is
                // what the rows show and what the rename dialog pre-fills.
                if (TextConverter.getInstance().isEnabled()) {
                    item.setName(TextConverter.getInstance().convert(item.getName()));
                }

                // 暂存信息
                item.setIndex(i);
                // Each row's label is the prompt text at index 20 followed by the group's info.
                String prefix = ImeMyPhraseActivity.texts[20];
                item.setLabel(prefix + item.getInfo());
                activity.groups.add(item);
                PhraseGroupItemView phraseItemView = new PhraseGroupItemView(activity, item, i);
                // Callbacks from the row go to this view's openGroup, togglePhrase and
                // showGroupOptions.
                phraseItemView.listener = this;
                phraseItemView.init();
                layout.addView(phraseItemView);
            }
            addView(layout);
        }
        AppMethodBeat.o(131229);
    }

    @Override
    public final void openGroup(int id) {
        AppMethodBeat.i(131225);
        PhraseGroup item = activity.groups.get(id);
        // Opens the phrase list for the group's stored index, which rebuildList set equal to its
        // position.
        activity.initPhraseList(item.getIndex());
        AppMethodBeat.o(131225);
    }

    @Override
    public final void togglePhrase(int id) {
        AppMethodBeat.i(131226);
        PhraseGroup item = activity.groups.get(id);
        // Flips the group's enabled state through the manager, then rebuilds the list so the row
        // shows the new state.
        AppCore.getPhraseManager().setGroupEnabled(id, item, !item.isEnabled(), true);
        rebuildList();
        AppMethodBeat.o(131226);
    }

    @Override
    public final void showGroupOptions(int idx) {
        AppMethodBeat.i(131227);
        selectedIndex = idx;
        ComposeDialogBuilder builder = new ComposeDialogBuilder(activity);
        // Item 0 leads to the rename dialog and item 1 to the delete confirmation in onClick.
        builder.setItems(new CharSequence[]{
                ImeMyPhraseActivity.texts[2],
                ImeMyPhraseActivity.texts[1]
        }, this);
        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(131227);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(131228);
        ComposeDialogBuilder builder = null;
        // which is 0 or 1 for the options menu, or BUTTON_POSITIVE, a negative constant that
        // cannot clash with them, for the confirmation and the name dialog.
        switch (which) {
            case 0:
                showEditDialog(false);
                break;
            case 1:
                // Set before the confirmation opens so that its positive button takes the delete
                // branch.
                confirmingDelete = true;
                builder = new ComposeDialogBuilder(activity, LayoutParams.WRAP_CONTENT);
                builder.setDescription(ImeMyPhraseActivity.texts[14]);
                builder.setPositiveButton(R.string.bt_yes, MyPhraseGroupView.this);
                builder.setNegativeButton(R.string.bt_no, null);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (confirmingDelete) {
                    // 处理删除
                    PhraseGroup item = activity.groups.get(selectedIndex);
                    AppCore.getPhraseManager().deleteGroup(selectedIndex, item);
                    rebuildList();
                } else {
                    // The name is trimmed; valid names are 1 to 10 characters with no line break.
                    // Example: "  Work  " becomes "Work" (4 characters) and passes, an empty name
                    // gives 23 and 11 characters give 22.
                    String groupName = nameInput.getText().toString().trim();
                    int err = -1;
                    if (null != groupName) {
                        int length = groupName.length();
                        if (length == 0) {
                            err = 23;
                        } else if (length > 10) {
                            err = 22;
                        } else {
                            for (int i = 0; i < length; ++i) {
                                char ch = groupName.charAt(i);
                                if (ch == '\n') {
                                    err = 24;
                                    break;
                                }
                            }
                        }
                    } else {
                        err = 23;
                    }

                    // err is -1 when the name is valid; otherwise it indexes
                    // ImeMyPhraseActivity.texts for the message dialog.
                    if (err < 0) {
                        // 保存
                        boolean insert = isNewGroup;
                        int retValue;
                        PhraseGroup item;
                        // New groups start enabled; a rename changes the cached group at
                        // selectedIndex and passes it to the manager.
                        if (insert) {
                            item = new PhraseGroup();
                            item.setName(groupName);
                            item.setEnabled(true);
                            retValue = AppCore.getPhraseManager().addGroup(item);
                        } else {
                            item = activity.groups.get(selectedIndex);
                            item.setName(groupName);
                            retValue = AppCore.getPhraseManager().updateGroup(item);
                        }
                        // A non-negative result means success; failures give message 33 for an add
                        // and 25 for a rename.
                        if (retValue >= 0) {
                            rebuildList();
                        } else if (insert) {
                            err = 33;
                        } else {
                            err = 25;
                        }
                    }
                    if (err >= 0) {
                        builder = new ComposeDialogBuilder(activity);
                        builder.setDescription(ImeMyPhraseActivity.texts[err]);
                        builder.setNeutralButton(R.string.bt_confirm, null);
                    }
                }
                break;
        }
        // builder stays null for the rename choice, which opens its own dialog, and after a
        // successful save or delete.
        if (null != builder) {
            dialog = builder.create();
            dialog.show();
        }
        AppMethodBeat.o(131228);
    }

    public final void showEditDialog(boolean isNew) {
        AppMethodBeat.i(131231);
        this.isNewGroup = isNew;
        // Clearing this routes the dialog's positive button to the save branch.
        confirmingDelete = false;
        TextView prompt = new TextView(activity);
        prompt.setTextSize(AppContext.textSize);
        prompt.setText(ImeMyPhraseActivity.texts[11]);

        nameInput = new EditText(activity);
        nameInput.setTypeface(FontManager.getInstance().getTypeface());
        nameInput.setTextSize(AppContext.textSize);
        // A rename pre-fills the current name; a new group starts with an empty field.
        if (!isNew) {
            PhraseGroup item = activity.groups.get(selectedIndex);
            nameInput.setText(item.getName());
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Vertical padding is four paddingUnit steps; e.g. a paddingUnit of 3 gives 12 at the top
        // and bottom.
        layout.setPadding(AppContext.padding, AppContext.paddingUnit << 2, AppContext.padding,
                AppContext.paddingUnit << 2);
        layout.addView(prompt);
        layout.addView(nameInput);

        ComposeDialogBuilder builder = new ComposeDialogBuilder(activity, LayoutParams
                .WRAP_CONTENT);
        int id = isNew ? 9 : 7;
        builder.setTitle(ImeMyPhraseActivity.texts[id]);
        builder.setView2(layout);
        builder.setPositiveButton(R.string.bt_confirm, MyPhraseGroupView.this);
        builder.setNegativeButton(R.string.bt_cancel, null);

        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(131231);
    }

    /**
     * Dismisses any open dialog and drops the input and the activity; the view is not usable
     * afterwards.
     */
    public final void release() {
        AppMethodBeat.i(131230);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        nameInput = null;
        activity = null;
        AppMethodBeat.o(131230);
    }
}
