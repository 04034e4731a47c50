package jedi.functional;

import jedi.option.None;
import jedi.option.Option;

/** Stand-in for jedi's option helpers, under their obfuscated name. */
public final class b_2 {
    private b_2() {
    }

    /** Whether the option is None. */
    public static boolean a(Option<?> option) {
        return option instanceof None;
    }
}
