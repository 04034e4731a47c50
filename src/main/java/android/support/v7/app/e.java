package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The app's dialog and hash helpers under the names its callers use.
 */
public final class e {
    private e() {
    }

    /**
     * An AlertDialog builder: a(title), b(message), a(button text, listener), c() shows it.
     */
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 a(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a_2 b(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog c() {
            return show();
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
