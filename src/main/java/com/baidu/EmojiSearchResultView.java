package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.layout.store.search.EmojiStoreSrchActivity;
import com.baidu.input.layout.store.search.SearchPresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The result area of the emoji store search: one row per found package (thumbnail, name and
 * author). The screen hands it each accepted result list; {@link #onNewSearch()} starts over at
 * the top, {@link #showNoResult()} hides the rows while the screen shows its no-result view, and
 * the current index is the result page that the screen asked for last. The row sizes (48 dp
 * thumbnail, 8 dp margins) are placeholders: the code gives none.
 */
public class EmojiSearchResultView extends RelativeLayout {
    public final SearchPresenter presenter;
    public final EmojiStoreSrchActivity activity;
    public final RecyclerView listView;
    public final ResultAdapter adapter = new ResultAdapter();
    /** The result page that the screen asked for last (0 for a new search). */
    public int mCurrentIndex;

    public EmojiSearchResultView(Context context, SearchPresenter presenter, EmojiStoreSrchActivity activity) {
        super(context);
        this.presenter = presenter;
        this.activity = activity;
        this.listView = new RecyclerView(context);
        this.listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        this.listView.setAdapter(adapter);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setmCurrentIndex(int index) {
        this.mCurrentIndex = index;
    }

    /** Shows the list (a null list shows nothing); the rows are copied, so the caller may clear its list. */
    public void setEmojiInfos(List<EmojiStoreData.EmojiInfo> infos) {
        adapter.items.clear();
        if (infos != null) {
            adapter.items.addAll(infos);
        }
        adapter.notifyDataSetChanged();
        listView.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** A new search began: back to the first page, scrolled to the top. */
    public void onNewSearch() {
        mCurrentIndex = 0;
        listView.scrollToPosition(0);
    }

    /** The search found nothing: the rows go, the screen shows its no-result view. */
    public void showNoResult() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        listView.setVisibility(View.GONE);
    }

    /** Rows of the found packages. */
    public static class ResultAdapter extends RecyclerView.Adapter<ResultHolder> {
        public final List<EmojiStoreData.EmojiInfo> items = new ArrayList<>();

        @Override
        public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(ResultHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** One row: the package's thumbnail, then its name over its author. */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView author;

        public ResultHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = DensityUtils.dp2px(context, 48f);
            int margin = DensityUtils.dp2px(context, 8f);
            thumbnail = new ImageView(context);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(size, size);
            imageParams.setMargins(margin, margin, margin, margin);
            row.addView(thumbnail, imageParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(context);
            author = new TextView(context);
            texts.addView(name);
            texts.addView(author);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            textParams.gravity = android.view.Gravity.CENTER_VERTICAL;
            row.addView(texts, textParams);
        }

        public void bind(EmojiStoreData.EmojiInfo info) {
            name.setText(info.name);
            author.setText(info.author);
            author.setVisibility(TextUtils.isEmpty(info.author) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(info.thumbnailUrl)) {
                Glide.with(thumbnail.getContext()).clear(thumbnail);
                thumbnail.setImageDrawable(null);
            } else {
                Glide.with(thumbnail.getContext()).load(info.thumbnailUrl).into(thumbnail);
            }
        }
    }
}
