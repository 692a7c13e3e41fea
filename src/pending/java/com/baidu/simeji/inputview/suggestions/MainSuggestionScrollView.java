/*
 * Shows the keyboard's top row of suggestions in a horizontal RecyclerView, fitting as many words
 * as the input view width allows beside a gif-search button and a "more" arrow. setSuggestions
 * stores the SuggestedWords and chooses a per-language adapter. It then asks getPerPageMaxCount,
 * which uses calMaxCountAndCurrentWidth, how many words fit, and gives that sublist to
 * ScrollAdapter. Each holder widens its item by an equal share of the leftover width mRemindWidth
 * so the row is filled. The arrow toggles a full list, either inline or as a dialog, through
 * switchMoreCandidates, and theme callbacks rebuild the colors the holders read at bind time.
 */
package com.baidu.simeji.inputview.suggestions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.IWordComposer;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.inputlogic.IInputLogic;
import com.baidu.EmojiSceneProvider;
import com.baidu.EmojiSpanHelper;
import com.baidu.AppState;
import com.baidu.DialogHelper2;
import com.baidu.KeyboardController;
import com.baidu.PermissionRequest;
import com.baidu.facemoji.keyboard.R;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.statistic.StatisticUtil;
import com.baidu.simeji.common.util.DensityUtil;
import com.baidu.simeji.inputmethod.subtype.SubtypeManager;
import com.baidu.simeji.inputview.InputViewSizeUtil;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;
import com.baidu.simeji.theme.ITheme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.util.LanguageUtils;
import com.baidu.simeji.widget.ColorFilterStateListDrawable;
import com.baidu.simeji.widget.RecycleViewDividerLine;
import com.baidu.GifEntryTracker;
import com.baidu.GifEntryConfig;
import com.baidu.MoreCandidateViewState;

import java.util.List;

