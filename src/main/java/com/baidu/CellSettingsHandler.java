/*
 * Reacts to taps on cell list rows and drives the update flow for one cell. A switch or checkbox
 * tap on a row whose payload state isn't -1 saves the new enabled flag through ItemCacheUtils. A
 * tap on any other view, or on a state -1 row, stores the row in currentItem and opens a dialog
 * through ImeCikuManActivity.alertCell. Dialog buttons then remove the row, stop running work, or
 * start checkUpdate, which queries NetworkApi, downloads the package into the cache and hands the
 * result to toUI, which installs it on the list's thread. showCellDialog must run before
 * checkUpdate or the dialog handler, since both read currentItem.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.network.bean.CheckCategoryCkBean;
import com.baidu.input_vivo.R;
import com.torviria.widget.components.switches.VMoveBoolButton;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class CellSettingsHandler implements View.OnClickListener, DialogInterface.OnClickListener, VMoveBoolButton.n, UiCallback {
    public SceneItemAdapter adapter;
    public Context context;
    /**
     * Row last passed to showCellDialog; null until then, and read by checkUpdate and by the
     * negative-button branch.
     */
    public TaggedSwitchItem currentItem;
    public String[] messages;
    /**
     * Handle of the package download, kept so the neutral button can stop it; that branch clears
     * it after stopping.
     */
    public Pausable pendingTask;
    /**
     * Copied from selectedCell when a download starts, so toUI names and checks the cell whose
     * file it installs.
     */
    public CellInfo pendingCell;
    /**
     * Handle of the category check request; the neutral button stops it but leaves the reference
     * in place.
     */
    public Pausable progressTask;
    /**
     * Cell taken from currentItem at the start of checkUpdate; the check callback reads this field
     * later, not currentItem.
     */
    public CellInfo selectedCell;
    public ListView list;

    public CellSettingsHandler(Context context) {
        AppMethodBeat.i(151348);
        this.context = context;
        // Message table read at fixed indexes throughout; toUI returns early when it is null.
        this.messages = ImeCikuManActivity.getAssetMessage();
        AppMethodBeat.o(151348);
    }

    /**
     * Must be called before any download result arrives, because toUI posts onto list and
     * refreshes adapter.
     */
    public void init(ListView list, SceneItemAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    public final void showCellDialog(TaggedSwitchItem item) {
        AppMethodBeat.i(151349);
        this.currentItem = item;
        ImeCikuManActivity.alertCell(item.getPayload(), this);
        AppMethodBeat.o(151349);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(151352);
        // Rows attach their item under R.id.tag_info; views without one are ignored.
        TaggedSwitchItem item = (TaggedSwitchItem) v.getTag(R.id.tag_info);
        if (item == null) {
            AppMethodBeat.o(151352);
            return;
        }
        boolean isCheckbox = v instanceof CheckBox;
        if (isCheckbox || (v instanceof VMoveBoolButton)) {
            // A state -1 row can't be toggled directly: the control and the item are forced back
            // to unchecked and the dialog opens instead.
            if (item.getPayload().getState() == -1) {
                if (isCheckbox) {
                    ((CheckBox) v).setChecked(false);
                } else {
                    ((VMoveBoolButton) v).setChecked(false);
                }
                item.setChecked(false);
                showCellDialog(item);
            } else {
                // The switch's new state goes to the payload, which is saved first; then the
                // control is re-synced from the payload's isEnabled, so the widget shows the
                // stored state rather than the raw click.
                item.getPayload().setEnabled(isCheckbox ? ((CheckBox) v).isChecked() : ((VMoveBoolButton) v).isChecked());
                ItemCacheUtils.saveItem(item.getPayload());
                if (isCheckbox) {
                    ((CheckBox) v).setChecked(item.getPayload().isEnabled());
                } else {
                    ((VMoveBoolButton) v).setChecked(item.getPayload().isEnabled());
                }
                item.setChecked(item.getPayload().isEnabled());
            }
        } else {
            // Taps on a view that is neither a CheckBox nor a VMoveBoolButton open the dialog for
            // the row.
            showCellDialog(item);
        }
        AppMethodBeat.o(151352);
    }

    public final void checkUpdate() {
        AppMethodBeat.i(151350);
        CellInfo info = this.currentItem.getPayload();
        // Progress text joins message entries 11 and 19 with the cell name, and the progress call
        // also gets this handler as its listener.
        ImeCikuManActivity.showProgress(this.messages[3], this.messages[11] + this.messages[19] + info.getName(), this);
        this.selectedCell = info;
        // Version and id are sent as strings; the returned handle lets the neutral button stop the
        // request.
        this.progressTask = NetworkApi.checkCategory(String.valueOf(info.getVersion()), String.valueOf(info.getId())).enqueue(new ResponseCallback2() {
            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(143252);
                ImeCikuManActivity.dismissProgress();
                ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], CellSettingsHandler.this.messages[16]);
                AppMethodBeat.o(143252);
            }

            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(143254);
                onResult((CheckCategoryCkBean) o);
                AppMethodBeat.o(143254);
            }

            public void onResult(CheckCategoryCkBean bean) {
                AppMethodBeat.i(143253);
                ImeCikuManActivity.dismissProgress();
                // A null body is handled like a failed request and shows the same error.
                if (bean == null) {
                    ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], CellSettingsHandler.this.messages[16]);
                } else if (bean.status > 0) {
                    // A positive status means a package should be fetched; zero or less shows the
                    // server's msg instead.
                    ImeCikuManActivity.showProgress(CellSettingsHandler.this.messages[10], CellSettingsHandler.this.messages[11] + CellSettingsHandler.this.messages[19] + CellSettingsHandler.this.selectedCell.getName(), CellSettingsHandler.this);
                    String path = FilePathManager.getInstance().getInternalCachePath("fsw");
                    // Query parameters are appended straight after the first ResourceStrings.uris
                    // entry with nothing inserted, e.g. version 7 and id 42 give base +
                    // "ver=7&wid=42".
                    StringBuilder sb = new StringBuilder(ResourceStrings.uris[0]);
                    sb.append("ver=").append(String.valueOf(CellSettingsHandler.this.selectedCell.getVersion())).append('&');
                    sb.append("wid=").append(String.valueOf(CellSettingsHandler.this.selectedCell.getId()));
                    CellSettingsHandler.this.pendingCell = CellSettingsHandler.this.selectedCell;
                    String url = sb.toString();
                    DownloadTask4 task;
                    // The last-modified check is set only when the URL contains cketag=1, which
                    // can come only from the base string, since the appended part holds just
                    // numbers and the ver/wid keys.
                    if (!TextUtils.isEmpty(url) && url.contains("cketag=1")) {
                        DownloadTask4.Builder builder = new DownloadTask4.Builder();
                        builder.setUrl(sb.toString());
                        builder.setTargetFile(new File(path));
                        builder.setCheckLastModified(true);
                        task = builder.build();
                    } else {
                        DownloadTask4.Builder builder = new DownloadTask4.Builder();
                        builder.setUrl(sb.toString());
                        builder.setTargetFile(new File(path));
                        task = builder.build();
                    }
                    // The cache path is captured so the callback can pass it to toUI as the file
                    // to install.
                    final String str = path;
                    ResponseCallback2 downloadCallback = new ResponseCallback2() {
                        @Override
                        public void onSuc(Object o) {
                            AppMethodBeat.i(106792);
                            onDownloaded((DownloadTask4.DownloadResult) o);
                            AppMethodBeat.o(106792);
                        }

                        @Override
                        public void onFail(int what, String info) {
                            AppMethodBeat.i(106781);
                            // A failure sends a one-element array, which toUI reports as a
                            // download error because it needs at least two elements.
                            CellSettingsHandler.this.toUI(8, new String[]{"false"});
                            AppMethodBeat.o(106781);
                        }

                        public void onDownloaded(DownloadTask4.DownloadResult result) {
                            AppMethodBeat.i(106789);
                            if (result.isSuccess()) {
                                CellSettingsHandler.this.toUI(8, new String[]{"true", str});
                            } else {
                                CellSettingsHandler.this.toUI(8, new String[]{"false"});
                            }
                            AppMethodBeat.o(106789);
                        }
                    };
                    // Both the check request and the download now have stored handles, so the
                    // neutral button can stop either.
                    CellSettingsHandler.this.pendingTask = task.enqueue(downloadCallback);
                } else {
                    ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], bean.msg);
                }
                AppMethodBeat.o(143253);
            }
        });
        AppMethodBeat.o(151350);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(151353);
        // Codes follow Android's DialogInterface values: -3 neutral, -2 negative, -1 positive.
        switch (which) {
            case -3:
                // Neutral stops whatever is running; only pendingTask is cleared afterwards.
                if (this.progressTask != null) {
                    this.progressTask.stop();
                }
                if (this.pendingTask != null) {
                    this.pendingTask.stop();
                    this.pendingTask = null;
                    break;
                }
                break;
            case -2:
                // Negative deletes the cell from the item cache and then from the adapter's list
                // before refreshing the view.
                ItemCacheUtils.removeItem(this.currentItem.getPayload());
                this.adapter.getItems().remove(this.currentItem);
                this.adapter.notifyDataSetChanged();
                break;
            case -1:
                // With a non-default skin, positive routes to another screen and installs a static
                // callback; only its confirm runs checkUpdate, and cancel does nothing.
                if (ImeGlobal.isSkinNotDefault()) {
                    ActivityRouter2.navigate(this.context.getApplicationContext(), (byte) 37, "22");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                        @Override
                        public void onCancel(byte oldState) {
                        }

                        @Override
                        public void onConfirm(byte state) {
                            AppMethodBeat.i(143357);
                            CellSettingsHandler.this.checkUpdate();
                            AppMethodBeat.o(143357);
                        }
                    };
                    break;
                } else {
                    checkUpdate();
                    break;
                }
        }
        AppMethodBeat.o(151353);
    }

    @Override
    public void toUI(int type, String[] args) {
        AppMethodBeat.i(151354);
        final int what = type;
        final String[] payload = args;
        // Work is posted to the list's queue, so the install and dialogs run on the UI thread
        // whatever thread the download callback used.
        this.list.post(new Runnable() {
            String[] cloneArgs = payload;

            @Override
            public void run() {
                AppMethodBeat.i(151938);
                if (CellSettingsHandler.this.messages == null) {
                    AppMethodBeat.o(151938);
                    return;
                }
                // Only type 8, the download result, is handled; other types do nothing.
                if (what == 8) {
                    ImeCikuManActivity.dismissProgress();
                    // The "true"/"false" flag itself isn't read: success is recognised only by a
                    // path in the second slot.
                    if (this.cloneArgs == null || this.cloneArgs.length < 2) {
                        ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], CellSettingsHandler.this.messages[14]);
                    } else {
                        String zipPath = this.cloneArgs[1];
                        int pos = 0;
                        byte[] data = FileUtil.readFile(zipPath, false);
                        // Files shorter than five bytes can't hold the four-byte header plus
                        // content and are reported with message 14.
                        if (zipPath == null || data.length < 5) {
                            ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], CellSettingsHandler.this.messages[14]);
                        } else {
                            // little-endian header of the downloaded file
                            int magic = (data[1] & 0xff) << 8 | (data[0] & 0xff) | (data[2] & 0xff) << 16 | (data[3] & 0xff) << 24;
                            // The header is compared with two accepted values; anything else is
                            // treated as an error reply.
                            if (magic != 1953524066 && magic != 2004051042) {
                                // not a cell package: the text after '|' (if any) is shown as the error
                                String error = CellSettingsHandler.this.messages[14];
                                int length = data.length;
                                // Finds the first '|' with at least one byte after it; e.g. a body
                                // "E|bad" yields the error "bad". Without one, or if decoding
                                // fails, message 14 stays.
                                while (pos < length - 1) {
                                    if (data[pos] != 124) {
                                        pos++;
                                        continue;
                                    }
                                    int start = pos + 1;
                                    try {
                                        error = new String(data, start, data.length - start, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                    }
                                    break;
                                }
                                ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], error);
                            } else {
                                ImeCikuManActivity.showProgress(CellSettingsHandler.this.messages[4], CellSettingsHandler.this.messages[15] + CellSettingsHandler.this.messages[19] + CellSettingsHandler.this.pendingCell.getName(), CellSettingsHandler.this);
                                // A negative id from installCell means the install failed.
                                int id = ImeGlobal.getCacheManager().installCell(zipPath);
                                if (id < 0) {
                                    ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[4], CellSettingsHandler.this.messages[17]);
                                } else {
                                    ItemCacheUtils.getItemAt(id);
                                    // Installing a cell whose state was -1 increments buffer value
                                    // 360 on abTestConfig when that config is set.
                                    if (CellSettingsHandler.this.pendingCell.getState() == -1 && ImeGlobal.abTestConfig != null) {
                                        ImeGlobal.abTestConfig.incrementBufferValue((short) 360);
                                    }
                                    CellSettingsHandler.this.adapter.notifyDataSetChanged();
                                    ImeCikuManActivity.alertError(CellSettingsHandler.this.messages[3], CellSettingsHandler.this.messages[12]);
                                }
                                // The progress dialog is dismissed after either outcome's alert is
                                // shown.
                                ImeCikuManActivity.dismissProgress();
                            }
                        }
                    }
                }
                AppMethodBeat.o(151938);
            }
        });
        AppMethodBeat.o(151354);
    }

    @Override
    public void a(VMoveBoolButton buttonView, boolean isChecked) {
        AppMethodBeat.i(151351);
        onClick(buttonView);
        AppMethodBeat.o(151351);
    }
}
