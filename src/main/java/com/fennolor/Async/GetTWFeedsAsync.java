/*
 * Posts a request to the profile service's "TWFeeds" endpoint off the UI thread and parses the
 * reply into one TwitterFeedsPojo that carries the overall result, the record and tweet counts,
 * and a list of per-tweet TwitterFeedsPojo items. The response nests data under "ServiceResponse"
 * and the status under "RequestResult". onPostExecute hands the result, together with the paging
 * flag from the constructor, to the BioInterface callback.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.TwitterFeedsPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTWFeedsAsync extends AsyncTask<String, Integer, TwitterFeedsPojo> {
    private Context context;
    private OmatiApp appclass;
    private BioInterface intfObj;
    private String jsonObjectString;
    /**
     * Not used in parsing; it is passed unchanged to the callback so the caller can tell a
     * follow-up page from a first load.
     */
    private Boolean ispaging;

    public GetTWFeedsAsync(Context context,String jsonObjectString,BioInterface intfObj,Boolean ispaging){
        this.context = context;
        this.intfObj = intfObj;
        this.jsonObjectString = jsonObjectString;
        this.ispaging = ispaging;
        appclass = (OmatiApp) context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected TwitterFeedsPojo doInBackground(String... params) {
        // Remains null when the request succeeds but "RECCOUNT" is 0 or less, so an empty feed and
        // an exception both reach the callback as null.
        TwitterFeedsPojo pojo = null;
        try{
            String url = context.getResources().getString(R.string.profile_url)+"TWFeeds";
            String str_result = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
            JSONObject ServiceResponse = new JSONObject(str_result);
            JSONObject obj = ServiceResponse.getJSONObject("ServiceResponse");
            JSONObject obj1 = obj.getJSONObject("RequestResult");
            if (obj1.getBoolean("Result")) {
                if(obj.getInt("RECCOUNT") >0){
                    pojo = new TwitterFeedsPojo();
                    pojo.setResult(true);
                    // "RECCOUNT" and "TWTCOUNT" are copied from the response wrapper, not counted
                    // from the parsed records.
                    pojo.setRECCOUNT(obj.getInt("RECCOUNT"));
                    pojo.setTWTCOUNT(obj.getInt("TWTCOUNT"));

                    JSONObject feedsobj =  obj.getJSONObject("RECORDS");
                    // optJSONArray returns null instead of throwing when "RECORD" is a single
                    // object, which sends control to the else branch.
                    JSONArray recordArray = feedsobj.optJSONArray("RECORD");
                    if(recordArray!=null){
                        ArrayList<TwitterFeedsPojo> list = new ArrayList<>();
                        for(int i = 0; i < recordArray.length(); i++){
                            JSONObject jobj = recordArray.getJSONObject(i);
                            TwitterFeedsPojo feedPojo = new TwitterFeedsPojo();
                            feedPojo.setRw(jobj.getString("rw"));
                            feedPojo.setTWEET(jobj.getString("TWEET"));
                            feedPojo.setPERIOD(jobj.getString("PERIOD"));
                            feedPojo.setCREATED_AT(jobj.getString("CREATED_AT"));
                            feedPojo.setDTIME(jobj.getString("DTIME"));
                            feedPojo.setSCREEN_NAME(jobj.getString("SCREEN_NAME"));
                            feedPojo.setUSER_NAME(jobj.getString("USER_NAME"));
                            feedPojo.setORG_TWEET_ID(jobj.getString("ORG_TWEET_ID"));
                            feedPojo.setTWEET_ID(jobj.getString("TWEET_ID"));
                            feedPojo.setPICTURE(jobj.getString("PICTURE"));
                            list.add(feedPojo);
                        }
                        pojo.setList(list);
                    }else{
                        // a single record comes as an object instead of an array
                        ArrayList<TwitterFeedsPojo> list = new ArrayList<>();
                        // If "RECORD" is missing altogether, jobj is null, the getString call
                        // below throws, and the catch makes the whole task return null.
                        JSONObject jobj = feedsobj.optJSONObject("RECORD");
                        TwitterFeedsPojo feedPojo = new TwitterFeedsPojo();
                        feedPojo.setRw(jobj.getString("rw"));
                        feedPojo.setTWEET(jobj.getString("TWEET"));
                        feedPojo.setPERIOD(jobj.getString("PERIOD"));
                        feedPojo.setCREATED_AT(jobj.getString("CREATED_AT"));
                        feedPojo.setDTIME(jobj.getString("DTIME"));
                        feedPojo.setSCREEN_NAME(jobj.getString("SCREEN_NAME"));
                        feedPojo.setUSER_NAME(jobj.getString("USER_NAME"));
                        feedPojo.setORG_TWEET_ID(jobj.getString("ORG_TWEET_ID"));
                        feedPojo.setTWEET_ID(jobj.getString("TWEET_ID"));
                        feedPojo.setPICTURE(jobj.getString("PICTURE"));
                        list.add(feedPojo);
                        pojo.setList(list);
                    }
                }
            }else{
                // On a service-reported failure the pojo carries Result false and the service's
                // "ErrorDesc" text, with no list or counts set.
                pojo = new TwitterFeedsPojo();
                pojo.setResult(false);
                pojo.setErrorDesc(obj1.getString("ErrorDesc"));
            }
            return pojo;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(TwitterFeedsPojo result) {
        super.onPostExecute(result);
        if(intfObj!=null){
            // Receives null, a failure pojo, or a populated pojo, along with the same ispaging
            // flag given to the constructor.
            intfObj.getTwitterFeedsValuesInterface(context, ispaging, result);
        }
    }
}
