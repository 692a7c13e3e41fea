package com.baidu.input.mechanicalkb;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AppConfig3;
import com.baidu.MechanicalKbPresenter;
import com.baidu.MlKbExteriorView;
import com.baidu.SimulationSkinController;
import com.baidu.SkinListener;
import com.baidu.SkinTaskManager;
import com.baidu.ThemeCategory;
import com.baidu.ToastUtil;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

/**
 * The mechanical keyboard screen, opened from the keyboard's menu (extra {@code key_from}): one
 * row of skins a brand ({@link MlKbExteriorView}), the switch (axis) types of the chosen skin, and
 * the volume and vibration of its key sound. {@link MechanicalKbPresenter} lists the brands and
 * applies what is chosen.
 */
public class MlKbActivity extends AppCompatActivity implements SkinListener {
    /** Intent extra: where the screen was opened from, e.g. "from_menuicon". */
    public static final String KEY_FROM = "key_from";

    /** The screen shown now; the mobile data alert opens over it. */
    private static MlKbActivity current;
    /** The alert about downloading skins over mobile data, while it is shown. */
    private static AlertDialog flowAlert;
    /** The user agreed to download skins over mobile data while the screen is open. */
    private static boolean flowAllowed;

    /** Told when the user applies a skin in a category row. */
    public interface OnSkinApplyListener {
        void onSkinApply(int position, ThemeCategory data);
    }

    /** Where the screen was opened from; empty when the intent did not say. */
    private String from = "";
    private TextView statusView;
    private EditText editText;
    private LinearLayout brandsLayout;
    private LinearLayout axisLayout;
    private SeekBar volumeBar;
    private SeekBar vibrationBar;
    private ProgressDialog loadingDialog;
    private final ArrayList<MlKbExteriorView> brandViews = new ArrayList<>();
    private ArrayList<ThemeCategory> brands;
    private SimulationSkinController presenter;

    /**
     * On a mobile network, the first skin tap opens the alert that skins are downloaded over mobile
     * data; true while it is shown, so that the tap waits for the user's answer.
     */
    public static boolean showFlowAlert() {
        if (flowAlert != null && flowAlert.isShowing()) {
            return true;
        }
        boolean mobile = AppConfig3.mode >= 1 && AppConfig3.mode <= 3;
        if (!mobile || flowAllowed || current == null || current.isFinishing()) {
            return false;
        }
        flowAlert = new AlertDialog.Builder(current)
                .setMessage(R.string.ml_kb_flow_alert)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> flowAllowed = true)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feature_name_mechanical_keyboard);
        String extra = getIntent() != null ? getIntent().getStringExtra(KEY_FROM) : null;
        if (extra != null) {
            from = extra;
        }
        setContentView(R.layout.ml_kb_activity);
        statusView = findViewById(R.id.tv_ml_kb_status);
        editText = findViewById(R.id.et_simulation_kb);
        brandsLayout = findViewById(R.id.ll_ml_kb_brands);
        axisLayout = findViewById(R.id.ll_ml_kb_axis);
        volumeBar = findViewById(R.id.sb_volume);
        vibrationBar = findViewById(R.id.sb_vibration);
        volumeBar.setProgress(MechanicalKbUtils.getSoundLevel());
        vibrationBar.setProgress(MechanicalKbUtils.getVibrateSize());
        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && presenter != null) {
                    presenter.setSkinOpacity((byte) (seekBar == volumeBar ? 1 : 2), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.setSkinOffset(volumeBar.getProgress(), vibrationBar.getProgress());
                }
            }
        };
        volumeBar.setOnSeekBarChangeListener(barListener);
        vibrationBar.setOnSeekBarChangeListener(barListener);

        current = this;
        flowAllowed = false;
        presenter = new MechanicalKbPresenter();
        presenter.setListener(this);
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateStatus();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (current == this) {
            current = null;
            if (flowAlert != null && flowAlert.isShowing()) {
                flowAlert.dismiss();
            }
            flowAlert = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
    }

    private void updateStatus() {
        statusView.setText(MechanicalKbUtils.isConnected() ? R.string.ml_kb_status_on : R.string.ml_kb_status_off);
    }

    @Override
    public void initView(ArrayList<ThemeCategory> list) {
        brands = list;
        brandsLayout.removeAllViews();
        brandViews.clear();
        if (list == null) {
            return;
        }
        for (ThemeCategory category : list) {
            if (category == null || category.getGroups() == null) {
                continue;
            }
            MlKbExteriorView row = new MlKbExteriorView(this, category, true, presenter);
            row.setOnSkinApplyListener((position, data) -> showAxisTypes(data.getGroups().get(position)));
            brandViews.add(row);
            brandsLayout.addView(row);
            if (category.selected && category.position >= 0) {
                showAxisTypes(category.getGroups().get(category.position));
            }
        }
    }

    /** Lists the switch (axis) types of a skin; picking one makes it the keys' sound. */
    private void showAxisTypes(ThemeCategory.ThemeGroup group) {
        axisLayout.removeAllViews();
        if (group == null || group.tags == null) {
            return;
        }
        for (final ThemeCategory.ThemeSkinTag tag : group.tags) {
            RadioButton button = new RadioButton(this);
            button.setText(tag.label);
            button.setChecked(tag.selected);
            button.setOnClickListener(v -> {
                for (ThemeCategory.ThemeSkinTag other : group.tags) {
                    other.selected = other == tag;
                }
                if (presenter != null) {
                    presenter.setSkinVisible(tag.code, true);
                }
                showAxisTypes(group);
            });
            axisLayout.addView(button);
        }
    }

    @Override
    public void notifyViewRefresh(String token) {
        if (brands == null) {
            return;
        }
        // The applied skin becomes the one selected row; the others lose their selection.
        for (int i = 0; i < brands.size(); i++) {
            ThemeCategory category = brands.get(i);
            if (category == null || category.getGroups() == null) {
                continue;
            }
            category.selected = false;
            category.position = Integer.MIN_VALUE;
            for (int j = 0; j < category.getGroups().size(); j++) {
                ThemeCategory.ThemeGroup group = category.getGroups().get(j);
                if (group != null && group.theme != null && token != null && token.equals(group.theme.token)) {
                    category.selected = true;
                    category.position = j;
                    showAxisTypes(group);
                }
            }
        }
        for (MlKbExteriorView row : brandViews) {
            row.bindData(row.data);
        }
        updateStatus();
    }

    @Override
    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void showLoading(int type) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(dialog -> {
                if (presenter != null) {
                    presenter.resume();
                }
            });
        }
        loadingDialog.setMessage(getString(R.string.feature_name_mechanical_keyboard));
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void updateDownload(int percent) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(percent + "%");
        }
    }

    @Override
    public void showToast(int code) {
        int res;
        switch (code) {
            case SkinTaskManager.SkinTaskResult.OK:
                res = R.string.skin_applied;
                break;
            case SkinTaskManager.SkinTaskResult.NO_STORAGE:
                res = R.string.sdcard_removed;
                break;
            case SkinTaskManager.SkinTaskResult.BAD_FILE:
            case SkinTaskManager.SkinTaskResult.INSTALL_FAILED:
                res = R.string.skin_install_failed;
                break;
            default:
                res = R.string.net_error;
                break;
        }
        ToastUtil.showTextRes(this, res, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public int updateVibrationSeekBar() {
        return vibrationBar.getProgress();
    }
}
