/*
 * Builds emoji thumbnail item views, each with a check overlay. createView inflates an item and
 * tags it with an ImageTask holder. bindView reads that holder back, then sets grid-gap padding
 * from the item's flags, wires the shared click listener, starts the image load and picks the
 * check background from the mode. removeItem sets thumbSize, and only views created afterwards use
 * it.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class EmojiManageAdapter extends BaseImageLoader {
    public View.OnClickListener clickListener;
    public Drawable plainCheckDrawable = null;
    public Drawable tintedCheckDrawable = null;
    public int thumbSize;

    @Override
    public void selectItem(int i) {
    }

    public EmojiManageAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        AppMethodBeat.i(149586);
        this.clickListener = onClickListener;
        // Both check drawables come from the same resource. The plain one is used as is, and the
        // other is recoloured by createTintedDrawable.
        this.plainCheckDrawable = context.getResources().getDrawable(R.drawable.circle_checkbox_false);
        this.tintedCheckDrawable = createTintedDrawable(context.getResources());
        AppMethodBeat.o(149586);
    }

    @Override
    public View createView() {
        AppMethodBeat.i(149587);
        RelativeLayout relativeLayout = (RelativeLayout) this.inflater.inflate(R.layout.emoji_manage_item, null);
        ImageTask imageTask = new ImageTask();
        imageTask.imageView = (ImageView) relativeLayout.findViewById(R.id.thumb);
        // thumbSize stays 0 until removeItem sets it, so views created before that call get
        // zero-sized thumbnails.
        imageTask.imageView.getLayoutParams().width = this.thumbSize;
        imageTask.imageView.getLayoutParams().height = this.thumbSize;
        imageTask.overlayViews = new View[1];
        imageTask.overlayViews[0] = relativeLayout.findViewById(R.id.check);
        // The tag lets bindView recover the thumbnail and check views without calling findViewById
        // again.
        relativeLayout.setTag(imageTask);
        AppMethodBeat.o(149587);
        return relativeLayout;
    }

    @Override
    public void bindView(View view, DownloadTask3 downloadTask3) {
        AppMethodBeat.i(149588);
        ImageTask imageTask = (ImageTask) view.getTag();
        // flags % 3 acts as the column and flags / 3 as the row. Columns 0 and 1 get a 1px right
        // gap, column 2 none, and every row after the first gets a 1px top gap. For example,
        // flags=5 gives column 2 and row 1, so the padding becomes (0, 1, 0, 1).
        if (downloadTask3.flags % 3 == 0) {
            view.setPadding(0, 0, 1, 1);
        } else if (downloadTask3.flags % 3 == 1) {
            view.setPadding(0, 0, 1, 1);
        } else {
            view.setPadding(0, 0, 0, 1);
        }
        if (downloadTask3.flags / 3 >= 1) {
            // Keeps the right and bottom padding set just above and only adds the top gap.
            view.setPadding(0, 1, view.getPaddingRight(), view.getPaddingBottom());
        }
        // The cast requires the bound task to be an ExtendedConfig instance, otherwise it throws
        // ClassCastException.
        imageTask.request = (ExtendedConfig) downloadTask3;
        imageTask.request.checkView = imageTask.overlayViews[0];
        imageTask.imageView.setOnClickListener(this.clickListener);
        // Both views carry the task as their tag, so the one shared click listener can tell which
        // item was tapped.
        imageTask.imageView.setTag(downloadTask3);
        imageTask.overlayViews[0].setOnClickListener(this.clickListener);
        imageTask.overlayViews[0].setTag(downloadTask3);
        // Clears the bitmap first, so a reused view doesn't show the previous emoji while the new
        // one loads.
        imageTask.imageView.setImageBitmap(null);
        loadWithRetry(imageTask, -1, 300);
        // Mode 1 shows the plain check, mode 2 the tinted one, and mode 0 none. Any other mode
        // leaves whatever background the reused view already had.
        if (downloadTask3.mode == 1) {
            ((ImageView) imageTask.overlayViews[0]).setBackgroundDrawable(this.plainCheckDrawable);
        } else if (downloadTask3.mode == 2) {
            ((ImageView) imageTask.overlayViews[0]).setBackgroundDrawable(this.tintedCheckDrawable);
        } else if (downloadTask3.mode == 0) {
            ((ImageView) imageTask.overlayViews[0]).setBackgroundDrawable(null);
        }
        AppMethodBeat.o(149588);
    }

    public Drawable createTintedDrawable(Resources resources) {
        AppMethodBeat.i(149589);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.circle_checkbox_false));
        // SRC_IN replaces the colour of every non-transparent pixel and keeps its alpha, so the
        // checkbox keeps its shape in the new colour.
        bitmapDrawable.setColorFilter(-14581287, PorterDuff.Mode.SRC_IN);
        AppMethodBeat.o(149589);
        return bitmapDrawable;
    }

    @Override
    public void removeItem(int i) {
        // Rounds i down to a multiple of 16, then takes seven eighths of that. For example, i=100
        // gives 96, then 84.
        this.thumbSize = (((i / 16) * 16) * 7) / 8;
    }

    @Override
    public int getSpan() {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
