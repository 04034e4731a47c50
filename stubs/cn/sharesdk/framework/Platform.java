package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for a ShareSDK platform (WeChat, QZone, Weibo...). Authorizing signs a local identity in:
 * one user id per platform for the process, a new token per sign-in. Sharing reaches no platform, so
 * it ends cancelled, unless a test has called ShareSDK.setShareCompletes(true).
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String localUserId = UUID.randomUUID().toString();
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        db.signIn(localUserId, name + " user", UUID.randomUUID().toString());
        if (listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        }
    }

    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (ShareSDK.shareCompletes) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        } else {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    /** What to share. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }
    }
}
