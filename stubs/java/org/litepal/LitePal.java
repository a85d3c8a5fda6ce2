// Stand-in for LitePal (org.litepal), not served by Maven Central: only the members this app calls.
// Rows are kept in SQLite (android.database.sqlite); Tables maps entity classes to tables.
package org.litepal;

import android.content.Context;

public class LitePal {
    /** Call once (in Application.onCreate) before any other member. */
    public static void initialize(Context context) {
        Tables.open(context);
    }

    /** conditions: a where clause with ? marks, then one value for each mark, e.g. ("keyword = ?", keyword). */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** column: an ORDER BY clause, e.g. "id desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Deletes the rows of this entity's table that match the conditions (all rows without any). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return deleteAll(Tables.table(modelClass), conditions);
    }

    /** The same for a table named as given. */
    public static int deleteAll(String tableName, String... conditions) {
        return Tables.db().delete(tableName, Tables.clause(conditions), Tables.args(conditions));
    }
}
