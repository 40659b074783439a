/*
 * Holds one record of text fields and can also act as a reply wrapper: a nullable Boolean result,
 * an error text and a list of instances of this same class. Every accessor reads or writes its
 * field directly, with no checks, conversion or copying, so any value, null included, is stored as
 * given. Only Result and ErrorDesc are private. The other fields have package access, so classes
 * in the same package can read or write them without going through the accessors.
 */
package com.fennolor.Pojos;

import java.util.ArrayList;

public class ExperienceEducationPojo {
		/**
		 * Boxed Boolean that stays null until setResult is called, so a caller testing it in a
		 * plain if statement unboxes it and gets a NullPointerException when it was never set.
		 */
		private Boolean Result;
		private String ErrorDesc;
		/**
		 * Not created here and null until setList is called, so a caller must supply the ArrayList
		 * before adding entries through getList.
		 */
		ArrayList<ExperienceEducationPojo> list;
		
		/**
		 * rw and the other fields below all start null, since none has an initializer.
		 */
		String rw;
		String  T_ID;
		/**
		 * A date is kept as three separate strings for year, month and day, with no parsing, range
		 * check or padding, so a month of 13 or an empty day is stored as is.
		 */
		String  T_DATE_YEAR;
		String  T_DATE_MONTH;
		String  T_DATE_DAY;
		String  T_DESC;
		String COUNTRY_NAME;
		String  T_CITY;
		String  T_LOCATION;
		String  P_AUTO_ID;
		String  L_AR;
		String T_ID1;
		String  T_COMPANY_NAME;
		String  T_JOB_TITLE;
		String  T_DATE_TYPE;
		String  CO_ID;
		String  COUNTRY_ID;
		String  STATE;
		
