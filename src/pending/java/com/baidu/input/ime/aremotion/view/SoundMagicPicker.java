/*
 * Shows a horizontal strip of AR sound choices with cancel and confirm buttons, and reports user
 * actions to a SoundPickerListener. The constructor runs three steps in a fixed order: inflating
 * the layout finds the RecyclerView, reading the current input type fetches the SoundManager and
 * its item list, and only then is the adapter built over that list. Tapping an item asks the
 * manager to select it, then redraws the strip so the check marks are re-read. Finally the item's
 * id is passed to the listener.
 */
package com.baidu.input.ime.aremotion.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.AppContextHolder;
import com.baidu.ImageLoader;
import com.baidu.ImageOptions;
import com.baidu.InputTypeBase;
import com.baidu.InputTypeLanguage;
import com.baidu.SoundItem;
import com.baidu.SoundManager;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

import java.util.List;

public class SoundMagicPicker extends FrameLayout {
    private RecyclerView recyclerView;
    private SoundItemAdapter adapter;

    /**
     * Stays null when the current input type is not an InputTypeLanguage or has no SoundManager.
     * The adapter then shows zero items.
     */
    private List<SoundItem> soundItems;
    private SoundManager soundManager;

    /**
     * May be null; every callback site checks it before calling.
     */
    private SoundPickerListener listener;

    public SoundMagicPicker(Context context) {
        this(context, null);
    }

    public SoundMagicPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundMagicPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initData();
        setupRecycler(context);
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the layout params are supplied explicitly when the root is
        // added.
        View root = inflate(context, R.layout.ar_sound_picker, null);
        addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        root.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            if (null != listener) {
                listener.onCanceled();
            }
        });

        root.findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            if (null != listener) {
                listener.onConfirmed();
            }
        });

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_sound_picker);
    }

    private void initData() {
        // Reads the IME's current input type from global state, so the items come from whichever
        // input type is active when the picker is constructed.
        if (AppContextHolder.ime.inputContext.currentInputType instanceof InputTypeLanguage) {
            InputTypeBase inputType = AppContextHolder.ime.inputContext.currentInputType;
            if (inputType instanceof InputTypeLanguage) {
                soundManager = ((InputTypeLanguage) inputType).getController().getArEmotion().getSoundManager();
                if (soundManager != null) {
                    soundItems = soundManager.getSoundItems();
                }
            }
        }
    }

    private void setupRecycler(Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SoundItemAdapter(soundItems);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only re-binds rows from the list reference the adapter captured at construction. It does not
     * ask the manager for a new list.
     */
    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public class SoundItemAdapter extends RecyclerView.Adapter<SoundItemAdapter.SoundItemViewHolder> {
        private List<SoundItem> soundItems;
        /**
         * The same drawable serves as placeholder and error image, and all three are stretched
         * with FIT_XY to the icon view's bounds.
         */
        private final ImageOptions imageOptions;

        public SoundItemAdapter(List<SoundItem> soundItems) {
            this.soundItems = soundItems;
            ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder();
            imageOptions = builder.setScaleType(ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.loading_bg_big)
                    .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.loading_bg_big)
                    .setErrorScaleType(ImageView.ScaleType.FIT_XY)
                    .build();
        }

        @Override
        public SoundItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ar_sound_picker_item, parent, false);

            return new SoundItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SoundItemViewHolder holder, int position) {
            SoundItem soundItem = soundItems.get(position);
            holder.titleText.setText(soundItem.getName());
            // Falls back to the default icon URL when the item has no icon URL of its own.
            if(!TextUtils.isEmpty(soundItem.getIconUrl())){
                ImageLoader.with(AppContextHolder.getAppContext())
                        .load(soundItem.getIconUrl())
                        .applyOptions(imageOptions)
                        .into(holder.iconImage);
            } else {
                ImageLoader.with(AppContextHolder.getAppContext())
                        .load(soundItem.getDefaultIconUrl())
                        .applyOptions(imageOptions)
                        .into(holder.iconImage);
            }
            // A fresh listener is set on every bind and captures this row's item, so a recycled
            // row reports the item it currently shows.
            holder.itemView.setOnClickListener(view -> {
                if (null != soundManager) {
                    soundManager.select(soundItem.getId());
                    // Refreshes after select so every row rebinds and re-reads isChecked for its
                    // check mark.
                    refresh();
                }
                if (null != listener) {
                    listener.onItemSelected(soundItem.getId());
                }
            });
            holder.checkedImage.setVisibility(soundItem.isChecked() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter works when no sound manager was found.
            return null == soundItems ? 0 : soundItems.size();
        }

        class SoundItemViewHolder extends RecyclerView.ViewHolder {
            ImeTextView titleText;
            ImageView iconImage;
            ImageView checkedImage;

            public SoundItemViewHolder(View itemView) {
                super(itemView);
                titleText = (ImeTextView) itemView.findViewById(R.id.sound_item_text);
                iconImage = (ImageView) itemView.findViewById(R.id.sound_item_image);
                checkedImage = (ImageView) itemView.findViewById(R.id.sound_checked);
            }
        }
    }

    public void setListener(SoundPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Item taps report the SoundItem id. Confirm and cancel carry no data, and the picker does not
     * hide itself on either.
     */
    public interface SoundPickerListener {
        void onItemSelected(int soundId);

        void onConfirmed();

        void onCanceled();
    }
}
