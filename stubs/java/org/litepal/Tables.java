// Stand-in for LitePal (org.litepal), not served by Maven Central: only the members this app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How the stand-in keeps entities: a table per class, named by its simple name, made on first use, with
 * an id column (INTEGER PRIMARY KEY AUTOINCREMENT) and a column for each non-static, non-transient field
 * of a type in TYPES, from the class up to LitePalSupport. A field named id is the id column. The database
 * is named by <dbname value="..."/> in assets/litepal.xml, else "litepal".
 */
public final class Tables {
    private static final Map<Class<?>, String> TYPES = new HashMap<>();
    private static SQLiteDatabase db;

    static {
        for (Class<?> type : new Class<?>[]{boolean.class, Boolean.class, short.class, Short.class,
                int.class, Integer.class, long.class, Long.class}) {
            TYPES.put(type, "INTEGER");
        }
        for (Class<?> type : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            TYPES.put(type, "REAL");
        }
        TYPES.put(String.class, "TEXT");
    }

    private Tables() {
    }

    /**
     * Opens the database at once, whereas LitePal.initialize in the library only keeps the context
     * and opens the database on first use.
     */
    static synchronized void open(Context context) {
        if (db == null) {
            db = context.openOrCreateDatabase(dbName(context) + ".db", Context.MODE_PRIVATE, null);
        }
    }

    static synchronized SQLiteDatabase db() {
        if (db == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return db;
    }

    private static String dbName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "value").replaceFirst("\\.db$", "");
                }
            }
        } catch (Exception e) {
            // no readable litepal.xml: the fixed name
        }
        return "litepal";
    }

    /** Makes the class's table if it is missing, and returns its name, quoted. */
    static String table(Class<?> modelClass) {
        String name = "\"" + modelClass.getSimpleName() + "\"";
        // The table is made from the class's fields only when it does not exist yet, and
        // litepal.xml's version and mapping list are not read. A field added later gets no column
        // here, unlike LitePal's upgrade on a version change, and find then throws at
        // getColumnIndexOrThrow.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(TYPES.get(field.getType()));
        }
        db().execSQL(sql.append(')').toString());
        return name;
    }

    static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** Inserts the model (or replaces row id when id > 0); returns its row id, or -1 when SQLite refused it. */
    public static long save(LitePalSupport model, long id) {
        ContentValues values = new ContentValues();
        if (id > 0) {
            values.put("id", id);
        }
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            long row = db().insertWithOnConflict(table(model.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            setId(model, row);
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static <T> List<T> find(Class<T> modelClass, String where, String[] args, String order) {
        List<Field> columns = columns(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(table(modelClass), null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : columns) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(i)) {
                        field.set(model, read(cursor, i, field.getType()));
                    } else if (!field.getType().isPrimitive()) {
                        field.set(model, null);
                    }
                }
                setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && TYPES.containsKey(field.getType()) && !field.getName().equalsIgnoreCase("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        }
        return cursor.getDouble(i);
    }

    /** Through the constructor with the fewest parameters, given "" for a String, zero, false or null. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterCount() < best.getParameterCount()) {
                best = constructor;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = types[i] == String.class ? "" : types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(params));
    }

    /** Sets the saved row id: LitePalSupport's, and the model's own field named id if it has one. */
    private static void setId(Object model, long id) throws ReflectiveOperationException {
        if (id <= 0) {
            return;
        }
        Field base = LitePalSupport.class.getDeclaredField("baseObjId");
        base.setAccessible(true);
        base.setLong(model, id);
        for (Class<?> k = model.getClass(); k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if (!field.getName().equalsIgnoreCase("id") || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == long.class || field.getType() == Long.class) {
                    field.set(model, id);
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(model, (int) id);
                }
                return;
            }
        }
    }
}
