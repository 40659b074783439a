/*
 * Shows a list of image URLs full-screen in a swipeable pager, one zoomable page per URL, starting
 * at a given index. onCreate reads the "position" and "imgArrayList" extras, builds
 * ImagePagerAdapter over that list and jumps to the position; the Done button closes the screen.
 * The adapter loads each page's image with Picasso and hides its spinner when loading ends either
 * way, while a touch listener decides whether a drag pans the zoomed image or turns the page.
 */
package com.fennolor.omati;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;

/*this activity is used to view the image received as intent argument,
use of two extra arguments to find current position and list of images */
public class PhotoViewerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    ArrayList<String> imgArrayList;
    /**
     * Reassigned by instantiateItem each time a page is built, so it holds the image view of the
     * page built last.
     */
    ImageViewTouch imageView ;
    ImagePagerAdapter adapter;
    ViewPager pager;
    int position;
    Button btndone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        // Both extras are read without defaults: position picks the first page shown and
        // imgArrayList sets getCount; NewsDetailActivity passes a single URL with position 0.
        position = getIntent().getExtras().getInt("position");
        imgArrayList = getIntent().getExtras().getStringArrayList("imgArrayList");
        adapter = new ImagePagerAdapter(this);
            pager = (ViewPager) findViewById(R.id.pager);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
            pager.addOnPageChangeListener(this);
       btndone=(Button)findViewById(R.id.btndone);
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the newly selected index and puts imageView back to its unzoomed, fit-to-screen
        // display.
        this.position = position;
        imageView.resetDisplay();
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }
    /**
     * Builds one zoomable page for each image URL in imgArrayList.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Activity act;

        ImagePagerAdapter(Activity act) {
            this.act = act;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgArrayList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with the container as parent but not attached, then added below at index 0;
            // the returned view is the key the pager later hands to isViewFromObject and
            // destroyItem.
            View itemView = inflater.inflate(R.layout.photo_albumviewer_itemlist, container, false);
            final ProgressBar loader = (ProgressBar)itemView.findViewById(R.id.progressBar1);
            imageView = (ImageViewTouch)itemView.findViewById(R.id.docsphotoimage);
            itemView.setBackgroundColor(Color.BLACK);
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // While the touched page is zoomed in, the pager is stopped from taking the
                        // swipe, so panning moves the image. At scale 1 a swipe changes the page.
                        // Returning false lets the image view still handle the touch.
                        ImageViewTouch touched = (ImageViewTouch) v;
                        if (touched.getScale()>1.0f)
                        {
                            touched.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        else
                            touched.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                });
            String img = imgArrayList.get(position);
            Picasso.with(PhotoViewerActivity.this).load(img).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // The spinner is hidden on error as well, leaving the page blank instead of
                    // showing a load that never ends.
                    loader.setVisibility(View.GONE);
                }
            });

            // Fit-to-screen makes a new page start fully visible at scale 1, the state in which
            // swipes go to the pager.
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

            container.addView(itemView, 0);

            // Set the tag.
            itemView.setTag(position);

            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so a view matches only itself.
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no state across recreation, and restoreState
            // ignores whatever it is given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
