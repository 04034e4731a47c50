/*
 * Handles a tap on the "all types" entry of a filter popup for ReviewListActivity. It closes the
 * popup, resets the activity's filter label, filter value and filtered flag, and starts a refresh
 * on the activity's list view. It then reports one event through UserSession.reportEvent whose
 * three parameters describe the current view. param1 comes from the filtered flag, param3 encodes
 * sortType as "0" to "3", and param2 is a Chinese type label chosen by which entry of
 * ReviewListActivity.categories equals the activity's category. The listener holds the activity
 * and popup passed to its constructor and writes straight into the activity's non-private fields,
 * so it shares that state with the activity rather than keeping its own.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * （全部类型监听器）
 */    final class TypeFilterClickListener implements View.OnClickListener {

        /**
         * Stores the two collaborators the click handler needs: the activity whose filter state
         * and list it changes, and the popup it must close. Nothing here checks for null; a null
         * activity or popup only fails later, inside onClick, at the first access to it.
         */
        TypeFilterClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
            this.activity = activity;
            this.popupWindow = popupWindow;
        }

        /**
         * The activity whose fields (filterLabel, filterValue, filtered, refreshListView,
         * sortType, category) onClick reads and writes. It is set once in the constructor and
         * never reassigned in this class.
         */
        private ReviewListActivity activity;

        /**
         * The popup menu this listener is attached to; onClick dismisses it as its first step, so
         * the menu closes on every tap regardless of what the later steps do.
         */
        private PopupWindow popupWindow;

        /**
         * Runs the reset, then sends the event. The view argument is never read, so the same
         * listener works for whichever view it is registered on. Every event sent from this method
         * uses event id "10", the current session id from UserSession.getSessionId(), null as the
         * fourth argument and a new three-key map. At most one event is sent per tap, because each
         * switch case ends with return or break after a single if/else-if chain.
         */
        @Override
        public final void onClick(View view) {
            // Dismissing first means the popup is already closed if any of the following field
            // accesses or the event report throws.
            this.popupWindow.dismiss();
            // The label text shown to the user is "全部", while the event parameter param2 for
            // categories[0] uses the longer "全部类型"; the two strings are separate and changing one
            // does not change the other.
            this.activity.filterLabel.setText("全部");
            // Resets the stored filter value to the string "all", replacing whatever value a
            // previous choice in this popup left there.
            this.activity.filterValue = "all";
            // Clearing the flag here is what the branch below reads back, so with no other change
            // to filtered in between, the event carries param1 "0".
            this.activity.filtered = false;
            // The three fields above are all assigned before setRefreshing is called, so anything
            // that call reads from the activity already sees the label, value and flag reset to
            // "all".
            this.activity.refreshListView.setRefreshing();
            // The flag decides param1: this branch puts "1", the else branch puts "0". Apart from
            // that value, and return here versus break there, the two branches build the same maps
            // for the same sortType and category pairs.
            if (this.activity.filtered) {
                // Java compares a String switch by hashCode and then equals, so a null sortType
                // throws NullPointerException here before any event is built. Any sort type other
                // than the four listed strings falls to default and sends nothing.
                switch (this.activity.sortType) {
                    // "updated" maps to param3 "0". Worked example: filtered true, sortType
                    // "updated", category equal to categories[0] gives param1 "1", param3 "0",
                    // param2 "全部类型".
                    case "updated": { // 更新
                        // The book types are compared in index order and the first match wins. A
                        // null category throws here. An entry of categories is only read if every
                        // earlier one failed to match, so all 13 entries must exist for a
                        // non-matching type to get through without an index error.
                        if(this.activity.category.equals(ReviewListActivity.categories[0])) {
                            // A new HashMap is built for each event, so no map is shared between
                            // two reports or between two taps. Key order is not meaningful in a
                            // HashMap, so putting param3 before param2 has no effect.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "全部类型");
                            // Reads the session id at the moment of the tap, so a session change
                            // between taps is reflected in the next event.
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[1])) {
                            // Worked example: category equal to categories[1] under "updated" with
                            // filtered true sends param1 "1", param3 "0", param2 "玄幻奇幻".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "玄幻奇幻");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[2])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "武侠仙侠");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if(this.activity.category.equals(ReviewListActivity.categories[3])) {
                            // Each else-if compares against the next index in turn, so
                            // categories[3] is only compared after indexes 0, 1 and 2 have failed
                            // to match.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "都市异能");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[4])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "历史军事");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[5])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "游戏竞技");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[6])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "科幻灵异");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[7])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "穿越架空");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[8])) {
                            // Worked example: category equal to categories[8] sends param2 "豪门总裁"
                            // with param1 "1" and param3 "0".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "豪门总裁");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[9])) {
                            HashMap<String, String> params=new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "现代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[10])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "古代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[11])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[12])) {
                            // The last comparison in the chain; a category that equals none of
                            // categories[0] to categories[12] sends no event for "updated".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "0");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        // Leaves onClick directly; the else branch uses break instead, which also
                        // ends the method because nothing follows the if/else.
                        return;
                    }
                    // "created" maps to param3 "1"; param1 and param2 follow the same rules as in
                    // the "updated" case.
                    case "created": {//新建
                        // Comparison uses equals, so a category string with the same characters as
                        // categories[0] matches even when it is a different String instance.
                        if(this.activity.category.equals(ReviewListActivity.categories[0])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[1])) {
                            // Worked example: filtered true, sortType "created", category equal to
                            // categories[1] sends param1 "1", param3 "1", param2 "玄幻奇幻".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "玄幻奇幻");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[2])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "武侠仙侠");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[3])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "都市异能");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[4])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "历史军事");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[5])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "游戏竞技");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[6])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "科幻灵异");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[7])) {
                            // Worked example: category equal to categories[7] under "created"
                            // sends param2 "穿越架空" with param3 "1".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "穿越架空");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[8])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "豪门总裁");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[9])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "现代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[10])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "古代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[11])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[12])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "1");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        // Ends onClick after at most one "created" event.
                        return;
                    }
                    // "helpful" maps to param3 "2".
                    case "helpful": {
                        // Worked example: filtered true, sortType "helpful", category equal to
                        // categories[0] sends param1 "1", param3 "2", param2 "全部类型".
                        if(this.activity.category.equals(ReviewListActivity.categories[0])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[1])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "玄幻奇幻");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[2])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "武侠仙侠");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[3])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "都市异能");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[4])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "历史军事");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[5])) {
                            // Worked example: category equal to categories[5] under "helpful"
                            // sends param2 "游戏竞技".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "游戏竞技");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[6])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "科幻灵异");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[7])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "穿越架空");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[8])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "豪门总裁");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[9])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "现代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[10])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "古代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[11])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[12])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "2");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        // Ends onClick after at most one "helpful" event.
                        return;
                    }
                    // "comment-count" maps to param3 "3", the highest of the four sort codes.
                    case "comment-count": {
                        // Worked example: filtered true, sortType "comment-count", category equal
                        // to categories[0] sends param1 "1", param3 "3", param2 "全部类型".
                        if(this.activity.category.equals(ReviewListActivity.categories[0])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[1])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "玄幻奇幻");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[2])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "武侠仙侠");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[3])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "都市异能");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[4])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "历史军事");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[5])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "游戏竞技");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[6])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "科幻灵异");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[7])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "穿越架空");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[8])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "豪门总裁");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[9])) {
                            // Worked example: category equal to categories[9] under
                            // "comment-count" sends param2 "现代言情" with param1 "1".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "现代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[10])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "古代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[11])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        else if(this.activity.category.equals(ReviewListActivity.categories[12])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "1");
                            params.put("param3", "3");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        // Ends onClick after at most one "comment-count" event.
                        return;
                    }
                    // Reached for any non-null sortType other than the four strings above; no map
                    // is built and no event is sent.
                    default: {
                        return;
                    }
                }
            } else {
                // Mirrors the branch above with param1 "0". Worked example: with sortType
                // "helpful" and category equal to categories[3], the event carries param1 "0",
                // param3 "2" and param2 "都市异能".
                switch (this.activity.sortType) {
                    // Same param3 code "0" as the filtered branch; only param1 differs. Worked
                    // example: sortType "updated", category equal to categories[0] sends param1
                    // "0", param3 "0", param2 "全部类型".
                    case "updated": { // 更新
                        // Index 0 is tested on its own here, with indexes 1 to 12 in a nested
                        // else; the order of comparisons and the map each match builds are the
                        // same as in a flat else-if chain.
                        if (this.activity.category.equals(ReviewListActivity.categories[0])) { // 全部
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "0");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else {
                            // One variable is declared for the nested chain and assigned only
                            // inside a matching branch. If no entry matches, it is never assigned
                            // or read, and no event goes out.
                            HashMap<String, String> params;
                            // Worked example: category equal to categories[1] sends param1 "0",
                            // param3 "0", param2 "玄幻奇幻".
                            if (this.activity.category.equals(ReviewListActivity.categories[1])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "玄幻奇幻");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[2])) { // 武侠仙侠
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "武侠仙侠");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[3])) { // 都市异能
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "都市异能");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[4])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "历史军事");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[5])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "游戏竞技");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "科幻灵异");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
                                // Worked example: category equal to categories[7] sends param2
                                // "穿越架空" with param1 "0" and param3 "0".
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "穿越架空");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "豪门总裁");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "现代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "古代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "0");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            }
                        }
                        // break leaves the switch, and with nothing after the if/else, onClick
                        // returns.
                        break;
                    }
                    // "created" again maps to param3 "1", and in this branch param1 is "0".
                    case "created": {//新建
                        // Worked example: sortType "created", category equal to categories[0]
                        // sends param1 "0", param3 "1", param2 "全部类型".
                        if (this.activity.category.equals(ReviewListActivity.categories[0])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "1");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else {
                            // Same nested layout as the "updated" case: a single params variable
                            // is assigned by whichever of indexes 1 to 12 matches first.
                            HashMap<String, String> params;
                            if (this.activity.category.equals(ReviewListActivity.categories[1])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "玄幻奇幻");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[2])) { // 武侠仙侠
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "武侠仙侠");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[3])) { // 都市异能
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "都市异能");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[4])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "历史军事");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[5])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "游戏竞技");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "科幻灵异");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
                                // Worked example: category equal to categories[7] under "created"
                                // with filtered false sends param1 "0", param3 "1", param2 "穿越架空".
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "穿越架空");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "豪门总裁");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "现代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "古代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "1");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            }
                        }
                        // Ends the "created" case after at most one event.
                        break;
                    }
                    // "helpful" maps to param3 "2". Unlike the other three cases in this branch,
                    // it uses one flat else-if chain with a map declared per branch; the events
                    // sent are the same as they would be with the nested layout.
                    case "helpful": {
                        // Worked example: sortType "helpful", category equal to categories[0]
                        // sends param1 "0", param3 "2", param2 "全部类型".
                        if (this.activity.category.equals(ReviewListActivity.categories[0])) { //全部
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[1])) { // 玄幻奇幻
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "玄幻奇幻");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[2])) { // 武侠仙侠
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "武侠仙侠");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[3])) { // 都市异能
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "都市异能");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[4])) { // 历史军事
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "历史军事");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[5])) { // 游戏竞技
                            // Worked example: category equal to categories[5] under "helpful" with
                            // filtered false sends param2 "游戏竞技", param1 "0", param3 "2".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "游戏竞技");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "科幻灵异");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "穿越架空");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "豪门总裁");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "现代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "古代言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "2");
                            params.put("param2", "幻想言情");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        }
                        // Ends the "helpful" case after at most one event.
                        break;
                    }
                    // "comment-count" maps to param3 "3" here as well.
                    case "comment-count": {
                        // Worked example: sortType "comment-count", category equal to
                        // categories[0] sends param1 "0", param3 "3", param2 "全部类型".
                        if (this.activity.category.equals(ReviewListActivity.categories[0])) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("param1", "0");
                            params.put("param3", "3");
                            params.put("param2", "全部类型");
                            UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                        } else {
                            // Same nested layout as "updated" and "created"; params stays
                            // unassigned when no index from 1 to 12 matches.
                            HashMap<String, String> params;
                            if (this.activity.category.equals(ReviewListActivity.categories[1])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "玄幻奇幻");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[2])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "武侠仙侠");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[3])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "都市异能");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[4])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "历史军事");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[5])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "游戏竞技");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "科幻灵异");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "穿越架空");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "豪门总裁");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
                                // Worked example: category equal to categories[9] under
                                // "comment-count" with filtered false sends param2 "现代言情", param1
                                // "0", param3 "3".
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "现代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "古代言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            } else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
                                params = new HashMap<>();
                                params.put("param1", "0");
                                params.put("param3", "3");
                                params.put("param2", "幻想言情");
                                UserSession.reportEvent(this.activity, "10", UserSession.getSessionId(), null, params);
                            }
                        }
                        // Ends the "comment-count" case after at most one event.
                        break;
                    }
                    // Any other non-null sortType sends no event in this branch, the same as the
                    // default of the filtered branch.
                    default: {
                        break;
                    }
                }
            }
        }
    }
