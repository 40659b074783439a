/*
 * Sends a request string to the same MemberTimeline method as GetEducationAsync in a background
 * task and turns the XML reply into an ExperienceEducationPojo. It reports that pojo through the
 * experience callback of BioInterface on the main thread. Construction stores the context, the
 * request string and the callback, doInBackground posts and parses, and onPostExecute hands over
 * the result. When the first Result text is True in any case, every RECORD element becomes a child
 * pojo in a list; otherwise only the ErrorDesc text is kept. Any exception produces a null result.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.ExperienceEducationPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * execute's String arguments are unused, there is no progress type, and the outcome is a pojo or
 * null.
 */
public class GetExperienceAsync extends AsyncTask<String,Void,ExperienceEducationPojo>
{
    /**
     * Callback for the result. When it is null, parsing still happens but nothing is delivered.
     */
    private BioInterface intfObj;
    /**
     * Supplies the profile_url resource and is echoed back to the callback alongside the result.
     */
    private Context           context;
    /**
     * Source of the client from getMySoapClient that performs the post.
     */
    private OmatiApp appclass;
    /**
     * Sent to the service as is. Only this string distinguishes the request from the one
     * GetEducationAsync sends to the same URL.
     */
    private String jsonObjectString;

    /**
     * The cast below throws ClassCastException unless the application object is an OmatiApp.
     */
    public GetExperienceAsync( Context context, String jsonObjectString, BioInterface intfObj)
    {
        this.context = context;
        this.intfObj = intfObj;
        this.jsonObjectString=jsonObjectString;
       // Looked up once here, so the worker thread only reads the stored reference.
       appclass= ((OmatiApp) context.getApplicationContext());
    }

