/*
 * Shows a single search card for a recognized text in a RecyclerView. getItemCount is always 1,
 * and binding writes the text into the keyword view, cut to six characters plus the ellipsis
 * string when it is longer than seven. Each bind attaches a new SearchCardClickListener, which
 * reads the adapter's listener, context and text back through the static accessors. The holder
 * scales the card width, icon margins and text sizes from AppConfig3.getTextSize and changes the
 * card colors in night mode.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class SearchCardAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public CardSelectListener listener;
    public Context context;
    public String text;

    public SearchCardAdapter(Context context, String text, CardSelectListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    /**
     * Static accessors through which SearchCardClickListener reads the adapter's fields.
     */
    public static CardSelectListener getListener(SearchCardAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(SearchCardAdapter adapter) {
        return adapter.context;
    }

    public static String getText(SearchCardAdapter adapter) {
        return adapter.text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same layout; viewType is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.search_nlu_item, parent, false);

        return new SearchCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A text of exactly seven characters is shown whole; an eight-character text shows its
        // first six characters followed by the ellipsis string.
        if (text.length() > 7) {
            String temp = text.substring(0, 6) + context.getString(R.string.ellipsis);
            ((SearchCardViewHolder) holder).keywordText.setText(temp);
        } else {
            ((SearchCardViewHolder) holder).keywordText.setText(text);
        }
        ((SearchCardViewHolder) holder).container.setOnClickListener(new SearchCardClickListener(this));

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Does nothing; card taps are handled by the SearchCardClickListener attached in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View view) {

    }

    public class SearchCardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView searchText;
        public TextView keywordText;

        public SearchCardViewHolder(View itemView) {
            super(itemView);
            // The card is 190 times the text size value wide and the icon margins are 5 times it;
            // e.g. 2.0 gives a 380 pixel card with 10 pixel margins.
            container = itemView.findViewById(R.id.contacts_card_container);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = (int) (AppConfig3.getTextSize() * 190);
            container.setLayoutParams(layoutParams);
            icon = itemView.findViewById(R.id.voice_card_search_icon);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int margin = (int) (AppConfig3.getTextSize() * 5);
            // The cast requires the icon's layout params to be LinearLayout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            lp.setMargins(margin, margin, margin, margin);
            searchText = itemView.findViewById(R.id.voice_card_search_text);
            // Both text views get 15 times the text size value, in pixels.
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig3.getTextSize() * 15);
            keywordText = itemView.findViewById(R.id.voice_card_search_keyword);
            keywordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig3.getTextSize() * 15);
            // The background tint call needs API level 21, so below it night mode keeps the
            // default background and text color.
            if (VoiceGlobal.getThemeConfig().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                container.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
                keywordText.setTextColor(Color.WHITE);
            }
        }
    }
}
