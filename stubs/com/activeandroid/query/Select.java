// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: starts a query for rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private boolean distinct;

    public Select distinct() {
        distinct = true;
        return this;
    }

    public From from(Class<? extends Model> type) {
        return new From(type, false, distinct);
    }
}
