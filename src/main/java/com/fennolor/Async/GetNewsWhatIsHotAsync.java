/*
 * Asks the profile web service's WhatIsHot endpoint for category entries on a background thread
 * and hands a WhatsHotPojo to BioInterface's news what-is-hot callback. The JSON reply becomes one
 * WhatsHotPojo with the result flag or error text, plus a list of entries holding a column value
 * and a description each. Any exception results in null for the callback.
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

public class GetNewsWhatIsHotAsync extends AsyncTask<String, Integer, WhatsHotPojo> {

	private Context context;
	private BioInterface intfObj;
	private String jsonObjectString;
	private OmatiApp appclass;

	public GetNewsWhatIsHotAsync(Context con, String jsonObject,BioInterface obj) {
		context = con;
		intfObj = obj;
		jsonObjectString = jsonObject;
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
		WhatsHotPojo whatishotobj = null;

		try {

			String parsingurl = context.getResources().getString(
					R.string.profile_url)+ "WhatIsHot";
			try {
				// Blocking network call sending the constructor's string as the body; it runs off
				// the UI thread.
				String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);
				
				JSONObject jsonresponse = new JSONObject(jsonstring);
				JSONObject ServiceResponse = jsonresponse.getJSONObject("ServiceResponse");
				JSONObject RequestResult = ServiceResponse.getJSONObject("RequestResult");
				
				if(RequestResult.getBoolean("Result"))// success result
				{
					whatishotobj = new WhatsHotPojo();
					whatishotobj.setResult(true);

					// The list is optional: a success reply without MyCategorizesList yields a
					// success object with no list.
					JSONObject myCategorysList = ServiceResponse.optJSONObject("MyCategorizesList");
					
					if(myCategorysList != null)
					{
						// MyCategoryList must be an array here; a single object or a missing key
						// throws and the method returns null.
						JSONArray categoryarr = myCategorysList.getJSONArray("MyCategoryList");

						ArrayList<WhatsHotPojo> myArray = new ArrayList<WhatsHotPojo>();
						for (int icategory = 0; icategory < categoryarr.length(); icategory++) {

							JSONObject category = categoryarr.getJSONObject(icategory);

							WhatsHotPojo Hotobj  = new WhatsHotPojo();

							// Column1 and DESCRIPTION are required in each entry; one missing key
							// discards the whole result.
							Hotobj.setColumn(category.getString("Column1"));
							Hotobj.setDescription(category.getString("DESCRIPTION"));

							myArray.add(Hotobj);
						}
						whatishotobj.setList(myArray);
					}

				}
				else
				{
					whatishotobj = new WhatsHotPojo();
					whatishotobj.setResult(false);
					// ErrorDesc is required on failure replies; without it the callback gets null.
					whatishotobj.setErrorDesc(RequestResult.getString("ErrorDesc"));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return whatishotobj;
	}

	/**
	 * Runs on the UI thread and forwards the result, null included, to the news what-is-hot
	 * callback.
	 */
	@Override
	protected void onPostExecute(WhatsHotPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getNewsWhatisHotDetailsInterface(context,
					result);
		}
	}

}
