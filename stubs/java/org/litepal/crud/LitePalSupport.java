// Stand-in for LitePal (org.litepal), not served by Maven Central: only the members this app calls.
package org.litepal.crud;

import org.litepal.Tables;

/** The base of an entity: each field of a supported type is a column of its class's table. */
public class LitePalSupport {
    /** The row id, set by Tables; 0 until saved. */
    private long baseObjId;

    /** Inserts this object, or updates its row when it was saved or found before. */
    public boolean save() {
        return Tables.save(this, baseObjId) > 0;
    }
}
