/*
 * Holds three String fields, l_id, l_en and l_ar. Each has a getter and setter that store and
 * return the value unchanged, and every field is null until set.
 */
package com.fennolor.Pojos;

public class ConstituenciesPojo
{
    private String l_id;
    private String l_en;
    private String l_ar;

    public String getL_ar() {
        return l_ar;
    }

    public void setL_ar(String l_ar) {
        this.l_ar = l_ar;
    }

    public String getL_en() {
        return l_en;
    }

    public void setL_en(String l_en) {
        this.l_en = l_en;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }



}
