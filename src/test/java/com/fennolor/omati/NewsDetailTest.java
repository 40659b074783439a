/*
 * Robolectric tests of the news detail screen for the article, tweet and Facebook post at news
 * rows 0, 1 and 2, of a row's share icon, of PhotoViewerActivity, and of a detail that closes
 * without a post. newsRow builds a fresh HomeActivity and keeps it in home. openDetail and the
 * share test read the intent home started, and openDetail builds the next activity from that
 * intent itself.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A news row's detail, its share icon, and the photo viewer the detail opens, against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    @Rule
    public StandIn standIn = new StandIn();

    private HomeActivity home;

    private View newsRow(int position) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.news_recyclerveiw);
        // Waits until the item exists, then scrolls to it so its view holder gets bound.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private NewsDetailActivity openDetail(int position) {
        newsRow(position).performClick();
        // Robolectric records the intent instead of starting the activity, so the detail is built
        // from it below.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
    }

    private static String text(NewsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void anArticleRowOpensItsDetailWithTitleAndLink() {
        NewsDetailActivity detail = openDetail(0);
        assertEquals("Daily Gazette", text(detail, R.id.name));
        assertEquals("2026-12-12 09:30:00", text(detail, R.id.date));
        assertEquals("Council approves the water plan", text(detail, R.id.newstitle));

        detail.findViewById(R.id.linkimage).performClick();
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:18089/articles/9014", link.getDataString());

        // The toolbar's home item is expected to finish the detail.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTweetDetailShowsCountScreenNamesAndPicture() {
        NewsDetailActivity detail = openDetail(1);
        assertEquals("Retweets 24", text(detail, R.id.tweetscount));
        LinearLayout names = detail.findViewById(R.id.retweetlayout);
        // The tweet detail lists two retweeting screen names, with one child view each.
        assertEquals(2, names.getChildCount());
        TextView first = names.getChildAt(0).findViewById(R.id.retweetid);
        assertEquals("gazette_news", first.getText().toString());
        first.performClick();
        // Tapping a screen name is expected to open that account's profile on the mobile Twitter
        // site.
        assertEquals("https://mobile.twitter.com/gazette_news", shadowOf(detail).getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.urlimg).getVisibility());
        detail.findViewById(R.id.urlimg).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The picture opens the viewer with a list holding just that one image.
        assertEquals(Arrays.asList("http://127.0.0.1:18089/images/pic1.png"), viewer.getStringArrayListExtra("imgArrayList"));
    }

    @Test
    public void aFacebookDetailShowsItsPictureWithoutCount() {
        NewsDetailActivity detail = openDetail(2);
        // The retweet count is hidden for this post.
        assertEquals(View.GONE, detail.findViewById(R.id.tweetscount).getVisibility());
        detail.findViewById(R.id.urlimg).performClick();
        assertEquals(Arrays.asList("http://127.0.0.1:18089/images/pic2.png"), shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("imgArrayList"));
    }

    @Test
    public void theShareIconOffersTheArticleTitleAndLink() {
        newsRow(0).findViewById(R.id.shareicon).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a space, a newline and then the link.
        assertEquals("Council approves the water plan \nhttp://127.0.0.1:18089/articles/9014", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePhotoViewerOpensAtThePositionSwipesAndCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://127.0.0.1:18089/images/pic1.png", "http://127.0.0.1:18089/images/pic2.png", "http://127.0.0.1:18089/images/pic3.png"));
        // The viewer is opened at the middle of three images.
        Intent intent = new Intent().putExtra("position", 1).putStringArrayListExtra("imgArrayList", images);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Pages are tagged with their position, and a hidden progress bar means page 1's image has
        // finished loading.
        StandIn.waitFor(() -> pager.findViewWithTag(1) != null
                && ((ProgressBar) pager.findViewWithTag(1).findViewById(R.id.progressBar1)).getVisibility() == View.GONE);

        pager.setCurrentItem(2);
        // Swiping is expected to update the viewer's position field to the new page.
        StandIn.waitFor(() -> viewer.position == 2);

        viewer.findViewById(R.id.btndone).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aZoomedPageKeepsItsSwipeForPanning() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://127.0.0.1:18089/images/pic1.png", "http://127.0.0.1:18089/images/pic2.png"));
        Intent intent = new Intent().putExtra("position", 0).putStringArrayListExtra("imgArrayList", images);
        // visible() attaches the window, so the pager is laid out and has a height for the touch
        // events.
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().visible().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Waiting for page 1 to exist means the neighbouring page is built, so a page turn would
        // have somewhere to go.
        StandIn.waitFor(() -> pager.findViewWithTag(1) != null
                && ((ProgressBar) pager.findViewWithTag(0).findViewById(R.id.progressBar1)).getVisibility() == View.GONE);
        ImageViewTouch shown = pager.findViewWithTag(0).findViewById(R.id.docsphotoimage);
        // A scale of 3 with a zero duration zooms in at once.
        shown.zoomTo(3f, 0);
        StandIn.waitFor(() -> shown.getScale() > 1f);

        long time = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, y, 0));
        // Eighteen move events from x 190 down to x 20, 10 pixels apart, follow the down event at
        // x 200, making a leftward drag of 180 pixels.
        for (int x = 190; x >= 20; x -= 10)
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        // A scroll offset of 0 shows the drag panned the zoomed image instead of moving the pager.
        assertEquals(0, pager.getScrollX());
    }

    @Test
    public void aDetailWithoutItsPostCloses() {
        // newsdata is static, so clearing it here makes the detail start with no post, and it is
        // expected to finish at once.
        NewsDetailActivity.newsdata = null;
        assertTrue(Robolectric.buildActivity(NewsDetailActivity.class).setup().get().isFinishing());
    }
}
