/*
 * Starts a contact import on click. onClick first runs the permission-1 flow when it is needed.
 * importContacts then checks READ_CONTACTS and either loads contacts through ContactInstaller or
 * requests the permission and loads them once it is granted. Both loading paths mark contact
 * permission through ProcessInitializer before loading.
 */
package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.baidu.ActionSender;
import com.baidu.AppCore;
import com.baidu.InputModeUtils;
import com.baidu.PermissionCallback;
import com.baidu.PermissionRequester;
import com.baidu.PermissionResult;
import com.baidu.PermissionUtils;
import com.baidu.PrivacyManager;
import com.baidu.ProcessInitializer;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.ContactInstaller;

public class ContactListener implements View.OnClickListener {
    public Context context;

    public ContactListener(Context context2) {
        this.context = context2;
    }

    /**
     * Static bridge that lets the anonymous callback call importContacts.
     */
    public static void startContactImport(ContactListener listener, Context context2) {
        AppMethodBeat.i(135732);
        listener.importContacts(context2);
        AppMethodBeat.o(135732);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        AppMethodBeat.i(135729);
        if (InputModeUtils.needsRequest(1)) {
            InputModeUtils create = InputModeUtils.create(this.context);
            create.setPermissions(new int[]{1});
            // The import starts on any result, granted or not, since importContacts checks
            // READ_CONTACTS again; cancel does nothing.
            create.setCallback(new PermissionCallback() {
                @Override
                public void onResult(PermissionResult permissionResult) {
                    AppMethodBeat.i(136606);
                    ContactListener.startContactImport(ContactListener.this, view.getContext());
                    AppMethodBeat.o(136606);
                }

                @Override
                public void onCancel() {
                }
            });
            create.execute();
        } else {
            importContacts(view.getContext());
        }
        // Event 604 is sent on every click, whichever path was taken above.
        ActionSender actionSender = AppCore.actionSender;
        if (actionSender != null) {
            actionSender.send((short) 604);
        }
        AppMethodBeat.o(135729);
    }

    public final void importContacts(final Context context2) {
        AppMethodBeat.i(135730);
        if (PermissionUtils.hasPermission("android.permission.READ_CONTACTS")) {
            ProcessInitializer.markContactPermission(context2, true);
            new ContactInstaller(context2).loadContactInfo();
            AppMethodBeat.o(135730);
            return;
        }
        // On API 29 and later only READ_CONTACTS is requested; earlier versions also request
        // READ_PHONE_STATE. The callback checks only granted[0], which is the READ_CONTACTS entry.
        PermissionRequester.getInstance().request(Build.VERSION.SDK_INT >= 29 ? new String[]{"android.permission.READ_CONTACTS"} : new String[]{"android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE"}, 64, (granted, requestCode) -> {
            AppMethodBeat.i(135731);
            if (granted[0]) {
                ProcessInitializer.markContactPermission(context2, true);
                new ContactInstaller(context2).loadContactInfo();
            }
            AppMethodBeat.o(135731);
        }, !PrivacyManager.getInstance().getConfig().isAgreed());
        AppMethodBeat.o(135730);
    }
}
