package com.fennolor.Pojos;

import java.util.ArrayList;

/**
 * A "WhatIsHot" reply (Result, ErrorDesc and list) or one word of it with its count in Column.
 */
public class WhatsHotPojo {
	/**
	 * Result and ErrorDesc only have setters. Result is boxed, so it can be null as well as true
	 * or false.
	 */
	private Boolean Result;
	private String ErrorDesc;
	private ArrayList<WhatsHotPojo> list;
	private String Column;
	private String Description;

	public void setResult(Boolean result) {
		Result = result;
	}

	public void setErrorDesc(String errorDesc) {
		ErrorDesc = errorDesc;
	}

	public ArrayList<WhatsHotPojo> getList() {
		return list;
	}

	public void setList(ArrayList<WhatsHotPojo> list) {
		this.list = list;
	}

	public String getColumn() {
		return Column;
	}

	public void setColumn(String column) {
		Column = column;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}
}
