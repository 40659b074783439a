/*
 * Loads family members from the profile web service's Family endpoint on a background thread and
 * hands a FamilyValuesPojo to BioInterface's family callback. The JSON reply becomes one
 * FamilyValuesPojo holding the result flag or error text, plus a list of member FamilyValuesPojo
 * items. Each member gets six string fields and a display colour drawn at random from a fixed set
 * of three. Any exception during the request or parsing gives the callback null.
 */
package com.fennolor.Async;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.FamilyValuesPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFamilyAsync extends AsyncTask<String, Integer, FamilyValuesPojo> {

	/**
	 * Palette for member colours; each entry must be a "#RRGGBB" string that Color.parseColor
	 * accepts.
	 */
	String[] colors = { "#52B5D0", "#ECDE29", "#CE19A6" };
	/**
	 * Created fresh on each successful reply before any member is built, since both the array and
	 * single-object branches draw from it.
	 */
	Random random;
	private Context context;
	private String jsonObjectString;
	private BioInterface intfObj;
	private OmatiApp appclass;	

	public GetFamilyAsync(Context con, String jsonObject,BioInterface obj) {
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
	protected FamilyValuesPojo doInBackground(String... params) {
		FamilyValuesPojo familyobj = null;

		try {

			String parsingurl = context.getResources().getString(
					R.string.profile_url)+ "Family";
			try {
				
				String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);
				
				JSONObject jsonresponse = new JSONObject(jsonstring);
				JSONObject serviceresponse = jsonresponse.getJSONObject("ServiceResponse");
				JSONObject RequestResult = serviceresponse.getJSONObject("RequestResult");
				
				if(RequestResult.getBoolean("Result"))// success result
				{
					familyobj = new FamilyValuesPojo();
					
					familyobj.setResult(true);
					random = new Random();

					// Unlike MyFamily, MyFamilyList is required: a successful reply without it
					// throws and the callback receives null.
					JSONObject myfamilylist = serviceresponse.getJSONObject("MyFamilyList");
				
					// "MyFamily" is an array for several members, a single object for one
					JSONArray familyarr = myfamilylist.optJSONArray("MyFamily");
					if(familyarr != null)
					{						
						ArrayList<FamilyValuesPojo> memberArray = new ArrayList<FamilyValuesPojo>();
						for (int j = 0; j < familyarr.length(); j++) {
							
							JSONObject member = familyarr.getJSONObject(j);
							
							FamilyValuesPojo memberobj = new FamilyValuesPojo();

							
							// nextInt(3) yields 0, 1 or 2, so a draw of 1 picks "#ECDE29", which
							// parseColor turns into the opaque ARGB int 0xFFECDE29.
							String randomcolor = colors[random.nextInt(colors.length)];
							int colorcode = Color.parseColor(randomcolor);							

							memberobj.setColor(colorcode);
							// All six keys FN, GEN, ID, IMG, INC and LN must be present per
							// member, or the whole call returns null.
							memberobj.setFN(member.getString("FN"));
							memberobj.setGEN(member.getString("GEN"));
							memberobj.setID(member.getString("ID"));
							memberobj.setIMG(member.getString("IMG"));
							memberobj.setINC(member.getString("INC"));
							memberobj.setLN(member.getString("LN"));
							
							memberArray.add(memberobj);
						}
						familyobj.setList(memberArray);
					}
					else{
						// This branch builds a one-element list with the same fields. If MyFamily
						// is neither an array nor an object, the success object carries no list.
						JSONObject memberobject = myfamilylist.optJSONObject("MyFamily");
						if (memberobject != null) {
							ArrayList<FamilyValuesPojo> memberArray = new ArrayList<FamilyValuesPojo>();
							
							FamilyValuesPojo memberobj = new FamilyValuesPojo();

							
							String randomcolor = colors[random.nextInt(colors.length)];
							int colorcode = Color.parseColor(randomcolor);							

							memberobj.setColor(colorcode);
							memberobj.setFN(memberobject.getString("FN"));
							memberobj.setGEN(memberobject.getString("GEN"));
							memberobj.setID(memberobject.getString("ID"));
							memberobj.setIMG(memberobject.getString("IMG"));
							memberobj.setINC(memberobject.getString("INC"));
							memberobj.setLN(memberobject.getString("LN"));
							
							memberArray.add(memberobj);
							familyobj.setList(memberArray);
						}
					}
					
					
				}
				else
				{
					familyobj = new FamilyValuesPojo();
					familyobj.setResult(false);
					// A failed reply without ErrorDesc throws here, so the callback receives null
					// instead.
					familyobj.setErrorDesc(RequestResult.getString("ErrorDesc"));
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return familyobj;
	}

	/**
	 * Runs on the UI thread and passes the result, which may be null, to the family callback.
	 */
	@Override
	protected void onPostExecute(FamilyValuesPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getFamilyDetailsInterface(context,
					result);
		}
	}

}
