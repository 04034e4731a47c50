package jedi.functional;

/** Stand-in for jedi's filter (a function of one value to a Boolean), under its obfuscated name. */
public interface d {
    Object a(Object value);
}
