/*
 * A delayed task that checks a file's size, may convert it to single bytes, and loads it through
 * the cache manager. The result is reported to the callback with errorCode. A file starting with
 * the bytes FF FE and having no high-bit bytes is rewritten in place, keeping every other byte.
 * The file is then loaded as single-byte or multi-byte, depending on whether any byte from index 3
 * onward has its top bit set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;

public final class TextFileConvertTask extends DelayedTask {
    public String filePath;
    public boolean deleteSource;

    public TextFileConvertTask(SizeChangeListener2 l, byte size, String filePath, boolean del) {
        super(l, size);
        this.filePath = filePath;
        this.deleteSource = del;
    }

    /**
     * Returns -1 when the file does not exist, -2 when it is too large, and 0 otherwise. A 0 also
     * comes back when reading the length throws.
     */
    public static final byte checkFileSize(String path) {
        AppMethodBeat.i(146185);
        File file = new File(path);
        byte result;
        if (file.exists()) {
            done:
            {
                failed:
                {
                    tooLarge:
                    {
                        try {
                            long length = file.length();
                            // The limit is 4 MiB (shift 22), or 8 MiB when AppConfig3.baseSize is
                            // at least 1.5. Example: 5,000,000 >> 22 = 1 is too large, but
                            // 5,000,000 >> 23 = 0 passes.
                            int shift = 22;
                            if (AppConfig3.baseSize >= 1.5F) {
                                shift = 23;
                            }

                            length >>= shift;
                            if (length > 0L) {
                                break tooLarge;
                            }
                        } catch (Exception e) {
                            // An exception leaves the labeled block, and control reaches the
                            // result = 0 after it.
                            break failed;
                        }

                        result = 0;
                        break done;
                    }

                    // This is the only path that returns early from inside the labeled blocks.
                    result = -2;
                    AppMethodBeat.o(146185);
                    return result;
                }

                result = 0;
            }
        } else {
            result = -1;
        }

        AppMethodBeat.o(146185);
        return result;
    }

    @Override
    public final void execute() {
        AppMethodBeat.i(146184);
        byte result = checkFileSize(this.filePath);

        // A missing or oversized file is reported with its negative code, and nothing is read.
        if (result < 0) {
            this.callback.onSizeChanged(this.errorCode, result);
            AppMethodBeat.o(146184);
            return;
        }
        //获取文件内容
        byte[] content = FileUtil.readFile(this.filePath, false);
        // Content of null or fewer than 4 bytes skips conversion and loading, and the callback
        // gets result, which is 0 here.
        if (content != null && content.length >= 4) {
            //从第4个字节起查找最高位为1的字节
            boolean hasHighByte = false;
            // The scan starts at index 3, so the FF FE header bytes never count as high bytes.
            for (int index = 3; index < content.length; ++index) {
                if ((content[index] & 0x80) != 0) {
                    hasHighByte = true;
                    break;
                }
            }

            //以FF FE开头时，只保留每两个字节中的第一个重写文件
            if (!hasHighByte && content[0] == -1 && content[1] == -2) {
                // Example: 10 bytes give count (10 >> 1) - 1 = 4, writing the bytes at indexes 2,
                // 4, 6 and 8.
                int count = (content.length >> 1) - 1;
                int readPos = 2;

                try {
                    File file = new File(this.filePath);
                    if (file.exists()) {
                        // The old file is deleted before the new stream opens on the same path.
                        file.delete();
                    }

                    FileOutputStream stream = new FileOutputStream(file);

                    try {
                        for (int written = 0; written < count; ++written) {
                            stream.write(content[readPos]);
                            readPos += 2;
                        }
                    } finally {
                        stream.close();
                    }
                } catch (Exception e) {
                }
            }

            int code;
            // The choice uses the high-byte flag from the original content, not from the rewritten
            // file.
            if (hasHighByte) {
                code = ImeGlobal.getCacheManager().loadMultiByte(this.filePath);
            } else {
                code = ImeGlobal.getCacheManager().loadSingleByte(this.filePath);
            }

            // The source is deleted only after loading, so the cache manager can still read the
            // path.
            if (deleteSource) {
                FileUtil.deleteFile(this.filePath);
            }

            this.callback.onSizeChanged(this.errorCode, code);
        } else {
            this.callback.onSizeChanged(this.errorCode, result);
        }

        AppMethodBeat.o(146184);
    }
}
