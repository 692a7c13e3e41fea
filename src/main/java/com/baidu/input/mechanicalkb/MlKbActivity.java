package com.baidu.input.mechanicalkb;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ThemeCategory;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;

/**
 * The mechanical keyboard screen, opened from the keyboard's menu (extra {@code key_from}). It takes
 * the title {@code R.string.feature_name_mechanical_keyboard} and says whether a mechanical
 * keyboard skin is in force; its skin list (the MlKbExteriorView rows) is not shown.
 */
public class MlKbActivity extends AppCompatActivity {
    /** Intent extra: where the screen was opened from, e.g. "from_menuicon". */
    public static final String KEY_FROM = "key_from";

    /** Told when the user applies a skin in a category row. */
    public interface OnSkinApplyListener {
        void onSkinApply(int position, ThemeCategory data);
    }

    /** Where the screen was opened from; empty when the intent did not say. */
    private String from = "";
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feature_name_mechanical_keyboard);
        String extra = getIntent() != null ? getIntent().getStringExtra(KEY_FROM) : null;
        if (extra != null) {
            from = extra;
        }
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        setContentView(statusView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusView.setText(MechanicalKbUtils.isConnected() ? R.string.ml_kb_status_on : R.string.ml_kb_status_off);
    }
}
