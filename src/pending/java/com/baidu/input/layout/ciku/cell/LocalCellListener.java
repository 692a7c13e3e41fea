/*
 * Handles taps on a list of local cells and runs a check, download and install sequence for the
 * chosen one. A tap on a toggle either flips the cell through CellManager or, when the cell's
 * status is -1, opens its dialog through showCell, which records currentCell. The dialog's buttons
 * come back to onClick(DialogInterface,int): positive runs checkCategory, negative removes the
 * cell from CellManager and the adapter, and neutral cancels requests. checkCategory asks the
 * server about the cell, then downloads a file to the "fsw" config path and reports through toUI
 * command 8, which installs it on the list view's thread. bindList must run before any dialog
 * button or download result arrives, since both use listView and adapter.
 */
package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.baidu.ActionSender;
import com.baidu.AppCore;
import com.baidu.AsAppUpdateListener;
import com.baidu.CellAdapter;
import com.baidu.CellCheckApi;
import com.baidu.CellInfo;
import com.baidu.CellItem;
import com.baidu.CellManager;
import com.baidu.ConfigManager;
import com.baidu.FileDownloader;
import com.baidu.FileUtil;
import com.baidu.ProcessInitializer;
import com.baidu.RequestCallback;
import com.baidu.RequestHandle;
import com.baidu.StatisticsLogger;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCellManActivity;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.network.bean.CheckCategoryCkBean;
import com.baidu.input_vivo.R;
import com.torviria.widget.components.switches.VMoveBoolButton;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class LocalCellListener implements View.OnClickListener, DialogInterface.OnClickListener,
VMoveBoolButton.n, AsAppUpdateListener {
    public ListView listView;
    public Context context;
    /**
     * Text table from ImeCellManActivity.getAssetMessage(), read at fixed positions (3, 4, 10, 11,
     * 12, 14–17, 19) for dialog titles and bodies; toUI does nothing while it is null.
     */
    public String[] messages;

    public CellAdapter adapter;

    /**
     * Handle of the category check; the neutral button cancels it but leaves the reference set.
     */
    public RequestHandle requestCall;
    /**
     * Handle of the file download; set back to null after it is cancelled.
     */
    public RequestHandle pendingCall;

    /**
     * Row chosen by showCell; checkCategory and the dialog button handler read it, so showCell
     * must run first.
     */
    public CellItem currentCell;
    public CellInfo currentInfo;
    /**
     * Taken from currentInfo when the download starts; toUI uses it for the install message and
     * the status -1 check.
     */
    public CellInfo pendingInfo;

    /**
     * Loads messages once; the listener cannot handle list clicks until bindList supplies the
     * ListView and adapter.
     */
    public LocalCellListener(Context context) {
        AppMethodBeat.i(140918);
        this.context = context;
        messages = ImeCellManActivity.getAssetMessage();
        AppMethodBeat.o(140918);
    }

    public void bindList(ListView list, CellAdapter adt) {
        listView = list;
        adapter = adt;
    }

    /**
     * Switch callback: the checked flag is ignored and onClick re-reads the state from the cell,
     * then sets the button to match.
     */
    @Override //VMoveBoolButton.n
    public void a(VMoveBoolButton button, boolean checked) {
        AppMethodBeat.i(140921);
        onClick(button);
        AppMethodBeat.o(140921);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(140922);
        // Each row carries its CellItem under R.id.tag_info; a view without one is ignored.
        CellItem info = (CellItem) view.getTag(R.id.tag_info);
        if (info == null) {
            AppMethodBeat.o(140922);
            return;
        }
        if (view instanceof CheckBox || view instanceof VMoveBoolButton) {
            // A cell with status -1 is not toggled: the control is forced back to unchecked and
            // the cell dialog opens, from which it can be downloaded.
            if (info.getInfo().getStatus() == -1) {
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(false);
                } else {
                    ((VMoveBoolButton) view).setChecked(false);
                }
                info.setChecked(false);
                showCell(info);
            } else {
                // The control and the item then copy isEnabled() rather than the tapped state, so
                // both match whatever state CellManager leaves the cell in.
                CellManager.toggle(info.getInfo());
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(info.getInfo().isEnabled());
                } else {
                    ((VMoveBoolButton) view).setChecked(info.getInfo().isEnabled());
                }
                info.setChecked(info.getInfo().isEnabled());
            }
        } else {
            // Any other view, such as the row body, opens the dialog directly.
            showCell(info);
        }
        AppMethodBeat.o(140922);
    }

    public final void showCell(CellItem cell) {
        AppMethodBeat.i(140919);
        currentCell = cell;
        // Passes this as the dialog listener so its buttons come back to onClick(DialogInterface,
        // int).
        ImeCellManActivity.alertCell(cell.getInfo(), this);
        AppMethodBeat.o(140919);
    }

    /**
     * Needs currentCell from showCell. Sends the cell's version and wid; a reply with status > 0
     * starts the download, a reply with status 0 or less shows entity.msg.
     */
    public final void checkCategory() {
        AppMethodBeat.i(140920);
        CellInfo info = currentCell.getInfo();
        ImeCellManActivity.showProgress(messages[3], messages[11] + messages[19] + info.getName(),
                this);
        currentInfo = info;
        requestCall = CellCheckApi.check(String.valueOf(info.getVersion()), String.valueOf(info.getWid())).execute(
                        new RequestCallback<CheckCategoryCkBean>() {
            public void onFail(int code, final String errMsg) {
                AppMethodBeat.i(132919);
                ImeCellManActivity.dismissProgress();
                // A network failure and a null reply both end with the same error text,
                // messages[16].
                ImeCellManActivity.alertError(messages[3], messages[16]);
                AppMethodBeat.o(132919);
            }

            public void onSuc(final CheckCategoryCkBean entity) {
                AppMethodBeat.i(132920);
                ImeCellManActivity.dismissProgress();

                if (entity == null) {
                    ImeCellManActivity.alertError(messages[3], messages[16]);
                    AppMethodBeat.o(132920);
                    return;
                }

                if (entity.status > 0) {
                    ImeCellManActivity.showProgress(messages[10], messages[11] + messages[19]
                            + currentInfo.getName(), LocalCellListener.this);
                    // The download always goes to this one path, overwriting the previous file;
                    // toUI reads it back from arg[1].
                    final String path = ConfigManager.getInstance().getPath("fsw");
                    FileDownloader huuXUtil;
                    // The query is appended directly to serverUrls[0], e.g. version 3 and wid 42
                    // give "<server>ver=3&wid=42", so that base URL must end where a parameter can
                    // follow.
                    StringBuilder url = new StringBuilder(ProcessInitializer.serverUrls[0]);
                    url.append("ver=").append(String.valueOf(currentInfo.getVersion())).append('&')
                            .append("wid=").append(String.valueOf(currentInfo.getWid()));
                    pendingInfo = currentInfo;
                    // The download is resumable only when the URL contains "cketag=1"; otherwise a
                    // plain download to the same file is built.
                    if (!TextUtils.isEmpty(url.toString()) && url.toString().contains("cketag=" +
                            "1")) {
                        FileDownloader.Builder builder = new FileDownloader.Builder();
                        builder.setUrl(url.toString());
                        builder.setFile(new File(path));
                        builder.setResumable(true);
                        huuXUtil = builder.build();
                    } else {
                        FileDownloader.Builder builder = new FileDownloader.Builder();
                        builder.setUrl(url.toString());
                        builder.setFile(new File(path));
                        huuXUtil = builder.build();
                    }
                    // Both callbacks end in toUI(8, …): ["true", path] on success and ["false"]
                    // otherwise; the one-element array makes toUI show messages[14].
                    pendingCall = huuXUtil.start(
                            new RequestCallback<FileDownloader.Result>() {
                        public void onFail(int code, final String errMsg) {
                            AppMethodBeat.i(97937);
                            toUI(8, new String[]{"false"});
                            AppMethodBeat.o(97937);
                        }

                        public void onSuc(final FileDownloader.Result entity) {
                            AppMethodBeat.i(97951);
                            if (entity.isSuccess()) {
                                toUI(8, new String[]{"true", path});
                            } else {
                                toUI(8, new String[]{"false"});
                            }
                            AppMethodBeat.o(97951);
                        }
                    });
                } else {
                    ImeCellManActivity.alertError(messages[3], entity.msg);
                }
                AppMethodBeat.o(132920);
            }
        });
        AppMethodBeat.o(140920);
    }

    /**
     * which is a DialogInterface button constant; this one handler serves the cell dialog and the
     * progress dialogs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(140923);
        switch (which) {
            case -3:
                // neutral button: abort the running requests
                if (requestCall != null) {
                    requestCall.cancel();
                }
                if (pendingCall != null) {
                    pendingCall.cancel();
                    pendingCall = null;
                }
                break;
            case -2:
                // negative button: remove the cell
                CellManager.remove(currentCell.getInfo());
                // Removing the item from the adapter's own list and notifying it keeps the rows in
                // step with CellManager without a reload.
                adapter.getItems().remove(currentCell);
                adapter.notifyDataSetChanged();
                break;
            case -1:
                // positive button: check and download the cell
                if (AppCore.shouldShowUserExperience()) {
                    StatisticsLogger.log(context.getApplicationContext(), (byte) 37, "22");
                    ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.Callback() {
                        @Override
                        public void onRefuse(byte flag) {

                        }

                        @Override
                        public void onAgree(byte flag) {
                            AppMethodBeat.i(133024);
                            checkCategory();
                            AppMethodBeat.o(133024);
                        }
                    };
                } else {
                    checkCategory();
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(140923);
    }

    @Override
    public void toUI(final int uiCmd, final String[] arg) {
        AppMethodBeat.i(140924);
        listView.post(new Runnable() {
            public void run() {
                AppMethodBeat.i(141507);

                if (messages == null) {
                    AppMethodBeat.o(141507);
                    return;
                }
                switch (uiCmd) {
                    case 8:
                        ImeCellManActivity.dismissProgress();
                        // A failure result (fewer than two entries) reports messages[14].
                        if (arg == null || arg.length < 2) {
                            ImeCellManActivity.alertError(messages[3], messages[14]);
                            break;
                        }
                        String p = arg[1];
                        // The whole file is read; fewer than 5 bytes counts as a failed download.
                        byte[] result = FileUtil.readBytes(p, false);
                        if (p == null || result.length < 5) {
                            ImeCellManActivity.alertError(messages[3], messages[14]);
                            break;
                        }
                        // little-endian header of the downloaded file
                        int start = result[0] & 0xFF | (result[1] & 0xFF) << 8 | (result[2] & 0xFF
                                ) << 16 | (result[3] & 0xFF) << 24;
                        // Either of the two fixed header values marks an installable file; any
                        // other start is treated as server error text.
                        if (start == 0x74706962 || start == 0x77736462) {
                            ImeCellManActivity.showProgress(messages[4], messages[15] + messages
                                    [19] + pendingInfo.getName(), LocalCellListener.this);
                            // A negative result from installCell means failure; a non-negative one
                            // goes to CellManager.onInstalled.
                            int s = AppCore.getCore().installCell(p);
                            if (s < 0) {
                                ImeCellManActivity.alertError(messages[4], messages[17]);
                            } else {
                                CellManager.onInstalled(s);
                                // A cell whose status was -1 before the download also sends action
                                // 360 when an ActionSender exists.
                                if (pendingInfo.getStatus() == -1) {
                                    ActionSender sender = AppCore.actionSender;
                                    if (sender != null) {
                                        sender.send((short) 360);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                ImeCellManActivity.alertError(messages[3], messages[12]);
                            }
                            // The progress dialog closes after the result alert has been raised,
                            // on both outcomes.
                            ImeCellManActivity.dismissProgress();
                        } else {
                            // error response: the message follows the '|' separator
                            String msg = messages[14];
                            int len = result.length;
                            int start1 = 0;
                            // Takes everything after the first '|' as UTF-8, e.g. "E1|busy" gives
                            // "busy"; the len - 1 bound skips the last byte, so no '|' or only a
                            // final one leaves messages[14], as does an encoding error.
                            while (start1 < len - 1) {
                                if (result[start1] == '|') {
                                    try {
                                        start1++;
                                        msg = new String(result, start1, result.length - start1,
                                                "UTF-8");
                                    } catch (UnsupportedEncodingException ignored) {

                                    }
                                    break;
                                }
                                start1++;
                            }
                            ImeCellManActivity.alertError(messages[3], msg);
                        }
                        break;
                    default:
                        break;

                }
                AppMethodBeat.o(141507);
            }
        });
        AppMethodBeat.o(140924);
    }
}
