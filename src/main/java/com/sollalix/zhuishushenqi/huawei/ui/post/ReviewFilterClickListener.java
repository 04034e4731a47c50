/*
 * Handles a click in the review list's filter popup. The popup is closed, and the owning
 * ReviewListActivity is put into the filtered state with filter value "all". Its label is updated
 * and its refresh list view is told to refresh. It then reports at most one analytics event
 * through UserSession.trackEvent, with parameters for the filter flag, the activity's current sort
 * type as an index from 0 to 3, and a label for its current category. The listener keeps no state
 * of its own: it reads and writes package-visible fields of the activity it was built with, so
 * those fields must be set before the first click.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Package-private and final, so only classes in this package can create it. One instance is bound
 * to one activity and one popup: whichever view it is attached to, a click dismisses the popup
 * passed to the constructor, not whichever popup the clicked view sits in.
 */
final class ReviewFilterClickListener implements View.OnClickListener {

    /**
     * The activity whose fields onClick both writes (filtered, filterLabel text, filterValue) and
     * reads (sortType, category, refreshListView). The listener holds a strong reference to it, so
     * as long as the listener is reachable, for example through a view's click listener, the
     * activity stays reachable too.
     */
    private ReviewListActivity activity;

    /**
     * The popup holding the clicked entry. This class only dismisses it and never shows it, so
     * showing it again is up to the code that created the listener.
     */
    private PopupWindow popupWindow;

