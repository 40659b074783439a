/*
 * Fetches the constituency list from the ConstituenciesList endpoint in the background and hands
 * the parsed list to a MembersInterface on the UI thread. The request body is the JSON string
 * given to the constructor. Each entry of the response's categoriesList array becomes one
 * ConstituenciesPojo. A null list reaches the callback when the request or parsing throws, and the
 * callback is skipped when no interface was given.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.MembersInterface;
import com.fennolor.Pojos.ConstituenciesPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class ConstituenciesListAsync extends AsyncTask<Void, Void, ArrayList<ConstituenciesPojo>>
{
   
	private Context context;
	private OmatiApp appclass;
	private String jsonObjectString;
	private MembersInterface intfObj;


	
	
	public ConstituenciesListAsync(Context context,String jsonObjectString, MembersInterface intfObj) 
	{
		super();
		this.context = context;
		
		this.jsonObjectString=jsonObjectString;
		this.intfObj=intfObj;		
		appclass = (OmatiApp)context.getApplicationContext();
		
	}


	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
	}
	
	@Override
	protected ArrayList<ConstituenciesPojo> doInBackground(Void... params) {
		
		ArrayList<ConstituenciesPojo> array_list = new ArrayList<ConstituenciesPojo>();
		try
		{
			String url = appclass.getMySoapClient().getService_url()+context.getResources().getString(R.string.append_url)+"ConstituenciesList";
			String response = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
			JSONObject result_obj=new JSONObject (response);
			JSONArray categories_array = result_obj.getJSONArray("categoriesList");
			// A non-empty array gets an extra first entry carrying only the str_all_ar string in
			// its Arabic field and no id. A server list of 3 therefore yields 4 items, while an
			// empty server array yields an empty list rather than null.
			if(categories_array.length()>0)
			{
				ConstituenciesPojo temp = new ConstituenciesPojo();
				temp.setL_ar(context.getResources().getString(R.string.str_all_ar));
				array_list.add(temp);
            	for(int i=0;i<categories_array.length();i++)
     		    {
     				JSONObject cat_obj  = categories_array.getJSONObject(i);
     				ConstituenciesPojo obj = new ConstituenciesPojo();
     				// Each key is read with getString, so a missing L_AR, L_ID or L_EN throws and
     				// the whole list is replaced by null.
     				obj.setL_ar(cat_obj.getString("L_AR"));
     				obj.setL_id(cat_obj.getString("L_ID"));
     				obj.setL_en(cat_obj.getString("L_EN"));
     				
     				array_list.add(obj);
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
	protected void onPostExecute(ArrayList<ConstituenciesPojo> result) {
		super.onPostExecute(result);
		if(intfObj!=null)
			intfObj.constituenciesListInterface(context, result);
	}
	
}