		/**
		 * These four mirror T_DATE_TYPE, T_DATE_YEAR, T_DATE_MONTH and T_DATE_DAY under a _T
		 * suffix and are stored on their own, so setting one set never changes the other.
		 */
		String  T_DATE_TYPE_T;
		String  T_DATE_YEAR_T;
		String  T_DATE_MONTH_T;
		String  T_DATE_DAY_T;
		String  FIRST_NAME;
		String  LAST_NAME;
		String  F_ID;
		String  DESC_EN1;
		String  L_EN1;
		String  P_F_ID;
		String  T_SUMMARY;
		String  GENDER_ID;
		String  L_ID;
		String  T_UNIT;
		String DESC_EN2;
		String  PDV_REC_ID;
		String  L_EN2;	
		String  WEBSITE;
		String  CAT_ID;
		public Boolean getResult() {
			return Result;
		}
		/**
		 * Like every setter here, this assigns its parameter without trimming or validating it, so
		 * a caller that needs a non-empty or numeric value must check it first.
		 */
		public void setResult(Boolean result) {
			Result = result;
		}
		public String getErrorDesc() {
			return ErrorDesc;
		}
		public void setErrorDesc(String errorDesc) {
			ErrorDesc = errorDesc;
		}
		/**
		 * Returns the stored list itself, not a copy, so adding or removing entries through the
		 * result changes this object's list.
		 */
		public ArrayList<ExperienceEducationPojo> getList() {
			return list;
		}
		public void setList(ArrayList<ExperienceEducationPojo> list) {
			this.list = list;
		}
		public String getRw() {
			return rw;
		}
		public void setRw(String rw) {
			this.rw = rw;
		}
		public String getT_ID() {
			return T_ID;
		}
		public void setT_ID(String t_ID) {
			T_ID = t_ID;
		}
		public String getT_DATE_YEAR() {
			return T_DATE_YEAR;
		}
		public void setT_DATE_YEAR(String t_DATE_YEAR) {
			T_DATE_YEAR = t_DATE_YEAR;
		}
		public String getT_DATE_MONTH() {
			return T_DATE_MONTH;
		}
		public void setT_DATE_MONTH(String t_DATE_MONTH) {
			T_DATE_MONTH = t_DATE_MONTH;
		}
		public String getT_DATE_DAY() {
			return T_DATE_DAY;
		}
		public void setT_DATE_DAY(String t_DATE_DAY) {
			T_DATE_DAY = t_DATE_DAY;
		}
		public String getT_DESC() {
			return T_DESC;
		}
		public void setT_DESC(String t_DESC) {
			T_DESC = t_DESC;
		}
		public String getCOUNTRY_NAME() {
			return COUNTRY_NAME;
		}
		public void setCOUNTRY_NAME(String cOUNTRY_NAME) {
			COUNTRY_NAME = cOUNTRY_NAME;
		}
		public String getT_CITY() {
			return T_CITY;
		}
		public void setT_CITY(String t_CITY) {
			T_CITY = t_CITY;
		}
		
		
		public String getT_LOCATION() {
			return T_LOCATION;
		}
		public void setT_LOCATION(String t_LOCATION) {
			T_LOCATION = t_LOCATION;
		}
		public String getP_AUTO_ID() {
			return P_AUTO_ID;
		}
		public void setP_AUTO_ID(String p_AUTO_ID) {
			P_AUTO_ID = p_AUTO_ID;
		}
		public String getL_AR() {
			return L_AR;
		}
		public void setL_AR(String l_AR) {
			L_AR = l_AR;
		}
		/**
		 * T_ID1 is a field of its own, separate from T_ID, and setting one leaves the other
		 * unchanged.
		 */
		public String getT_ID1() {
			return T_ID1;
		}
		public void setT_ID1(String t_ID1) {
			T_ID1 = t_ID1;
		}
		public String getT_COMPANY_NAME() {
			return T_COMPANY_NAME;
		}
		public void setT_COMPANY_NAME(String t_COMPANY_NAME) {
			T_COMPANY_NAME = t_COMPANY_NAME;
		}
		public String getT_JOB_TITLE() {
			return T_JOB_TITLE;
		}
		public void setT_JOB_TITLE(String t_JOB_TITLE) {
			T_JOB_TITLE = t_JOB_TITLE;
		}
		public String getT_DATE_TYPE() {
			return T_DATE_TYPE;
		}
		public void setT_DATE_TYPE(String t_DATE_TYPE) {
			T_DATE_TYPE = t_DATE_TYPE;
		}
		public String getCO_ID() {
			return CO_ID;
		}
		public void setCO_ID(String cO_ID) {
			CO_ID = cO_ID;
		}
		public String getCOUNTRY_ID() {
			return COUNTRY_ID;
		}
		public void setCOUNTRY_ID(String cOUNTRY_ID) {
			COUNTRY_ID = cOUNTRY_ID;
		}
		public String getSTATE() {
			return STATE;
		}
		public void setSTATE(String sTATE) {
			STATE = sTATE;
		}
		public String getT_DATE_TYPE_T() {
			return T_DATE_TYPE_T;
		}
		public void setT_DATE_TYPE_T(String t_DATE_TYPE_T) {
			T_DATE_TYPE_T = t_DATE_TYPE_T;
		}
		public String getT_DATE_YEAR_T() {
			return T_DATE_YEAR_T;
		}
		public void setT_DATE_YEAR_T(String t_DATE_YEAR_T) {
			T_DATE_YEAR_T = t_DATE_YEAR_T;
		}
		public String getT_DATE_MONTH_T() {
			return T_DATE_MONTH_T;
		}
		public void setT_DATE_MONTH_T(String t_DATE_MONTH_T) {
			T_DATE_MONTH_T = t_DATE_MONTH_T;
		}
		public String getT_DATE_DAY_T() {
			return T_DATE_DAY_T;
		}
		public void setT_DATE_DAY_T(String t_DATE_DAY_T) {
			T_DATE_DAY_T = t_DATE_DAY_T;
		}
		public String getFIRST_NAME() {
			return FIRST_NAME;
		}
		public void setFIRST_NAME(String fIRST_NAME) {
			FIRST_NAME = fIRST_NAME;
		}
		public String getLAST_NAME() {
			return LAST_NAME;
		}
		public void setLAST_NAME(String lAST_NAME) {
			LAST_NAME = lAST_NAME;
		}
		public String getF_ID() {
			return F_ID;
		}
		public void setF_ID(String f_ID) {
			F_ID = f_ID;
		}
		public String getDESC_EN1() {
			return DESC_EN1;
		}
		public void setDESC_EN1(String dESC_EN1) {
			DESC_EN1 = dESC_EN1;
		}
		public String getL_EN1() {
			return L_EN1;
		}
		public void setL_EN1(String l_EN1) {
			L_EN1 = l_EN1;
		}
		public String getP_F_ID() {
			return P_F_ID;
		}
		public void setP_F_ID(String p_F_ID) {
			P_F_ID = p_F_ID;
		}
		public String getT_SUMMARY() {
			return T_SUMMARY;
		}
		public void setT_SUMMARY(String t_SUMMARY) {
			T_SUMMARY = t_SUMMARY;
		}
		public String getGENDER_ID() {
			return GENDER_ID;
		}
		public void setGENDER_ID(String gENDER_ID) {
			GENDER_ID = gENDER_ID;
		}
		public String getL_ID() {
			return L_ID;
		}
		public void setL_ID(String l_ID) {
			L_ID = l_ID;
		}
		public String getT_UNIT() {
			return T_UNIT;
		}
		public void setT_UNIT(String t_UNIT) {
			T_UNIT = t_UNIT;
		}
		public String getDESC_EN2() {
			return DESC_EN2;
		}
		public void setDESC_EN2(String dESC_EN2) {
			DESC_EN2 = dESC_EN2;
		}
		public String getPDV_REC_ID() {
			return PDV_REC_ID;
		}
		public void setPDV_REC_ID(String pDV_REC_ID) {
			PDV_REC_ID = pDV_REC_ID;
		}
		public String getL_EN2() {
			return L_EN2;
		}
		public void setL_EN2(String l_EN2) {
			L_EN2 = l_EN2;
		}
		public String getWEBSITE() {
			return WEBSITE;
		}
		public void setWEBSITE(String wEBSITE) {
			WEBSITE = wEBSITE;
		}
		public String getCAT_ID() {
			return CAT_ID;
		}
		public void setCAT_ID(String cAT_ID) {
			CAT_ID = cAT_ID;
		}
		
		
}
