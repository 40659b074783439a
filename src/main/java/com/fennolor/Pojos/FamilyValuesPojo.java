/*
 * Holds a short record of string fields plus an Integer color, and can wrap a reply with a result
 * flag, an error text and a list of instances of this same class.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class FamilyValuesPojo {
	private Boolean Result;
	private String ErrorDesc;
	private ArrayList<FamilyValuesPojo> list;
	/**
	 * These string fields start as empty strings rather than null, so reading one before its
	 * setter runs needs no null check. A setter given null still stores null.
	 */
	private String INC = "";
	private String ID = "";
	private String FN = "";
	private String LN = "";
	private String IMG = "";
	private String GEN = "";
	/**
	 * color has no initializer, so it is null until setColor is called.
	 */
	private Integer color;

	public ArrayList<FamilyValuesPojo> getList() {
		return list;
	}

	public void setList(ArrayList<FamilyValuesPojo> list) {
		this.list = list;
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

	public String getINC() {
		return INC;
	}

	public void setINC(String iNC) {
		INC = iNC;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getFN() {
		return FN;
	}

	public void setFN(String fN) {
		FN = fN;
	}

	public String getLN() {
		return LN;
	}

	public void setLN(String lN) {
		LN = lN;
	}

	public String getIMG() {
		return IMG;
	}

	public void setIMG(String iMG) {
		IMG = iMG;
	}

	public String getGEN() {
		return GEN;
	}

	public void setGEN(String gEN) {
		GEN = gEN;
	}

	public Integer getColor() {
		return color;
	}

	public void setColor(Integer color) {
		this.color = color;
	}
}