public class MainSuggestionScrollView
        extends LinearLayout
        implements ThemeManager.ThemeWatcher,
        View.OnClickListener,
        IMainSuggestionScrollView {

    public static final int MAX_SUGGESTION = 17;
    public RecyclerView mRecyclerView;
    public DialogHelper2 mDialogManager;
    public ImageView mMoreBtn;
    public ImageView mGif;
    public ScrollAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    public SuggestedWords mSuggestedWords;
    public Drawable mItemBackgroundDrawable;
    public ColorStateList mItemTextColor;
    public KeyboardActionListener mKeyboardActionListener;
    public IInputLogic mInputLogic;
    public SuggestionListCNDialog mDialog;
    public String mLanguage;
    /**
     * Horizontal space left unused after laying out the current page, set by getPerPageMaxCount;
     * holders add mRemindWidth / itemCount to each item's width so the words stretch across the
     * row.
     */
    public int mRemindWidth;
    /**
     * Lazily measured by measureChildWidth and cached; 0 means "not measured yet", so the first
     * setSuggestions fills it in.
     */
    public int mGifWidth;
    public int mMoreBtnWidth;
    public RecycleViewDividerLine mDividerLine;
    public Animator mShowMoreAnimator;
    public Animator mDismissMoreAnimator;
    public String mTypeWord;
    public boolean mIsBatched;
    public String mAutoCorrectWord;
    /**
     * Static, so one setBatching call affects every instance; while true the gif button is made
     * INVISIBLE rather than GONE, keeping its space in the row.
     */
    public static boolean mIsBatching = false;
    public int mColorDivider;
    /**
     * -1 is the "no scaling" marker; every size computation checks for it before multiplying.
     */
    public float mTextSizeRatio;
    /**
     * Scratch paint shared by the width-measuring methods and the CN holder; each caller sets its
     * own text size before measuring, so the size left behind by the previous caller never
     * matters.
     */
    public TextPaint paint = new TextPaint();

    /**
     * Keyboard-driven highlight state for moveToNextCandidate: index within the current page (-1 =
     * none), index within all suggestions, and the index in mSuggestedWords where the shown page
     * starts.
     */
    public int mPagePreselectedIndex = -1;
    public int mWholePreselectedIndex = -1;
    public int mPageStartIndex = 0;
    /**
     * Horizontal padding per side of each item, 14dp by default and 20dp while the Hindi-style
     * layout is active (see setSuggestions).
     */
    public float mPadding;

    public MainSuggestionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = DensityUtil.dp2px(context, 14);
    }

    public MainSuggestionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPadding = DensityUtil.dp2px(context, 14);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Order matters here: mLanguage and mDividerLine must be set before addItemDecoration,
        // which reads both through isLanguageHi.
        mTextSizeRatio = InputViewSizeUtil.getTextSizeRatio();
        mDialogManager = PermissionRequest.getInstance().getInputViewManager().dialogManager;
        mRecyclerView = findViewById(R.id.candidate_recycler_view);
        mMoreBtn = findViewById(R.id.candidate_more);
        mGif = findViewById(R.id.candidate_gif_button);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLanguage = SubtypeManager.getCurrentSubtype().getLocale().getLanguage();
        mDividerLine = new RecycleViewDividerLine(1);
        addItemDecoration();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Hidden until setSuggestions finds more words than fit on one page.
        mMoreBtn.setVisibility(GONE);
        mMoreBtn.setOnClickListener(this);
        // Only the initial state; setSuggestions re-checks network and GifEntryConfig on every
        // update.
        boolean visible = NetworkUtils.isNetworkAvailable();
        mGif.setVisibility(visible ? VISIBLE : GONE);
        mGif.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                GifEntryTracker.getInstance().onEntryClick();
                StatisticUtil.onEvent(100276);
                // Ignored until the first setSuggestions call; the search keyword comes from the
                // current auto-correct word and stays null when no input logic is attached.
                if (mSuggestedWords != null) {
                    String keyWord = null;
                    if (mInputLogic != null) {
                        keyWord = mInputLogic.performSearchGif(mAutoCorrectWord);
                        if (keyWord != null) {
                            keyWord = keyWord.trim();
                        }
                    }
                    KeyboardController.setGifEntry2(1);
                    PermissionRequest.getInstance().prepareGifSearch();
                    PermissionRequest.getInstance().showGifSearch(keyWord);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.getInstance().registerThemeWatcher(this, true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs the registration made in onAttachedToWindow.
        ThemeManager.getInstance().unregisterThemeWatcher(this);
    }

    @Override
    public void onThemeChanged(ITheme theme) {
        // A null theme keeps the previously built colors and drawables.
        if (theme != null) {
            ColorStateList textColor = theme.getModelColorStateList("candidate", "suggestion_text_color");

            // StateListDrawable returns the first state set that matches, so pressed and selected
            // must be added before the enabled entry, which matches almost every item and would
            // otherwise always win with its transparent fill.
            StateListDrawable bg = new StateListDrawable();
            ColorDrawable bg1 = new ColorDrawable();
            bg1.setAlpha(0);
            ColorDrawable bg2 = new ColorDrawable();
            // The highlight fill is the selected text color plus 0x32000000.
            bg2.setColor(0x32000000 + textColor.getColorForState(new int[]{android.R.attr.state_selected}, 0));
            bg.addState(new int[]{android.R.attr.state_pressed}, bg2);
            bg.addState(new int[]{android.R.attr.state_selected}, bg2);
            bg.addState(new int[]{android.R.attr.state_enabled}, bg1);
            mItemBackgroundDrawable = bg;
            // The empty state set matches anything, so it must stay last; pressed deliberately
            // reuses the selected color, and the default falls back to white when the theme gives
            // none.
            mItemTextColor = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    },
                    new int[]{
                            textColor.getColorForState(new int[]{android.R.attr.state_selected}, 0),
                            textColor.getColorForState(new int[]{android.R.attr.state_selected}, 0),
                            textColor.getColorForState(new int[]{}, Color.WHITE)
                    }
            );

            ColorStateList gifColor = theme.getModelColorStateList("convenient", "tab_icon_color");
            Drawable candidatesGifDrawable = mGif.getResources().getDrawable(R.drawable.candidate_black_gif);
            ColorFilterStateListDrawable candidate_gif = new ColorFilterStateListDrawable(candidatesGifDrawable, gifColor);
            mGif.setImageDrawable(candidate_gif);

            ColorStateList textColor2 = theme.getModelColorStateList("candidate", "suggestion_text_color");
            Drawable iconDrawable1 = getResources().getDrawable(R.drawable.icon_arrow_down);
            ColorFilterStateListDrawable colorFilterStateListDrawable1 = new ColorFilterStateListDrawable(iconDrawable1, textColor2);

            // The divider exists only for the Hindi-style layout, so its color is refreshed only
            // then.
            if (isLanguageHi()) {
                mColorDivider = theme.getModelColor("convenient", "divider_color");
                mDividerLine.setColor(mColorDivider);
            }

            mMoreBtn.setImageDrawable(colorFilterStateListDrawable1);
        }
    }

    public void setListener(KeyboardActionListener listener) {
        mKeyboardActionListener = listener;
    }

    public void setInputLogic(IInputLogic inputLogic) {
        mInputLogic = inputLogic;
    }

    /**
     * Entry point for each new suggestion batch; resets paging, rebuilds the adapter when the
     * language changed, recalculates how many words fit and updates the arrow and any open dialog.
     */
    public void setSuggestions(SuggestedWords suggestedWords) {
        mSuggestedWords = suggestedWords;
        // An empty batch leaves the row's current words in place and only closes the "more" list
        // if it is open.
        if (mSuggestedWords.isEmpty()) {
            if (mDialogManager.isDialogShowing2()) {
                switchMoreCandidates();
            }
            return;
        }

        // New words restart the keyboard highlight at page 0 with nothing preselected.
        mPagePreselectedIndex = -1;
        mWholePreselectedIndex = -1;
        mPageStartIndex = 0;

        String language = SubtypeManager.getCurrentSubtype().getLocale().getLanguage();

        // onCreateViewHolder picks the holder type by language, so after a language switch a fresh
        // adapter is needed; otherwise recycled holders of the old type would be reused.
        if (mAdapter == null || !language.equals(mLanguage)) {
            mAdapter = null;
            mLanguage = language;
            mAdapter = new ScrollAdapter();
            addItemDecoration();
            mRecyclerView.setAdapter(mAdapter);
        }

        // Padding must be set before getPerPageMaxCount below, because the width fitting adds
        // mPadding * 2 per word.
        if (!isLanguageHi()) {
            mRecyclerView.removeItemDecoration(mDividerLine);
            mPadding = DensityUtil.dp2px(AppState.getContext(), 14);
        } else {
            mPadding = DensityUtil.dp2px(AppState.getContext(), 20);
        }

        if (GifEntryConfig.isEnabled()) {
            boolean visible = NetworkUtils.isNetworkAvailable();
            if (!visible) {
                mGif.setVisibility(GONE);
            } else {
                mGif.setVisibility(mIsBatching ? INVISIBLE : VISIBLE);
            }
        } else {
            mGif.setVisibility(GONE);
        }

        // The typed word and batch mode are cached for the holders; batch mode changes which Hindi
        // item is bolded.
        IWordComposer wordComposer = PermissionRequest.getInstance().getInputViewManager().getWordComposer();
        if (wordComposer != null) {
            mTypeWord = wordComposer.getTypedWord();
            mIsBatched = wordComposer.isBatchMode();
        }

        if (SuggestedWords.EMPTY != mSuggestedWords) {
            // mAutoCorrectWord is what the Hindi holder bolds and what the gif button searches
            // for.
            mAutoCorrectWord = SuggestedWordUtils.pickAutoCorrectWord(mSuggestedWords, mIsBatched);
        } else if (mDialogManager.isDialogShowing2()) {
            switchMoreCandidates();
        }

        // Must run before getPerPageMaxCount, which subtracts mGifWidth and mMoreBtnWidth from the
        // available width.
        measureChildWidth();
        float pTextSize = DensityUtil.sp2px(getContext(), 20);
        paint.setTextSize(mTextSizeRatio == -1F ? pTextSize : pTextSize * mTextSizeRatio);
        // count is at least 1 and never exceeds the list size, so the sublist below stays within
        // bounds.
        final int count = getPerPageMaxCount(0);

        List<SuggestedWords.SuggestedWordInfo> wordList = mSuggestedWords.getSuggestedWordInfoList().subList(
                0, count);

        mAdapter.setSuggestedWordList(wordList);

        mAdapter.notifyDataSetChanged();

        // The arrow appears only when some words did not fit on the first page.
        if (mSuggestedWords.size() <= count) {
            mMoreBtn.setVisibility(GONE);
        } else {
            mMoreBtn.setVisibility(VISIBLE);
        }
        // Resets the arrow to pointing down, matching a closed list.
        mMoreBtn.setRotation(0);
        // An open list is refreshed with the new words and the number now shown in the row.
        if (isDialogShowing()) {
            mDialog.setData(mSuggestedWords, mAdapter.getItemCount());
        }
    }

    /**
     * Greedily fits words from startPos into maxWidth; each item costs its text width plus padding
     * on both sides, plus provokeGifWidth when mWidthCase is 1 or 2. Returns {count, usedWidth}.
     * Example with maxWidth 1000, padding 14 and text widths 100, 200, 700: 128 is taken, 356
     * after the second, 1084 exceeds 1000 so the loop stops and returns {2, 356}.
     */
    private int[] calMaxCountAndCurrentWidth(int startPos, int maxWidth, int provokeGifWidth) {
        int realWidth = 0;
        int maxCount = 0;
        int endPos = startPos + MAX_SUGGESTION;  //这句是为了限制最大展示数17
        int suggestionSize = mSuggestedWords.size();  //candidate个数

        // The loop stops at the list end, at 17 words past startPos, or at the first word that
        // does not fit.
        for (int i = startPos; i < suggestionSize && i < endPos; i++) {
            SuggestedWords.SuggestedWordInfo info = mSuggestedWords.getInfo(i);
            String word = mSuggestedWords.getWord(i);
            float textWidth = paint.measureText(word);
            textWidth = checkIfSuggestionContainEomjiWhenHi(info, word, textWidth);

            // Index 0 is accepted even if it is wider than maxWidth, so the first page shows at
            // least one word; on later pages the first word must fit like any other.
            if (i == 0) {
                int kind = info.mWidthCase;
                int initWidth = (int) (textWidth + (kind == 1 || kind == 2 ? provokeGifWidth : 0) + mPadding * 2);
                realWidth = initWidth;
            } else {
                int kind = info.mWidthCase;

                float itemWidth = textWidth + mPadding * 2;
                if (kind == 1 || kind == 2) {
                    itemWidth = textWidth + provokeGifWidth + mPadding * 2;
                }

                if (realWidth + itemWidth <= maxWidth) {
                    realWidth += (int) itemWidth;
                } else {
                    break;
                }
            }

            maxCount++;
        }
        // A count of 0 becomes 1 so a page is never empty, and an unused width of 0 reports
        // maxWidth so that mRemindWidth comes out as 0.
        int num = maxCount == 0 ? 1 : maxCount;
        int width = realWidth == 0 ? maxWidth : realWidth;
        return new int[]{num, width};
    }

    /**
     * Only before Lollipop and only for Hindi-style emoji entries (kind 11 or flagged emoji): the
     * measured width is replaced with the width of a fixed sample string, and multiplied by 4 when
     * the emoji scene cannot render the word.
     */
    private float checkIfSuggestionContainEomjiWhenHi(SuggestedWords.SuggestedWordInfo info, String word, float textWidth) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isLanguageHi() && word != null && info != null && (info.getKind() == 11 || info.mIsEmoji)) {
                IEmojiScene scene = EmojiSceneProvider.getInstance().getScene(AppState.getContext());
                textWidth = (int) paint.measureText("[全]");
                boolean contains = EmojiSpanHelper.isEmojiSupported(scene, word);
                if (!contains) {
                    textWidth = textWidth * 4f;
                }
            }
        }
        return textWidth;
    }

    /**
     * Computes how many words fit on a page starting at startPos and stores the leftover width in
     * mRemindWidth. A first pass uses the full width; if words remain beyond it, the arrow's width
     * is reserved and the fit is redone. Example: 1000 px, arrow 100, 8 words of which 5 fit, so
     * the second pass runs with 900 px and may fit only 4.
     */
    private int getPerPageMaxCount(int startPos) {
        int maxWidth = InputViewSizeUtil.getInputViewWidth(getContext());
        // The gif button takes room only when it can be shown, which uses the same conditions as
        // setSuggestions.
        if (GifEntryConfig.isEnabled() && NetworkUtils.isNetworkAvailable()) {
            maxWidth = maxWidth - mGifWidth;
        }

        float pTextSize = mTextSizeRatio == -1F ? DensityUtil.sp2px(getContext(), 8)
                : DensityUtil.sp2px(getContext(), 8) * mTextSizeRatio;

        paint.setTextSize(pTextSize);
        // The width of the sample string at 8sp is the extra room given to words whose mWidthCase
        // is 1 or 2.
        int gifLength = (int) paint.measureText("[全]");

        // These sizes match the holders' text sizes (20 for CN and HI, 18 for JA), so the measured
        // widths agree with what is drawn.
        if (isLanguageZh() || isLanguageHi()) {
            float textSize = DensityUtil.sp2px(getContext(), 20);
            paint.setTextSize(mTextSizeRatio == -1F ? textSize : textSize * mTextSizeRatio);
        } else {
            float textSize = DensityUtil.sp2px(getContext(), 18);
            paint.setTextSize(mTextSizeRatio == -1F ? textSize : textSize * mTextSizeRatio);
        }
        int[] perPage = calMaxCountAndCurrentWidth(startPos, maxWidth, gifLength);
        int num = perPage[0];
        int w = perPage[1];
        if (mSuggestedWords.size() > num) {
            maxWidth = maxWidth - mMoreBtnWidth;
            perPage = calMaxCountAndCurrentWidth(startPos, maxWidth, gifLength);
            num = perPage[0];
            w = perPage[1];
        }
        mRemindWidth = maxWidth - w;
        return num;
    }

    private boolean isDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Also true whenever the current mixed-locales string contains mLanguage as a substring, not
     * only for the "hi-abc" language code.
     */
    private boolean isLanguageHi() {
        String mixedLocales = SubtypeManager.getCurrentMixedLocales();
        return TextUtils.equals(mLanguage, "hi-abc") || (mixedLocales != null && mixedLocales.contains(mLanguage));
    }

    private boolean isLanguageZh() {
        return TextUtils.equals(mLanguage, "zh");
    }

    /**
     * Measures the gif button and arrow with UNSPECIFIED specs to get their natural widths before
     * layout; the results are cached, and a measured width of 0 causes a retry on the next call.
     */
    private void measureChildWidth() {
        int width, height;

        if (mGifWidth == 0) {
            width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mGif.measure(width, height);
            mGifWidth = mGif.getMeasuredWidth();
            // An extra 8dp is counted with the gif button's width.
            mGifWidth += DensityUtil.dp2px(getContext(), 8);
        }

        if (mMoreBtnWidth == 0) {
            width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mMoreBtn.measure(width, height);
            mMoreBtnWidth = mMoreBtn.getMeasuredWidth();
        }
    }

    /**
     * Shared click handler for the arrow and for every suggestion item, since all holders register
     * this view; items are recognised by their SuggestedWordInfo tag.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof SuggestedWords.SuggestedWordInfo) {
            onCandidateSelect((SuggestedWords.SuggestedWordInfo) tag);
            if (MoreCandidateViewState.getInstance().isShowing) {
                PermissionRequest.getInstance().hideMoreCandidateView();
            }
        }
        // These bar-click hooks run for every click, item or arrow.
        PermissionRequest.getInstance().onCandidateBarClick();
        PermissionRequest.getInstance().afterCandidateBarClick();
        if (view.getId() == R.id.candidate_more) {
            StatisticUtil.onEvent(100462);
            // Rebinds one item (position 0 for zh, 1 for the Hindi style) so its bold state, which
            // depends on whether the list is showing, is redrawn around the toggle.
            if (isLanguageZh()) {
                mAdapter.notifyItemChanged(0);
            } else if (isLanguageHi()) {
                mAdapter.notifyItemChanged(1);
            }
            switchMoreCandidates();
        }
    }

    /**
     * Before committing the word, any other scroll view held by the keyboard controller is emptied
     * and an open "more" list is closed; the listener then receives the chosen word.
     */
    private void onCandidateSelect(SuggestedWords.SuggestedWordInfo word) {
        KeyboardController controller = PermissionRequest.getInstance().getKeyboardController();
        MainSuggestionScrollView candidateView = null;
        if (controller != null) {
            candidateView = controller.getSuggestionScrollView();
        }
        if (candidateView != null && candidateView != this) {
            candidateView.setSuggestions(SuggestedWords.EMPTY);
        }
        if (mDialogManager.isDialogShowing2()) {
            switchMoreCandidates();
        }
        if (mKeyboardActionListener != null) {
            mKeyboardActionListener.pickSuggestionManually(word);
        }
    }

    /**
     * Logs one statistic per remind-word type 0, 1 or 2; other values log nothing.
     */
    private void onCandidateSelect(int remindWordType) {
        switch (remindWordType) {
            case 0:
                StatisticUtil.onEvent(210003, LanguageUtils.getCurrentLangIncludeMixedInput());
                break;
            case 1:
                StatisticUtil.onEvent(210004, LanguageUtils.getCurrentLangIncludeMixedInput());
                break;
            case 2:
                StatisticUtil.onEvent(210005, LanguageUtils.getCurrentLangIncludeMixedInput());
                break;
        }
    }

    /**
     * Toggles the full suggestion list. In inline mode the dialog's container view is shown inside
     * the keyboard; otherwise the dialog manager shows a dialog. Closing re-pages the row from
     * mPageStartIndex (except for zh), and opening passes the dialog the number of words the row
     * shows. The arrow rotates in both directions.
     */
    private void switchMoreCandidates() {

        // Created once on first use and reused; the listener is copied at creation, so setListener
        // calls made later do not reach it.
        if (mDialog == null) {
            mDialog = new SuggestionListCNDialog(getContext(), this);
            mDialog.setListener(mKeyboardActionListener);
        }
        if (MoreCandidateViewState.isInlineMode()) {
            if (MoreCandidateViewState.getInstance().isShowing) {
                createDismissMoreAnimatorIfNecessary();
                mDismissMoreAnimator.start();
                PermissionRequest.getInstance().hideMoreCandidateView();
                if (!isLanguageZh()) {
                    int count = getPerPageMaxCount(mPageStartIndex);
                    List<SuggestedWords.SuggestedWordInfo> suggestedWordInfoList = mSuggestedWords.getSuggestedWordInfoList();
                    if (suggestedWordInfoList != null && !suggestedWordInfoList.isEmpty()) {
                        List<SuggestedWords.SuggestedWordInfo> wordList = mSuggestedWords.getSuggestedWordInfoList().subList(
                                mPageStartIndex, mPageStartIndex + count);

                        mAdapter.setSuggestedWordList(wordList);

                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                mDialog.setData(mSuggestedWords, mAdapter.getItemCount());
                mDialog.setBackground(ThemeManager.getInstance().getCurrentTheme());
                PermissionRequest.getInstance().showMoreCandidateView(mDialog.getContainerView());

                createShowMoreAnimatorIfNecessary();
                mShowMoreAnimator.start();
                if (isLanguageZh()) {
                    PermissionRequest.getInstance().getInputViewManager().candidateTracer.trace(mSuggestedWords.mInputStyle,
                            0, false);
                }
            }
        } else {
            if (mDialogManager.isDialogShowing2()) {
                mDialogManager.dismissAlertDialog2();
                createDismissMoreAnimatorIfNecessary();
                mDismissMoreAnimator.start();
                if (!isLanguageZh()) {
                    List<SuggestedWords.SuggestedWordInfo> suggestedWordInfoList = mSuggestedWords.getSuggestedWordInfoList();
                    if (suggestedWordInfoList != null && !suggestedWordInfoList.isEmpty()) {
                        int count = getPerPageMaxCount(mPageStartIndex);
                        List<SuggestedWords.SuggestedWordInfo> wordList = mSuggestedWords.getSuggestedWordInfoList().subList(
                                mPageStartIndex, mPageStartIndex + count);
                        mAdapter.setSuggestedWordList(wordList);

                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (!isLanguageZh()) {
                    List<SuggestedWords.SuggestedWordInfo> suggestedWordInfoList = mSuggestedWords.getSuggestedWordInfoList();
                    if (suggestedWordInfoList != null && !suggestedWordInfoList.isEmpty()) {
                        // Before a non-inline open, the row is re-paged from the first word so
                        // that the count handed to setData matches page 0.
                        int count = getPerPageMaxCount(0);
                        List<SuggestedWords.SuggestedWordInfo> wordList = mSuggestedWords.getSuggestedWordInfoList().subList(
                                0, count);
                        mAdapter.setSuggestedWordList(wordList);

                        mAdapter.notifyDataSetChanged();
                    }
                }
                mDialog.setData(mSuggestedWords, mAdapter.getItemCount());
                mDialogManager.showDialog3(mDialog, true);
                createShowMoreAnimatorIfNecessary();
                mShowMoreAnimator.start();
                if (isLanguageZh()) {
                    PermissionRequest.getInstance().getInputViewManager().candidateTracer.trace(mSuggestedWords.mInputStyle,
                            0, false);
                }
            }
        }
    }

    /**
     * Only rotates the arrow back; hiding the list is left to the caller.
     */
    @Override
    public void dismissMore() {
        createDismissMoreAnimatorIfNecessary();
        mDismissMoreAnimator.start();
    }

    /**
     * Show turns the arrow 0 to 180 degrees and dismiss turns it 180 to 360, which looks the same
     * as 0; both take 200 ms and are built once and reused.
     */
    private void createShowMoreAnimatorIfNecessary() {
        if (mShowMoreAnimator == null) {
            mShowMoreAnimator = ObjectAnimator.ofFloat(mMoreBtn, "rotation", 0, 180);
            mShowMoreAnimator.setDuration(200);
            mShowMoreAnimator.setTarget(mMoreBtn);
        }
    }

    private void createDismissMoreAnimatorIfNecessary() {
        if (mDismissMoreAnimator == null) {
            mDismissMoreAnimator = ObjectAnimator.ofFloat(mMoreBtn, "rotation", 180, 360);
            mDismissMoreAnimator.setDuration(200);
            mDismissMoreAnimator.setTarget(mMoreBtn);
        }
    }

    /**
     * Removing before adding keeps the divider from being attached twice when this runs again
     * after a language switch; the divider is 0.5dp thick and only present in the Hindi-style
     * layout.
     */
    private void addItemDecoration() {
        if (isLanguageHi()) {
            ITheme theme = ThemeManager.getInstance().getCurrentTheme();
            if (theme != null) {
                int color = theme.getModelColor("convenient", "divider_color");
                mDividerLine.setColor(color);
            }
            mDividerLine.setSize(DensityUtil.dp2px(AppState.getContext(), 0.5f));
            mRecyclerView.removeItemDecoration(mDividerLine);
            mRecyclerView.addItemDecoration(mDividerLine);
        } else {
            mRecyclerView.removeItemDecoration(mDividerLine);
        }
    }

    /**
     * Moves the keyboard highlight one word right and turns the page when it passes the last item.
     * Example with 10 words, 4 per page: from page index 3, the page start moves from 0 to 4 and
     * the highlight goes to index 0. At the last page (start 8, 2 items) the start would become
     * 10, which is not below 10, so it is rolled back and the highlight stays on the last word.
     */
    public void moveToNextCandidate() {
        if (mWholePreselectedIndex < (mSuggestedWords.size() - 1)) {
            mWholePreselectedIndex++;
        }
        if (mPagePreselectedIndex < (mAdapter.getItemCount() - 1)) {
            mPagePreselectedIndex++;
            mAdapter.notifyDataSetChanged();
        } else {
            mPageStartIndex = mPageStartIndex + mAdapter.getItemCount();
            if (mPageStartIndex < (mSuggestedWords.size())) {
                mPagePreselectedIndex = 0;
                int perPageMaxCount = getPerPageMaxCount(mPageStartIndex);
                List<SuggestedWords.SuggestedWordInfo> wordList = mSuggestedWords.getSuggestedWordInfoList().subList(
                        mPageStartIndex, mPageStartIndex + perPageMaxCount);
                mAdapter.setSuggestedWordList(wordList);
                mAdapter.notifyDataSetChanged();
            } else {
                mPageStartIndex = mPageStartIndex - mAdapter.getItemCount();
            }
        }
        // Keeps the SuggestedWords highlight in step with the whole-list index.
        mSuggestedWords.setHighlightIndex(mWholePreselectedIndex);
    }

    public static void setBatching(boolean isBatching) {
        mIsBatching = isBatching;
    }

    /**
     * Holds the current page's sublist; the holder type is fixed by the language at creation time,
     * and onBindViewHolder dispatches on the holder's class.
     */
    public class ScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<SuggestedWords.SuggestedWordInfo> suggestedWordList;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = getContext();
            if (context == null) {
                return null;
            }

            if (isLanguageZh()) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_suggested_word_view_cn, parent, false);
                SuggestionViewHolderCN cn = new SuggestionViewHolderCN(view);
                return cn;
            } else if (isLanguageHi()) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_suggested_word_view_hi, parent, false);
                SuggestionViewHolderHI hi = new SuggestionViewHolderHI(view);
                return hi;
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_suggested_word_view_ja, parent, false);
                SuggestionViewHolderJA ja = new SuggestionViewHolderJA(view);
                return ja;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            if (holder instanceof SuggestionViewHolderCN) {
                ((SuggestionViewHolderCN) holder).onBindHolder(suggestedWordList.get(position), position);
            } else if (holder instanceof SuggestionViewHolderJA) {
                ((SuggestionViewHolderJA) holder).onBindHolder(suggestedWordList.get(position), position);
            } else if (holder instanceof SuggestionViewHolderHI) {
                ((SuggestionViewHolderHI) holder).onBindHolder(suggestedWordList.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            if (suggestedWordList != null) {
                return suggestedWordList.size();
            }
            return 0;
        }

        /**
         * Stores the list as given; callers must call notifyDataSetChanged afterwards to redraw.
         */
        public void setSuggestedWordList(List<SuggestedWords.SuggestedWordInfo> pSuggestedWordList) {
            this.suggestedWordList = pSuggestedWordList;
        }
    }

    public class SuggestionViewHolderCN extends RecyclerView.ViewHolder {
        public SuggestedWordViewCN mText;

        public SuggestionViewHolderCN(View container) {
            super(container);
            mText = (SuggestedWordViewCN) container.findViewById(R.id.sug_view_cn);
            float textSize = 20;
            textSize = mTextSizeRatio == -1F ? textSize : textSize * mTextSizeRatio;
            mText.setTextSize(textSize);
            mText.setGravity(Gravity.CENTER);
            mText.setOnClickListener(MainSuggestionScrollView.this);
            mText.setClickable(true);
            mText.setPadding((int) mPadding, 0, (int) mPadding, 0);
            mText.setSingleLine();
            // Ellipsizing at the start keeps the end of a long word visible.
            mText.setEllipsize(TextUtils.TruncateAt.START);
        }

        /**
         * Item width = measured text width + padding on both sides + an equal share of
         * mRemindWidth. Example: text 100, padding 14, mRemindWidth 90 over 3 items gives 100 + 28
         * + 30 = 158; the share uses integer division, so with 100 over 3 each item gets 33.
         */
        public void onBindHolder(SuggestedWords.SuggestedWordInfo wordInfo, int position) {

            String word = wordInfo.mWord;

            float pTextSize = DensityUtil.sp2px(getContext(), 20);
            float textSize = mTextSizeRatio == -1F ? pTextSize : pTextSize * mTextSizeRatio;

            paint.setTextSize(textSize);
            float textWidth = paint.measureText(word, 0, word.length());

            ViewGroup.LayoutParams layoutParams = mText.getLayoutParams();
            int width = (int) (textWidth + mPadding * 2 + mRemindWidth / mAdapter.getItemCount());
            layoutParams.width = width;
            mText.setLayoutParams(layoutParams);
            mText.setText(word);

            if (mItemBackgroundDrawable != null && mItemBackgroundDrawable.getConstantState() != null) {
                // Each item gets its own drawable from the constant state; one shared instance
                // would share pressed and selected state across all items.
                mText.setBackgroundDrawable(mItemBackgroundDrawable.getConstantState().newDrawable());
            }
            if (mItemTextColor != null) {
                mText.setTextColor(mItemTextColor);
            }
            mText.setTag(wordInfo);
            // The first word is drawn bold in the selected color only while composing (not a
            // prediction) and while the full list is closed.
            if (position == 0 && !mSuggestedWords.isPrediction() && !isDialogShowing()) {
                if (mItemTextColor != null) {
                    mText.setTextColor(mItemTextColor.getColorForState(new int[]{android.R.attr.state_selected}, 0));
                }
                mText.setTypeface(Typeface.DEFAULT_BOLD);
                mText.setIsPrediction(true);
            } else {
                if (mItemTextColor != null) {
                    mText.setTextColor(mItemTextColor);
                }
                mText.setTypeface(Typeface.DEFAULT);
                mText.setIsPrediction(false);
            }
        }
    }

    public class SuggestionViewHolderHI extends RecyclerView.ViewHolder {
        public SuggestedWordViewHI mText;
        public float mTextSize;

        public SuggestionViewHolderHI(View container) {
            super(container);
            // Unscaled size 20 matches the 20sp used by getPerPageMaxCount for this layout.
            mTextSize = mTextSizeRatio == -1F ? 20 : 20 * mTextSizeRatio;
            mText = (SuggestedWordViewHI) container.findViewById(R.id.sug_view_hi);
            mText.setOnClickListener(MainSuggestionScrollView.this);
            mText.setPadding((int) mPadding, 0, (int) mPadding, 0);
            mText.setClickable(true);
        }

        public void onBindHolder(SuggestedWords.SuggestedWordInfo wordInfo, int position) {

            mText.setTag(wordInfo);
            if (mItemBackgroundDrawable != null && mItemBackgroundDrawable.getConstantState() != null) {
                mText.setBackgroundDrawable(mItemBackgroundDrawable.getConstantState().newDrawable());
            }

            // The auto-corrected word is bolded unless in batch mode; in batch mode position 1 is
            // bolded instead, and while the list is open no word is bolded.
            if ((wordInfo != null) && TextUtils.equals(wordInfo.mWord, mAutoCorrectWord) && !isDialogShowing()
                    && !mIsBatched) {
                if (mItemTextColor != null) {
                    int color = mItemTextColor.getColorForState(new int[]{android.R.attr.state_selected}, 0);
                    mText.setTextColorAndTypeface(ColorStateList.valueOf(color), Typeface.DEFAULT_BOLD);
                }
                mText.setIsPrediction(true);
            } else if (mIsBatched && position == 1) {
                if (mItemTextColor != null) {
                    int color = mItemTextColor.getColorForState(new int[]{android.R.attr.state_selected}, 0);
                    mText.setTextColorAndTypeface(ColorStateList.valueOf(color), Typeface.DEFAULT_BOLD);
                }
                mText.setIsPrediction(true);
            } else {
                if (mItemTextColor != null) {
                    mText.setTextColorAndTypeface(mItemTextColor, Typeface.DEFAULT);
                }
                mText.setIsPrediction(false);
            }
            mText.setTextSize(mTextSize);
            // The extra width handed to the view is padding on both sides plus this item's share
            // of mRemindWidth.
            mText.setSuggestedWord(wordInfo, (int) (mPadding * 2 + mRemindWidth / mAdapter.getItemCount()));
        }
    }

    public class SuggestionViewHolderJA extends RecyclerView.ViewHolder {
        public SuggestedWordViewJA mText;
        public float mTextSize;

        public SuggestionViewHolderJA(View container) {
            super(container);
            mText = (SuggestedWordViewJA) container.findViewById(R.id.sug_view_ja);
            // Unscaled size 18 matches the 18sp used by getPerPageMaxCount for languages other
            // than zh and Hindi style.
            mTextSize = mTextSizeRatio == -1F ? 18 : 18 * mTextSizeRatio;
            mText.setOnClickListener(MainSuggestionScrollView.this);
            mText.setPadding((int) mPadding, 0, (int) mPadding, 0);
            mText.setClickable(true);
        }

        public void onBindHolder(SuggestedWords.SuggestedWordInfo wordInfo, int position) {

            mText.setSuggestedWord(wordInfo, (int) (mPadding * 2 + mRemindWidth / mAdapter.getItemCount()));
            mText.setTag(wordInfo);


            if (mItemBackgroundDrawable != null && mItemBackgroundDrawable.getConstantState() != null) {
                mText.setBackgroundDrawable(mItemBackgroundDrawable.getConstantState().newDrawable());
            }

            // Bolds the item chosen by moveToNextCandidate; with mPagePreselectedIndex at -1 no
            // item matches.
            if (!isDialogShowing() && position == mPagePreselectedIndex) {
                if (mItemTextColor != null) {
                    int color = mItemTextColor.getColorForState(new int[]{android.R.attr.state_selected}, 0);
                    mText.setTextColorAndTypeface(ColorStateList.valueOf(color), Typeface.DEFAULT_BOLD);
                }
                mText.setIsPrediction(true);
            } else {
                if (mItemTextColor != null) {
                    mText.setTextColorAndTypeface(mItemTextColor, Typeface.DEFAULT);
                }
                mText.setIsPrediction(false);
            }
            mText.setTextSize(mTextSize);
        }
    }

}
