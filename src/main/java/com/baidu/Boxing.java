/*
 * Static helpers that wrap primitives in boxed objects and unwrap Object values back to int or
 * boolean. Unboxing maps null to 0 or false and throws ClassCastException for other types, naming
 * the runtime class in the message.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class Boxing
{
    public static Object boxInt(final int n) {
        AppMethodBeat.i(83288);
        // Allocates a new Integer on every call, so two results never compare equal with ==.
        final Integer value = new Integer(n);
        AppMethodBeat.o(83288);
        return value;
    }
    
    public static int unboxInt(final Object o) {
        AppMethodBeat.i(83339);
        if (o == null) {
            AppMethodBeat.o(83339);
            return 0;
        }
        // Accepts any Number and narrows it through intValue. A Double 3.9 gives 3, and a Long
        // 4294967297 keeps its low 32 bits and gives 1.
        if (o instanceof Number) {
            final int n = ((Number)o).intValue();
            AppMethodBeat.o(83339);
            return n;
        }
        final StringBuffer sb = new StringBuffer();
        // The message reads, for example, "java.lang.String can not be converted to int".
        final ClassCastException ex = new ClassCastException(sb.append(o.getClass().getName()).append(" can not be converted to int").toString());
        AppMethodBeat.o(83339);
        throw ex;
    }
    
    public static Object boxShort(final short n) {
        AppMethodBeat.i(83294);
        final Short value = new Short(n);
        AppMethodBeat.o(83294);
        return value;
    }
    
    public static Object boxByte(final byte n) {
        AppMethodBeat.i(83297);
        final Byte b = new Byte(n);
        AppMethodBeat.o(83297);
        return b;
    }
    
    public static Object boxLong(final long n) {
        AppMethodBeat.i(83307);
        final Long value = new Long(n);
        AppMethodBeat.o(83307);
        return value;
    }
    
    public static Object boxBoolean(final boolean b) {
        AppMethodBeat.i(83322);
        final Boolean value = new Boolean(b);
        AppMethodBeat.o(83322);
        return value;
    }
    
    public static boolean unboxBoolean(final Object o) {
        AppMethodBeat.i(83387);
        if (o == null) {
            AppMethodBeat.o(83387);
            return false;
        }
        // Only a Boolean is accepted; a Number or the String "true" reaches the throw below.
        if (o instanceof Boolean) {
            final boolean b = (Boolean)o;
            AppMethodBeat.o(83387);
            return b;
        }
        final StringBuffer sb = new StringBuffer();
        final ClassCastException ex = new ClassCastException(sb.append(o.getClass().getName()).append(" can not be converted to boolean").toString());
        AppMethodBeat.o(83387);
        throw ex;
    }
}
