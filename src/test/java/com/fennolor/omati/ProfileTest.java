/*
 * Opens ProfileViewActivity for a member id against the served data and checks each section it
 * fills. open sets the static ProfileViewActivity.memberdata before building the activity, then
 * waits for the loading image to go GONE before any view is read. The helpers text, rows and item
 * read a TextView, a section's row container, and a RecyclerView holder once it is bound. The
 * tests cover a full profile with its clicks, an unknown member whose every section stays hidden,
 * a member with single feed records and an unrecognised link, and loading the next tweet page.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.MemberPojo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's profile, ProfileViewActivity, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * memberdata is static and is set before the activity is built, so it must hold the member for
     * this test; its name is the one the title and name views are expected to show.
     */
    private static ProfileViewActivity open(String memberid) {
        MemberPojo member = new MemberPojo();
        member.setMember_fname("Khalid");
        member.setMember_lname("Al-Mansouri");
        ProfileViewActivity.memberdata = member;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileViewActivity.class).putExtra("memberid", memberid);
        ProfileViewActivity activity = Robolectric.buildActivity(ProfileViewActivity.class, intent).setup().get();
        // The loading image turning GONE marks the end of the profile load, and every test reads
        // views only after it.
        StandIn.waitFor(() -> activity.findViewById(R.id.loadingimg).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the container whose direct children are the section's rows, so getChildCount is the
     * number of entries shown.
     */
    private static ViewGroup rows(ProfileViewActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The holder exists only after RecyclerView lays the position out, so it is polled for.
     */
    private static View item(ProfileViewActivity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        StandIn.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theProfileShowsEveryPart() {
        ProfileViewActivity activity = open("24057882");
        View page = activity.getWindow().getDecorView();

        assertEquals("Info - Khalid Al-Mansouri", text(page, R.id.title_text));
        assertEquals("Khalid Al-Mansouri", text(page, R.id.name));
        assertEquals("58", text(page, R.id.age));
        assertEquals("Council of Ministers", text(page, R.id.description));
        // The position text is a Spanned; its first ForegroundColorSpan ends at the length of
        // "Current position:", 17, so only the label is coloured and not "Prime Minister".
        Spanned position = (Spanned) ((TextView) activity.findViewById(R.id.currentposition)).getText();
        assertEquals("Current position: Prime Minister", position.toString());
        assertEquals("Current position:".length(), position.getSpanEnd(position.getSpans(0, position.length(), ForegroundColorSpan.class)[0]));
        assertEquals("Leo", text(page, R.id.horoscope_text));
        // Index 1 of getCompoundDrawables() is the top drawable, so the sign's icon sits above its
        // name.
        assertNotNull(((TextView) activity.findViewById(R.id.horoscope_text)).getCompoundDrawables()[1]);

        // a long biography gets the more button, which toggles full and 150dp height
        TextView bio = activity.findViewById(R.id.bio_text);
        assertTrue(bio.getText().toString().startsWith("Khalid Al-Mansouri was born in Port Amal"));
        // The more button only turns visible on a later looper pass, so it is waited for before
        // being clicked.
        StandIn.waitFor(() -> activity.findViewById(R.id.bio_loadmore).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.bio_loadmore).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bio.getLayoutParams().height);
        activity.findViewById(R.id.bio_loadmore).performClick();
        // 150dp in pixels is 150 × density, for example 300 at density 2.0; the tolerance of 1
        // absorbs rounding to an int height.
        assertEquals(150 * activity.getResources().getDisplayMetrics().density, bio.getLayoutParams().height, 1);

        // an album tap opens the photo viewer at that picture
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.photos_recycler)).getAdapter().getItemCount());
        // Tapping the photo at position 1 passes that position together with the whole URL list,
        // so the viewer opens on the second picture.
        item(activity, R.id.photos_recycler, 1).findViewById(R.id.photoimg).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals("http://127.0.0.1:18089/images/album2.png", viewer.getStringArrayListExtra("imgArrayList").get(1));

        // the word clouds, most used word first
        assertEquals("Most used words - News", text(page, R.id.news_title));
        // The three WebViews are paired by index with mostUsed; each one's HTML is read from its
        // last loadDataWithBaseURL, and its first word carries weight 15.
        int[] clouds = {R.id.nwsmostusedwords_webview, R.id.twittermostusedwords_webview, R.id.fbmostusedwords_webview};
        String[] mostUsed = {"council", "education", "council"};
        for (int i = 0; i < clouds.length; i++) {
            String html = shadowOf((WebView) activity.findViewById(clouds[i])).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains("<div id=\"cloud\"><span data-weight=15>" + mostUsed[i] + "</span>"));
        }

        // experience and education with their dates; the last row has no separator
        ViewGroup experience = rows(activity, R.id.experience_data_layout);
        // Three experience rows: one with a single date and one with a start–end range, each
        // followed by the place, while the last row hides its separator.
        assertEquals(3, experience.getChildCount());
        assertEquals("5/6/2020 Ardania", text(experience.getChildAt(0), R.id.expdate));
        assertEquals("1/3/2012 - 31/5/2020 Ardania", text(experience.getChildAt(1), R.id.expdate));
        assertEquals(View.GONE, experience.getChildAt(2).findViewById(R.id.separator).getVisibility());
        assertEquals("1998 - 2002 United Kingdom", text(rows(activity, R.id.education_data_layout).getChildAt(0), R.id.expdate));

        // the feeds: Twitter and Facebook 3 a page, news 10
        ViewGroup tweets = rows(activity, R.id.twfeeds_data_layout);
        // Twitter and Facebook show three rows per page, so Twitter's load-more stays visible;
        // news shows 6 rows, fewer than its page of 10, so its load-more is GONE.
        assertEquals(3, tweets.getChildCount());
        assertEquals("@Khalid Al-Mansouri", text(tweets.getChildAt(0), R.id.screen_name));
        assertTrue(text(tweets.getChildAt(0), R.id.twfeed_desc).startsWith("Opening the new school"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.twfeeds_loadmore).getVisibility());
        assertEquals(3, rows(activity, R.id.fbfeeds_data_layout).getChildCount());
        ViewGroup news = rows(activity, R.id.newsfeeds_data_layout);
        assertEquals(6, news.getChildCount());
        assertEquals("Council approves the water plan", text(news.getChildAt(0), R.id.link_name));
        assertEquals(View.GONE, activity.findViewById(R.id.newsfeeds_loadmore).getVisibility());

        // links: a custom tab for the website, the share chooser for the email
        ViewGroup links = rows(activity, R.id.links_data_layout);
        // Four link rows: child 2 opens the website with the URL as intent data, and child 3 sends
        // an ACTION_SEND with the address in EXTRA_SUBJECT.
        assertEquals(4, links.getChildCount());
        links.getChildAt(2).performClick();
        assertEquals("https://pm.example.org", shadowOf(activity).getNextStartedActivity().getDataString());
        links.getChildAt(3).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("khalid@pm.example.org", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // a family photo opens that member's profile in place of this one
        View partner = item(activity, R.id.family_recycler, 1);
        assertEquals("Fatma\nAl-Rawahi", text(partner, R.id.family_name));
        assertEquals("Partner", text(partner, R.id.family_relation));
        partner.findViewById(R.id.family_imgview).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("24058002", profile.getStringExtra("memberid"));
        // The current profile finishes, so the new member's profile replaces it rather than
        // stacking on it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownMemberShowsNoPart() {
        // Id 99999999 matches no member, and every section in the list below must end up GONE.
        ProfileViewActivity activity = open("99999999");

        int[] parts = {R.id.userlayout, R.id.bio_root, R.id.photos_layout, R.id.family_layout, R.id.news_layout, R.id.twitter_layout,
                R.id.facebook_layout, R.id.experience_layout, R.id.education_layout, R.id.twfeeds_layout, R.id.fbfeeds_layout,
                R.id.newsfeeds_layout, R.id.links_layout};
        for (int part : parts)
            assertEquals(View.GONE, activity.findViewById(part).getVisibility());
    }

    @Test
    public void lonelyFeedRecordsShowAndALinkOfAnotherKindOpensNothing() {
        // Member 24058006 has one Facebook record and one news record, both shown; its single link
        // is of a kind that starts no activity when clicked.
        ProfileViewActivity activity = open("24058006");

        assertEquals("Thank you to the port workers for the warm welcome.", text(rows(activity, R.id.fbfeeds_data_layout).getChildAt(0), R.id.twfeed_desc));
        assertEquals("Economy committee visits the port", text(rows(activity, R.id.newsfeeds_data_layout).getChildAt(0), R.id.link_name));
        ViewGroup links = rows(activity, R.id.links_data_layout);
        assertEquals(1, links.getChildCount());
        links.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        ProfileViewActivity activity = open("24057882");
        ViewGroup tweets = rows(activity, R.id.twfeeds_data_layout);

        // Load-more asks for page 2, which brings two rows: 3 + 2 = 5, child 3 being the first new
        // one, and with no page left the button hides.
        activity.findViewById(R.id.twfeeds_loadmore).performClick();
        StandIn.waitFor(() -> tweets.getChildCount() == 5);
        assertTrue(text(tweets.getChildAt(3), R.id.twfeed_desc).startsWith("Education and health stay first"));
        assertEquals(View.GONE, activity.findViewById(R.id.twfeeds_loadmore).getVisibility());
    }
}
