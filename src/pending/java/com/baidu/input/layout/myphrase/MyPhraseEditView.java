/*
 * Lists the phrases of one group and lets the user add, edit or delete them through dialogs.
 * loadPhrases reads the group's phrases from the phrase manager into activity.phrases and shows
 * them as "code=content" rows, so a row position is also an index into that list. A tap opens
 * showEditDialog for that row, a long press opens a delete confirmation, and showEditDialog(true)
 * starts a new phrase. All three route the positive button to onClick, which uses the deleteMode
 * and isNew flags to tell the cases apart. After a successful change the list is reloaded;
 * failures open a message dialog.
 */
package com.baidu.input.layout.myphrase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.FontManager;
import com.baidu.AppCore;
import com.baidu.AppContext;
import com.baidu.PhraseItem;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Locale;

public final class MyPhraseEditView extends ListView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, DialogInterface.OnClickListener {
    // activity引用.
    public ImeMyPhraseActivity activity;
    public Dialog dialog;
    /**
     * Row position of the phrase being edited or deleted; set by a tap or long press and read by
     * showEditDialog and onClick.
     */
    public int selectedIndex;
    public int groupIndex;
    /**
     * True after a long press; showEditDialog clears it, so onClick can tell a delete confirmation
     * from an edit dialog.
     */
    public boolean deleteMode;
    /**
     * True when the edit dialog was opened to add a phrase rather than change an existing one.
     */
    public boolean isNew;
    /**
     * Inputs of the most recent edit dialog, rebuilt by each showEditDialog call and read by
     * onClick.
     */
    public EditText keyInput;
    public EditText valueInput;
    public EditText countInput;

    public MyPhraseEditView(Context context) {
        super(context);
        AppMethodBeat.i(82628);

        activity = (ImeMyPhraseActivity) context;

        // The same object handles taps, long presses and the buttons of the dialogs it creates.
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);

