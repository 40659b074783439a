/*
 * Holds a record of string fields and can wrap a reply with a result flag, an error text and a
 * list of instances of this same class. Among the fields are ids with matching flag fields, such
 * as FB_ID and IS_FB_VIS. Each accessor reads or writes its field directly, with no checks or
 * conversion, and the fields are declared between the methods, which Java allows. The list field
 * is public, so callers can reach it both directly and through getList and setList, and both paths
 * see the same reference.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class LinkPojo {
	private Boolean Result;
	private String ErrorDesc;
	public ArrayList<LinkPojo> list;
	private String SCREEN_NAME;
	private String MODULE_ID;
	private String IMAGE_PATH;
	private String DESC_EN_SMS;
	private String L_EN;

	public String getSCREEN_NAME() {
		return this.SCREEN_NAME;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed. Without it the assignment
	 * would write the parameter back to itself and leave the field unchanged.
	 */
	public void setSCREEN_NAME(String SCREEN_NAME) {
		this.SCREEN_NAME = SCREEN_NAME;
	}

	public String getMODULE_ID() {
		return this.MODULE_ID;
	}

	public void setMODULE_ID(String MODULE_ID) {
		this.MODULE_ID = MODULE_ID;
	}

	public String getIMAGE_PATH() {
		return IMAGE_PATH;
	}

	public void setIMAGE_PATH(String IMAGE_PATH) {
		this.IMAGE_PATH = IMAGE_PATH;
	}

	public String getDESC_EN_SMS() {
		return this.DESC_EN_SMS;
	}

	public void setDESC_EN_SMS(String DESC_EN_SMS) {
		this.DESC_EN_SMS = DESC_EN_SMS;
	}

	public String getL_EN() {
		return this.L_EN;
	}

	public void setL_EN(String L_EN) {
		this.L_EN = L_EN;
	}

	public void setList(ArrayList<LinkPojo> list) {
		this.list = list;
	}

	public ArrayList<LinkPojo> getList() {
		return list;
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

	private String SK_ID;
	private String FB_ID;
	/**
	 * The flag fields such as IS_FB_VIS are strings, not booleans, so callers compare their text,
	 * and nothing here limits them to particular values.
	 */
	private String IS_FB_VIS;
	private String INST_ID;
	private String INST_VIS;
	private String LI_ID;
	private String IS_LI_VIS;
	private String ZI_ID;
	private String IS_ZI_VIS;
	private String TW_ID;
	private String IS_TW_VIS; 
	private String GP_ID; 
	/**
	 * GP_ID, UTUBE_ID and WIKIID have no matching flag field, unlike FB_ID, INST_ID, LI_ID, ZI_ID
	 * and TW_ID.
	 */
	private String UTUBE_ID; 
	
	
	
	private String WIKIID; 

	public String getSK_ID() {
		return SK_ID;
	}

	public void setSK_ID(String sK_ID) {
		SK_ID = sK_ID;
	}

	public String getFB_ID() {
		return FB_ID;
	}

	public void setFB_ID(String fB_ID) {
		FB_ID = fB_ID;
	}

	public String getIS_FB_VIS() {
		return IS_FB_VIS;
	}

	public void setIS_FB_VIS(String iS_FB_VIS) {
		IS_FB_VIS = iS_FB_VIS;
	}

	public String getINST_ID() {
		return INST_ID;
	}

	public void setINST_ID(String iNST_ID) {
		INST_ID = iNST_ID;
	}

	public String getINST_VIS() {
		return INST_VIS;
	}

	public void setINST_VIS(String iNST_VIS) {
		INST_VIS = iNST_VIS;
	}

	public String getLI_ID() {
		return LI_ID;
	}

	public void setLI_ID(String lI_ID) {
		LI_ID = lI_ID;
	}

	public String getIS_LI_VIS() {
		return IS_LI_VIS;
	}

	public void setIS_LI_VIS(String iS_LI_VIS) {
		IS_LI_VIS = iS_LI_VIS;
	}

	public String getZI_ID() {
		return ZI_ID;
	}

	public void setZI_ID(String zI_ID) {
		ZI_ID = zI_ID;
	}

	public String getIS_ZI_VIS() {
		return IS_ZI_VIS;
	}

	public void setIS_ZI_VIS(String iS_ZI_VIS) {
		IS_ZI_VIS = iS_ZI_VIS;
	}

	public String getTW_ID() {
		return TW_ID;
	}

	public void setTW_ID(String tW_ID) {
		TW_ID = tW_ID;
	}

	public String getIS_TW_VIS() {
		return IS_TW_VIS;
	}

	public void setIS_TW_VIS(String iS_TW_VIS) {
		IS_TW_VIS = iS_TW_VIS;
	}

	public String getGP_ID() {
		return GP_ID;
	}

	public void setGP_ID(String gP_ID) {
		GP_ID = gP_ID;
	}

	public String getUTUBE_ID() {
		return UTUBE_ID;
	}

	public void setUTUBE_ID(String uTUBE_ID) {
		UTUBE_ID = uTUBE_ID;
	}

	
	/**
	 * CUST_ID1 and CUST_ID2 are separate fields, each null until its own setter runs.
	 */
	private String CUST_ID1;
	private String CUST_ID2;
	public String getCUST_ID1() {
		return CUST_ID1;
	}

	public void setCUST_ID1(String cUST_ID1) {
		CUST_ID1 = cUST_ID1;
	}

	public String getCUST_ID2() {
		return CUST_ID2;
	}

	public void setCUST_ID2(String cUST_ID2) {
		CUST_ID2 = cUST_ID2;
	}

	public String getWIKIID() {
		return WIKIID;
	}

	public void setWIKIID(String wIKIID) {
		WIKIID = wIKIID;
	}
}
