package com.baidu.input;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AppConfig3;
import com.baidu.AppContext;
import com.baidu.CellInfo;
import com.baidu.LocalCellListView;
import com.baidu.ResourceStrings;
import com.baidu.StoreCellView;
import com.baidu.input.layout.ciku.CikuView;
import com.baidu.input.layout.ciku.cell.CellStoreData;
import com.baidu.input_vivo.R;

/**
 * The dictionary (ciku) management screen: the installed cell dictionaries, to enable, update or remove.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_ciku_man_activity}. Opened with "index" 3 and a
 * {@link CellStoreData} under "info" (a category of the dictionary store), it lists the store's
 * dictionaries of that category, each with its download button; otherwise it lists the installed
 * dictionaries ({@link LocalCellListView}, the dictionary page's manage tab).
 */
public class ImeCikuManActivity extends AppCompatActivity {

    /** The page of the store that "index" names: one category's dictionaries, given under "info". */
    public static final byte PAGE_STORE_CELL = 3;

    /** The store's category list (the dictionary page's sort tab and its root). */
    public static final StoreCellView.CellItem rootCellItem;
    /** The store page that the sort tab shows. */
    public static StoreCellView.CellItem currentCellType;
    /** The two lists of the recommend tab: the recommended dictionaries and the newest ones. */
    public static final StoreCellView.CellItem firstTabItem;
    public static final StoreCellView.CellItem secondTabItem;

    static {
        ResourceStrings.loadUris(AppContext.getContext().getResources());
        String store = ResourceStrings.uris[7];
        rootCellItem = new StoreCellView.CellItem(0, -1, 0, null, null, store);
        currentCellType = rootCellItem;
        firstTabItem = new StoreCellView.CellItem(0, -1, 0, null, null, store + "&tab=recommend");
        secondTabItem = new StoreCellView.CellItem(0, -1, 0, null, null, store + "&tab=new");
    }

    /** The activity that the cell lists' dialogs show over, and the progress dialog shown. */
    private static java.lang.ref.WeakReference<Activity> dialogHost;
    private static Dialog progressDialog;

    public StoreCellView storeCellView;
    public LocalCellListView localCellView;

    /** The texts of the dictionary manager's rows and dialogs, by index (the res array cellman). */
    public static String[] getAssetMessage() {
        return CikuView.getCellNames();
    }

    /** Sets the activity that the cell dialogs show over (the one of the cell list on screen). */
    public static void setDialogHost(Activity activity) {
        dialogHost = new java.lang.ref.WeakReference<>(activity);
    }

    private static Activity host() {
        Activity activity = dialogHost == null ? null : dialogHost.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /**
     * Asks what to do with an installed cell: update it (positive button), remove it (negative)
     * or nothing (neutral); the listener hears the button.
     */
    public static void alertCell(CellInfo cell, DialogInterface.OnClickListener listener) {
        Activity activity = host();
        if (activity == null) {
            return;
        }
        String[] messages = getAssetMessage();
        new AlertDialog.Builder(activity)
                .setTitle(cell.getName())
                .setMessage(messages[8] + cell.getCount())
                .setPositiveButton(messages[10], listener)
                .setNegativeButton(R.string.bt_delete, listener)
                .setNeutralButton(R.string.bt_cancel, listener)
                .show();
    }

    /** Tells the user the outcome of a step (a failure or a result). */
    public static void alertError(String title, String message) {
        Activity activity = host();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.bt_confirm, null)
                .show();
    }

    /** Shows that a step runs (one at a time); its cancel button reaches the listener as neutral. */
    public static void showProgress(String title, String message, DialogInterface.OnClickListener listener) {
        dismissProgress();
        Activity activity = host();
        if (activity == null) {
            return;
        }
        progressDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.bt_cancel, listener)
                .setCancelable(false)
                .show();
        progressDialog.setOwnerActivity(activity);
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_ciku_man_activity);
        // The rows take their sizes from the screen's metrics.
        AppConfig3.refreshMetrics(this, getResources());
        Object info = getIntent().getSerializableExtra("info");
        if (getIntent().getByteExtra("index", (byte) 0) == PAGE_STORE_CELL && info instanceof CellStoreData) {
            CellStoreData data = (CellStoreData) info;
            storeCellView = new StoreCellView(this);
            storeCellView.setActivity(this);
            setContentView(storeCellView);
            storeCellView.showCell(new StoreCellView.CellItem(data.type, data.id, data.count, data.name,
                    data.description, data.url), false, false);
        } else {
            localCellView = new LocalCellListView(this);
            setContentView(localCellView);
            localCellView.refreshItems();
        }
    }

    @Override
    protected void onDestroy() {
        if (localCellView != null) {
            localCellView.release();
        }
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            dismissProgress();
        }
        super.onDestroy();
    }
}
