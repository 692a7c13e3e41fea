package com.baidu.input.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of the picker's folder list: the folder's first image and its label ("name (count)").
 */
public class ImageFolderItem extends LinearLayout {

    /** A folder of the scanned images: the label shown and the paths of its images. */
    public static class Folder {
        public final String name;
        public final List<String> paths;

        public Folder(String name, List<String> paths) {
            this.name = name;
            this.paths = paths;
        }
    }

    public ImageView coverView;
    public TextView nameView;

    public ImageFolderItem(Context context) {
        this(context, null);
    }

    public ImageFolderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        coverView = findViewById(R.id.folder_cover);
        nameView = findViewById(R.id.folder_name);
    }

    public void bind(Folder folder) {
        nameView.setText(folder.name);
        if (folder.paths != null && !folder.paths.isEmpty()) {
            Glide.with(coverView.getContext()).load(folder.paths.get(0)).placeholder(R.drawable.logo).into(coverView);
        } else {
            coverView.setImageResource(R.drawable.logo);
        }
    }
}
