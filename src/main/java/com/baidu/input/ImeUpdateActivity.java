package com.baidu.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.BaseNotificationFactory;
import com.baidu.CikuUpdateInstaller;
import com.baidu.DownloadNotification;
import com.baidu.ImeUpdateHelper;
import com.baidu.NotificationHelper;
import com.baidu.PatchUpdateInstaller;
import com.baidu.PromptInstaller;
import com.baidu.ResetInstaller;
import com.baidu.StringTable;
import com.baidu.input.installer.CikulistCleanInstaller;

/**
 * The screen that hosts an update or download: settings, notifications and the keyboard start it
 * with the work's "type" (a byte) and, for resources, its "name" and "restype". The installers
 * that do the work begin at once when they are made with this screen as their context. The screen
 * shows the name of what is being updated and closes when the user leaves it.
 * <p>
 * Type 7 is the input method's own update that the keyboard found pending
 * ({@link ImeUpdateHelper#tryLaunchUpdate}): its installer offers it with the update task's
 * notes. Type 18 is a touch on (or the dismissal of) a download notification: the notification's
 * dialog handler shows what belongs to it, and the screen closes with that dialog. Type 14 is the
 * word library settings' "已删除词库彻底删除": its installer asks, then removes the deleted libraries.
 * Type 2 (the router's contacts entry, code 15) puts the phone's contacts into the input method's
 * contact words. Type 12 is a settings row that resets one kind of data ("restype"): its installer
 * asks, then clears it.
 */
public class ImeUpdateActivity extends Activity {
    /** The kind of update asked for; -1 when the intent gave none. */
    public byte type = -1;
    /** The kind of resource for resource updates; 0 when none. */
    public byte resType;
    /** What is being updated, as shown to the user. */
    public CharSequence name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent(getIntent());
        StringTable.init(this, false);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(name);
        setContentView(view);
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        }
        startWork(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        startWork(intent);
    }

    /** Makes the installer or handler of the asked work, with this screen as its context. */
    private void startWork(Intent intent) {
        switch (type) {
            case 2:
                new PromptInstaller(this).startInstall();
                break;
            case 12:
                new ResetInstaller(this, resType, name == null ? null : name.toString()).showResetDialog();
                break;
            case 7:
                new PatchUpdateInstaller(this, true, false, true, ImeUpdateHelper.isExpired(this),
                        ImeUpdateHelper.isForceUpdate());
                break;
            case 14:
                new CikulistCleanInstaller(this).prepare();
                break;
            case 20:
                new CikuUpdateInstaller(this);
                break;
            case 18: {
                BaseNotificationFactory notification = NotificationHelper.getInstance()
                        .getNotification(intent.getIntExtra("id", -1));
                if (notification instanceof DownloadNotification
                        && ((DownloadNotification) notification).getListener() != null) {
                    ((DownloadNotification) notification).getListener().showDialog(
                            intent.getIntExtra("noti_action", 0), this, dialog -> finish());
                } else {
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /** Reads the type, resource kind and name of the asked update. */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        type = intent.getByteExtra("type", (byte) -1);
        resType = intent.getByteExtra("restype", (byte) 0);
        name = intent.getCharSequenceExtra("name");
    }
}
