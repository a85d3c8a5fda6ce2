// Stand-in for LitePal (org.litepal), not served by Maven Central: only the members this app calls.
package org.litepal;

public class Operator {
    public static FluentQuery order(String column) {
        return LitePal.order(column);
    }
}