    /**
     * Executes off the main thread. The uri parameters are never read, and the target is fixed by
     * profile_url plus MemberTimeline.
     */
    protected ExperienceEducationPojo doInBackground(String... uri)
    {
        ExperienceEducationPojo pojo=null;

        try
        {

            String methodName="MemberTimeline";
            // The resource string and method name are joined without a separator, so any required
            // slash must be part of profile_url.
            String fileUrl = context.getResources().getString(R.string.profile_url)+methodName;

            // A synchronous network request. Running it here keeps it off the main thread, and its
            // exceptions are caught below.
            String response=appclass.getMySoapClient().post_Wcfservice(jsonObjectString,fileUrl);
            // Uses a default, non-namespace-aware DOM parser over the full reply, read from a
            // StringReader.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource source = new InputSource();
            source.setCharacterStream(new StringReader(response));
            Document doc = db.parse(source);
            Element element = doc.getDocumentElement();

            // Each local holds a field value only until it is passed to the current record's
            // setter. errorDesc defaults to "" so that a failure reply without ErrorDesc still
            // gives a non-null description.
            String result = null, rw = null, T_ID = null, T_DATE_YEAR = null, T_DATE_MONTH = null, T_DATE_DAY = null, T_DESC = null, COUNTRY_NAME = null, T_CITY = null, T_LOCATION = null, P_AUTO_ID = null, L_AR = null, T_ID1 = null, T_COMPANY_NAME = null, T_JOB_TITLE = null, T_DATE_TYPE = null, CO_ID = null, COUNTRY_ID = null, STATE = null, T_DATE_TYPE_T = null, T_DATE_YEAR_T = null, T_DATE_MONTH_T = null, T_DATE_DAY_T = null, FIRST_NAME = null, LAST_NAME = null, F_ID = null, DESC_EN1 = null, L_EN1 = null, P_F_ID = null, T_SUMMARY = null, GENDER_ID = null, L_ID = null, T_UNIT = null, DESC_EN2 = null, PDV_REC_ID = null, L_EN2 = null, WEBSITE = null, CAT_ID = null, errorDesc="";

            // Collects every descendant named exactly RECORD, case-sensitively, in document order,
            // including nested ones.
            NodeList nodelist = element.getElementsByTagName("RECORD");

            NodeList resultlist = element.getElementsByTagName("Result");
            String errorTag="ErrorDesc";
            // The count is read before the branch, but only the success path loops over it.
            int noOfListData = nodelist.getLength();

            // Reads only the first Result element's first child text; an empty text keeps result
            // null.
            Node n = resultlist.item(0);
            if (n != null && !n.getFirstChild().getNodeValue().equalsIgnoreCase("")) {
                result = n.getFirstChild().getNodeValue();
            }

            // Any casing of True takes the success path, and every other value takes the error
            // path.
            if( result.equalsIgnoreCase("True")){
                pojo =new ExperienceEducationPojo();
                pojo.setResult(true);
                // Entries keep RECORD order. With no RECORD elements the list is empty but still
                // attached.
                ArrayList<ExperienceEducationPojo> list=new ArrayList<>();

                for (int i = 0; i < noOfListData; i++) {
                     ExperienceEducationPojo   pojoObj =new ExperienceEducationPojo();
                    Node childnode = nodelist.item(i);
                    // Whitespace between tags appears as "#text" nodes, which no branch matches.
                    NodeList childnodelist = childnode.getChildNodes();
                    int NoOfdataforEachNode = childnodelist.getLength();

                    for (int j = 0; j < NoOfdataforEachNode; j++) {
                        Node temp = childnodelist.item(j);
                        // Whole-name, case-insensitive matching lets "t_job_title" fill
                        // T_JOB_TITLE, keeps "T_DATE_TYPE_T" separate from "T_DATE_TYPE", and lets
                        // a later duplicate tag overwrite an earlier one.
                        String str = temp.getNodeName();

                        // only fields that carry a value are set
                        if (str.equalsIgnoreCase("rw")) {
                            if (temp.hasChildNodes()) {
                                rw = temp.getFirstChild().getNodeValue();
                                pojoObj.setRw(rw);
                            }
                        }

                        if (str.equalsIgnoreCase("T_ID")) {
                            if (temp.hasChildNodes()) {
                                T_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_ID(T_ID);
                            }
                        }

                        if (str.equalsIgnoreCase("T_DATE_YEAR")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_YEAR= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_YEAR(T_DATE_YEAR);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_MONTH")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_MONTH= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_MONTH(T_DATE_MONTH);
                            }
                        }

                        if (str.equalsIgnoreCase("T_DATE_DAY")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_DAY= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_DAY(T_DATE_DAY);
                            }
                        }

                        if (str.equalsIgnoreCase("T_DESC")) {
                            if (temp.hasChildNodes()) {
                                T_DESC= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DESC(T_DESC);
                            }
                        }
                        if (str.equalsIgnoreCase("COUNTRY_NAME")) {
                            if (temp.hasChildNodes()) {
                                COUNTRY_NAME= temp.getFirstChild().getNodeValue();
                                pojoObj.setCOUNTRY_NAME(COUNTRY_NAME);
                            }
                        }
                        // Reads the first child's value only. <T_CITY>Paris</T_CITY> sets "Paris",
                        // and <T_CITY/> has no children, so the field stays unset.
                        if (str.equalsIgnoreCase("T_CITY")) {
                            if (temp.hasChildNodes()) {
                                T_CITY= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_CITY(T_CITY);
                            }
                        }
                        if (str.equalsIgnoreCase("T_LOCATION")) {
                            if (temp.hasChildNodes()) {
                                T_LOCATION= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_LOCATION(T_LOCATION);
                            }
                        }
                        if (str.equalsIgnoreCase("P_AUTO_ID")) {
                            if (temp.hasChildNodes()) {
                                P_AUTO_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setP_AUTO_ID(P_AUTO_ID);
                            }
                        }
                        if (str.equalsIgnoreCase("L_AR")) {
                            if (temp.hasChildNodes()) {
                                L_AR= temp.getFirstChild().getNodeValue();
                                pojoObj.setL_AR(L_AR);
                            }
                        }
                        if (str.equalsIgnoreCase("T_ID1")) {
                            if (temp.hasChildNodes()) {
                                T_ID1= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_ID1(T_ID1);
                            }
                        }
                        // Same pattern as every other field. <T_COMPANY_NAME>Acme</T_COMPANY_NAME>
                        // sets "Acme" on the current record only, because a fresh pojoObj is
                        // created for each RECORD.
                        if (str.equalsIgnoreCase("T_COMPANY_NAME")) {
                            if (temp.hasChildNodes()) {
                                T_COMPANY_NAME= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_COMPANY_NAME(T_COMPANY_NAME);
                            }
                        }
                        if (str.equalsIgnoreCase("T_JOB_TITLE")) {
                            if (temp.hasChildNodes()) {
                                T_JOB_TITLE=  temp.getFirstChild().getNodeValue();
                                pojoObj.setT_JOB_TITLE(T_JOB_TITLE);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_TYPE")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_TYPE= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_TYPE(T_DATE_TYPE);
                            }
                        }

                        if (str.equalsIgnoreCase("CO_ID")) {
                            if (temp.hasChildNodes()) {
                                CO_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setCO_ID(CO_ID);
                            }
                        }

                        if (str.equalsIgnoreCase("COUNTRY_ID")) {
                            if (temp.hasChildNodes()) {
                                COUNTRY_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setCOUNTRY_ID(COUNTRY_ID);
                            }
                        }

                        if (str.equalsIgnoreCase("STATE")) {
                            if (temp.hasChildNodes()) {
                                STATE= temp.getFirstChild().getNodeValue();
                                pojoObj.setSTATE(STATE);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_TYPE_T")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_TYPE_T= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_TYPE_T(T_DATE_TYPE_T);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_YEAR_T")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_YEAR_T= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_YEAR_T(T_DATE_YEAR_T);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_MONTH_T")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_MONTH_T= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_MONTH_T(T_DATE_MONTH_T);
                            }
                        }
                        if (str.equalsIgnoreCase("T_DATE_DAY_T")) {
                            if (temp.hasChildNodes()) {
                                T_DATE_DAY_T= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_DATE_DAY_T(T_DATE_DAY_T);
                            }
                        }

                        if (str.equalsIgnoreCase("FIRST_NAME")) {
                            if (temp.hasChildNodes()) {
                                FIRST_NAME= temp.getFirstChild().getNodeValue();
                                pojoObj.setFIRST_NAME(FIRST_NAME);
                            }
                        }
                        if (str.equalsIgnoreCase("LAST_NAME")) {
                            if (temp.hasChildNodes()) {
                                LAST_NAME= temp.getFirstChild().getNodeValue();
                                pojoObj.setLAST_NAME(LAST_NAME);
                            }
                        }
                        if (str.equalsIgnoreCase("F_ID")) {
                            if (temp.hasChildNodes()) {
                                F_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setF_ID(F_ID);
                            }
                        }
                        if (str.equalsIgnoreCase("DESC_EN1")) {
                            if (temp.hasChildNodes()) {
                                DESC_EN1= temp.getFirstChild().getNodeValue();
                                pojoObj.setDESC_EN1(DESC_EN1);
                            }
                        }
                        if (str.equalsIgnoreCase("L_EN1")) {
                            if (temp.hasChildNodes()) {
                                L_EN1= temp.getFirstChild().getNodeValue();
                                pojoObj.setL_EN1(L_EN1);
                            }
                        }
                        if (str.equalsIgnoreCase("P_F_ID")) {
                            if (temp.hasChildNodes()) {
                                P_F_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setP_F_ID(P_F_ID);
                            }
                        }
                        if (str.equalsIgnoreCase("T_SUMMARY")) {
                            if (temp.hasChildNodes()) {
                                T_SUMMARY= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_SUMMARY(T_SUMMARY);
                            }
                        }
                        if (str.equalsIgnoreCase("GENDER_ID")) {
                            if (temp.hasChildNodes()) {
                                GENDER_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setGENDER_ID(GENDER_ID);
                            }
                        }

                        if (str.equalsIgnoreCase("L_ID")) {
                            if (temp.hasChildNodes()) {
                                L_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setL_ID(L_ID);
                            }
                        }

                        if (str.equalsIgnoreCase("T_UNIT")) {
                            if (temp.hasChildNodes()) {
                                T_UNIT= temp.getFirstChild().getNodeValue();
                                pojoObj.setT_UNIT(T_UNIT);
                            }
                        }
                        if (str.equalsIgnoreCase("DESC_EN2")) {
                            if (temp.hasChildNodes()) {
                                DESC_EN2= temp.getFirstChild().getNodeValue();
                                pojoObj.setDESC_EN2(DESC_EN2);
                            }
                        }
                        if (str.equalsIgnoreCase("PDV_REC_ID")) {
                            if (temp.hasChildNodes()) {
                                PDV_REC_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setPDV_REC_ID(PDV_REC_ID);
                            }
                        }
                        if (str.equalsIgnoreCase("L_EN2")) {
                            if (temp.hasChildNodes()) {
                                L_EN2= temp.getFirstChild().getNodeValue();
                                pojoObj.setL_EN2(L_EN2);
                            }
                        }
                        if (str.equalsIgnoreCase("WEBSITE")) {
                            if (temp.hasChildNodes()) {
                                 WEBSITE= temp.getFirstChild().getNodeValue();
                                pojoObj.setWEBSITE(WEBSITE);
                            }
                        }
                        if (str.equalsIgnoreCase("CAT_ID")) {
                            if (temp.hasChildNodes()) {
                                CAT_ID= temp.getFirstChild().getNodeValue();
                                pojoObj.setCAT_ID(CAT_ID);
                            }
                        }

                    }

                    // A record is added even when no tag matched, leaving all its fields unset.
                    list.add(pojoObj);

                }

