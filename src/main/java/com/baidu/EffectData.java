/*
 * Drives a row of three record buttons in a RecyclerView, one per countdown mode: position 0 maps
 * to EffectView.ID_COUNTDOWN_5S, 1 to ID_NO_COUNTDOWN and 2 to ID_COUNTDOWN_10S. Each position has
 * its own view type, so viewHolders caches one holder per position, and onCreateViewHolder hands
 * that holder back after detaching it from any old parent. A click on an unselected button moves
 * selectedPosition, scrolls to the button and rebinds every item. bindItem then sets each button's
 * icon, visibility, countdown time and mark radius from selectedPosition, countingDown,
 * hideUnselected and halfScreen. Button events reach recordListener as mode ids through
 * getItemIdForView, and activeButton holds the button that the start, reset and touch methods act
 * on.
 */
package com.baidu;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.RecordButtonView;

public class EffectData extends RecyclerView.Adapter {
    /**
     * Computed once from 11.33 dp when the class loads. bindItem uses it only for the position-2
     * button in half-screen mode; full screen passes 63 instead.
     */
    public static final int markRadiusHalf;
    /**
     * Set by initSignatures during class loading, so it is ready before any onCreateViewHolder
     * call passes it to JoinPointFactory.newInvoker.
     */
    public static JoinPoint.StaticPart removeViewSignature;
    /**
     * The button that last reported onRecordIntercept or onCountDownEnd. It is null until the
     * first such event, and until then startCountDown, resetButton, enableButtonTouch and
     * disableButtonTouch do nothing.
     */
    public RecordButtonView activeButton;
    /**
     * While true, bindItem gives the selected button its entry from countingIcons. There is no
     * half-screen variant of that array.
     */
    public boolean countingDown;
    public boolean halfScreen = false;
    /**
     * The five icon arrays are indexed by position 0 to 2 and are read from ArConfig.current() by
     * loadResources in the constructor. A later config change shows only if loadResources runs
     * again.
     */
    public int[] halfIdleIcons;
    public int[] halfNormalIcons;
    public boolean hideUnselected;
    public int[] idleIcons;
    public ItemClickListener itemClickListener;
    public int[] countingIcons;
    public ArConfig config;
    /**
     * Starts at 0, so the 5-second button is selected until a click on another button.
     */
    public int selectedPosition = 0;
    public int[] normalIcons;
    public RecordEventListener recordListener;
    public RecyclerView recyclerView;
    /**
     * Keyed by view type, which equals the position for positions 0 to 2, so the adapter never
     * holds more than three holders.
     */
    public SparseArray<RecordViewHolder> viewHolders;

    static {
        // Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same
        // number. Each early return calls o first so the pairs stay matched.
        AppMethodBeat.i(134972);
        initSignatures();
        markRadiusHalf = DensityUtils.dpToPx(11.33f);
        AppMethodBeat.o(134972);
    }

    /**
     * loadResources must run before the first bind, because bindItem indexes the icon arrays and
     * reads config. setHasStableIds throws once the adapter has observers, so it belongs here in
     * the constructor.
     */
    public EffectData() {
        AppMethodBeat.i(134947);
        loadResources();
        this.viewHolders = new SparseArray<>();
        setHasStableIds(true);
        AppMethodBeat.o(134947);
    }

