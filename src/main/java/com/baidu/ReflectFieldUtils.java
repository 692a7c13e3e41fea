/*
 * Reads the named field declared on clz from object through reflection, with access checks turned
 * off; any failure is logged and returns null.
 */
package com.baidu;

import java.lang.reflect.Field;

/**
 * 反射获取对象属性的工具类
 */
public class ReflectFieldUtils {
    static public <T> T getFieldValue(Class<?> clz, String fieldName, Object object) throws Exception {
        T t = null;
        try {
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            t = (T) field.get(object);
        } catch (Exception e) {
            Logger13.error("Matrix.ReflectUtils", e.toString());
        }
        return t;
    }
}
