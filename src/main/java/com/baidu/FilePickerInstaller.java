/*
 * Shows a directory browser dialog that starts in the cache directory. It lets the user step down
 * into folders and back up through a ".." entry that is never offered at the root, so browsing
 * stays inside that directory. The constructor picks a file-type filter from mode and shows the
 * first listing. onItemClick either lists the next directory or stores selectedPath, sets state 23
 * and posts itself to the handler. run then hands the file to TextFileConvertTask, importPhrase or
 * FileInstallTask by mode, and in state 22, which onInstallFinished sets, shows the outcome from
 * resultCode and resultExtra.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入法文件选择器
 *
 */
public class FilePickerInstaller extends AbsInstaller implements AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {
    /**
     * Chooses filterType in the constructor and, in run's state 23, where the chosen file goes:
     * mode 1 to TextFileConvertTask, mode 5 to importPhrase, any other mode to FileInstallTask.
     */
    public byte mode;
    /**
     * Compared with ResourceStrings.findSymbolIndex of each file's path; a value of 0 turns
     * filtering off.
     */
    public byte filterType;
    /**
     * False only for mode 4, whose filterType is 0; every non-hidden entry is then listed.
     */
    public boolean filterEnabled;

    /**
     * 选择好的文件路径
     */
    public String selectedPath;
    /**
     * Directory whose listing is showing; onItemClick resolves clicked names against it and
     * changes it only after showDirectory has built the next dialog.
     */
    public File currentDir;
    /**
     * Rebuilt by each showDirectory call that gets a non-null directory; a null directory leaves
     * the previous list in place.
     */
    public List<String> fileNames;

    /**
     * 根目录
     */
    public String rootPath;
    /**
     * 任务返回值
     */
    public int resultCode;
    /**
     * 任务返回的附加值
     */
    public int resultExtra;

    /**
     * 目录选择器，一层一层地选择目录，
     * 显示一个文件列表的对话框例如
     * /sdcard/new/
     * --- ..
     * --- aaa.zip
     * --- bbb
     * --- ccc
     * 选择文件夹进入一个子目录
     * 选择文件则进行相应的文件处理
     * 根目录rootPath不显示上级目录
     *
     * @param context
     * @param mode    文件处理方式
     * @param title   标题
     */
    public FilePickerInstaller(Context context, byte mode, String title) {
        super(context);
        AppMethodBeat.i(150324);
        this.mode = mode;
        this.title = title;
        //指定筛选器过滤的文件类型
        switch (this.mode) {
            // Mode 1 gives filterType 6, mode 4 gives 0, mode 7 gives 7, and any other mode gives
            // 3, so mode 2 lists only files whose symbol index is 3.
            case 1:
                filterType = 6;
                break;
            case 4:
                filterType = 0;
                break;
            case 7:
                filterType = 7;
                break;
            default:
                filterType = 3;
        }
        //类型为0时不筛选
        filterEnabled = filterType > 0;

        // If the cache directory is null, rootPath stays null and the first showDirectory call
        // shows the message dialog instead of a list.
        currentDir = ImeGlobal.getCacheDir();
        if (currentDir != null) {
            rootPath = currentDir.getPath();
        }
        // The first dialog is shown from the constructor itself, so the picker is on screen as
        // soon as the object exists.
        showDirectory(currentDir);
        AppMethodBeat.o(150324);
    }

