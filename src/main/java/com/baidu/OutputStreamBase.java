/*
 * Abstract OutputStream subclass that adds nothing, so subclasses still must implement write(int).
 */
package com.baidu;

import java.io.OutputStream;

public abstract class OutputStreamBase extends OutputStream {
}
