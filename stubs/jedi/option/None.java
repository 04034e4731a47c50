package jedi.option;

import jedi.functional.a_2;
import jedi.functional.d;

/** Stand-in for jedi's None: no value. */
public final class None<T> extends Option<T> {
    @Override
    public T getOrElse(T other) {
        return other;
    }

    @Override
    public T unsafeGet() {
        throw new IllegalStateException("None has no value");
    }

    @Override
    public void forEach(a_2 command) {
    }

    @Override
    public Option<T> filter(d filter) {
        return this;
    }
}
