package jedi.option;

import jedi.functional.a_2;
import jedi.functional.d;

/**
 * Stand-in for jedi's Option (jedi-core, which no registry serves): a value that is there (Some)
 * or not (None).
 */
public abstract class Option<T> {
    /** The value, or the given default when there is none. */
    public abstract T getOrElse(T other);

    /** The value; None throws. */
    public abstract T unsafeGet();

    /** Runs the command with the value, if there is one. */
    public abstract void forEach(a_2 command);

    /** This option while the filter says true of its value, else None. */
    public abstract Option<T> filter(d filter);
}