                // The success pojo alone gets the list; the failure pojo is returned without one.
                pojo.setList(list);
            }
            else{
                // Uses the first ErrorDesc element anywhere in the reply, with an exact-case tag
                // match.
                Node node=element.getElementsByTagName(errorTag).item(0);

                // Empty text keeps the default "".
                if (node != null && !node.getFirstChild().getNodeValue().equalsIgnoreCase("")) {
                    errorDesc = node.getFirstChild().getNodeValue();
                }
                // The failure pojo carries false and the description. For example, Result "False"
                // with ErrorDesc "Not found" gives "Not found".
                pojo=new ExperienceEducationPojo();
                pojo.setResult(false);
                pojo.setErrorDesc(errorDesc);

            }


        }
        catch (Exception e)
        {
            // Every failure, from the network call through parsing, ends here. After the stack
            // trace is printed the task returns null, and the callback receives null.
            e.printStackTrace();
            return null;
        }

        return pojo;
    }

    /**
     * Invoked on the main thread once doInBackground finishes, so the receiver can update UI
     * state.
     */
    @Override
    protected void onPostExecute(ExperienceEducationPojo result)
    {
        super.onPostExecute(result);

        if (intfObj != null)
        {
            // The value passed may be null, a failure pojo, or a success pojo with its record
            // list.
            intfObj.getExperienceValuesInterface(context,result);
        }
    }



}
