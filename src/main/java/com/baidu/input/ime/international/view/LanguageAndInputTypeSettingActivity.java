package com.baidu.input.ime.international.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppConfig3;
import com.baidu.AppInitializer;
import com.baidu.BaseWorker;
import com.baidu.DictionaryPresenter;
import com.baidu.DictionaryView;
import com.baidu.DownloadQueue;
import com.baidu.DownloadTask2;
import com.baidu.FilePathManager;
import com.baidu.InputType;
import com.baidu.InputTypeAdapter;
import com.baidu.InputTypeSortView;
import com.baidu.InstalledInputTypeAdapter;
import com.baidu.LanguageManager;
import com.baidu.LanguageUtils2;
import com.baidu.LayoutItem2;
import com.baidu.PendingTask;
import com.baidu.RequestCallback;
import com.baidu.ResourceStrings;
import com.baidu.ToastUtil;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages and input types screen: the input types that are installed (each turned on or
 * off, with the layout it is typed with, and an update when the language list has a newer pack)
 * and those whose pack can be downloaded from the language list. Its edit page puts the installed
 * types in order and removes downloaded packs. The lists show a divider under the title bar once
 * they are scrolled ({@link #setDividerShow}); the languages being downloaded are kept while the
 * screen is open ({@link #clearDownList} forgets them).
 */
public class LanguageAndInputTypeSettingActivity extends AppCompatActivity implements DictionaryView {

    /** The languages whose download was started from this screen and has not finished. */
    public static final List<String> downList = new ArrayList<>();

    public DictionaryPresenter presenter;
    public InstalledInputTypeAdapter installedAdapter;
    public InputTypeAdapter downloadAdapter;
    public InputTypeSortView sortView;
    /** The default types that the installed list turned on again, to be handed to the presenter. */
    public final List<PendingTask> defaultTypes = new ArrayList<>();
    /** The title bar's button that opens and closes the edit page. */
    public TextView editButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_language_and_input_type_setting_activity);
        AppInitializer.initIfNeeded(this);
        new DictionaryPresenter(this, LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait));
        setContentView(R.layout.language_input_type_setting);
        VivoCustomActivityTitle titleBar = findViewById(R.id.banner_activity);
        String heading = getIntent().getStringExtra("title");
        titleBar.setHeading(heading != null ? heading : getTitle());
        titleBar.setListener(v -> {
            if (v.getId() == R.id.banner_back) {
                finish();
            }
        });
        editButton = findViewById(R.id.bt_title);
        editButton.setText(R.string.edit);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(v -> showSortPage(sortView == null));

        RecyclerView installedList = findViewById(R.id.installed_input_type_list);
        installedList.setLayoutManager(new LinearLayoutManager(this));
        installedAdapter = new InstalledInputTypeAdapter(new ArrayList<>(presenter.getAllItems()), presenter,
                presenter.state.getNames(), defaultTypes, getIntent().getIntExtra("highlight", 0));
        installedAdapter.setSelectionRanks(presenter.state.getNewerVersions());
        installedAdapter.setListener(new InstalledInputTypeAdapter.InputTypeListener() {
            @Override
            public void onDownloadRequested(InputType inputType, DownloadButton button) {
                download(inputType, button, () -> presenter.applyWithCallback(inputType, versionCode(inputType),
                        null, presenter.state.getVersions().get(inputType), installed(inputType, button)));
            }

            @Override
            public void onLayoutSelected(InputType inputType, String layoutName) {
                chooseLayout(inputType);
            }

            @Override
            public boolean onCheckRequested(InputType inputType, boolean checked) {
                applySelection();
                return true;
            }
        });
        installedList.setAdapter(installedAdapter);

        RecyclerView downloadList = findViewById(R.id.download_input_type_list);
        downloadList.setLayoutManager(new LinearLayoutManager(this));
        downloadAdapter = new InputTypeAdapter(presenter.getInstalledItems(), presenter.state.getDescriptions());
        downloadAdapter.setListener((inputType, button, position) -> download(inputType, button,
                () -> presenter.installWithCallback(inputType, versionCode(inputType), null,
                        presenter.state.getVersions().get(inputType), installed(inputType, button))));
        downloadList.setAdapter(downloadAdapter);

        presenter.loadAll(new RequestCallback<DictionaryPresenter.DictionaryState>() {
            @Override
            public void onSuc(DictionaryPresenter.DictionaryState state) {
                runOnUiThread(() -> showLanguageList());
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    @Override
    public void setPresenter(DictionaryPresenter presenter) {
        this.presenter = presenter;
    }

    /** Shows the language list's packs: those that can be downloaded, the updates and the names. */
    public void showLanguageList() {
        if (isFinishing()) {
            return;
        }
        downloadAdapter.setItems(presenter.getInstalledItems());
        installedAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the edit page over the lists (the installed types in their order, a downloaded pack
     * removable), or closes it: the order it leaves is what the keyboard switches through.
     */
    public void showSortPage(boolean show) {
        ViewGroup page = findViewById(R.id.input_type_sort_page);
        if (show) {
            ArrayList<InputType> removable = new ArrayList<>();
            for (InputType inputType : installedAdapter.inputTypes) {
                if (presenter.canDelete(inputType)) {
                    removable.add(inputType);
                }
            }
            sortView = new InputTypeSortView(this, presenter, new ArrayList<>(installedAdapter.inputTypes), removable,
                    presenter.state.getNames());
            page.addView(sortView, new ViewGroup.LayoutParams(-1, -1));
            page.setVisibility(View.VISIBLE);
        } else if (sortView != null) {
            List<InputType> ordered = new ArrayList<>(sortView.getEditedInputTypeList());
            ordered.remove(null);
            for (InputType deleted : sortView.getDeletedInputTypes()) {
                ordered.remove(deleted);
                if (presenter.getRank(deleted) < 0 && !downloadAdapter.items.contains(deleted)) {
                    downloadAdapter.items.add(deleted);
                }
            }
            page.removeAllViews();
            page.setVisibility(View.GONE);
            sortView = null;
            installedAdapter.setInputTypes(ordered);
            downloadAdapter.notifyDataSetChanged();
            applySelection();
        }
        editButton.setText(show ? R.string.mini_map_complete : R.string.edit);
    }

    /**
     * Hands the types turned on, in the list's order, to the presenter; the defaults that the list
     * turned on again (a Chinese keyboard keeps pinyin and English) are turned on first.
     */
    public void applySelection() {
        installedAdapter.setInputTypes(installedAdapter.inputTypes);
        for (PendingTask task : defaultTypes) {
            task.execute();
        }
        defaultTypes.clear();
        List<InputType> on = new ArrayList<>();
        for (InputType inputType : installedAdapter.inputTypes) {
            if (installedAdapter.getPrimarySelected().contains(inputType)
                    || installedAdapter.getSecondarySelected().contains(inputType)) {
                on.add(inputType);
            }
        }
        presenter.replaceItems(on);
        presenter.commitChanges();
    }

    /** Lets the user pick the layout that the input type is typed with. */
    public void chooseLayout(InputType inputType) {
        List<LayoutItem2> layouts = inputType.getLayouts();
        String[] names = new String[layouts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = layouts.get(i).resolveName();
        }
        new AlertDialog.Builder(this)
                .setTitle(inputType.getDisplayName())
                .setItems(names, (dialog, which) -> {
                    presenter.bindData(inputType, layouts.get(which));
                    installedAdapter.putTypeLayout(inputType, layouts.get(which));
                    installedAdapter.notifyDataSetChanged();
                })
                .show();
    }

    /** The version code of the input type's pack on the language list (0 when it is not listed). */
    public int versionCode(InputType inputType) {
        Integer code = presenter.state.getExtras().get(inputType);
        return code == null ? 0 : code;
    }

    /** Where the input type's pack goes: the core's cangjie and zhuyin dictionaries, else the language's. */
    public static String packPath(InputType inputType) {
        if (inputType.getId() == 34078720) {
            return FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19));
        } else if (inputType.getId() == 34013184) {
            return FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(52));
        }
        return LanguageUtils2.getDictPath(inputType.getName());
    }

    /** Downloads the input type's pack from the language list's address, then installs it. */
    public void download(InputType inputType, DownloadButton button, Runnable install) {
        String url = presenter.state.getUrls().get(inputType);
        if (url == null) {
            downloadFailed(inputType, button);
            return;
        }
        synchronized (downList) {
            downList.add(inputType.getName());
        }
        DownloadTask2 task = new DownloadTask2();
        task.setConfig(new DownloadTask2.DownloadConfig(url, packPath(inputType)));
        task.setListener((BaseWorker worker, int state) -> {
            if (state != 3) {
                return;
            }
            runOnUiThread(() -> {
                if (worker.isPaused()) {
                    install.run();
                } else {
                    downloadFailed(inputType, button);
                }
            });
        });
        DownloadQueue.defaultQueue.start(task);
    }

    public void downloadFailed(InputType inputType, DownloadButton button) {
        synchronized (downList) {
            downList.remove(inputType.getName());
        }
        button.setState(0);
        button.setVisibility(View.GONE);
        ToastUtil.showText(this, getString(R.string.lang_download_fail), Toast.LENGTH_SHORT);
    }

    /** What an install or update does once the presenter has it: the type moves to the installed list. */
    public RequestCallback<Boolean> installed(InputType inputType, DownloadButton button) {
        return new RequestCallback<Boolean>() {
            @Override
            public void onSuc(Boolean result) {
                runOnUiThread(() -> {
                    synchronized (downList) {
                        downList.remove(inputType.getName());
                    }
                    button.setState(0);
                    button.setVisibility(View.GONE);
                    presenter.state.getNewerVersions().remove(inputType);
                    downloadAdapter.removeItem(inputType);
                    presenter.state.getInstalled().remove(inputType);
                    if (!installedAdapter.inputTypes.contains(inputType)) {
                        installedAdapter.insertInputType(-1, inputType);
                        installedAdapter.addInputType(inputType);
                    }
                    installedAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFail(int code, String message) {
                runOnUiThread(() -> downloadFailed(inputType, button));
            }
        };
    }

    @Override
    protected void onDestroy() {
        clearDownList();
        super.onDestroy();
    }

    /**
     * Shows the divider (the title bar's shadow) under the title bar of the given screen when its
     * list is scrolled away from the top, and hides it at the top.
     */
    public static void setDividerShow(Activity activity, boolean show) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        if (bar != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            bar.setElevation(show ? 2 * density : 0);
        }
    }

    /** Forgets the languages being downloaded. */
    public static void clearDownList() {
        synchronized (downList) {
            downList.clear();
        }
    }
}
