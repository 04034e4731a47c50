package com.sollalix.zhuishushenqi.huawei.model;

import java.util.LinkedList;

/**
 * The welfare centre's tasks in their blocks (新手任务, 每日任务, 活动任务), and whether the user is
 * new.
 */
public class UserWelfare extends Root {
    private static final long serialVersionUID = 1L;
    private boolean isNew;
    private LinkedList<DataBean> data;

    public boolean isIsNew() {
        return this.isNew;
    }

    public LinkedList<DataBean> getData() {
        return this.data;
    }

    public static class DataBean {
        private String block;
        private LinkedList<TaskBean> task;

        public String getBlock() {
            return this.block;
        }

        public LinkedList<TaskBean> getTask() {
            return this.task;
        }

        /**
         * One task: its icon, title, rewards, whether it is done (status) and its reward taken
         * (rewardStatus), its key (action, "fl-..."), text, button label and, for the daily share,
         * what to share.
         */
        public static class TaskBean {
            private String icon;
            private String title;
            private int voucher;
            private int exp;
            private boolean status;
            private boolean rewardStatus;
            private String action;
            private String desc;
            private String buttonText;
            private ShareBean share;

            public String getIcon() {
                return this.icon;
            }

            public String getTitle() {
                return this.title;
            }

            public int getVoucher() {
                return this.voucher;
            }

            public int getExp() {
                return this.exp;
            }

            public boolean isStatus() {
                return this.status;
            }

            public boolean isRewardStatus() {
                return this.rewardStatus;
            }

            public String getAction() {
                return this.action;
            }

            public String getDesc() {
                return this.desc;
            }

            public String getButtonText() {
                return this.buttonText;
            }

            public ShareBean getShare() {
                return this.share;
            }
        }
    }
}
