/*
 * Holds one detail record as plain mutable fields, each reachable through exactly one getter and
 * one setter that store and return the value unchanged. Nothing is parsed, validated or defaulted:
 * every field starts null until its setter runs. Numbers, flags and links are all kept as String,
 * so callers compare or convert the text themselves. The only non-String field is the Boolean
 * Result, which sits beside ErrorDesc. The accessors are not in field order, so find a member by
 * its name.
 */
package com.fennolor.Pojos;

public class DetailsByIdPojo {



    /**
     * Boxed Boolean with three states: null until setResult runs, then true or false. Code such as
     * if (getResult()) unboxes it and throws NullPointerException while it is still null.
     */
    private Boolean Result;
    /**
     * Nothing here ties this to Result. A record can hold an error text with Result true, or no
     * text with Result false.
     */
    private String ErrorDesc;
    private String FN;
    private String LN;
    private String GN;
    private String M_ID;
    /**
     * Links are stored as plain text and are never checked to be well formed.
     */
    private String IMG_URL;
    private String TH_URL;
    private String HDR_IMG;
    private String UP_DATE;
    private String DDAY;
    private String DM;
    /**
     * Kept as text like every other value. A caller needing a number must parse it, and
     * Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String AGE;
    private String DB;
    private String BP;
    private String BD;
    private String DD;
    private String DP;
    /**
     * ZODIAC and ZODIACIMG are separate fields, so filling one leaves the other null.
     */
    private String ZODIAC;
    private String ZODIACIMG;
    private String JOB_TITLE;
    private String JOB_DESC;
    private String OFFICE_PHONE_NO;
    private String MOBILE_PHONE_NO;
    private String HOME_PHONE_NO;
    private String EMAIL1;
    private String EMAIL2;
    private String HOME_ADDRESS;
    private String OTHER_ADDRESS;
    private String STATUS;
    /**
     * The IS_*_VIS fields are Strings, not booleans. Whatever text was set is returned as is, and
     * the caller decides how to read it.
     */
    private String IS_M_VIS;
    private String IS_E1_VIS;
    private String IS_E2_VIS;
    private String IS_O_VIS;
    private String IS_HA_VIS;
    private String IS_H_VIS;
    private String CONFIG;
    private String AUTO_ID;
    private String ALL_CAT;
    private String SUB_CAT;
    private String SUM;
    private String TW;
    /**
     * TW_FOLLOWER, FOLLOWER and INST_FOLLOWER are separate fields with their own setters; writing
     * one leaves the others unchanged.
     */
    private String TW_FOLLOWER;
    private String TW_IMG;
    private String FB_IMG;
    /**
     * FB_LIKE and FB_LIKES are two distinct fields. Writing through setFB_LIKE never changes
     * getFB_LIKES, so read back the exact name that was filled.
     */
    private String FB_LIKE;
    private String FB_LIKES;
    private String FOLLOWER;
    private String INST;
    private String INST_IMG;
    private String INST_FOLLOWER;
    /**
     * A String rather than a boolean, so any comparison depends on the exact text the caller
     * stored.
     */
    private String IS_PROFILE_PRIVATE;
    private String MB;
    private String IPH;
    private String IPH_IMG;
    private String FTR_IMG;
    /**
     * Also a String flag; null until set, and not converted to true or false here.
     */
    private String ISDEAD;
    private String STATUS_IMG;
    private String FOLLOWER_IMG;
    /**
     * Like the other counters, held as text with no numeric check.
     */
    private String TW_PER_DAY;

    /**
     * Returns null until setTW_PER_DAY has been called.
     */
    public String getTW_PER_DAY() {
        return TW_PER_DAY;
    }

    /**
     * Stores the reference as given, null included; a later call overwrites it.
     */
    public void setTW_PER_DAY(String valuestring) {
        this.TW_PER_DAY = valuestring;
    }

    public String getIS_E2_VIS() {
        return IS_E2_VIS;
    }

    public void setIS_E2_VIS(String string) {
        this.IS_E2_VIS = string;
    }

    public String getIS_M_VIS() {
        return IS_M_VIS;
    }

    public void setIS_M_VIS(String string) {
        this.IS_M_VIS = string;
    }

    public String getFOLLOWER_IMG() {
        return FOLLOWER_IMG;
    }

