/*
 * Fetches one page of media items from the "MediaItemList" service endpoint on a background thread
 * and parses each "mediaList" element into a NewsPojo, including a filtered list of screen names.
 * The total record count from "Info" is kept in a field by doInBackground and read back in
 * onPostExecute, which passes the list and the count to the NewsInterface callback. An empty list
 * means the service returned no items, and null means an exception happened.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.NewsInterface;
import com.fennolor.Pojos.NewsPojo;
import com.fennolor.database.OmatiDatabase;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaListAsync extends AsyncTask<Void, Void, ArrayList<NewsPojo>> {

    private Context context;
    private OmatiApp appclass;
    private String jsonObjectString;
    private NewsInterface intfObj;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs onPostExecute
     * after doInBackground finishes, so the value is set by then, and it stays 0 when "Info" is
     * absent.
     */
    private int numberofrecords;
    public OmatiDatabase omatiDb;

    public MediaListAsync(Context context, String jsonObjectString,NewsInterface lstIntf) {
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
    protected ArrayList<NewsPojo> doInBackground(Void... params) {
        // Created before the try block, so a response with an empty "mediaList" produces an empty
        // list, while any exception replaces it with null.
        ArrayList<NewsPojo> list =  new ArrayList<NewsPojo>();
        try{
            // Unlike the other endpoints, the URL is built from the SOAP client's base service URL
            // plus the append_url resource and the endpoint name.
            String url = appclass.getMySoapClient().getService_url() + context.getResources().getString(R.string.append_url) + "MediaItemList";
            String str_result = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
            JSONObject obj1 = new JSONObject(str_result);
            JSONObject jobj = obj1.optJSONObject("Info");
            // Without Info the total stays 0; a missing or non-numeric NREC makes the result null.
            if(jobj!=null){
                numberofrecords = Integer.parseInt(jobj.getString("NREC"));
            }
            // "mediaList" is required; if it is missing, getJSONArray throws and the task returns
            // null even when "Info" was parsed.
            JSONArray array = obj1.getJSONArray("mediaList");
            if(array.length() > 0){
                for(int i = 0; i < array.length(); i ++){
                    JSONObject jobject = array.getJSONObject(i);
                    NewsPojo pojo = new NewsPojo();
                    pojo.setAUTO_ID(jobject.getString("AUTO_ID"));
                    pojo.setCHANNEL_NAME(jobject.getString("CHANNEL_NAME"));
                    pojo.setCNT(jobject.getString("CNT"));
                    pojo.setID(jobject.getString("ID"));
                    pojo.setINT_URL(jobject.getString("INT_URL"));
                    pojo.setLBL_CNT(jobject.getString("LBL_CNT"));
                    pojo.setLBL_CNT_AR(jobject.getString("LBL_CNT_AR"));
                    pojo.setLBL_CNT_EN(jobject.getString("LBL_CNT_EN"));
                    pojo.setLBL_ORIGINAL_TWEET_ACC(jobject.getString("LBL_ORIGINAL_TWEET_ACC"));
                    pojo.setLBL_ORIGINAL_TWEET_ACC_AR(jobject.getString("LBL_ORIGINAL_TWEET_ACC_AR"));
                    pojo.setLBL_ORIGINAL_TWEET_ACC_EN(jobject.getString("LBL_ORIGINAL_TWEET_ACC_EN"));
                    pojo.setLBL_SCREEN_NAMES(jobject.getString("LBL_SCREEN_NAMES"));
                    pojo.setLBL_SCREEN_NAMES_AR(jobject.getString("LBL_SCREEN_NAMES_AR"));
                    pojo.setLBL_SCREEN_NAMES_EN(jobject.getString("LBL_SCREEN_NAMES_EN"));
                    pojo.setLBL_SHARE(jobject.getString("LBL_SHARE"));
                    pojo.setLBL_SHARE_AR(jobject.getString("LBL_SHARE_AR"));
                    pojo.setLBL_SHARE_EN(jobject.getString("LBL_SHARE_EN"));
                    pojo.setLOGO(jobject.getString("LOGO"));
                    pojo.setMAIN_NAME(jobject.getString("MAIN_NAME"));
                    pojo.setORIGINAL_TWEET_ACC(jobject.getString("ORIGINAL_TWEET_ACC"));
                    pojo.setPIC_URL(jobject.getString("PIC_URL"));
                    pojo.setPOST(jobject.getString("POST"));
                    pojo.setPOST_DATE(jobject.getString("POST_DATE"));
                    pojo.setPOST_ID(jobject.getString("POST_ID"));
                    // Empty strings are dropped from "SCREEN_NAMES", so ["a", "", "b"] yields [a,
                    // b]; a missing "SCREEN_NAMES" key throws and makes the whole result null.
                    ArrayList<String> namesList = new ArrayList<String>();
                    JSONArray namesarray = jobject.getJSONArray("SCREEN_NAMES");
                    for(int j = 0; j < namesarray.length(); j ++){
                        if(!namesarray.getString(j).isEmpty()){
                            namesList.add(namesarray.getString(j));
                        }
                    }
                    pojo.setSCREEN_NAMES(namesList);
                    pojo.setSENT_SCORE(jobject.getString("SENT_SCORE"));
                    pojo.setTIME_STAMP(jobject.getString("TIME_STAMP"));
                    pojo.setTITLE(jobject.getString("TITLE"));
                    pojo.setTYPE_NO(jobject.getString("TYPE_NO"));
                    pojo.setURL(jobject.getString("URL"));
                    list.add(pojo);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<NewsPojo> result) {
        super.onPostExecute(result);
        if(intfObj!=null) {
            // numberofrecords is the server's total count, not result.size(), so paging code can
            // compare the two to decide whether more pages exist.
            intfObj.NewsListInterface(context,result,numberofrecords);
        }
    }
}
