/*
 * Drives HomeActivity under Robolectric against the service that the StandIn rule starts before
 * each test and stops after it. The tests check the news list's first page, paging,
 * pull-to-refresh, sharing from recycled rows, and the error toasts. Each test builds the activity
 * with setup() and then polls with StandIn.waitFor, which idles the main looper until an adapter
 * count, a view holder or a toast appears. startAndWaitForFirstPage and rowText are the shared
 * reading steps. pullToRefresh sends a made-up drag gesture, and the tests that call it first turn
 * on real view animations and draw traversals.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import standin.ServiceStandIn;

/**
 * The news list that HomeActivity shows at start, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Waits for exactly ten items, the count the first page brings here; any other count, such as
     * zero after a failed load, ends in waitFor's 20-second timeout failure.
     */
    private RecyclerView startAndWaitForFirstPage(HomeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.news_recyclerveiw);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /**
     * RecyclerView only has holders for positions it has laid out, so the row is scrolled to
     * first, and findViewHolderForAdapterPosition is polled until it stops returning null; id
     * picks the TextView inside that row.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsNewestItemsAndSavesTheNewest() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = startAndWaitForFirstPage(activity);

        assertEquals("Daily Gazette", rowText(list, 0, R.id.name));
        assertEquals("Council approves the water plan", rowText(list, 0, R.id.subtext));
        assertEquals("2026-12-12", rowText(list, 0, R.id.date));
        assertEquals("Retweets 24", rowText(list, 1, R.id.tweetscount));
        // The newest item's timestamp is kept in the local database under member id 24057882, so
        // it is read back through GetLastUpMemberID.
        assertEquals("2026-12-12 09:30:00", ((OmatiApp) activity.getApplication()).getlocaldb().GetLastUpMemberID("24057882"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scrollingToTheEndLoadsTheNextPageUntilNoneIsLeftAndPullToRefreshReplacesTheList() {
        // the refresh listener runs when the spinner's animation ends, which needs real drawing
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = startAndWaitForFirstPage(activity);

        // A 100000-pixel scroll reaches the bottom, which loads the next page: 10 + 4 = 14 items.
        list.scrollBy(0, 100000);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 14);
        // past the last page the empty reply is no error
        list.scrollBy(0, 100000);
        // An empty page leaves the count at 14, so the end of paging is detected through
        // ispagingprogress turning false, not through the count.
        StandIn.waitFor(() -> !activity.newsFragment.ispagingprogress);
        // No toast shows that the empty reply was not reported as a failure.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("Council opens its new term", rowText(list, 13, R.id.subtext));

        list.scrollToPosition(0);
        // canScrollVertically(-1) is false only at the top, where a downward drag reaches the
        // SwipeRefreshLayout instead of scrolling the list.
        StandIn.waitFor(() -> !list.canScrollVertically(-1));
        SwipeRefreshLayout refresh = pullToRefresh(activity);
        // The count falling from 14 back to 10 shows that the refresh replaced the list instead of
        // appending to it; isRefreshing must also end.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertEquals("Daily Gazette", rowText(list, 0, R.id.name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedFirstLoadShowsServerErrorAndPullToRefreshLoadsTheList() throws Exception {
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        // With the service stopped before the activity starts, the first load fails and the
        // "Server Error" toast shows.
        standIn.service.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());

        // The new service is assigned to standIn.service so that the rule's after() stops this one
        // and not the old, stopped one.
        standIn.service = ServiceStandIn.start(activity.getString(R.string.service_url));
        pullToRefresh(activity);
        // The returned list is unused; the wait itself is the check that the refresh brought ten
        // rows.
        startAndWaitForFirstPage(activity);
    }

    /**
     * A down at y 50, moves every 10 pixels from 60 to 650, then an up at 650, a 600-pixel drag
     * all at one timestamp; the tests count on this length to start a refresh.
     */
    private static SwipeRefreshLayout pullToRefresh(HomeActivity activity) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 10)
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 650, 0));
        return refresh;
    }

    @Test
    public void scrolledBackRowsKeepNoCountOrShareOfAnotherRow() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = startAndWaitForFirstPage(activity);
        list.scrollBy(0, 100000);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 14);
        rowText(list, 13, R.id.subtext);

        rowText(list, 2, R.id.name);
        View facebook = list.findViewHolderForAdapterPosition(2).itemView;
        facebook.findViewById(R.id.shareicon).performClick();
        // The share click starts a chooser, and the intent it was built from travels in
        // EXTRA_INTENT, which carries the row's text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Visit to the northern hospital: new wards and better care for every patient.", share.getStringExtra(Intent.EXTRA_TEXT));
        rowText(list, 0, R.id.name);
        // Row 0 must not keep a retweet count bound earlier for a tweet row in the same holder.
        assertNotEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tweetscount).getVisibility());
    }

    @Test
    public void withoutNetworkTheToastTellsSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app report no network; it shows the toast and loads
        // nothing, so the adapter stays at 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.news_recyclerveiw)).getAdapter().getItemCount());
    }
}
