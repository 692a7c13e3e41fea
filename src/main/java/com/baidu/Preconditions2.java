package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collection;

/**
 * 先决条件校验工具类
 * 
 * 提供基本先决条件校验方法
 */
public final class Preconditions2 {
    
    /**
     * 判断主体对象是否是Null，如果为空指针则抛出NullPointerException
     * 
     * @param <T> the type of the object to be inspected.
     * @return object the object itself.
     */
    public static <T> T checkNotNull(T object) {
        AppMethodBeat.i(8694);
        // Delegates with a fixed default message; the argument is returned so the check can wrap
        // an assignment inline.
        checkNotNull(object, "Argument must not be null");
        AppMethodBeat.o(8694);
        return object;
    }
    
    /**
     * 判断主体对象是否是Null，如果为空指针则抛出NullPointerException
     * 
     * @param <T> the type of the object to be inspected.
     * @return object the object itself.
     */
    public static <T> T checkNotNull(T object, String errorMessage) {
        AppMethodBeat.i(8698);
        // Only null fails; any other value is returned unchanged.
        if (null == object) {
            NullPointerException npe = new NullPointerException(errorMessage);
            AppMethodBeat.o(8698);
            throw npe;
        }
        AppMethodBeat.o(8698);
        return object;
    }
    
    /**
     * 检查参数表达式，如果为false，抛出IllegalArgumentException
     * 
     * @param expression 参数表达式
     * @param errorMessage 异常信息
     */
    public static void checkArgument(boolean expression, String errorMessage) {
            AppMethodBeat.i(8688);
        if (!expression) {
            IllegalArgumentException iae = new IllegalArgumentException(errorMessage);
            AppMethodBeat.o(8688);
            throw iae;
        }
            AppMethodBeat.o(8688);
    }
    
    /**
     * 判断string参数是否为空字符串或null字符串
     * 
     * @return string itself
     * @throws IllegalArgumentException when the string is empty or null
     */
    public static String checkNotEmpty(String string) {
            AppMethodBeat.i(8707);
        // TextUtils.isEmpty is true for null and "", so both fail; a string of spaces passes.
        if (TextUtils.isEmpty(string)) {
            IllegalArgumentException iae = new IllegalArgumentException("Must not be null or empty");
            AppMethodBeat.o(8707);
            throw iae;
        }
            AppMethodBeat.o(8707);
        return string;
    }
    
    /**
     * 检查集合非空
     * 
     * @param collection 需检查的集合
     * @param <T> 集合相对应的类型
     * @return 如果collection满足非空条件，则检查通过后，将collection返回
     */
    public static <T extends Collection<Y>, Y> T checkNotEmptyCollection(T collection) {
        AppMethodBeat.i(8711);
        // A null collection fails here with NullPointerException from isEmpty(), not
        // IllegalArgumentException.
        if (collection.isEmpty()) {
            IllegalArgumentException iae = new IllegalArgumentException("Must not be empty.");
            AppMethodBeat.o(8711);
            throw iae;
        }
            AppMethodBeat.o(8711);
        return collection;
    }
}
