/*
 * Runs a store search screen made of a search bar, hot-word and history tag lists, a suggestion
 * list, a result area the subclass builds, and a loading/network-error panel. onCreate calls init,
 * which creates the presenter, lists and adapters, before initViews, which finds the views and
 * wires those adapters to them, and then loads the default words. The state field marks the active
 * panel: 0 default words, 1 suggestions, 2 results, 3 error. setState and showStateView are called
 * together to switch panels. Data comes back through the SearchView callbacks, and taps on tags,
 * suggestions, the bar or the retry button start the next presenter call.
 */
package com.baidu.input.layout.store.search;

import com.baidu.simeji.common.util.DensityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActionRecorder;
import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ClearRecordsDialog;
import com.baidu.DividerItemDecoration;
import com.baidu.InputViewHelper;
import com.baidu.AppContext;
import com.baidu.SearchView;
import com.baidu.SpaceItemDecoration;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.store.search.tag.FlowLayoutManager;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.SearchBar;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索基类
 */
public abstract class ImeStoreSearchActivity<T> extends ImmersiveBaseActivity implements SearchView<T>, SearchBar.OnSearchActionListener, View.OnClickListener {
    public List<String> hotWords;
    public RelativeLayout hotWordsContainer;
    public RecyclerView hotSearchList;
    public SearchBar searchBar;
    public RelativeLayout clearRecordsButton;
    public RecyclerView recordSearchList;
    public RelativeLayout recordContainer;
    public List<String> recordWords;
    public TagAdapter hotWordAdapter;
    public TagAdapter recordAdapter;
    public ScrollView container;
    public SuggestAdapter suggestAdapter;
    public RecyclerView suggestList;
    public List<String> suggestWords;
    public LoadingView loadingView;
    public RelativeLayout netErrorContainer;
    public ImeTextView recommendHintView;
    /**
     * showHotWord and showRecord ignore incoming data unless this is 0, so hot words or history
     * arriving during suggestions, results or an error change nothing.
     */
    public int state = 0;
    public LinearLayout noResultView;
    /**
     * Assigned once in init. Several handlers return early when it is null, but onCreate,
     * onDestroy and the retry click call it directly.
     */
    public SearchPresenter presenter;
    public RelativeLayout searchResultContainer;
    public RelativeLayout searchResultView;
    public ImeTextView cancelButton;

    @Override
    public boolean shouldFinishWhenHome() {
        return true;
    }

    /**
     * Called once from init before any view exists, and its result becomes presenter and is
     * started there.
     */
    public abstract SearchPresenter createPresenter();

    public abstract String getHint();

    /** What the screen searches: 1 skins, 2 emoji (the subclass says). */
    public abstract int getType();

    public abstract String getRecommendHint();

    /**
     * Called once from initViews after init. The returned layout is hidden and added to the
     * search_result_view container, so it must not be null.
     */
    public abstract RelativeLayout getSearchResultView();

    /**
     * Called by onSearchAction when the bar goes back to the default-words state (actions 1 and
     * 4), before the default words are reloaded.
     */
    public abstract void refreshAdapter();

    public void addNoResultView() {
        this.noResultView.setVisibility(View.VISIBLE);
    }

    public void cancelNoResultView() {
        this.noResultView.setVisibility(View.GONE);
    }

