/*
 * Holds one member record in string fields with two boolean flags. Equality depends on the
 * memberid field alone, compared without regard to case. hashCode is built from the same field in
 * lower case, so instances with ids that differ only in case can be found as one entry in
 * hash-based sets and maps.
 */
package com.fennolor.Pojos;

import java.util.Locale;

public class MemberPojo {
	private String Age;
	private String Contact_ID;
	private String Positions;
	private String is_active;
	private String member_fname;
	private String member_fname_ar;
	private String member_lname;
	private String member_lname_ar;
	private String memberid;
	private String member_photo;
	private boolean isFavourite;
	/**
	 * isNewsUpdated() returns true on a new instance until setNewsUpdated(false) is called, while
	 * isFavourite() starts false.
	 */
	private boolean isNewsUpdated = true;

	public String getContact_ID() {
		return Contact_ID;
	}

	public void setContact_ID(String Contact_ID) {
		this.Contact_ID = Contact_ID;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String Age) {
		this.Age = Age;
	}

	public String getPositions() {
		return Positions;
	}

	public void setPositions(String Positions) {
		this.Positions = Positions;
	}

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getMember_fname() {
		return member_fname;
	}

	public void setMember_fname(String member_fname) {
		this.member_fname = member_fname;
	}

	public String getMember_fname_ar() {
		return member_fname_ar;
	}

	public void setMember_fname_ar(String member_fname_ar) {
		this.member_fname_ar = member_fname_ar;
	}

	public String getMember_lname() {
		return member_lname;
	}

	public void setMember_lname(String member_lname) {
		this.member_lname = member_lname;
	}

	public String getMember_lname_ar() {
		return member_lname_ar;
	}

	public void setMember_lname_ar(String member_lname_ar) {
		this.member_lname_ar = member_lname_ar;
	}

	public String getMember_photo() {
		return member_photo;
	}

	public void setMember_photo(String member_photo) {
		this.member_photo = member_photo;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	/**
	 * The getter and setter drop the is prefix, following JavaBeans naming for boolean properties.
	 */
	public boolean isFavourite() {
		return isFavourite;
	}

	public void setFavourite(boolean isFavourite) {
		this.isFavourite = isFavourite;
	}

	
	@Override
	public boolean equals(Object o) {

		// instanceof is false for null, so equals(null) returns false before memberid is read.
		if (!(o instanceof MemberPojo))
			return false;
		final MemberPojo emp = (MemberPojo) o;
		// A null memberid on this instance throws a NullPointerException, while a null id on the
		// other instance makes equalsIgnoreCase return false.
		return memberid.equalsIgnoreCase(emp.getMemberid());
	}

	/**
	 * Hashes memberid in lower case, so ids that equals takes as the same ("A1" and "a1") hash
	 * alike. A null memberid throws NullPointerException here.
	 */
	@Override
	public int hashCode() {
		return memberid.toLowerCase(Locale.ROOT).hashCode();
	}

	public boolean isNewsUpdated() {
		return isNewsUpdated;
	}
	
	public void setNewsUpdated(boolean newsUpdated) {
		this.isNewsUpdated = newsUpdated;
	}
}
