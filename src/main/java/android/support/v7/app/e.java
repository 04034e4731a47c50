package android.support.v7.app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's hash helper under the name its callers use.
 */
public final class e {
    private e() {
    }

    public static final class a_2 {
        private a_2() {
        }

        /**
         * The MD5 of the text as 32 lower-case hex digits, as used for cache file names.
         */
        public static String a(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
