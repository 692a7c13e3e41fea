/*
 * Owns the binding to the remote command service and the queue of commands waiting for it.
 * bindCommandService runs a command at once when the proxy is ready; otherwise it queues the
 * command and requests a bind. onServiceConnected registers the reply callback and then runs the
 * queue. Replies go through CommandCallBackImp to CommandManager, and a disconnect clears the
 * proxy and fails every registered command.
 */
package com.evmerel.account.oauth.base.command;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger;
import com.evmerel.account.aidl.CommandCallBack;
import com.evmerel.account.aidl.CommandServiceAIDL;
import com.evmerel.account.oauth.util.AppInfoUtils;
import com.evmerel.account.oauth.util.MainHandler;
import com.evmerel.account.oauth.util.SdkContext;

import java.util.ArrayList;
import java.util.List;

public class CommandServiceManager {
    public static final String TAG = "CommandServiceManager";

    public static volatile CommandServiceManager sCommandServiceManager;
    public CommandServiceAIDL mCommandServiceAIDL;
    public CommandCallBackImp mCommandCallBack;
    /**
     * Commands started before the service connected; cleared only after onServiceConnected has run
     * them.
     */
    public List<AbsCommand> mPrepareCommands;
    public CommandServiceConnection mCommandServiceConnection;
    /**
     * Set only after the callback is registered and the queue is flushed, so bindCommandService
     * keeps queuing until then.
     */
    public boolean mIsBound;

    public CommandServiceManager() {
        AppMethodBeat.i(1949);
        mPrepareCommands = new ArrayList<>();
        mCommandServiceConnection = new CommandServiceConnection();
        mCommandCallBack = new CommandCallBackImp();
        AppMethodBeat.o(1949);
    }

    private Intent getCommandServiceIntent() {
        AppMethodBeat.i(1968);
        Intent intent = new Intent("com.evmerel.account.commandService");
        // The action plus an explicit package make this an explicit intent, which bindService
        // requires on current Android versions.
        intent.setPackage("com.evmerel.account");
        AppMethodBeat.o(1968);
        return intent;
    }

    // Double-Check
    public static CommandServiceManager getInstance() {
        AppMethodBeat.i(1942);
        if (sCommandServiceManager == null) {
            synchronized (CommandServiceManager.class) {
                if (sCommandServiceManager == null) {
                    sCommandServiceManager = new CommandServiceManager();
                }
            }
        }
        CommandServiceManager commandServiceManager = sCommandServiceManager;
        AppMethodBeat.o(1942);
        return commandServiceManager;
    }

    public void bindCommandService(AbsCommand absCommand) {
        AppMethodBeat.i(1955);
        Logger.d(TAG, "bindCommandService");
        if (mIsBound && mCommandServiceAIDL != null) {
            Logger.d(TAG, "Service is Connected");
            // Registering before operation means the command is already in CommandManager when its
            // request is sent, so a quick reply can find it.
            CommandManager.getInstance().addCommand(absCommand);
            absCommand.operation();
        } else {
            Logger.d(TAG, "Service is not Connected");
            mPrepareCommands.add(absCommand);
            // Called for every command queued while unbound, not just the first; BIND_AUTO_CREATE
            // starts the service if it is not running.
            SdkContext.getContext().bindService(getCommandServiceIntent(), mCommandServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
        AppMethodBeat.o(1955);
    }

    public void doCommand(String packageName, Bundle commandBundle) {
        AppMethodBeat.i(1962);
        Logger.d(TAG, "doCommand packageName : " + packageName);
        try {
            // A RemoteException is only logged, so the command stays in CommandManager until a
            // reply or disconnect removes it or it is cancelled.
            mCommandServiceAIDL.doCommand(packageName, commandBundle);
        } catch (RemoteException e) {
            Logger.e(TAG, "", e);
        }
        AppMethodBeat.o(1962);
    }

    public class CommandCallBackImp extends CommandCallBack.Stub {

        private CommandCallBackImp() {
        }

        @Override
        public void onResult(final String packageName, final Bundle bundle) {
            AppMethodBeat.i(3227);
            Logger.d(TAG, "CommandCallBackImp onResult packageName : " + packageName);
            // Incoming binder calls run on a binder thread; posting moves callBackResult, and so
            // every listener, onto the handler's thread.
            MainHandler.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(4258);
                    CommandManager.getInstance().callBackResult(packageName, bundle);
                    AppMethodBeat.o(4258);
                }
            });
            AppMethodBeat.o(3227);
        }
    }

    public class CommandServiceConnection implements ServiceConnection {

        private CommandServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppMethodBeat.i(781);
            Logger.d(TAG, "onServiceConnected");
            mCommandServiceAIDL = CommandServiceAIDL.Stub.asInterface(service);
            try {
                // Registers under the same process string the commands use as mCommandProcess,
                // before any queued command is sent.
                mCommandServiceAIDL.registerCommandCallBack(AppInfoUtils.getPackageAndProcess(SdkContext
                        .getContext()), mCommandCallBack);
                for (AbsCommand command : mPrepareCommands) {
                    CommandManager.getInstance().addCommand(command);
                    command.operation();
                }
                mPrepareCommands.clear();
                mIsBound = true;
            } catch (RemoteException e) {
                Logger.e(TAG, "", e);
            }
            AppMethodBeat.o(781);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppMethodBeat.i(792);
            Logger.d(TAG, "onServiceDisconnected");
            mCommandServiceAIDL = null;
            mIsBound = false;
            // The proxy and flag are cleared first, so a command started from inside one of these
            // callbacks queues and rebinds instead of using the dead proxy.
            CommandManager.getInstance().callBackDisconnected();
            AppMethodBeat.o(792);
        }
    }

}
