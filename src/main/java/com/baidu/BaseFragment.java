package com.baidu;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Gives every SelectableItem method a default, so subclasses override only what they need. Most
 * of these defaults do nothing.
 */
public abstract class BaseFragment extends Fragment implements SelectableItem {

    /**
     * 隐藏图标并移除其点击事件
     *
     * @param selected 未使用
     * @param imageView 要隐藏的图标，可为空
     */
    @Override
    public void setSelectedWithIcon(boolean selected, ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

        // Clearing the listener also drops the reference to whatever the old handler held.
        if (imageView != null) {
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public void refresh() {

    }

    @Override
    public void clearState() {
    }
}
