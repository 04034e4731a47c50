package jedi.functional;

import java.util.function.Consumer;

/**
 * Stand-in for jedi's command (a function of one value that returns nothing), under its
 * obfuscated name; a collection's forEach takes it too.
 */
public interface a_2 extends Consumer<Object> {
    void a(Object value);

    @Override
    default void accept(Object value) {
        a(value);
    }
}
