package com.peltario.epubreader.view;

import java.util.List;

/**
 * The type Non empty predicate.
 */
/* package */final class NonEmptyPredicate implements jedi.functional.d {
    /**
     * The constant INSTANCE.
     */
    private static final NonEmptyPredicate INSTANCE =
            new NonEmptyPredicate();

    /**
     * Instantiates a new Non empty predicate.
     */
    private NonEmptyPredicate() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static jedi.functional.d getInstance() {
        // One shared instance; the predicate holds no state.
        return INSTANCE;
    }

    /**
     * Applies the predicate.
     *
     * @param value the value
     * @return true if the value is matched.
     */
    @Override
    public final Object a(final Object value) {
        // True for a list with at least one element. A value that is not a List throws
        // ClassCastException.
        return ((List<?>) value).size() > 0;
    }
}
