package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ToolbarItem;
import com.baidu.input_vivo.R;
import com.torviria.widget.toolbar.VToolbar;

/**
 * Base of the settings-style screens with the maker's title bar: the content set with
 * {@link #setContentView} sits below a {@link VToolbar} whose back button closes the screen.
 * {@link #getToolbarBean()} gives the bar's title and, optionally, one text menu item at its end
 * (the item's sub-text is its label, its click listener its action); {@link #updateMenuItemText}
 * relabels that item. A screen that was opened on its own (the root of its task) brings the app's
 * main screen back when it closes, unless {@link #needToBringToFont()} says no.
 */
public class BaseVToolbarActivity extends AppCompatActivity {

    /** The title bar; null before the first {@link #setContentView}. */
    protected VToolbar toolbar;
    /** The menu item at the end of the bar; null when the toolbar item has none. */
    protected TextView menuItem;

    /** The title bar's title and menu item; null for a bar with neither. */
    public ToolbarItem getToolbarBean() {
        return null;
    }

    /**
     * Whether closing this screen, when it is the root of its task, opens the app's main screen
     * (the launcher's entry) so that the user lands in the app rather than outside it.
     */
    public boolean needToBringToFont() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout content = new FrameLayout(this);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        setContentView(content);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createToolbar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.base_vtoolbar_height)));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** Sets the label of the bar's menu item, showing it when it was hidden. */
    public void updateMenuItemText(String text) {
        if (menuItem == null) {
            return;
        }
        menuItem.setText(text);
        menuItem.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        // Checked before finishing: afterwards the task may already be gone.
        boolean reopenMain = isTaskRoot() && needToBringToFont() && !isChangingConfigurations();
        super.finish();
        if (reopenMain) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null && launch.getComponent() != null
                    && !launch.getComponent().getClassName().equals(getClass().getName())) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            }
        }
    }

    private View createToolbar() {
        toolbar = new VToolbar(this);
        toolbar.setId(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_second_page);
        toolbar.setNavigationContentDescription(getString(R.string.base_vtoolbar_back));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ToolbarItem item = getToolbarBean();
        if (item == null) {
            return toolbar;
        }
        toolbar.setTitle(item.getText());
        if (item.getSubText() != null || item.getClickListener() != null) {
            menuItem = new TextView(this);
            menuItem.setGravity(Gravity.CENTER_VERTICAL);
            int padding = getResources().getDimensionPixelSize(R.dimen.base_vtoolbar_menu_padding);
            menuItem.setPadding(padding, 0, padding, 0);
            menuItem.setOnClickListener(item.getClickListener());
            toolbar.addView(menuItem, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.END | Gravity.CENTER_VERTICAL));
            updateMenuItemText(item.getSubText());
        }
        return toolbar;
    }
}
