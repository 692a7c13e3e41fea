/*
 * Handles taps on the share and save buttons. The tapped view's id is used as the share action,
 * and the current page's preview image is downloaded to a file. ShareImageCallback then receives
 * the file along with the action and page index.
 */
package com.baidu.input.ime.searchservice.view;

import android.view.View;

import com.baidu.ImageLoader;
import com.baidu.input.layout.widget.ViewPager;

/**
 * the click listener of share view
 */
public class ShareClickListener implements View.OnClickListener {
    final LargeImagePreview preview;
    public ShareClickListener(LargeImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        int action = v.getId();
        int index = ((ViewPager) (LargeImagePreview.getViewPager(preview).getOverscrollView())).getCurrentItem();
        String url = LargeImagePreview.getImageAdapter(preview).getPreviewUrls().get(index);
        ImageLoader.Request loader = ImageLoader.with(LargeImagePreview.getContext(preview));
        loader.load(url);
        loader.downloadFile(new ShareImageCallback(this, action, index));
    }
}
