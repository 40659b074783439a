/*
 * Shows a member's news as a scrolling list that pages in more items from a media-list service.
 * The first load and every swipe refresh request mode "1" from the start; scrolling to the bottom
 * requests mode "2" after the last item's ID. Each request runs through MediaListAsync, which
 * reports back through NewsListInterface, where the flags ispagingprogress, islastpage and
 * isscroolup decide whether the reply replaces, extends or ends the list. While isnewsdatesaved is
 * false, the newest item's timestamp is written to the local database after a non-empty reply.
 */
package com.fennolor.omati;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennolor.Adapters.News_RecyclerAdapter;
import com.fennolor.Async.MediaListAsync;
import com.fennolor.Interfaces.NewsInterface;
import com.fennolor.Pojos.NewsPojo;
import com.fennolor.database.OmatiDatabase;

import java.util.ArrayList;

public class NewsFragment extends Fragment implements NewsInterface {
    HomeActivity activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to HomeActivity; attaching it to any other activity throws
        // ClassCastException.
        this.activity=(HomeActivity)activity;
    }

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    News_RecyclerAdapter adapter;
    ArrayList<NewsPojo> datalist;
    ImageView loadingview;
    LinearLayoutManager layoutManager;
    private OmatiApp appclass;
    Boolean isnewsdatesaved=false;
    /**
     * True from a successfully started request until its reply, so a second end-of-list scroll
     * does not send a duplicate page request.
     */
    Boolean ispagingprogress=false;
    /**
     * Set when a next-page request came back empty, so reaching the end asks for no more pages
     * until a refresh.
     */
    Boolean islastpage=false;
    String memberid="24057882";
    public OmatiDatabase omatiDb;
    /**
     * Marks the pending request as a refresh, so its reply replaces the list instead of being
     * appended.
     */
    Boolean isscroolup=false;
    public NewsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appclass = ((OmatiApp) getActivity().getApplicationContext());
        omatiDb=appclass.getlocaldb();
        View rootview;
        if (appclass.getIsarabic())//checking for current language
        {
            rootview =inflater.inflate(R.layout.activity_member_news_ar,null);
        }
        else{
            rootview =inflater.inflate(R.layout.activity_member_news,null);
        }
        datalist = new ArrayList<>();
        loadingview = (ImageView)rootview.findViewById(R.id.loadingimg);
        recyclerView = (RecyclerView)rootview.findViewById(R.id.news_recyclerveiw);
        layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same datalist instance, so the reply handler changes the list in
        // place and only notifies the adapter.
        adapter = new News_RecyclerAdapter(datalist,getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.d("Scrolling called","End detected");
                // Only a downward scroll that leaves the list unable to scroll further counts as
                // reaching the end.
                if(dy > 0) //check for scroll down
                {
                    if (!recyclerView.canScrollVertically(1))
                    {
                        Log.d("Scrolling called","End detected");
                        if (!ispagingprogress && !islastpage)
                        {
                            isscroolup=false;
                            loadingview.setVisibility(View.VISIBLE);
                            recyclerView.setClickable(false);
                            // The next page starts after the last loaded item: if that item's ID
                            // is "905", nextid is "905" and mode "2" is sent.
                            String nextid=datalist.get(datalist.size()-1).getID();
                            getMediaList(memberid,"2",nextid);
                        }

                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        swipeRefreshLayout=(SwipeRefreshLayout)rootview.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.mcolor,R.color.mcolor1,R.color.mcolor2);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh loads from the start, so it also reloads a list whose first load
                // failed or came back empty.
                GetRefreshedNews();
            }
        });
        // The first page is requested as soon as the view is built, with the loading image shown
        // until the reply arrives.
        loadingview.setVisibility(View.VISIBLE);
        getMediaList(memberid,"1","0");
        return rootview;
    }
    public void GetRefreshedNews()
    {
        // isscroolup is set before the request so that its reply, whatever it carries, is treated
        // as a refresh.
        isscroolup=true;
        loadingview.setVisibility(View.VISIBLE);
        recyclerView.setClickable(false);
        getMediaList(memberid,"1","0");
    }
    /**
     * The MediaItemList request for member id: mode "1" from the start, "2" after nextid. Program
     * news sends the same request.
     */
    public static String getMediaListRequest(Context context, String id, String mode, String nextid) {
        OmatiApp appclass = (OmatiApp) context.getApplicationContext();
        Resources resources = context.getResources();
        // Page size, category, language, app and user values come from string resources; device
        // id, device name, IP and location are read from the application object at call time.
        String lang = appclass.getIsarabic() ? resources.getString(R.string.lang_ar) : resources.getString(R.string.lang_en);
        // id fills AUTOID and the user_name resource fills both USERNAME and APPNAME; SM_TYPE,
        // GroupID, Module and search are sent empty and LOGINTYPE as JSON null.
        return String.format("{\"MODE\":\"%s\",\n\"NO_OF_RECORDS\":\"%s\",\n\"SM_TYPE\":\"\",\n\"NEXT_ID\":\"%s\",\n\"CategoryID\":\"%s\",\n\"GroupID\":\"\",\n\"Module\":\"\",\n\"Lang\":\"%s\",\n\"search\":\"\",\n\"AUTOID\":\"%s\",\n\"USERNAME\":\"%s\",\n\"LOGINTYPE\":null,\n\"DEVICENO\":\"%s\",\n\"DEVICEFLAG\":\"%s\",\n\"DEVICETYPE\":\"%s\",\n\"APPID\":\"%s\",\n\"APPNAME\":\"%s\",\n\"IP\":\"%s\",\n\"LON\":\"%s\",\n\"LAT\":\"%s\"}", mode, resources.getString(R.string.pagesize), nextid, resources.getString(R.string.cat_id), lang, id, resources.getString(R.string.user_name), appclass.get_Deviceid(), resources.getString(R.string.deviceflag), appclass.getDeviceName(), resources.getString(R.string.appid), resources.getString(R.string.user_name), appclass.getIp_Address(), appclass.get_longitude(), appclass.get_latitude());
    }

    private void getMediaList(String id,String mode,String nextid){
        // ispagingprogress is set only after execute returns, so if building or starting the task
        // throws, the flag stays false and a later scroll can try again.
        if (appclass.getMySoapClient().IsNetworkAvailable(getActivity())) {
            try {
                String jsondata = getMediaListRequest(getActivity(), id, mode, nextid);
                MediaListAsync media = new MediaListAsync(getActivity(), jsondata, NewsFragment.this);
                media.execute();
                ispagingprogress=true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Without a network nothing is sent and no flag changes; the loader and refresh
            // spinner are stopped so the screen does not stay busy.
            loadingview.setVisibility(View.GONE);
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(),"Network is not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void NewsListInterface(Context context, ArrayList<NewsPojo> data, int recordsNumber) {//response from media list service
        loadingview.setVisibility(View.GONE);
        recyclerView.setClickable(true);
        ispagingprogress=false;
        // Example: an empty reply after a scroll sets islastpage true; a refresh reply always sets
        // it false, even an empty one, because isscroolup is still true at that point.
        islastpage = data != null && data.isEmpty() && !isscroolup;
        if (data != null && !data.isEmpty())
        {
            // A refresh clears the list only when new data arrived, so a failed or empty refresh
            // keeps the old items. Only that reply clears it: a page reply after it is appended.
            if (isscroolup) {
                datalist.clear();//clearing all data from previous array(swiperefreshed)
                isscroolup = false;
            }

            for (NewsPojo pojo : data){
                datalist.add(pojo);
            }
            adapter.notifyDataSetChanged();
            if (!isnewsdatesaved) {
                if (!datalist.isEmpty())//updating or inserting the latest news entry in the local db
                {
                    // The first item is the newest; if the database already has a row for its
                    // AUTO_ID only the timestamp is updated, otherwise a row with its AUTO_ID, ID
                    // and timestamp is inserted.
                    if (omatiDb.GetLastUpMemberID(datalist.get(0).getAUTO_ID()) != null) {
                        omatiDb.Update_NEWSDATEMEMEBERID(datalist.get(0).getAUTO_ID(), datalist.get(0).getTIME_STAMP());
                    } else {
                        omatiDb.INSERT_NEWSMEMBERS(datalist.get(0).getAUTO_ID(), datalist.get(0).getID(), datalist.get(0).getTIME_STAMP());
                    }
                }
            }
        } else if (data == null) {
            // A failed request shows this toast; an empty page means the last page was reached.
            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_LONG).show();
        }
        // The refresh spinner is stopped after every reply, whether it carried data, was empty, or
        // failed.
        if(swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }
}
