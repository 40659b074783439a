/*
 * Fetches one profile's details from the DetailsById endpoint under profile_url and maps them into
 * a DetailsByIdPojo for a BioInterface. The response must contain ServiceResponse.RequestResult,
 * whose Result flag decides between copying the DETAILS.DETAIL fields and carrying the server's
 * ErrorDesc. Three outcomes reach the callback: a filled object with result true, an object with
 * result false and an error text, or null when the request or any field read throws.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.DetailsByIdPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class GetDetailsByIdAsync extends AsyncTask<String, Integer, DetailsByIdPojo>
{
   
	private Context context;
	private OmatiApp appclass;
	private String jsonObjectString;
	private BioInterface intfObj;
	
	public GetDetailsByIdAsync(Context context,String jsonObjectString, BioInterface intfObj) {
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
	protected DetailsByIdPojo doInBackground(String... params) {
		try
		{
			String url = context.getResources().getString(R.string.profile_url)+"DetailsById";
			String response = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
			JSONObject result_obj=new JSONObject (response);
			JSONObject serviceresponse_obj = result_obj.getJSONObject("ServiceResponse");
			JSONObject request_result_obj = serviceresponse_obj.getJSONObject("RequestResult");
			DetailsByIdPojo details_obj;
			// getBoolean accepts a JSON boolean or the strings "true" and "false". Any other value
			// throws, and the result becomes null.
			if(request_result_obj.getBoolean("Result") ==true)
			{
				// DETAIL must be a single object here; an array in that position throws.
				JSONObject details_obj_local = serviceresponse_obj.getJSONObject("DETAILS").getJSONObject("DETAIL");
				
							details_obj = new DetailsByIdPojo();
							details_obj.setResult(true);
							// Every field is read with getString, so one missing key throws and
							// the callback gets null instead of a partial object. Numbers are
							// copied as text, so a JSON 5 becomes "5".
							details_obj.setIS_PROFILE_PRIVATE(details_obj_local.getString("IS_PROFILE_PRIVATE"));
							details_obj.setALL_CAT(details_obj_local.getString("ALL_CAT"));
							details_obj.setSUB_CAT(details_obj_local.getString("SUB_CAT"));
							details_obj.setM_ID(details_obj_local.getString("M_ID"));
							details_obj.setFN(details_obj_local.getString("FN"));
							details_obj.setLN(details_obj_local.getString("LN"));
							details_obj.setGN(details_obj_local.getString("GN"));
							details_obj.setMB(details_obj_local.getString("MB"));
							details_obj.setDB(details_obj_local.getString("DB"));
							details_obj.setBD(details_obj_local.getString("BD"));
							details_obj.setBP(details_obj_local.getString("BP"));
							details_obj.setDDAY(details_obj_local.getString("DDAY"));
							details_obj.setDM(details_obj_local.getString("DM"));
							details_obj.setDD(details_obj_local.getString("DD"));
							details_obj.setDP(details_obj_local.getString("DP"));
							details_obj.setIMG_URL(details_obj_local.getString("IMG_URL"));
							details_obj.setTH_URL(details_obj_local.getString("TH_URL"));
							details_obj.setUP_DATE(details_obj_local.getString("UP_DATE"));
							details_obj.setAUTO_ID(details_obj_local.getString("AUTO_ID"));
							details_obj.setSUM(details_obj_local.getString("SUM"));
							details_obj.setISDEAD(details_obj_local.getString("ISDEAD"));
							details_obj.setEMAIL1(details_obj_local.getString("EMAIL1"));
							details_obj.setIS_E1_VIS(details_obj_local.getString("IS_E1_VIS"));
							details_obj.setEMAIL2(details_obj_local.getString("EMAIL2"));
							details_obj.setIS_E2_VIS(details_obj_local.getString("IS_E2_VIS"));
							details_obj.setMOBILE_PHONE_NO(details_obj_local.getString("MOBILE_PHONE_NO"));
							details_obj.setIS_M_VIS(details_obj_local.getString("IS_M_VIS"));
							details_obj.setHOME_PHONE_NO(details_obj_local.getString("HOME_PHONE_NO"));
							details_obj.setIS_H_VIS(details_obj_local.getString("IS_H_VIS"));
							details_obj.setOFFICE_PHONE_NO(details_obj_local.getString("OFFICE_PHONE_NO"));
							details_obj.setIS_O_VIS(details_obj_local.getString("IS_O_VIS"));
							details_obj.setHOME_ADDRESS(details_obj_local.getString("HOME_ADDRESS"));
							details_obj.setIS_HA_VIS(details_obj_local.getString("IS_HA_VIS"));
							details_obj.setOTHER_ADDRESS(details_obj_local.getString("OTHER_ADDRESS"));
							details_obj.setJOB_TITLE(details_obj_local.getString("JOB_TITLE"));
							details_obj.setJOB_DESC(details_obj_local.getString("JOB_DESC"));
							 // AGE is the only optional field: when absent it is stored as ""
							 // instead of ending the parse.
							 if(details_obj_local.has("AGE"))
							details_obj.setAGE(details_obj_local.getString("AGE"));
							 else
								 details_obj.setAGE("");
							details_obj.setZODIACIMG(details_obj_local.getString("ZODIACIMG"));
							details_obj.setZODIAC(details_obj_local.getString("ZODIAC"));
							details_obj.setSTATUS_IMG(details_obj_local.getString("STATUS_IMG"));
							details_obj.setSTATUS(details_obj_local.getString("STATUS"));
							details_obj.setTW_IMG(details_obj_local.getString("TW_IMG"));
							details_obj.setIPH_IMG(details_obj_local.getString("IPH_IMG"));
							details_obj.setIPH(details_obj_local.getString("IPH"));
							details_obj.setFOLLOWER_IMG(details_obj_local.getString("FOLLOWER_IMG"));
							details_obj.setFOLLOWER(details_obj_local.getString("FOLLOWER"));
							details_obj.setINST_IMG(details_obj_local.getString("INST_IMG"));
							details_obj.setINST(details_obj_local.getString("INST"));
							details_obj.setFB_IMG(details_obj_local.getString("FB_IMG"));
							details_obj.setFB_LIKES(details_obj_local.getString("FB_LIKES"));
							details_obj.setHDR_IMG(details_obj_local.getString("HDR_IMG"));
							details_obj.setFTR_IMG(details_obj_local.getString("FTR_IMG"));
							details_obj.setCONFIG(details_obj_local.getString("CONFIG"));
							details_obj.setTW_FOLLOWER(details_obj_local.getString("TW_FOLLOWER"));
							details_obj.setINST_FOLLOWER(details_obj_local.getString("INST_FOLLOWER"));
							details_obj.setFB_LIKE(details_obj_local.getString("FB_LIKE"));
							details_obj.setTW(details_obj_local.getString("TW"));
							details_obj.setTW_PER_DAY(details_obj_local.getString("TW_PER_DAY"));
					 
			}
			else{
				details_obj = new DetailsByIdPojo();
				details_obj.setResult(false);
				// The failure object carries only Result false and ErrorDesc; all detail fields
				// keep their defaults.
				details_obj.setErrorDesc(request_result_obj.getString("ErrorDesc"));
			}
			return details_obj;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(DetailsByIdPojo result) {
		super.onPostExecute(result);
		// The callback is skipped when no interface was passed; otherwise it receives the result
		// even when that result is null.
		if(intfObj!=null)
			intfObj.getDetailsByIdInterface(context,result);
	}
	
}
