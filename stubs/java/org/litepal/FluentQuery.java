// Stand-in for LitePal (org.litepal), not served by Maven Central: only the members this app calls.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] conditions = {};
    private String order;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, Tables.clause(conditions), Tables.args(conditions), order);
    }
}
