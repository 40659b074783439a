/*
 * Holds four String values, autoid, feedid, lastup and flag, behind plain getters and setters. The
 * fields are package-private, start as null and are stored without validation.
 */
package com.fennolor.Pojos;

public class UpdateNewsPojo {
    String autoid,feedid,lastup,flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAutoid() {
        return autoid;
    }

    public void setAutoid(String autoid) {
        this.autoid = autoid;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getLastup() {
        return lastup;
    }

    public void setLastup(String lastup) {
        this.lastup = lastup;
    }
}
