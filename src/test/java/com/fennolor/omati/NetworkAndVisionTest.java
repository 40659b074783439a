/*
 * Robolectric tests of HomeActivity's reaction to connectivity broadcasts and of its vision pager.
 * The first test pages the news list, then sends connectivity and wifi broadcasts with and without
 * an active network, checking for a reload or a toast. The second jumps to the fifth vision page
 * and waits until a WebView in the pager has loaded that page's address.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * HomeActivity's network notice and its vision pages.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndVisionTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void connectivityBackRefreshesTheNewsAndConnectivityLostTellsSo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.news_recyclerveiw);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        // The list grows from ten rows to fourteen after paging, so the later drop back to ten
        // shows it was reloaded from page 1.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 14);

        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // With no active network, the next broadcast is expected to bring the toast instead of a
        // reload.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());

        // Resetting clears the latest toast, so the wait below needs a new toast from the wifi
        // broadcast.
        ShadowToast.reset();
        home.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVisionPartPagesThroughTheFivePages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_vision);
        ViewPager pager = home.findViewById(R.id.vision_pager);
        assertEquals(5, pager.getAdapter().getCount());

        String[] urls = home.getResources().getStringArray(R.array.vision_urls);
        assertEquals("http://127.0.0.1:18089/vision/5", urls[4]);
        // Passing false skips the smooth scroll. Pager children are not kept in page order, so
        // every child WebView is checked for the fifth address.
        pager.setCurrentItem(4, false);
        StandIn.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (urls[4].equals(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl()))
                    return true;
            }
            return false;
        });
    }
}
