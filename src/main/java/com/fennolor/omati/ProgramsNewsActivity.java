/*
 * Loads one batch of news for the member named by the "memberid" extra, through a single
 * MediaListAsync request whose body comes from NewsFragment.getMediaListRequest. The reply arrives
 * in NewsListInterface, which hides the loading image and appends the rows. Nothing is paged or
 * reloaded afterwards. The toolbar's home item closes the screen with a slide animation.
 */
package com.fennolor.omati;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Adapters.Program_News_RecyclerAdapter;
import com.fennolor.Async.MediaListAsync;
import com.fennolor.Interfaces.NewsInterface;
import com.fennolor.Pojos.NewsPojo;
import com.fennolor.Pojos.ProgramsPojo;

import java.util.ArrayList;

/**
 * Shows the news of the member a program names, under the program's subject. The caller sets
 * programsdata and the "memberid" extra.
 */
public class ProgramsNewsActivity extends AppCompatActivity implements NewsInterface {
    /**
     * Static, so every instance shares it and it outlives the activity. It must be non-null when
     * onCreate reads the subject for the title.
     */
    public static ProgramsPojo programsdata;
    Toolbar toolbar;
    TextView title;
    ImageView loadingview;
    RecyclerView recyclerView;
    ArrayList<NewsPojo> datalist;
    Program_News_RecyclerAdapter adapter;
    private OmatiApp appclass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so light mode is in place when the activity is created. The
        // setting applies to the whole process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        appclass = (OmatiApp) getApplicationContext();
        setContentView(R.layout.activity_programs_news);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = (TextView) findViewById(R.id.title_text);
        title.setText(programsdata.getSubject());

        loadingview = (ImageView) findViewById(R.id.loadingimg);
        datalist = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.news_recyclerveiw);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new Program_News_RecyclerAdapter(datalist, this);
        recyclerView.setAdapter(adapter);

        if (appclass.getMySoapClient().IsNetworkAvailable(this)) {
            String memberid = getIntent().getExtras().getString("memberid");
            // This is the only request the activity makes, and its result comes back in
            // NewsListInterface.
            new MediaListAsync(this, NewsFragment.getMediaListRequest(this, memberid, "1", "0"), this).execute();
        } else {
            // The loading image is hidden here because no reply will come back to hide it.
            loadingview.setVisibility(View.GONE);
            Toast.makeText(this, "Network is not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void NewsListInterface(Context context, ArrayList<NewsPojo> data, int recordsNumber) {
        loadingview.setVisibility(View.GONE);
        // An empty reply is handled like a failed one: the Server Error toast shows and the list
        // stays empty.
        if (data == null || data.isEmpty()) {
            Toast.makeText(this, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        datalist.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called after finish so the closing screen uses this slide pair instead of the
            // default transition.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }
}
