// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: starts a delete of rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true, false);
    }
}
