/*
 * Lists the phrases of one group in ImeMyPhraseActivity and lets the user add, edit or delete them
 * through dialogs. loadPhrases fills the activity's phraseList and an adapter in the same order,
 * so a tapped row index also indexes phraseList. A tap opens the edit dialog, a long press opens a
 * delete confirmation, and both dialogs report back to onClick, which reads isAdding and
 * isDeleting to pick the action, calls the cache manager and reloads the list. release must come
 * last, since every handler reads the activity it clears.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Locale;

public final class PhraseListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DialogInterface.OnClickListener {

    public ImeMyPhraseActivity activity;
    public Dialog dialog;
    /**
     * The group last passed to loadPhrases; onClick reloads this group and assigns it to new
     * phrases.
     */
    public int groupId;
    /**
     * Row index of the phrase being edited or deleted; it is checked against the phraseList size
     * before each use.
     */
    public int selectedIndex;
    /**
     * Chooses add over edit in onClick; it only matters while isDeleting is false.
     */
    public boolean isAdding;
    /**
     * Set by a long press and cleared by showEditDialog, so the later confirm click deletes rather
     * than saves.
     */
    public boolean isDeleting;
    public EditText codeEdit;
    public EditText contentEdit;
    public EditText positionEdit;

    public PhraseListView(Context context) {
        super(context);
        AppMethodBeat.i(90962);
        // The context must be an ImeMyPhraseActivity, or this cast throws ClassCastException.
        this.activity = (ImeMyPhraseActivity) context;
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        setChoiceMode(2);
        AppMethodBeat.o(90962);
    }

    public final void loadPhrases(int i) {
        AppMethodBeat.i(91059);
        this.groupId = i;
        // A fresh list replaces the old one, so earlier references to phraseList no longer see
        // updates.
        this.activity.phraseList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        int count = ImeGlobal.getCacheManager().getPhraseCount(i);
        for (int i2 = 0; i2 < count; i2++) {
            Phrase phrase = ImeGlobal.getCacheManager().getPhrase(i2);
            this.activity.phraseList.add(phrase);
            // Rows read as code=content, e.g. code "nh" and content "hello" give "nh=hello".
            arrayList.add(phrase.getCode() + '=' + phrase.getContent());
        }
        setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, arrayList) {
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            public View getView(int i, View view, ViewGroup viewGroup) {
                AppMethodBeat.i(146094);
                View view2 = super.getView(i, view, viewGroup);
                if (view2 != null) {
                    TextView textView = (TextView) view2.findViewById(android.R.id.text1);
                    if (textView != null) {
                        // Each row is drawn with the same punctuation typeface as the dialog
                        // editors.
                        textView.setTypeface(PunctuationTypeface.getInstance().getTypeface());
                    }
                }
                AppMethodBeat.o(146094);
                return view2;
            }
        });
        AppMethodBeat.o(91059);
    }

    /**
     * With z true the dialog starts empty with position 0 and adds; with z false it is filled from
     * the phrase at selectedIndex and edits, leaving the fields empty if that index is past the
     * list.
     */
    public final void showEditDialog(boolean z) {
        AppMethodBeat.i(91140);
        this.isDeleting = false;
        this.isAdding = z;
        Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
        TextView textView = new TextView(this.activity);
        textView.setTextSize(AppConfig3.textSizeSp - 1);
        textView.setText(ImeMyPhraseActivity.strings[12]);
        TextView textView2 = new TextView(this.activity);
        textView2.setTextSize(AppConfig3.textSizeSp - 1);
        textView2.setText(ImeMyPhraseActivity.strings[13]);
        TextView textView3 = new TextView(this.activity);
        textView3.setTextSize(AppConfig3.textSizeSp - 1);
        textView3.setText(ImeMyPhraseActivity.strings[30]);
        this.codeEdit = new EditText(this.activity);
        this.codeEdit.setInputType(145);
        this.codeEdit.setTextSize(AppConfig3.textSizeSp);
        this.codeEdit.setTypeface(typeface);
        this.contentEdit = new EditText(this.activity);
        // Caps the content editor's height at 100 dp in pixels, e.g. 300 px at density 3.
        this.contentEdit.setMaxHeight((int) (AppConfig3.density * 100.0f));
        this.contentEdit.setTextSize(AppConfig3.textSizeSp);
        this.contentEdit.setTypeface(typeface);
        this.positionEdit = new EditText(this.activity);
        this.positionEdit.setInputType(2);
        // One character only, which together with the digit check in onClick keeps the position to
        // a single digit, 0 through 9.
        this.positionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        this.positionEdit.setTextSize(AppConfig3.textSizeSp);
        this.positionEdit.setTypeface(typeface);
        if (!z) {
            if (this.selectedIndex < this.activity.phraseList.size()) {
                Phrase phrase = this.activity.phraseList.get(this.selectedIndex);
                this.codeEdit.setText(phrase.getCode());
                this.contentEdit.setText(phrase.getContent());
                this.positionEdit.setText(String.valueOf(phrase.getPosition()));
            }
        } else {
            this.positionEdit.setText(String.valueOf(0));
        }
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        int iconSizeDp = AppConfig3.iconSizeDp;
        linearLayout.setPadding(iconSizeDp, 0, iconSizeDp, 0);
        linearLayout.addView(textView);
        linearLayout.addView(this.codeEdit);
        linearLayout.addView(textView2);
        linearLayout.addView(this.contentEdit);
        linearLayout.addView(textView3);
        linearLayout.addView(this.positionEdit);
        ScrollView scrollView = new ScrollView(this.activity);
        scrollView.addView(linearLayout);
        DialogBuilder dialogBuilder = new DialogBuilder(this.activity, -2);
        int i = z ? 10 : 8;
        dialogBuilder.setTitle(ImeMyPhraseActivity.strings[i]);
        dialogBuilder.setCustomViewHolder(scrollView);
        // Only the confirm button reports to this view; the cancel button gets no listener here.
        dialogBuilder.setNegativeButton(R.string.bt_confirm, this);
        dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, null);
        // The dialog is kept so release can dismiss it.
        this.dialog = dialogBuilder.create();
        this.dialog.show();
        AppMethodBeat.o(91140);
    }

    /**
     * Dismisses any open dialog and drops the editors and activity, so the view holds no reference
     * to the activity afterwards.
     */
    public final void release() {
        AppMethodBeat.i(91077);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            this.dialog = null;
        }
        this.codeEdit = null;
        this.contentEdit = null;
        this.positionEdit = null;
        this.activity = null;
        AppMethodBeat.o(91077);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Phrase phrase;
        AppMethodBeat.i(91036);
        // Only button value -1 acts; any other button leaves the list unchanged.
        if (i == -1) {
            if (this.isDeleting) {
                if (this.selectedIndex < this.activity.phraseList.size()) {
                    // The cache gets both the row index and the phrase object, then the list is
                    // rebuilt so rows and phraseList stay aligned.
                    ImeGlobal.getCacheManager().deletePhrase(this.selectedIndex, this.activity.phraseList.get(this.selectedIndex));
                    loadPhrases(this.groupId);
                }
            } else {
                // Lower-casing with Locale.US keeps letters in a-z whatever the device locale,
                // which the character check below relies on; e.g. "NH " becomes "nh".
                String code = this.codeEdit.getText().toString().toLowerCase(Locale.US).trim();
                String content = this.contentEdit.getText().toString().trim();
                String position = this.positionEdit.getText().toString().trim();
                int length = code.length();
                // Stays -1 while input is valid; otherwise it indexes ImeMyPhraseActivity.strings
                // for the message shown at the end.
                int messageIndex = -1;
                // Checks run in order and the first failure wins: empty code gives 16, empty
                // content 17, empty or non-digit position 31.
                if (length <= 0) {
                    messageIndex = 16;
                } else if (content.length() <= 0) {
                    messageIndex = 17;
                } else if (position.length() <= 0 || !position.matches("\\d*")) {
                    messageIndex = 31;
                } else {
                    // a code holds at most 63 characters, only digits and lower-case letters
                    if (length > 63) {
                        messageIndex = 18;
                    } else {
                        for (int k = 0; k < length; k++) {
                            char ch = code.charAt(k);
                            // e.g. code "nh-1" stops at '-' with message 16, the same message as
                            // an empty code.
                            if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                                messageIndex = 16;
                                break;
                            }
                        }
                    }
                    // a content holds at most 63 characters and no line break
                    if (messageIndex < 0) {
                        if (content.length() > 63) {
                            messageIndex = 19;
                        } else if (content.indexOf('\n') >= 0) {
                            messageIndex = 17;
                        }
                    }
                }
                // On an edit, the phrase object is changed in place inside phraseList; the list is
                // rebuilt from the cache after the cache call, which also undoes a rejected edit.
                if (messageIndex < 0) {
                    if (this.isAdding) {
                        phrase = new Phrase();
                        phrase.setGroup(this.groupId);
                    } else {
                        if (this.selectedIndex >= this.activity.phraseList.size()) {
                            AppMethodBeat.o(91036);
                            return;
                        }
                        phrase = this.activity.phraseList.get(this.selectedIndex);
                        // An edit that changes nothing returns without calling the cache or
                        // showing a message.
                        if (phrase.getCode().equals(code) && phrase.getContent().equals(content) && phrase.getPosition() == Integer.parseInt(position)) {
                            AppMethodBeat.o(91036);
                            return;
                        }
                    }
                    phrase.setCode(code);
                    phrase.setContent(content);
                    phrase.setPosition(Integer.parseInt(position));
                    int result = this.isAdding ? ImeGlobal.getCacheManager().addPhrase(phrase) : ImeGlobal.getCacheManager().editPhrase(this.selectedIndex, phrase);
                    if (result >= 0) {
                        loadPhrases(this.groupId);
                        messageIndex = -1;
                    } else {
                        // Result -10012 picks message 34 for both add and edit; any other negative
                        // result picks 32 on add and 21 on edit.
                        messageIndex = result == -10012 ? 34 : this.isAdding ? 32 : 21;
                        loadPhrases(this.groupId);
                    }
                }
                if (messageIndex >= 0) {
                    DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
                    dialogBuilder.setNeutralText(ImeMyPhraseActivity.strings[messageIndex]);
                    dialogBuilder.setNeutralButton(R.string.bt_confirm, null);
                    // This message dialog replaces the stored dialog reference, so release
                    // dismisses it instead of the edit dialog.
                    this.dialog = dialogBuilder.create();
                    this.dialog.show();
                }
            }
        }
        AppMethodBeat.o(91036);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AppMethodBeat.i(90969);
        // No bounds check here; showEditDialog skips filling the fields when the index is past
        // phraseList.
        this.selectedIndex = i;
        showEditDialog(false);
        AppMethodBeat.o(90969);
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        AppMethodBeat.i(90985);
        if (i < this.activity.phraseList.size()) {
            this.selectedIndex = i;
            this.isDeleting = true;
            String str = ImeMyPhraseActivity.strings[15];
            Phrase phrase = this.activity.phraseList.get(i);
            String phraseCode = phrase.getCode();
            String phraseContent = phrase.getContent();
            DialogBuilder dialogBuilder = new DialogBuilder(this.activity, -2);
            dialogBuilder.setNeutralText(str + '\n' + phraseCode + '=' + phraseContent);
            dialogBuilder.setNegativeButton(R.string.bt_confirm, this);
            dialogBuilder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, null);
            this.dialog = dialogBuilder.create();
            this.dialog.show();
        }
        AppMethodBeat.o(90985);
        // Returning true consumes the long press, so the list does not also deliver it as an item
        // click.
        return true;
    }
}
