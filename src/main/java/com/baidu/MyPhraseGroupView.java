/*
 * Shows the user's phrase groups as a vertical list of rows inside a scroll view and runs the
 * dialogs that edit, add and delete them. refreshList rebuilds both the rows and activity.groups
 * from the cache manager, which keeps list positions and group indexes in step. The three
 * PageChangeListener callbacks act on a row index: onPageSelected flips a group's enabled state,
 * onPageScrollStateChanged opens that group's phrase list, and onPageScrolled opens a menu
 * offering edit and delete. onClick serves that menu and the confirm buttons of the edit and
 * delete dialogs, and tells them apart through the shared fields selectedIndex, adding and
 * confirmDelete.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input_vivo.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public final class MyPhraseGroupView extends ScrollView implements PageChangeListener, DialogInterface.OnClickListener {
    /**
     * Static description of the removeAllViews call in refreshList, built once by initJoinPoints
     * and handed to ViewRemoveAspect before each removal.
     */
    public static JoinPoint.StaticPart joinPoint;
    /**
     * True while the edit dialog is adding a new group, false while it renames the group at
     * selectedIndex.
     */
    public boolean adding;
    public ImeMyPhraseActivity activity;
    /**
     * Set while the delete confirmation is open and cleared by showEditDialog; it decides whether
     * the confirm button deletes or validates text.
     */
    public boolean confirmDelete;
    public Dialog dialog;
    public EditText editText;
    /**
     * Row index saved by onPageScrolled; edit and delete both act on activity.groups at this
     * index.
     */
    public int selectedIndex;

    static {
        AppMethodBeat.i(141544);
        initJoinPoints();
        AppMethodBeat.o(141544);
    }

    public MyPhraseGroupView(Context context) {
        super(context);
        AppMethodBeat.i(141536);
        // Requires an ImeMyPhraseActivity context, whose groups list this view reads and replaces.
        this.activity = (ImeMyPhraseActivity) context;
        // -1 is MATCH_PARENT in both directions.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        AppMethodBeat.o(141536);
    }

    @Override // com.baidu.PageChangeListener
    public final void onPageSelected(int i) {
        AppMethodBeat.i(141538);
        PhraseGroupInfo phraseGroupInfo = this.activity.groups.get(i);
        // Passes the opposite of the current enabled flag, so each call toggles the group, then
        // rebuilds the rows to show the new state.
        ImeGlobal.getCacheManager().enablePhraseGroup(i, phraseGroupInfo, !phraseGroupInfo.isEnabled(), true);
        refreshList();
        AppMethodBeat.o(141538);
    }

    @Override // com.baidu.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
        AppMethodBeat.i(141537);
        PhraseGroupInfo phraseGroupInfo = this.activity.groups.get(i);
        this.activity.initPhraseList(phraseGroupInfo.getId());
        AppMethodBeat.o(141537);
    }

    @Override // com.baidu.PageChangeListener
    public final void onPageScrolled(int i) {
        AppMethodBeat.i(141539);
        this.selectedIndex = i;
        DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
        // Menu item 0 is edit and item 1 is delete, matching cases 0 and 1 in onClick.
        dialogBuilder.setItems(new CharSequence[]{ImeMyPhraseActivity.strings[2], ImeMyPhraseActivity.strings[1]}, this);
        this.dialog = dialogBuilder.create();
        this.dialog.show();
        AppMethodBeat.o(141539);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogBuilder dialogBuilder;
        int length;
        AppMethodBeat.i(141540);
        switch (i) {
            // Confirm from either dialog: confirmDelete selects deletion over name validation.
            case DialogInterface.BUTTON_POSITIVE /* -1 */: {
                if (this.confirmDelete) {
                    PhraseGroupInfo phraseGroupInfo = this.activity.groups.get(this.selectedIndex);
                    // Deletes by index, then refreshList reloads, so later groups move down one
                    // position in the rebuilt list.
                    ImeGlobal.getCacheManager().deletePhraseGroup(this.selectedIndex, phraseGroupInfo);
                    refreshList();
                    dialogBuilder = null;
                    break;
                }
                // index of the message to show, or -1 when the input is accepted
                int messageIndex = -1;
                String trim = this.editText.getText().toString().trim();
                // Checks run as empty (23), longer than 10 characters (22), then an inner line
                // break (24); trim removes only leading and trailing breaks, so "ab\ncd" fails
                // with 24 and an 11-character name fails with 22.
                if (trim != null && (length = trim.length()) != 0) {
                    if (length > 10) {
                        messageIndex = 22;
                    } else {
                        for (int index = 0; index < length; index++) {
                            if (trim.charAt(index) == '\n') {
                                messageIndex = 24;
                                break;
                            }
                        }
                    }
                } else {
                    messageIndex = 23;
                }
                if (messageIndex < 0) {
                    int result;
                    // Adding builds an enabled group named from the text, but only its name and
                    // enabled flag reach addPhraseGroup.
                    if (this.adding) {
                        PhraseGroupInfo newGroup = new PhraseGroupInfo();
                        newGroup.setName(trim);
                        newGroup.setEnabled(true);
                        result = ImeGlobal.getCacheManager().addPhraseGroup(newGroup.getName(), newGroup.isEnabled());
                    } else {
                        // Renaming changes the in-memory group before editPhraseGroup is called.
                        PhraseGroupInfo group = this.activity.groups.get(this.selectedIndex);
                        group.setName(trim);
                        result = ImeGlobal.getCacheManager().editPhraseGroup(group);
                    }
                    // A negative result from the cache manager counts as failure: message 33 for
                    // an add, 25 for a rename; otherwise the rows are rebuilt.
                    if (result >= 0) {
                        refreshList();
                    } else if (this.adding) {
                        messageIndex = 33;
                    } else {
                        messageIndex = 25;
                    }
                }
                // Any error is shown in a one-button notice, and the edit dialog is not reopened.
                if (messageIndex >= 0) {
                    dialogBuilder = new DialogBuilder(this.activity);
                    dialogBuilder.setNeutralText(ImeMyPhraseActivity.strings[messageIndex]);
                    dialogBuilder.setNeutralButton(R.string.bt_confirm, null);
                } else {
                    dialogBuilder = null;
                }
                break;
            }
            case 0:
                showEditDialog(false);
                dialogBuilder = null;
                break;
            case 1:
                this.confirmDelete = true;
                // confirmDelete is set before the confirmation opens, so its confirm button takes
                // the delete branch.
                dialogBuilder = new DialogBuilder(this.activity, -2);
                dialogBuilder.setNeutralText(ImeMyPhraseActivity.strings[14]);
                dialogBuilder.setNegativeButton(R.string.bt_yes, this);
                dialogBuilder.setPositiveButton(R.string.bt_no, null);
                break;
            default:
                dialogBuilder = null;
                break;
        }
        if (dialogBuilder != null) {
            this.dialog = dialogBuilder.create();
            this.dialog.show();
        }
        AppMethodBeat.o(141540);
    }

    /**
     * Drops the dialog, the edit field and the activity; no callbacks should reach this view after
     * release, because they all read activity.
     */
    public final void release() {
        AppMethodBeat.i(141542);
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.editText = null;
        this.activity = null;
        AppMethodBeat.o(141542);
    }

    public final void refreshList() {
        AppMethodBeat.i(141541);
        JoinPoint methodCall = Factory.makeJP(joinPoint, this, this);
        // The aspect is told about the removal just before removeAllViews runs.
        ViewRemoveAspect.aspectOf().beforeRemoveView(methodCall);
        removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // activity.groups is replaced with a new list, not cleared, and is refilled in row order
        // below.
        this.activity.groups = new ArrayList<>();
        int count = ImeGlobal.getCacheManager().getPhraseGroupCount();
        // With zero groups no layout is added, and the scroll view stays empty.
        if (count > 0) {
            for (short i = 0; i < count; i++) {
                PhraseGroupInfo group = ImeGlobal.getCacheManager().getPhraseGroup(i);
                // In RTL layout each name passes through TextConverter.convert before display.
                if (ImeGlobal.isRtlLayout()) {
                    group.setName(TextConverter.convert(group.getName()));
                }
                group.setIndex(i);
                // Row label is strings[20] followed by the group's count.
                group.setLabel(ImeMyPhraseActivity.strings[20] + group.getCount());
                this.activity.groups.add(group);
                PhraseItemView phraseItemView = new PhraseItemView(this.activity, group, i);
                // Each row gets this view as its listener along with its index i.
                phraseItemView.listener = this;
                phraseItemView.enableLongClick();
                linearLayout.addView(phraseItemView);
            }
            addView(linearLayout);
        }
        AppMethodBeat.o(141541);
    }

    public final void showEditDialog(boolean z) {
        AppMethodBeat.i(141543);
        // confirmDelete is cleared so that the confirm button validates text instead of deleting.
        this.adding = z;
        this.confirmDelete = false;
        TextView textView = new TextView(this.activity);
        textView.setTextSize(AppConfig3.textSizeSp);
        textView.setText(ImeMyPhraseActivity.strings[11]);
        this.editText = new EditText(this.activity);
        this.editText.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        this.editText.setTextSize(AppConfig3.textSizeSp);
        // Renaming pre-fills the current name of the group at selectedIndex; adding starts blank.
        if (!z) {
            this.editText.setText(this.activity.groups.get(this.selectedIndex).getName());
        }
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        // Horizontal padding is iconSizeDp, and vertical padding is cipherMode shifted left by
        // two, which is four times that value.
        linearLayout.setPadding(AppConfig3.iconSizeDp, AppConfig3.cipherMode << 2, AppConfig3.iconSizeDp, AppConfig3.cipherMode << 2);
        linearLayout.addView(textView);
        linearLayout.addView(this.editText);
        DialogBuilder dialogBuilder = new DialogBuilder(this.activity, -2);
        // Title is strings[9] when adding and strings[7] when renaming.
        dialogBuilder.setTitle(ImeMyPhraseActivity.strings[z ? 9 : 7]);
        dialogBuilder.setCustomViewHolder(linearLayout);
        // Only the confirm button reports to this listener; cancel just closes the dialog.
        dialogBuilder.setNegativeButton(R.string.bt_confirm, this);
        dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, null);
        this.dialog = dialogBuilder.create();
        this.dialog.show();
        AppMethodBeat.o(141543);
    }

    /**
     * Called once from the static initializer, so joinPoint is set before any refreshList runs.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(141545);
        Factory factory = new Factory("MyPhraseGroupView.java", MyPhraseGroupView.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.layout.myphrase.MyPhraseGroupView", "", "", "", "void"), 173);
        AppMethodBeat.o(141545);
    }
}
