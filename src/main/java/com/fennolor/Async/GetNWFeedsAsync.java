/*
 * Fetches news feed records from the profile web service's NWFeeds endpoint on a background thread
 * and hands a NewsFeedPojo to BioInterface's news feed callback together with the caller's paging
 * flag. The JSON reply becomes one NewsFeedPojo holding the result flag, record count or error
 * text, plus a list of per-record NewsFeedPojo items. Any exception during the request or parsing
 * passes null to the callback.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.NewsFeedPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetNWFeedsAsync extends AsyncTask<String, Integer, NewsFeedPojo> {

	private Context context;
	private BioInterface intfObj;
	private String jsonObjectString;
	private OmatiApp appclass;
	/**
	 * Carried through unchanged to the callback; the request itself does not use it.
	 */
	private Boolean ispaging;

	public GetNWFeedsAsync(Context con, String jsonObject,BioInterface obj,Boolean ispaging) {
		context = con;
		intfObj = obj;
		jsonObjectString = jsonObject;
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
	protected NewsFeedPojo doInBackground(String... params) {
		NewsFeedPojo newsfeedobj = null;


		try {

			String parsingurl = context.getResources().getString(
					R.string.profile_url)+ "NWFeeds";

			try {
				
				String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);
				
				JSONObject jsonresponse = new JSONObject(jsonstring);
				JSONObject serviceResponse = jsonresponse.getJSONObject("ServiceResponse");
				JSONObject RequestResult = serviceResponse.getJSONObject("RequestResult");
				
				if(RequestResult.getBoolean("Result"))// success result
				{
					newsfeedobj = new NewsFeedPojo();

					newsfeedobj.setResult(true);
					
					// RECCOUNT must be present on every successful reply; without it getInt throws
					// and the whole call returns null, even when RECORDS is absent.
					newsfeedobj.setRECCOUNT(serviceResponse.getInt("RECCOUNT"));

					JSONObject recordsObj = serviceResponse.optJSONObject("RECORDS");
					
					if(recordsObj != null)
					{
						// a single record comes as an object instead of an array
						JSONArray recordar = recordsObj.optJSONArray("RECORD");
						if(recordar == null && recordsObj.optJSONObject("RECORD") != null)
							recordar = new JSONArray().put(recordsObj.getJSONObject("RECORD"));
						
						if(recordar != null)
						{
							ArrayList<NewsFeedPojo> myArray = new ArrayList<NewsFeedPojo>();
							// Every record must carry all nine keys read below, or one missing key
							// makes the whole call return null.
							for (int irecord = 0; irecord < recordar.length(); irecord++) {

								JSONObject record = recordar.getJSONObject(irecord);

								NewsFeedPojo recordobj  = new NewsFeedPojo();

								recordobj.setTITLE(record.getString("TITLE"));
								recordobj.setROWNUM(record.getString("ROWNUM"));
								recordobj.setDESC_1(record.getString("DESC_1"));
								recordobj.setSOURCE_ID(record.getString("SOURCE_ID"));
								// An empty DTIME becomes "N/A", but a missing DTIME key still
								// throws. For example, DTIME "" stores "N/A", while "10:30" is
								// stored as given.
								if(!record.getString("DTIME").equalsIgnoreCase(""))
								{
									recordobj.setDTIME(record.getString("DTIME"));
								}
								else{
									recordobj.setDTIME("N/A");
								}

								recordobj.setL_ID(record.getString("L_ID"));
								// The key is read with the same spelling as the setter; the
								// service must send it exactly so.
								recordobj.setNATTACHEMENT(record.getString("NATTACHEMENT"));
								recordobj.setCHANNEL_NAME(record.getString("CHANNEL_NAME"));
								recordobj.setNEWS_ID(record.getString("NEWS_ID"));

								myArray.add(recordobj);
							}
							newsfeedobj.setList(myArray);
						}

					}


				}
				else
				{
					newsfeedobj = new NewsFeedPojo();
					newsfeedobj.setResult(false);
					// A failed reply without ErrorDesc throws, so the callback sees null instead
					// of a failure object.
					newsfeedobj.setErrorDesc(RequestResult.getString("ErrorDesc"));
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return newsfeedobj;
	}

	/**
	 * Runs on the UI thread and passes the paging flag and the result, null on any failure, to the
	 * news feed callback.
	 */
	@Override
	protected void onPostExecute(NewsFeedPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getNewsFeedValuesInterface(context, ispaging, result);
		}
	}

}
