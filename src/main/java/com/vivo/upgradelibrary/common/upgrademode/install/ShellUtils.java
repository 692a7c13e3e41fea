/*
 * Runs the platform "pm install" command as a child process and returns its exit code and output
 * as a CommandResult. From Android N, the command names the host as installer and targets the
 * context's user when that user id can be read by reflection. Older releases use the plain replace
 * form. Exceptions while starting the process or reading its output are logged, not thrown. In
 * that case the exit code stays -1 and the output holds whatever was collected.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import android.content.Context;
import android.os.Build;

import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ShellUtils {
    /**
     * Runs "pm install" for the given apk and collects the exit code, output and error output.
     *
     * @return CommandResult
     */
    public static CommandResult execPmInstall(Context context, String apkPath) {
        ProcessBuilder process = null;
        String[] command;

        // "-r" replaces an existing install and "-i" records the host package as the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            command = new String[]{"pm", "install", "-r", "-i", context.getPackageName(), apkPath};

            int userId = -1;

            try {
                // getUserId is reached by reflection. On any failure userId stays -1 and the
                // command has no --user option. For example, a context for user 10 produces "pm
                // install --user 10 -r -i <host> <apk>".
                Method method = Context.class.getDeclaredMethod("getUserId");
                userId = (int) method.invoke(context);
            } catch (Exception e) {
                ExceptionLogger.logException("getUserId for context failed:Exception:", e, "ShellUtils", e);
            }
            Logger2.info("ShellUtils", "getUserId for context:" + userId);
            if (userId >= 0) {
                command = new String[]{"pm", "install", "--user", String.valueOf(userId),
                        "-r", "-i", context.getPackageName(), apkPath};
            }
            process = new ProcessBuilder(command);
            Logger2.info("ShellUtils", Arrays.toString(command));
        } else {
            command = new String[]{"pm", "install", "-r", apkPath};
            process = new ProcessBuilder(command);
            Logger2.info("ShellUtils", Arrays.toString(command));
        }
        StringBuilder successMsg = new StringBuilder();
        StringBuilder errorMsg = new StringBuilder();
        int mResult = -1;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        Process p = null;
        try {
            p = process.start();
            successResult = new BufferedReader(new InputStreamReader(p.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            // The exit code is awaited before either stream is read. Lines are appended with no
            // separator, so multi-line output becomes one string.
            mResult = p.waitFor();
            String s;
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s);
            }
            while ((s = errorResult.readLine()) != null) {
                errorMsg.append(s);
            }
        } catch (IOException e) {
            Logger2.error("ShellUtils", "Exception:" + e, e);
        } catch (Exception e) {
            Logger2.error("ShellUtils", "Exception:" + e, e);
        } catch (Throwable t) {
            try {
                if (successResult != null)
                    successResult.close();
                if (errorResult != null)
                    errorResult.close();
            } catch (IOException e) {
                Logger2.error("ShellUtils", "Exception:" + e, e);
            }
            if (p != null)
                p.destroy();
            throw t;
        }
        try {
            if (successResult != null) {
                successResult.close();
            }
            if (errorResult != null) {
                errorResult.close();
            }
        } catch (IOException e2) {
            Logger2.error("ShellUtils", "Exception:" + e2, e2);
        }
        if (p != null) {
            p.destroy();
        }
        return new CommandResult(mResult, successMsg.toString(), errorMsg.toString());
    }
}
