/*
 * Covers the programs section of HomeActivity and the path from a program to its news and detail.
 * Selecting the programs menu loads three programs. Clicking one records an intent for
 * ProgramsNewsActivity carrying the member id, and that intent is then used to build the activity
 * by hand. A news row click sets the static NewsDetailActivity.newsdata and starts
 * NewsDetailActivity. A second test checks getFormattedDate's buckets for today, yesterday,
 * earlier this year and other years.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Async.GetProgramsListAsync;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The programs part of HomeActivity and a program's news, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aProgramOpensItsMembersNewsAndARowOpensTheDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // clickMenuItem runs the same selection a tap on the programs menu item would, which
        // starts the programs load.
        shadowOf(home).clickMenuItem(R.id.menu_programs);
        RecyclerView programs = home.findViewById(R.id.programs_recycler);
        StandIn.waitFor(() -> programs.getAdapter().getItemCount() == 3);
        assertEquals("Weekly council session", ((TextView) row(programs, 0).itemView.findViewById(R.id.textprogram)).getText().toString());

        row(programs, 1).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ProgramsNewsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("24058001", opened.getStringExtra("memberid"));

        // Robolectric records started activities instead of launching them, so
        // ProgramsNewsActivity is built here from the recorded intent and its memberid extra.
        ProgramsNewsActivity programNews = Robolectric.buildActivity(ProgramsNewsActivity.class, opened).setup().get();
        assertEquals("Finance committee hearing", ((TextView) programNews.findViewById(R.id.title_text)).getText().toString());
        RecyclerView news = programNews.findViewById(R.id.news_recyclerveiw);
        StandIn.waitFor(() -> news.getAdapter().getItemCount() == 2);
        assertEquals("Finance committee meets", ((TextView) row(news, 0).itemView.findViewById(R.id.subtext)).getText().toString());

        row(news, 0).itemView.performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(programNews).getNextStartedActivity().getComponent().getClassName());
        // The click sets the static newsdata before starting the detail, so the chosen item can be
        // read from it.
        assertEquals("8102", NewsDetailActivity.newsdata.getID());
    }

    @Test
    public void formattedDateTellsTodayYesterdayThisYearAndOtherYears() {
        // Built with "{}" and a null third argument only to call getFormattedDate; the task is
        // never executed.
        GetProgramsListAsync task = new GetProgramsListAsync(RuntimeEnvironment.getApplication(), "{}", null);
        SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
        Calendar now = Calendar.getInstance();
        assertEquals("Today " + time.format(now.getTime()), task.getFormattedDate(now.getTimeInMillis()));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // In the first days of January, yesterday falls in the previous year and so gets the
        // other-year format "MMMM dd yyyy" instead of "Yesterday".
        String expected = yesterday.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                ? "Yesterday " + time.format(yesterday.getTime())
                : new SimpleDateFormat("MMMM dd yyyy", Locale.getDefault()).format(yesterday.getTime());
        assertEquals(expected, task.getFormattedDate(yesterday.getTimeInMillis()));

        Calendar thisYear = Calendar.getInstance();
        // Day 1 of the year, or day 300 when today is day 1 or 2, lies in this year but is neither
        // today nor yesterday, so it takes "MMMM d,yyyy", with no space after the comma.
        thisYear.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) > 2 ? 1 : 300);
        assertEquals(new SimpleDateFormat("MMMM d,yyyy", Locale.getDefault()).format(thisYear.getTime()), task.getFormattedDate(thisYear.getTimeInMillis()));

        Calendar otherYear = Calendar.getInstance();
        otherYear.set(2019, Calendar.MARCH, 5);
        // Other years use a zero-padded day, so 5 March 2019 gives "March 05 2019".
        assertEquals("March 05 2019", task.getFormattedDate(otherYear.getTimeInMillis()));
    }
}
