/*
 * Base for one request sent to a remote command service and answered later. start records the
 * caller's process string and hands the command to CommandServiceManager, which calls operation
 * once the service is bound. operation builds the Bundle and sends it, and CommandManager passes
 * the reply to callBack. Subclasses supply the type and may add parameters.
 */
package com.evmerel.account.oauth.base.command;

import android.os.Bundle;

import com.baidu.Logger;
import com.evmerel.account.oauth.util.AppInfoUtils;
import com.evmerel.account.oauth.util.SdkContext;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbsCommand {
    public final String TAG = getClass().getSimpleName();

    public static final String TAG_COMMAND = "_command_";
    /**
     * Static, so one counter is shared by every command in the process and each ID gets a distinct
     * suffix; getAndIncrement keeps this true across threads.
     */
    public static AtomicLong sIndex = new AtomicLong(1);
    public String mCommandID;
    public String mCommandProcess;
    public Bundle mCommandBundle;
    /**
     * Runs while AbsCommand is being constructed, before subclass fields or constructor bodies are
     * set, so an override must not depend on subclass state.
     */
    public String mCommandType = getCommandType();

    private void createCommand() {
        Logger.d(TAG, "Command createCommand");
        // If mCommandProcess is "P", the first command built gets "P_command_1" and the next
        // "P_command_2"; start must have run first to set mCommandProcess.
        mCommandID = mCommandProcess + TAG_COMMAND + sIndex.getAndIncrement();
        if (null == mCommandBundle) {
            mCommandBundle = new Bundle();
        }
        mCommandBundle.putString("commandID", mCommandID);
        mCommandBundle.putString("commandType", mCommandType);
        Logger.d(TAG, "createCommand commandID :" + mCommandID
                + ", commandType :" + mCommandType);

        // Called after the two fixed keys are written, so a subclass writing "commandID" or
        // "commandType" would replace them.
        appendParams(mCommandBundle);
    }

    public void cancel() {
        Logger.d(TAG, "Command cancel " + "CommandID : "
                + mCommandID + ", CommandType : " + mCommandType);
        // Only drops the command from both local lists so no reply reaches it; nothing is sent to
        // the service.
        CommandManager.getInstance().removeCommand(this);
        CommandServiceManager.getInstance().mPrepareCommands.remove(this);
    }

    public void appendParams(Bundle commandBundle) {
        // 增加命令参数，继承实现
    }

    public abstract void callBack(String commandID, Bundle bundle);

    public void doCommand() {
        CommandServiceManager.getInstance().doCommand(mCommandProcess, mCommandBundle);
    }

    public Bundle getCommandBundle() {
        return mCommandBundle;
    }

    public String getCommandID() {
        return mCommandID;
    }

    public String getCommandProcess() {
        return mCommandProcess;
    }

    public abstract String getCommandType();

    public void operation() {
        Logger.d(TAG, "Command operation");
        createCommand();
        doCommand();
    }

    public void setCommandBundle(Bundle commandBundle) {
        mCommandBundle = commandBundle;
    }

    public void setCommandID(String commandID) {
        mCommandID = commandID;
    }

    public void setCommandType(String commandType) {
        mCommandType = commandType;
    }

    public void start() {
        Logger.d(TAG, "Command start");
        mCommandProcess = AppInfoUtils.getPackageAndProcess(SdkContext.getContext());
        CommandServiceManager.getInstance().bindCommandService(this);
    }
}
