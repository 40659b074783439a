/*
 * Robolectric tests of HomeActivity's members part, reached through its menu. They cover the
 * spinner, the prime ministers and paged members lists, the constituency filter, opening a
 * profile, the news mark checked against rows saved in the local database, and the Server Error
 * toast. row() scrolls a position into view before reading it, because RecyclerView only binds
 * rows that are laid out.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.database.OmatiDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The members part of HomeActivity against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    @Rule
    public StandIn standIn = new StandIn();

    private HomeActivity openMembers() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_members);
        // The members views exist only once the fragment for the menu item has been created, which
        // happens after the click.
        StandIn.waitFor(() -> activity.findViewById(R.id.members_recycler) != null);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.member_name)).getText().toString();
    }

    @Test
    public void listsFilterPageAndOpenAProfile() {
        HomeActivity activity = openMembers();
        Spinner spinner = activity.findViewById(R.id.constituencies_spinner);
        RecyclerView primes = activity.findViewById(R.id.primeministers_recycler);
        RecyclerView members = activity.findViewById(R.id.members_recycler);
        // Four spinner entries means the All entry plus three constituencies. The first members
        // page holds ten rows.
        StandIn.waitFor(() -> spinner.getCount() == 4 && primes.getAdapter().getItemCount() == 2
                && members.getAdapter().getItemCount() == 10);

        assertEquals(View.GONE, activity.findViewById(R.id.home_loadingimg).getVisibility());
        assertEquals("All", spinner.getItemAtPosition(0));
        assertEquals("North", spinner.getItemAtPosition(2));
        assertEquals("Khalid Al-Mansouri", name(primes, 0));

        // Scrolling past the end makes PeopleFragment ask for page 2. The reply brings the list to
        // twelve, the server's record count, and paging stops there.
        members.scrollBy(0, 100000);
        StandIn.waitFor(() -> members.getAdapter().getItemCount() == 12);

        // Choosing position 2 clears the list and reloads it with that constituency's members
        // only.
        spinner.setSelection(2);
        StandIn.waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("Nasser Al-Farsi", name(members, 0));
        row(members, 0).performClick();

        // Clicking a row starts ProfileViewActivity with the member id passed both as an extra and
        // through the static memberdata.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("24058006", started.getStringExtra("memberid"));
        assertEquals("24058006", ProfileViewActivity.memberdata.getMemberid());
    }

    @Test
    public void aNewerItemThanTheSavedOneMarksTheMember() {
        OmatiDatabase db = ((OmatiApp) RuntimeEnvironment.getApplication()).getlocaldb();
        // The saved news rows are written before the activity opens, so the first news check
        // compares against them.
        db.INSERT_NEWSMEMBERS("24058006", "9201", "2026-12-01 00:00:00");
        db.INSERT_NEWSMEMBERS("24058001", "9101", "2026-12-11 09:00:00");
        HomeActivity activity = openMembers();
        RecyclerView members = activity.findViewById(R.id.members_recycler);
        StandIn.waitFor(() -> members.getAdapter().getItemCount() == 10
                && row(members, 5).findViewById(R.id.member_newsmark).getVisibility() == View.VISIBLE);

        // Row 0 has no newer item than its saved one, so it must stay unmarked.
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.member_newsmark).getVisibility());
    }

    @Test
    public void aFailedRequestShowsServerError() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home news list loads first, so only the members requests meet the stopped service.
        StandIn.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.news_recyclerveiw)).getAdapter().getItemCount() == 10);
        standIn.service.stop();
        shadowOf(activity).clickMenuItem(R.id.menu_members);
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null
                && activity.findViewById(R.id.home_loadingimg).getVisibility() == View.GONE);

        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }
}
