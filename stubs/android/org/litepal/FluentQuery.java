package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 代替 LitePal 的 FluentQuery：按 where 条件查出一个类的所有行
 */
public class FluentQuery {
    private String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = LitePal.getColumns(modelClass);
        List<T> rows = new ArrayList<>();
        // Sorted by id; unlike LitePal, the row id is not copied into the object.
        Cursor cursor = LitePal.getDatabase(modelClass).query(modelClass.getSimpleName(), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(row, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(row, cursor.getInt(index) != 0);
                    } else {
                        // Other types are read as text; LitePal also converts float, double and
                        // Date.
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