    public void setFOLLOWER_IMG(String string) {
        this.FOLLOWER_IMG = string;
    }

    public String getOTHER_ADDRESS() {
        return OTHER_ADDRESS;
    }

    public void setOTHER_ADDRESS(String string) {
        this.OTHER_ADDRESS = string;
    }

    public String getLN() {
        return LN;
    }

    public void setLN(String string) {
        this.LN = string;
    }

    public String getIS_HA_VIS() {
        return IS_HA_VIS;
    }

    public void setIS_HA_VIS(String string) {
        this.IS_HA_VIS = string;
    }

    public String getFTR_IMG() {
        return FTR_IMG;
    }

    public void setFTR_IMG(String string) {
        this.FTR_IMG = string;
    }

    public String getDM() {
        return DM;
    }

    public void setDM(String string) {
        this.DM = string;
    }

    public String getM_ID() {
        return M_ID;
    }

    public void setM_ID(String string) {
        this.M_ID = string;
    }

    public String getIS_H_VIS() {
        return IS_H_VIS;
    }

    public void setIS_H_VIS(String string) {
        this.IS_H_VIS = string;
    }

    public String getAUTO_ID() {
        return AUTO_ID;
    }

    public void setAUTO_ID(String string) {
        this.AUTO_ID = string;
    }

    public String getDP() {
        return DP;
    }

    public void setDP(String string) {
        this.DP = string;
    }

    public String getIS_PROFILE_PRIVATE() {
        return IS_PROFILE_PRIVATE;
    }

    public void setIS_PROFILE_PRIVATE(String string) {
        this.IS_PROFILE_PRIVATE = string;
    }

    public String getSUM() {
        return SUM;
    }

    public void setSUM(String string) {
        this.SUM = string;
    }

    public String getDD() {
        return DD;
    }

    public void setDD(String string) {
        this.DD = string;
    }

    public String getMB() {
        return MB;
    }

    public void setMB(String string) {
        this.MB = string;
    }

    public String getINST() {
        return INST;
    }

    public void setINST(String string) {
        this.INST = string;
    }

    public String getFB_IMG() {
        return FB_IMG;
    }

    public void setFB_IMG(String string) {
        this.FB_IMG = string;
    }

    public String getDDAY() {
        return DDAY;
    }

    public void setDDAY(String string) {
        this.DDAY = string;
    }

    /**
     * ALL_CAT and SUB_CAT are independent fields; neither is derived from the other.
     */
    public String getALL_CAT() {
        return ALL_CAT;
    }

    public void setALL_CAT(String string) {
        this.ALL_CAT = string;
    }

    public String getHOME_ADDRESS() {
        return HOME_ADDRESS;
    }

    public void setHOME_ADDRESS(String string) {
        this.HOME_ADDRESS = string;
    }

    public String getTW_IMG() {
        return TW_IMG;
    }

    public void setTW_IMG(String string) {
        this.TW_IMG = string;
    }

    public String getTW() {
        return TW;
    }

    public void setTW(String string) {
        this.TW = string;
    }

    public String getIPH_IMG() {
        return IPH_IMG;
    }

    public void setIPH_IMG(String string) {
        this.IPH_IMG = string;
    }

    public String getUP_DATE() {
        return UP_DATE;
    }

    public void setUP_DATE(String string) {
        this.UP_DATE = string;
    }

    public String getHOME_PHONE_NO() {
        return HOME_PHONE_NO;
    }

    public void setHOME_PHONE_NO(String string) {
        this.HOME_PHONE_NO = string;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String string) {
        this.IMG_URL = string;
    }

    public String getTW_FOLLOWER() {
        return TW_FOLLOWER;
    }

    public void setTW_FOLLOWER(String string) {
        this.TW_FOLLOWER = string;
    }

    public String getFB_LIKE() {
        return FB_LIKE;
    }

    public void setFB_LIKE(String string) {
        this.FB_LIKE = string;
    }

    public String getTH_URL() {
        return TH_URL;
    }

    public void setTH_URL(String string) {
        this.TH_URL = string;
    }

    public String getIS_E1_VIS() {
        return IS_E1_VIS;
    }

    public void setIS_E1_VIS(String string) {
        this.IS_E1_VIS = string;
    }

