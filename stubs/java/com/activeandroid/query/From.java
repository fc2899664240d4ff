// Stand-in for ActiveAndroid's query.From: the where/orderBy part of a Select or Delete, run with
// parameterised SQL (every value is bound as its string form).
package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private String[] mArgs;
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** The matching rows for a Select; for a Delete, removes them and returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            Model.deleteWhere(mType, mWhere, mArgs);
            return null;
        }
        return (List<T>) Model.query(mType, mWhere, mArgs, mOrderBy, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        List<T> list = (List<T>) Model.query(mType, mWhere, mArgs, mOrderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
