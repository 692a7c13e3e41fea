/*
 * Runs the input method's candidate-info choice flow as a chain of dialogs that share one
 * instance. A caller first sets the text with setSourceText. showFromResult then registers a
 * result in listModel and shows its keys (mode ASK); picking a kind 8 or 9 item opens a yes/no
 * confirmation (CONFIRM). handleResult instead shows either the key list (RESULT) or, for a single
 * key, a multiple-choice list of that key's values (PARAM), with checkedStates holding each tick.
 * Both listeners dispatch on the shared mode field. The confirmation, multiple-choice and key-list
 * stages end in finishAndReset, which refreshes input state and calls dismissDialog to drop the
 * dialog, clear sourceText and set mode back to 0.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;
import com.baidu.input_vivo.R;
import com.torviria.widget.button.VButton;
import com.torviria.widget.dialog.VDialog;

import java.util.ArrayList;

/**
 * Singleton dialog for choosing entries of a list model.
 */
public final class ChoiceDialog implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holder of the singleton instance.
     */
    public static final class SingletonHolder {
        public static final ChoiceDialog instance;

        static {
            AppMethodBeat.i(143092);
            // Runs once, when SingletonHolder is first initialized. The JVM's class-initialization
            // lock makes this creation thread-safe, so getSharedChoiceDialog needs no
            // synchronization.
            instance = new ChoiceDialog();
            AppMethodBeat.o(143092);
        }

        public static ChoiceDialog getInstance() {
            return instance;
        }
    }
    /**
     * Mode while the item list is shown.
     */
    private static final byte ASK = 1;
    /**
     * Mode while the confirmation is shown.
     */
    private static final byte CONFIRM = 2;
    /**
     * Mode while the multiple choice list is shown.
     */
    private static final byte PARAM = 3;
    /**
     * Mode while the key list is shown.
     */
    private static final byte RESULT = 4;

    /**
     * Status of the dialog.
     */
    public byte mode;

    /**
     * Dialog component.
     */
    public Dialog dialog;

    /**
     * List data object.
     */
    public final ImeDataSource2 listModel;

    /**
     * Text the choice is made for.
     */
    public CoreString sourceText;
    /**
     * Candidates to choose.
     */
    public String[] candidates;
    /**
     * Results for candidates selected.
     */
    public boolean[] checkedStates;
    /**
     * Items of the multiple choice list.
     */
    public String[] items;
    /**
     * Key currently selected.
     */
    public String selectedItem;

    /**
     * Get the instance of ChoiceDialog which is singleton.
     *
     * @return The instance of ChoiceDialog
     */
    public static ChoiceDialog getSharedChoiceDialog() {
        AppMethodBeat.i(150441);
        // The first call here triggers SingletonHolder's static initializer, so the instance is
        // created lazily.
        ChoiceDialog choiceDialog = SingletonHolder.getInstance();
        AppMethodBeat.o(150441);
        return choiceDialog;
    }

    /**
     * Initialize.
     */
    public ChoiceDialog() {
        AppMethodBeat.i(150443);
        // Mode 0 means no dialog stage is active, and this also clears ImeGlobal.isDarkMode.
        setMode((byte) 0);
        // Every cast to SourceListModel later in this class relies on listModel being created as
        // this type here, since the field is final and assigned nowhere else.
        listModel = new SourceListModel();
        AppMethodBeat.o(150443);
    }

    /**
     * Set the text the choice is made for; a copy is kept.
     *
     * @param source text to copy, or null to clear
     */
    public final void setSourceText(CoreString source) {
        AppMethodBeat.i(150446);
        if (source == null) {
            sourceText = null;
        } else {
            sourceText = new CoreString();
            sourceText.copy(source);
            // applyFlag reads sourceText, so it must run after the new object is assigned. The
            // null branch skips it because applyFlag would dereference a null sourceText.
            applyFlag();
        }
        AppMethodBeat.o(150446);
    }

    /**
     * Register the result in the list model and show the item list.
     *
     * @param result data to register
     */
    public final void showFromResult(CandidateInfoState result) {
        AppMethodBeat.i(150450);
        // With no source text there is no key to register under, and with no service no dialog can
        // be built, so nothing is shown and mode stays as it was.
        if (sourceText == null || ImeGlobal.imeService == null) {
            // Each early return calls AppMethodBeat.o with the same id passed to AppMethodBeat.i,
            // so the trace pair stays closed; any new exit path needs the same call.
            AppMethodBeat.o(150450);
            return;
        }
        // Delete options are loaded before the list is built, because confirmExit later reads one
        // of them through BaseDialogOptions.getDeleteOption.
        BaseDialogOptions.loadDeleteOptions(ImeGlobal.imeService);
        listModel.register(sourceText.value, result);
        // A null key array means the registered result offers nothing, so the candidate bar is
        // left as it is and no dialog opens.
        if (listModel.getKeys() != null) {
            prepareCandidates();
            // Mode 1 is ASK, so clicks from this item list and its cancel button are handled by
            // the ASK branch of onClick.
            showButtons((byte) 1);
        }
        AppMethodBeat.o(150450);
    }

    /**
     * Dismiss the dialog.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(150447);
        // dialog is null when nothing was shown or showBuilder failed. Otherwise it is dismissed
        // only if still on screen, then released so the next showBuilder starts fresh.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        // Mode 0 tells onClick and onItemClick that no stage is active, so any late callback falls
        // through their default branches and does nothing.
        setMode((byte) 0);
        if (sourceText != null) {
            sourceText = null;
        }
        ImeGlobal.isDarkMode = false;
        AppMethodBeat.o(150447);
    }

    /**
     * Set mode.
     *
     * @param m status
     */
    public final void setMode(byte m) {
        // Any active stage (mode 1 to 4) sets ImeGlobal.isDarkMode and mode 0 clears it, so this
        // global flag changes together with the mode.
        ImeGlobal.isDarkMode = m > 0;
        mode = m;
    }

    /**
     * Pass the text to the list model if it has flag 1.
     */
    public final void applyFlag() {
        AppMethodBeat.i(150457);
        // Precondition: sourceText must be non-null, which setSourceText ensures before calling
        // this.
        if (sourceText.hasFlag((short) 1)) {
            listModel.setCoreString(sourceText);
        }
        AppMethodBeat.o(150457);
    }

    /**
     * Show the item list of the list model.
     */
    public final void showButtons(byte curMode) {
        AppMethodBeat.i(150451);
        // The mode is set before the service check, so onClick treats the stage as active even if
        // no dialog ends up being shown.
        setMode(curMode);
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(150451);
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.imeService);
        dialogBuilder.setTitle(listModel.getTitle());
        // Not cancelable, so back-press does not dismiss the list; leaving it goes through
        // onClick.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(com.baidu.input_vivo.R.string.bt_cancel, this);
        // this is the item listener, so item clicks reach onClick and are handled by its ASK
        // branch.
        dialogBuilder.setItems(listModel.getKeys(), this);
        showBuilder(dialogBuilder);
        AppMethodBeat.o(150451);
    }

    /**
     * Prepare for showing dialog.
     */
    public final void prepareCandidates() {
        AppMethodBeat.i(150452);
        ImeGlobal.isNetworkReady = true;
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(150452);
            return;
        }
        // Resets the candidate controller and redraws the candidate bar before showButtons shows
        // the dialog. The candidate view may be absent, which is why update is guarded.
        ImeGlobal.imeService.candidateController.reset();
        if (ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            ImeGlobal.imeService.getCandViewWrapper().getCandView().update(false, false);
        }
        ImeGlobal.imeService.getCandViewWrapper().refresh();
        AppMethodBeat.o(150452);
    }

    /**
     * Create dialog from builder.
     *
     * @param builder DialogBuilder
     * @return true if success
     */
    public final boolean showBuilder(DialogBuilder builder) {
        AppMethodBeat.i(150453);
        builder.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        dialog = builder.create();
        // On failure this.dialog may be null. Callers such as showList check the return value
        // before touching the views of the shown dialog.
        if (dialog == null || ImeGlobal.imeService == null) {
            AppMethodBeat.o(150453);
            return false;
        }
        // Dialog.setOnShowListener exists from API level 8, hence the version check; on older
        // levels the focus changes below are skipped.
        if (AppConfig3.getSdkVersion() >= 8) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    AppMethodBeat.i(145204);
                    // Reads the field rather than the callback argument, so nothing is done once
                    // dismissDialog has set the field to null. Dialogs that are not a VDialog are
                    // left unchanged.
                    if (ChoiceDialog.this.dialog == null) {
                        AppMethodBeat.o(145204);
                        return;
                    }
                    VDialog vDialog = null;
                    if (ChoiceDialog.this.dialog instanceof VDialog) {
                        vDialog = (VDialog) ChoiceDialog.this.dialog;
                    }
                    if (vDialog == null) {
                        AppMethodBeat.o(145204);
                        return;
                    }
                    ListView listView = vDialog.getListView();
                    if (listView != null) {
                        // The list and all three buttons are made non-focusable, so they still
                        // take clicks but do not take key focus.
                        listView.setFocusable(false);
                        listView.setItemsCanFocus(false);
                    }
                    VButton positiveButton = vDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (positiveButton != null) {
                        positiveButton.setFocusable(false);
                    }
                    VButton negativeButton = vDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        negativeButton.setFocusable(false);
                    }
                    VButton neutralButton = vDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    if (neutralButton != null) {
                        neutralButton.setFocusable(false);
                    }
                    AppMethodBeat.o(145204);
                }
            });
        }
        ImeService imeService = ImeGlobal.imeService;

        // A dialog shown from the input method service needs a window token from an attached view.
        // Without the candidate view's token the dialog is discarded and false is returned,
        // leaving mode as the caller set it.
        if (imeService.getCandViewWrapper() == null || imeService.getCandViewWrapper().getWindowToken() == null) {
            dialog.setOnShowListener(null);
            this.dialog = null;
            AppMethodBeat.o(150453);
            return false;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.token = imeService.getCandViewWrapper().getWindowToken();
        // The dialog window is bound to the candidate view's window token and typed as an attached
        // dialog of that window, so no activity window is needed to show it.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        dialog.show();
        AppMethodBeat.o(150453);
        return true;
    }

    /**
     * Show the keys of the given data, or the values of the only key.
     *
     * @param ttsData data to pass to the list model
     */
    public final void handleResult(ImeDataListener ttsData) {
        AppMethodBeat.i(150459);
        // handleResult needs a source text set earlier. Without one the data is ignored and
        // listModel is not touched.
        if (sourceText == null) {
            AppMethodBeat.o(150459);
            return;
        }
        // size() is read after setListener, so it counts what the model holds once ttsData is
        // attached.
        listModel.setListener(ttsData);
        int size = listModel.size();
        if (size <= 0) {
            AppMethodBeat.o(150459);
            return;
        }
        candidates = new String[size];
        // Example: with one key the key list is skipped. candidates[0] and selectedItem are that
        // key, its values become the multiple-choice list, and selected index 0 is stored for
        // onClick's PARAM branch. With three keys, candidates gets all three and the RESULT list
        // is shown, where a tap picks the key.
        if (size == 1) {
            ArrayList<String> list = listModel.getAll();
            if (!CollectionUtils2.isEmpty(list)) {
                selectedItem = list.get(0);
                candidates[0] = selectedItem;
                ArrayList<String> list2 = listModel.getByKey(selectedItem);
                // Must run before showList, which reads checkedStates when building the mode 3
                // list.
                fillCheckedStates(list2);
                ((SourceListModel) listModel).setSelectedIndex(0);
                showList(list2, (byte) 3);
            }
        } else if (size > 1) {
            ArrayList<String> list = listModel.getAll();
            for (int i = 0; i < list.size(); i++) {
                candidates[i] = list.get(i);
            }
            showList(list, (byte) 4);
        }
        AppMethodBeat.o(150459);
    }

    /**
     * Display list as mode.
     *
     * @param curMode Status of dialog builder.
     */
    public final void showList(ArrayList<String> list, byte curMode) {
        AppMethodBeat.i(150463);
        setMode(curMode);
        // Mode is set even when the list is empty; in that case nothing is shown, but the stage
        // still counts as active.
        if (list == null || list.size() <= 0) {
            AppMethodBeat.o(150463);
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.imeService);
        ListView listView = new ListView(ImeGlobal.imeService);
        int layout;
        // RESULT shows plain rows of keys. Every other mode shows checkable rows for the values of
        // selectedItem.
        if (mode == RESULT) {
            layout = android.R.layout.simple_list_item_1;
        } else {
            layout = android.R.layout.simple_list_item_multiple_choice;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ImeGlobal.imeService, layout, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AppMethodBeat.i(145250);
                View result = super.getView(position, convertView, parent);
                // Each row's text colour is chosen on every getView call from the current
                // night-mode setting, so reused rows are recoloured too.
                if (result != null && (result instanceof TextView)) {
                    if (VivoNightModeHelper.isNightModeEnabled(result.getContext())) {
                        ((TextView) result).setTextColor(-1);
                    } else {
                        ((TextView) result).setTextColor(-16777216);
                    }
                }
                AppMethodBeat.o(145250);
                return result;
            }
        };
        if (VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            listView.setBackgroundColor(-14803426);
        } else {
            listView.setBackgroundColor(-1);
        }
        listView.clearChoices();
        if (listView.getAdapter() == null) {
            listView.setAdapter(arrayAdapter);
        }
        // Row taps go to onItemClick, while the dialog buttons go to onClick.
        listView.setOnItemClickListener(this);
        listView.setItemsCanFocus(false);
        if (mode == RESULT) {
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            dialogBuilder.setTitle(listModel.getDescription());
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton(com.baidu.input_vivo.R.string.bt_cancel, this);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            // checkedStates must already be filled for this list by fillCheckedStates; row i is
            // ticked from checkedStates[i].
            for (int i = 0; i < checkedStates.length; i++) {
                listView.setItemChecked(i, checkedStates[i]);
            }
            dialogBuilder.setTitle(selectedItem);
            // The yes label goes on the negative button and the no label on the positive one.
            // onClick's PARAM branch submits on BUTTON_POSITIVE and cancels on any other button.
            dialogBuilder.setNegativeButton(R.string.bt_yes, this);
            dialogBuilder.setPositiveButton(R.string.bt_no, this);
            dialogBuilder.setCancelable(false);
        }
        listView.setDivider(new ColorDrawable(-3355444));
        listView.setDividerHeight(1);
        dialogBuilder.setCustomViewHolder(listView);
        // show builder
        if (showBuilder(dialogBuilder)) {
            // The parent container is recoloured only after a successful show; a list that is not
            // attached has no parent.
            if (listView.getParent() != null) {
                ((View) listView.getParent()).setBackgroundColor(-1);
            }
        }
        AppMethodBeat.o(150463);
    }

    /**
     * Fill the checked states and items for the given list.
     *
     * @param list List data of the selected key.
     */
    public final void fillCheckedStates(ArrayList<String> list) {
        AppMethodBeat.i(150460);
        if (list == null) {
            AppMethodBeat.o(150460);
            return;
        }
        // Both arrays are sized to the list, so checkedStates indexes match the row positions used
        // by showList and onItemClick.
        checkedStates = new boolean[list.size()];
        items = new String[list.size()];
        for (int i = 0; i < checkedStates.length; i++) {
        	String keyword = list.get(i);
            int index = listModel.indexOf(keyword);
            // An index of 0 or 1 from listModel.indexOf starts the row ticked. Any other index,
            // including a negative one, leaves it unticked. Example: indexes 0, 5, 1 give true,
            // false, true.
            if (index == 0 || index == 1) {
                checkedStates[i] = true;
            }
            listModel.getString(index, keyword);
            // After the loop, items and list hold the same keyword at each position.
            items[i] = keyword;
            list.set(i, keyword);
        }
        AppMethodBeat.o(150460);
    }

    /**
     * Event when a list item is clicked.
     *
     * @param parent ListView
     * @param view TextView
     * @param position Position in list
     * @param id Id of item
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(150445);
        // In PARAM mode a tap toggles the tick in checkedStates and shows it on the row. The
        // position guard ignores rows beyond the array.
        if (mode == PARAM) {
            if ((view instanceof CheckedTextView) && position < checkedStates.length) {
                checkedStates[position] = !checkedStates[position];
                ((CheckedTextView) view).setChecked(checkedStates[position]);
            }
        } else if (mode == RESULT && listModel.size() > 1) {
            // The key list is closed before the value list is built, and showList then replaces
            // this.dialog with the new one. The size check limits this to the multi-key list shown
            // by handleResult.
            dialog.dismiss();
            ArrayList<String> all = listModel.getAll();
            if (!CollectionUtils2.isEmpty(all)) {
                // position indexes getAll() in the same order that filled the RESULT rows, so the
                // tapped row maps to its key.
                String key = all.get(position);
                ArrayList<String> list = listModel.getByKey(key);
                selectedItem = key;
                fillCheckedStates(list);
                ((SourceListModel) listModel).setSelectedIndex(position);
                showList(list, (byte) 3);
            }
        }
        AppMethodBeat.o(150445);
    }

    /**
     * Event when button or item clicked in dialog.
     *
     * @param dialog DialogInterface
     * @param which Flag of clicked button
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(150444);
        // Dispatch depends on the shared mode, which the last showButtons, showList or confirmExit
        // call set.
        switch (mode) {
            case ASK:
                // Only BUTTON_NEGATIVE takes the cancel path. Every other which, item positions
                // included, is looked up with listModel.getItem.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ((SourceListModel) listModel).clearSelection();
                    IptCoreManager.getPlatformEnv().actCandInfoCancel();
                    finishEdit();
                } else {
                    // get item which selected
                    byte kind = listModel.getItem(which);
                    // Kinds 8 and 9 store the clicked position and ask for confirmation, and kinds
                    // 10 and 11 act at once. Any other kind does nothing and leaves the stage
                    // open.
                    switch (kind) {
                        case 8:
                        case 9:
                            ((SourceListModel) listModel).setSelectedIndex(which);
                            // In confirmExit, kind 8 selects delete option 7 and kind 9 selects
                            // option 6.
                            confirmExit(kind);
                            break;
                        case 10:
                            IptCoreManager.getPlatformEnv().actCandInfoClick(which);
                            break;
                        case 11:
                            IptCoreManager.getPlatformEnv().actCandInfoClick(which);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case CONFIRM:
                // A positive click confirms the position stored by the ASK branch for kind 8 or 9.
                // Any other button clears that selection and cancels.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IptCoreManager.getPlatformEnv().actCandInfoClick(((SourceListModel) listModel).getSelectedIndex());
                } else {
                    ((SourceListModel) listModel).clearSelection();
                    IptCoreManager.getPlatformEnv().actCandInfoCancel();
                }
                finishAndReset();
                break;
            case PARAM:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // A negative selected index means no key was chosen, so nothing is sent, but
                    // the stage is still reset below.
                    int index = ((SourceListModel) listModel).getSelectedIndex();
                    if (index >= 0) {
                        for (int i = 0; i < checkedStates.length; i++) {
                            // Each value's tick is sent by key index and row position, and the
                            // insert action follows once all ticks are sent.
                            IptCoreManager.getPlatformEnv().actContactInfoSelect(index, i, checkedStates[i]);
                        }
                        IptCoreManager.getPlatformEnv().actContactInsert();
                    }
                } else {
                    ((SourceListModel) listModel).clearSelection();
                    IptCoreManager.getPlatformEnv().actContactCancel();
                }
                finishAndReset();
                break;
            case RESULT:
                // In the key list, any button click simply ends the flow.
                finishAndReset();
                break;
            default:
                break;
        }
        AppMethodBeat.o(150444);
    }

    /**
     * Event when the item list is cancelled.
     */
    public final void finishEdit() {
        AppMethodBeat.i(150462);
        // Needs ImeGlobal.imeService to be non-null. The current editor is told that the choice
        // has finished.
        if (listModel instanceof SourceListModel) {
            EditorHandler editor = ImeGlobal.imeService.inputController.getCurrentEditor();
            editor.onChoiceFinished();
        }
        AppMethodBeat.o(150462);
    }

    /**
     * Show the confirmation for the selected item.
     *
     * @param kind Id of item
     */
    public final void confirmExit(byte kind) {
        AppMethodBeat.i(150456);
        // Mode 2 (CONFIRM) routes the yes/no buttons to the CONFIRM branch of onClick.
        setMode((byte) 2);
        DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.imeService, -2);
        boolean num = (kind == 8);
        // Example: onClick passes kind 8 or 9. Kind 8 makes delete option 7 the neutral text, and
        // kind 9 makes it option 6.
        dialogBuilder.setNeutralText(BaseDialogOptions.getDeleteOption(num ? (byte) 7 : (byte) 6));
        dialogBuilder.setTitle(listModel.getTitle());
        dialogBuilder.setNegativeButton(R.string.bt_yes, this);
        dialogBuilder.setPositiveButton(R.string.bt_no, this);
        dialogBuilder.setCancelable(false);
        showBuilder(dialogBuilder);
        AppMethodBeat.o(150456);
    }

    /**
     * Finish choice and recover.
     */
    public final void finishAndReset() {
        AppMethodBeat.i(150461);
        // The redraw request is raised only in keyboard mode 1, and ImeGlobal.imeService must be
        // non-null.
        if (ImeGlobal.keyboardMode == 1) {
            ImeGlobal.imeService.keyboardState.dirty = true;
        }
        // Input state is refreshed before dismissDialog clears mode and sourceText.
        ImeGlobal.imeService.inputController.refreshState();
        dismissDialog();
        AppMethodBeat.o(150461);
    }

    /**
     * Pass the index of the text to the manager.
     */
    public void notifySelected() {
        AppMethodBeat.i(150448);
        if (sourceText != null) {
            // Nothing is reported when no source text is held, for example after dismissDialog.
            IptCoreManager.getPlatformEnv().markSelected(sourceText.index);
        }
        AppMethodBeat.o(150448);
    }

    /**
     * Load the delete options without a context.
     */
    public static final void resetCandidateState() {
        AppMethodBeat.i(150442);
        // Unlike showFromResult, this loads the delete options with a null context.
        BaseDialogOptions.loadDeleteOptions((Context) null);
        AppMethodBeat.o(150442);
    }

    /**
     * Get the dialog of the given instance.
     *
     * @return Dialog of the instance
     */
    public static Dialog getDialog(ChoiceDialog choiceDialog) {
        // Returns null when no dialog is shown, for example after dismissDialog or a failed
        // showBuilder.
        return choiceDialog.dialog;
    }
}
