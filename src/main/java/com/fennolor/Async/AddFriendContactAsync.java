/*
 * Posts a JSON body supplied by the caller to the FriendContact endpoint on a background thread
 * while a progress HUD is on screen, then reports the outcome to a ContactsInterface. The HUD is
 * shown in onPreExecute and cancelled in onPostExecute before the callback receives the result and
 * message.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.ContactsInterface;
import com.fennolor.Utils.ProgressHUD;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import org.json.JSONObject;

public class AddFriendContactAsync extends AsyncTask<Void,Void,Boolean>
{
	ContactsInterface addcontctinterface;
	Context context;
	OmatiApp appclass;
	ProgressHUD mProgressHUD;
	private String jsonObjectString;
	
	String message;
	
	public AddFriendContactAsync(String jsonObjectString,
			ContactsInterface addcontctinterface, Context context) {
		super();
		this.addcontctinterface = addcontctinterface;
		this.context = context;
		this.jsonObjectString = jsonObjectString;
		 
		appclass = (OmatiApp)context.getApplicationContext();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgressHUD = ProgressHUD.show(context, "Adding..", true, true, null);
	}
	@Override
	protected Boolean doInBackground(Void... arg0) {
		
		try{
			String url = appclass.getMySoapClient().getService_url()+context.getResources().getString(R.string.append_url)+"FriendContact";
			String response = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
			JSONObject result_obj=new JSONObject (response);
			JSONObject error_obj = result_obj.getJSONObject("Error");
			if(error_obj!=null){
				// Success requires ERROR_DESCRIPTION to equal "Success", ignoring case. Any other
				// text sets the failure message and returns false.
				if(error_obj.getString("ERROR_DESCRIPTION").equalsIgnoreCase("Success")){
					message = "Contact Added";
					return true;
						
				}
				else{
					message = "Couldn't add contact";
					return false;
				}
			}
			return false;
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// This is reached only after an exception, such as a network or parse failure or a missing
		// "Error" key, which getJSONObject rejects. The callback then gets a null result, and
		// message may still be null.
		return null;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		mProgressHUD.cancel();
		addcontctinterface.addcontactInterface(context, result,message);
	}
	

}