    /**
     * Empties dest and appends src's elements in order, returning whether src was non-null.
     * Example: dest [a, b] with src [c] gives dest [c] and true. A null src clears dest and
     * returns false, and a null dest with a non-null src returns true without copying.
     */
    public <T> boolean copyList(List<T> dest, List<T> src) {
        if (src == null) {
            dest.clear();
            return false;
        } else if (dest == null) {
            return true;
        } else {
            dest.clear();
            for (T elem : src) {
                dest.add(elem);
            }
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        // 51314688 (0x030F0000) named the phone maker's framework theme, which this apk does not hold.
        setTheme(R.style.ImeMainTheme);
        super.onCreate(savedInstanceBundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the platform requires it to be requested
        // before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.ime_store_search);
        // init must come first because initViews sets listeners on the adapters that init creates,
        // and the subclass needs the presenter to build its result view.
        init();
        initViews();
        setState(0);
        this.presenter.loadDefaultWords();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A finger-down outside the focused text field hides the keyboard and drops the bar's
        // focus before normal dispatch. Other actions go to the window first and fall back to
        // onTouchEvent when the window does not consume them.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(getCurrentFocus(), motionEvent)) {
                hideInputMethod();
                this.searchBar.releaseSearchFocus();
            }
            return super.dispatchTouchEvent(motionEvent);
        } else if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        } else {
            return onTouchEvent(motionEvent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called from onDestroy. The null checks on adapter and containers in showHotWord and
     * showRecord mean non-empty data arriving after this only fills the lists.
     */
    public final void releaseViews() {
        this.hotWordAdapter = null;
        this.hotWordsContainer = null;
        this.recordAdapter = null;
        this.recordContainer = null;
        this.suggestAdapter = null;
        this.searchResultContainer = null;
        this.searchResultView = null;
        this.container = null;
        hideInputMethod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViews();
        this.presenter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle, and edges count as outside because the comparisons are strict. Example:
     * a field at (0,100) of size 300x50 gives false for a touch at (150,120) and true at
     * (150,160), since 160 is past 150.
     */
    public boolean isShouldHideInput(View view, MotionEvent motionEvent) {
        if (view != null && (view instanceof EditText)) {
            int[] iArr = {0, 0};
            view.getLocationInWindow(iArr);
            int i = iArr[0];
            int i2 = iArr[1];
            int height = view.getHeight() + i2;
            int width = view.getWidth() + i;
            if (!(motionEvent.getX() > i) || !(motionEvent.getX() < width) || !(motionEvent.getY() > i2) || !(motionEvent.getY() < height)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void hideInputMethod() {
        // Nothing happens when the global input service is absent or its input view is not
        // showing.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true, false);
        }
    }

    public final void initViews() {
        this.container = (ScrollView) findViewById(R.id.container);
        this.searchResultContainer = (RelativeLayout) findViewById(R.id.search_result_view);
        // The subclass's result view is created here, hidden, and placed in the result container,
        // and later panel switches toggle its visibility.
        this.searchResultView = getSearchResultView();
        this.searchResultView.setVisibility(View.GONE);
        this.searchResultContainer.addView(this.searchResultView);
        this.noResultView = (LinearLayout) findViewById(R.id.search_no_result);
        this.recommendHintView = (ImeTextView) findViewById(R.id.err_recommend);
        this.recommendHintView.setText(getRecommendHint());
        this.searchBar = (SearchBar) findViewById(R.id.search_bar);
        this.searchBar.setHint(getHint());
        this.searchBar.setSearchActionListener(this);
        this.searchBar.setSearchBarType(1);
        View findViewById = this.searchBar.findViewById(R.id.search_input);
        if (findViewById != null) {
            InputViewHelper.attach(this, findViewById);
        }
        this.hotSearchList = (RecyclerView) findViewById(R.id.store_hot_search);
        // Tapping a hot word writes it into the bar and searches it, then records 704 when getType
        // is 1 or 698 when it is 2.
        this.hotWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                AppMethodBeat.i(99446);
                ImeStoreSearchActivity<T> imeStoreSearchActivity = ImeStoreSearchActivity.this;
                imeStoreSearchActivity.performSearch(imeStoreSearchActivity.hotWords.get(i));
                if (ImeStoreSearchActivity.this.getType() == 1) {
                    ActionRecorder.getInstance().record(704);
                }
                if (ImeStoreSearchActivity.this.getType() == 2) {
                    ActionRecorder.getInstance().record(698);
                }
                AppMethodBeat.o(99446);
            }
        });
        // Mode must be set before the adapter is attached, because TagAdapter applies the mode's
        // text colour when it creates each holder. Mode 0 styles hot words and mode 1 below styles
        // history tags.
        this.hotWordAdapter.setMode(0);
        this.hotSearchList.setAdapter(this.hotWordAdapter);
        this.hotSearchList.setLayoutManager(new FlowLayoutManager());
        this.hotSearchList.addItemDecoration(new SpaceItemDecoration(AppConfig3.dpToPx(4.0f)));
        this.recordSearchList = (RecyclerView) findViewById(R.id.store_record_search);
        this.recordSearchList.setLayoutManager(new FlowLayoutManager());
        this.recordSearchList.addItemDecoration(new SpaceItemDecoration(AppConfig3.dpToPx(4.0f)));
        // Works like the hot-word listener but reads recordWords and records 702 or 700.
        this.recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                AppMethodBeat.i(98868);
                ImeStoreSearchActivity<T> imeStoreSearchActivity = ImeStoreSearchActivity.this;
                imeStoreSearchActivity.performSearch(imeStoreSearchActivity.recordWords.get(i));
                if (ImeStoreSearchActivity.this.getType() == 1) {
                    ActionRecorder.getInstance().record(702);
                }
                if (ImeStoreSearchActivity.this.getType() == 2) {
                    ActionRecorder.getInstance().record(700);
                }
                AppMethodBeat.o(98868);
            }
        });
        this.recordAdapter.setMode(1);
        this.recordSearchList.setAdapter(this.recordAdapter);
        this.suggestList = (RecyclerView) findViewById(R.id.search_suggest_view);
        this.suggestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                AppMethodBeat.i(91576);
                // A position at or past the end of suggestWords is ignored instead of calling get,
                // so a tap that no longer matches the list does nothing.
                if (ImeStoreSearchActivity.this.suggestWords.size() <= i) {
                    AppMethodBeat.o(91576);
                    return;
                }
                ImeStoreSearchActivity.this.performSearch(ImeStoreSearchActivity.this.suggestWords.get(i));
                AppMethodBeat.o(91576);
            }
        });
        this.suggestList.setAdapter(this.suggestAdapter);
        this.suggestList.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.store_suggest_divider));
        this.suggestList.setLayoutManager(new LinearLayoutManager(this));
        this.hotWordsContainer = (RelativeLayout) findViewById(R.id.hotwords_container);
        this.recordContainer = (RelativeLayout) findViewById(R.id.record_container);
        this.netErrorContainer = (RelativeLayout) findViewById(R.id.net_error_container);
        this.cancelButton = (ImeTextView) findViewById(R.id.store_search_cancel);
        this.cancelButton.setOnClickListener(this);
        this.clearRecordsButton = (RelativeLayout) findViewById(R.id.clear_records_btn);
        this.clearRecordsButton.setOnClickListener(this);
        // Must run after netErrorContainer is found, because the loading view is added to it.
        initNetErrorView();
    }

    public final void init() {
        setPresenter(createPresenter());
        this.hotWords = new ArrayList<>();
        this.recordWords = new ArrayList<>();
        this.suggestWords = new ArrayList<>();
        this.presenter.start();
        if (this.presenter == null) {
            return;
        }
        // Each adapter keeps the list object it is given, so later copyList calls into hotWords,
        // recordWords and suggestWords change what the adapters show without replacing the
        // adapters.
        this.hotWordAdapter = new TagAdapter(this.hotWords);
        this.recordAdapter = new TagAdapter(this.recordWords);
        this.suggestAdapter = new SuggestAdapter(this.suggestWords);
    }

    public final void showClearRecordsDialog() {
        new ClearRecordsDialog(this, getPresenter()).create().show();
    }

    @Override
    public String getKeyWord() {
        // Trimmed, so the keyword highlight in SuggestAdapter matches the text without surrounding
        // spaces.
        return this.searchBar.getKeyword().trim();
    }

    @Override
    public void setPresenter(SearchPresenter searchPresenter) {
        this.presenter = searchPresenter;
    }

    public SearchPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showHotWord(List<String> list) {
        // A non-empty list is copied into hotWords and shows the scroll container and the hot-word
        // container. A null or empty list hides only the hot-word container.
        if (this.state != 0) {
            return;
        }
        if (list != null && list.size() != 0) {
            if (this.state == 3) {
                this.loadingView.setState((byte) 1);
                setState(0);
                showStateView(0);
            }
            copyList(this.hotWords, list);
            RecyclerView.Adapter adapter = this.hotWordAdapter;
            // After releaseViews the words are still copied, but nothing is notified or shown.
            if (adapter == null || this.container == null || this.hotWordsContainer == null) {
                return;
            }
            adapter.notifyDataSetChanged();
            setState(0);
            showStateView(0);
            this.container.setVisibility(View.VISIBLE);
            this.hotWordsContainer.setVisibility(View.VISIBLE);
            this.container.postInvalidate();
            return;
        }
        this.hotWordsContainer.setVisibility(View.GONE);
        this.container.postInvalidate();
    }

    @Override
    public void showSuggestion(List<String> list) {
        // Unlike hot words and history, suggestions are copied in every state, and a null list
        // empties suggestWords through copyList.
        if (this.suggestAdapter == null) {
            return;
        }
        copyList(this.suggestWords, list);
        this.suggestAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecord(List<String> list) {
        // Follows the same rules as showHotWord for search history: ignored unless the state is 0,
        // and a null or empty list hides the history container.
        if (this.state != 0) {
            return;
        }
        if (list != null && list.size() != 0) {
            copyList(this.recordWords, list);
            RecyclerView.Adapter adapter = this.recordAdapter;
            if (adapter == null || this.container == null || this.recordContainer == null) {
                return;
            }
            adapter.notifyDataSetChanged();
            setState(0);
            showStateView(0);
            this.container.setVisibility(View.VISIBLE);
            this.recordContainer.setVisibility(View.VISIBLE);
            this.container.postInvalidate();
            return;
        }
        this.recordContainer.setVisibility(View.GONE);
        this.container.postInvalidate();
    }

    @Override
    public void onSearchAction(SearchBar searchBar, int i) {
        if (this.presenter == null) {
            return;
        }
        if (i != 1) {
            if (i == 2) {
                this.searchBar.setCursorVisible(true);
                if (TextUtils.isEmpty(searchBar.getKeyword().trim())) {
                    return;
                }
                setState(1);
                showStateView(1);
                this.presenter.requestSuggestion();
                return;
            } else if (i != 3) {
                if (i != 4) {
                    return;
                }
            } else {
                setState(2);
                showStateView(2);
                this.presenter.search(0);
                return;
            }
        }
        setState(0);
        ImeService imeService = ImeGlobal.imeService;
        if (!(imeService == null || imeService.inputController == null)) {
            if (imeService.inputController.isInputActive()) {
                this.searchBar.setCursorVisible(true);
            } else {
                this.searchBar.setCursorVisible(false);
            }
        }
        refreshAdapter();
        showStateView(0);
        this.presenter.loadDefaultWords();
    }

    @Override
    public void onSearchError(String errorMsg) {
        handleError();
    }

    /**
     * A success while the error panel is up (state 3) resets the loading view and switches to
     * results first, and the result view is then made visible in every state.
     */
    @Override
    public void onSearchSuc(List<T> searchResult, boolean isNomore) {
        if (this.state == 3) {
            this.loadingView.setState((byte) 1);
            setState(2);
            showStateView(2);
        }
        this.searchResultView.setVisibility(View.VISIBLE);
    }

    public final void performSearch(String str) {
        // An empty word does nothing. Otherwise the word goes into the bar before the presenter
        // check, so the bar shows it even without a presenter. The search then runs as action 3
        // does, and the keyboard is hidden.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.searchBar.setKeyword(str);
        if (this.presenter == null) {
            return;
        }
        setState(2);
        showStateView(2);
        this.presenter.search(0);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
        }
    }

    /**
     * Only stores the value, and callers pair it with showStateView to change what is visible.
     */
    public void setState(int i) {
        this.state = i;
    }

    /**
     * Shows one suggestion per row, coloured with the first occurrence of the current keyword, and
     * reads suggestWords through the shared list.
     */
    public class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public OnItemClickListener listener;
        public List<String> words;

        public SuggestAdapter(List<String> list) {
            this.words = list;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.listener = onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            AppMethodBeat.i(103170);
            SuggestViewHolder suggestViewHolder = new SuggestViewHolder(LayoutInflater.from(ImeStoreSearchActivity.this).inflate(R.layout.store_suggest_linear_item, viewGroup, false));
            suggestViewHolder.textView.setTextColor(ImeStoreSearchActivity.this.getResources().getColor(R.color.hot_search_text));
            AppMethodBeat.o(103170);
            return suggestViewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
            AppMethodBeat.i(103171);
            TextView textView = ((SuggestViewHolder) viewHolder).textView;
            String keyWord = ImeStoreSearchActivity.this.getKeyWord();
            String str = this.words.get(i);
            // Only the first match is coloured. Example: keyword "cat" in "my cat cat" gives
            // indexOf 3 and colours characters 3 to 6. No match leaves the text plain, and an
            // empty keyword matches at 0 with zero length. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
            int indexOf = str.indexOf(keyWord);
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ImeStoreSearchActivity.this.getResources().getColor(R.color.record_search_text));
            if (indexOf != -1) {
                spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + keyWord.length(), 18);
            }
            textView.setText(spannableString);
            // The click handler captures the position at bind time and forwards it to the listener
            // set in initViews.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(58645);
                    SuggestAdapter.this.listener.onItemClick(viewHolder.itemView, i);
                    AppMethodBeat.o(58645);
                }
            });
            AppMethodBeat.o(103171);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(103172);
            int size = this.words.size();
            AppMethodBeat.o(103172);
            return size;
        }

        public class SuggestViewHolder extends RecyclerView.ViewHolder {
            public ImeTextView textView;

            public SuggestViewHolder(View view) {
                super(view);
                AppMethodBeat.i(97469);
                this.textView = (ImeTextView) view.findViewById(R.id.linear_suggest_text);
                AppMethodBeat.o(97469);
            }
        }
    }

    /**
     * Shows words as flow-layout tags. The mode picks text colour and background (0 for hot words,
     * 1 for history), and any other value, including the initial -1, keeps the layout's defaults.
     */
    public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public OnItemClickListener listener;
        public int mode = -1;
        public List<String> words;

        public TagAdapter(List<String> list) {
            this.words = list;
        }

        public void setMode(int i) {
            this.mode = i;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.listener = onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            AppMethodBeat.i(97114);
            TagViewHolder tagViewHolder = new TagViewHolder(LayoutInflater.from(ImeStoreSearchActivity.this).inflate(R.layout.flow_item, viewGroup, false));
            int i2 = this.mode;
            if (i2 == 0) {
                tagViewHolder.textView.setTextColor(ImeStoreSearchActivity.this.getResources().getColor(R.color.activity_back_title));
            } else if (i2 == 1) {
                tagViewHolder.textView.setTextColor(ImeStoreSearchActivity.this.getResources().getColor(R.color.record_search_text));
            }
            AppMethodBeat.o(97114);
            return tagViewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
            AppMethodBeat.i(97115);
            ImeTextView imeTextView = ((TagViewHolder) viewHolder).textView;
            int i2 = this.mode;
            if (i2 == 0) {
                imeTextView.setBackgroundResource(R.drawable.hot_search_shape_corner);
            } else if (i2 == 1) {
                imeTextView.setBackgroundResource(R.drawable.record_search_shape_corner);
            }
            imeTextView.setText(this.words.get(i));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(104954);
                    // The listener must be set before items are bound, because the click handler
                    // calls it with the bind position.
                    TagAdapter.this.listener.onItemClick(viewHolder.itemView, i);
                    AppMethodBeat.o(104954);
                }
            });
            AppMethodBeat.o(97115);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(97116);
            int size = this.words.size();
            AppMethodBeat.o(97116);
            return size;
        }

        public class TagViewHolder extends RecyclerView.ViewHolder {
            public ImeTextView textView;

            public TagViewHolder(View view) {
                super(view);
                AppMethodBeat.i(36635);
                this.textView = (ImeTextView) view.findViewById(R.id.flow_text);
                AppMethodBeat.o(36635);
            }
        }
    }

    /**
     * Receives tag and suggestion taps with the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public void initNetErrorView() {
        // Adds the loading view only once, centred in the error container: -2 is WRAP_CONTENT and
        // rule 13 is CENTER_IN_PARENT.
        if (this.loadingView == null) {
            this.loadingView = new LoadingView(this, (byte) 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(13);
            this.loadingView.setLayoutParams(layoutParams);
            this.netErrorContainer.addView(this.loadingView, layoutParams);
        }
    }

    /**
     * Called from onSearchError. It switches to state 3, puts the loading view into its state 2
     * and registers this activity as its retry listener, and onClick treats the view id btn as a
     * retry. The no-result panel is hidden.
     */
    public void handleError() {
        showStateView(3);
        setState(3);
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setState((byte) 2);
            this.loadingView.setRetryListener(this);
        }
        LinearLayout linearLayout = this.noResultView;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until initNetErrorView has created loadingView. State 0 hides results,
     * suggestions and the error panel and leaves hot words and history to showHotWord and
     * showRecord. State 1 shows only the suggestion list. State 2 hides everything except the
     * result and no-result views and drops the bar's focus. State 3 shows only the error panel.
     * Other values change nothing.
     */
    public void showStateView(int i) {
        if (this.loadingView == null) {
            return;
        }
        if (i != 0) {
            if (i == 1) {
                this.loadingView.setVisibility(View.GONE);
                this.noResultView.setVisibility(View.GONE);
                this.searchResultView.setVisibility(View.GONE);
                this.hotWordsContainer.setVisibility(View.GONE);
                this.recordContainer.setVisibility(View.GONE);
                this.container.setVisibility(View.GONE);
                this.netErrorContainer.setVisibility(View.GONE);
                this.suggestList.setVisibility(View.VISIBLE);
            } else if (i != 2) {
                if (i == 3) {
                    this.noResultView.setVisibility(View.GONE);
                    this.suggestList.setVisibility(View.GONE);
                    this.hotWordsContainer.setVisibility(View.GONE);
                    this.recordContainer.setVisibility(View.GONE);
                    this.searchResultView.setVisibility(View.GONE);
                    this.container.setVisibility(View.GONE);
                    this.netErrorContainer.setVisibility(View.VISIBLE);
                    this.loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                this.loadingView.setVisibility(View.GONE);
                this.suggestList.setVisibility(View.GONE);
                this.hotWordsContainer.setVisibility(View.GONE);
                this.recordContainer.setVisibility(View.GONE);
                this.container.setVisibility(View.GONE);
                this.netErrorContainer.setVisibility(View.GONE);
                this.searchBar.releaseSearchFocus();
            }
        } else {
            this.noResultView.setVisibility(View.GONE);
            this.searchResultView.setVisibility(View.GONE);
            this.suggestList.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            this.netErrorContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry (id btn) resets the loading view to its state 0 and calls search(0) again,
        // clear-records opens the confirmation dialog, and cancel closes the screen.
        int id = view.getId();
        if (id != R.id.btn) {
            if (id != R.id.clear_records_btn) {
                if (id == R.id.store_search_cancel) {
                    finish();
                }
            } else {
                showClearRecordsDialog();
            }
        } else {
            this.loadingView.setState((byte) 0);
            getPresenter().search(0);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        AppMethodBeat.at(this, z);
    }
}
