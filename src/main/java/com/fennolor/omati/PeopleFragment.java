/*
 * Shows three lists for the hosting activity: a constituency spinner, the prime ministers and a
 * paged members list, each loaded by an async task that calls back into this fragment.
 * onCreateView starts the constituency, prime minister and first members requests together, and
 * request() builds every body, so each one carries the current categoryid. Members pages pile up
 * in memberlist, and page and records decide whether a scroll asks for more. ispagingprogress
 * keeps only one members request running at a time. After each members page, UpdateListAsync
 * reports which members have news, and matching rows in both lists are marked.
 */
package com.fennolor.omati;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennolor.Adapters.Members_RecyclerAdapter;
import com.fennolor.Async.ConstituenciesListAsync;
import com.fennolor.Async.MembersListAsync;
import com.fennolor.Async.PrimeMinistersListAsync;
import com.fennolor.Async.UpdateListAsync;
import com.fennolor.Interfaces.MembersInterface;
import com.fennolor.Interfaces.PeopleFragmentToHomeActivityInterface;
import com.fennolor.Interfaces.UpdateNewsInterface;
import com.fennolor.Pojos.ConstituenciesPojo;
import com.fennolor.Pojos.MemberPojo;
import com.fennolor.Pojos.UpdateNewsPojo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The members part of HomeActivity: a constituency chooser, the prime ministers, and the members of
 * the chosen constituency, paged by the server's record count, with their news marks.
 */
