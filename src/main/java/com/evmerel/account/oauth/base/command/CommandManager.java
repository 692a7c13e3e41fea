/*
 * Process-wide registry of commands that have been sent and are awaiting a reply.
 * CommandServiceManager adds each command just before running it. Replies and disconnects come
 * back through callBackResult and callBackDisconnected, which call each matching command's
 * callBack and then remove it from the list.
 */
package com.evmerel.account.oauth.base.command;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger;
import com.evmerel.account.oauth.util.AppInfoUtils;
import com.evmerel.account.oauth.util.SdkContext;

import java.util.concurrent.CopyOnWriteArrayList;

public class CommandManager {
    public static final String TAG = "CommandManager";

    public static volatile CommandManager sCommandManager;
    /**
     * Copy-on-write, so the loops below iterate over a snapshot and can remove entries mid-loop
     * without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<AbsCommand> mCommands;

    public CommandManager() {
        AppMethodBeat.i(1216);
        mCommands = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(1216);
    }

    // Double-Check
    public static CommandManager getInstance() {
        AppMethodBeat.i(1212);
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance; the volatile field makes the finished instance visible
        // to other threads.
        if (sCommandManager == null) {
            synchronized (CommandManager.class) {
                if (sCommandManager == null) {
                    sCommandManager = new CommandManager();
                }
            }
        }
        CommandManager commandManager = sCommandManager;
        AppMethodBeat.o(1212);
        return commandManager;
    }

    public void addCommand(AbsCommand absCommand) {
        AppMethodBeat.i(1227);
        if (null != absCommand) {
            Logger.d(TAG, "addCommand commandID : " + absCommand.getCommandID());
            mCommands.add(absCommand);
        }
        AppMethodBeat.o(1227);
    }

    public void callBackDisconnected() {
        AppMethodBeat.i(1242);
        Logger.d(TAG, "callBackDisconnected");
        Bundle bundle = new Bundle();
        // stat -2 is passed to every registered command, each with its own ID, and each is then
        // removed.
        bundle.putInt("stat", -2);
        bundle.putString("msg", "service_disconnected");
        for (AbsCommand command : mCommands) {
            command.callBack(command.getCommandID(), bundle);
            getInstance().removeCommand(command);
        }
        AppMethodBeat.o(1242);
    }

    public void callBackResult(String packageName, Bundle bundle) {
        AppMethodBeat.i(1262);
        Logger.d(TAG, "callBackResult packageName : " + packageName);
        String commandID = bundle.getString("commandID");
        String commandType = bundle.getString("commandType");
        boolean isNotifyAll = bundle.getBoolean("commandNotifyAll", false);
        // A reply tagged with another process string goes to every command of the same type,
        // whatever its ID; so does one from this process flagged commandNotifyAll. Otherwise only
        // a command whose type and ID both match is answered, e.g. a reply with ID "P_command_2"
        // skips "P_command_1".
        if (!AppInfoUtils.getPackageAndProcess(SdkContext.getContext()).equals(packageName)) {
            for (AbsCommand command : mCommands) {
                if (command.mCommandType.equals(commandType)) {
                    command.callBack(commandID, bundle);
                    getInstance().removeCommand(command);
                }
            }
        } else if (isNotifyAll) {
            // notify all command in the self process
            for (AbsCommand command : mCommands) {
                if (command.mCommandType.equals(commandType)) {
                    command.callBack(commandID, bundle);
                    getInstance().removeCommand(command);
                }
            }
        } else {
            for (AbsCommand command : mCommands) {
                if (command.mCommandType.equals(commandType) && command.getCommandID().equals(commandID)) {
                    command.callBack(commandID, bundle);
                    getInstance().removeCommand(command);
                }
            }
        }
        AppMethodBeat.o(1262);
    }

    public void removeCommand(AbsCommand absCommand) {
        AppMethodBeat.i(1234);
        if (null != absCommand) {
            Logger.d(TAG, "removeCommand commandID : " + absCommand.getCommandID());
            mCommands.remove(absCommand);
        }
        AppMethodBeat.o(1234);
    }

}
