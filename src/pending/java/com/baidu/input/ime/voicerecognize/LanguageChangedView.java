/*
 * Inflates the voice language dialog layout and fills its ListView with the languages from
 * VoiceLanguageManager. The adapter binds each row through a ViewHolder. The row at the manager's
 * current index is checked, rows can show a "new" icon, and each row's click is forwarded to an
 * OnItemClickListener with the position, the language name and the enabled flag. setOnItemClick
 * passes the listener to the adapter, which init creates, so it can be called any time after
 * construction. The shadow view and a forced left-to-right direction are set once during init.
 */
package com.baidu.input.ime.voicerecognize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baidu.AppConfig;
import com.baidu.AppRuntime;
import com.baidu.SkinConfig;
import com.baidu.SkinResources;
import com.baidu.VoiceLanguage;
import com.baidu.VoiceLanguageManager;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

import java.util.List;

public class LanguageChangedView extends FrameLayout {
    private LanguageAdapter adapter;
    private ListView listView;

    public LanguageChangedView(Context context) {
        super(context);
        init();
    }

    public LanguageChangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.voice_language_dialog, this);

        // Rows are matched to the manager's current index by position, so this list must be in the
        // same order the manager indexes.
        adapter = new LanguageAdapter(VoiceLanguageManager.getInstance().getLanguages());
        listView = (ListView) findViewById(R.id.language_list);
        listView.setAdapter(adapter);

        final View shadowView = findViewById(R.id.shadow_view);
        // Shadow visibility is decided once, at inflation, from AppConfig.showShadow.
        if (AppConfig.showShadow) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }

        // Forces left-to-right layout whatever the locale direction is.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public void setOnItemClick(OnItemClickListener l) {
        this.adapter.setOnItemClickListener(l);
    }

    public void smoothScrollToPosition(int pos) {
        if (listView != null) {
            listView.smoothScrollToPosition(pos);
        }
    }

    /**
     * 红点+语言名字+勾
     */
    static class ViewHolder {
        View rootView;
        ImeTextView nameText;
        RadioButton radioButton;
        ImageView newIcon;

        public ViewHolder(View view) {
            rootView = view;
            nameText = (ImeTextView) view.findViewById(R.id.language_name);
            radioButton = (RadioButton) view.findViewById(R.id.language_radio);
            newIcon = (ImageView) view.findViewById(R.id.language_new);

            // With an active skin, the name colours and the radio drawable come from skin
            // resources instead of the layout.
            if (SkinConfig.isSkinActive()) {
                ColorStateList textColor = view.getResources().getColorStateList(SkinResources.getResId(22));
                nameText.setTextColor(textColor);
                radioButton.setButtonDrawable(SkinResources.getResId(6));
            }
        }

        public void setChecked(boolean checked) {
            // INVISIBLE rather than GONE keeps the radio's space, so checked and unchecked rows
            // stay aligned.
            radioButton.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            nameText.setSelected(checked);
        }

        public void setEnable(boolean enable) {
            radioButton.setEnabled(enable);
            nameText.setEnabled(enable);
        }
    }

    static class LanguageAdapter extends BaseAdapter {
        private List<VoiceLanguage> languages;
        private OnItemClickListener listener;
        /**
         * Starts true; applied to every row's enabled state and passed on to the click listener.
         */
        private boolean itemsEnabled = true;
        private boolean showNewMarks = false;
        
        public LanguageAdapter(List<VoiceLanguage> languages) {
            this.languages = languages;
            // New marks show while preference 289 is unset or false, and disappear once it is
            // true.
            showNewMarks = !AppRuntime.prefs.getBoolean(289, false);
        }

        @Override
        public int getCount() {
            return languages.size();
        }

        @Override
        public Object getItem(int position) {
            return languages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated with its ViewHolder stored as the tag; a recycled row reuses
            // that tag instead of looking up its views again.
            if (null == view) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.langage_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameText.setText(languages.get(position).getName());
            // Only the row whose position equals the manager's current index is checked; e.g.
            // index 2 checks the third row.
            if (position == VoiceLanguageManager.getInstance().getCurrentIndex()) {
                holder.setChecked(true);
            } else {
                holder.setChecked(false);
            }
            holder.setEnable(itemsEnabled);
            // The new icon needs both showNewMarks and the language's own isNew flag; otherwise it
            // is GONE, which also resets recycled rows.
            if (showNewMarks && languages.get(position).isNew()) {
                holder.newIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newIcon.setVisibility(View.GONE);
            }
            // The click handler is replaced on every bind so the captured position matches the row
            // even when its view is recycled; clicks are dropped while no listener is set.
            holder.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position,
                                languages.get(position).getName(),
                                itemsEnabled);
                    }
                }
            });

            return view;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the language name of the clicked row as its second argument.
         */
        public void onClick(int position, String vesionInfo, boolean itemsEnabled);
    }

}
