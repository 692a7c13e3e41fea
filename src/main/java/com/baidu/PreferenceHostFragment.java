package com.baidu;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.torviria.widget.listitem.VListContent;

/**
 * The base of the settings pages: a preference fragment that loads its screen from a preference
 * XML, finds preferences by key and remembers whether its screen has been set up.
 */
public abstract class PreferenceHostFragment extends PreferenceFragmentCompat {
    /** Set once onCreatePreferences has set the page up. */
    private boolean configured;

    /** Loads the page's preferences from the XML, rooted at rootKey (null for the whole screen). */
    public void loadPreferences(int xmlResId, String rootKey) {
        setPreferencesFromResource(xmlResId, rootKey);
    }

    /** The preference with the key, or null when the screen has none. */
    public Preference findPreferenceByKey(String key) {
        return findPreference(key);
    }

    /** The screen that the page shows. */
    public PreferenceScreen getScreen() {
        return getPreferenceScreen();
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public boolean isConfigured() {
        return configured;
    }

    /**
     * The page's rows; a row laid out as the UI kit's list row ({@link VListContent}) becomes its
     * preference's card-style row and shows the preference's title and summary.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    protected RecyclerView.Adapter onCreateAdapter(@NonNull PreferenceScreen preferenceScreen) {
        return new PreferenceGroupAdapter(preferenceScreen) {
            @Override
            public void onBindViewHolder(@NonNull PreferenceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder.itemView instanceof VListContent) {
                    Preference preference = getItem(position);
                    VListContent row = (VListContent) holder.itemView;
                    PreferenceCardStyle.of(preference).mListContent = row;
                    row.setTitle(preference.getTitle());
                    row.setSummary(preference.getSummary());
                }
            }
        };
    }
}
