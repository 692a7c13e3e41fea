/*
 * RecyclerView adapter that splits one SuggestedWords list into rows of mSingleItemTextCount
 * candidates, each row a MainSuggestionView inflated in list mode. getItemCount rounds size
 * divided by the row count up. onBindViewHolder sets the row height from the candidate height,
 * builds that row's slice with getSpiltData and passes on the listener. setData only stores the
 * reference and does not notify the adapter, so refreshing is left to the caller.
 */
package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.baidu.facemoji.keyboard.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.inputview.InputViewSizeUtil;

import java.util.ArrayList;

public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListAdapter.SuggestionViewHolder> {

    public Context mContext;
    public SuggestedWords mData;
    public KeyboardActionListener mListener;
    /**
     * Candidates per row; used as a divisor, so it must be positive.
     */
    public int mSingleItemTextCount = 3;

    public SuggestionListAdapter(Context context) {
        AppMethodBeat.i(38868);
        mContext = context;
        AppMethodBeat.o(38868);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(38876);
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_candidate_suggestion, parent, false);
        MainSuggestionView suggestionView = (MainSuggestionView)v;
        // List mode, which SuggestedWordView uses to turn off quoting of the first slot.
        suggestionView.setViewTypeList(true);
        SuggestionViewHolder holder = new SuggestionViewHolder(v);
        AppMethodBeat.o(38876);
        return holder;
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        AppMethodBeat.i(38883);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // An item without params gets new ones; their height is replaced just below.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(0, 0);
        }
        layoutParams.height = InputViewSizeUtil.getCandidateHeight(mContext);
        holder.itemView.setLayoutParams(layoutParams);
        MainSuggestionView suggestionView = (MainSuggestionView)holder.itemView;
        SuggestedWords words = getSpiltData(position);
        suggestionView.setSuggestions(words);
        suggestionView.setListener(mListener);
        AppMethodBeat.o(38883);
    }

    private SuggestedWords getSpiltData(int item) {
        AppMethodBeat.i(38894);
        ArrayList<SuggestedWordInfo> list = new ArrayList<>();
        // Slice is [item*count, min((item+1)*count, size)); for example, size 7, count 3 and item
        // 2 give only index 6, and a row past the end gets an empty list.
        if (mData != null && (item * mSingleItemTextCount) < mData.size()) {
            int start = item * mSingleItemTextCount;
            int end = Math.min((item + 1) * mSingleItemTextCount, mData.size());
            for (int i = start; i < end; i++) {
                list.add(mData.getInfo(i));
            }
        }
        // The row copy carries the typed word, input style and batch-mode-end flag of the full
        // list.
        SuggestedWords temp = new SuggestedWords(list, list, mData.mTypedWord,
                false, false, false, mData.mInputStyle, -1);
        temp.mIsBatchModeEnd = mData.mIsBatchModeEnd;
        AppMethodBeat.o(38894);
        return temp;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(38900);
        int list = 0;
        if (mData != null && mData.size() > 0) {
            // For example, 7 words at 3 per row give 2 + 1 = 3 rows; null or empty data gives 0.
            list = ((mData.size() / mSingleItemTextCount)
                    + (mData.size() % mSingleItemTextCount > 0 ? 1 : 0));
        }
        AppMethodBeat.o(38900);
        return list;
    }

    public void setListener(KeyboardActionListener listener) {
        mListener = listener;
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public SuggestionViewHolder(View v) {
            super(v);
        }
    }

    public void setData(SuggestedWords data) {
        mData = data;
    }

    public SuggestedWords getData() {
        return mData;
    }

    /**
     * Expects each clicked view's tag to hold its SuggestedWordInfo; nothing in this class
     * attaches the listener or sets the tag.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppMethodBeat.i(24528);
            if (mListener != null) {
                mListener.pickSuggestionManually((SuggestedWordInfo)v.getTag());
            }
            AppMethodBeat.o(24528);
        }
    };
}
