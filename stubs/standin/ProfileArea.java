/*
 * Part of the service stand-in (see ServiceStandIn): a member's profile, the requests of
 * ProfileViewActivity. Details come from the member's row in "members" with the "profiles" data
 * over it; the word clouds and feeds are computed from the member's "news" items.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ProfileArea implements ServiceStandIn.Area {
    private static final List<String> METHODS = Arrays.asList("DetailsById", "CategorizedAlbumsList",
            "Family", "WhatIsHot", "MemberTimeline", "MemberLinks", "TWFeeds", "FBFeeds", "NWFeeds");
    /** Every key GetDetailsByIdAsync reads with getString; those the data has not are "". */
    private static final String DETAIL_KEYS = "IS_PROFILE_PRIVATE ALL_CAT SUB_CAT M_ID FN LN GN MB DB BD BP"
            + " DDAY DM DD DP IMG_URL TH_URL UP_DATE AUTO_ID SUM ISDEAD EMAIL1 IS_E1_VIS EMAIL2 IS_E2_VIS"
            + " MOBILE_PHONE_NO IS_M_VIS HOME_PHONE_NO IS_H_VIS OFFICE_PHONE_NO IS_O_VIS HOME_ADDRESS IS_HA_VIS"
            + " OTHER_ADDRESS JOB_TITLE JOB_DESC AGE ZODIACIMG ZODIAC STATUS_IMG STATUS TW_IMG IPH_IMG IPH"
            + " FOLLOWER_IMG FOLLOWER INST_IMG INST FB_IMG FB_LIKES HDR_IMG FTR_IMG CONFIG TW_FOLLOWER"
            + " INST_FOLLOWER FB_LIKE TW TW_PER_DAY";
    /** Feed record fields as pairs: the field, then the news item field it is taken from ("#" the row). */
    private static final String[] TW_FIELDS = {"rw", "#", "TWEET", "POST", "PERIOD", "TIME_STAMP",
            "CREATED_AT", "TIME_STAMP", "DTIME", "TIME_STAMP", "SCREEN_NAME", "CHANNEL_NAME", "USER_NAME",
            "CHANNEL_NAME", "ORG_TWEET_ID", "ID", "TWEET_ID", "ID", "PICTURE", "PIC_URL"};
    private static final String[] FB_FIELDS = {"MSGSTORY", "POST", "PERIOD", "TIME_STAMP", "CREATED_AT",
            "TIME_STAMP", "DTIME", "TIME_STAMP", "NAME", "CHANNEL_NAME", "FROMNAME", "CHANNEL_NAME",
            "PICTURE", "PIC_URL"};
    private static final String[] NW_FIELDS = {"TITLE", "TITLE", "ROWNUM", "#", "DESC_1", "POST",
            "SOURCE_ID", "URL", "DTIME", "TIME_STAMP", "L_ID", "", "NATTACHEMENT", "", "CHANNEL_NAME",
            "CHANNEL_NAME", "NEWS_ID", "ID"};
    private static final List<String> COMMON_WORDS = Arrays.asList("about", "after", "every", "their", "there", "these", "which", "while");
    /** The TYPE_NO values of each WhatIsHot Source: 1 Facebook, 2 Twitter, 3 news. */
    private static final String[] CLOUD_TYPES = {"", "4", "1 3 5", "2"};

    private final ServiceStandIn service;

    ProfileArea(ServiceStandIn service) {
        this.service = service;
    }

    @Override
    public String answer(String method, JSONObject request) throws Exception {
        if (!METHODS.contains(method))
            return null;
        String id = request.optString("AutoID");
        JSONObject member = service.find("members", "MemberID", id);
        if (member == null) {
            String error = "No member " + id;
            if (method.startsWith("Member"))
                return "<ServiceResponse><Result>False</Result><ErrorDesc>" + error + "</ErrorDesc></ServiceResponse>";
            return new JSONObject().put("ServiceResponse", new JSONObject().put("RequestResult",
                    new JSONObject().put("Result", false).put("ErrorDesc", error))).toString();
        }
        JSONObject profile = service.data.getJSONObject("profiles").optJSONObject(id);
        if (profile == null)
            profile = new JSONObject();
        int page = Math.max(request.optInt("Page", 1), 1);
        switch (method) {
            case "DetailsById":
                return ok(new JSONObject().put("DETAILS", new JSONObject().put("DETAIL", details(member, profile))));
            case "CategorizedAlbumsList":
                return albums(profile.optJSONArray("albums"));
            case "Family":
                return ok(new JSONObject().put("MyFamilyList", new JSONObject().putOpt("MyFamily", oneOrAll(profile.optJSONArray("family")))));
            case "WhatIsHot":
                return ok(new JSONObject().put("MyCategorizesList", new JSONObject().put("MyCategoryList",
                        mostUsedWords(items(id, CLOUD_TYPES[Math.min(Math.max(request.optInt("Source"), 0), 3)])))));
            case "MemberTimeline":
                // the app's settings: Source "1" experience, "2" education
                return xml(profile.optJSONArray("1".equals(request.optString("Source")) ? "experience" : "education"));
            case "MemberLinks":
                return xml(profile.optJSONArray("links"));
            case "TWFeeds":
                return feed(items(id, "1 3 5"), page, 3, TW_FIELDS);
            case "FBFeeds":
                return feed(items(id, "4"), page, 3, FB_FIELDS);
            default:
                return feed(items(id, "2"), page, 10, NW_FIELDS);
        }
    }

    /** The JSON reply: body in ServiceResponse with a successful RequestResult. */
    private static String ok(JSONObject body) throws Exception {
        body.put("RequestResult", new JSONObject().put("Result", true).put("ErrorDesc", ""));
        return new JSONObject().put("ServiceResponse", body).toString();
    }

    /** One record alone as an object, as the service sends it; several as the array. */
    private static Object oneOrAll(JSONArray records) {
        return records != null && records.length() == 1 ? records.opt(0) : records;
    }

    private static JSONObject details(JSONObject member, JSONObject profile) throws Exception {
        JSONObject detail = new JSONObject();
        for (String key : DETAIL_KEYS.split(" "))
            detail.put(key, "");
        detail.put("M_ID", member.optString("MemberID")).put("AUTO_ID", member.optString("MemberID"))
                .put("FN", member.optString("Member_FName")).put("LN", member.optString("Member_LName"))
                .put("AGE", member.optString("Age")).put("SUB_CAT", member.optString("Positions"))
                .put("TH_URL", member.optString("Member_Photo")).put("IMG_URL", member.optString("Member_Photo"));
        JSONObject given = profile.optJSONObject("details");
        if (given != null) {
            for (String key : toList(given.names()))
                detail.put(key, given.optString(key));
        }
        return detail;
    }

    private static List<String> toList(JSONArray names) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.length(); i++)
            list.add(names.optString(i));
        return list;
    }

    /** RECORDS of the album pictures, each its own thumbnail; no RECORDS when there are none. */
    private static String albums(JSONArray pictures) throws Exception {
        JSONObject reply = new JSONObject();
        if (pictures == null)
            return reply.toString();
        JSONArray records = new JSONArray();
        for (int i = 0; i < pictures.length(); i++) {
            String n = String.valueOf(i + 1);
            records.put(new JSONObject().put("ID", n).put("RowNumber", n).put("ORD", n).put("CREATION_DATE", "")
                    .put("THUMB", pictures.optString(i)).put("IMAGE", pictures.optString(i)));
        }
        return reply.put("RECORDS", new JSONObject().put("RECORD", oneOrAll(records))).toString();
    }

    /** The member's news items, newest first, whose TYPE_NO is one of types. */
    private List<JSONObject> items(String id, String types) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : service.newsOf(id)) {
            if (Arrays.asList(types.split(" ")).contains(item.optString("TYPE_NO")))
                items.add(item);
        }
        return items;
    }

    /**
     * The ten words of five letters or more, but for a few common ones, used most in the items'
     * posts; most used first, then in alphabetical order.
     */
    private static JSONArray mostUsedWords(List<JSONObject> items) throws Exception {
        Map<String, Integer> counts = new TreeMap<>();
        for (JSONObject item : items) {
            for (String word : item.optString("POST").toLowerCase().split("[^a-z]+")) {
                if (word.length() >= 5 && !COMMON_WORDS.contains(word))
                    counts.merge(word, 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        JSONArray list = new JSONArray();
        for (String word : ServiceStandIn.page(words, 0, 10))
            list.put(new JSONObject().put("Column1", String.valueOf(counts.get(word))).put("DESCRIPTION", word));
        return list;
    }

    /** The XML reply of MemberTimeline and MemberLinks: a RECORD of the data's fields per row. */
    private static String xml(JSONArray rows) {
        StringBuilder xml = new StringBuilder("<ServiceResponse><Result>True</Result><RECORDS>");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            xml.append("<RECORD>");
            JSONObject row = rows.optJSONObject(i);
            for (String key : toList(row.names()))
                xml.append('<').append(key).append('>').append(row.optString(key).replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</").append(key).append('>');
            xml.append("</RECORD>");
        }
        return xml.append("</RECORDS></ServiceResponse>").toString();
    }

    /** One page of a feed: RECCOUNT the page's count, TWTCOUNT all the items'. */
    private static String feed(List<JSONObject> items, int page, int size, String[] fields) throws Exception {
        JSONArray records = new JSONArray();
        int row = (page - 1) * size;
        for (JSONObject item : ServiceStandIn.page(items, row, size)) {
            JSONObject record = new JSONObject();
            row++;
            for (int i = 0; i < fields.length; i += 2)
                record.put(fields[i], "#".equals(fields[i + 1]) ? String.valueOf(row) : item.optString(fields[i + 1]));
            records.put(record);
        }
        return ok(new JSONObject().put("RECCOUNT", records.length()).put("TWTCOUNT", items.size())
                .put("RECORDS", new JSONObject().put("RECORD", oneOrAll(records))));
    }
}