public class PeopleFragment extends Fragment implements MembersInterface, UpdateNewsInterface {
    /**
     * Set in onAttach. The host must implement PeopleFragmentToHomeActivityInterface, or the cast
     * there throws ClassCastException. It drives the loading image and handles the swipe refresh.
     */
    PeopleFragmentToHomeActivityInterface activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=(PeopleFragmentToHomeActivityInterface)activity;
    }

    Spinner constituencyspinner;
    RecyclerView primerecyclerview;
    RecyclerView membersrecyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<ConstituenciesPojo> constitlist;
    ArrayList<MemberPojo> primelist;
    ArrayList<MemberPojo> memberlist;
    Members_RecyclerAdapter primeAdapter;
    Members_RecyclerAdapter membersAdapter;
    private OmatiApp appclass;
    /**
     * The L_ID of the chosen constituency, "" for all of them.
     */
    String categoryid="";
    /**
     * The 1-based page number of the next members request. It goes back to 1 when the constituency
     * changes.
     */
    int page=1;
    /**
     * The total member count the server sent with the last members reply. The scroll listener
     * stops paging once memberlist holds this many.
     */
    int records=0;
    /**
     * True from getMembers until membersListInterface runs, whether the reply failed or not, so a
     * scroll can't start a second page request while one is in flight.
     */
    Boolean ispagingprogress=false;

    public PeopleFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // OmatiApp supplies the network check, the device id and the Arabic flag used by
        // request().
        appclass = ((OmatiApp) getActivity().getApplicationContext());
        View rootview = inflater.inflate(R.layout.fragment_people, container, false);
        constitlist = new ArrayList<>();
        primelist = new ArrayList<>();
        memberlist = new ArrayList<>();

        primerecyclerview = (RecyclerView)rootview.findViewById(R.id.primeministers_recycler);
        primerecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        primeAdapter = new Members_RecyclerAdapter(getContext(),primelist);
        primerecyclerview.setAdapter(primeAdapter);

        membersrecyclerview = (RecyclerView)rootview.findViewById(R.id.members_recycler);
        membersrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        membersAdapter = new Members_RecyclerAdapter(getContext(),memberlist);
        membersrecyclerview.setAdapter(membersAdapter);
        membersrecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of a downward scroll the next page loads while fewer than Records are
                // shown.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !ispagingprogress && memberlist.size() < records) {
                    // Example: with Records 12 and 10 rows shown, reaching the bottom asks for
                    // page 2. Once that reply brings the list to 12, the size check stops further
                    // loads.
                    page++;
                    getMembers();
                }
            }
        });

        constituencyspinner = (Spinner)rootview.findViewById(R.id.constituencies_spinner);
        constituencyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first, "all" entry has no id. The spinner also reports its initial
                // selection, which is the constituency already shown, so only a change reloads.
                String chosenid = position == 0 ? "" : constitlist.get(position).getL_id();
                if (!chosenid.equals(categoryid)) {
                    categoryid = chosenid;
                    page = 1;
                    // The old constituency's rows are dropped before page 1 of the new one
                    // arrives, because membersListInterface appends rather than replaces.
                    memberlist.clear();
                    membersAdapter.notifyDataSetChanged();
                    getMembers();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        swipeRefreshLayout=(SwipeRefreshLayout)rootview.findViewById(R.id.people_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.mcolor,R.color.mcolor1,R.color.mcolor2);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is handed to the host through updatePeopleFragment, and nothing is
                // reloaded in this fragment itself.
                activity.updatePeopleFragment();
            }
        });

        // Without a network no request starts, so the lists stay empty and showloading is never
        // called.
        if (appclass.getMySoapClient().IsNetworkAvailable(getActivity())) {
            try {
                new ConstituenciesListAsync(getActivity(), request().toString(), this).execute();
                JSONObject primeobj = request();
                // Prime ministers come as a single page of pagesize rows with IsPrime 1, and no
                // later page is ever requested for them.
                primeobj.put("IsPrime", "1");
                primeobj.put("Page", "1");
                primeobj.put("PageSize", getResources().getString(R.string.pagesize));
                new PrimeMinistersListAsync(getActivity(), primeobj.toString(), this).execute();
                getMembers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(),"Network is not available", Toast.LENGTH_LONG).show();
        }
        return rootview;
    }

    /**
     * The fields every request of this part carries: APPID, DEVICENO, Lang and CategoryID.
     */
    private JSONObject request() throws Exception {
        JSONObject mainobj=new JSONObject();
        mainobj.put("APPID",getResources().getString(R.string.appid));
        mainobj.put("DEVICENO",appclass.get_Deviceid());
        // Lang is taken from the app's Arabic flag at the moment each body is built.
        if(appclass.getIsarabic()){
            mainobj.put("Lang",getResources().getString(R.string.lang_ar));
        }else {
            mainobj.put("Lang", getResources().getString(R.string.lang_en));
        }
        // CategoryID stays the empty string until a spinner entry other than the first is chosen.
        mainobj.put("CategoryID",categoryid);
        return mainobj;
    }

    /**
     * Requests page number page of the non-prime members for categoryid. The reply reaches
     * membersListInterface, which hides the loading image shown here and clears the paging flag.
     * If building the body fails before the flag is set, it keeps its old value and no loading
     * image appears.
     */
    private void getMembers() {
        try {
            JSONObject mainobj = request();
            mainobj.put("IsPrime", "0");
            mainobj.put("Page", String.valueOf(page));
            mainobj.put("PageSize", getResources().getString(R.string.pagesize));
            ispagingprogress = true;
            activity.showloading();
            new MembersListAsync(getActivity(), mainobj.toString(), this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void constituenciesListInterface(Context context, ArrayList<ConstituenciesPojo> list) {
        // A null list marks a failed request, and the spinner keeps whatever adapter it had.
        if (list == null) {
            Toast.makeText(context, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        constitlist.clear();
        constitlist.addAll(list);
        ArrayList<String> names = new ArrayList<>();
        for (ConstituenciesPojo pojo : constitlist) {
            // The "all" entry carries only L_AR.
            if (appclass.getIsarabic())
                names.add(pojo.getL_ar());
            else
                names.add(pojo.getL_id() == null ? context.getString(R.string.str_all) : pojo.getL_en());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting an adapter makes the spinner report a selection, and onItemSelected reloads only
        // when that differs from categoryid.
        constituencyspinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void primeMinistersListInterface(Context context, ArrayList<MemberPojo> list, int RecordsNumber) {
        // RecordsNumber is not used, because the prime ministers list is never paged.
        if (list == null) {
            Toast.makeText(context, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        // Each reply replaces the prime list rather than adding to it.
        primelist.clear();
        primelist.addAll(list);
        primeAdapter.notifyDataSetChanged();
    }

    @Override
    public void membersListInterface(Context context, ArrayList<MemberPojo> list, int Records) {
        // These run before the null check, so a failed page leaves neither the loading image nor
        // the paging guard stuck.
        activity.hideloading();
        ispagingprogress = false;
        if (list == null) {
            Toast.makeText(context, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        // records is overwritten by every page, so the paging limit follows the latest count the
        // server sent.
        records = Records;
        memberlist.addAll(list);
        membersAdapter.notifyDataSetChanged();
        // Each successful page starts a news check, and its result comes back in
        // updateNewsMembers.
        new UpdateListAsync(this, context).execute();
    }

    @Override
    public void updateNewsMembers(ArrayList<UpdateNewsPojo> newslist) {
        if (newslist == null)
            return;
        for (UpdateNewsPojo update : newslist) {
            // Only entries flagged "1" mark a member, and each autoid is looked for in both the
            // prime and the members list.
            if ("1".equals(update.getFlag())) {
                markNewsUpdated(primelist, primeAdapter, update.getAutoid());
                markNewsUpdated(memberlist, membersAdapter, update.getAutoid());
            }
        }
    }

    /**
     * Marks every row whose member id equals autoid and redraws just that row. An id present twice
     * is marked at both positions.
     */
    private void markNewsUpdated(ArrayList<MemberPojo> list, Members_RecyclerAdapter adapter, String autoid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMemberid().equals(autoid)) {
                list.get(i).setNewsUpdated(true);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
