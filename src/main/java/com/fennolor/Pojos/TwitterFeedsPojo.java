/*
 * Mutable holder with private String, Integer and Boolean fields and a list of its own type,
 * exposed through plain getters and setters that do no checks or copies. Because list holds
 * TwitterFeedsPojo items, one instance can act as a container for others, each carrying the same
 * fields.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class TwitterFeedsPojo {

	private String rw,TWEET,PERIOD,CREATED_AT,DTIME,SCREEN_NAME,USER_NAME,ORG_TWEET_ID,TWEET_ID,PICTURE,ErrorDesc;
	/**
	 * These are wrapper types rather than int, so they stay null until set, and unboxing a null
	 * value into an int throws NullPointerException.
	 */
	private Integer TWTCOUNT,RECCOUNT;
	private ArrayList<TwitterFeedsPojo>list;
	/**
	 * Being a Boolean wrapper, getResult can return null as well as true or false, so a test such
	 * as if (getResult()) throws NullPointerException when the field is unset.
	 */
	private Boolean Result;
	
	 public String getRw() {
		return rw;
	}
	public void setRw(String rw) {
		this.rw = rw;
	}
	public String getTWEET() {
		return TWEET;
	}
	public void setTWEET(String tWEET) {
		TWEET = tWEET;
	}
	public String getPERIOD() {
		return PERIOD;
	}
	public void setPERIOD(String pERIOD) {
		PERIOD = pERIOD;
	}
	public String getCREATED_AT() {
		return CREATED_AT;
	}
	public void setCREATED_AT(String cREATED_AT) {
		CREATED_AT = cREATED_AT;
	}
	public String getDTIME() {
		return DTIME;
	}
	public void setDTIME(String dTIME) {
		DTIME = dTIME;
	}
	public String getSCREEN_NAME() {
		return SCREEN_NAME;
	}
	public void setSCREEN_NAME(String sCREEN_NAME) {
		SCREEN_NAME = sCREEN_NAME;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getORG_TWEET_ID() {
		return ORG_TWEET_ID;
	}
	public void setORG_TWEET_ID(String oRG_TWEET_ID) {
		ORG_TWEET_ID = oRG_TWEET_ID;
	}
	public String getTWEET_ID() {
		return TWEET_ID;
	}
	public void setTWEET_ID(String tWEET_ID) {
		TWEET_ID = tWEET_ID;
	}
	public String getPICTURE() {
		return PICTURE;
	}
	public void setPICTURE(String pICTURE) {
		PICTURE = pICTURE;
	}
	public Boolean getResult() {
		return Result;
	}
	public void setResult(Boolean result) {
		Result = result;
	}
	public String getErrorDesc() {
		return ErrorDesc;
	}
	public void setErrorDesc(String errorDesc) {
		ErrorDesc = errorDesc;
	}
	public Integer getRECCOUNT() {
		return RECCOUNT;
	}
	public void setRECCOUNT(Integer rECCOUNT) {
		RECCOUNT = rECCOUNT;
	}
	public Integer getTWTCOUNT() {
		return TWTCOUNT;
	}
	public void setTWTCOUNT(Integer tWTCOUNT) {
		TWTCOUNT = tWTCOUNT;
	}
	/**
	 * Returns the stored list reference itself, so edits made by the caller change this object's
	 * contents.
	 */
	public ArrayList<TwitterFeedsPojo> getList() {
		return list;
	}
	public void setList(ArrayList<TwitterFeedsPojo> list) {
		this.list = list;
	}
}
