/*
 * Reads a whole stream as UTF-8 text. It peeks at the first two bytes to choose between reading
 * the stream directly and reading it through GZIPInputStream. Errors are printed and give a null
 * result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class StreamUtils3 {
    
    /**
     * 将输入流以字符串的形式读出来，GZIP格式时自动解压
     */
    static public String readGzipText(InputStream inputStream) {
        AppMethodBeat.i(5775);
        String result = null;
        BufferedInputStream buf = null;
        InputStreamReader isr = null;
        try {
            buf = new BufferedInputStream(inputStream);
            // mark and reset let the decoder read the two peeked bytes again.
            buf.mark(2);
            byte[] header = new byte[2];
            int i = buf.read(header);
            buf.reset();
            int head = StreamUtils3.toUnsignedShort(header);
            
            InputStream realIn;
            // An empty stream, or any header other than 8075, is read as plain text.
            if (i == -1 || head != 8075) {
                realIn = buf;
            } else {
                realIn = new GZIPInputStream(buf);
            }
            
            isr = new InputStreamReader(realIn, "utf-8");
            char[] chars = new char[100];
            StringBuffer sb = new StringBuffer();
            while ((i = isr.read(chars)) > 0) {
                sb.append(chars, 0, i);
            }
            result = sb.toString();
            buf.close();
            isr.close();
            realIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                } else if (buf != null) {
                    buf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(5775);
        return result;
    }
    
    /**
     * Example: bytes 0x12 and 0x34 give 0x1234, or 4660. The first byte is not masked, so a value
     * of 0x80 or above makes the result negative.
     */
    public static int toUnsignedShort(byte[] header) {
        return (((header[0]) << 8) | ((header[1]) & 0xff));
    }
}
