/*
 * Shows clipboard records as a list in a RelativeLayout panel. A tap copies a record into the
 * input, a long-press menu acts on one record, and a selection mode deletes several records at
 * once. LoadRecordsTask queries the ClipboardRecordManager off the main thread and hands the
 * result to setRecords, which builds or refreshes ClipAdapter. After a load, if the panel has not
 * exited, a local broadcast receiver patches the list from record broadcasts and falls back to a
 * full reload when the broadcast counts disagree with the shown list. Each bound text is scanned
 * in the background by SymbolLoader into symbolCache, and a later rebind turns the matches into
 * clickable SymbolSpans. selectMode, selectedRecords and animating are shared by the adapter, the
 * header and the animation code.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.widget.PlaceHodlerView;
import com.baidu.input.hover.HoverCustomFrameLayout;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.front.note.Note;
import com.baidu.input.ime.front.recognition.SymbolData;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.search.CSrc;
import com.baidu.input_vivo.R;
import com.torviria.widget.popup.VListPopupWindow;
import com.torviria.widget.selection.VCheckBox;
import com.vivo.springkit.nestedScroll.NestedScrollLayout;
import com.vivo.widget.hover.HoverEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipboardPanelListView extends RelativeLayout implements ViewLifecycle, View.OnClickListener, View.OnTouchListener {
    /**
     * Set to true only when leaving selection mode with animation, and cleared when that animation
     * ends or is cancelled, or by an immediate mode switch. While it is true, onBindViewHolder
     * inverts selectMode, so items rebound during the transition keep their check boxes until the
     * animation ends and refreshItems rebinds them in the final state.
     */
    private boolean animating;
    private ClipAdapter adapter;
    private View headerView;
    /**
     * Height of both the normal and the selection header. It comes from
     * ImeGlobal.keyboardBaseHeight when that is positive, otherwise from 40 dp.
     */
    private int itemHeight;
    private View selectHeaderView;
    private boolean selectMode; // The list is in selection mode.
    private PlaceHodlerView placeHolderView;
    private RecyclerView recyclerView;
    private TextView selectAllView;
    private TextView selectedTitle;
    private View deleteSureButton;

    private final Context context;
    /**
     * Parallel to menuActions: the popup position picked in showItemMenu is used directly as an
     * index into menuActions, so the two arrays must keep the same order and length.
     */
    private String[] menuTitles;
    /**
     * Order matters: deleteSelected calls index 2 directly, expecting the delete action there.
     */
    private ClipboardRecordRepository[] menuActions;
    /**
     * Assigned in initState before the first LoadRecordsTask runs. Every reload passes it as the
     * task's only parameter.
     */
    private ClipboardStore dataSource = null;
    private HoverEffect hoverEffect;
    private final List<HoverEffect> hoverEffects = new ArrayList<>();
    private Dialog dialog;
    /**
     * The most recently shown list popup. SpanTouchListener skips span clicks while it is showing,
     * and showPopupMenu dismisses it before opening another.
     */
    private VListPopupWindow popupWindow;
    private Note note;
    private boolean receiverRegistered = false;
    /**
     * Set by onExit and cleared by handleIntent. LoadRecordsTask registers the receiver only while
     * this is false, so a load that finishes after exit does not register it again.
     */
    private boolean exited = false;
    /**
     * Receives the tapped record right after its content has been copied into the input.
     */
    private ClipboardRecordRepository defaultAction = new ClipboardRecordRemover();
    private BroadcastReceiver recordReceiver;
    /**
     * Records checked in selection mode, matched with equals through indexOf and contains.
     * DeleteRecordAction also uses this list as the delete set, replacing its contents with the
     * single record when the delete comes from the item menu.
     */
    private List<Record> selectedRecords = new ArrayList<>();

    /**
     * Computed once by the first ClipViewHolder and then shared by all of them. It is the content
     * text's left margin in selection mode and the end value of the margin animation.
     */
    private int selectBoxWidth = 0;

    private SpanTouchListener touchListener = new SpanTouchListener();

    private SymbolSpan symbolSpan = new SymbolSpan();
    /**
     * Synchronized because SymbolLoader writes from a background thread while binding reads on the
     * main thread. Keys are the processed, truncated display text. A null result is also stored,
     * so containsKey stops a text with no result from being recognized again.
     */
    private final Map<String, RecognitionResult> symbolCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Returns false when the view's holder is gone or has no adapter position, so the long press
     * is not consumed. In selection mode a long press toggles the item's check box like a tap;
     * otherwise it opens the paste/edit/delete menu anchored on the view.
     */
    private OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
            if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                return false;
            if (selectMode) {
                ((ClipViewHolder) holder).checkBox.performClick();
                return true;
            }
            showItemMenu(((ClipViewHolder) holder).record, v);
            return true;
        }
    };

    /**
     * Bound to one record by onBindViewHolder and used as the click listener for the content text
     * and the check box. onClick also handles R.id.item and R.id.btn_symbol.
     */
    private class ClipViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        Record record;
        VCheckBox checkBox;
        TextView contentText;

        ClipViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_clip);
            checkBox.fixedFont(true);

            // The check-box frame colour depends on the skin: with a transparent skin it branches
            // on candidateEnabled, otherwise on the login state.
            if (ImeGlobal.isTransparentSkin()) {
                if (ImeSettingsLoader.candidateEnabled) {
                    checkBox.setCheckFrameColor(0x33FFFFFF);
                } else {
                    checkBox.setCheckFrameColor(0x33000000);
                }
            } else {
                checkBox.setCheckFrameColor(ImeGlobal.isLoginState() ? 0xFF3D3D3D : 0xFFA3A2A2);
            }
            contentText = itemView.findViewById(R.id.contentText);
            // Only the first holder measures this. The width is the larger of 32 dp and the check
            // box's left plus right compound padding; for example, at density 2 with paddings of
            // 20 and 30 px, max(64, 50) gives 64 px.
            if (selectBoxWidth == 0) {
                selectBoxWidth = Math.max(AppConfig3.dpToPx(32), checkBox.getCompoundPaddingLeft() + checkBox.getCompoundPaddingRight());
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks from a view whose holder has been recycled or removed, as the
            // long-click listener does.
            final RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
            if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_symbol: {
                    // Looks up the cache by the processed, untruncated content. When there is no
                    // entry or no top symbol, nothing is copied, but the count is still added.
                    SymbolData symbol = getSymbol(processText(record.getContent()));
                    if (symbol != null) {
                        copyText(symbol.getText());
                    }
                    StatisticsManager.getInstance().addCount(156);
                }
                break;
                case R.id.cb_clip:
                    toggleRecordChecked((CheckBox) v);
                    break;
                case R.id.item:
                case R.id.contentText:
                    // In selection mode a tap anywhere on the item is turned into a check-box
                    // click, which reaches toggleRecordChecked through the check box's own
                    // listener.
                    if (selectMode) {
                        ((ClipViewHolder) holder).checkBox.performClick();
                        break;
                    }
                    copyText(record.getContent());
                    defaultAction.accept(context, record);
                    StatisticsManager.getInstance().addCount(154);
                    break;
            }
        }
    }

    /**
     * Keeps its own list of records and computes the shared item background, padding and text
     * colour once, when it is built.
     */
    private class ClipAdapter extends RecyclerView.Adapter<ClipViewHolder> {
        private final ArrayList<Record> records = new ArrayList<>();
        private GradientDrawable background;
        private int paddingPx;
        private int textColor;

        public ArrayList<Record> getRecords() {
            return records;
        }

        ClipAdapter(List<Record> records) {
            // Example: at a density of 2, 10 dp is 20 px; if DensityUtils4.getSize() is half of
            // AppConfig3.baseSize, the padding becomes 10 px.
            this.setDatas(records);
            // 10 dp scaled by the size ratio; when DensityUtils4.getSize() equals
            // AppConfig3.baseSize it stays 10 dp.
            paddingPx = (int) (FrontUtils.dpToPx(10) * DensityUtils4.getSize() / AppConfig3.baseSize);
            background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            float radios = AppConfig3.dpToPx(4);
            background.setCornerRadius(radios);
            textColor = ColorResolver2.getKeyColor();
            float factor = DensityUtils4.getSize() / AppConfig3.baseSize;
            // The same three-way colour choice is made for the delete button in initViews. Only
            // the last branch changes the text colour.
            if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
                background.setColor(0xFF3D3D3D);
            } else if (InputStatusChecker.isSecondaryPanelEnabled()) {
                background.setColor(Color.WHITE);
            } else {
                background.setColor(0x66FFFFFF);
                textColor = 0xCC000000;
            }

            // A transparent skin overrides the background chosen above, but any text colour set in
            // the else branch stays in effect.
            if (ImeGlobal.isTransparentSkin()) {
                if (ImeSettingsLoader.candidateEnabled) {
                    background.setColor(0x26FFFFFF);
                } else {
                    background.setColor(0x80FFFFFF);
                }
            }


        }

        @Override
        public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.clipborad_control_item, parent, false);
            return new ClipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ClipViewHolder holder, int position) {
            // Builds each item from the shared state: mode drives the margin and check-box
            // visibility, and selectAll forces every box checked.
            boolean mode = selectMode;
            boolean selectAll = false;

            // During the leave-selection animation, items are drawn in the old mode. setSelectMode
            // has already cleared selectedRecords, so the label is read instead: when it still
            // shows "unselect all", every box is drawn checked, so checked boxes fade out rather
            // than blinking empty first.
            if (animating) {
                mode = !mode;
                TextView textView = selectAllView;
                String sequence = getResources().getString(R.string.unselect_all);
                if (textView != null && sequence.contentEquals(textView.getText())) {
                    selectAll = true;
                }
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentText.getLayoutParams();
            // The margin is set to its end value here. Only items visible when animateSelectMode
            // starts are animated; items bound later jump straight to this value.
            params.leftMargin = mode ? selectBoxWidth : 0;
            holder.contentText.setTextColor(textColor);
            holder.contentText.setBackground(new DrawableWrapper3(background));
            holder.contentText.setOnClickListener(holder);
            holder.contentText.setOnLongClickListener(longClickListener);
            holder.contentText.setOnTouchListener(touchListener);

            Record item = records.get(position);
            holder.record = item;
            String text = processText(item.getContent());
            text = FrontUtils.truncateText(text);
            // On a cache hit the text gets spans from the cached symbols. On a miss the plain text
            // is shown and a SymbolLoader is queued; if it finds symbols it posts
            // notifyDataSetChanged, and the rebind takes this hit path.
            if (symbolCache.containsKey(text)) {
                setHighlightedText(holder.contentText, text, getSymbols(text));
            } else {
                holder.contentText.setText(text);
                AsyncTask.execute(new SymbolLoader(text));
            }
            holder.contentText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            // A box is checked when its record is in selectedRecords or when the select-all case
            // above applies.
            holder.checkBox.setChecked(selectedRecords.contains(item) || selectAll);
            // The tag lets toggleRecordChecked find the record from the CheckBox alone.
            holder.checkBox.setTag(item);
            holder.checkBox.setVisibility(mode ? VISIBLE : GONE);
            // The alpha is set to the end value so a rebind after the animation leaves no
            // half-faded box.
            holder.checkBox.setAlpha(mode ? 1.0f : 0.0f);
            holder.checkBox.setOnClickListener(holder);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setDatas(List<Record> records) {
            // A null list leaves the current records unchanged. Otherwise the adapter's list is
            // cleared and refilled, so later changes to the caller's list do not touch it.
            if (records != null) {
                this.records.clear();
                this.records.addAll(records);
            }
        }
    }

    /**
     * Runs on the AsyncTask thread pool, one instance per cache miss in onBindViewHolder.
     */
    public class SymbolLoader implements Runnable {
        private final String symbolText;

        public SymbolLoader(String symbolText) {
            this.symbolText = symbolText;
        }

        @Override
        public void run() {
            // Rechecked here because several binds of the same text can queue loaders before the
            // first one finishes; later loaders skip recognition once a result is stored.
            if (!symbolCache.containsKey(symbolText)) {
                RecognitionResult symbol = SymbolRecognizer2.getInstance(context).recognize(symbolText);
                if (symbol != null && symbol.getSymbolList() != null) {
                    // Sorted with SymbolData.COMPARATOR because SymbolSpan.onClick finds a span's
                    // symbol with Collections.binarySearch using the same comparator, which needs
                    // a list sorted that way.
                    Collections.sort(symbol.getSymbolList(), SymbolData.COMPARATOR);
                }
                symbolCache.put(symbolText, symbol);
                if (symbol != null) {
                    final List<SymbolData> data = symbol.getSymbolList();
                    // The adapter is refreshed only when at least one symbol was found, and the
                    // refresh is posted because adapter notifications must run on the main thread.
                    if (data != null && data.size() != 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Opens a confirmation dialog and deletes only when the user confirms. A non-null record, from
     * the item menu, replaces the selection with that record. A null record, from deleteSelected,
     * deletes the current selection. Nothing happens while dataSource is null.
     */
    private class DeleteRecordAction extends ClipboardRecordRemover {
        @Override
        public void clearIfCurrent(Context context, Record record) {
            StatisticsManager.getInstance().addCount(170);
            if (dataSource != null) {
                if (record != null) {
                    selectedRecords.clear();
                    selectedRecords.add(record);
                }
                DialogBuilder cl = new DialogBuilder(ImeGlobal.imeService, -3);
                cl.setTitleRes(R.string.clip_delete_item_dialog_title);
                // The message is formatted with the number of records about to be deleted, for
                // example 3 when three boxes are checked.
                cl.setMessage(getResources().getString(R.string.clip_delete_item_dialog_msg, selectedRecords.size()));
                cl.setPositiveButton(R.string.bt_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The array is built when the button is pressed, so it holds whatever
                        // selectedRecords contains at that moment. The shown list itself is not
                        // changed here.
                        dataSource.deleteRecords(selectedRecords.toArray(new Record[0]));
                    }
                });
                cl.setNegativeButton(R.string.bt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                Dialog dialog = cl.create();
                DialogHelper.show(dialog, true);
                // Runs as soon as the dialog is shown, before the user answers.
                super.clearIfCurrent(context, record);
            }
        }

        @Override
        public void accept(Context context, Record o) {
            clearIfCurrent(context, o);
        }
    }

    private class RecordSendAction extends ClipboardRecordRemover {
        @Override
        public void clearIfCurrent(Context context, Record record) {
            StatisticsManager.getInstance().addCount(162);
            // Skips a null record, a null context and a record whose id is 0. Otherwise the record
            // is passed to ActivityRouter2.dispatch with the fixed code and key shown.
            if (record != null && context != null && 0 != record.getId()) {
                super.clearIfCurrent(context, record);
                ActivityRouter2.dispatch(context, (byte) 101, "f147c00bad636b3ef4a980027e0c3d1d", record);
            }
        }

        @Override
        public void accept(Context context, Record o) {
            clearIfCurrent(context, o);
        }
    }

    private class PasteRecordAction extends ClipboardRecordRemover {
        @Override
        public void clearIfCurrent(Context context, Record record) {
            StatisticsManager.getInstance().addCount(160);
            if (record == null || context == null) {
                return;
            }
            String content = record.getContent();
            // Empty or null content is neither copied nor passed to the superclass.
            if (!TextUtils.isEmpty(content)) {
                copyText(content);
                super.clearIfCurrent(context, record);
            }
        }

        @Override
        public void accept(Context context, Record o) {
            clearIfCurrent(context, o);
        }
    }

    /**
     * Each recognized symbol range in an item text gets its own instance, so onClick can ask the
     * text for this instance's start and end.
     */
    private class SymbolSpan extends ClickableSpan implements PressableSpan {
        private boolean pressed;

        @Override
        public void onClick(final View widget) {
            StatisticsManager.getInstance().addCount(158);
            TextView textView = (TextView) widget;
            int start = textView.getSelectionStart();
            int end = textView.getSelectionEnd();

            String text = textView.getText().toString();
            int length = text.length();

            // Selection offsets are -1 when the TextView has no selection. The span's own range is
            // then read from the SpannedString; for any other text type the click is ignored.
            if (start < 0 || start > length || end > length || end < 0) { // (start, end) potentially invalid.
                CharSequence spanned = textView.getText();
                if (spanned instanceof SpannedString) {
                    SpannedString spannedString = (SpannedString) spanned;
                    start = spannedString.getSpanStart(this);
                    end = spannedString.getSpanEnd(this);
                } else {
                    return;
                }
            }
            if (start < 0 || start > length || end > length || end < 0) {
                return; // Still, invalid.
            }

            // The key is the displayed text, which is the same processed, truncated string
            // onBindViewHolder used to fill the cache.
            final List<SymbolData> data = getSymbols(text);

            if (data == null || data.size() == 0) {
                return;
            }
            SymbolData block = data.get(0);
            final SymbolData symbolData = new SymbolData(start, end, text.substring(start, end),
                    block.getType(), block.getSource());
            // The probe carries the span's range and copies type and source from the first entry.
            // A hit is still rejected unless its end offset equals the span's end.
            int index = Collections.binarySearch(data, symbolData, SymbolData.COMPARATOR);
            if (-1 < index) {
                final SymbolData data1 = data.get(index);
                if (data1 != null && data1.getEnd() == symbolData.getEnd()) {

                    // One menu entry per action plus a final "input" entry. Example: with 2
                    // actions, length1 is 3; positions 0 and 1 run those actions, and position 2
                    // copies the symbol text.
                    final int length1 = data1.getActions().length + 1;
                    String[] strings = new String[length1];
                    for (int i = 0; i < length1 - 1; i++) {
                        strings[i] = context.getString(data1.getActions()[i].getTitleRes(context));
                    }
                    strings[length1 - 1] = context.getString(R.string.input) + context.getString(data1.getType().getNameRes());

                    AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
                        if (position < length1 - 1) {
                            // Sets the search source before the action runs.
                            openClipboardBoard();
                            data1.getActions()[position].perform(context, data1);
                        } else {
                            copyText(data1.getText());
                        }
                    };

                    showPopupMenu(widget, strings, listener);
                }
            }
        }

        @Override
        public void reset() {
            this.pressed = false;
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            // The pressed state arrives through PressableSpan's setPressed and reset. The pressed
            // colour differs from the normal one only in alpha, and no underline is drawn either
            // way.
            if (isPressed())
                ds.setColor(0x724392DB);
            else
                ds.setColor(0xFF4392DB);
            ds.setUnderlineText(false);
        }

        @Override
        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        public boolean isPressed() {
            return this.pressed;
        }
    }

    public List<SymbolData> getSymbols(String text) {
        // Returns null both when the text was never recognized and when its stored result was
        // null.
        RecognitionResult symbol = symbolCache.get(text);
        return symbol != null ? symbol.getSymbolList() : null;
    }

    public SymbolData getSymbol(String text) {
        RecognitionResult symbol = symbolCache.get(text);
        return symbol != null ? symbol.getSymbolData() : null;
    }

    private class SpanTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Only SpannedString text outside selection mode is handled. Plain text and
            // selection-mode taps fall through to the TextView's own click and long-click.
            if (!(v instanceof TextView))
                return false;
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (!(text instanceof SpannedString) || selectMode)
                return false;
            // Only DOWN and UP are handled; CANCEL only drops a pending long press. Returning true
            // on a span consumes the event, so the TextView's own click and long-click never fire;
            // the delayed LongPressRunnable stands in for long-press.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    ThreadPool2.getHandler().removeCallbacks(longPressRunnable);
                }
                return false;
            } else {
                // Turns the touch point into layout coordinates by removing the total padding and
                // adding the scroll. Example: a touch at x=50 with 20 px left padding and no
                // scroll gives x=30, which is then mapped to a line and a character offset.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = ((SpannedString) widget.getText()).getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    // While a popup is showing the UP is ignored, so lifting the finger after the
                    // delayed long press has opened the item menu does not also open the span
                    // menu.
                    if (action == MotionEvent.ACTION_UP && (popupWindow == null || !popupWindow.isShowing())) {
                        // An offset at the end of the text means the touch fell past the last
                        // character, so a plain click is made instead of a span click.
                        if (off < widget.getText().length()) {
                            links[0].onClick(widget);
                        } else {
                            v.performClick();
                        }
                    }
                    if (action == MotionEvent.ACTION_DOWN) {
                        longPressRunnable.setTargetView(new WeakReference<>(v));
                        // After 400 ms without an UP or CANCEL, the runnable performs a long click
                        // on the view, which the long-click listener turns into the item menu.
                        ThreadPool2.getHandler().postDelayed(longPressRunnable, 400);
                    } else {
                        ThreadPool2.getHandler().removeCallbacks(longPressRunnable);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Holds its target through a WeakReference so a pending callback does not keep the view alive.
     * One shared instance serves every item, so each DOWN replaces the previous target.
     */
    static class LongPressRunnable implements Runnable {
        private WeakReference<View> targetView = new WeakReference<>(null);

        void setTargetView(WeakReference<View> ref) {
            targetView = ref;
        }

        @Override
        public void run() {
            View view = targetView.get();
            if (view != null) {
                view.performLongClick();
            }
        }
    }

    /**
     * Removed from the shared handler on UP, on CANCEL and in unregisterReceiver.
     */
    private final LongPressRunnable longPressRunnable = new LongPressRunnable();

    /**
     * The width and height arguments are not used here. The receiver is created first, then
     * initState sets dataSource, itemHeight and the menus that initViews and the first load rely
     * on, and handleIntent starts loading.
     */
    public ClipboardPanelListView(Context context, int width, int height) {
        super(context);
        this.context = context;
        recordReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String act = intent.getAction();
                // Broadcasts that arrive before the first adapter exists are dropped. Each handled
                // action edits a clone of the adapter's records and passes it to setRecords, which
                // also leaves selection mode.
                if (TextUtils.isEmpty(act) || adapter == null) return;
                List<Record> clone = (ArrayList<Record>) adapter.getRecords().clone();
                if ("INSERT_RECORD".equals(act)) {
                    Record x = intent.getParcelableExtra("extra_note");
                    int total = intent.getIntExtra("extra_count", 0);
                    // The insert is applied locally only when extra_count is the current size plus
                    // one, or equal to it, and the list is below the configured clip count.
                    // Example: with 5 shown, a count of 6 is accepted and a count of 8 forces a
                    // full reload.
                    if (x != null && (total == clone.size() + 1 || total == clone.size())
                            && clone.size() < ClipboardConfig.getInstance().getClipCount()) {
                        int index = 0;
                        boolean dup = false;
                        while (index < clone.size()) {
                            Record record = clone.get(index);
                            if (x.equals(record)) {
                                dup = true;
                                break;
                            }
                            ++index;
                        }
                        // A record equal to one already shown replaces it, and the list is
                        // re-sorted by Record's natural order instead of prepending.
                        if (dup) {
                            clone.set(index, x);
                            Collections.sort(clone);
                            setRecords(clone);
                            return;
                        }
                        // With no duplicate, index has reached the end of the list, and the new
                        // record is put first.
                        if (clone != null && clone.size() == index) {
                            clone.add(0, x);
                            setRecords(clone);
                        }
                    } else {
                        new LoadRecordsTask().execute(dataSource);
                    }
                } else if ("EDIT_RECORD".equals(act)) {
                    Record x = intent.getParcelableExtra("extra_note");
                    int total = intent.getIntExtra("extra_count", 0);
                    // The edit is applied only when extra_count equals the shown size. It replaces
                    // the first equal record; if none is equal, nothing changes.
                    if (x != null && total == clone.size()) {
                        for (int i = 0; i < clone.size(); ++i) {
                            Record record = clone.get(i);
                            if (x.equals(record)) {
                                clone.set(i, x);
                                setRecords(clone);
                                break;
                            }
                        }
                    } else {
                        new LoadRecordsTask().execute(dataSource);
                    }
                } else if ("DELETE_RECORDS".equals(act)) {
                    int total = intent.getIntExtra("extra_count", 0);
                    Parcelable[] objs = intent.getParcelableArrayExtra("extra_notes");
                    // Deletions are applied locally only when the remaining count plus the removed
                    // count equals the shown size. Example: 10 shown, 3 removed and a count of 7
                    // pass, while a count of 6 forces a reload. Records are matched with equals.
                    if (objs != null && objs.length > 0
                            && total + objs.length == clone.size()) {
                        Record[] arr = new Record[objs.length];
                        for (int i = 0; i < arr.length; i++) {
                            arr[i] = (Record) objs[i];
                        }
                        clone.removeAll(Arrays.asList(arr));
                        setRecords(clone);
                    } else {
                        new LoadRecordsTask().execute(dataSource);
                    }
                } else if ("CLEAN_RECORDS".equals(act) || "LIMIT_RECORDS".equals(act)) {
                    int total = intent.getIntExtra("extra_count", 0);
                    // Clean and limit broadcasts carry only a count, so the list is reloaded only
                    // when that count differs from the shown size.
                    if (total != clone.size()) {
                        new LoadRecordsTask().execute(dataSource);
                    }
                } else if ("INSERT_NOTE".equals(act) || "EDIT_NOTE".equals(act)) {
                    Note note = intent.getParcelableExtra("extra_note");
                    // Shows a toast when the incoming note matches the stored note by equals, by
                    // MD5 or by source. Nothing happens while the stored note is null.
                    if (note != null && ClipboardPanelListView.this.note != null
                            && (note.equals(ClipboardPanelListView.this.note)
                            || TextUtils.equals(
                            ClipboardPanelListView.this.note.getMd5(),
                            note.getMd5())
                            || TextUtils.equals(
                            ClipboardPanelListView.this.note.getSource(),
                            note.getSource()))) {
                        ToastUtil.show(ClipboardPanelListView.this.context,
                                R.string.float_quickinput_note_content_suceesd);
                        return;
                    }
                }
            }
        };

        initState();
        initViews();
        handleIntent(null);
    }

    private void initState() {
        float density = getResources().getDisplayMetrics().density;
        // Must run before handleIntent, because every LoadRecordsTask uses this store.
        dataSource = ClipboardRecordManager.getInstance(context);
        if (ImeGlobal.keyboardBaseHeight > 0) {
            itemHeight = ImeGlobal.keyboardBaseHeight;
        } else {
            itemHeight = (int) (40 * density);
        }
        // The titles are paste, edit and delete, in the same order as the actions below.
        menuTitles = new String[]{
                context.getString(R.string.bt_paste),
                context.getString(R.string.bt_edit),
                context.getString(R.string.bt_delete)};
        menuActions = new ClipboardRecordRepository[]{
                new PasteRecordAction(),
                new RecordSendAction(),
                new DeleteRecordAction()};
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void handleIntent(Intent intent) {
        exited = false;
        new LoadRecordsTask().execute(dataSource);
    }

    /**
     * Loads every record from the store on a background thread and applies the result on the main
     * thread. The store passed to execute must not be null.
     */
    private class LoadRecordsTask extends AsyncTask<ClipboardStore, Integer, List<Record>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Record> doInBackground(ClipboardStore... stores) {
            return stores[0].queryAll();
        }

        @Override
        protected void onPostExecute(List<Record> records) {
            super.onPostExecute(records);
            setRecords(records);
            if (!exited) {
                registerReceiver();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void initViews() {

        // Any touch on the panel itself, outside child views that consume it, closes dialogs and
        // popups and is consumed.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopups();
                return true;
            }
        });
        boolean multiColor = false;
        if (SettingsManager2.getInstance().isMultiColorSkin() && !ImeGlobal.isLoginState()) {
            multiColor = true;
        }
        int colorVal = ColorResolver2.getKeyColor();
        if (multiColor)
            colorVal = 0xFF000000;

        LayoutInflater.from(context).inflate(R.layout.clipboard_control, this);
        RelativeLayout header = findViewById(R.id.lv_title);
        VIVOUtils.adaptLayout(header);
        headerView = LayoutInflater.from(context).inflate(R.layout.clipboard_control_header, null);
        VIVOUtils.adaptLayout(headerView);

        deleteSureButton = findViewById(R.id.btn_clipboard_delete_sure);
        HoverCustomFrameLayout leftContainer = headerView.findViewById(R.id.btn_back_container);
        HoverCustomFrameLayout rightContainer = headerView.findViewById(R.id.btn_delete_container);
        HoverCustomFrameLayout settingContainer = headerView.findViewById(R.id.btn_setting_container);
        int pad = 0;

        MarginLayoutParams params = (MarginLayoutParams) deleteSureButton.getLayoutParams();
        MarginLayoutParams settingParams = (MarginLayoutParams) settingContainer.getLayoutParams();

        // On a large screen outside skin and split-screen modes, the header padding and
        // delete-button margins grow by fixed dp amounts that differ between portrait and
        // landscape.
        if (VIVOUtils.isLargeScreen() && !ImeGlobal.isInSkinMode() && !SettingsManager.getInstance().isSplitScreenMode()) {
            if (AppConfig3.isPortrait) {
                pad = AppConfig3.dpToPx(7.653f);
                settingParams.rightMargin += AppConfig3.dpToPx(1.530f);
                params.leftMargin += AppConfig3.dpToPx(14.080f);
                params.rightMargin += AppConfig3.dpToPx(14.080f);
            } else {
                pad = AppConfig3.dpToPx(17.653f);
                settingParams.rightMargin += AppConfig3.dpToPx(11.330f);
                params.leftMargin += AppConfig3.dpToPx(13.780f);
                params.rightMargin += AppConfig3.dpToPx(13.780f);
            }
        }

        leftContainer.setPadding(leftContainer.getPaddingLeft() + pad,
                leftContainer.getPaddingTop(), leftContainer.getPaddingRight(), leftContainer.getPaddingBottom());

        // Each posted call sets hoverEffect and also keeps its effect in hoverEffects, so
        // onDetachedFromWindow destroys all three. Without hover support a plain HoverEffect is
        // still created so onDetachedFromWindow has an object to destroy.
        if (DeviceRomInfo.supportsHover()) {
            applyHoverEffect(leftContainer);
            applyHoverEffect(rightContainer);
            applyHoverEffect(settingContainer);
        } else
            hoverEffect = new HoverEffect();

        header.addView(headerView, LayoutParams.MATCH_PARENT, itemHeight);

        deleteSureButton.setOnClickListener(this);
        deleteSureButton.setOnTouchListener(this);
        // The same background choice as ClipAdapter's item background, including the
        // transparent-skin override.
        boolean enabled = ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty();
        int backgroundColor = enabled ? 0xFF3D3D3D : InputStatusChecker.isSecondaryPanelEnabled() ? Color.WHITE : 0x66ffffff;
        if (ImeGlobal.isTransparentSkin()) {
            backgroundColor = ImeSettingsLoader.candidateEnabled ? 0x26ffffff : 0x80ffffff;
        }
        deleteSureButton.setBackgroundColor(backgroundColor);
        // updateSelectTitle enables the delete button only while something is checked, so these
        // state lists switch its text colour and top icon with that flag.
        int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        int[] colors = {ColorResolver.getColor(getContext(),enabled ? R.color.clip_tv_enable_night: R.color.clip_tv_enable_light),
                ColorResolver.getColor(getContext(), enabled ? R.color.clip_tv_disable_night: R.color.clip_tv_disable_light)};
        ((TextView) deleteSureButton).setTextColor(new ColorStateList(states, colors));
        states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(states[0], ColorResolver.getDrawable(getContext(),enabled ? R.drawable.clip_delete_enable_night : R.drawable.clip_delete_enable_light));
        stateListDrawable.addState(states[1], ColorResolver.getDrawable(getContext(),enabled ? R.drawable.clip_delete_disable_night : R.drawable.clip_delete_disable_light));
        ((TextView) deleteSureButton).setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null);
        TextView labelView = findViewById(R.id.label);
        if (multiColor) {
            labelView.setTextColor(0xFF999999);
        } else {
            labelView.setTextColor(colorVal);
        }
        // The label is shown only when the current package name matches one of browserPackages.
        if (isBrowserForeground()) {
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
        // Label margins, scaled down together with the icons when the scale factor is below 0.95.
        float padData = DensityUtils4.toPx(7.5),
                leftData = AppConfig3.dpToPx(10);

        if (ImeGlobal.isTransparentSkin()) {
            header.setBackgroundColor(0);
        } else {
            header.setBackgroundColor(ColorResolver2.computeFloatColor());
        }
        ImeTextView textView = header.findViewById(R.id.text_center);
        ImageView buttonTextView = header.findViewById(R.id.btn_left);
        ImageView imageTextView = header.findViewById(R.id.btn_right);
        ImageView btnDelete = header.findViewById(R.id.btn_delete);
        textView.setTextColor(colorVal);
        Bitmap bmpLaunch = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_setting);
        bmpLaunch = BitmapUtil.tintBitmap(bmpLaunch, ColorResolver2.getKeyColor());
        Drawable drawableLaunch = new DrawableWrapper3(new BitmapDrawable(context.getResources(), bmpLaunch));

        Bitmap bmpBack = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_back_second_page);
        bmpBack = BitmapUtil.tintBitmap(bmpBack, ColorResolver2.getKeyColor());
        Drawable drawableBack = new DrawableWrapper3(new BitmapDrawable(context.getResources(), bmpBack));

        Bitmap bmpDelete = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_delete_clip);
        bmpDelete = BitmapUtil.tintBitmap(bmpDelete, ColorResolver2.getKeyColor());
        Drawable drawableDelete = new BitmapDrawable(context.getResources(), bmpDelete);

        imageTextView.setImageDrawable(drawableLaunch);
        buttonTextView.setImageDrawable(drawableBack);
        btnDelete.setImageDrawable(drawableDelete);

        RelativeLayout content = findViewById(R.id.lv_content);
        content.setBackgroundColor(ColorResolver2.computeFloatColor());
        if (ImeGlobal.isTransparentSkin()) {
            content.setBackgroundColor(0);
        }

        LayoutParams contentPrm = (LayoutParams) content.getLayoutParams();
        if (VIVOUtils.isLargeScreen() && !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isInSkinMode()) {
            if (AppConfig3.isPortrait) {
                contentPrm.leftMargin += AppConfig3.dpToPx(16);
                contentPrm.rightMargin += AppConfig3.dpToPx(16);
            } else {
                contentPrm.leftMargin += AppConfig3.dpToPx(26);
                contentPrm.rightMargin += AppConfig3.dpToPx(26);
            }
        }
        recyclerView = findViewById(R.id.list);
        // With no item animator, the range refreshes in refreshItems rebind in place without
        // change animations.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        final int leftRightMargin = AppConfig3.dpToPx(14);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int hitCount = parent.getChildAdapterPosition(view);
                outRect.setEmpty();
                outRect.top = AppConfig3.dpToPx(4);
                if (hitCount == adapter.getItemCount() - 1) {
                    outRect.bottom = outRect.top;
                }
                outRect.right = outRect.left = leftRightMargin;
            }
        });
        placeHolderView = findViewById(R.id.err_hint);
        VIVOUtils.showHint(placeHolderView, R.string.empty_content);
        placeHolderView.updateTextColor(ColorResolver2.getKeyColor());

        recyclerView.setLongClickable(false);

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.text_center).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        float factor = VIVOUtils.getScaleFactor();
        // Below 0.95 the delete button's icon, height, text and padding, the header icons and the
        // label all shrink by the same factor. Example: at 0.9 a 48×48 icon becomes 43×43 and a 60
        // px button becomes 54 px.
        if (factor < 0.95f) {
            Drawable temp = ((TextView) deleteSureButton).getCompoundDrawables()[1];
            temp.setBounds(0, 0, (int) (temp.getBounds().right * factor), (int) (temp.getBounds().bottom * factor));
            ((TextView) deleteSureButton).setCompoundDrawables(null, temp, null, null);
            deleteSureButton.getLayoutParams().height = (int) (deleteSureButton.getLayoutParams().height * factor);
            scaleTextView((TextView) deleteSureButton, factor);
            imageTextView.setScaleX(factor);
            imageTextView.setScaleY(factor);
            buttonTextView.setScaleX(factor);
            buttonTextView.setScaleY(factor);
            btnDelete.setScaleX(factor);
            btnDelete.setScaleY(factor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, VIVOUtils.getTitleTextSize());
            labelView.setScaleX(factor);
            labelView.setScaleY(factor);
            padData *= factor;
            leftData *= factor;
        }
        {
            LayoutParams paramsDeclare = (LayoutParams) labelView.getLayoutParams();

            paramsDeclare.setMargins((int) leftData, (int) padData, (int) leftData, (int) padData);
        }

        PaddingHelper.addHorizontalPadding(content);
        PaddingHelper.addHorizontalPadding(header);
        PaddingHelper.addHorizontalPadding(deleteSureButton);
    }

    @Override
    public void onExit() {
        exited = true;
        unregisterReceiver();
        dismissPopups();
    }

    /**
     * Entering selection mode animates at once. Leaving sets animating first and posts the
     * animation, so any rebind before it starts still shows the select layout.
     */
    private void updateSelectMode() {
        if (selectMode) {
            animateSelectMode();
        } else {
            animating = true;
            post(this::animateSelectMode);
        }
    }

    /**
     * Collects the content and check-box views of the visible items, then animates their margins
     * and check-box alpha together over 300 ms. When entering selection mode, each visible box is
     * shown and unchecked first so it can fade in.
     */
    private void animateSelectMode() {
        View item;
        ClipViewHolder itemHolder;
        List<View> contentTextViews = new ArrayList<>();
        List<View> checkBoxViews = new ArrayList<>();
        for (int i = 0; i <= recyclerView.getChildCount(); i++) {
            item = recyclerView.getChildAt(i);
            if (item != null) {
                itemHolder = (ClipViewHolder) recyclerView.getChildViewHolder(item);
                contentTextViews.add(itemHolder.contentText);
                checkBoxViews.add(itemHolder.checkBox);

                if (selectMode) {
                    itemHolder.checkBox.setVisibility(VISIBLE);
                    itemHolder.checkBox.setChecked(false);
                }
            }
        }
        // Entering animates the margin from 0 to selectBoxWidth, leaving from selectBoxWidth to 0.
        // Example: with a width of 64, entering ends at a 64 px margin.
        ValueAnimator contentAnim = ValueAnimator.ofFloat(selectMode ? 0 : (float) selectBoxWidth, selectMode ? (float) selectBoxWidth : 0);
        contentAnim.setInterpolator(new PathInterpolator(0.28f, 0.4f, 0.2f, 1));
        contentAnim.addUpdateListener(animation -> {
            for (View contentTextView : contentTextViews) {
                ((RelativeLayout.LayoutParams) contentTextView.getLayoutParams()).leftMargin = ((Float) animation.getAnimatedValue()).intValue();
                contentTextView.requestLayout();
            }
        });
        // Check-box alpha moves from 0 to 1 when entering and from 1 to 0 when leaving.
        ValueAnimator checkBoxAnim = ValueAnimator.ofFloat(selectMode ? 0.0f : 1.0f, selectMode ? 1.0f : 0.0f);
        checkBoxAnim.setInterpolator(new PathInterpolator(0.33f, 0, 0.67f, 1));
        checkBoxAnim.addUpdateListener(animation -> {
            for (View checkBoxView : checkBoxViews) {
                checkBoxView.setAlpha((float) animation.getAnimatedValue());
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(contentAnim, checkBoxAnim);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // animating is cleared before refreshItems so the rebind uses the real selectMode;
                // when leaving, this is what finally hides the boxes.
                animating = false;
                refreshItems();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled animation clears the flag without rebinding, so the views keep
                // whatever values they had reached.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    private void scaleTextView(TextView txt, float factor) {
        // Scales text size and each padding side by the same factor, truncating the padding.
        // Example: 30 px text and 10 px padding at 0.9 become 27 px and 9 px.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt.getTextSize() * factor);
        txt.setPadding((int) (txt.getPaddingLeft() * factor), (int) (txt.getPaddingTop() * factor),
                (int) (txt.getPaddingRight() * factor), (int) (txt.getPaddingBottom() * factor));
    }

    private void applyHoverEffect(HoverCustomFrameLayout container) {
        // Runs on the container's next message-queue pass. Each call overwrites hoverEffect and
        // also records the effect in hoverEffects for onDetachedFromWindow.
        container.post(() -> {
            hoverEffect = HoverEffectFactory.createHoverEffect(context, container, 32, 32, 8);
            hoverEffects.add(hoverEffect);
        });
    }

    private static final String[] browserPackages =
            new String[]{"com.UCMobile", "com.tencent.mtt"};

    /**
     * Returns false when no current package name is known; otherwise it compares that name with
     * each entry of browserPackages.
     */
    private boolean isBrowserForeground() {
        if (TextUtils.isEmpty(AppConfig3.getPackageName2())) {
            return false;
        }
        for (String pkg : browserPackages) {
            if (TextUtils.equals(pkg, AppConfig3.getPackageName2())) {
                return true;
            }
        }
        return false;
    }

    public String processText(String text) {
        return FrontUtils.replaceNewlines(text);
    }

    protected void setHighlightedText(final TextView target, final String highlightedText,
                                      final List<SymbolData> data) {
        // Null or empty symbol data shows plain text. Otherwise each symbol range gets its own new
        // SymbolSpan, using offsets computed from this same string.
        if (data == null || data.size() <= 0) {
            target.setText(highlightedText);
            return;
        }

        SpannableString spannableString = new SpannableString(highlightedText);
        for (int i = 0; i < data.size(); i++) {
            SymbolData symbol = data.get(i);
            if (symbol != null)
                spannableString.setSpan(new SymbolSpan(), symbol.getStart(), symbol.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        target.setHighlightColor(Color.RED);
        target.setText(spannableString);
    }

    public void setRecords(List<Record> records) {
        // New data always leaves selection mode immediately, without animation, and clears the
        // selection.
        if (selectMode) {
            setSelectMode(false, true);
        }
        if (adapter == null) {
            adapter = new ClipAdapter(records);
            recyclerView.setAdapter(adapter);
        } else {
            // With null records an existing adapter keeps its old items, but the list container is
            // still hidden below and the placeholder shown.
            adapter.setDatas(records);
            refreshItems();
        }

        // The list's parent must be a NestedScrollLayout; it is hidden instead of the list when
        // there are no records.
        LinearLayout rcvPnl = (NestedScrollLayout) recyclerView.getParent();
        if (records != null && records.size() > 0) {
            rcvPnl.setVisibility(View.VISIBLE);
            placeHolderView.hide();
        } else {
            rcvPnl.setVisibility(View.GONE);
            VIVOUtils.showHint(placeHolderView, R.string.empty_content);

            // Outside night mode the key colour's alpha is masked. Example: 0xFF202020 &
            // 0xCCFFFFFF gives 0xCC202020.
            int color = ThemeColors.isNightMode() ? ColorResolver2.getKeyColor() : ColorResolver2.getKeyColor() & 0xccff_ffff;
            placeHolderView.updateTextColor(color);
        }
    }

    /**
     * Refresh items;
     */
    protected void refreshItems() {
        // Rebinds every item so a changed mode, selection or data takes effect. The animation end
        // and setRecords rely on this.
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public void showPopupMenu(View anchor, String[] contents,
                              AdapterView.OnItemClickListener listener) {
        // Only one list popup is kept, and the new one is stored for the showing checks elsewhere.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = PopupHelper.showListPopup(anchor, contents, listener);
    }

    private void showItemMenu(final Record item, View anchor) {
        // The clicked position indexes menuActions: 0 pastes, 1 sends the record through
        // RecordSendAction, 2 asks to delete.
        showPopupMenu(anchor, menuTitles, (parent, view, position, id) ->
                menuActions[position].accept(context, item));
    }

    private void toggleRecordChecked(CheckBox checkBox) {
        // Runs after the check box has already toggled its own state, and brings selectedRecords
        // in line with isChecked. The index == -1 test keeps a record from being added twice.
        Record record = (Record) checkBox.getTag();
        int index = selectedRecords.indexOf(record);
        if (index >= 0 && index < selectedRecords.size() && !checkBox.isChecked()) {
            selectedRecords.remove(index);
        } else if (index == -1 && checkBox.isChecked()) {
            selectedRecords.add(record);
        }
        updateSelectTitle();
    }

    private void openClipboardBoard() {
        // Marks the clipboard board as the search source, with automatic input type.
        SearchSourceHolder.setSrc(new CSrc(CSrc.SubdivisionSource.CLIPBOARD_BOARD, CSrc.InputType.AUTO));
    }

    private void copyText(String text) {
        FrontUtils.sendTextToIme(text);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                if (ImeGlobal.floatingWindowHolder.isShowing()) {
                    ImeGlobal.floatingWindowHolder.dismiss();
                }
                break;
            case R.id.text_center:
                if (ImeGlobal.floatingWindowHolder.isShowing()) {
                    ImeGlobal.floatingWindowHolder.dismiss();
                }
                break;
            case R.id.btn_right: {
                StatisticsManager.getInstance().addCount(150);

                DialogBuilder builder = new DialogBuilder(context);
                builder.setTitleRes(R.string.front_clip_setting_title);
                final ClipNumberSettingView content =
                        new ClipNumberSettingView(getContext());
                builder.setCustomView(content);
                builder.setPositiveButton(R.string.bt_confirm, (dialog, which) -> content.applyOrConfirm());
                builder.setNegativeButton(R.string.bt_cancel, (dialog, which) -> {
                    // ignore.
                });
                Dialog customDialog = builder.create();
                customDialog.setCanceledOnTouchOutside(true);
                DialogHelper.show(customDialog, true);
            }
            break;
            case R.id.btn_delete:
                // The count is read from the manager, not the adapter. With no records a toast is
                // shown and selection mode is not entered.
                if (ClipboardRecordManager.getInstance(context).count() == 0) {
                    ToastUtil.show(context, R.string.front_clip_clipboard_empty);
                    return;
                }
                setSelectMode(true, false);
                break;
            case R.id.btn_clipboard_delete_sure:
                // The delete button is enabled only while selectedRecords is non-empty.
                deleteSelected();
                break;
            case R.id.tv_clipboard_cancel:
                setSelectMode(false, false);
                break;

            case R.id.tv_clipboard_selectAll:
                selectAll();
                break;
        }
    }

    private void deleteSelected() {
        // A null record makes DeleteRecordAction use the current selection.
        menuActions[2].accept(context, null);
    }

    private void selectAll() {
        // Works as a toggle. Example: with 3 of 5 checked all 5 become selected, and with 5 of 5
        // the selection is cleared. With no items and none selected, the selection stays empty.
        int count = selectedRecords.size();
        selectedRecords.clear();
        if (count != adapter.getItemCount()) {
            selectedRecords.addAll(adapter.getRecords());
        }
        updateSelectTitle();
        refreshItems();
    }

    private void setSelectMode(boolean selectMode, boolean immediate) {
        // Every switch clears the selection and disables the delete button until a box is checked.
        // immediate skips the animation and clears animating, which setRecords relies on.
        this.selectMode = selectMode;
        selectedRecords.clear();
        updateSelectHeader();
        deleteSureButton.setVisibility(this.selectMode ? View.VISIBLE : View.GONE);
        deleteSureButton.setEnabled(false);

        if (immediate) {
            animating = false;
        } else {
            updateSelectMode();
        }
    }

    private void updateSelectHeader() {
        RelativeLayout header = findViewById(R.id.lv_title);
        if (selectMode) {
            // The select header is inflated and styled once, on first entry, and reused after
            // that.
            if (selectHeaderView == null) {
                selectHeaderView = LayoutInflater.from(context).inflate(R.layout.clipboard_control_select, null);
                selectHeaderView.setBackgroundColor(ColorResolver2.computeFloatColor());
                if (ImeGlobal.isTransparentSkin()) {
                    selectHeaderView.setBackgroundColor(0);
                }
                selectedTitle = selectHeaderView.findViewById(R.id.tv_clipboard_selectItem);
                boolean multiColor = SettingsManager2.getInstance().isMultiColorSkin() && !ImeGlobal.isLoginState();

                selectedTitle.setTextColor(multiColor ? 0xFF000000 : ColorResolver2.getKeyColor());
                selectAllView = selectHeaderView.findViewById(R.id.tv_clipboard_selectAll);
                selectAllView.setOnTouchListener(this);
                TextView cancel = selectHeaderView.findViewById(R.id.tv_clipboard_cancel);
                int color;

                color = ColorResolver2.getCandidateBackColor();
                if (ThemeHolder.hasCustomBackground()) {
                    color = ThemeHolder.getTheme().accentColor;
                }

                MarginLayoutParams paramsAll = (MarginLayoutParams) selectAllView.getLayoutParams();

                MarginLayoutParams paramsCancel = (MarginLayoutParams) cancel.getLayoutParams();

                // The large-screen margins follow the same conditions as the normal header's in
                // initViews.
                if (VIVOUtils.isLargeScreen() && (!ImeGlobal.isInSkinMode() && !SettingsManager.getInstance().isSplitScreenMode())) {
                    int l, r;
                    if (AppConfig3.isPortrait) {
                        l = AppConfig3.dpToPx(14.390f);
                        r = AppConfig3.dpToPx(13.780f);
                    } else {
                        l = AppConfig3.dpToPx(24.180f);
                        r = AppConfig3.dpToPx(23.570f);
                    }
                    paramsAll.leftMargin = l;
                    paramsCancel.rightMargin = r;
                }

                selectAllView.setTextColor(color);
                cancel.setTextColor(color);
                selectAllView.setOnClickListener(this);
                cancel.setOnClickListener(this);
                cancel.setOnTouchListener(this);
                // The text-scaling factor here is the size ratio from DensityUtils4, not
                // VIVOUtils.getScaleFactor as in initViews.
                float factor = DensityUtils4.getSize() / AppConfig3.baseSize;
                if (factor < 0.95f) {
                    scaleTextView(selectedTitle, factor);
                    scaleTextView(selectAllView, factor);
                    scaleTextView(cancel, factor);
                }
            }
            // Labels are reset on each entry, since the previous session may have left "unselect
            // all" or a count.
            selectAllView.setText(R.string.bt_select_all);
            selectedTitle.setText(R.string.clip_selected_title_default);
            if (selectHeaderView.getParent() == null) {
                header.addView(selectHeaderView, LayoutParams.MATCH_PARENT, itemHeight);
            }
            if (headerView != null) {
                // The normal header is made transparent rather than removed, so it keeps its place
                // under the select header; leaving restores its alpha and removes only the select
                // header.
                headerView.setAlpha(0);
            }
        } else {
            if (headerView != null) {
                headerView.setAlpha(1);
            }
            header.removeView(selectHeaderView);
        }
    }

    private void updateSelectTitle() {
        // Shows "unselect all" once every item is checked, which onBindViewHolder reads during the
        // leave animation. The select header views must already exist, so this is called only in
        // selection mode.
        selectAllView.setText(selectedRecords.size() == adapter.getItemCount()
                ? R.string.unselect_all : R.string.bt_select_all);
        deleteSureButton.setEnabled(!selectedRecords.isEmpty());
        selectedTitle.setText(selectedRecords.size() == 0
                ? getResources().getString(R.string.clip_selected_title_default)
                : getResources().getString(R.string.clip_selected_title, selectedRecords.size()));
    }

    void registerReceiver() {
        // The flag stops repeated loads from registering the same receiver twice.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("INSERT_RECORD");
            filter.addAction("EDIT_RECORD");
            filter.addAction("DELETE_RECORDS");
            filter.addAction("CLEAN_RECORDS");
            filter.addAction("LIMIT_RECORDS");
            filter.addAction("INSERT_NOTE");
            filter.addAction("EDIT_NOTE");
            LocalBroadcastHelper.getInstance(context).registerReceiver(recordReceiver, filter);
            receiverRegistered = true;
        }
    }

    void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastHelper.getInstance(context).unregisterReceiver(recordReceiver);
            receiverRegistered = false;
        }
        // Also drops a pending long press so it cannot fire after exit.
        ThreadPool2.getHandler().removeCallbacks(longPressRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // hoverEffect is the last effect created, or the plain one. It is destroyed first, and the
        // loop skips it so no effect is destroyed twice.
        hoverEffect.destroyEffect();
        for (HoverEffect effect : hoverEffects) {
            if (effect != hoverEffect) {
                effect.destroyEffect();
            }
        }
    }

    private void dismissPopups() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Besides this view's own dialog and popup, also closes whatever DialogHelper is showing.
        DialogHelper.dismiss();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dims the view to 0.4 alpha during DOWN and MOVE and restores it otherwise. It returns
        // false so click listeners still run. It is used on the delete button, select-all and
        // cancel.
        view.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                ? 0.4f : 1);
        return false;
    }
}
