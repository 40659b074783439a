/*
 * Loads friend members from the FriendsList endpoint and flags each one as favourite by checking
 * the local OmatiDatabase. It then passes the list, with the server's record count, to a
 * FreindsInterface. The database handle comes from the application object in the constructor and
 * is queried once per member inside doInBackground. numberofrecords is written in the background
 * and read in onPostExecute, which AsyncTask runs after doInBackground returns.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fennolor.Interfaces.FreindsInterface;
import com.fennolor.Pojos.MemberPojo;
import com.fennolor.database.OmatiDatabase;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendsListAsync extends AsyncTask<Void, Void, ArrayList<MemberPojo>>
{
   
	private Context context;
	private OmatiApp appclass;
	private String jsonObjectString;
	private FreindsInterface intfObj;
	public OmatiDatabase omatiDb;
	/**
	 * Holds the total record count from the server's Info block. It stays 0 when Info is absent or
	 * the request fails before it is read.
	 */
	private int numberofrecords;


	
	
	public FriendsListAsync(Context context,String jsonObjectString, FreindsInterface intfObj) 
	{
		super();
		this.context = context;
		
		this.jsonObjectString=jsonObjectString;
		this.intfObj=intfObj;		
		appclass = (OmatiApp)context.getApplicationContext();
		 omatiDb = appclass.getlocaldb();
	}


	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
	}
	
	@Override
	protected ArrayList<MemberPojo> doInBackground(Void... params) {
		
		ArrayList<MemberPojo> array_list;
		try
		{
			array_list = new ArrayList<MemberPojo>();
			String url = appclass.getMySoapClient().getService_url()+context.getResources().getString(R.string.append_url)+"FriendsList";
			String response = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
			JSONObject result_obj=new JSONObject (response);
			
			Log.v("memebers", result_obj.toString());
			 
			// optJSONObject returns null for a missing Info key, so the count is optional. A
			// non-numeric Records value throws in parseInt, and memberList below is read with
			// getJSONArray, so it must be present or the list becomes null.
			JSONObject info_obj = result_obj.optJSONObject("Info");
			if(info_obj!=null)
			{
				numberofrecords = Integer.parseInt(info_obj.getString("Records"));
			}
			
			JSONArray members_array = result_obj.getJSONArray("memberList");
			if(members_array.length()>0)
			{
            	for(int i=0;i<members_array.length();i++)
     		    {
     				JSONObject cat_obj  = members_array.getJSONObject(i);
     				MemberPojo obj = new MemberPojo();
     				obj.setIs_active(cat_obj.getString("Is_Active"));
     				obj.setMemberid(cat_obj.getString("MemberID"));
     				obj.setMember_fname(cat_obj.getString("Member_FName"));
     				obj.setMember_fname_ar(cat_obj.getString("Member_FName_AR"));
     				obj.setMember_lname(cat_obj.getString("Member_LName"));
     				obj.setMember_lname_ar(cat_obj.getString("Member_LName_AR"));
     				obj.setMember_photo(cat_obj.getString("Member_Photo"));
     				// The favourite flag comes from the local store at request time, not from the
     				// server response.
     				boolean is_exist = omatiDb.isMemberExistInFav(obj.getMemberid());
     				if(is_exist)
     				{
     					obj.setFavourite(true);
     				}
     				else{
     					obj.setFavourite(false);
     				}
     				
     				array_list.add(obj);
     		    }
            }
			
			return array_list;
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Null after any failure; the callback still runs and receives null together with whatever
		// count was parsed before the failure.
		return null;
	}
	
	@Override
	protected void onPostExecute(ArrayList<MemberPojo> result) {
		super.onPostExecute(result);
		if(intfObj!=null)
		intfObj.freindslistInterface(context,result,numberofrecords);
	}
	
}
