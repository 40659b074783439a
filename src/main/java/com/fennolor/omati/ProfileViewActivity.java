/*
 * Shows one member's profile screen. It picks an Arabic or default layout, binds every section's
 * views in onCreate, and then fills the sections one after another from background requests. Each
 * request method builds the same kind of JSON body (app and group ids, the member id, language,
 * source, period and page) and hands it to an async task, with this activity as the BioInterface
 * callback. Each callback fills its section, makes it visible only when data arrived, and then
 * starts the next request. The three feed sections keep their own page counters, so their
 * load-more buttons fetch later pages. If a network check fails at any step, a toast is shown and
 * no later step starts.
 */
package com.fennolor.omati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Adapters.BioPhotss_RecyclerAdapter;
import com.fennolor.Adapters.Family_RecyclerAdapter;
import com.fennolor.Async.GetCategorizedAlbumsListAsync;
import com.fennolor.Async.GetDetailsByIdAsync;
import com.fennolor.Async.GetEducationAsync;
import com.fennolor.Async.GetExperienceAsync;
import com.fennolor.Async.GetFBFeedsAsync;
import com.fennolor.Async.GetFacebookWhatIsHotAsync;
import com.fennolor.Async.GetFamilyAsync;
import com.fennolor.Async.GetLinksAsync;
import com.fennolor.Async.GetNWFeedsAsync;
import com.fennolor.Async.GetNewsWhatIsHotAsync;
import com.fennolor.Async.GetTWFeedsAsync;
import com.fennolor.Async.GetTwitterWhatIsHotAsync;
import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.CategoryAlbumPojo;
import com.fennolor.Pojos.DetailsByIdPojo;
import com.fennolor.Pojos.ExperienceEducationPojo;
import com.fennolor.Pojos.FacebookFeedPojo;
import com.fennolor.Pojos.FamilyValuesPojo;
import com.fennolor.Pojos.LinkPojo;
import com.fennolor.Pojos.MemberPojo;
import com.fennolor.Pojos.NewsFeedPojo;
import com.fennolor.Pojos.TwitterFeedsPojo;
import com.fennolor.Pojos.WhatsHotPojo;
import com.fennolor.Utils.CircleImageView;
import com.fennolor.Utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class ProfileViewActivity extends AppCompatActivity implements BioInterface {

    /**
     * Static, so it must already hold the member before onCreate runs: the toolbar title reads its
     * first and last names (the Arabic pair or the default pair) straight away. In this class it
     * is only read, never assigned.
     */
    public static MemberPojo memberdata;

    /**
     * The application object, cast from getApplicationContext in onCreate. Every method here asks
     * it for the Arabic flag, which picks layouts, strings and the request language, and for the
     * network check that runs before each request.
     */
    private OmatiApp appclass;

    Toolbar toolbar;
    TextView title;

    int dheight,dwidth;
    RelativeLayout userlayout;
    RelativeLayout biographylayout;
    RelativeLayout Newswhatshotlayout;
    RelativeLayout Twitterwhatshotlayout;
    RelativeLayout Facebookwhatshotlayout;
    RelativeLayout familylayout;
    RelativeLayout photoslayout;
    ImageView loadingview;
    /**
     * Each outer layout is made visible only when a non-empty list arrives; the matching inner
     * data layout receives one inflated row per item.
     */
    LinearLayout experiencelayout,educationlayout,experiencedatalayout,educationdatalayout;


    TextView horoscopetext;
    TextView age;
    TextView biotext;
    Button bioloadmore;
    ImageView circleimageview;
    TextView name;

    TextView description;
    TextView currentposition;

    /**
     * Read from the starting intent's "memberid" extra and sent as AutoID in every request body,
     * so all sections describe the same member.
     */
    private String memberid;

    /**
     * False while the biography text is collapsed to desiredwebviewheight, true while it is
     * expanded to full height; only the biography load-more button flips it.
     */
    Boolean biography_flag=false;
    int webviewheight=0;
    /**
     * The collapsed biography height in pixels, computed in onCreate from 150 dp; for example, at
     * a display density of 2.0 it is 300 px.
     */
    int desiredwebviewheight=0;
    int maxfontsize=55;
    TextView newsmuwtitle;
    WebView nws_mostusedwords_webview;
    TextView twittermuwtitle;
    WebView twtr_mostusedwords_webview;
    TextView facebookmuwtitle;
    WebView fb_mostusedwords_webview;
    LinearLayout twfeedslayout;
    LinearLayout twfeedsdatalayout;
    ImageButton twfeedsloadmore;
    LinearLayout linkslayout;
    LinearLayout linksdata_layout;
    LinearLayout newsfeedslayout;
    LinearLayout newsfeedsdatalayout;
    ImageButton newsfeedsloadmore;
    LinearLayout fbfeedslayout;
    LinearLayout fbfeedsdatalayout;
    ImageButton fbfeedsloadmore;
    /**
     * The three feed counters start at 1 and are sent as the "Page" value. Each callback raises
     * its own counter by one only after a non-empty page, so an empty reply leaves the next
     * load-more asking for the same page again.
     */
    int tw_feedspage=1;
    int fb_feedspage=1;
    int news_feedspage=1;
    private int page=1;

    /**
     * The same list object is handed to the family adapter, so the callback appends to it and then
     * notifies the adapter instead of creating a new adapter.
     */
    ArrayList<FamilyValuesPojo> familylist;
    RecyclerView familyrecylerview;
    Family_RecyclerAdapter familyAdapter;

    /**
     * Shared with the photos adapter in the same way as familylist; the album callback appends to
     * it and then notifies the adapter.
     */
    ArrayList<CategoryAlbumPojo> photoslist;
    RecyclerView photosrecylerview;
    BioPhotss_RecyclerAdapter photosAdapter;

    // Converting px to dp
    public static float convertPixelsToDp(float px, Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the scale from dp to px. For example, 1080 px on a 480 dpi screen
        // gives 1080 / 3 = 360 dp. The 160f literal keeps the division in float, so densities such
        // as 420 dpi are not truncated.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    // Converting dp to px
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertPixelsToDp: 60 dp on a 320 dpi screen gives 60 * 2 = 120
        // px. The caller casts the float result to int, which drops the fraction.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that light mode is already in force while this
        // activity's delegate is created. The setting applies to the whole process, not only to
        // this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        // Requires the application class to be OmatiApp; any other application class fails this
        // cast at startup.
        appclass = (OmatiApp)getApplicationContext();

        // Both layouts must define every view id looked up below, because the rest of onCreate
        // does not check which layout was chosen.
        if(appclass.getIsarabic()){
            setContentView(R.layout.activity_profile_view_ar);
        }else{
            setContentView(R.layout.activity_profile_view);
        }

        // The starting intent must carry extras containing a "memberid" string. getExtras returns
        // null when there are no extras at all.
        memberid = getIntent().getExtras().getString("memberid");

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is routed to onOptionsItemSelected as android.R.id.home. The built-in title
        // is hidden because the custom title_text view shows the title instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title = (TextView)findViewById(R.id.title_text);
        if(appclass.getIsarabic()){
            // The title is the info label, " - ", then the first and last name separated by a
            // space, in Arabic or default strings to match the layout.
            title.setText(getResources().getString(R.string.str_info_ar) +" - "+memberdata.getMember_fname_ar()+" "+memberdata.getMember_lname_ar());
        }else{
            title.setText(getResources().getString(R.string.str_info) +" - "+memberdata.getMember_fname()+" "+memberdata.getMember_lname());
        }

        loadingview=(ImageView)findViewById(R.id.loadingimg);
        // Shown at once while the request chain runs. The links callback later sets it GONE, and a
        // feed callback sets it INVISIBLE when it answers a load-more request.
        loadingview.setVisibility(View.VISIBLE);

        circleimageview=(ImageView)findViewById(R.id.profile_imgview);

        userlayout=(RelativeLayout)findViewById(R.id.userlayout);
        name=(TextView)findViewById(R.id.name);
        age=(TextView)findViewById(R.id.age);
        description=(TextView)findViewById(R.id.description);
        currentposition=(TextView)findViewById(R.id.currentposition);
        horoscopetext=(TextView)findViewById(R.id.horoscope_text);
        // applyDimension turns 150 dp into pixels with the display's density, for example 450 px
        // at density 3.0. The int cast truncates any fraction.
        desiredwebviewheight=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());

        biographylayout=(RelativeLayout)findViewById(R.id.bio_root);
        biotext=(TextView)findViewById(R.id.bio_text);
        bioloadmore=(Button)findViewById(R.id.bio_loadmore);
        // Toggles the biography between full height and the 150 dp collapsed height, and swaps the
        // button's arrow image to match.
        bioloadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(biography_flag == false){
                    // New LayoutParams replace all of the old rules, so the BELOW rule is added
                    // again; without it the text would lose its place under the biography title.
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.BELOW, R.id.biography_title);
                    biotext.setLayoutParams(params);
                    // requestLayout makes the new height take effect on the next layout pass.
                    biotext.requestLayout();
                    biography_flag = true;
                    bioloadmore.setBackgroundResource(R.drawable.scrollup);
                }else{
                    // Collapsing uses the same BELOW rule but a fixed height of
                    // desiredwebviewheight pixels.
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,desiredwebviewheight);
                    params.addRule(RelativeLayout.BELOW, R.id.biography_title);
                    biotext.setLayoutParams(params);
                    biotext.requestLayout();
                    biography_flag = false;
                    bioloadmore.setBackgroundResource(R.drawable.scrolldown);
                }
            }
        });

        photoslayout=(RelativeLayout)findViewById(R.id.photos_layout);
        photoslist=new ArrayList<>();
        photosrecylerview=(RecyclerView)findViewById(R.id.photos_recycler);
        // The photos scroll sideways; false keeps the normal item order.
        LinearLayoutManager photosLayoutManager=new LinearLayoutManager(ProfileViewActivity.this,LinearLayoutManager.HORIZONTAL,false);
        photosrecylerview.setLayoutManager(photosLayoutManager);
        // The adapter keeps this same list object, which getCategoryAlbumInterface fills later.
        photosAdapter=new BioPhotss_RecyclerAdapter(photoslist,ProfileViewActivity.this);
        photosrecylerview.setAdapter(photosAdapter);

        Newswhatshotlayout=(RelativeLayout)findViewById(R.id.news_layout);
        newsmuwtitle=(TextView)findViewById(R.id.news_title);
        nws_mostusedwords_webview=(WebView)findViewById(R.id.nwsmostusedwords_webview);
        // JavaScript is enabled for the word-cloud page that the news callback builds from the
        // index.html asset. The Twitter and Facebook clouds below do the same.
        nws_mostusedwords_webview.getSettings().setJavaScriptEnabled(true);

        Twitterwhatshotlayout=(RelativeLayout)findViewById(R.id.twitter_layout);
        twittermuwtitle=(TextView)findViewById(R.id.twitter_title);
        twtr_mostusedwords_webview=(WebView)findViewById(R.id.twittermostusedwords_webview);
        twtr_mostusedwords_webview.getSettings().setJavaScriptEnabled(true);

        Facebookwhatshotlayout=(RelativeLayout)findViewById(R.id.facebook_layout);
        facebookmuwtitle=(TextView)findViewById(R.id.facebook_title);
        fb_mostusedwords_webview=(WebView)findViewById(R.id.fbmostusedwords_webview);
        fb_mostusedwords_webview.getSettings().setJavaScriptEnabled(true);

        familylayout = (RelativeLayout)findViewById(R.id.family_layout);
        familylist=new ArrayList<>();
        familyrecylerview=(RecyclerView)findViewById(R.id.family_recycler);
        // The family strip also scrolls sideways, with its own layout manager, because a
        // RecyclerView cannot share a layout manager with another one.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ProfileViewActivity.this,LinearLayoutManager.HORIZONTAL,false);
        familyrecylerview.setLayoutManager(linearLayoutManager);
        // This adapter takes its arguments as (context, list), the reverse of the photos adapter,
        // and keeps familylist to be filled later.
        familyAdapter=new Family_RecyclerAdapter(ProfileViewActivity.this,familylist);
        familyrecylerview.setAdapter(familyAdapter);

        experiencelayout=(LinearLayout)findViewById(R.id.experience_layout);
        experiencedatalayout=(LinearLayout)findViewById(R.id.experience_data_layout);

        educationlayout=(LinearLayout)findViewById(R.id.education_layout);
        educationdatalayout=(LinearLayout)findViewById(R.id.education_data_layout);

        // Each load more button fetches the next page of its own feed only.
        View.OnClickListener feedsloadmore=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is told apart by identity. Any view other than the Twitter and
                // Facebook buttons falls through to the news feed. Passing true marks the call as
                // a load-more request, so its callback hides the loading image instead of starting
                // the next step.
                if(v==twfeedsloadmore){
                    getTWFeeds(true);
                }else if(v==fbfeedsloadmore){
                    getFBFeeds(true);
                }else{
                    getNWFeeds(true);
                }
            }
        };
        twfeedslayout=(LinearLayout)findViewById(R.id.twfeeds_layout);
        twfeedsdatalayout=(LinearLayout)findViewById(R.id.twfeeds_data_layout);
        twfeedsloadmore=(ImageButton)findViewById(R.id.twfeeds_loadmore);
        // One listener object serves all three load-more buttons.
        twfeedsloadmore.setOnClickListener(feedsloadmore);

        fbfeedslayout=(LinearLayout)findViewById(R.id.fbfeeds_layout);
        fbfeedsdatalayout=(LinearLayout)findViewById(R.id.fbfeeds_data_layout);
        fbfeedsloadmore=(ImageButton)findViewById(R.id.fbfeeds_loadmore);
        fbfeedsloadmore.setOnClickListener(feedsloadmore);

        newsfeedslayout=(LinearLayout)findViewById(R.id.newsfeeds_layout);
        newsfeedsdatalayout=(LinearLayout)findViewById(R.id.newsfeeds_data_layout);
        newsfeedsloadmore=(ImageButton)findViewById(R.id.newsfeeds_loadmore);
        newsfeedsloadmore.setOnClickListener(feedsloadmore);

        linkslayout=(LinearLayout)findViewById(R.id.links_layout);
        linksdata_layout=(LinearLayout)findViewById(R.id.links_data_layout);

        // Starts a strict chain of requests: details, albums, family, news cloud, Twitter cloud,
        // Facebook cloud, experience, education, Twitter feed, Facebook feed, news feed, then
        // links. Each callback starts the next step whether or not its own data came back, so
        // reordering means moving the call at the end of each callback.
        getDetailsById();
    }

    /**
     * Lowercases the code and then compares it case-insensitively against twelve sign names; the
     * lowercasing does not change the result. Any other name returns 0, which the caller passes on
     * as "no drawable". The code must not be null, because toLowerCase is called on it.
     */
    public int displayzodiacimage(String zodiaccode){
        int image=0;
        zodiaccode=zodiaccode.toLowerCase();
        if(zodiaccode.equalsIgnoreCase("aquarius")){
            image=R.drawable.aquarius;
        }else if(zodiaccode.equalsIgnoreCase("aries")){
            image=R.drawable.aries;
        }else if(zodiaccode.equalsIgnoreCase("cancer")) {
            image=R.drawable.cancer;
        }else if(zodiaccode.equalsIgnoreCase("capricorn")){
            image=R.drawable.capricorn;
        }else if(zodiaccode.equalsIgnoreCase("gemini")){
            image=R.drawable.gemini;
        }else if(zodiaccode.equalsIgnoreCase("leo")){
            image=R.drawable.leo;
        }else if(zodiaccode.equalsIgnoreCase("libra")){
            image=R.drawable.libra;
        }else if(zodiaccode.equalsIgnoreCase("pisces")){
            image=R.drawable.pisces;
        }else if(zodiaccode.equalsIgnoreCase("sagittarius")){
            image=R.drawable.sagittarius;
        }else if(zodiaccode.equalsIgnoreCase("scorpio")){
            image=R.drawable.scorpio;
        }else if(zodiaccode.equalsIgnoreCase("taurus")){
            image=R.drawable.taurus;
        }else if(zodiaccode.equalsIgnoreCase("virgo")){
            image=R.drawable.virgo;
        }
        return image;
    }

    /**
     * First step of the request chain. The body carries the member id as AutoID, the language code
     * chosen by the Arabic flag, and Source "2"; most other keys are empty strings. Any exception
     * while building the body is printed and the chain stops, just as it does when the network
     * check fails.
     */
    public void getDetailsById(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","1.0.0.0");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","");
                mainobj.put("Source","2");
                mainobj.put("search","");
                // Passing this as the callback routes the result to getDetailsByIdInterface, which
                // starts the album request.
                new GetDetailsByIdAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The body has the same keys and values as the details request, apart from the empty IP. The
     * result goes to getCategoryAlbumInterface, which starts the family request.
     */
    public void getCategorizeAlbumList(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetCategorizedAlbumsListAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The body is identical to the album request; the result goes to getFamilyDetailsInterface.
     */
    public void getFamilyDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetFamilyAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The word-cloud requests add an empty IsPrime key and send Period "1". The news cloud uses
     * Source "3"; the result goes to getNewsWhatisHotDetailsInterface.
     */
    public void getNewsMostUsedWordsDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("IsPrime","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                // Source is the only value in the body that differs between the three cloud
                // requests: "3" here, "2" for Twitter and "1" for Facebook.
                mainobj.put("Source","3");
                mainobj.put("search","");
                new GetNewsWhatIsHotAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same body as the news cloud but with Source "2"; the result goes to
     * getTwitterWhatisHotDetailsInterface.
     */
    public void getTwitterMostUsedWordsDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("IsPrime","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetTwitterWhatIsHotAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same body as the news cloud but with Source "1"; the result goes to
     * getFacebookWhatisHotDetailsInterface.
     */
    public void getFacebookMostUsedWordsDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("IsPrime","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source","1");
                mainobj.put("search","");
                new GetFacebookWhatIsHotAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Source comes from the experience string resource instead of a literal, with Period "1"; the
     * result goes to getExperienceValuesInterface.
     */
    public void getExperienceDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source",getResources().getString(R.string.experience));
                mainobj.put("search","");
                new GetExperienceAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same body as the experience request, with Source taken from the education string resource;
     * the result goes to getEducationValuesInterface.
     */
    public void getEducationDetails(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source",getResources().getString(R.string.education));
                mainobj.put("search","");
                new GetEducationAsync(ProfileViewActivity.this,mainobj.toString(),this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns the word list into span tags whose data-weight values count down by one from size + 5,
     * following list order. For example, three words get weights 8, 7 and 6. The diff and min
     * parameters do not enter the calculation. Names are HTML-encoded so that characters such as <
     * or & cannot break the markup, and a null description becomes the text "null" through
     * String.valueOf.
     */
    public String populateCloudGraphData(ArrayList<WhatsHotPojo> whatsHotPojos,int diff,int min){
        String f_code="";
        // With an empty list the loop never runs and the result is an empty string, but the
        // callers only call this after checking that the list is not empty.
        int max_avg=whatsHotPojos.size()+5;
        int n=max_avg;
        for(int i=0;i<whatsHotPojos.size();i++){
            String name=whatsHotPojos.get(i).getDescription();
            String code = "<span data-weight="+n+">"+TextUtils.htmlEncode(String.valueOf(name))+"</span>";
            f_code+=code;
            n--;
        }
        return f_code;
    }

    /**
     * Sends tw_feedspage as "Page". The flag is handed to the task and comes back as last_record
     * in getTwitterFeedsValuesInterface: false during the startup chain, true from the load-more
     * button.
     */
    public void getTWFeeds(Boolean lastfeed){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page",""+tw_feedspage);
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetTWFeedsAsync(ProfileViewActivity.this,mainobj.toString(),this,lastfeed).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as getTWFeeds, but with fb_feedspage and a result delivered to
     * getFacebookFeedValuesInterface. Source is also "2" here.
     */
    public void getFBFeeds(Boolean lastfeed){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page",""+fb_feedspage);
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetFBFeedsAsync(ProfileViewActivity.this,mainobj.toString(),this,lastfeed).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as getTWFeeds, but with news_feedspage and a result delivered to
     * getNewsFeedValuesInterface.
     */
    public void getNWFeeds(Boolean lastrecord){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page",""+news_feedspage);
                mainobj.put("PageSize","");
                mainobj.put("Period","1");
                mainobj.put("Source","2");
                mainobj.put("search","");
                new GetNWFeedsAsync(ProfileViewActivity.this,mainobj.toString(),this,lastrecord).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Last request of the chain. It sends no page, and its callback, getLinkValuesInterface, hides
     * the loading image for good.
     */
    public void getLinks(){
        if(appclass.getMySoapClient().IsNetworkAvailable(ProfileViewActivity.this)) {
            try{
                JSONObject mainobj=new JSONObject();
                mainobj.put("APPID",getResources().getString(R.string.appid));
                mainobj.put("AutoID",memberid);
                mainobj.put("CategoryID","");
                mainobj.put("DEVICENO","");
                mainobj.put("GroupID",getResources().getString(R.string.groupid));
                mainobj.put("IP","");
                mainobj.put("Module","");
                mainobj.put("Filter","");
                if(appclass.getIsarabic()){
                    mainobj.put("Lang",getResources().getString(R.string.lang_ar));
                }else {
                    mainobj.put("Lang", getResources().getString(R.string.lang_en));
                }
                mainobj.put("Page","");
                mainobj.put("PageSize","");
                mainobj.put("Period","");
                mainobj.put("Source","2");
                mainobj.put("search","");
                // ProfileViewActivity.this is the same object as this here, so the callback is
                // wired as in the other requests.
                new GetLinksAsync(ProfileViewActivity.this,mainobj.toString(),ProfileViewActivity.this).execute();
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            Toast.makeText(ProfileViewActivity.this,"Network is not available",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen. overridePendingTransition is called right after finish
        // so that the slide animations apply to this exit. The event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDetailsByIdInterface(Context context, DetailsByIdPojo detailsByIdPojo) {
        // The section is filled only when the reply exists and reports success. Otherwise the
        // user, biography and photo sections stay as the layout left them, but the chain still
        // moves on.
        if(detailsByIdPojo!=null && detailsByIdPojo.getResult()){

            userlayout.setVisibility(View.VISIBLE);
            // An empty thumbnail URL shows the local placeholder instead. Both images pass through
            // CircleTransform, and fit() scales them to the image view's measured size.
            if(!detailsByIdPojo.getTH_URL().isEmpty()){
                Picasso.with(ProfileViewActivity.this).load(detailsByIdPojo.getTH_URL()).fit().transform(new CircleTransform()).into(circleimageview);
            }else{
                Picasso.with(ProfileViewActivity.this).load(R.drawable.family_placeholder).fit().transform(new CircleTransform()).into(circleimageview);
            }
            name.setText(detailsByIdPojo.getFN() + " " + detailsByIdPojo.getLN());
            // age.setText is given the reply's AGE value directly, so that value is shown as
            // given.
            age.setText(detailsByIdPojo.getAGE());
            description.setText(detailsByIdPojo.getALL_CAT());
            if(appclass.getIsarabic()){
                // s is the full line and s2 is its label with the colon. For example, with a label
                // string "Position" and SUB_CAT "CEO", s is "Position: CEO" and characters 0 to 9
                // ("Position:") are painted black.
                String s=getResources().getString(R.string.str_currentposion_ar) + ": " + detailsByIdPojo.getSUB_CAT();
                String s2=getResources().getString(R.string.str_currentposion_ar) + ":";
                currentposition.setText(displaycurrentposition(s,s2));
            }else{
                String s=getResources().getString(R.string.str_currentposion) + ": " + detailsByIdPojo.getSUB_CAT();
                String s2=getResources().getString(R.string.str_currentposion) + ":";
                currentposition.setText(displaycurrentposition(s,s2));
            }

            // An unknown sign name gives 0, which leaves the horoscope text without a top icon but
            // still shows the sign text.
            int zodiacicon=displayzodiacimage(detailsByIdPojo.getZODIACIMG());
            horoscopetext.setCompoundDrawablesWithIntrinsicBounds(0,zodiacicon,0,0);
            horoscopetext.setText(detailsByIdPojo.getZODIAC());

            biographylayout.setVisibility(View.VISIBLE);
            Spanned res;
            // From API 24, fromHtml needs a mode flag; FROM_HTML_MODE_LEGACY matches the parsing
            // of the older single-argument call used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                res = Html.fromHtml(detailsByIdPojo.getSUM(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                res = Html.fromHtml(detailsByIdPojo.getSUM());
            }

            int len=res.length();
            // The length is measured after HTML parsing, so a summary of two characters or fewer
            // once its tags are removed hides the whole biography section.
            if(len>2){
                biotext.setText(res);
                // Load-more is shown only when the text reaches 8 lines; the lines are counted
                // once the text has been laid out.
                biotext.post(new Runnable() {
                    @Override
                    public void run() {
                        if(biotext.getLineCount() < 8){
                            bioloadmore.setVisibility(View.GONE);
                        }else{
                            bioloadmore.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else{
                biographylayout.setVisibility(View.GONE);
            }
        }
        // Runs whether or not details came back, so the album step always follows.
        getCategorizeAlbumList();
    }

    /**
     * Paints the first occurrence of pstr inside position black and leaves the rest of the text in
     * the view's own color. When pstr is absent, start is -1 and the text is returned without a
     * span.
     */
    public SpannableStringBuilder displaycurrentposition(String position,String pstr) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(position);
        int start = getstartindex(position,pstr);
        int end = start + pstr.length();
        // end is start plus a length, so once start is 0 or more, end cannot be negative.
        if (start >= 0 && end >= 0) {
            str.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    public int getstartindex(String value,String pstr) {
        // indexOf returns the first match, or -1 when pstr does not occur.
        return value.indexOf(pstr);
    }

    /**
     * The word-cloud template, index.html, read again from assets on every call; null when
     * reading fails.
     */
    private String readCloudTemplate() {
        try (InputStream template = getAssets().open("index.html")) {
            // IOUtils.toString reads the whole stream, and try-with-resources closes the stream
            // even when reading throws.
            return IOUtils.toString(template);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void getFamilyDetailsInterface(Context context, FamilyValuesPojo familyValues) {
        // Items are appended to familylist rather than replacing it, and the section is shown only
        // when at least one member came back.
        if(familyValues!=null && familyValues.getList()!=null && !familyValues.getList().isEmpty()){
            familylayout.setVisibility(View.VISIBLE);
            for(FamilyValuesPojo singlePojo : familyValues.getList()){
                familylist.add(singlePojo);
            }
            familyAdapter.notifyDataSetChanged();
        }
        // The family step always hands over to the news cloud, even when the family list was
        // empty.
        getNewsMostUsedWordsDetails();
    }

    @Override
    public void getNewsWhatisHotDetailsInterface(Context context, WhatsHotPojo whatsHotPojo) {
        if(whatsHotPojo!=null && whatsHotPojo.getList()!=null && !whatsHotPojo.getList().isEmpty()){
            Newswhatshotlayout.setVisibility(View.VISIBLE);
            if(appclass.getIsarabic()){
                newsmuwtitle.setText(getResources().getString(R.string.str_mostwords_ar) + " - " + getResources().getString(R.string.str_news_ar));
            }else{
                newsmuwtitle.setText(getResources().getString(R.string.str_mostwords) + " - " + getResources().getString(R.string.str_news));
            }

            // max and min are parsed from the first and last items' column values, so both must be
            // numeric strings or parseInt throws. The cloud weights themselves come only from list
            // position.
            int max = Integer.parseInt(whatsHotPojo.getList().get(0).getColumn());
            int min = Integer.parseInt(whatsHotPojo.getList().get(whatsHotPojo.getList().size() - 1).getColumn());
            String cloudcode=populateCloudGraphData(whatsHotPojo.getList(),max,min);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width in dp, minus 30, becomes the canvas width. For example, 1080 px at 480
            // dpi gives 360 dp, and the template gets "330px".
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            int densityDpiwidth= (int) convertPixelsToDp(width,this);
            int densityDpiheight= (int) convertPixelsToDp(height,this);

            int w_canvas=densityDpiwidth;
            w_canvas=w_canvas-30;

            int h_canvas=(int) convertDpToPixel(200,this);

            // Reads the template again on each callback. If reading fails it is null, and the
            // replaceAll below needs a non-null string.
            String htmltemplate=readCloudTemplate();

            // replaceAll treats %WIDTH% as a regex, which is fine because it has no special
            // characters; the replacement has no $ or backslash either. Height is fixed at
            // "180px", and the literal placeholder <span></span> is replaced with all of the
            // generated spans.
            String mainstring= htmltemplate.replaceAll("%WIDTH%", w_canvas+"px");
            mainstring= mainstring.replaceAll("%HEIGHT%", "180px");
            String cloud=mainstring.replace("<span></span>", cloudcode);

            // Using the assets index.html as the base URL lets relative references in the template
            // resolve to files in the app's assets folder.
            nws_mostusedwords_webview.loadDataWithBaseURL("file:///android_asset/index.html",cloud, "text/html", "UTF-8","file:///android_asset/index.html");
        }
        // The Twitter cloud request follows whether or not news words arrived.
        getTwitterMostUsedWordsDetails();
    }

    @Override
    public void getTwitterWhatisHotDetailsInterface(Context context, WhatsHotPojo whatsHotPojo) {
        // Same steps as the news cloud, but with Twitter strings and the Twitter web view; numeric
        // column values are required here too.
        if(whatsHotPojo!=null && whatsHotPojo.getList()!=null && !whatsHotPojo.getList().isEmpty()){
            Twitterwhatshotlayout.setVisibility(View.VISIBLE);
            if(appclass.getIsarabic()){
                twittermuwtitle.setText(getResources().getString(R.string.str_mostwords_ar) + " - " + getResources().getString(R.string.str_twitter_ar));
            }else{
                twittermuwtitle.setText(getResources().getString(R.string.str_mostwords) + " - " + getResources().getString(R.string.str_twitter));
            }

            int max = Integer.parseInt(whatsHotPojo.getList().get(0).getColumn());
            int min = Integer.parseInt(whatsHotPojo.getList().get(whatsHotPojo.getList().size() - 1).getColumn());
            String cloudcode=populateCloudGraphData(whatsHotPojo.getList(),max,min);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            int densityDpiwidth= (int) convertPixelsToDp(width,this);
            int densityDpiheight= (int) convertPixelsToDp(height,this);

            int w_canvas=densityDpiwidth;
            w_canvas=w_canvas-30;

            int h_canvas=(int) convertDpToPixel(200,this);

            String htmltemplate=readCloudTemplate();

            // The width and height placeholders and the span placeholder are filled exactly as in
            // the news cloud.
            String mainstring= htmltemplate.replaceAll("%WIDTH%", w_canvas+"px");
            mainstring= mainstring.replaceAll("%HEIGHT%", "180px");
            String cloud=mainstring.replace("<span></span>", cloudcode);

            twtr_mostusedwords_webview.loadDataWithBaseURL("file:///android_asset/index.html",cloud, "text/html", "UTF-8","file:///android_asset/index.html");
        }
        // Whatever came back, the Facebook cloud is requested next.
        getFacebookMostUsedWordsDetails();
    }

    @Override
    public void getFacebookWhatisHotDetailsInterface(Context context, WhatsHotPojo whatsHotPojo) {
        // Same steps as the other clouds, but the result goes into the Facebook web view with
        // Facebook strings.
        if(whatsHotPojo!=null && whatsHotPojo.getList()!=null && !whatsHotPojo.getList().isEmpty()){
            Facebookwhatshotlayout.setVisibility(View.VISIBLE);
            if(appclass.getIsarabic()){
                facebookmuwtitle.setText(getResources().getString(R.string.str_mostwords_ar) + " - " + getResources().getString(R.string.str_facebook_ar));
            }else{
                facebookmuwtitle.setText(getResources().getString(R.string.str_mostwords) + " - " + getResources().getString(R.string.str_facebook));
            }

            int max = Integer.parseInt(whatsHotPojo.getList().get(0).getColumn());
            int min = Integer.parseInt(whatsHotPojo.getList().get(whatsHotPojo.getList().size() - 1).getColumn());
            String cloudcode=populateCloudGraphData(whatsHotPojo.getList(),max,min);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            int densityDpiwidth= (int) convertPixelsToDp(width,this);
            int densityDpiheight= (int) convertPixelsToDp(height,this);

            int w_canvas=densityDpiwidth;
            w_canvas=w_canvas-30;

            int h_canvas=(int) convertDpToPixel(200,this);

            String htmltemplate=readCloudTemplate();

            String mainstring= htmltemplate.replaceAll("%WIDTH%", w_canvas+"px");
            mainstring= mainstring.replaceAll("%HEIGHT%", "180px");
            String cloud=mainstring.replace("<span></span>", cloudcode);

            fb_mostusedwords_webview.loadDataWithBaseURL("file:///android_asset/index.html",cloud, "text/html", "UTF-8", "file:///android_asset/index.html");
        }
        // After the last cloud, the chain moves on to experience details.
        getExperienceDetails();
    }

    @Override
    public void getExperienceValuesInterface(Context context, ExperienceEducationPojo experiences) {
        // Builds one inflated row per experience entry and adds it to experiencedatalayout; the
        // rows are never removed, so another call would add more rows.
        if(experiences!=null && experiences.getList()!=null && !experiences.getList().isEmpty()){
            experiencelayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = (LayoutInflater) ProfileViewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            // The final list entry is kept so that its row alone hides the separator line; the
            // match is made with equals.
            ExperienceEducationPojo lastobj = experiences.getList().get(experiences.getList().size() - 1);

            for(ExperienceEducationPojo expobj : experiences.getList()){
                View addView=null;
                if(appclass.getIsarabic()){
                    // Inflating with a null root drops the XML root's layout params, so each row
                    // gets experiencedatalayout's default params when it is added.
                    addView = layoutInflater.inflate(R.layout.expanedu_listitem_ar, null);
                }else{
                    addView = layoutInflater.inflate(R.layout.expanedu_listitem, null);
                }
                TextView jobtitle=(TextView)addView.findViewById(R.id.jobtitle);
                TextView company=(TextView)addView.findViewById(R.id.company);
                TextView len=(TextView)addView.findViewById(R.id.len);
                TextView expdate=(TextView)addView.findViewById(R.id.expdate);
                TextView city=(TextView)addView.findViewById(R.id.city);
                View separator=addView.findViewById(R.id.separator);

                if(lastobj.equals(expobj)){
                    separator.setVisibility(View.GONE);
                }

                jobtitle.setText(expobj.getT_JOB_TITLE());
                company.setText(expobj.getT_COMPANY_NAME());

                // A null L_EN1 hides that line instead of showing an empty view.
                if(expobj.getL_EN1()==null){
                    len.setVisibility(View.GONE);
                }
                else{
                    len.setText(expobj.getL_EN1());
                }

                // Day and month get a trailing "/" and year does not, and each missing part
                // becomes empty. For example, day 1, month 2 and year 3 give "1/2/3", while only a
                // year of 3 gives "3".
                String tdateday_s=expobj.getT_DATE_DAY_T()==null?"":""+expobj.getT_DATE_DAY_T()+"/";
                String tdatemonth_s=expobj.getT_DATE_MONTH_T()==null?"":""+expobj.getT_DATE_MONTH_T()+"/";
                String tdateyear_s=expobj.getT_DATE_YEAR_T()==null?"":""+expobj.getT_DATE_YEAR_T();

                String fdateday_s=expobj.getT_DATE_DAY()==null?"":""+expobj.getT_DATE_DAY()+"/";
                String fdatemonth_s=expobj.getT_DATE_MONTH()==null?"":""+expobj.getT_DATE_MONTH()+"/";
                String fdateyear_s=expobj.getT_DATE_YEAR()==null?"":""+expobj.getT_DATE_YEAR();

                // The country is prefixed with a space so that it can be appended straight after
                // the date text.
                String country=expobj.getCOUNTRY_NAME()==null?"":" "+expobj.getCOUNTRY_NAME();
                // With all _T parts missing, only the plain date and the country are shown.
                if(tdateday_s.isEmpty() && tdatemonth_s.isEmpty() && tdateyear_s.isEmpty()){
                    expdate.setText(fdateday_s+fdatemonth_s+fdateyear_s + country);
                }else{
                    if(appclass.getIsarabic()){
                        // In Arabic the _T date comes first. When all plain parts are empty, the
                        // text is replaced by the _T date, a space and the country; the country
                        // already starts with a space, so two spaces appear.
                        expdate.setText(tdateday_s+tdatemonth_s+tdateyear_s + " - " + fdateday_s+fdatemonth_s+fdateyear_s + country);
                        if(fdateday_s.isEmpty() && fdatemonth_s.isEmpty() && fdateyear_s.isEmpty()) {
                            expdate.setText(tdateday_s+tdatemonth_s+tdateyear_s + " " + country);
                        }
                    }else {
                        // In the default layout the plain date comes first. If it is empty the
                        // text starts with " -", and substring(2) removes those two characters;
                        // for example " - 1/2/3 X" becomes " 1/2/3 X", still with a leading space.
                        expdate.setText(fdateday_s+fdatemonth_s+fdateyear_s + " - " + tdateday_s+tdatemonth_s+tdateyear_s + country);
                        expdate.setText(expdate.getText().toString().startsWith(" -") ? expdate.getText().toString().substring(2) : expdate.getText().toString());
                    }
                }
                // A null city hides the city view.
                if(expobj.getT_CITY()==null){
                    city.setVisibility(View.GONE);
                }else{
                    city.setText(expobj.getT_CITY());
                }
                experiencedatalayout.addView(addView);
            }
        }
        // Education is requested after experience, whether or not any experience came back.
        getEducationDetails();
    }

    @Override
    public void getEducationValuesInterface(Context context, ExperienceEducationPojo educationPojos) {
        // Same row-building and date formatting as the experience callback, but the rows go into
        // educationdatalayout.
        if(educationPojos!=null && educationPojos.getList()!=null && !educationPojos.getList().isEmpty()){
            educationlayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = (LayoutInflater) ProfileViewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            ExperienceEducationPojo lastobj = educationPojos.getList().get(educationPojos.getList().size() - 1);

            for(ExperienceEducationPojo expobj : educationPojos.getList()){
                View addView=null;
                if(appclass.getIsarabic()){
                    addView = layoutInflater.inflate(R.layout.expanedu_listitem_ar, null);
                }else{
                    addView = layoutInflater.inflate(R.layout.expanedu_listitem, null);
                }
                TextView jobtitle=(TextView)addView.findViewById(R.id.jobtitle);
                TextView company=(TextView)addView.findViewById(R.id.company);
                TextView len=(TextView)addView.findViewById(R.id.len);
                TextView expdate=(TextView)addView.findViewById(R.id.expdate);
                TextView city=(TextView)addView.findViewById(R.id.city);
                View separator=addView.findViewById(R.id.separator);

                if(lastobj.equals(expobj)){
                    separator.setVisibility(View.GONE);
                }

                jobtitle.setText(expobj.getT_JOB_TITLE());
                company.setText(expobj.getT_COMPANY_NAME());

                if(expobj.getL_EN1()==null){
                    len.setVisibility(View.GONE);
                }
                else{
                    len.setText(expobj.getL_EN1());
                }

                String tdateday_s=expobj.getT_DATE_DAY_T()==null?"":""+expobj.getT_DATE_DAY_T()+"/";
                String tdatemonth_s=expobj.getT_DATE_MONTH_T()==null?"":""+expobj.getT_DATE_MONTH_T()+"/";
                String tdateyear_s=expobj.getT_DATE_YEAR_T()==null?"":""+expobj.getT_DATE_YEAR_T();

                String fdateday_s=expobj.getT_DATE_DAY()==null?"":""+expobj.getT_DATE_DAY()+"/";
                String fdatemonth_s=expobj.getT_DATE_MONTH()==null?"":""+expobj.getT_DATE_MONTH()+"/";
                String fdateyear_s=expobj.getT_DATE_YEAR()==null?"":""+expobj.getT_DATE_YEAR();

                String country=expobj.getCOUNTRY_NAME()==null?"":" "+expobj.getCOUNTRY_NAME();
                if(tdateday_s.isEmpty() && tdatemonth_s.isEmpty() && tdateyear_s.isEmpty()){
                    expdate.setText(fdateday_s+fdatemonth_s+fdateyear_s + country);
                }else{
                    if(appclass.getIsarabic()){
                        // The Arabic ordering and its fallback when the plain parts are empty work
                        // exactly as in the experience rows.
                        expdate.setText(tdateday_s+tdatemonth_s+tdateyear_s + " - " + fdateday_s+fdatemonth_s+fdateyear_s + country);
                        if(fdateday_s.isEmpty() && fdatemonth_s.isEmpty() && fdateyear_s.isEmpty()) {
                            expdate.setText(tdateday_s+tdatemonth_s+tdateyear_s + " " + country);
                        }
                    }else {
                        expdate.setText(fdateday_s+fdatemonth_s+fdateyear_s + " - " + tdateday_s+tdatemonth_s+tdateyear_s + country);
                        // The leading " -" is removed here just as in the experience rows.
                        expdate.setText(expdate.getText().toString().startsWith(" -") ? expdate.getText().toString().substring(2) : expdate.getText().toString());
                    }
                }
                if(expobj.getT_CITY()==null){
                    city.setVisibility(View.GONE);
                }else{
                    city.setText(expobj.getT_CITY());
                }
                educationdatalayout.addView(addView);
            }
        }
        // Starts the feed steps with false, so each feed callback goes on to the next step instead
        // of hiding the loading image.
        getTWFeeds(false);
    }

    @Override
    public void getCategoryAlbumInterface(Context context, ArrayList<CategoryAlbumPojo> categoryAlbumPojos) {
        // The album list comes as a plain ArrayList without a result flag, so only null and empty
        // replies are skipped.
        if(categoryAlbumPojos!=null && !categoryAlbumPojos.isEmpty()){
            photoslayout.setVisibility(View.VISIBLE);
            // The image URLs are collected separately, in the same order as the albums, and handed
            // to the adapter alongside photoslist.
            ArrayList<String> imgarraylist=new ArrayList<>();
            for(CategoryAlbumPojo singlePojo : categoryAlbumPojos){
                photoslist.add(singlePojo);
                imgarraylist.add(singlePojo.getIMAGE());
            }
            photosAdapter.setImgArrayList(imgarraylist);
            photosAdapter.notifyDataSetChanged();
        }
        // Family details are requested next, even when there were no albums.
        getFamilyDetails();
    }

    @Override
    public void getTwitterFeedsValuesInterface(Context context, Boolean last_record, TwitterFeedsPojo twitterFeedsPojos) {
        if(twitterFeedsPojos!=null && twitterFeedsPojos.getList()!=null && !twitterFeedsPojos.getList().isEmpty()){
            twfeedslayout.setVisibility(View.VISIBLE);
            // The page counter goes up only after a non-empty page, so the next load-more asks for
            // the following page.
            tw_feedspage++;
            LayoutInflater layoutInflater = (LayoutInflater) ProfileViewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            for(TwitterFeedsPojo singlefeed : twitterFeedsPojos.getList()){
                // Twitter rows use the twitter_news_listitem layout, which the Facebook feed also
                // uses.
                View addView = layoutInflater.inflate(R.layout.twitter_news_listitem, null);

                TextView screen_name=(TextView)addView.findViewById(R.id.screen_name);
                TextView period=(TextView)addView.findViewById(R.id.period);
                TextView twfeeddesc=(TextView)addView.findViewById(R.id.twfeed_desc);
                CircleImageView tweet_imgview=(CircleImageView) addView.findViewById(R.id.tweet_imgview);

                // An empty screen name shows "N/A"; any other name gets an "@" prefix. The name
                // itself must not be null.
                String s1=singlefeed.getSCREEN_NAME().equalsIgnoreCase("")?"N/A":"@"+singlefeed.getSCREEN_NAME();
                screen_name.setText(s1);
                period.setText(singlefeed.getPERIOD());
                twfeeddesc.setText(singlefeed.getTWEET());
                // An empty picture URL leaves the avatar view without a loaded image.
                if(!singlefeed.getPICTURE().isEmpty()){
                    Picasso.with(ProfileViewActivity.this).load(singlefeed.getPICTURE()).into(tweet_imgview);
                }
                twfeedsdatalayout.addView(addView);
            }
            // When RECCOUNT is below 3, for example 2, the load-more button is hidden, and nothing
            // in this class shows it again.
            if(twitterFeedsPojos.getRECCOUNT()<3){
                twfeedsloadmore.setVisibility(View.GONE);
            }
        }

        // A load-more reply (last_record true) only makes the loading image INVISIBLE and ends
        // there. The startup reply (false) goes on to the Facebook feed.
        if(last_record){
            loadingview.setVisibility(View.INVISIBLE);
        }else{
            getFBFeeds(false);
        }
    }


    @Override
    public void getLinkValuesInterface(Context context, LinkPojo linkPojo) {
        // Links are shown only when the reply reports success and its list is not empty; in every
        // case the loading image is then removed with GONE.
        if(linkPojo!=null && linkPojo.getResult()){
            if(linkPojo.getList()!=null && !linkPojo.getList().isEmpty()){
                linkslayout.setVisibility(View.VISIBLE);
                // A single listener instance serves every link icon and reads the clicked link
                // from the view's tag.
                profileLinks link = new profileLinks();

                if(appclass.getIsarabic()){
                    // For Arabic the order is reversed in place, which changes the list held by
                    // linkPojo itself.
                    Collections.reverse(linkPojo.getList());
                }

                // Icons are 60 dp square, for example 120 px at density 2.0, while rightMargin is
                // a raw 10 px and not scaled by density.
                int image_scrollview_size=(int) convertDpToPixel(60,this);
                for(LinkPojo linkpojo : linkPojo.getList()){
                    CircleImageView imageView = new CircleImageView(this);
                    // getlinkdrawable returns 0 for a name it does not know, so such an icon has
                    // no image but can still be clicked.
                    imageView.setImageResource(getlinkdrawable(linkpojo.getL_EN()));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(image_scrollview_size, image_scrollview_size);
                    params.gravity=Gravity.CENTER_VERTICAL;
                    params.rightMargin=10;
                    imageView.setBorderColor(Color.TRANSPARENT);
                    imageView.setBorderWidth(1);
                    imageView.setLayoutParams(params);
                    // The whole LinkPojo is stored as the tag so that profileLinks can build its
                    // target when the icon is tapped.
                    imageView.setTag(linkpojo);
                    imageView.setOnClickListener(link);
                    linksdata_layout.addView(imageView);
                }
            }
        }
        // Hides the loading image with GONE, which also frees its layout space, after the final
        // step of the chain.
        loadingview.setVisibility(View.GONE);
    }

    /**
     * Builds a target from the tapped link's L_EN name. Most kinds join DESC_EN_SMS, "/" and
     * SCREEN_NAME, so a base B and a name S give "B/S". Website, Wikipedia and ZoomInfo use
     * SCREEN_NAME as the full target. Email starts a plain-text ACTION_SEND with SCREEN_NAME as
     * the subject. Every other target opens in a Custom Tab.
     */
    public class profileLinks implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LinkPojo linkPojo = (LinkPojo) v.getTag();
            Uri link_uri = null;
            // A switch on a String compares with equals, so names must match exactly, including
            // case and the space in "Google Plus".
            switch (linkPojo.getL_EN()) {
                case "Facebook":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "Twitter":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "Website":
                    link_uri = Uri.parse(linkPojo.getSCREEN_NAME());
                    break;
                case "Insta":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "Email":
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, linkPojo.getSCREEN_NAME());
                    // Email does not use a Custom Tab, so it returns here and skips the builder
                    // below.
                    startActivity(sendIntent);
                    return ;
                case "Youtube":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "Google Plus":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "LinkedIn":
                    link_uri = Uri.parse(linkPojo.getDESC_EN_SMS() + "/" + linkPojo.getSCREEN_NAME());
                    break;
                case "Wikipedia":
                    link_uri = Uri.parse(linkPojo.getSCREEN_NAME());
                    break;
                case "ZoomInfo":
                    link_uri = Uri.parse(linkPojo.getSCREEN_NAME());
                    break;
                default:
                    // a link of another kind has no target to open
                    return;
            }

            // The Custom Tab's toolbars use colorPrimary, and its enter and exit slides match the
            // activity's own navigation animations.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.setSecondaryToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.setStartAnimations(ProfileViewActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(ProfileViewActivity.this, R.anim.slide_in_left, R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(ProfileViewActivity.this, link_uri);
        }
    }

    /**
     * Maps the same ten link names that profileLinks handles to their icons, with an exact,
     * case-sensitive match; any other name returns 0.
     */
    public int getlinkdrawable(String name) {
        int icon = 0;
        switch (name) {
            case "Facebook":
                icon = R.drawable.fb_links;
                break;
            case "Twitter":
                icon = R.drawable.twitter_links;
                break;
            case "Insta":
                icon = R.drawable.instagram_links;
                break;
            case "Website":
                icon = R.drawable.website_links;
                break;
            case "Email":
                icon = R.drawable.email_links;
                break;
            case "Youtube":
                icon = R.drawable.utb_links;
                break;
            case "LinkedIn":
                icon = R.drawable.li_links;
                break;
            case "Google Plus":
                icon = R.drawable.gplus_links;
                break;
            case "Wikipedia":
                icon = R.drawable.wikipedia_links;
                break;
            case "ZoomInfo":
                icon = R.drawable.zoominfo_links;
                break;
        }
        return icon;
    }

    @Override
    public void getNewsFeedValuesInterface(Context context, Boolean last_record, NewsFeedPojo newsFeedPojos) {
        // News rows use a separate layout. Every row gets its own click listener on the title.
        if(newsFeedPojos!=null && newsFeedPojos.getList()!=null && !newsFeedPojos.getList().isEmpty()){
            newsfeedslayout.setVisibility(View.VISIBLE);
            // Like the other feeds, the page counter goes up only after a non-empty page.
            news_feedspage++;
            LayoutInflater layoutInflater = (LayoutInflater) ProfileViewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            for(NewsFeedPojo singlefeed : newsFeedPojos.getList()){
                View addView = layoutInflater.inflate(R.layout.newsfeeds_list_item, null);

                TextView channelname=(TextView)addView.findViewById(R.id.screen_name);
                TextView title=(TextView)addView.findViewById(R.id.link_name);
                TextView period=(TextView)addView.findViewById(R.id.period);
                TextView nwsfeeddesc=(TextView)addView.findViewById(R.id.twfeed_desc);

                // Empty channel names show "N/A"; any other name gets an "@" prefix, just as the
                // Twitter screen names do.
                String s1=singlefeed.getCHANNEL_NAME().equalsIgnoreCase("")?"N/A":"@"+singlefeed.getCHANNEL_NAME();
                channelname.setText(s1);
                // SOURCE_ID is stored as the title's tag and opened as a URI with ACTION_VIEW; a
                // null or empty tag makes the tap do nothing.
                title.setTag(singlefeed.getSOURCE_ID());
                title.setText(singlefeed.getTITLE());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link = (String) v.getTag();
                        if(link!=null && !link.isEmpty()){
                            Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                            i.setData(Uri.parse(link));
                            startActivity(i);
                        }
                    }
                });
                // An empty DTIME shows "N/A" in the period view.
                String s2=singlefeed.getDTIME().equalsIgnoreCase("")?"N/A":singlefeed.getDTIME();
                period.setText(s2);
                nwsfeeddesc.setText(singlefeed.getDESC_1());
                newsfeedsdatalayout.addView(addView);
            }
            // The news feed hides load-more below 10 records, a higher limit than the 3 used for
            // the Twitter and Facebook feeds.
            if(newsFeedPojos.getRECCOUNT()<10){
                newsfeedsloadmore.setVisibility(View.GONE);
            }
        }
        // The startup reply goes on to links; a load-more reply only hides the loading image.
        if(last_record){
            loadingview.setVisibility(View.INVISIBLE);
        }else{
            getLinks();
        }
    }

    @Override
    public void getFacebookFeedValuesInterface(Context context, Boolean last_record, FacebookFeedPojo facebookFeedPojos) {
        if(facebookFeedPojos!=null && facebookFeedPojos.getList()!=null && !facebookFeedPojos.getList().isEmpty()){
            fbfeedslayout.setVisibility(View.VISIBLE);
            // The counter goes up only after a non-empty page, so it marks the next page to
            // request.
            fb_feedspage++;
            LayoutInflater layoutInflater = (LayoutInflater) ProfileViewActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            for(FacebookFeedPojo singlefeed : facebookFeedPojos.getList()){
                View addView = layoutInflater.inflate(R.layout.twitter_news_listitem, null);

                TextView screen_name=(TextView)addView.findViewById(R.id.screen_name);
                TextView period=(TextView)addView.findViewById(R.id.period);
                TextView twfeeddesc=(TextView)addView.findViewById(R.id.twfeed_desc);
                CircleImageView tweet_imgview=(CircleImageView) addView.findViewById(R.id.tweet_imgview);

                String s=singlefeed.getNAME().equalsIgnoreCase("")?"N/A":"@"+singlefeed.getNAME();
                screen_name.setText(s);
                // Unlike Twitter rows, the period text here is forced to black.
                period.setTextColor(Color.BLACK);
                String s1=singlefeed.getDTIME().equalsIgnoreCase("")?"N/A":singlefeed.getDTIME();
                period.setText(s1);
                // Empty name, DTIME and MSGSTORY values each show "N/A" instead of an empty view.
                String s2=singlefeed.getMSGSTORY().equalsIgnoreCase("")?"N/A":singlefeed.getMSGSTORY();
                twfeeddesc.setText(s2);
                if(!singlefeed.getPICTURE().isEmpty()){
                    // Each " amp;" in the picture URL becomes "&" before loading; for example "a
                    // amp;b" becomes "a&b".
                    String fimglink=singlefeed.getPICTURE().replace(" amp;", "&");
                    Picasso.with(ProfileViewActivity.this).load(fimglink).into(tweet_imgview);
                }
                fbfeedsdatalayout.addView(addView);
            }
            // The load-more button is hidden when RECCOUNT is below 3, as in the Twitter feed.
            if(facebookFeedPojos.getRECCOUNT()<3){
                fbfeedsloadmore.setVisibility(View.GONE);
            }
        }
        // The startup reply goes on to the news feed; a load-more reply only hides the loading
        // image.
        if(last_record){
            loadingview.setVisibility(View.INVISIBLE);
        }else{
            getNWFeeds(false);
        }
    }

}
