/*
 * Makes the floating image shown while a DragSortListView row is dragged. createFloatView
 * snapshots the row into dragBitmap and shows it in one reused ImageView, and destroyFloatView
 * clears and recycles that bitmap. The two calls share dragBitmap, so each destroy must follow a
 * create that returned a view.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.dslv.DragSortListView;

public class DragFloatViewFactory implements DragSortListView.FloatViewProvider {
    public int backgroundColor;
    public Bitmap dragBitmap;
    public ListView listView;
    public ImageView floatView;

    public DragFloatViewFactory(ListView listView) {
        this.backgroundColor = -16777216;
        this.listView = listView;
    }

    @Override
    public View createFloatView(int position) {
        AppMethodBeat.i(45621);
        // Maps the adapter position to an on-screen child index: 1 header, position 5 and first
        // visible position 3 give child 3. A row that is off screen yields null and no float view.
        View itemView = this.listView.getChildAt((this.listView.getHeaderViewsCount() + position) - this.listView.getFirstVisiblePosition());
        if (itemView == null) {
            AppMethodBeat.o(45621);
            return null;
        }
        itemView.setPressed(false);
        // The drawing cache is switched on only long enough to copy it into a new bitmap.
        itemView.setDrawingCacheEnabled(true);
        this.dragBitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        itemView.setDrawingCacheEnabled(false);
        if (this.floatView == null) {
            this.floatView = new ImageView(this.listView.getContext());
        }
        this.floatView.setBackgroundColor(this.backgroundColor);
        this.floatView.setPadding(0, 0, 0, 0);
        this.floatView.setImageBitmap(this.dragBitmap);
        this.floatView.setLayoutParams(new ViewGroup.LayoutParams(itemView.getWidth(), itemView.getHeight()));
        ImageView imageView = this.floatView;
        AppMethodBeat.o(45621);
        return imageView;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void destroyFloatView(View floatView) {
        AppMethodBeat.i(45628);
        ((ImageView) floatView).setImageDrawable(null);
        this.dragBitmap.recycle();
        this.dragBitmap = null;
        AppMethodBeat.o(45628);
    }
}
