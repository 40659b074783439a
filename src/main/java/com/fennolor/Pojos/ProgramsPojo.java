/*
 * Mutable holder for a flat set of String properties plus one boolean flag, each reached through a
 * simple getter and setter with no validation, conversion or copying. The String fields are
 * package-private and start as null. isNewsUpdated is private and is the only field given an
 * initial value, true, so a new instance reports the flag as set until setNewsUpdated(false) is
 * called. Fields can be filled in any order.
 */
package com.fennolor.Pojos;

public class ProgramsPojo {
    /**
     * Initialised to true, so a caller that never touches the flag sees true rather than the
     * boolean default false.
     */
    private boolean isNewsUpdated =true;
    /**
     * With no access modifier, same-package code may assign these directly without the setters.
     * Counts, coordinates and dates such as LikesCount, Latitude and UploadDate are stored as
     * strings, so a caller doing arithmetic or comparisons must parse them and handle null or
     * non-numeric text itself. Date and Desc are ordinary String members here, not date or
     * ordering types.
     */
    String Caption,CommentsCount,Date,DocContent,DocData,DocName,DocSize,Email,FullDate,Id,LastComment,
            LastCommentBy,LastCommentTime,Latitude,LikesCount,Link,LinksCount,Longitude,Phone,Place,TimeIn,TimeOut,
    UploadDate,Uploadby,UploadbyData,attachDate,Desc,Importance,LogId,Subject;

    /**
     * The getter is named isNewsUpdated and the setter setNewsUpdated, which is the JavaBeans
     * naming for a boolean property called newsUpdated.
     */
    public boolean isNewsUpdated() {
        return isNewsUpdated;
    }
    public void setNewsUpdated(boolean newsUpdated) {
        isNewsUpdated = newsUpdated;
    }
    public String getEmail() {
        return Email;
    }
    public void setEmail(String email) {
        Email = email;
    }
    public String getFullDate() {
        return FullDate;
    }
    public void setFullDate(String fullDate) {
        FullDate = fullDate;
    }
    public String getLink() {
        return Link;
    }
    public void setLink(String link) {
        Link = link;
    }
    public String getPhone() {
        return Phone;
    }
    public void setPhone(String phone) {
        Phone = phone;
    }
    public String getPlace() {
        return Place;
    }
    public void setPlace(String place) {
        Place = place;
    }
    public String getTimeIn() {
        return TimeIn;
    }
    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }
    public String getTimeOut() {
        return TimeOut;
    }
    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }


    public String getCaption() {
        return Caption;
    }
    public void setCaption(String caption) {
        Caption = caption;
    }
    public String getCommentsCount() {
        return CommentsCount;
    }
    public void setCommentsCount(String commentsCount) {
        CommentsCount = commentsCount;
    }
    public String getDate() {
        return Date;
    }
    public void setDate(String date) {
        Date = date;
    }
    public String getDocContent() {
        return DocContent;
    }
    public void setDocContent(String docContent) {
        DocContent = docContent;
    }
    public String getDocData() {
        return DocData;
    }
    public void setDocData(String docData) {
        DocData = docData;
    }
    public String getDocName() {
        return DocName;
    }
    public void setDocName(String docName) {
        DocName = docName;
    }
    /**
     * Held as free text; this class attaches no unit or format to the size.
     */
    public String getDocSize() {
        return DocSize;
    }
    public void setDocSize(String docSize) {
        DocSize = docSize;
    }
    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }
    public String getLastComment() {
        return LastComment;
    }
    public void setLastComment(String lastComment) {
        LastComment = lastComment;
    }
    public String getLastCommentBy() {
        return LastCommentBy;
    }
    public void setLastCommentBy(String lastCommentBy) {
        LastCommentBy = lastCommentBy;
    }
    public String getLastCommentTime() {
        return LastCommentTime;
    }
    public void setLastCommentTime(String lastCommentTime) {
        LastCommentTime = lastCommentTime;
    }
    /**
     * Returned exactly as stored; nothing checks that the text is a number or lies within a
     * latitude or longitude range.
     */
    public String getLatitude() {
        return Latitude;
    }
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }
    public String getLikesCount() {
        return LikesCount;
    }
    public void setLikesCount(String likesCount) {
        LikesCount = likesCount;
    }
    public String getLinksCount() {
        return LinksCount;
    }
    public void setLinksCount(String linksCount) {
        LinksCount = linksCount;
    }
    public String getLongitude() {
        return Longitude;
    }
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
    public String getUploadDate() {
        return UploadDate;
    }
    public void setUploadDate(String uploadDate) {
        UploadDate = uploadDate;
    }
    public String getUploadby() {
        return Uploadby;
    }
    public void setUploadby(String uploadby) {
        Uploadby = uploadby;
    }
    public String getUploadbyData() {
        return UploadbyData;
    }
    public void setUploadbyData(String uploadbyData) {
        UploadbyData = uploadbyData;
    }

    public String getAttachDate() {
        return attachDate;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is needed; without it
     * the assignment would only change the parameter and the field would stay null.
     */
    public void setAttachDate(String attachDate) {
        this.attachDate = attachDate;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getImportance() {
        return Importance;
    }

    public void setImportance(String importance) {
        Importance = importance;
    }

    public String getLogId() {
        return LogId;
    }

    public void setLogId(String logId) {
        LogId = logId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
