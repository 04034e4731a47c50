package jedi.option;

import jedi.functional.a_2;
import jedi.functional.d;

/** Stand-in for jedi's Some: a value that is there. */
public final class Some<T> extends Option<T> {
    private final T value;

    public Some(T value) {
        this.value = value;
    }

    @Override
    public T getOrElse(T other) {
        return value;
    }

    @Override
    public T unsafeGet() {
        return value;
    }

    @Override
    public void forEach(a_2 command) {
        command.a(value);
    }

    @Override
    public Option<T> filter(d filter) {
        return Boolean.TRUE.equals(filter.a(value)) ? this : new None<T>();
    }
}
