/*
 * Footer row for a paged list that shows an animated icon and a loading text while more items
 * load, and an end-of-list text otherwise; dark mode changes only the text color.
 */
package com.baidu;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.ecommerce.R;

public class LoadMoreViewHolder extends BaseViewHolder {
    public View loadingIcon;
    public TextView loadingText;

    public LoadMoreViewHolder(View view, boolean darkModel) {
        super(view);
        AppMethodBeat.i(82006);
        this.loadingIcon = view.findViewById(R.id.sapi_sdk_load_more_ic);
        this.loadingText = (TextView) view.findViewById(R.id.sapi_sdk_load_more_tip);
        if (darkModel) {
            // Only the dark case sets a color; otherwise the text keeps the layout's color.
            this.loadingText.setTextColor(view.getContext().getResources().getColor(R.color.sapi_sdk_addr_load_more_loading_text_dark_color));
        }
        AppMethodBeat.o(82006);
    }

    @Override
    public void bind(int position, Object data) {
        AppMethodBeat.i(82012);
        // data must be a non-null Boolean: another type fails the cast and null fails when
        // unboxed.
        setLoadingState(position, (Boolean) data);
        AppMethodBeat.o(82012);
    }

    public void setLoadingState(int position, Boolean isLoading) {
        AppMethodBeat.i(82011);
        super.bind(position, isLoading);
        if (isLoading.booleanValue()) {
            this.loadingIcon.setVisibility(0);
            this.loadingText.setText("正在加载...");
            // A new animation is created and started on each loading bind.
            Animation loadingAnimation = new i39();
            loadingAnimation.setRepeatCount(-1);
            this.loadingIcon.startAnimation(loadingAnimation);
        } else {
            this.loadingIcon.setVisibility(8);
            this.loadingText.setText("已经到底啦");
        }
        AppMethodBeat.o(82011);
    }
}
