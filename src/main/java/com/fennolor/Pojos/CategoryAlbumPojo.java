package com.fennolor.Pojos;

/**
 * Holds one album image entry as delivered by the server; every field is kept as the raw string.
 */
public class CategoryAlbumPojo {

    /**
     * Kept as a string even though it is a row number; parse it before doing arithmetic or sorting
     * by it.
     */
    private String RowNumber;
    private String THUMB;
    private String IMAGE;
    private String CREATION_DATE;
    /**
     * Ordering value as a string; comparing strings gives "10" before "9", so convert before
     * sorting.
     */
    private String ORD;
    private String ID;

    /**
     * @return the rowNumber
     */
    public String getRowNumber() {
        return RowNumber;
    }

    /**
     * @param valueString the rowNumber to set
     */
    public void setRowNumber(String valueString) {
        RowNumber = valueString;
    }

    /**
     * @return the tHUMB
     */
    public String getTHUMB() {
        return THUMB;
    }

    /**
     * @param valueString the tHUMB to set
     */
    public void setTHUMB(String valueString) {
        THUMB = valueString;
    }

    /**
     * @return the iMAGE
     */
    public String getIMAGE() {
        return IMAGE;
    }

    /**
     * @param valueString the iMAGE to set
     */
    public void setIMAGE(String valueString) {
        IMAGE = valueString;
    }

    /**
     * @return the cREATION_DATE
     */
    public String getCREATION_DATE() {
        return CREATION_DATE;
    }

    /**
     * @param valueString the cREATION_DATE to set
     */
    public void setCREATION_DATE(String valueString) {
        CREATION_DATE = valueString;
    }

    /**
     * @return the oRD
     */
    public String getORD() {
        return ORD;
    }

    /**
     * @param valueString the oRD to set
     */
    public void setORD(String valueString) {
        ORD = valueString;
    }

    /**
     * @return the iD
     */
    public String getID() {
        return ID;
    }

    /**
     * @param valueString the iD to set
     */
    public void setID(String valueString) {
        ID = valueString;
    }
}
