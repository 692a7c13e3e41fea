/*
 * Handles clicks on share bar buttons. It takes the full-size URL of the page in view and asks the
 * image loader for it as a file. It passes the clicked view's id and the page position to
 * PreviewImageCallback, which uses the id as the share action.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewpager.widget.ViewPager;

public class PreviewClickListener implements View.OnClickListener {
    public final LargeImagePreview preview;

    public PreviewClickListener(LargeImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(final View clickedView) {
        AppMethodBeat.i(137013);
        int viewId = clickedView.getId();
        int position = LargeImagePreview.getViewPager(preview).getOverscrollView().getCurrentItem();
        String source = LargeImagePreview.getAdapter(preview).getImageUrls().get(position);
        ImageLoader.RequestBuilder imageBuilder
                = ImageLoader.with(LargeImagePreview.getContext(preview));
        imageBuilder.setTag(source);
        imageBuilder.load(new PreviewImageCallback(this, viewId, position));
        AppMethodBeat.o(137013);
    }
}
