/*
 * Syncs news update state with the server off the UI thread. It reads the locally stored update
 * rows and sends their AutoID, FeedID and LastUp to the "UpdateList" endpoint, along with the
 * device id, an IP string and the app id. The reply's "Updates" array becomes UpdateNewsPojo
 * entries, which also carry a Flag. The list, or null after any exception, goes to
 * updateNewsMembers on the UI thread, so the listener passed in must not be null.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.UpdateNewsInterface;
import com.fennolor.Pojos.UpdateNewsPojo;
import com.fennolor.database.OmatiDatabase;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateListAsync extends AsyncTask<Void,Void, ArrayList<UpdateNewsPojo>>
{

    UpdateNewsInterface updatenewsinterface;
    Context context;
    OmatiApp appclass;
    OmatiDatabase omatidb;

    public UpdateListAsync(UpdateNewsInterface updatenewsinterface,Context context)
    {
        this.updatenewsinterface = updatenewsinterface;
        this.context = context;
        appclass = (OmatiApp)context.getApplicationContext();
        omatidb = appclass.getlocaldb();

    }

    @Override
    protected ArrayList<UpdateNewsPojo> doInBackground(Void... voids)
    {


        try{


            ArrayList<UpdateNewsPojo> megaFeedslist = new ArrayList<>();
            // An empty local list still sends a request, with an empty Updates array.
            ArrayList<UpdateNewsPojo> lastupdatefeedslist = omatidb.GetAllMembersNewsUpdate();


            JSONArray Uparray = new JSONArray();

            for (UpdateNewsPojo obj:lastupdatefeedslist) {
                JSONObject jObj = new JSONObject();
                jObj.put("AutoID", obj.getAutoid());
                jObj.put("FeedID", obj.getFeedid());
                jObj.put("LastUp", obj.getLastup());
                Uparray.put(jObj);
            }
            JSONObject Rootobj = new JSONObject();
            Rootobj.put("DEVICENO",appclass.get_Deviceid());

            String ipAddress = "10.64.60.54";

            Rootobj.put("IP",ipAddress);
            Rootobj.put("APPID",context.getResources().getString(R.string.appid));

            Rootobj.put("Updates",Uparray);

            String Url = appclass.getMySoapClient().getService_url()+context.getResources().getString(R.string.append_url) + "UpdateList";
            String jsonobj = appclass.getMySoapClient().post_Wcfservice(Rootobj.toString(),Url);
            JSONObject Root = new JSONObject(jsonobj);
            JSONArray
                    jsonArrayMemberList = Root.getJSONArray("Updates");
            if (jsonArrayMemberList.length() > 0) {
                for (int i = 0; i < jsonArrayMemberList.length(); i++) {
                    JSONObject jsonobjMemberList = jsonArrayMemberList
                            .getJSONObject(i);
                    UpdateNewsPojo obj = new UpdateNewsPojo();
                    obj.setFeedid(jsonobjMemberList.getString("FeedID"));
                    obj.setAutoid(jsonobjMemberList.getString("AutoID"));
                    // Flag comes only from the reply; the request never sends one.
                    obj.setFlag(jsonobjMemberList.getString("Flag"));
                    obj.setLastup(jsonobjMemberList.getString("LastUp"));
                    megaFeedslist.add(obj);
                }
            }

            return megaFeedslist;

        }
        catch(Exception e)
        {

            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<UpdateNewsPojo> newsupdatelist) {
        // Unlike the members task, this has no null check, so a null listener throws on the UI
        // thread.
        updatenewsinterface.updateNewsMembers(newsupdatelist);
    }
}
