/*
 * Reflection helpers for entities and resources. One copies an object's declared fields into
 * ContentValues keyed by field name. The other looks up an R.string resource id by its field name
 * and returns 0 when the lookup fails.
 */
package com.zaldara.TrainManageApplication.utils;

import android.content.ContentValues;

import com.zaldara.TrainManageApplication.R;

import java.lang.reflect.Field;

/**
 * <p>
 * 操作实体类的工具类
 */
public class ClassUtils {
    public static ContentValues insertContenValueFromObject(Object obj) {
        ContentValues cv = new ContentValues();
        // Only fields declared on the object's own class are read, so inherited fields are not
        // included.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            String key = field.getName();
            field.setAccessible(true);
            // Fields named id, is_ready and is_finish are never put into the values.
            if (!"id".equals(key) && !"is_ready".equals(key) && !"is_finish".equals(key)) {
                try {
                    // Primitive fields come back boxed, so an int field takes the Integer branch.
                    // A null value, or a type such as Boolean, matches no branch and its key is
                    // left out: for example, {name="a", age=3, id=7} gives name=a and age=3.
                    Object o = field.get(obj);
                    String value = String.valueOf(o);
                    if (o instanceof String) {
                        cv.put(key, value);
                    } else if (o instanceof Integer) {
                        cv.put(key, Integer.valueOf(value));
                    } else if (o instanceof Long) {
                        cv.put(key, Long.valueOf(value));
                    } else if (o instanceof Byte) {
                        cv.put(key, Byte.valueOf(value));
                    } else if (o instanceof Short) {
                        cv.put(key, Short.valueOf(value));
                    } else if (o instanceof Float) {
                        cv.put(key, Float.valueOf(value));
                    } else if (o instanceof Double) {
                        cv.put(key, Double.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println(cv);
        return cv;
    }

    public static int getStringId(String key) {
        try {
            Field field = R.string.class.getField(key);
            return field.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return 0;
    }

}
