/*
 * Holds one news entry in string fields and can wrap a reply with a result flag, an error text, an
 * Integer record count and a list of instances of this same class. Each accessor reads or writes
 * its private field directly, with no checks, conversion or copying.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class NewsFeedPojo {
	private Boolean Result;
	private String ErrorDesc;
	private Integer RECCOUNT;
	private ArrayList<NewsFeedPojo> list;

	private String CHANNEL_NAME;
	/**
	 * ROWNUM is a string, so sorting entries by it compares text, where 10 comes before 9.
	 */
	private String ROWNUM;
	private String DESC_1;
	private String SOURCE_ID;
	private String L_ID;
	private String NATTACHEMENT;
	/**
	 * DTIME is a plain string, and no date parsing or format check happens here.
	 */
	private String DTIME;
	private String NEWS_ID;
	private String TITLE;

	public String getCHANNEL_NAME() {
		return this.CHANNEL_NAME;
	}

	public void setCHANNEL_NAME(String cHANNEL_NAME) {
		this.CHANNEL_NAME = cHANNEL_NAME;
	}

	public String getROWNUM() {
		return this.ROWNUM;
	}

	public void setROWNUM(String rOWNUM) {
		this.ROWNUM = rOWNUM;
	}

	public String getDESC_1() {
		return this.DESC_1;
	}

	public void setDESC_1(String dESC_1) {
		this.DESC_1 = dESC_1;
	}

	public String getSOURCE_ID() {
		return this.SOURCE_ID;
	}

	public void setSOURCE_ID(String sOURCE_ID) {
		this.SOURCE_ID = sOURCE_ID;
	}

	public String getL_ID() {
		return this.L_ID;
	}

	public void setL_ID(String l_ID) {
		this.L_ID = l_ID;
	}

	public String getNATTACHEMENT() {
		return this.NATTACHEMENT;
	}

	public void setNATTACHEMENT(String nATTACHEMENT) {
		this.NATTACHEMENT = nATTACHEMENT;
	}

	public String getDTIME() {
		return this.DTIME;
	}

	public void setDTIME(String dTIME) {
		this.DTIME = dTIME;
	}

	public String getNEWS_ID() {
		return this.NEWS_ID;
	}

	public void setNEWS_ID(String nEWS_ID) {
		this.NEWS_ID = nEWS_ID;
	}

	public String getTITLE() {
		return this.TITLE;
	}

	public void setTITLE(String tITLE) {
		this.TITLE = tITLE;
	}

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

	/**
	 * Returns the stored list itself, or null if setList was never called, and changes made
	 * through it alter this object's list.
	 */
	public ArrayList<NewsFeedPojo> getList() {
		return this.list;
	}

	public void setList(ArrayList<NewsFeedPojo> list) {
		this.list = list;
	}

}
