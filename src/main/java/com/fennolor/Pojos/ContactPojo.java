/*
 * Plain holder filled through setters. Only fullname, mobileno and list can be read back, so
 * contactid, firstname, lastname and typeofmobile are write-only here. One instance serves either
 * as a single contact or as a wrapper whose list carries all contacts, which is how
 * FreindsActivity.contactslistInterface reads it.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

/**
 * One phone contact (names, its last phone number and that number's type), or, through list, the
 * whole listing.
 */
public class ContactPojo {
	private String contactid;
	private String firstname;
	private String lastname;
	private String fullname;
	private String typeofmobile;
	private String mobileno;
	/**
	 * Null when the listing could not be built, which FreindsActivity checks before using it.
	 */
	private ArrayList<ContactPojo> list;

	public void setContactid(String contactid) {
		this.contactid = contactid;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public void setTypeofmobile(String typeofmobile) {
		this.typeofmobile = typeofmobile;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public ArrayList<ContactPojo> getList() {
		return list;
	}

	public void setList(ArrayList<ContactPojo> list) {
		this.list = list;
	}
}