        setChoiceMode(CHOICE_MODE_MULTIPLE);
        AppMethodBeat.o(82628);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(82632);
        // A tap edits the row at this position; showEditDialog pre-fills the inputs only if the
        // position is within activity.phrases.
        selectedIndex = position;
        showEditDialog(false);
        AppMethodBeat.o(82632);
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(82653);
        // 长按将进入删除模式
        if (position < activity.phrases.size()) {
            selectedIndex = position;
            deleteMode = true;

            String description = ImeMyPhraseActivity.texts[15];
            PhraseItem phrase = activity.phrases.get(position);
            String keyText = phrase.getCode();
            String valueText = phrase.getContent();
            ComposeDialogBuilder builder = new ComposeDialogBuilder(activity, LayoutParams
                    .WRAP_CONTENT);
            // The prompt is followed on a new line by the phrase as "code=content", the same form
            // as its list row.
            builder.setDescription(description + "\n" + keyText + "=" + valueText);
            builder.setPositiveButton(R.string.bt_confirm, MyPhraseEditView.this);
            builder.setNegativeButton(R.string.bt_cancel, null);
            dialog = builder.create();
            dialog.show();
        }
        AppMethodBeat.o(82653);
        // Returning true consumes the long press, also for positions outside activity.phrases
        // where no dialog opens.
        return true;
    }

    public final void loadPhrases(int group) {
        AppMethodBeat.i(82771);
        groupIndex = group;
        // activity.phrases is replaced rather than cleared, so it matches the rows built below.
        activity.phrases = new ArrayList<PhraseItem>();
        ArrayList<String> list = new ArrayList<String>();
        int count = AppCore.getPhraseManager().getPhraseCount(group);

        for (int i = 0; i < count; ++i) {
            // Phrases are fetched by position 0 to count-1 and kept in row order, which onClick
            // relies on when it deletes or updates by selectedIndex.
            PhraseItem myPhraseItem = AppCore.getPhraseManager().getPhrase(i);
            activity.phrases.add(myPhraseItem);
            list.add(myPhraseItem.getCode() + "=" + myPhraseItem.getContent());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout
                .simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AppMethodBeat.i(135728);
                View view = super.getView(position, convertView, parent);
                if (null != view) {
                    TextView textView = view.findViewById(android.R.id.text1);
                    if (null != textView) textView.setTypeface(FontManager.getInstance().getTypeface());
                }
                AppMethodBeat.o(135728);
                return view;
            }
        };

        setAdapter(adapter);
        AppMethodBeat.o(82771);
    }

    // 处理"确定编辑"、"确定删除"
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(82747);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (deleteMode) {
                // 删除模式下,确定删除项目
                if (selectedIndex < activity.phrases.size()) {
                    // Deletes by row position together with the item, then reloads the same group
                    // so the rows and activity.phrases stay aligned.
                    AppCore.getPhraseManager().deletePhrase(selectedIndex,
                            activity.phrases.get(selectedIndex));
                    loadPhrases(groupIndex);
                }
            } else {
                // 编辑或新增, 检查输入的合法性
                String keyText = keyInput.getText().toString().toLowerCase(Locale.US).trim();
                // The value is only trimmed; unlike the key, it keeps its letter case.
                String valueText = valueInput.getText().toString().trim();
                String countText = countInput.getText().toString().trim();

                // err stays -1 while the input is valid; any value from 0 up is an index into
                // ImeMyPhraseActivity.texts for the message shown below.
                int err = -1;
                // Checks run in order: key present (else 16), value present (else 17), count made
                // of digits (else 31), then key content and value content.
                if (keyText.length() > 0) {
                    if (valueText.length() > 0) {
                        // Together with the non-empty test, "\\d*" requires the count to be all
                        // digits; the input filter set in showEditDialog further limits it to one
                        // character.
                        if (countText.length() > 0 && countText.matches("\\d*")) {
                            int length = keyText.length();
                            if (length == 0) {
                                err = 16;
                            } else if (length > 63) {
                                err = 18;
                            } else {
                                for (int i = 0; i < length; ++i) {
                                    char ch = (char) keyText.charAt(i);
                                    // The key accepts only 0-9 and a-z after lowercasing, up to 63
                                    // characters. Example: " Ab1 " becomes "ab1" and passes, while
                                    // "a-b" gives 16 and a 64-character key gives 18.
                                    if (ch == '\n' || (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                                        err = 16;
                                        break;
                                    }
                                }
                            }
                            // The value is checked only when the key passed; it may hold any
                            // characters except a line break, up to 63 (longer gives 19).
                            if (err < 0) {
                                length = valueText.length();
                                if (length == 0) {
                                    err = 17;
                                } else if (length > 63) {
                                    err = 19;
                                } else {
                                    for (int i = 0; i < length; ++i) {
                                        char ch = valueText.charAt(i);
                                        if (ch == '\n') {
                                            err = 17;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            err = 31;
                        }
                    } else {
                        err = 17;
                    }
                } else {
                    err = 16;
                }

                // 保存操作
                if (err < 0) {
                    int retValue;
                    int op;
                    PhraseItem myPhraseItem;
                    // A new phrase is created in the group this view shows and is added; an
                    // existing one is updated in place at selectedIndex.
                    if (isNew) {
                        myPhraseItem = new PhraseItem();
                        myPhraseItem.setGroupId(groupIndex);
                        op = 3;
                    } else {
                        // If the row is gone since the dialog opened, nothing is saved and no
                        // message is shown.
                        if (selectedIndex < activity.phrases.size()) {
                            myPhraseItem = activity.phrases.get(selectedIndex);
                            // 如果未做实际改变则无项需保存
                            if (myPhraseItem.getCode().equals(keyText)
                                    && myPhraseItem.getContent().equals(valueText)
                                    && myPhraseItem.getCount() == Integer.parseInt(countText)) {
                                AppMethodBeat.o(82747);
                                return;
                            }
                            // op is 3 for an add and 1 for an update; only the manager call and
                            // the failure message below depend on it.
                            op = 1;
                        } else {
                            AppMethodBeat.o(82747);
                            return;
                        }
                    }
                    // Fields are set from the validated, trimmed inputs; the count is the single
                    // digit parsed from countText.
                    myPhraseItem.setCode(keyText);
                    myPhraseItem.setContent(valueText);
                    myPhraseItem.setCount(Integer.parseInt(countText));
                    retValue = op == 3 ? AppCore.getPhraseManager().addPhrase(myPhraseItem) : AppCore
                            .getPhraseManager().updatePhrase(selectedIndex, myPhraseItem);
                    // A non-negative result counts as success; the list is reloaded so the change
                    // shows up.
                    if (retValue >= 0) {
                        loadPhrases(groupIndex);
                    } else {
                        // A result of -10012 selects message 34 for either operation; other
                        // failures give 32 for an add and 21 for an update.
                        if (retValue == -10012) err = 34;
                        else if (op == 3) err = 32;
                        else err = 21;
                    }
                }

                // Validation and save failures share one message dialog with a single neutral
                // button.
                if (err >= 0) {
                    ComposeDialogBuilder builder = new ComposeDialogBuilder(activity);
                    builder.setDescription(ImeMyPhraseActivity.texts[err]);
                    builder.setNeutralButton(R.string.bt_confirm, null);
                    dialog = builder.create();
                    dialog.show();
                }
            }
        }
        AppMethodBeat.o(82747);
    }

    public final void showEditDialog(boolean isAdd) {
        AppMethodBeat.i(82847);
        // Resetting deleteMode here routes the next positive click to the save branch.
        deleteMode = false;
        isNew = isAdd;
        Typeface typeface = FontManager.getInstance().getTypeface();

        TextView keyPrompt = new TextView(activity);
        keyPrompt.setTextSize(AppContext.textSize - 1);
        keyPrompt.setText(ImeMyPhraseActivity.texts[12]);

        TextView valuePrompt = new TextView(activity);
        valuePrompt.setTextSize(AppContext.textSize - 1);
        valuePrompt.setText(ImeMyPhraseActivity.texts[13]);

        TextView countPrompt = new TextView(activity);
        countPrompt.setTextSize(AppContext.textSize - 1);
        countPrompt.setText(ImeMyPhraseActivity.texts[30]);

        keyInput = new EditText(activity);
        // The key field uses plain text input with the visible-password variation; onClick still
        // lowercases and filters what is typed.
        keyInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        keyInput.setTextSize(AppContext.textSize);
        keyInput.setTypeface(typeface);
        valueInput = new EditText(activity);
        // 限定编辑框高度.
        valueInput.setMaxHeight((int) (AppContext.scale * 100.0f));
        valueInput.setTextSize(AppContext.textSize);
        valueInput.setTypeface(typeface);
        countInput = new EditText(activity);
        countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // One-character limit, so the count can only be 0 to 9.
        countInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        countInput.setTextSize(AppContext.textSize);
        countInput.setTypeface(typeface);

        // Editing pre-fills from the selected phrase, and the fields stay empty if selectedIndex
        // is out of range; adding starts with count 0.
        if (!isAdd) {
            if (selectedIndex < activity.phrases.size()) {
                PhraseItem myPhraseItem = activity.phrases.get(selectedIndex);
                keyInput.setText(myPhraseItem.getCode());
                valueInput.setText(myPhraseItem.getContent());
                countInput.setText(String.valueOf(myPhraseItem.getCount()));
            }
        } else {
            countInput.setText(String.valueOf(0));
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AppContext.padding, 0, AppContext.padding, 0);
        layout.addView(keyPrompt);
        layout.addView(keyInput);
        layout.addView(valuePrompt);
        layout.addView(valueInput);
        layout.addView(countPrompt);
        layout.addView(countInput);

        // The ScrollView keeps all three fields reachable when the dialog is shorter than the
        // form.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);

        ComposeDialogBuilder builder = new ComposeDialogBuilder(activity, LayoutParams
                .WRAP_CONTENT);
        // 设定标题
        int index = isAdd ? 10 : 8;
        builder.setTitle(ImeMyPhraseActivity.texts[index]);
        builder.setView2(scrollView);
        // Only the positive button reaches onClick; cancel has no listener.
        builder.setPositiveButton(R.string.bt_confirm, MyPhraseEditView.this);
        builder.setNegativeButton(R.string.bt_cancel, null);
        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(82847);
    }

    /**
     * Dismisses any open dialog and drops the inputs and the activity; most methods dereference
     * activity, so the view must not be used afterwards.
     */
    public final void release() {
        AppMethodBeat.i(82779);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        keyInput = null;
        valueInput = null;
        countInput = null;
        activity = null;
        AppMethodBeat.o(82779);
    }
}
