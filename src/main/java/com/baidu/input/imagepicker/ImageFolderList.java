package com.baidu.input.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.LayoutRes5;

import java.util.ArrayList;
import java.util.List;

/**
 * The folder list that drops down from the picker's title: one row a folder; a touch on a row
 * hands its folder to the listener.
 */
public class ImageFolderList extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(ImageFolderItem.Folder folder);
    }

    public ImageFolderAdapter adapter;
    public OnItemClickListener onItemClickListener;

    public ImageFolderList(Context context) {
        this(context, null);
    }

    public ImageFolderList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new ImageFolderAdapter();
        setAdapter(adapter);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public ImageFolderAdapter getImageFolderAdapter() {
        return adapter;
    }

    public class ImageFolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        public List<ImageFolderItem.Folder> folders = new ArrayList<>();

        public void setFolders(List<ImageFolderItem.Folder> folders) {
            this.folders = new ArrayList<>(folders);
            notifyDataSetChanged();
        }

        @Override
        public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes5.view_folder_item, parent, false);
            return new FolderHolder(view);
        }

        @Override
        public void onBindViewHolder(FolderHolder holder, int position) {
            final ImageFolderItem.Folder folder = folders.get(position);
            ((ImageFolderItem) holder.itemView).bind(folder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(folder);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public FolderHolder(View itemView) {
            super(itemView);
        }
    }
}
