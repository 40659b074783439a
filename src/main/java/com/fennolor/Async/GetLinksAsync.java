/*
 * Fetches member links from the profile web service's MemberLinks endpoint and parses the reply as
 * XML with the DOM parser rather than as JSON. The first Result element decides success. On
 * success, every RECORD element becomes a LinkPojo whose fields come from child elements matched
 * by name. Otherwise the first ErrorDesc text is stored in a failure LinkPojo. The outcome, or
 * null after any exception, goes to BioInterface's link callback on the UI thread.
 */
package com.fennolor.Async;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.Interfaces.BioInterface;
import com.fennolor.Pojos.LinkPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GetLinksAsync extends AsyncTask<String, Integer, LinkPojo> {

	private String jsonObjectString;
	private Context context;
	private BioInterface intfObj;
	private OmatiApp appclass;

	public GetLinksAsync(Context con, String jsonObject,BioInterface obj) {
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
	protected LinkPojo doInBackground(String... params) {

		LinkPojo linkobj = null;
		NodeList nodelist_record;
		DocumentBuilder builder;
		Element Recordset;
		NodeList nodelist_Result;
		NodeList nodelist_Error;

		// The endpoint name is appended to the base URL string resource; this sits inside no try,
		// so a missing resource throws out of doInBackground itself.
		String parsingurl = context.getResources().getString(
				R.string.profile_url)+ "MemberLinks";
		try
		{
			String jsonstring = appclass.getMySoapClient().post_Wcfservice(jsonObjectString, parsingurl);
			
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references in the reply are left unexpanded when the document tree is built.
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();

			// The reply string is parsed as XML in memory; malformed XML throws and the method
			// returns null.
			Recordset = builder.parse(new InputSource(new StringReader(jsonstring))).getDocumentElement();

			// getElementsByTagName searches all descendants in document order, so RECORD and
			// Result elements are found at any depth, not just directly under the root.
			nodelist_record = Recordset.getElementsByTagName("RECORD");
			nodelist_Result = Recordset.getElementsByTagName("Result");
			int count = nodelist_record.getLength();

			// Only the first Result element counts; item(0) gives null when there is none.
			Node nResult = nodelist_Result.item(0);

			String result = null;
			if(nResult != null)
			{
				// An empty Result element has no first child, so getFirstChild returns null and
				// this line throws into the catch.
				if (nResult.getFirstChild().getNodeValue() != null
						&& !nResult.getFirstChild().getNodeValue()
						.equalsIgnoreCase("")) {
					result = nResult.getFirstChild().getNodeValue();
				}
			}


			// a missing or empty Result fails here and ends in the catch below
			if (result.equalsIgnoreCase("True"))
			{
				linkobj = new LinkPojo();

				linkobj.setResult(true);


				ArrayList<LinkPojo> linkArray = new ArrayList<LinkPojo>();

				// count was taken before the branch; zero RECORD elements give a success object
				// with an empty list.
				for (int i = 0; i < count; i++) {

					LinkPojo pobj = new LinkPojo();

					Node Record_Node = nodelist_record.item(i);

					// Child nodes include whitespace text nodes named "#text", which match none of
					// the names below and are skipped.
					NodeList nodelist_Fields = Record_Node.getChildNodes();
					int len_chil = nodelist_Fields.getLength();

					for (int j = 0; j < len_chil; j++)
					{
						Node Field_Node = nodelist_Fields.item(j);

						String TAG_NAME = Field_Node.getNodeName();

						// Names are compared ignoring case, and a field element without any child
						// node leaves that property unset on the record.
						if (TAG_NAME.equalsIgnoreCase("SCREEN_NAME")
								&& Field_Node.hasChildNodes())
							pobj.setSCREEN_NAME(Field_Node.getFirstChild()
									.getNodeValue());
						if (TAG_NAME.equalsIgnoreCase("MODULE_ID")
								&& Field_Node.hasChildNodes())
							pobj.setMODULE_ID(Field_Node.getFirstChild()
									.getNodeValue());
						if (TAG_NAME.equalsIgnoreCase("IMAGE_PATH")
								&& Field_Node.hasChildNodes())
							pobj.setIMAGE_PATH(Field_Node.getFirstChild()
									.getNodeValue());
						if (TAG_NAME.equalsIgnoreCase("DESC_EN_SMS")
								&& Field_Node.hasChildNodes())
							pobj.setDESC_EN_SMS(Field_Node.getFirstChild()
									.getNodeValue());
						if (TAG_NAME.equalsIgnoreCase("L_EN")
								&& Field_Node.hasChildNodes())
							pobj.setL_EN(Field_Node.getFirstChild()
									.getNodeValue());
					}
					linkArray.add(pobj);
				}
				linkobj.setList(linkArray);
			}
			else
			{
				nodelist_Error = Recordset.getElementsByTagName("ErrorDesc");
				Node nErrorDesc = nodelist_Error.item(0);
				// Stays empty if no ErrorDesc element exists, so a failure object can carry an
				// empty description.
				String error = "";
				if (nErrorDesc != null)
				{
					// An empty ErrorDesc element has no first child, so this line throws and the
					// method returns null.
					if (!nErrorDesc.getFirstChild().getNodeValue()
							.equalsIgnoreCase("")) {
						error = nErrorDesc.getFirstChild().getNodeValue();
					}
				}

				linkobj = new LinkPojo();
				linkobj.setResult(false);
				linkobj.setErrorDesc(error);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return linkobj;
	}

	/**
	 * Runs on the UI thread and forwards the result, possibly null, to the link callback.
	 */
	@Override
	protected void onPostExecute(LinkPojo result) {
		super.onPostExecute(result);

		if (intfObj != null) {
			intfObj.getLinkValuesInterface(context, result);
		}
	}

}
