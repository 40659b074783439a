/*
 * Reads the device address book through ContentResolver for contacts that have a phone number,
 * sorted by upper-cased display name. The contacts go to a ContactsInterface as a list inside a
 * ContactPojo. For each contact, getfirstnlastname queries the structured-name data row, a second
 * query reads its phone rows, and phontetype turns the phone type code into a label. All queries
 * run in doInBackground. The returned ContactPojo is never null; after an exception its list is
 * simply not set.
 */
package com.fennolor.Async;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.fennolor.Interfaces.ContactsInterface;
import com.fennolor.Pojos.ContactPojo;
import com.fennolor.omati.OmatiApp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class GetContactsListingAsync extends
		AsyncTask<Void, Void, ContactPojo> {
	ContactsInterface contactsInterface;
	Context context;
	OmatiApp appclass;

	public GetContactsListingAsync(ContactsInterface contactsInterface,
			Context context) {
		super();
		this.contactsInterface = contactsInterface;

		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected ContactPojo doInBackground(Void... params) {
		ContactPojo contactpojo = new ContactPojo();
		try {

			ContentResolver cr = context.getContentResolver();
			// The selection keeps only contacts whose HAS_PHONE_NUMBER is non-zero, so the
			// per-contact phone check below normally passes.
			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
					null, 
					ContactsContract.Contacts.HAS_PHONE_NUMBER
					+ " != 0",
					null, 
					"UPPER(" + ContactsContract.Contacts.DISPLAY_NAME
					+ ") ASC");

			ArrayList<ContactPojo> contactlist = new ArrayList<ContactPojo>();
			if (cur.getCount() > 0) {
				
				while (cur.moveToNext()) {
					ContactPojo currentcontact = new ContactPojo();
					
					String id = cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts._ID));
					
					// An empty array means the contact has no structured name row; its display
					// name then stands as the first name.
					String fn_ln[]= getfirstnlastname(Long.parseLong(id));
					System.out.print(fn_ln.length);
					String firstname = fn_ln.length > 0 ? fn_ln[0] : cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					String lastname = "";
					// fn_ln has either 0 or 2 elements, so checking the length first avoids an
					// index error. A null family name leaves lastname as "".
					if(fn_ln.length > 0 && fn_ln[1]!=null)
					lastname = fn_ln[1];
					currentcontact.setContactid(id);
					currentcontact.setFirstname(firstname);
					currentcontact.setLastname(lastname);
					// The full name joins first and last with a space, so a contact with no family
					// name ends in a trailing space, for example "Ann ".
					currentcontact.setFullname(firstname+" "+lastname);
					
					
					
					
					if (Integer
							.parseInt(cur.getString(cur
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						Cursor pCur = cr
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID
												+ " = ?", new String[] { id },
										null);
						// Each phone row overwrites the type and number, so a contact with several
						// numbers keeps only the values of the last row the cursor returns.
						while (pCur.moveToNext()) {
							
							String type = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
							currentcontact.setTypeofmobile(phontetype(Integer
									.parseInt(type)));
							String mobile = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							
							String phonenumber = mobile;
							// Only spaces and parentheses are removed; dashes and a leading plus
							// remain. For example, "(555) 123-4567" becomes "555123-4567".
							phonenumber = phonenumber.replace(" ", "").replace("(", "").replace(")", "");
							try {
								String utf8 = new String(
										phonenumber.getBytes(), "utf-8");
								phonenumber = utf8;
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							currentcontact.setMobileno(phonenumber);
						}
						pCur.close();

					}
					contactlist.add(currentcontact);
				}
			}
			cur.close();
			
			contactpojo.setList(contactlist);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contactpojo;
	}

	/**
	 * Looks up the structured name row for one contact and returns {given, family}, either of
	 * which may be null, or an empty array when the contact has no such row.
	 */
	public String[] getfirstnlastname(long contactid) {
		String[] name_arr;
		// For contact id 42 this is the Contacts content URI with /42 and the data directory
		// appended. The query then filters that URI by the structured-name MIME type.
		Uri uri = Uri.withAppendedPath(
				ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid),
				ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
		Cursor cur1 = context.getContentResolver().query(uri,
				null,
				ContactsContract.Data.MIMETYPE + "=?",
				new String[] { ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE },
				null);
		// Only the first structured-name row is used when a contact has several.
		if (cur1.moveToNext()) {
			String givenName = cur1
					.getString(cur1
							.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
			String familyName = cur1
					.getString(cur1
							.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
			
			
			name_arr = new String[] { givenName, familyName };
		} else {
			name_arr = new String[] {};
		}
		cur1.close();
		return name_arr;
	}

	@Override
	protected void onPostExecute(ContactPojo result) {
		super.onPostExecute(result);
		
		contactsInterface.contactslistInterface(context, result);

	}

	/**
	 * Maps a Phone.TYPE code to an English label. Codes not listed, such as TYPE_ASSISTANT, return
	 * "".
	 */
	public String phontetype(int type) {
		String label = "";
		switch (type) {
		case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
			label = "Custom";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
			label = "Home";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
			label = "Mobile";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
			label = "Work";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
			label = "Work Fax";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
			label = "Home Fax";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
			label = "Pager";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
			label = "Other";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
			label = "Main";
			break;
		default:
			break;
		}
		return label;
	}

}
