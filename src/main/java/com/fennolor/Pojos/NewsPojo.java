/*
 * Mutable value holder with no logic of its own: every property is a package-private String,
 * except SCREEN_NAMES, which is an ArrayList of strings. Each field has a getter and setter pair
 * that reads or overwrites it without checks or conversion. Every value starts as null until set,
 * and the setters may be called in any order.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class NewsPojo {
/**
 * These fields have no access modifier, so other classes in com.fennolor.Pojos can read and write
 * them directly without the setters. Numeric-looking or date-looking values such as CNT,
 * SENT_SCORE or POST_DATE are kept as text, so any parsing is left to the caller.
 */
String AUTO_ID,CHANNEL_NAME,CNT ,ID ,INT_URL ,LBL_CNT,LBL_CNT_AR,LBL_CNT_EN,LBL_ORIGINAL_TWEET_ACC
,LBL_ORIGINAL_TWEET_ACC_AR,LBL_ORIGINAL_TWEET_ACC_EN,LBL_SCREEN_NAMES,LBL_SCREEN_NAMES_AR,LBL_SCREEN_NAMES_EN,
LBL_SHARE,LBL_SHARE_AR,LBL_SHARE_EN,LOGO,MAIN_NAME,ORIGINAL_TWEET_ACC,PIC_URL,POST,POST_DATE,
POST_ID,SENT_SCORE,TIME_STAMP,TITLE,TYPE_NO,URL;

/**
 * Stays null until setSCREEN_NAMES is called, so code that iterates it must check for null first.
 */
ArrayList<String> SCREEN_NAMES;
public String getCNT() {
	return CNT;
}
public void setCNT(String cNT) {
	CNT = cNT;
}
public String getLBL_CNT() {
	return LBL_CNT;
}
public void setLBL_CNT(String lBL_CNT) {
	LBL_CNT = lBL_CNT;
}
public String getLBL_CNT_AR() {
	return LBL_CNT_AR;
}
public void setLBL_CNT_AR(String lBL_CNT_AR) {
	LBL_CNT_AR = lBL_CNT_AR;
}
public String getLBL_CNT_EN() {
	return LBL_CNT_EN;
}
public void setLBL_CNT_EN(String lBL_CNT_EN) {
	LBL_CNT_EN = lBL_CNT_EN;
}
public String getLBL_ORIGINAL_TWEET_ACC() {
	return LBL_ORIGINAL_TWEET_ACC;
}
public void setLBL_ORIGINAL_TWEET_ACC(String lBL_ORIGINAL_TWEET_ACC) {
	LBL_ORIGINAL_TWEET_ACC = lBL_ORIGINAL_TWEET_ACC;
}
public String getLBL_ORIGINAL_TWEET_ACC_AR() {
	return LBL_ORIGINAL_TWEET_ACC_AR;
}
public void setLBL_ORIGINAL_TWEET_ACC_AR(String lBL_ORIGINAL_TWEET_ACC_AR) {
	LBL_ORIGINAL_TWEET_ACC_AR = lBL_ORIGINAL_TWEET_ACC_AR;
}
public String getLBL_ORIGINAL_TWEET_ACC_EN() {
	return LBL_ORIGINAL_TWEET_ACC_EN;
}
public void setLBL_ORIGINAL_TWEET_ACC_EN(String lBL_ORIGINAL_TWEET_ACC_EN) {
	LBL_ORIGINAL_TWEET_ACC_EN = lBL_ORIGINAL_TWEET_ACC_EN;
}
public String getLBL_SCREEN_NAMES() {
	return LBL_SCREEN_NAMES;
}
public void setLBL_SCREEN_NAMES(String lBL_SCREEN_NAMES) {
	LBL_SCREEN_NAMES = lBL_SCREEN_NAMES;
}
public String getLBL_SCREEN_NAMES_AR() {
	return LBL_SCREEN_NAMES_AR;
}
public void setLBL_SCREEN_NAMES_AR(String lBL_SCREEN_NAMES_AR) {
	LBL_SCREEN_NAMES_AR = lBL_SCREEN_NAMES_AR;
}
public String getLBL_SCREEN_NAMES_EN() {
	return LBL_SCREEN_NAMES_EN;
}
public void setLBL_SCREEN_NAMES_EN(String lBL_SCREEN_NAMES_EN) {
	LBL_SCREEN_NAMES_EN = lBL_SCREEN_NAMES_EN;
}
public String getLBL_SHARE() {
	return LBL_SHARE;
}
public void setLBL_SHARE(String lBL_SHARE) {
	LBL_SHARE = lBL_SHARE;
}
public String getLBL_SHARE_AR() {
	return LBL_SHARE_AR;
}
public void setLBL_SHARE_AR(String lBL_SHARE_AR) {
	LBL_SHARE_AR = lBL_SHARE_AR;
}
public String getLBL_SHARE_EN() {
	return LBL_SHARE_EN;
}
public void setLBL_SHARE_EN(String lBL_SHARE_EN) {
	LBL_SHARE_EN = lBL_SHARE_EN;
}
public String getORIGINAL_TWEET_ACC() {
	return ORIGINAL_TWEET_ACC;
}
public void setORIGINAL_TWEET_ACC(String oRIGINAL_TWEET_ACC) {
	ORIGINAL_TWEET_ACC = oRIGINAL_TWEET_ACC;
}
/**
 * Returns the stored list itself, not a copy, so changes made through the returned list show up in
 * this object and in every other holder of the same reference.
 */
