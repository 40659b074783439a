/*
 * Fetches feed records from the profile web service on a background thread and passes the parsed
 * result to a BioInterface callback. doInBackground posts the constructor's request body to the
 * FBFeeds endpoint through the application's SOAP client. It then turns the JSON reply into one
 * FacebookFeedPojo holding the result flag, record count or error text, plus a list of per-record
 * FacebookFeedPojo items. onPostExecute delivers that object, which is null whenever the request
 * or parsing throws.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.FacebookFeedPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFBFeedsAsync extends AsyncTask<String, Integer, FacebookFeedPojo> {

	private String jsonObjectString;
	private Context context;
	private BioInterface intfObj;
	private OmatiApp appclass;
	/**
	 * Not used for the request; it is handed back unchanged to the callback, so the receiver gets
	 * the same flag the caller passed in.
	 */
	private Boolean ispaging;

	public GetFBFeedsAsync(Context con, String jsonObject,BioInterface obj,Boolean ispaging) {
		context = con;
		intfObj = obj;
		jsonObjectString = jsonObject;
		this.ispaging = ispaging;
		// The application object must be an OmatiApp because its SOAP client makes the request;
		// any other type makes this cast throw inside the constructor.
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
	protected FacebookFeedPojo doInBackground(String... params) {

		FacebookFeedPojo feedsobj = null;

		try {

			String parsingurl = context.getResources().getString(
					R.string.profile_url)+ "FBFeeds";

			try{
				// Blocking network call, made off the UI thread; the body sent is the string given
				// to the constructor, not the execute arguments.
				String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);

				JSONObject jsonresponse = new JSONObject(jsonstring);
				JSONObject ServiceResponse = jsonresponse.getJSONObject("ServiceResponse");
				JSONObject RequestResult = ServiceResponse.getJSONObject("RequestResult");

				// org.json's getBoolean accepts a boolean or the strings "true"/"false" in any
				// letter case, and throws for a missing key, which ends in the catch below.
				if(RequestResult.getBoolean("Result"))  // success result
				{

					// A successful call with no records gives a result without a list.
					if(ServiceResponse.getInt("RECCOUNT") > 0)
					{

						feedsobj = new FacebookFeedPojo();

						feedsobj.setResult(true);
						feedsobj.setRECCOUNT(ServiceResponse.getInt("RECCOUNT"));

						JSONObject recordsObj = ServiceResponse.optJSONObject("RECORDS");
						if(recordsObj != null)
						{
							// a single record comes as an object instead of an array
							JSONArray recordar = recordsObj.optJSONArray("RECORD");
							if(recordar == null && recordsObj.optJSONObject("RECORD") != null)
								recordar = new JSONArray().put(recordsObj.getJSONObject("RECORD"));
							if(recordar != null)
							{

								ArrayList<FacebookFeedPojo> mArray = new ArrayList<FacebookFeedPojo>();

								// Each record must carry all seven keys read below; a single
								// missing key throws, so the whole call returns null rather than a
								// partial list.
								for (int irecord = 0;irecord < recordar.length(); irecord++) {

									JSONObject record = recordar.getJSONObject(irecord);

									FacebookFeedPojo recordobj = new FacebookFeedPojo();

									recordobj.setMSGSTORY(record.getString("MSGSTORY"));
									recordobj.setPERIOD(record.getString("PERIOD"));
									recordobj.setCREATED_AT(record.getString("CREATED_AT"));
									recordobj.setDTIME(record.getString("DTIME"));
									recordobj.setNAME(record.getString("NAME"));
									recordobj.setFROMNAME(record.getString("FROMNAME"));
									recordobj.setPICTURE(record.getString("PICTURE"));

									mArray.add(recordobj);
								}
								feedsobj.setList(mArray);
							}
						}

					}
					else
					{
						// Counts of zero or below land here, and RECCOUNT is not set on this
						// object.
						feedsobj = new FacebookFeedPojo();
						feedsobj.setResult(true);
					}

				}
				else
				{
					feedsobj = new FacebookFeedPojo();
					feedsobj.setResult(false);
					// ErrorDesc is read with getString, so a failed reply without it throws and
					// the callback receives null instead of an error object.
					feedsobj.setErrorDesc(RequestResult.getString("ErrorDesc"));
				}

			}catch(Exception ex){
				ex.printStackTrace();
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return feedsobj;
	}

	/**
	 * Runs on the UI thread after doInBackground, and null from any failure above is passed to the
	 * callback as is.
	 */
	@Override
	protected void onPostExecute(FacebookFeedPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getFacebookFeedValuesInterface(context, ispaging, result);
		}

	}

}
