/*
 * Reads a field by name through reflection, searching the target's class chain.
 */
package com.dravadex.yunduoketang.util;

import java.lang.reflect.Field;

/**
 * 反射读取字段
 */
public class ReflectUtils {

    /**
     * 读取 target 上名为 fieldName 的字段（含私有字段，沿父类向上查找）
     */
    public static Object reflect(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = target.getClass();
        // Walks up to Object, and the first class declaring the name wins, so a subclass field
        // hides a superclass field of the same name. If none declares it, a NoSuchFieldException
        // carrying only the name is thrown.
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
