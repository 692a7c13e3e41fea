package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Makes the view of one link: its icon (loaded from the link's address) and its name. */
public class LinkViewCreator {
    public final Context context;

    public LinkViewCreator(Context context) {
        this.context = context;
    }

    public LinearLayout create(LinkInfo link, int iconWidth, int iconHeight) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        if (link.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.addView(icon, new LinearLayout.LayoutParams(iconWidth, iconHeight));
            ImageLoader.RequestBuilder builder = ImageLoader.with(context);
            builder.setTag(link.icon);
            builder.load(icon);
        }
        TextView name = new TextView(context);
        name.setTextColor(Color.rgb(0x1B, 0x61, 0xA2));
        name.setText(link.name);
        view.addView(name);
        return view;
    }
}
