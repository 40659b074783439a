/*
 * Posts a request string to the profile service's MemberTimeline method off the UI thread and
 * parses the XML reply with the JDK DOM parser. It hands one ExperienceEducationPojo back to the
 * BioInterface callback on the main thread. The constructor captures the context, request string
 * and callback, doInBackground performs the call and the parsing, and onPostExecute delivers the
 * outcome. A reply whose first Result text equals True in any case becomes a pojo holding one
 * child pojo per RECORD element; any other Result value becomes a pojo carrying the ErrorDesc
 * text. An exception anywhere in the call or the parsing makes the task deliver null instead.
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
 * The String varargs given to execute are never read, no progress is published, and the task's
 * result is the aggregate pojo or null.
 */
public class GetEducationAsync extends AsyncTask<String,Void,ExperienceEducationPojo>
{
    /**
     * Receives the parsed result. It may be null, in which case the work is still done but the
     * outcome is dropped.
     */
    private BioInterface intfObj;
    /**
     * Used to resolve the service base URL from resources and passed back as the first argument of
     * the callback.
     */
    private Context           context;
    /**
     * Application object that supplies the client returned by getMySoapClient, which makes the
     * post.
     */
    private OmatiApp appclass;
    /**
     * Posted to the service unchanged; the task never inspects or alters it.
     */
    private String jsonObjectString;

    /**
     * The context's application object must be an OmatiApp, because the cast below throws
     * ClassCastException otherwise, before the task can be executed.
     */
    public GetEducationAsync( Context context,String jsonObjectString, BioInterface intfObj)
    {
        this.context = context;
        this.intfObj = intfObj;
        this.jsonObjectString=jsonObjectString;
       // Resolved once on the calling thread, so the background thread only reads the field.
       appclass= ((OmatiApp) context.getApplicationContext());
    }

    /**
     * Runs on the worker thread. The uri arguments are ignored, so the endpoint comes only from
     * the profile_url string resource plus the method name.
     */
    protected ExperienceEducationPojo doInBackground(String... uri)
    {
        ExperienceEducationPojo pojo=null;
        try
        {
           String methodName="MemberTimeline";

            // This is plain concatenation, so profile_url must already end with whatever separator
            // belongs before MemberTimeline.
            String fileUrl = context.getResources().getString(R.string.profile_url)+methodName;

            // This blocking network call belongs here because doInBackground runs off the main
            // thread. Anything it throws ends in the catch block below.
            String response=appclass.getMySoapClient().post_Wcfservice(jsonObjectString,fileUrl);
            // Builds a default parser, which is not namespace aware, and parses the whole reply in
            // memory through a StringReader.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource source = new InputSource();
            source.setCharacterStream(new StringReader(response));
            Document doc = db.parse(source);
            Element element = doc.getDocumentElement();

            // Each local receives a field value just before it is copied into the current record's
            // pojo. errorDesc starts as the empty string so that a failure reply without ErrorDesc
            // text still gives a non-null description.
            String result = null, rw = null, T_ID = null, T_DATE_YEAR = null, T_DATE_MONTH = null, T_DATE_DAY = null, T_DESC = null, COUNTRY_NAME = null, T_CITY = null, T_LOCATION = null, P_AUTO_ID = null, L_AR = null, T_ID1 = null, T_COMPANY_NAME = null, T_JOB_TITLE = null, T_DATE_TYPE = null, CO_ID = null, COUNTRY_ID = null, STATE = null, T_DATE_TYPE_T = null, T_DATE_YEAR_T = null, T_DATE_MONTH_T = null, T_DATE_DAY_T = null, FIRST_NAME = null, LAST_NAME = null, F_ID = null, DESC_EN1 = null, L_EN1 = null, P_F_ID = null, T_SUMMARY = null, GENDER_ID = null, L_ID = null, T_UNIT = null, DESC_EN2 = null, PDV_REC_ID = null, L_EN2 = null, WEBSITE = null, CAT_ID = null, errorDesc="";

            // getElementsByTagName matches the exact, case-sensitive tag name at any depth below
            // the root, in document order. RECORD elements nested anywhere are therefore all
            // collected.
            NodeList nodelist = element.getElementsByTagName("RECORD");

            NodeList resultlist = element.getElementsByTagName("Result");
            String errorTag="ErrorDesc";
            // The count is taken up front, but it is used only when the success branch runs.
            int noOfListData = nodelist.getLength();

            // Only the first Result element counts, and only its first child's text is read. Empty
            // text leaves result null.
            Node n = resultlist.item(0);
            if (n != null && !n.getFirstChild().getNodeValue().equalsIgnoreCase("")) {
                result = n.getFirstChild().getNodeValue();
            }

            // The comparison ignores case, so "True", "TRUE" and "true" all select the success
            // branch, and any other value, such as "False", goes to the error branch.
            if( result.equalsIgnoreCase("True")){
                pojo =new ExperienceEducationPojo();
                pojo.setResult(true);
                // Entries follow RECORD order in the reply. A reply with zero RECORD elements
                // gives an empty, non-null list.
                ArrayList<ExperienceEducationPojo> list=new ArrayList<>();

                for (int i = 0; i < noOfListData; i++) {
                     ExperienceEducationPojo   pojoObj =new ExperienceEducationPojo();
                    Node childnode = nodelist.item(i);
                    // The child nodes include whitespace text nodes between tags. Their name is
                    // "#text", which matches no field name, so they fall through every branch.
                    NodeList childnodelist = childnode.getChildNodes();
                    int NoOfdataforEachNode = childnodelist.getLength();

                    for (int j = 0; j < NoOfdataforEachNode; j++) {
                        Node temp = childnodelist.item(j);
                        // Tags are compared ignoring case but by whole name, so "t_id" fills T_ID
                        // while "T_ID1" matches only its own branch. If a tag repeats inside one
                        // record, the last occurrence wins.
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
                        // Only the first child's value is taken. For <T_CITY>Paris</T_CITY> the
                        // pojo gets "Paris", while an empty <T_CITY/> has no children and leaves
                        // the field unset.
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

                    // The record pojo is added even when none of its tags matched, so a RECORD
                    // with only unknown children still yields an entry with every field unset.
                    list.add(pojoObj);

                }

                // The list is attached only on success; the failure pojo below never receives one.
                pojo.setList(list);
            }
            else{
                // Takes the first ErrorDesc element anywhere in the reply, matched
                // case-sensitively like the other tag lookups.
                Node node=element.getElementsByTagName(errorTag).item(0);

                // Empty description text leaves errorDesc as "".
                if (node != null && !node.getFirstChild().getNodeValue().equalsIgnoreCase("")) {
                    errorDesc = node.getFirstChild().getNodeValue();
                }
                // The failure pojo carries false plus the description. For example, Result "False"
                // with ErrorDesc "Not found" gives errorDesc "Not found".
                pojo=new ExperienceEducationPojo();
                pojo.setResult(false);
                pojo.setErrorDesc(errorDesc);

            }

           }
        catch (Exception e)
        {
            // Network, parser-configuration and parsing errors all end here. The stack trace is
            // printed and the callback later receives null, so receivers must handle a null pojo.
            e.printStackTrace();
            return null;
        }

        return pojo;
    }

    /**
     * Runs on the main thread after doInBackground returns, so the callback may update views
     * directly.
     */
    @Override
    protected void onPostExecute(ExperienceEducationPojo result)
    {
        super.onPostExecute(result);

        if (intfObj != null)
        {
            // result can be null after an exception, a pojo with result false, or a pojo with
            // result true and a list.
            intfObj.getEducationValuesInterface(context,result);
        }
    }



}
