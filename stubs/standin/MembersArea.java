/*
 * Part of the service stand-in (see ServiceStandIn): the constituencies, the members, their news
 * updates and the friends added from a device's contacts.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MembersArea implements ServiceStandIn.Area {
    private final ServiceStandIn service;
    /**
     * The mobile numbers of the contacts each DEVICENO has added.
     */
    private final Map<String, Set<String>> contacts = new HashMap<>();

    MembersArea(ServiceStandIn service) {
        this.service = service;
    }

    @Override
    public String answer(String method, JSONObject request) throws Exception {
        switch (method) {
            case "ConstituenciesList":
                return new JSONObject().put("categoriesList", service.data.getJSONArray("constituencies")).toString();
            case "MembersList":
                return membersList(request);
            case "UpdateList":
                return updateList(request);
            case "FriendContact":
                return friendContact(request);
            case "FriendsList":
                return friendsList(request);
            default:
                return null;
        }
    }

    /**
     * The members with the request's IsPrime, of its CategoryID ("" for all).
     */
    private String membersList(JSONObject request) throws Exception {
        String category = request.optString("CategoryID");
        List<JSONObject> found = new ArrayList<>();
        JSONArray members = service.data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            if (member.getString("IsPrime").equals(request.optString("IsPrime"))
                    && (category.isEmpty() || member.getString("CategoryID").equals(category)))
                found.add(member);
        }
        return pageOf(found, request);
    }

    /**
     * The members whose Mobile is among the contacts this DEVICENO has added.
     */
    private String friendsList(JSONObject request) throws Exception {
        Set<String> mobiles = contacts.getOrDefault(request.optString("DEVICENO"), new HashSet<>());
        List<JSONObject> found = new ArrayList<>();
        JSONArray members = service.data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (mobiles.contains(members.getJSONObject(i).getString("Mobile")))
                found.add(members.getJSONObject(i));
        }
        return pageOf(found, request);
    }

    /**
     * The Page (from 1) of PageSize members; Info.Records is the count of all of them.
     */
    private static String pageOf(List<JSONObject> found, JSONObject request) throws Exception {
        int size = Integer.parseInt(request.getString("PageSize"));
        int page = Integer.parseInt(request.getString("Page"));
        return new JSONObject()
                .put("Info", new JSONObject().put("Records", String.valueOf(found.size())))
                .put("memberList", new JSONArray(ServiceStandIn.page(found, (page - 1) * size, size)))
                .toString();
    }

    /**
     * For each entry sent: Flag "1" when the member has an item newer than its LastUp, with the
     * member's newest LastUp.
     */
    private String updateList(JSONObject request) throws Exception {
        JSONArray updates = new JSONArray();
        JSONArray sent = request.getJSONArray("Updates");
        for (int i = 0; i < sent.length(); i++) {
            JSONObject entry = sent.getJSONObject(i);
            List<JSONObject> items = service.newsOf(entry.getString("AutoID"));
            String lastUp = entry.getString("LastUp");
            String newest = items.isEmpty() ? lastUp : items.get(0).getString("TIME_STAMP");
            updates.put(new JSONObject()
                    .put("AutoID", entry.getString("AutoID"))
                    .put("FeedID", entry.optString("FeedID"))
                    .put("Flag", newest.compareTo(lastUp) > 0 ? "1" : "0")
                    .put("LastUp", newest));
        }
        return new JSONObject().put("Updates", updates).toString();
    }

    /**
     * Keeps the contact's Mobile for the DEVICENO; an empty one is refused.
     */
    private String friendContact(JSONObject request) throws Exception {
        String mobile = request.optString("Mobile");
        String description = "Success";
        if (mobile.isEmpty())
            description = "The contact has no mobile number";
        else
            contacts.computeIfAbsent(request.optString("DEVICENO"), device -> new HashSet<>()).add(mobile);
        return new JSONObject().put("Error", new JSONObject().put("ERROR_DESCRIPTION", description)).toString();
    }
}
