/*
 * Pages through web content in a ViewPager, building each page from a layout holding a WebView
 * that loads url[position] with JavaScript enabled. Pages are added to the container when
 * instantiated and removed when destroyed. The page count is fixed at 5, so the url array must
 * hold at least five entries or instantiateItem throws ArrayIndexOutOfBoundsException.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.omati.R;

public class VisionPagerAdapter extends PagerAdapter
{

    // Declare Variables
    String[] url;
    int[] data;
    LayoutInflater inflater;
    String[]title;

    public VisionPagerAdapter(Context context,
                              String[] url) {

        this.url = url;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so identity
        // comparison suffices.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.visionpagerdataitem_layout, container,
                false);
        // Locate the WebView in the page layout
        WebView webview = (WebView) itemView.findViewById(R.id.webview);

        // Load the URL for this position
        webview.getSettings().setJavaScriptEnabled(true);
        // Overlay scrollbars draw on top of the content instead of taking width from it.
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.loadUrl(url[position]);

        // Add the page to the ViewPager
        container.addView(itemView);

        return itemView;
    }

    /**
     * Removes the view that instantiateItem added for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        // Remove the page from the ViewPager
        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public int getCount()
    {
        // Fixed at five pages regardless of the url array's length.
        return 5;
    }
}
