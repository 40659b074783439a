/*
 * Loads one page of members from the "MembersList" service endpoint off the UI thread and parses
 * each "memberList" element into a MemberPojo. Each member is enriched from the local database
 * with a favourite flag and a news-updated flag. The total count read from "Info" is stored in a
 * field and, together with the list, passed to the MembersInterface callback in onPostExecute. An
 * empty list means the service returned no members, and null means an exception happened.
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

public class MembersListAsync extends AsyncTask<Void, Void, ArrayList<MemberPojo>> {

    private Context context;
    private OmatiApp appclass;
    private String jsonObjectString;
    private MembersInterface intfObj;
    /**
     * Stays 0 when the response has no "Info" object; set on the background thread and read in
     * onPostExecute.
     */
    private int numberofrecords;
    public OmatiDatabase omatiDb;

    public MembersListAsync(Context context, String jsonObjectString,MembersInterface lstIntf) {
        super();
        this.context = context;
        this.jsonObjectString = jsonObjectString;
        this.intfObj = lstIntf;
        appclass = (OmatiApp) context.getApplicationContext();
        omatiDb = appclass.getlocaldb();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<MemberPojo> doInBackground(Void... params) {
        ArrayList<MemberPojo> memberList =  new ArrayList<MemberPojo>();
        try{
            String url = appclass.getMySoapClient().getService_url() + context.getResources().getString(R.string.append_url) + "MembersList";
            String str_result = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
            JSONObject obj1 = new JSONObject(str_result);
            // Logs the complete response at verbose level, including every member's personal
            // fields.
            Log.v("memebers",obj1.toString());
            // Without Info the total stays 0; "Records" gives the total count for paging, which is
            // separate from this page's length.
            JSONObject jobj = obj1.optJSONObject("Info");
            if(jobj!=null){
                numberofrecords = Integer.parseInt(jobj.getString("Records"));
            }
            JSONArray array = obj1.getJSONArray("memberList");
            if(array.length() > 0){
                for(int i = 0; i < array.length(); i ++){
                    JSONObject jobject = array.getJSONObject(i);
                    MemberPojo pojo = new MemberPojo();
                    pojo.setAge(jobject.getString("Age"));
                    pojo.setContact_ID(jobject.getString("Contact_ID"));
                    pojo.setIs_active(jobject.getString("Is_Active"));
                    pojo.setMemberid(jobject.getString("MemberID"));
                    pojo.setMember_fname(jobject.getString("Member_FName"));
                    pojo.setMember_fname_ar(jobject.getString("Member_FName_AR"));
                    pojo.setMember_lname(jobject.getString("Member_LName"));
                    pojo.setMember_lname_ar(jobject.getString("Member_LName_AR"));
                    pojo.setMember_photo(jobject.getString("Member_Photo"));
                    pojo.setPositions(jobject.getString("Positions"));
                    // Each member costs two local database lookups by MemberID on this background
                    // thread, so large pages multiply the database work.
                    if(omatiDb.isMemberExistInFav(pojo.getMemberid())){
                        pojo.setFavourite(true);
                    }else{
                        pojo.setFavourite(false);
                    }
                    // The flag is inverted: a member already present in the local news table gets
                    // newsUpdated false, and a member not found there gets true.
                    if(omatiDb.isNewsMemberExist(pojo.getMemberid())){
                        pojo.setNewsUpdated(false);
                    }else{
                        pojo.setNewsUpdated(true);
                    }
                    memberList.add(pojo);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            // Any failure, including a database lookup that throws, discards the members parsed so
            // far and delivers null.
            return null;
        }
        return memberList;
    }

    @Override
    protected void onPostExecute(ArrayList<MemberPojo> result) {
        super.onPostExecute(result);
        if(intfObj!=null) {
            // The count passed here comes from "Info"/"Records", not from the list size.
            intfObj.membersListInterface(context,result,numberofrecords);
        }
    }
}