    /**
     * Stores both references without checks. A null activity or popup is not caught here. It shows
     * up on the first click as a NullPointerException, from popupWindow.dismiss() or from the
     * first activity field access.
     */
    ReviewFilterClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }


    /**
     * Called on the main thread by the Android view system. The View argument is never read, so
     * every view wired to this listener gets the same result. The steps run in a fixed order:
     * close the popup, update the activity's filter state and label, start the refresh, then send
     * zero or one tracking event chosen by sortType and category. Because tracking comes last, the
     * UI and state changes are already applied if anything in the tracking part throws.
     */
    @Override
    public void onClick(View v) {
        // Dismissing first means the popup is closed even if a later step throws, for example on a
        // null field of the activity.
        popupWindow.dismiss();
        // Marks the activity as filtered. The tracking code below branches on this field to choose
        // param1 "1" or "0".
        activity.filtered = true;
        // The label text is written as a literal here. It is not derived from filtered, so the
        // two stay consistent only because this method sets both.
        activity.filterLabel.setText("精品");
        // A fixed value, so repeated clicks leave the activity in the same filter state. The only
        // effects that repeat are the refresh call and one more tracking event per click.
        activity.filterValue = "all";
        // Called after filtered and filterValue are assigned, so any code that setRefreshing runs
        // synchronously reads the new values. Moving this line above those assignments would let
        // such code see the previous filter.
        activity.refreshListView.setRefreshing();

        // Tracked event: param1 = featured flag, param3 = sort order index, param2 = category name
        if ((activity.filtered)) {

            // Maps the sort type to param3: "updated" is 0, "created" 1, "helpful" 2 and
            // "comment-count" 3. A String switch matches by equals, so the match is exact and
            // case-sensitive, and a value such as "Updated" goes to default with no event. A null
            // sortType throws NullPointerException here, after the UI changes above are already
            // made. With two outer branches, four sort cases and thirteen category checks, there
            // are 104 trackEvent call sites, and any single click passes through at most one of
            // them.
            switch (activity.sortType) {
                // Sort by update: every event in this case carries param3 "0". The if/else-if
                // chain compares category with categories[0] through categories[12] in order and
                // stops at the first equal entry. So at most one event is sent, and a category
                // matching none of them sends nothing.
                case "updated":
                    // The call is category.equals(entry), so a null category throws
                    // NullPointerException instead of quietly sending no event. A null entry in
                    // the categories array is harmless, because equals with a null argument
                    // returns false. Since the first match wins, if two array entries were equal,
                    // the lower index would pick the label.
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        // A new map is built for each event and is local to this block. Nothing
                        // put for one click can carry over into the next click's event, and the
                        // name map in each sibling block refers to a different object.
                        HashMap<String, String> map = new HashMap<>();
                        // param1 is the filtered flag as text, and it is "1" in every map built in
                        // this outer branch.
                        map.put("param1","1");
                        map.put("param3","0");
                        // Each branch hard-codes its label instead of reading it from
                        // categories[0]. Editing an entry of the categories array changes which
                        // category matches this branch, but not the text reported. A new entry in
                        // categories needs a matching branch in each of the eight chains, or
                        // clicks with that category send no event.
                        map.put("param2","全部类型");
                        // The arguments are the activity, the event id "10", a tracking id fetched
                        // from UserSession on this call, null in the fourth position, and the map.
                        // Every call in this method passes the same id and the same null. Only the
                        // three map values differ from branch to branch.
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        // Reached only when categories[0] did not match. Worked trace: with
                        // sortType "updated" and category equal to categories[1], the index 0 test
                        // fails, this branch matches, and the event carries param1 "1", param3 "0"
                        // and param2 "玄幻奇幻". The remaining eleven comparisons are skipped.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        // The keys are put in the order param1, param3, param2. HashMap keeps no
                        // insertion order, so this order has no effect on how a consumer that
                        // iterates the map sees the keys.
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","豪门总裁");
                        // getTrackingId() is evaluated as an argument on each call rather than
                        // cached in a field. If the id changes between clicks, each event reports
                        // the id that was current at its own click.
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","0");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    // Without this break, control would fall into the "created" case. Its chain
                    // would run too and send a second event, with param3 "1", for the same click.
                    break;
                // Sort by creation time. The category chain is the same as in the "updated" case.
                // Only param3 differs, and it is "1" here.
                case "created":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        // Example: with sortType "created" and category equal to categories[0],
                        // the map gets param1 "1", param3 "1" and param2 "全部类型", and one event is
                        // sent. No later index is compared, because the first test already
                        // matched.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","全部类型");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","1");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Sort by helpfulness, reported as param3 "2". Worked trace: with sortType
                // "helpful" and category equal to categories[3], the tests for indexes 0, 1 and 2
                // fail and index 3 matches. The map sent holds param1 "1", param2 "都市异能" and
                // param3 "2".
                case "helpful":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","全部类型");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        // This is the branch the helpful trace reaches. After trackEvent, control
                        // leaves the if chain and reaches break, so categories[4] through
                        // categories[12] are never read for that click.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","2");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Sort by comment count, reported as param3 "3", the highest index used. These
                // four case labels are the only sort types that produce an event, so a new sort
                // type needs a case in both switches to be tracked.
                case "comment-count":
                    // Every array access here reads a constant index. A category that matches no
                    // entry makes the chain read all thirteen, categories[0] to categories[12]. If
                    // the array held fewer entries, the first missing index reached would throw
                    // ArrayIndexOutOfBoundsException instead of ending with no event.
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","全部类型");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","1");
                        map.put("param3","3");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Sort types outside the four cases end up here. The filter state, label and
                // refresh are already applied, and the click is simply not tracked.
                default:
                    break;
            }
        } else {


            // The counterpart of the switch above for when filtered is false. It has the same four
            // sort types, the same thirteen category checks and the same param3 and param2 values,
            // with param1 "0" in place of "1".
            switch (activity.sortType) {
                // param3 depends only on sortType and never on the filtered flag, so an event from
                // this branch differs from one in the same place of the filtered branch in param1
                // alone.
                case "updated":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        // "0" marks the unfiltered state and appears as param1 in every map this
                        // outer branch builds.
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","全部类型");
                        // The event id is "10" whether the flag is true or false, so the two
                        // states are told apart only by param1 inside the map, not by the event
                        // id.
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","0");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Example with no match: if category equals none of the thirteen entries, every
                // comparison fails, no map is built and the case ends at break without calling
                // trackEvent.
                case "created":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","全部类型");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","1");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Unfiltered sort by helpfulness. The category labels match those of the filtered
                // "helpful" case index for index, so the same category always reports the same
                // label whatever the flag.
                case "helpful":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","全部类型");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","2");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Unfiltered sort by comment count. Worked trace: with sortType "comment-count"
                // and category equal to categories[9], indexes 0 to 8 fail and the branch for
                // index 9 sends param1 "0", param3 "3" and param2 "现代言情".
                case "comment-count":
                    if (activity.category.equals(ReviewListActivity.categories[0])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","全部类型");
                        // Strings are compared with equals, so a category string built elsewhere
                        // with the same characters as an array entry matches, even if it is not
                        // the same String object.
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[1])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","玄幻奇幻");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[2])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","武侠仙侠");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[3])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","都市异能");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[4])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","历史军事");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[5])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","游戏竞技");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[6])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","科幻灵异");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[7])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","穿越架空");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[8])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","豪门总裁");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[9])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","现代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[10])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","古代言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[11])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    } else if (activity.category.equals(ReviewListActivity.categories[12])) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("param1","0");
                        map.put("param3","3");
                        map.put("param2","幻想言情");
                        UserSession.trackEvent(activity, "10", UserSession.getTrackingId(), null, map);
                    }
                    break;
                // Same outcome as the filtered default: for an unknown sort type, no map is built
                // and the click is not tracked. The earlier UI and state changes stay in place.
                default:
                    break;
            }

        }
    }
}
