/*
 * Renders one news item from the static newsdata field into a language-specific detail layout,
 * choosing which views to fill, show or hide from its TYPE_NO string. onCreate does all the work
 * in one pass: it binds the views, prepares a custom-tab intent, loads images with Picasso,
 * branches on type "2", "4" and "1"/"3"/"5", and finally sets a source icon from getnewstype. Taps
 * lead elsewhere: a link icon opens the item URL, an image opens PhotoViewerActivity with a
 * one-item list, and each screen name opens a profile page in the custom tab through the shared
 * screennamelistener. The Up button closes the screen with slide animations.
 */
package com.fennolor.omati;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.fennolor.Pojos.NewsPojo;
import com.fennolor.Utils.CircleImageView;
import com.fennolor.Utils.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one news item taken from the static newsdata field, which the caller has to set before
 * starting this activity; without it the screen closes.
 */
public class NewsDetailActivity extends AppCompatActivity {
    public static NewsPojo newsdata;
    Toolbar toolbar;
    TextView screentitle;
    ImageView imgview,sourceimg,urlimg;
    CircleImageView linkimage;
    TextView name,date,content,title,subtext,tweetcount,retweettext;
    LinearLayout retweetlayout;
    /**
     * One listener instance serves every screen-name row; it tells the rows apart by the view tag
     * set when each row is inflated.
     */
    screennamelistener screenamelis;
    LayoutInflater inflater;
    private OmatiApp appclass;
    /**
     * Built once in onCreate and reused by screennamelistener, so every profile page opens with
     * the primary-colour toolbar and the slide animations configured there.
     */
    CustomTabsIntent customTabsIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Forces the light theme before super.onCreate, so the layout inflated below never picks
        // night resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The static field is empty when the system restores this screen in a new process.
        if (newsdata == null) {
            finish();
            return;
        }
        appclass = (OmatiApp) getApplicationContext();
        // The Arabic and English layouts are separate files; both must define every view id looked
        // up below, since each view is used without a null check.
        if (appclass.getIsarabic())//checking for current language
        {
            setContentView(R.layout.activity_news_detail_ar);
        }
        else
        {
            setContentView(R.layout.activity_news_detail);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is turned off and title_text is cleared, so the toolbar shows no
        // title text at all.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        screentitle = (TextView)findViewById(R.id.title_text);
        screentitle.setText("");

        imgview = (ImageView)findViewById(R.id.imgview);
        linkimage = (CircleImageView)findViewById(R.id.linkimage);
        sourceimg=(ImageView)findViewById(R.id.sourceimg);
        urlimg=(ImageView)findViewById(R.id.urlimg);
        name = (TextView)findViewById(R.id.name);
        date = (TextView)findViewById(R.id.date);
        content = (TextView)findViewById(R.id.content);
        title = (TextView)findViewById(R.id.newstitle);
        subtext = (TextView)findViewById(R.id.subtext);
        tweetcount = (TextView)findViewById(R.id.tweetscount);
        retweettext = (TextView)findViewById(R.id.tweetsby);
        retweetlayout = (LinearLayout)findViewById(R.id.retweetlayout);

        inflater = this.getLayoutInflater();
        screenamelis = new screennamelistener();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        builder.setSecondaryToolbarColor(getResources().getColor(R.color.colorPrimary));
// set animations
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        // Exit animations mirror the start ones: this screen slides back in from the left as the
        // tab slides out right, the same pair used for Up in onOptionsItemSelected.
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
// build custom tabs intent
        customTabsIntent = builder.build();
        // The channel logo goes into imgview, resized to the view, cut to a circle and shown with
        // a placeholder while loading; an empty LOGO or a failed load hides the view. For types
        // "1", "3" and "5" a non-empty PIC_URL later replaces this image.
        if (!newsdata.getLOGO().isEmpty())
            Picasso.with(this).load(newsdata.getLOGO()).fit().placeholder(R.drawable.newsplaceholder).transform(new CircleTransform()).into(imgview, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    imgview.setVisibility(View.GONE);
                }
            });
        else
            imgview.setVisibility(View.GONE);

        // Type "2" is the only branch that fills the headline; subtext receives the channel name
        // but stays invisible while still keeping its space in the layout.
        if(newsdata.getTYPE_NO().equalsIgnoreCase("2"))
        {
            name.setText(newsdata.getCHANNEL_NAME());
            subtext.setVisibility(View.INVISIBLE);
            subtext.setText(newsdata.getCHANNEL_NAME());
            date.setText(newsdata.getPOST_DATE());
            title.setText(newsdata.getTITLE());
            String text =newsdata.getPOST();
            content.setText(text);
            // The link icon appears only for a URL that URLUtil accepts; tapping it hands the URL
            // to any app that can view it through ACTION_VIEW.
            if (URLUtil.isValidUrl(newsdata.getURL()))
            {
                linkimage.setVisibility(View.VISIBLE);
                linkimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsdata.getURL()));
                        startActivity(intent);
                    }
                });
            }
        }
        else
        {
            // Every other type leaves the headline empty and fills name, date and post text the
            // same way.
            subtext.setVisibility(View.INVISIBLE);
            name.setText(newsdata.getCHANNEL_NAME());
            date.setText(newsdata.getPOST_DATE());
            String text = newsdata.getPOST();
            content.setText(text);
            // Type "4" shows PIC_URL as the large picture; it is not in the "1"/"3"/"5" set, so
            // its tweet count and retweet list are hidden by the else branch further down.
            if (newsdata.getTYPE_NO().equalsIgnoreCase("4"))
            {
                if (!newsdata.getPIC_URL().isEmpty())
                {
                    urlimg.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(newsdata.getPIC_URL()).into(urlimg);
                    urlimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer expects a list of URLs and a start index; here the list
                            // holds only PIC_URL, so 0 is the only valid position.
                            Intent intent = new Intent(NewsDetailActivity.this, PhotoViewerActivity.class);
                            intent.putExtra("position", 0);
                            ArrayList<String> picarray = new ArrayList<>();
                            picarray.add(newsdata.getPIC_URL());
                            intent.putStringArrayListExtra("imgArrayList", picarray);
                            startActivity(intent);
                        }
                    });
                }
                else{
                    urlimg.setVisibility(View.GONE);
                }
                    }
            // Tweet-like types: for example type "1" with CNT "7" shows the count label, a space
            // and 7, followed by one row per screen name.
            if (newsdata.getTYPE_NO().equalsIgnoreCase("1") || newsdata.getTYPE_NO().equalsIgnoreCase("3") || newsdata.getTYPE_NO().equalsIgnoreCase("5"))
            {
                tweetcount.setText((appclass.getIsarabic()?newsdata.getLBL_CNT_AR():newsdata.getLBL_CNT_EN())+" "+newsdata.getCNT());
                // The colon sits before the label in Arabic and after it in English, matching each
                // language's reading direction.
                retweettext.setText((appclass.getIsarabic()?": "+newsdata.getLBL_SCREEN_NAMES_AR():newsdata.getLBL_SCREEN_NAMES_EN()+" :"));
                for (String name:newsdata.getSCREEN_NAMES())
                {
                    // Each row is inflated without a parent and then appended, so rows stack in
                    // retweetlayout in list order; an empty SCREEN_NAMES list leaves the layout
                    // empty.
                    View layout=inflater.inflate(R.layout.retweetslayout,null);
                    TextView retweetid =(TextView)layout.findViewById(R.id.retweetid);
                    retweetid.setText(name);
                    retweetid.setTag(name);
                    retweetid.setOnClickListener(screenamelis);
                    retweetlayout.addView(layout);
                }
                // For these types the item URL itself is loaded as a picture into urlimg and
                // opened full-screen on tap, unlike type "2" where the URL is a link.
                if (URLUtil.isValidUrl(newsdata.getURL()))
                {
                    urlimg.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(newsdata.getURL()).into(urlimg);
                    urlimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NewsDetailActivity.this, PhotoViewerActivity.class);
                            intent.putExtra("position", 0);
                            ArrayList<String> picarray = new ArrayList<>();
                            picarray.add(newsdata.getURL());
                            intent.putStringArrayListExtra("imgArrayList", picarray);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    urlimg.setVisibility(View.GONE);
                }
                // A non-empty PIC_URL makes imgview visible again and swaps the logo for a
                // circular copy of the picture; an empty one hides imgview even if the logo had
                // loaded.
                if (!newsdata.getPIC_URL().isEmpty())
                {
                    imgview.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(newsdata.getPIC_URL()).fit().placeholder(R.drawable.newsplaceholder).transform(new CircleTransform()).into(imgview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            imgview.setVisibility(View.GONE);
                        }
                    });
                }
                else
                    imgview.setVisibility(View.GONE);
            }
            else
            {
                tweetcount.setVisibility(View.GONE);
                retweettext.setVisibility(View.GONE);
                retweetlayout.setVisibility(View.GONE);
            }
        }

        // The source icon is set for every type; getnewstype gives 0 for any TYPE_NO outside "1"
        // to "5".
        sourceimg.setImageResource(getnewstype(newsdata.getTYPE_NO()));
    }
    public int getstartindex(String text,String search)
    {
        return text.indexOf(search);
    }
    /**
     * Maps the type string to its source icon: type "1" gets icn2 and type "2" gets icn1, while
     * "3" to "5" get the icon with their own digit.
     */
    public int getnewstype(String type)
    {
        switch (type)
        {
            case "1" :
                return R.drawable.icn2;
            case "2" :
                return R.drawable.icn1;
            case "3" :
                return R.drawable.icn3;
            case "4" :
                return R.drawable.icn4;
            case "5" :
                return R.drawable.icn5;
        }
        return 0;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen and plays the reverse slide; the method still returns whatever
        // super returns, for Up as for any other item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right );
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    public class screennamelistener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // The tag holds the screen name stored on the tapped row, so the profile address is
            // built at tap time by appending that name to the mobile Twitter base address, then
            // opened in the custom tab.
            Uri uri = Uri.parse("https://mobile.twitter.com/"+ v.getTag());
            customTabsIntent.launchUrl(NewsDetailActivity.this,uri);
        }
    }
}
