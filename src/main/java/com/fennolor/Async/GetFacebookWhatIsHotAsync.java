/*
 * Asks the profile web service's WhatIsHot endpoint for category entries on a background thread
 * and hands a WhatsHotPojo to the Facebook what-is-hot callback of BioInterface. The JSON reply
 * becomes one WhatsHotPojo holding the result flag or error text, plus a list of WhatsHotPojo
 * entries with a column value and a description each. Any exception gives the callback null.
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

public class GetFacebookWhatIsHotAsync extends AsyncTask<String, Integer, WhatsHotPojo> {

	private Context context;
	private BioInterface intfObj;
	private String jsonObjectString;
	private OmatiApp appclass;

	public GetFacebookWhatIsHotAsync(Context con, String jsonObject,BioInterface obj) {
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
		WhatsHotPojo whatisobj = null;
		try {

			String parsingurl = context.getResources().getString(
					R.string.profile_url)+ "WhatIsHot";

			try {
				
				// Blocking call on the background thread, sending the string given to the
				// constructor as the request body.
				String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);
				
				JSONObject jsonresponse = new JSONObject(jsonstring);
				JSONObject serviceresponse = jsonresponse.getJSONObject("ServiceResponse");
				JSONObject RequestResult = serviceresponse.getJSONObject("RequestResult");

				if(RequestResult.getBoolean("Result"))// success result
				{
				
					whatisobj = new WhatsHotPojo();

					whatisobj.setResult(true);

					// The category list is optional: a successful reply without MyCategorizesList
					// gives a success object with no list.
					JSONObject myCategorysList = serviceresponse.optJSONObject("MyCategorizesList");
					if(myCategorysList != null)
					{
						// getJSONArray requires MyCategoryList to be an array; if it comes as a
						// single object this throws and the whole call returns null.
						JSONArray categoryarr = myCategorysList.getJSONArray("MyCategoryList");

						ArrayList<WhatsHotPojo> myArray = new ArrayList<WhatsHotPojo>();
						for (int icategory = 0; icategory < categoryarr.length(); icategory++) {

							JSONObject category = categoryarr.getJSONObject(icategory);

							WhatsHotPojo categoryobj = new WhatsHotPojo();
							// Both Column1 and DESCRIPTION must be present in every entry, or the
							// whole call returns null.
							categoryobj.setColumn(category.getString("Column1"));
							categoryobj.setDescription(category.getString("DESCRIPTION"));

							myArray.add(categoryobj);
						}
						whatisobj.setList(myArray);				
					}
				}
				else
				{
					whatisobj = new WhatsHotPojo();
					whatisobj.setResult(false);
					// A failed reply without ErrorDesc throws here, so the callback gets null
					// rather than a failure object.
					whatisobj.setErrorDesc(RequestResult.getString("ErrorDesc"));
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return whatisobj;
	}

	/**
	 * Runs on the UI thread and forwards the result, null included, to the Facebook what-is-hot
	 * callback.
	 */
	@Override
	protected void onPostExecute(WhatsHotPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getFacebookWhatisHotDetailsInterface(context,
					result);
		}
	}

}