public ArrayList<String> getSCREEN_NAMES() {
	return SCREEN_NAMES;
}
/**
 * Stores the given reference as is: a null argument clears the field, and later changes to the
 * caller's list are visible here.
 */
public void setSCREEN_NAMES(ArrayList<String> sCREEN_NAMES) {
	SCREEN_NAMES = sCREEN_NAMES;
}
/**
 * The score comes back as the same string that was set; no numeric parsing or range check is done.
 */
public String getSENT_SCORE() {
	return SENT_SCORE;
}
public void setSENT_SCORE(String sENT_SCORE) {
	SENT_SCORE = sENT_SCORE;
}

public String getMAIN_NAME() {
	return MAIN_NAME;
}
public void setMAIN_NAME(String mAIN_NAME) {
	MAIN_NAME = mAIN_NAME;
}
public String getINT_URL() {
	return INT_URL;
}
public void setINT_URL(String iNT_URL) {
	INT_URL = iNT_URL;
}
public String getAUTO_ID() {
	return AUTO_ID;
}
public void setAUTO_ID(String aUTO_ID) {
	AUTO_ID = aUTO_ID;
}
public String getCHANNEL_NAME() {
	return CHANNEL_NAME;
}
public void setCHANNEL_NAME(String cHANNEL_NAME) {
	CHANNEL_NAME = cHANNEL_NAME;
}
public String getID() {
	return ID;
}
public void setID(String iD) {
	ID = iD;
}
public String getLOGO() {
	return LOGO;
}
public void setLOGO(String lOGO) {
	LOGO = lOGO;
}
public String getPIC_URL() {
	return PIC_URL;
}
public void setPIC_URL(String pIC_URL) {
	PIC_URL = pIC_URL;
}
public String getPOST() {
	return POST;
}
public void setPOST(String pOST) {
	POST = pOST;
}
/**
 * Kept as unparsed text, so its format is whatever the setter received.
 */
public String getPOST_DATE() {
	return POST_DATE;
}
public void setPOST_DATE(String pOST_DATE) {
	POST_DATE = pOST_DATE;
}
public String getPOST_ID() {
	return POST_ID;
}
public void setPOST_ID(String pOST_ID) {
	POST_ID = pOST_ID;
}
public String getTIME_STAMP() {
	return TIME_STAMP;
}
public void setTIME_STAMP(String tIME_STAMP) {
	TIME_STAMP = tIME_STAMP;
}
public String getTITLE() {
	return TITLE;
}
public void setTITLE(String tITLE) {
	TITLE = tITLE;
}
public String getTYPE_NO() {
	return TYPE_NO;
}
public void setTYPE_NO(String tYPE_NO) {
	TYPE_NO = tYPE_NO;
}
public String getURL() {
	return URL;
}
public void setURL(String uRL) {
	URL = uRL;
}

}
