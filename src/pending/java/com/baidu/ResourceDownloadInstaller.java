/*
 * Installs a resource cell from a URL. Addresses with an http or https scheme are downloaded into
 * an internal cache file, while any other scheme is treated as a local path and installed at once.
 * A finished download arrives as UI message 9, whose handler checks the file header and sets state
 * 24. run then installs, enables and saves the cell, and deliverResult reports success to the
 * calling Activity.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.qq.e.R;

import java.io.File;
import java.net.URI;

public class ResourceDownloadInstaller extends AbsInstaller {
    public int resultCode;
    public String fileName;
    public String filePath;
    public ResourceDownloadInstaller(Context context, final String url, final String name) {
        super(context);
        AppMethodBeat.i(144266);
        this.resultCode = 0;
        // An empty url finishes the installer without a download, leaving resultCode at 0, which
        // deliverResult reports as false.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            // When this internal file exceeds the fixed threshold, a non-cancelable dialog appears
            // first. Its negative button starts the download and its positive button is handled by
            // this installer. Otherwise the download starts at once.
            if (new File(FilePathManager.getInstance().getInternalFilesPath("Uz.bin")).length() > 7237632L) {
                DialogBuilder builder = new DialogBuilder(context, -2);
                builder.setTitleRes(R.string.app_name);
                builder.setNeutralText(messages[85]);

                builder.setCancelable(false);
                builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(148190);
                        startDownload(url, name);
                        AppMethodBeat.o(148190);
                    }
                });
                builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, this);
                dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                startDownload(url, name);
            }
        }
        AppMethodBeat.o(144266);
    }

    /**
     * A url that URI.create rejects finishes the installer and leaves scheme null. A url with no
     * scheme also leaves scheme null, so nothing further runs.
     */
    public final void startDownload(String url, String name) {
        AppMethodBeat.i(144267);
        String scheme = null;
        try {
            URI uri = URI.create(url);
            scheme = uri.getScheme();
        } catch (Exception e) {
            finish();
        }

        if (scheme != null) {
            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                this.filePath = FilePathManager.getInstance().getInternalCachePath("fsw");
                this.fileName = name;
                if(name == null) {
                    updateProgress((byte)27, this.messages[28]);
                } else {
                    updateProgress((byte)27, this.messages[28] + this.messages[29] + name);
                }

                DownloadTask4.Builder taskBuilder = new DownloadTask4.Builder();
                taskBuilder.withUseLastModified(true);
                // The url itself is passed to withEtag. A url containing "cketag=1" also turns on
                // the last-modified check.
                taskBuilder.withEtag(url);
                taskBuilder.withTargetFile(new File(this.filePath));
                if (!TextUtils.isEmpty(url) && url.contains("cketag=1")) {
                    taskBuilder.withCheckLastModified(true);
                }
                taskBuilder.build().enqueue(new ResponseCallback2() {
                    @Override
                    public void onSuc(Object o) {
                        AppMethodBeat.i(152567);
                        onSuccess((DownloadTask4.DownloadResult) o);
                        AppMethodBeat.o(152567);
                    }

                    // Both outcomes post message 9, but only a successful result carries non-null
                    // args. handleUiMessage inspects the downloaded file only when args is
                    // non-null.
                    @Override
                    public void onFail(int code, String msg) {
                        AppMethodBeat.i(152565);
                        toUI(9, null);
                        AppMethodBeat.o(152565);
                    }

                    public void onSuccess(DownloadTask4.DownloadResult result) {
                        AppMethodBeat.i(152566);
                        toUI(9, result.isSuccess() ? new String[]{"true"} : null);
                        AppMethodBeat.o(152566);
                    }
                });
            } else {
                ImeGlobal.initImeCache(context);
                this.filePath = this.resolvePath(url.substring(scheme.length() + 3));
                this.title = this.messages[51];
                this.showProgressDialog(this.title, this.messages[13]);
                // A negative value from installCell means the install failed. This local install
                // runs synchronously and is marked completed before the alert is shown.
                if (ImeGlobal.getCacheManager().installCell(this.filePath) < 0) {
                    this.message = this.messages[10];
                } else {
                    this.message = this.messages[11];
                }

                this.setCompleted(true);
                this.showAlert(this.title + this.messages[9], this.message, null, 0, 0, com.baidu.input_vivo.R.string.bt_confirm);
            }
        }
        AppMethodBeat.o(144267);
    }

    /**
     * Does nothing unless active. State 24, set after a good download, triggers the install; any
     * other state falls through to the base run.
     */
    @Override
    public void run() {
        AppMethodBeat.i(144268);
        if (active) {
            if (state == 24) {
                if(fileName == null) {
                    updateProgress((byte) 31, messages[33]);
                } else {
                    updateProgress((byte) 31, messages[33] + messages[29] + fileName);
                }
                // Moving state to 1 first means a later run takes the base path instead of
                // installing the same file again.
                state = 1;
                int cellIndex = ImeGlobal.getCacheManager().installCell(filePath);
                setCompleted(true);
                if (cellIndex < 0) {
                    showResult((byte) 31, messages[32], 0, 0, com.baidu.input_vivo.R.string.bt_confirm);
                } else {
                    resultCode = 1;
                    StringBuilder builder = new StringBuilder(messages[34]);
                    if (fileName != null) {
                        builder.append(messages[29]).append(fileName);
                    }
                    showResult((byte) 31, builder.toString(), 0, 0, com.baidu.input_vivo.R.string.bt_confirm);

                    // The index returned by installCell locates the new cell, which is then
                    // enabled by its ID and has its info saved.
                    CellInfo cellInfo = ImeGlobal.getCacheManager().getCellAt(cellIndex);
                    ImeGlobal.getCacheManager().setCellEnabled(cellInfo.getId(), true);
                    ImeGlobal.getCacheManager().saveCellInfo(cellInfo);
                }
            } else {
                super.run();
            }
        }
        AppMethodBeat.o(144268);
    }

    /**
     * Always sets RESULT_OK; success travels only in the boolean "result" extra. The context must
     * be an Activity.
     */
    @Override
    public void deliverResult() {
        AppMethodBeat.i(144269);
        Intent intent = new Intent();
        intent.putExtra("result", 1 == resultCode);
        ((Activity)context).setResult(Activity.RESULT_OK, intent);
        AppMethodBeat.o(144269);
    }

    /**
     * Only message 9 is handled. Null args, or a file shorter than 5 bytes, counts as a failure.
     */
    @Override
    public void handleUiMessage(int what, String[] args) {
        AppMethodBeat.i(144270);
        if (what == 9) {
            message = null;
            boolean failed = true;
            if (args != null) {
                byte[] data = FileUtil.readFile(filePath, false);
                if (data != null && data.length >= 5) {
                    // The first four bytes are combined as a little-endian int, so the bytes 0x01,
                    // 0x00, 0x00, 0x00 give 1.
                    int header = data[0] & 255 | (data[1] & 255) << 8 | (data[2] & 255) << 16 | (data[3] & 255) << 24;
                    // a known file header marks a valid download; other content carries a message after '|'
                    if (header != 1953524066 && header != 2004051042) {
                        int index = 0;

                        int length;
                        // Scans for the first '|' and leaves index just past it. When there is
                        // none, index ends equal to length and no message is taken.
                        for (length = data.length; index < length; ++index) {
                            if (data[index] == '|') {
                                ++index;
                                break;
                            }
                        }

                        if (index < length) {
                            try {
                                // The bytes after the '|' become the message in UTF-8, so
                                // "err|disk full" yields "disk full".
                                message = new String(data, index, data.length - index, "UTF-8");
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        failed = false;
                    }
                }
            }

            // A failure resets state to 0 and uses a default message when the file supplied none.
            // Success sets state 24 so that run installs the cell.
            if (failed) {
                state = 0;
                if (message == null) {
                    message = messages[30];
                }
            } else {
                state = 24;
            }
        }
        AppMethodBeat.o(144270);
    }
}
