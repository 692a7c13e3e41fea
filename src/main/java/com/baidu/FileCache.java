/*
 * Abstract base for caches that collect state in memory and append it as records to the file at
 * path. Each instance adds itself to the static instances list when built, so saveAll and
 * deleteInvalid can act on every cache at once. A flush runs acquire, which takes an entry from
 * the subclass and resets its state under getLock, then write, which appends a header and the
 * record under the read-write lock. The write runs either on the caller's thread or on a new one.
 * The object from getLock guards in-memory state and hourStamp, while lock guards the file itself.
 */
package com.baidu;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>
 * 基于文件访问的缓存抽象模型
 * </p>
 *
 */
public abstract class FileCache {

    /**
     * Filled by register from every constructor; nothing in this class removes entries.
     */
    public static ArrayList<FileCache> instances = new ArrayList<>();

    /**
     * Flushes each cache whose isSkipped is false, passing forceInitiate false so its hour stamp
     * is cleared. writeNow true writes each cache on this thread, and false starts a thread per
     * cache. An exception from any cache ends the loop, so caches later in the list are not
     * flushed.
     */
    public static final void saveAll(boolean writeNow) {
        if (instances != null) {
            ListIterator<FileCache> i = instances.listIterator();
            try {
                while (i.hasNext()) {
                    FileCache fc = i.next();
                    if (!fc.isSkipped()) {
                        fc.load(writeNow, false);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes the file of each non-null cache whose isPermanent is false; each delete2 call also
     * moves startTime to lastWriteTime.
     */
    public static final void deleteInvalid() {
        if (instances != null) {
            for (FileCache fc : instances) {
                if (fc != null && !fc.isPermanent()) {
                    fc.delete2();
                }
            }
        }
    }

    public String path;
    /**
     * Start of the hour, in ms, when the current batch began; 0 means not yet stamped, and
     * isExpired stamps it on its next call.
     */
    public long hourStamp;

	/**
	 * 记录最后一次写入缓存的时间
	 */
	public static long lastWriteTime;
	
	/**
	 * 首个实例注册时记录的时间，删除文件时更新为最后一次写入的时间
	 */
	public static long startTime;
	
	/**
	 * Guards the file at path: writing and deleting take the write lock, while reading and
	 * existence checks take the read lock.
	 */
	public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	
    /**
     * init runs from this base constructor, before the subclass's own field initializers have run;
     * register then adds the instance to instances.
     */
    public FileCache() {
        init();
        register();
    }

    public abstract void init();

    public abstract ClickPayload createEntry();

    public abstract boolean isBusy();

    public abstract void reset();

    public abstract Object getLock();

    public abstract boolean isSkipped();

    public abstract boolean isPermanent();

    public abstract void writeBody(BufferedOutputStream out) throws Exception;

    public abstract void writeRecord(BufferedOutputStream out, ClickPayload record) throws Exception;

    public final boolean isExpired() {
        synchronized (getLock()) {
            if (hourStamp == 0) {
                hourStamp = hourOf(System.currentTimeMillis());
                return false;
            }
            // The stamp is rounded down, so a cache first stamped at 10:40 counts as expired just
            // after 11:00, twenty minutes later.
            return (System.currentTimeMillis() - hourStamp) > (3600 * 1000);
        }
    }

    /**
     * Rounds a millisecond time down to the start of its hour: 7,250,000 % 3,600,000 = 50,000, so
     * 7,250,000 gives 7,200,000.
     */
    public static final long hourOf(long time) {
        return time - time % (3600 * 1000);
    }

    public final void updateTimestamp(boolean enabledBulk) {
        synchronized (getLock()) {
            // false sets the stamp to 0, so the next isExpired call starts a fresh hour and
            // reports not expired.
            hourStamp = enabledBulk ? hourOf(System.currentTimeMillis()) : 0;
        }
    }

    public final boolean delete2() {
        // startTime moves to lastWriteTime before the delete; any Throwable from the delete yields
        // false.
        syncStartTime();
        lock.writeLock().lock();
        boolean r;
        try {
        	r = new File(path).delete();
        } catch (Throwable e) {
        	return false;
        } finally {
        	lock.writeLock().unlock();
        }
        return r;
    }

    public final boolean exists2() {
    	lock.readLock().lock();
    	boolean r;
    	try {
    		// A null path gives false rather than an exception.
    		r = path != null && new File(path).exists();
    	} catch (Throwable e) {
    		return false;
    	} finally {
        	lock.readLock().unlock();
    	}
    	return r;
    }

    public final byte[] readContent() {
    	lock.readLock().lock();
    	byte[] r;
    	try {
    		// Any Throwable from readBytes turns into a null result.
    		r = readBytes();
    	} catch (Throwable e) {
    		return null;
    	} finally {
        	lock.readLock().unlock();
    	}
    	return r;
    }

    public byte[] readBytes() {
        return FileUtil.readFile(path, false);
    }

    public final boolean load(boolean writeNow, boolean forceInitiate) {
        return loadWithCallback(writeNow, forceInitiate, null);
    }

    public final boolean loadWithCallback(boolean writeNow, boolean forceInitiate, Callback2 callback) {
        // A busy cache makes acquire return null, and this method then returns false without
        // writing. lastWriteTime is set once the write starts, so with writeNow false it can come
        // before the write itself.
        ClickPayload entry = acquire(forceInitiate);
        if (entry != null) {
            if (writeNow) {
                write(entry, callback);
            } else {
				new Thread(new ListenerDispatchTask(this, entry, callback)).start();
            }
            lastWriteTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
    
    public void writeHeader(BufferedOutputStream out, ClickPayload entry) throws Exception {
        writeBody(out);
        Locale locale = Locale.CHINA;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", locale);
        // After the body come the entry's timestamp, formatted as yyyyMMddHH in the China locale
        // and parsed to an int, and then the bytes ByteUtil makes of it.
        out.write(ByteUtil.toBytes(Integer.parseInt(sdf.format(new Date(entry.getTimestamp())))));
    }

    public void write(ClickPayload e, Callback2 callback) {
        lock.writeLock().lock();
        BufferedOutputStream out = null;
		try {
            File file = new File(path);
            // 文件达到 256KB 后不再追加
            boolean append = !file.exists() || file.length() < 256 * 1024;
            if (append) {
                out = new BufferedOutputStream(new FileOutputStream(path, true));
                writeHeader(out, e);
                writeRecord(out,e);
                out.flush();
            }
            // The callback runs whenever the file exists, even when the record was skipped for
            // size. Exceptions from writing are swallowed, so a failure before the file exists
            // skips the callback.
            if (file.exists() && callback != null) {
                callback.onDone();
            }
		} catch (Exception ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            lock.writeLock().unlock();
        }
    }

    public final ClickPayload acquire(boolean forceInitiate) {
        // Under getLock, createEntry takes the current state before refresh clears it with reset
        // and stamps it again, so each batch is handed out once. A busy cache yields null and
        // keeps its state.
        synchronized (getLock()) {
            if (!isBusy()) {
                ClickPayload entry = createEntry();
                refresh(forceInitiate);
                return entry;
            } else {
                return null;
            }
        }
    }

    public final void refresh(boolean forceInitiate) {
        synchronized (getLock()) {
            reset();
            updateTimestamp(forceInitiate);
        }
    }

    public final void register() {
		// Only the first registration sets startTime, while it is still 0.
		if(startTime == 0L){
			startTime = System.currentTimeMillis();
		}
		instances.add(this);
    }

	public void syncStartTime(){
		if(lastWriteTime > 0L){
			startTime = lastWriteTime;
		}
	}

    public interface Callback2 {

        void onDone();
    }
}