    /**
     * 展示文件(文件夹)
     *
     * @param dir
     */
    public final void showDirectory(File dir) {
        AppMethodBeat.i(150325);
        // Any dialog already open is closed first, so each call replaces the previous listing.
        dismissDialog();
        setCancelled(false);
        File[] currentFiles = null;
        if (dir != null) {
            //根目录不显示上级目录，避免继续向上遍历
            boolean isRoot = dir.getPath().equals(rootPath);
            // ".." is added first so that it sits at position 0, and it is left out at the root so
            // navigation can't climb above rootPath.
            fileNames = new ArrayList<>();
            if (!isRoot) {
                fileNames.add("..");
            }
            // listFiles returns null when dir is not a directory or can't be read; that case and a
            // null dir both lead to the message dialog below.
            currentFiles = dir.listFiles();
        }
        boolean filter;

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        if (currentFiles == null) {
            builder.setTitle(title);
            builder.setMessage(TextConverter.convert(texts[45]));
            builder.setPositiveButton(R.string.bt_confirm, this);
            dialog = builder.createDialog();
            // Neither Back nor an outside touch closes this dialog; the user has to press the
            // confirm button.
            dialog.setCancelable(false);
        } else {
            // Entries keep the order listFiles returns, which is not sorted, and names starting
            // with a dot are skipped whether or not filtering is on.
            for (File currentFile : currentFiles) {
                // Set only for a file whose symbol index matches filterType; such a file is added
                // after the branch below.
                filter = false;
                //隐藏文件，跳过
                if (currentFile.getName().startsWith(".")) {
                    continue;
                }
                //文件过滤
                if (filterEnabled) {
                    //文件夹显示
                    if (currentFile.isDirectory()) {
                        // With filtering on, directories are always listed so the user can still
                        // descend into them.
                        fileNames.add(currentFile.getName());
                    } else {
                        //文件类型匹配时显示
                        if (ResourceStrings.findSymbolIndex(currentFile.getPath()) == filterType) {
                            filter = true;
                        }
                    }
                } else {
                    //不过滤，全添加到列表中
                    fileNames.add(currentFile.getName());
                }
                if (filter) {
                    fileNames.add(currentFile.getName());
                }
            }
            // The adapter wraps fileNames itself, so list position n is fileNames.get(n), which
            // onItemClick relies on.
            ArrayAdapter<String> fileList = new ArrayAdapter<>(context, android.R.layout.select_dialog_item,
                    fileNames);

            builder.setTitle(texts[35]);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.filelist, null);

            TextView curpath = view.findViewById(R.id.currentpath);
            // currentFiles is non-null here, so dir is non-null too.
            curpath.setText(dir.getAbsolutePath());

            ListView listView = view.findViewById(R.id.filllist);
            if (AppConfig3.getSdkVersion() <= 10) {
                listView.setBackgroundColor(Color.WHITE);
            }
            listView.setAdapter(fileList);
            listView.setOnItemClickListener(this);
            builder.setView(view);
            dialog = builder.createDialog();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);
        dialog.show();
        AppMethodBeat.o(150325);
    }

    /**
     * Stores the task result and switches to state 22, which run handles on its next pass.
     */
    @Override
    public void onInstallFinished(int result, int progress) {
        post((byte) 22);
        this.resultCode = result;
        this.resultExtra = progress;
    }

    /**
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
     * android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(150326);
        // The current dialog is closed before deciding; choosing a directory opens a new one
        // through showDirectory.
        dismissDialog();
        setCancelled(false);
        File nextStep = null;
        // Position 0 means ".." except at the root, where no ".." was added; at the root, position
        // 0 opens new File(currentDir, fileNames.get(0)), while one level deeper it opens the
        // parent.
        if (position == 0) {
            //防止向根目录的上面移动
            boolean isRoot = currentDir.getPath().equals(rootPath);
            if (isRoot) {
                //当前在根目录，没有上级目录项，所以是选择文件
                if (position < fileNames.size()) {
                    nextStep = new File(currentDir, fileNames.get(position));
                } else {
                    //返回上层
                    nextStep = currentDir.getParentFile();
                }
            } else {
                //当前目录不是根目录，可继续向上遍历目录
                //返回上层
                nextStep = currentDir.getParentFile();
            }
        } else if (position < fileNames.size()) {
            //选择文件
            nextStep = new File(currentDir, fileNames.get(position));
        } else {
            //返回上层
            nextStep = currentDir.getParentFile();
        }
        // currentDir is updated only after showDirectory, which works from its argument and
        // rootPath alone.
        if (nextStep.isDirectory()) {
            //当前选择是一个目录
            showDirectory(nextStep);
            //更新子目录
            currentDir = nextStep;
        } else {
            // Anything that is not a directory, including a path that no longer exists, is taken
            // as the chosen file.
            selectedPath = nextStep.getPath();
            //当前选择是一个文件
            if (selectedPath != null && !selectedPath.equals("")) {
                // State 23 makes the next run pass hand selectedPath to the handler for the
                // current mode.
                state = 23;
            } else {
                state = 1;
            }
            // With no handler the state is still set, but run is not scheduled from here.
            if (handler != null) {
                handler.post(this);
            }
        }
        AppMethodBeat.o(150326);
    }


    /*
     * (non-Javadoc)
     *
     * @see com.baidu.input.installer.AbsInstaller#run()
     */
    @Override
    public void run() {
        AppMethodBeat.i(150327);
        // An inactive installer does nothing on this pass, not even super.run().
        if (!active) {
            AppMethodBeat.o(150327);
            return;
        }
        switch (state) {
            // resultCode 0 picks a message from resultExtra, resultCode 1 appends a message to
            // selectedPath, and any other code switches to state 1 and posts run again.
            case 22:
                if (resultCode == 0) {
                    String message;
                    // For example, resultExtra 5 is filled into texts[42], -2 selects texts[59],
                    // and 0 or any other negative value gives texts[43].
                    if (resultExtra > 0) {
                        message = ResourceStrings.fillPlaceholder(texts[42], resultExtra);
                    } else if (resultExtra == -2) {
                        message = texts[59];
                    } else {
                        message = texts[43];
                    }
                    showMessage(texts[23], message, null, 0, 0,
                            R.string.bt_confirm);
                } else if (1 == resultCode) {
                    String msg;
                    // resultExtra 1 picks texts[44]; every other value picks texts[37].
                    if (resultExtra == 1) {
                        msg = selectedPath + texts[44];
                    } else {
                        msg = selectedPath + texts[37];
                    }
                    showMessage(title, msg, null, 0, 0,
                            R.string.bt_confirm);
                } else {
                    state = 1;
                    if (handler != null) {
                        handler.post(this);
                    }
                }
                break;
            // Handles the file picked in onItemClick; modes 1 and 5 proceed at once, while other
            // modes need DelayedTask.isIdle() to be true.
            case 23:
                if (1 == mode) {
                    cancelable = false;
                    showProgress((byte) 23, texts[36]);
                    new TextFileConvertTask(this, (byte) 0,
                            selectedPath, false).start2();
                } else if (5 == mode) {
                    // Mode 5 imports on this thread, not in a task. A positive return becomes the
                    // count in the message and has SettingsBackup store the phrase file's digest.
                    int nRet = ImeGlobal.getCacheManager().importPhrase(selectedPath, true);
                    String msg;
                    if (nRet > 0) {
                        msg = ResourceStrings.fillPlaceholder(texts[39],
                                nRet);
                        SettingsBackup.getInstance().storePhraseFile();
                    } else {
                        msg = selectedPath + texts[37];
                    }

                    showMessage(texts[38], msg, null, 0, 0,
                            R.string.bt_confirm);
                } else {
                    // If it is not idle, no install starts; the state falls back to 1 and run is
                    // posted again.
                    if (DelayedTask.isIdle()) {
                        cancelable = false;
                        showProgress((byte) 40, texts[41]);
                        new FileInstallTask(this, 1, mode, selectedPath, context).start2();
                    } else {
                        state = 1;
                        if (handler != null) {
                            handler.post(this);
                        }
                    }
                }
                break;
        }
        // Reached on every active pass, including passes whose state matched no case above.
        super.run();
        AppMethodBeat.o(150327);
    }

}
