/*
 * Carries one feed entry in string fields and can also wrap a reply: a result flag, an error text,
 * two Integer counts and a list of instances of this same class. Each accessor reads or writes its
 * private field directly, with no checks or conversion.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class FacebookFeedPojo {
	private Boolean Result;
	private String ErrorDesc;
	/**
	 * RECCOUNT and TWTCOUNT are boxed Integers that stay null until set, so unboxing either into
	 * an int before it is set throws a NullPointerException.
	 */
	private Integer RECCOUNT;
	private Integer TWTCOUNT;
	private ArrayList<FacebookFeedPojo> list;

	private String MSGSTORY;
	private String PERIOD;
	/**
	 * CREATED_AT, DTIME and PERIOD are held as plain strings with no date parsing, so their format
	 * is whatever the setter receives.
	 */
	private String CREATED_AT;
	private String DTIME;
	private String NAME;
	private String PICTURE;
	private String FROMNAME;

	public Boolean getResult() {
		return this.Result;
	}

	public void setResult(Boolean result) {
		this.Result = result;
	}

	public String getErrorDesc() {
		return this.ErrorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.ErrorDesc = errorDesc;
	}

	public Integer getRECCOUNT() {
		return this.RECCOUNT;
	}

	public void setRECCOUNT(Integer rECCOUNT) {
		this.RECCOUNT = rECCOUNT;
	}

	public Integer getTWTCOUNT() {
		return this.TWTCOUNT;
	}

	public void setTWTCOUNT(Integer tWTCOUNT) {
		this.TWTCOUNT = tWTCOUNT;
	}

	public ArrayList<FacebookFeedPojo> getList() {
		return this.list;
	}

	public void setList(ArrayList<FacebookFeedPojo> list) {
		this.list = list;
	}

	public String getMSGSTORY() {
		return this.MSGSTORY;
	}

	public void setMSGSTORY(String mSGSTORY) {
		this.MSGSTORY = mSGSTORY;
	}

	public String getPERIOD() {
		return this.PERIOD;
	}

	public void setPERIOD(String pERIOD) {
		this.PERIOD = pERIOD;
	}

	public String getCREATED_AT() {
		return this.CREATED_AT;
	}

	public void setCREATED_AT(String cREATED_AT) {
		this.CREATED_AT = cREATED_AT;
	}

	public String getDTIME() {
		return this.DTIME;
	}

	public void setDTIME(String dTIME) {
		this.DTIME = dTIME;
	}

	public String getNAME() {
		return this.NAME;
	}

	public void setNAME(String nAME) {
		this.NAME = nAME;
	}

	public String getPICTURE() {
		return this.PICTURE;
	}

	public void setPICTURE(String pICTURE) {
		this.PICTURE = pICTURE;
	}

	

	public String getFROMNAME() {
		return this.FROMNAME;
	}

	public void setFROMNAME(String fROMNAME) {
		this.FROMNAME = fROMNAME;
	}

}
