/*
 * Buffers log messages in memory and appends them as timestamped lines to a file under the
 * external files path. getInstance lazily creates one shared writer with double-checked locking on
 * a volatile field. log adds entries under the instance lock, and when the buffer passes 20
 * entries it hands them to flush and clears it. flush copies the list first, so clearing the
 * buffer afterwards does not affect the write.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogcatWriter
{
    public static volatile LogcatWriter instance = null;
    /**
     * Guarded by the synchronized log method, which is the only method here that reads or changes
     * it.
     */
    public List<LogEntry> entries = new ArrayList();
    public String logPath;

    /**
     * Creates the log file if it is missing, so later appends find it in place.
     */
    public LogcatWriter()
    {
        AppMethodBeat.i(8153);
        this.logPath = FilePathManager.getInstance().getExternalFilesPath("/logcat/log");
        File file = new File(this.logPath);
        if (!file.exists())
        {
            FileUtils.createFile(file);
        }
        AppMethodBeat.o(8153);
    }

    public final void flushAsync(List<LogEntry> list)
    {
        AppMethodBeat.i(8171);
        flush(list, false);
        AppMethodBeat.o(8171);
    }

    /**
     * With sync true the copy is written on the calling thread and the created thread is never
     * started. With sync false the write runs on a new thread.
     */
    public final void flush(List<LogEntry> list, boolean sync)
    {
        AppMethodBeat.i(8179);
        final List copy = new ArrayList(list);
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                AppMethodBeat.i(25409);
                LogcatWriter.this.writeToFile(copy);
                AppMethodBeat.o(25409);
            }
        });
        if (sync)
        {
            writeToFile(copy);
        }
        else
        {
            thread.start();
        }
        AppMethodBeat.o(8179);
    }

    public final void writeToFile(List<LogEntry> list)
    {
        AppMethodBeat.i(8198);
        BufferedOutputStream stream = null;
        try
        {
            // Opening the stream in append mode keeps earlier entries. An exception is logged and
            // ends the loop, so a partial write is possible, and finally still closes the stream.
            stream = new BufferedOutputStream(new FileOutputStream(this.logPath, true));
            int i = 0;
            while (i < list.size())
            {
                LogEntry entry = list.get(i);
                // Each entry is written as its timestamp formatted as yyyyMMddHHmmss, then byte
                // 58, then the message bytes in the platform default charset, then byte 10.
                stream.write(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(entry.getTimestamp())).getBytes());
                stream.write(58);
                stream.write(entry.getMessage().getBytes());
                stream.write(10);
                i += 1;
            }
            stream.flush();
        }
        catch (Exception e)
        {
            Logger11.logException(e);
        }
        finally
        {
            if (stream != null) {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                    Logger11.logException(e);
                }
            }
            AppMethodBeat.o(8198);
        }
    }

    public static LogcatWriter getInstance()
    {
        AppMethodBeat.i(8143);
        if (instance == null) {
            synchronized (LogcatWriter.class)
            {
                if (instance == null) {
                    instance = new LogcatWriter();
                }
            }
        }
        LogcatWriter writer = instance;
        AppMethodBeat.o(8143);
        return writer;
    }

    public synchronized void log(String message)
    {
        AppMethodBeat.i(8162);
        // Write buffered entries out once more than 20 are pending.
        if (this.entries.size() > 20)
        {
            flushAsync(this.entries);
            this.entries.clear();
        }
        this.entries.add(new LogEntry(System.currentTimeMillis(), message));
        AppMethodBeat.o(8162);
    }
}
