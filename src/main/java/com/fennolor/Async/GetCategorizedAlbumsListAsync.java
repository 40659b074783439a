/*
 * Requests categorized album records from the CategorizedAlbumsList endpoint and delivers them as
 * CategoryAlbumPojo items to a BioInterface. The RECORDS.RECORD node is read first as an array and
 * otherwise as a single object, so both response shapes produce a list. The callback runs on the
 * UI thread and is skipped when no interface was given.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.CategoryAlbumPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class GetCategorizedAlbumsListAsync extends AsyncTask<String, Integer, ArrayList<CategoryAlbumPojo>>
{
   
	private Context context;
	private OmatiApp appclass;
	private String jsonObjectString;
	private BioInterface intfObj;
	
	public GetCategorizedAlbumsListAsync(Context context,String jsonObjectString, BioInterface intfObj) {
		super();
		this.context = context;
		this.intfObj=intfObj;
		this.jsonObjectString=jsonObjectString;
		appclass = (OmatiApp)context.getApplicationContext();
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
	protected ArrayList<CategoryAlbumPojo> doInBackground(String... params) {
		try
		{
			ArrayList<CategoryAlbumPojo> array_list= null; 
			// The URL is built only from the profile_url string resource plus the method name, not
			// from the SOAP client's service URL, though the client still sends the request.
			String url = context.getResources().getString(R.string.profile_url)+"CategorizedAlbumsList";
			String response = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
			JSONObject result_obj=new JSONObject (response);
			JSONObject records_obj = result_obj.optJSONObject("RECORDS");
			// A missing RECORDS object leaves array_list null, so the callback gets null both in
			// that case and after an exception.
			if(records_obj!=null)
			{
				 JSONArray record_array = records_obj.optJSONArray("RECORD");
				 if(record_array!=null)
				 {
					 array_list = new ArrayList<CategoryAlbumPojo>();
					 for(int i=0;i<record_array.length();i++){
							
							JSONObject record_obj = record_array.getJSONObject(i);
							CategoryAlbumPojo temp = new CategoryAlbumPojo();
							temp.setID(record_obj.getString("ID"));
							temp.setRowNumber(record_obj.getString("RowNumber"));
							// Replaces " amp;" together with its leading space by "&" in both
							// URLs. For example, "a.jpg?x=1 amp;y=2" becomes "a.jpg?x=1&y=2".
							temp.setTHUMB(record_obj.getString("THUMB").replace(" amp;", "&"));
							temp.setIMAGE(record_obj.getString("IMAGE").replace(" amp;", "&"));
							
							temp.setORD(record_obj.getString("ORD"));
							temp.setCREATION_DATE(record_obj.getString("CREATION_DATE"));
							
							array_list.add(temp);
						}
				 }
				 else{
					 // a single record arrives as an object instead of an array
					 array_list = new ArrayList<CategoryAlbumPojo>();
					 // If RECORD is neither an array nor an object, optJSONObject returns null and
					 // the next getString throws, which ends in a null result.
					 JSONObject record_obj = records_obj.optJSONObject("RECORD");
					 CategoryAlbumPojo temp = new CategoryAlbumPojo();
							temp.setID(record_obj.getString("ID"));
							temp.setRowNumber(record_obj.getString("RowNumber"));
							temp.setTHUMB(record_obj.getString("THUMB").replace(" amp;", "&"));
							temp.setIMAGE(record_obj.getString("IMAGE").replace(" amp;", "&"));
							
							temp.setORD(record_obj.getString("ORD"));
							temp.setCREATION_DATE(record_obj.getString("CREATION_DATE"));
							
							array_list.add(temp);
				 }
				 
			}
			
			return array_list;
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(ArrayList<CategoryAlbumPojo> result) {
		super.onPostExecute(result);
		if(intfObj!=null)
			intfObj.getCategoryAlbumInterface(context,result);
	}
	
}
