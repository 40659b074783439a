/*
 * Fetches a member list off the UI thread and hands it to the MembersInterface listener on the UI
 * thread. It posts the caller's JSON text to the "MembersList" address and turns each entry of the
 * reply's "memberList" array into a MemberPojo marked against the local database. The listener
 * also receives the reply's record total. The constructor needs a Context whose application object
 * is OmatiApp, because the client and database come from it. Any exception yields a null list, not
 * a partial one.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fennolor.Interfaces.MembersInterface;
import com.fennolor.Pojos.MemberPojo;
import com.fennolor.database.OmatiDatabase;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrimeMinistersListAsync extends AsyncTask<Void,Void, ArrayList<MemberPojo>>
{
    private Context context;
    private MembersInterface intfObj;
    private String jsonObjectString = "";
    /**
     * Record total from the reply. It stays 0 unless Info.Records parses, and is read later in
     * onPostExecute.
     */
    private int numberofrecords;
    private OmatiApp appclass;
    public OmatiDatabase omatiDb;
    public PrimeMinistersListAsync(Context context,String jsonObjectString,MembersInterface intfObj)
    {
        this.context = context;
        this.jsonObjectString = jsonObjectString;
        this.intfObj = intfObj;
        // The cast throws ClassCastException if the application object is not OmatiApp.
        appclass = (OmatiApp)context.getApplicationContext();
        omatiDb = appclass.getlocaldb();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<MemberPojo> doInBackground(Void... voids) {

        ArrayList<MemberPojo> primeminList = new ArrayList<>();

        try
        {
            // The address joins the client's service URL, the append_url string and MembersList
            // with no separator: base "h/" plus "svc/" gives "h/svc/MembersList".
            String Url = appclass.getMySoapClient().getService_url()+context.getResources().getString(R.string.append_url) + "MembersList";
            String jsonobj = appclass.getMySoapClient().post_Wcfservice(jsonObjectString,Url);
            JSONObject Root = new JSONObject(jsonobj);
            Log.v("memebers",Root.toString());
            JSONObject jsonObjectInfo = Root.optJSONObject("Info");
            // Without "Info" the total stays 0 and the list is still read.
            if (jsonObjectInfo != null) {
                // Records must be numeric text: "12" gives 12, while anything else throws and the
                // whole task returns null.
                numberofrecords = Integer.parseInt(jsonObjectInfo.getString("Records"));
            }
            JSONArray
                    jsonArrayMemberList = Root.getJSONArray("memberList");
            if (jsonArrayMemberList.length() > 0) {
                for (int i = 0; i < jsonArrayMemberList.length(); i++) {
                    JSONObject jsonobjMemberList = jsonArrayMemberList
                            .getJSONObject(i);
                    MemberPojo obj = new MemberPojo();
                    // Each key is read with getString, so one entry missing any of them fails the
                    // entire list.
                    obj.setAge(jsonobjMemberList.getString("Age"));
                    obj.setContact_ID(jsonobjMemberList
                            .getString("Contact_ID"));
                    obj.setIs_active(jsonobjMemberList
                            .getString("Is_Active"));
                    obj.setMemberid(jsonobjMemberList
                            .getString("MemberID"));
                    obj.setMember_fname(jsonobjMemberList
                            .getString("Member_FName"));
                    obj.setMember_fname_ar(jsonobjMemberList
                            .getString("Member_FName_AR"));
                    obj.setMember_lname(jsonobjMemberList
                            .getString("Member_LName"));
                    obj.setMember_lname_ar(jsonobjMemberList
                            .getString("Member_LName_AR"));

                    obj.setMember_photo(jsonobjMemberList
                            .getString("Member_Photo"));
                    obj.setPositions(jsonobjMemberList
                            .getString("Positions"));
                    if(omatiDb.isMemberExistInFav(obj.getMemberid()))
                    {
                        obj.setFavourite(true);
                    }
                    else
                    {
                        obj.setFavourite(false);
                    }

                    // The news flag is the inverse of the lookup: a member with no news row gets
                    // newsUpdated true.
                    if(omatiDb.isNewsMemberExist(obj.getMemberid()))
                    {
                        obj.setNewsUpdated(false);
                    }
                    else
                    {
                        obj.setNewsUpdated(true);
                    }
                    primeminList.add(obj);
                }
            }

            return primeminList;

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Reached only after an exception, so the listener gets null rather than the rows parsed
        // so far.
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<MemberPojo> primeminList) {
        super.onPostExecute(primeminList);
        // Without a listener the result is dropped. With one, a null list may arrive alongside a
        // count that was already parsed.
        if(intfObj!=null)
        {
            intfObj.primeMinistersListInterface(context,primeminList,numberofrecords);
        }
    }
}
