/*
 * A base preference fragment that attaches shared change and click listeners to preferences,
 * looked up by string-resource id or by raw key. Checkbox changes are saved to AppPrefs.legacyLog
 * and, like plain clicks, forwarded to the host activity when it implements
 * PreferenceTreeClickListener. A state byte given to setPendingState before onCreate is passed to
 * the presenter during onCreate, but only when a presenter is also set.
 */
package com.baidu;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public abstract class BasePreferenceFragment extends PrefFragment {
    public StateListener4 presenter;
    /**
     * -1 means no pending state. Any other value is delivered to the presenter in onCreate.
     */
    public byte pendingState = -1;

    public BasePreferenceFragment() {
    }

    public void setPresenter(StateListener4 presenter) {
        this.presenter = presenter;
    }

    public Preference findPreferenceByRes(int keyRes) {
        return findPreferenceByKey(this.getString(keyRes));
    }

    public final void dispatchPreferenceClick(Preference preference) {
        FragmentActivity activity = this.getActivity();
        // The click reaches the host only if it implements PreferenceTreeClickListener. When the
        // fragment is detached, getActivity is null, so the instanceof test fails and nothing
        // happens.
        if (activity instanceof PreferenceTreeClickListener) {
            ((PreferenceTreeClickListener) activity).onPreferenceTreeClick(this.getScreen(), preference);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the state must both be set before onCreate runs. Values set afterwards
        // are never delivered by this class.
        if (this.presenter != null && this.pendingState != -1) {
            this.presenter.onStateChanged(this.pendingState);
        }

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Adds no preferences itself; it only sets the configured flag.
        this.setConfigured(true);
    }

    public void dispatchPreferenceChange(Preference preference, Object newValue) {
        // The listener is fetched from the shared page cache on every call, so a null result just
        // skips the dispatch.
        Preference.OnPreferenceChangeListener listener = ImeGlobal.getPageCache().getSummaryProvider();
        if (listener != null) {
            listener.onPreferenceChange(preference, newValue);
        }

    }

    public void bindPreferenceChangeListener(int keyRes) {
        Preference preference = this.findPreferenceByKey(this.getString(keyRes));
        // A key with no matching preference is ignored without error.
        if (preference != null) {
            preference.setOnPreferenceChangeListener(ImeGlobal.getPageCache().getSummaryProvider());
        }
    }

    public void setPendingState(byte state) {
        this.pendingState = state;
    }

    public void bindPreferenceListenersById(int keyRes) {
        this.bindPreferenceListeners(this.getString(keyRes));
    }

    public void setChangeListenerById(int keyRes, Preference.OnPreferenceChangeListener listener) {
        Preference preference = this.findPreferenceByKey(this.getString(keyRes));
        // Only checkbox preferences get the listener; other preference types and missing keys are
        // ignored.
        if (preference instanceof CheckBoxPreference) {
            preference.setOnPreferenceChangeListener(listener);
        }

    }

    public void bindPreferenceListeners(String key) {
        Preference preference = this.findPreferenceByKey(key);
        // Checkboxes get checkBoxChangeListener, which saves and reports the change. Any other
        // preference, including null, falls through to setClickListenerByKey, which ignores null.
        if (preference instanceof CheckBoxPreference) {
            preference.setOnPreferenceChangeListener(this.checkBoxChangeListener);
        } else {
            this.setClickListenerByKey(key, this.clickListener);
        }

    }

    public void setClickListenerById(int keyRes, Preference.OnPreferenceClickListener listener) {
        this.setClickListenerByKey(this.getString(keyRes), listener);
    }

    public void setClickListenerByKey(String key, Preference.OnPreferenceClickListener listener) {
        this.setClickListener(this.findPreferenceByKey(key), listener);
    }

    public void setClickListener(Preference preference, Preference.OnPreferenceClickListener listener) {
        if (preference != null) {
            preference.setOnPreferenceClickListener(listener);
        }

    }

    public void setSummaryById(int keyRes, int summaryRes) {
        Preference preference = this.findPreferenceByKey(this.getString(keyRes));
        if (preference != null) {
            if (DeviceRomInfo.isVivo()) {
                preference.setSummary(this.getString(summaryRes));
            } else {
                preference.setSummary(this.getString(summaryRes));
            }
        }

    }

    // Persists the new checkbox state, updates the checkbox and reports the click
    public Preference.OnPreferenceChangeListener checkBoxChangeListener = (preference, newValue) -> {
        if (preference instanceof CheckBoxPreference) {
            // The value is parsed from its string form, so Boolean.TRUE or "true" in any case
            // gives true, and anything else gives false.
            boolean checked = Boolean.parseBoolean(newValue.toString());
            AppPrefs.legacyLog.putBoolean(preference.getKey(), checked).apply();
            ((CheckBoxPreference) preference).setChecked(checked);
            this.dispatchPreferenceClick(preference);
            // Returning true lets the framework accept the new value as well.
            return true;
        } else {
            // Returning false for a non-checkbox rejects the change.
            return false;
        }
    };
    public Preference.OnPreferenceClickListener clickListener = (preference) -> {
        this.dispatchPreferenceClick(preference);
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    };
}
