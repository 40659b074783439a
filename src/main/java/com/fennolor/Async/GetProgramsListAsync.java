/*
 * Fetches a list of log entries from the web service on a background thread and passes the parsed
 * entries to a ProgramsInterface callback on the UI thread. The constructor stores the request
 * JSON and resolves the application object and its local database. doInBackground posts the
 * request and turns each "LogList" element into a ProgramsPojo, using getFormattedDate to turn
 * each entry's epoch-seconds "Date" into a display label. The caller gets null on any exception or
 * when "ErrorDesc" is not "Success", and an empty list when the call succeeds with no entries.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateFormat;

import com.fennolor.Interfaces.ProgramsInterface;
import com.fennolor.Pojos.ProgramsPojo;
import com.fennolor.database.OmatiDatabase;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetProgramsListAsync extends AsyncTask<Void, Void, ArrayList<ProgramsPojo>> {

    private Context context;
    private OmatiApp appclass;
    private String jsonObjectString;
    private ProgramsInterface intfObj;
    OmatiDatabase omatiDb;

    public GetProgramsListAsync(Context context, String jsonObjectString,ProgramsInterface lstIntf) {
        super();
        this.context = context;
        this.jsonObjectString = jsonObjectString;
        this.intfObj = lstIntf;
        appclass = (OmatiApp) context.getApplicationContext();
        omatiDb = appclass.getlocaldb();
    }

    @Override
    protected ArrayList<ProgramsPojo> doInBackground(Void... params) {
        try{
            // Stays null unless "ErrorDesc" equals "Success", ignoring case, so a service-side
            // error and a parsing or network exception both reach the callback as null, while
            // success with an empty "LogList" gives an empty list.
            ArrayList<ProgramsPojo> list = null;
            // The endpoint is the program_url string resource with "LogsListing" appended; the
            // request body is the JSON string given to the constructor.
            String url = context.getResources().getString(R.string.program_url) + "LogsListing";
            String str_result = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, url);
            JSONObject obj = new JSONObject(str_result);
            JSONObject obj1 = obj.getJSONObject("ErrorDetail");
            if (obj1.getString("ErrorDesc").equalsIgnoreCase("Success")) {
                list = new ArrayList<>();
                JSONArray array = obj.getJSONArray("LogList");
                if(array.length() > 0){
                    for(int i = 0; i < array.length(); i ++){
                        JSONObject jobj = array.getJSONObject(i);
                        ProgramsPojo pojo = new ProgramsPojo();
                        // "Date" arrives as a string of seconds and is multiplied by 1000 to get
                        // milliseconds, so "60" becomes 60000; a non-numeric value throws, and the
                        // task then returns null.
                        pojo.setDate(getFormattedDate(Long.parseLong(jobj.getString("Date")) * 1000L));
                        pojo.setDesc(jobj.getString("Desc"));
                        pojo.setEmail(jobj.getString("Email"));
                        pojo.setFullDate(jobj.getString("FullDate"));
                        pojo.setImportance(jobj.getString("Importance"));
                        pojo.setLatitude(jobj.getString("Latitude"));
                        pojo.setLink(jobj.getString("Link"));
                        pojo.setLogId(jobj.getString("LogId"));
                        pojo.setLongitude(jobj.getString("Longitude"));
                        pojo.setPhone(jobj.getString("Phone"));
                        pojo.setPlace(jobj.getString("Place"));
                        pojo.setTimeIn(jobj.getString("TimeIn"));
                        pojo.setTimeOut(jobj.getString("TimeOut"));
                        pojo.setSubject(jobj.getString("Subject"));
                        list.add(pojo);
                    }
                }

            }
            return list;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a relative label by comparing the year and day-of-year of the timestamp with the
     * device's current time in the default time zone. Example: in the same year, with today on day
     * 100, a timestamp on day 99 at 21:05 gives "Yesterday 9:05 PM", and a timestamp on day 50
     * gives the month name, day and year. Dec 31 of last year seen on Jan 1 fails the same-year
     * check, so it gets the full-date form and not "Yesterday".
     */
    public String getFormattedDate(long smsTimeInMilis) {

        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);
        Calendar now = Calendar.getInstance();

        final String timeFormatString = "h:mm aa";
        final String dateTimeFormatString = "MMMM d,yyyy";
        boolean sameYear = now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR);
        if (sameYear && now.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + DateFormat.format(timeFormatString, smsTime);
        } else if (sameYear && now.get(Calendar.DAY_OF_YEAR) - smsTime.get(Calendar.DAY_OF_YEAR) == 1) {
            return "Yesterday " + DateFormat.format(timeFormatString, smsTime);
        } else if (sameYear) {
            return DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            // Dates from other years use a zero-padded day with no comma, such as "March 05
            // 2019"-style output, unlike the same-year "March 5,2019" format.
            return DateFormat.format("MMMM dd yyyy", smsTime).toString();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<ProgramsPojo> result) {
        super.onPostExecute(result);
        // The result may be null, and the callback has to handle that.
        if(intfObj!=null){
            intfObj.programsListInterface(context,result);
        }
    }
}
