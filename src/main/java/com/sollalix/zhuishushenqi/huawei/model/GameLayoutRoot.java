package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A tab of the game centre as the server lays it out: its promoted games and its modules (a
 * group of games, or activities: banners and links).
 */
public class GameLayoutRoot extends Root {
    private Game[] promotions = new Game[0];
    private ModuleLayout[] layouts = new ModuleLayout[0];

    public Game[] getPromotions() {
        return this.promotions;
    }

    public ModuleLayout[] getLayouts() {
        return this.layouts;
    }

    public static class ModuleLayout {
        private String module;
        private String title;
        private GameGroupItem gameGroup;
        private ActivityItem[] activities = new ActivityItem[0];

        /** The module's type, a ModuleType name. */
        public String getModule() {
            return this.module;
        }

        public String getTitle() {
            return this.title;
        }

        public GameGroupItem getGameGroup() {
            return this.gameGroup;
        }

        public ActivityItem[] getActivities() {
            return this.activities;
        }

        public static class ActivityItem {
            private String link;
            private String bannerImage;

            /** An in-app link, or a web page's address for a "web" module ("no": none). */
            public String getLink() {
                return this.link;
            }

            public String getBannerImage() {
                return this.bannerImage;
            }
        }
    }
}
