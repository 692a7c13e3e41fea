package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.PrefFragment;

/**
 * Base of the settings screens: shows one page of preferences at a time and keeps the state that
 * the pages set on their screen while it is open.
 */
public abstract class BasePrefActivity extends AppCompatActivity {
    /** The page on show, or null before the first one is set. */
    public PrefFragment prefFragment;
    /**
     * Set just before a page starts another screen (or the account sign-in) from here, so that
     * coming back is not taken for the user leaving the settings.
     */
    public boolean childLaunched;
    /** Set when a change means the page must be built again the next time the screen shows. */
    public boolean needRefresh;
    /** True from creation until the screen is destroyed. */
    public boolean isAlive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        childLaunched = false;
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }

    /** Shows the given page in place of the current one. */
    public void replaceFragment(PrefFragment fragment) {
        this.prefFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    /** Builds the page again after {@link #needRefresh} was set; the screens say how. */
    protected void onRefresh() {
    }
}
