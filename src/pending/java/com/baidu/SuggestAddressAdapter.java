/*
 * Shows address suggestions held as JSONObjects, with map_name in one text and map_address below
 * it. The part of the name matching the current keyword is colored. SuggestViewHolder finds its
 * three views once and applies dark colors when the adapter was built with darkTheme. The keyword
 * is read at bind time, so rows bound after setKeyword use the new keyword. Rows already shown
 * keep their old highlight until they are bound again.
 */
package com.baidu;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.ecommerce.R;

import org.json.JSONObject;

public class SuggestAddressAdapter extends ItemListAdapter<JSONObject> {
    public String keyword;
    /**
     * Read in each holder's constructor, so changing it later does not recolor holders that
     * already exist.
     */
    public boolean darkTheme;

    public SuggestAddressAdapter(boolean isDarkTheme) {
        this.darkTheme = isDarkTheme;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_sdk_suggest_addr_item;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        AppMethodBeat.i(85034);
        SuggestViewHolder holder = new SuggestViewHolder(view);
        AppMethodBeat.o(85034);
        return holder;
    }

    public class SuggestViewHolder extends BaseViewHolder2 {
        public TextView nameText;
        public TextView addressText;
        public View bottomLine;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(89217);
            nameText = (TextView) findView(R.id.sapi_sdk_suggest_map_name);
            addressText = (TextView) findView(R.id.sapi_sdk_suggest_map_address);
            bottomLine = findView(R.id.sapi_sdk_suggest_addr_bottom_line);

            Resources resources = itemView.getContext().getResources();
            // The light theme keeps the layout's own colors; only the dark theme overrides the
            // background, both texts and the divider.
            if (darkTheme) {
                itemView.setBackgroundColor(resources.getColor(R.color.sapi_sdk_addr_edit_suggest_list_layout_bg_dark_color));
                nameText.setTextColor(resources.getColor(R.color.sapi_sdk_addr_suggest_list_item_name_text_dark_color));
                addressText.setTextColor(resources.getColor(R.color.sapi_sdk_addr_suggest_list_item_detail_text_dark_color));
                bottomLine.setBackgroundColor(resources.getColor(R.color.sapi_sdk_addr_edit_input_bottom_line_bg_dark_color));
            }
            AppMethodBeat.o(89217);
        }

        @Override
        public void bind(Object data) {
            AppMethodBeat.i(89220);
            // The data must be a JSONObject; anything else fails the cast.
            JSONObject json = (JSONObject) data;
            bindSuggest(json);
            AppMethodBeat.o(89220);
        }

        public void bindSuggest(JSONObject json) {
            AppMethodBeat.i(89219);
            // optString returns an empty string when map_name is absent, so a missing name shows
            // as empty.
            String name = json.optString("map_name");
            // indexOf finds only the first case-sensitive match. With the name "Central Park Road"
            // and the keyword "Park", index is 8 and characters 8 through 11 are colored.
            int index = name.indexOf(keyword);

            // highlight the keyword inside the name
            if (index >= 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                Resources resources = nameText.getContext().getResources();
                // The span end is exclusive, so index plus the keyword length covers exactly the
                // match.
                builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.sapi_sdk_color_4e6ff2)), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameText.setText(builder);
            } else {
                // Setting plain text replaces any highlight left from an earlier bind when the
                // holder is reused.
                nameText.setText(name);
            }
            addressText.setText(json.optString("map_address"));
            AppMethodBeat.o(89219);
        }
    }
}