    /**
     * Builds the static JoinPoint part describing this class's call to ViewGroup.removeView(View).
     * onCreateViewHolder records it before each removal.
     */
    public static void initSignatures() {
        AppMethodBeat.i(134973);
        JoinPointFactory factory = new JoinPointFactory("RecordButtonAdapter.java", EffectData.class);
        removeViewSignature = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 138);
        AppMethodBeat.o(134973);
    }

    /**
     * Rebinds only the selected item, since only the selected item's icon depends on countingDown.
     */
    public void setCountingDown(boolean countingDown) {
        AppMethodBeat.i(134957);
        this.countingDown = countingDown;
        notifyItemChanged(this.selectedPosition);
        AppMethodBeat.o(134957);
    }

    public void enableButtonTouch() {
        AppMethodBeat.i(134962);
        RecordButtonView recordButtonView = this.activeButton;
        if (recordButtonView != null) {
            recordButtonView.enableTouch();
        }
        AppMethodBeat.o(134962);
    }

    /**
     * Can be called again to reread the icon arrays and ring color after the config changes. Items
     * show the new values only once they are rebound.
     */
    public final void loadResources() {
        AppMethodBeat.i(134948);
        this.config = ArConfig.current();
        this.normalIcons = this.config.getNormalIcons();
        this.idleIcons = this.config.getIdleIcons();
        this.countingIcons = this.config.getCountingIcons();
        this.halfNormalIcons = this.config.getHalfScreenNormalIcons();
        this.halfIdleIcons = this.config.getHalfScreenIdleIcons();
        AppMethodBeat.o(134948);
    }

    /**
     * Posts the work to the button's message queue, so doCountDown runs later on the thread that
     * handles the view. The task reads activeButton again when it runs and skips a null.
     */
    public void startCountDown() {
        AppMethodBeat.i(134960);
        RecordButtonView recordButtonView = this.activeButton;
        if (recordButtonView != null) {
            recordButtonView.post(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    AppMethodBeat.i(134967);
                    if (EffectData.this.activeButton != null) {
                        EffectData.this.activeButton.doCountDown();
                    }
                    AppMethodBeat.o(134967);
                }
            });
        }
        AppMethodBeat.o(134960);
    }

    /**
     * Returns a fixed id per position, which setHasStableIds(true) depends on. For example,
     * position 1 always yields EffectView.ID_NO_COUNTDOWN.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        AppMethodBeat.i(134952);
        int itemIdFor = getItemIdFor(i);
        AppMethodBeat.o(134952);
        return (long) itemIdFor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        AppMethodBeat.i(134953);
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        AppMethodBeat.o(134953);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(134964);
        bindItem((RecordViewHolder) viewHolder, i);
        AppMethodBeat.o(134964);
    }

    public final boolean isCurrentPosition(int i) {
        return this.selectedPosition == i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The row always has exactly three buttons, matching the three icon entries read per array
        // and the three cases in bindItem.
        return 3;
    }

    /**
     * Gives each position its own type, so RecyclerView never reuses one position's holder for
     * another. Positions outside 0 to 2 fall back to type 0.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the cached holder for the type when there is one and inflates a new one only on
     * first use. Because of the cache, one view per position survives being recreated or attached
     * to a new RecyclerView.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecordViewHolder holder;
        AppMethodBeat.i(134950);
        RecordViewHolder cachedHolder = this.viewHolders.get(i);
        if (cachedHolder == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int layoutId = LayoutIds5.ar_record_item_recordbutton;
            // The layout is chosen only when a holder is first inflated. Calling setHalfScreen
            // after that changes icons at the next bind but not the layout of cached holders.
            if (this.halfScreen) {
                layoutId = LayoutIds5.ar_record_item_halfscreen_recordbutton;
            }
            View view = inflater.inflate(layoutId, viewGroup, false);
            cachedHolder = new RecordViewHolder(view);
            this.viewHolders.put(i, cachedHolder);
            holder = cachedHolder;
        } else {
            holder = cachedHolder;
        }
        // A cached view can still be a child of an earlier parent. Adding a view that already has
        // a parent throws IllegalStateException, so it is detached first, and the call is recorded
        // with StackTraceRecorder just before the removal.
        if (cachedHolder.itemView.getParent() != null) {
            ViewGroup parent = (ViewGroup) cachedHolder.itemView.getParent();
            JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewSignature, this, parent, cachedHolder.itemView);
            StackTraceRecorder.getInstance().record(joinPoint);
            parent.removeView(cachedHolder.itemView);
        }
        AppMethodBeat.o(134950);
        return holder;
    }

    /**
     * Maps the position (the cache key) of the holder whose button is view. Returns the 5-second
     * id when the view matches no holder.
     */
    public final int getItemIdForView(View view) {
        // Scans the at most three cached holders, comparing the button by identity rather than
        // with equals. The key found goes through getItemIdFor, so the 5-second button yields
        // EffectView.ID_COUNTDOWN_5S either way.
        AppMethodBeat.i(134956);
        for (int i = 0; i < this.viewHolders.size(); i++) {
            if (this.viewHolders.valueAt(i).recordButton == view) {
                int itemIdFor = getItemIdFor(this.viewHolders.keyAt(i));
                AppMethodBeat.o(134956);
                return itemIdFor;
            }
        }
        int defaultId = EffectView.ID_COUNTDOWN_5S;
        AppMethodBeat.o(134956);
        return defaultId;
    }

    /**
     * Rebinds every item, since every unselected item's visibility depends on this flag.
     */
    public void setHideUnselected(boolean hideUnselected) {
        AppMethodBeat.i(134959);
        this.hideUnselected = hideUnselected;
        notifyDataSetChanged();
        AppMethodBeat.o(134959);
    }

    /**
     * Like the other activeButton methods, this has no effect before a button has reported
     * intercept or countdown end.
     */
    public void disableButtonTouch() {
        AppMethodBeat.i(134961);
        RecordButtonView recordButtonView = this.activeButton;
        if (recordButtonView != null) {
            recordButtonView.disableTouch();
        }
        AppMethodBeat.o(134961);
    }

    /**
     * Does not notify the adapter. Icon choice and mark radius follow the new value only at the
     * next bind.
     */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    /**
     * Example: with position 2 selected, countingDown false and halfScreen true, the button gets
     * halfNormalIcons[2], a countdown enabled for 10, and markRadiusHalf. Unselected buttons
     * always get idle icons and a disabled countdown.
     */
    public void bindItem(RecordViewHolder recordViewHolder, int i) {
        AppMethodBeat.i(134951);
        if (isCurrentPosition(i)) {
            recordViewHolder.itemView.setVisibility(View.VISIBLE);
            if (this.countingDown) {
                recordViewHolder.recordButton.setDrawable(this.countingIcons[i]);
            } else {
                int[] selectedIcons = this.halfScreen ? this.halfNormalIcons : this.normalIcons;
                recordViewHolder.recordButton.setDrawable(selectedIcons[i]);
            }
            recordViewHolder.recordButton.setCountDownEnable(true);
        } else {
            if (this.hideUnselected) {
                // INVISIBLE keeps the hidden button's space in the layout, so the selected button
                // does not move while recording.
                recordViewHolder.itemView.setVisibility(View.INVISIBLE);
            } else {
                recordViewHolder.itemView.setVisibility(View.VISIBLE);
            }
            int[] unselectedIcons = this.halfScreen ? this.halfIdleIcons : this.idleIcons;
            recordViewHolder.recordButton.setDrawable(unselectedIcons[i]);
            recordViewHolder.recordButton.setCountDownEnable(false);
        }
        // The countdown time and mark radius depend only on the position, not on the selection: 0
        // gets 5, 1 gets 0 and 2 gets 10. Only position 2 gets a non-zero mark radius.
        if (i == 0) {
            recordViewHolder.recordButton.setCountdownTime(5);
            recordViewHolder.recordButton.setRecordMarkRadius(0);
        } else if (i == 2) {
            recordViewHolder.recordButton.setCountdownTime(10);
            RecordButtonView recordButtonView = recordViewHolder.recordButton;
            if (this.halfScreen) {
                recordButtonView.setRecordMarkRadius(markRadiusHalf);
            } else {
                recordButtonView.setRecordMarkRadius(63);
            }
        } else if (i == 1) {
            recordViewHolder.recordButton.setCountdownTime(0);
            recordViewHolder.recordButton.setRecordMarkRadius(0);
        }
        // The config gives a color resource id, which is resolved against the item's context at
        // each bind.
        recordViewHolder.recordButton.setRingColor(resolveColor(recordViewHolder.itemView.getContext(), this.config.getRingColor()));
        AppMethodBeat.o(134951);
    }

    public void resetButton() {
        AppMethodBeat.i(134963);
        RecordButtonView recordButtonView = this.activeButton;
        if (recordButtonView != null) {
            recordButtonView.reset();
        }
        AppMethodBeat.o(134963);
    }

    /**
     * Resources.getColor throws Resources.NotFoundException when the id has no color resource.
     */
    public final int resolveColor(Context context, int i) {
        AppMethodBeat.i(134954);
        int color = context.getResources().getColor(i);
        AppMethodBeat.o(134954);
        return color;
    }

    /**
     * Any index outside 0 to 2 falls back to the 5-second id, the same fallback that
     * getItemIdForView uses.
     */
    public final int getItemIdFor(int i) {
        return i == 0 ? EffectView.ID_COUNTDOWN_5S : i == 1 ? EffectView.ID_NO_COUNTDOWN : i == 2 ? EffectView.ID_COUNTDOWN_10S : EffectView.ID_COUNTDOWN_5S;
    }

    public void setRecordListener(RecordEventListener recordEventListener) {
        this.recordListener = recordEventListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each int argument is a mode id from getItemIdFor, not a position.
     */
    public interface RecordEventListener {
        void onCountDownEnd(int i);

        void onRecordCancel(int i);

        void onRecordFinish(int i);

        /**
         * Its result is returned as is from the button's CountDownListener.onRecordIntercept.
         */
        boolean onRecordIntercept(int i);

        void onRecordStart(int i);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * An inner class so that its listeners can read and change the adapter's selection, listeners
     * and activeButton.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public RecordButtonView recordButton;

        public RecordViewHolder(final View view) {
            super(view);
            AppMethodBeat.i(127840);
            // The inflated layout must contain a RecordButtonView with this id. Otherwise the cast
            // fails, or the next line meets a null.
            this.recordButton = (RecordButtonView) view.findViewById(ViewIds6.rbv_recordbuttonview);
            this.recordButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clickedView) {
                    AppMethodBeat.i(137353);
                    int adapterPosition = RecordViewHolder.this.getAdapterPosition();
                    // A click on the already selected button does nothing. The item listener runs
                    // before selectedPosition changes, so it can still read the old selection.
                    if (EffectData.this.selectedPosition != adapterPosition) {
                        if (EffectData.this.itemClickListener != null) {
                            EffectData.this.itemClickListener.onItemClick(clickedView, adapterPosition);
                        }
                        EffectData.this.selectedPosition = adapterPosition;
                        // Scrolls to the holder's item view, not to the clicked button itself.
                        ViewPagerScrollHelper.scrollToView(EffectData.this.recyclerView, view);
                        EffectData.this.notifyDataSetChanged();
                    }
                    AppMethodBeat.o(137353);
                }
            });
            this.recordButton.setCountDownListener(new RecordButtonView.CountDownListener() {

                @Override
                public boolean onRecordIntercept(View view) {
                    AppMethodBeat.i(133236);
                    // Only intercept and countdown end set activeButton, so startCountDown and
                    // resetButton act on the button that last did either.
                    EffectData.this.activeButton = RecordViewHolder.this.recordButton;
                    // With no recordListener this returns false.
                    boolean intercepted = EffectData.this.recordListener != null && EffectData.this.recordListener.onRecordIntercept(EffectData.this.getItemIdForView(view));
                    AppMethodBeat.o(133236);
                    return intercepted;
                }

                @Override
                public void onCountDownEnd(View view) {
                    AppMethodBeat.i(133235);
                    EffectData.this.activeButton = RecordViewHolder.this.recordButton;
                    if (EffectData.this.recordListener != null) {
                        EffectData.this.recordListener.onCountDownEnd(EffectData.this.getItemIdForView(view));
                    }
                    AppMethodBeat.o(133235);
                }

                @Override
                public void onRecordStart(View view) {
                    AppMethodBeat.i(133234);
                    if (EffectData.this.recordListener != null) {
                        EffectData.this.recordListener.onRecordStart(EffectData.this.getItemIdForView(view));
                    }
                    AppMethodBeat.o(133234);
                }

                @Override
                public void onRecordCancel(View view) {
                    AppMethodBeat.i(133232);
                    if (EffectData.this.recordListener != null) {
                        EffectData.this.recordListener.onRecordCancel(EffectData.this.getItemIdForView(view));
                    }
                    AppMethodBeat.o(133232);
                }

                @Override
                public void onRecordFinish(View view) {
                    AppMethodBeat.i(133233);
                    if (EffectData.this.recordListener != null) {
                        EffectData.this.recordListener.onRecordFinish(EffectData.this.getItemIdForView(view));
                    }
                    AppMethodBeat.o(133233);
                }
            });
            AppMethodBeat.o(127840);
        }
    }

    public boolean infinite;
    /**
     * Only stores the listener that the adapter overload of setRecordListener wraps.
     */
    public OnRecordActionListener actionListener;

    /** The maker's view of its record buttons: the mode (an EffectView record type) of each event. */
    public interface OnRecordActionListener {
        /** The button was released before its time was up. */
        void onRecordStop(int mode);

        /** The button's recording time is up. */
        void onRecordFinish(int mode);

        /**
         * Receives the button's cancel event unchanged.
         */
        void onRecordCancel(int mode);

        /** Whether recording in the mode may start (its permissions are there). */
        boolean onModeSelected(int mode);

        /** The button was pressed: a picture is taken, or a recording starts. */
        void onRecordClick(int mode);
    }

    /**
     * Wraps the listener and replaces any earlier RecordEventListener. Countdown end maps to
     * onRecordFinish, the button's finish to onRecordStop and start to onRecordClick. The listener
     * must not be null, because every event calls it without a check.
     */
    public void setRecordListener(final OnRecordActionListener listener) {
        actionListener = listener;
        setRecordListener(new RecordEventListener() {
            @Override
            public void onCountDownEnd(int mode) {
                listener.onRecordFinish(mode);
            }

            @Override
            public void onRecordCancel(int mode) {
                listener.onRecordCancel(mode);
            }

            @Override
            public void onRecordFinish(int mode) {
                listener.onRecordStop(mode);
            }

            @Override
            public boolean onRecordIntercept(int mode) {
                // Intercept is the inverse of mode selection: when onModeSelected returns false,
                // for example with a permission missing, this returns true.
                return !listener.onModeSelected(mode);
            }

            @Override
            public void onRecordStart(int mode) {
                listener.onRecordClick(mode);
            }
        });
    }

    /** Lets the chosen button be scrolled past the ends to the other side. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    /** While recording the other buttons hide and the chosen one shows its counting icon. */
    public void setRecording(boolean recording) {
        if (!recording) {
            countingDown = false;
        }
        // Rebinds the selected item first, then every item. Both the icons and the visibility of
        // unselected buttons follow the recording flag.
        setCountingDown(recording);
        setHideUnselected(recording);
    }

    /** The recording has started: the chosen button's time runs. */
    public void notifyRecordStarted() {
        startCountDown();
    }

    /** The recording could not start: the buttons are idle again. */
    public void notifyRecordFailed() {
        reset();
    }

    /**
     * First the active button is reset and its touch re-enabled, then the row leaves recording
     * state and rebinds. The first two steps do nothing while activeButton is null.
     */
    public void reset() {
        resetButton();
        enableButtonTouch();
        setRecording(false);
    }
}
