package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * 代替 LitePal 的 LitePalSupport：save() 把对象的字段作为一行存进它的类的表
 */
public class LitePalSupport {

    /**
     * Always inserts a new row; LitePal's save updates an object already saved and records its id.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.getColumns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return LitePal.getDatabase(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }
}