    public String getMOBILE_PHONE_NO() {
        return MOBILE_PHONE_NO;
    }

    public void setMOBILE_PHONE_NO(String string) {
        this.MOBILE_PHONE_NO = string;
    }

    public String getJOB_TITLE() {
        return JOB_TITLE;
    }

    public void setJOB_TITLE(String string) {
        this.JOB_TITLE = string;
    }

    public String getINST_FOLLOWER() {
        return INST_FOLLOWER;
    }

    public void setINST_FOLLOWER(String string) {
        this.INST_FOLLOWER = string;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String string) {
        this.STATUS = string;
    }

    public String getINST_IMG() {
        return INST_IMG;
    }

    public void setINST_IMG(String string) {
        this.INST_IMG = string;
    }

    public String getFN() {
        return FN;
    }

    public void setFN(String string) {
        this.FN = string;
    }

    public String getBD() {
        return BD;
    }

    public void setBD(String string) {
        this.BD = string;
    }

    public String getBP() {
        return BP;
    }

    public void setBP(String string) {
        this.BP = string;
    }

    public String getEMAIL2() {
        return EMAIL2;
    }

    public void setEMAIL2(String string) {
        this.EMAIL2 = string;
    }

    public String getCONFIG() {
        return CONFIG;
    }

    public void setCONFIG(String string) {
        this.CONFIG = string;
    }

    public String getEMAIL1() {
        return EMAIL1;
    }

    public void setEMAIL1(String string) {
        this.EMAIL1 = string;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String string) {
        this.AGE = string;
    }

    public String getDB() {
        return DB;
    }

    public void setDB(String string) {
        this.DB = string;
    }

    public String getZODIACIMG() {
        return ZODIACIMG;
    }

    public void setZODIACIMG(String string) {
        this.ZODIACIMG = string;
    }

    public String getIPH() {
        return IPH;
    }

    public void setIPH(String string) {
        this.IPH = string;
    }

    public String getHDR_IMG() {
        return HDR_IMG;
    }

    public void setHDR_IMG(String string) {
        this.HDR_IMG = string;
    }

    public String getISDEAD() {
        return ISDEAD;
    }

    public void setISDEAD(String string) {
        this.ISDEAD = string;
    }

    public String getZODIAC() {
        return ZODIAC;
    }

    public void setZODIAC(String string) {
        this.ZODIAC = string;
    }

    public String getSTATUS_IMG() {
        return STATUS_IMG;
    }

    public void setSTATUS_IMG(String string) {
        this.STATUS_IMG = string;
    }

    public String getJOB_DESC() {
        return JOB_DESC;
    }

    public void setJOB_DESC(String string) {
        this.JOB_DESC = string;
    }

    public String getIS_O_VIS() {
        return IS_O_VIS;
    }

    public void setIS_O_VIS(String string) {
        this.IS_O_VIS = string;
    }

    public String getGN() {
        return GN;
    }

    public void setGN(String string) {
        this.GN = string;
    }

    public String getFB_LIKES() {
        return FB_LIKES;
    }

    public void setFB_LIKES(String string) {
        this.FB_LIKES = string;
    }

    public String getFOLLOWER() {
        return FOLLOWER;
    }

    public void setFOLLOWER(String string) {
        this.FOLLOWER = string;
    }

    public String getOFFICE_PHONE_NO() {
        return OFFICE_PHONE_NO;
    }

    public void setOFFICE_PHONE_NO(String string) {
        this.OFFICE_PHONE_NO = string;
    }

    /**
     * Returns the Boolean object itself, which may be null.
     */
    public Boolean getResult() {
        return Result;
    }

    /**
     * Passing null puts Result back into its unset state.
     */
    public void setResult(Boolean valueBoolean) {
        this.Result = valueBoolean;
    }

    public String getErrorDesc() {
        return ErrorDesc;
    }

    /**
     * Any text is accepted, including null, with no link to Result.
     */
    public void setErrorDesc(String string) {
        this.ErrorDesc = string;
    }

    public String getSUB_CAT() {
        return SUB_CAT;
    }

    /**
     * Last accessor in the class; like the rest, it stores the value unchanged.
     */
    public void setSUB_CAT(String string) {
        this.SUB_CAT = string;
    }
}
