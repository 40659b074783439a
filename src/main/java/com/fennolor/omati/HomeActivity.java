/*
 * Hosts four parts in one screen: news and members as fragments in R.id.container, programs as a
 * RecyclerView, and vision as a ViewPager. showPart keeps exactly one of those three views
 * visible. The options menu switches parts and also opens FreindsActivity. newsFragment is set by
 * showNews and cleared by showMembers, and the local connectivity broadcast uses it to refresh
 * news when the network returns. Programs come from GetProgramsListAsync into
 * programsListInterface, which refills the list the adapter already holds. The
 * PeopleFragmentToHomeActivityInterface methods rebuild the members part and toggle the loading
 * image.
 */
package com.fennolor.omati;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.Adapters.Programs_RecyclerAdapter;
import com.fennolor.Adapters.VisionPagerAdapter;
import com.fennolor.Async.GetProgramsListAsync;
import com.fennolor.BroadCastReceivers.NetworkChangeReceiver;
import com.fennolor.Interfaces.PeopleFragmentToHomeActivityInterface;
import com.fennolor.Interfaces.ProgramsInterface;
import com.fennolor.Pojos.ProgramsPojo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: a toolbar whose menu switches between the news (first), members, programs and
 * vision parts, and opens the friends screen.
 */
public class HomeActivity extends AppCompatActivity implements PeopleFragmentToHomeActivityInterface, ProgramsInterface {
    Toolbar toolbar;
    TextView title;
    ImageView loadingview;
    RecyclerView programsrecyclerview;
    ViewPager visionpager;
    ArrayList<ProgramsPojo> programslist;
    Programs_RecyclerAdapter programsAdapter;
    NewsFragment newsFragment;
    NetworkChangeReceiver networkChangeReceiver;
    private OmatiApp appclass;

    /**
     * Receives the local "com.network.change" broadcast of NetworkChangeReceiver.
     */
    BroadcastReceiver networkNoticeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as disconnected.
            if (!intent.getBooleanExtra("isconnect", false)) {
                Toast.makeText(HomeActivity.this, "Network is not available", Toast.LENGTH_LONG).show();
            } else if (newsFragment != null && newsFragment.isAdded()) {
                newsFragment.GetRefreshedNews();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        appclass = (OmatiApp) getApplicationContext();
        setContentView(R.layout.activity_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = (TextView) findViewById(R.id.title_text);
        loadingview = (ImageView) findViewById(R.id.home_loadingimg);

        programslist = new ArrayList<>();
        programsrecyclerview = (RecyclerView) findViewById(R.id.programs_recycler);
        programsrecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        programsAdapter = new Programs_RecyclerAdapter(programslist, this);
        programsrecyclerview.setAdapter(programsAdapter);

        visionpager = (ViewPager) findViewById(R.id.vision_pager);
        networkChangeReceiver = new NetworkChangeReceiver();
        // News is the part shown first on every creation.
        showNews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Both receivers are registered here and unregistered in onPause, so notices arrive only
        // while the screen is in front; the two must stay paired, since unregisterReceiver throws
        // for a receiver that is not registered.
        registerReceiver(networkChangeReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkNoticeReceiver, new IntentFilter("com.network.change"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkNoticeReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_news) {
            showNews();
        } else if (id == R.id.menu_members) {
            showMembers();
        } else if (id == R.id.menu_programs) {
            showPrograms();
        } else if (id == R.id.menu_vision) {
            showVision();
        } else if (id == R.id.menu_friends) {
            startActivity(new Intent(this, FreindsActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // Unknown items go to super; every handled item returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Shows one part (the fragment container, the programs list or the vision pager) and hides
     * the others.
     */
    private void showPart(View part, int titleres) {
        title.setText(titleres);
        loadingview.setVisibility(View.GONE);
        // The views are compared by identity, so part must be one of these three objects for
        // anything to stay visible.
        for (View view : new View[]{findViewById(R.id.container), programsrecyclerview, visionpager})
            view.setVisibility(view == part ? View.VISIBLE : View.GONE);
    }

    private void showFragment(Fragment fragment, int titleres) {
        showPart(findViewById(R.id.container), titleres);
        // replace drops the previous fragment; commit runs later, so the new fragment is not added
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void showNews() {
        // A new fragment each time; the field lets the network receiver reach it.
        newsFragment = new NewsFragment();
        showFragment(newsFragment, R.string.str_news);
    }

    public void showMembers() {
        // Cleared so the network receiver no longer refreshes news.
        newsFragment = null;
        showFragment(new PeopleFragment(), R.string.str_members);
    }

    public void showPrograms() {
        showPart(programsrecyclerview, R.string.str_programs);
        if (appclass.getMySoapClient().IsNetworkAvailable(this)) {
            try {
                JSONObject mainobj = new JSONObject();
                mainobj.put("APPID", getResources().getString(R.string.appid));
                mainobj.put("DEVICENO", appclass.get_Deviceid());
                // The loading image shows only once a request is about to start;
                // programsListInterface hides it again.
                loadingview.setVisibility(View.VISIBLE);
                new GetProgramsListAsync(this, mainobj.toString(), this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Network is not available", Toast.LENGTH_LONG).show();
        }
    }

    public void showVision() {
        showPart(visionpager, R.string.str_vision);
        // A new adapter is built on each switch to vision, from the vision_urls array.
        visionpager.setAdapter(new VisionPagerAdapter(this, getResources().getStringArray(R.array.vision_urls)));
    }

    @Override
    public void programsListInterface(Context context, ArrayList<ProgramsPojo> list) {
        loadingview.setVisibility(View.GONE);
        // A null list marks a failed request; the programs already shown stay.
        if (list == null) {
            Toast.makeText(this, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        programslist.clear();
        programslist.addAll(list);
        programsAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePeopleFragment() {
        // Rebuilds the members part with a fresh PeopleFragment.
        showMembers();
    }

    @Override
    public void showloading() {
        loadingview.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideloading() {
        loadingview.setVisibility(View.GONE);
    }
}
