/*
 * Stand-in for the hash helper of com.integralblue:httpresponsecache under its obfuscated name
 * (the served 1.3 jar has no such class): b(bytes) gives the MD5 of the bytes in hex.
 */
package com.integralblue.httpresponsecache.compat.libcore.a;

import java.security.MessageDigest;

public final class a_2 {
    private a_2() {
    }

    public static String b(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
