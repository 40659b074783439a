/*
 * Posts to the profile service's "WhatIsHot" endpoint on a background thread and turns the reply
 * into a WhatsHotPojo holding a success flag, or an error text, and an optional list of category
 * entries. Each entry is itself a WhatsHotPojo with only its column and description set. The
 * result, null if anything throws, goes to the BioInterface callback on the UI thread.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.WhatsHotPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTwitterWhatIsHotAsync extends AsyncTask<String, Integer, WhatsHotPojo> {
    private Context context;
    private OmatiApp appclass;
    private BioInterface intfObj;
    private String jsonObjectString;

    public GetTwitterWhatIsHotAsync(Context context,String jsonObjectString,BioInterface intfObj){
        this.context = context;
        this.intfObj = intfObj;
        this.jsonObjectString = jsonObjectString;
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
    protected WhatsHotPojo doInBackground(String... params) {
        try{
            String url = context.getResources().getString(R.string.profile_url)+"WhatIsHot";
            String str_result = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
            JSONObject ServiceResponse = new JSONObject(str_result);
            JSONObject obj = ServiceResponse.getJSONObject("ServiceResponse");
            JSONObject obj1 = obj.getJSONObject("RequestResult");
            if (obj1.getBoolean("Result")) {
                WhatsHotPojo pojo = new WhatsHotPojo();
                pojo.setResult(true);
                // "MyCategorizesList" is optional; without it the pojo reports success but no list
                // is set, so consumers must tolerate a missing list. If it is present, its
                // "MyCategoryList" array is required and its absence throws.
                JSONObject jobj = obj.optJSONObject("MyCategorizesList");
                if(jobj!=null){
                    JSONArray array = jobj.getJSONArray("MyCategoryList");
                    ArrayList<WhatsHotPojo> list = new ArrayList<WhatsHotPojo>();
                    for(int i = 0; i < array.length(); i++){
                        JSONObject jobject = array.getJSONObject(i);
                        WhatsHotPojo hotpojo = new WhatsHotPojo();
                        // The service's "Column1" field is stored as the entry's column value.
                        hotpojo.setColumn(jobject.getString("Column1"));
                        hotpojo.setDescription(jobject.getString("DESCRIPTION"));
                        list.add(hotpojo);
                    }
                    pojo.setList(list);
                }
                return pojo;
            }else{
                // The failure path returns Result false with the service's "ErrorDesc" text
                // instead of null, so null means only an exception.
                WhatsHotPojo pojo = new WhatsHotPojo();
                pojo.setResult(false);
                pojo.setErrorDesc(obj1.getString("ErrorDesc"));
                return pojo;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(WhatsHotPojo result) {
        super.onPostExecute(result);
        if(intfObj!=null){
            // Called only when a callback was supplied; result can be null after an exception.
            intfObj.getTwitterWhatisHotDetailsInterface(context, result);
        }
    }
}
