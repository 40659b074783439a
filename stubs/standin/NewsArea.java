/*
 * Part of the service stand-in (see ServiceStandIn): the news list and the programs' logs.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

class NewsArea implements ServiceStandIn.Area {
    private final ServiceStandIn service;

    NewsArea(ServiceStandIn service) {
        this.service = service;
    }

    @Override
    public String answer(String method, JSONObject request) throws Exception {
        switch (method) {
            case "MediaItemList":
                return mediaItemList(request);
            case "LogsListing":
                return logsListing();
            default:
                return null;
        }
    }

    /**
     * The member's items newest first, NO_OF_RECORDS at a time: MODE 1 from the start, MODE 2
     * from the item after NEXT_ID. Info.NREC is the member's total.
     */
    private String mediaItemList(JSONObject request) throws Exception {
        List<JSONObject> items = service.newsOf(request.getString("AUTOID"));
        int from = 0;
        if ("2".equals(request.getString("MODE"))) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getString("ID").equals(request.getString("NEXT_ID")))
                    from = i + 1;
            }
        }
        JSONArray mediaList = new JSONArray();
        for (JSONObject item : ServiceStandIn.page(items, from, Integer.parseInt(request.getString("NO_OF_RECORDS"))))
            mediaList.put(withDefaults(item));
        return new JSONObject()
                .put("Info", new JSONObject().put("NREC", String.valueOf(items.size())))
                .put("mediaList", mediaList)
                .toString();
    }

    /**
     * The programs of the data, Date the FullDate in epoch seconds of this machine's time zone.
     */
    private String logsListing() throws Exception {
        JSONArray programs = service.data.getJSONArray("programs");
        JSONArray logList = new JSONArray();
        for (int i = 0; i < programs.length(); i++) {
            JSONObject program = new JSONObject(programs.getJSONObject(i).toString());
            LocalDateTime date = LocalDateTime.parse(program.getString("FullDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            logList.put(program.put("Date", String.valueOf(date.atZone(ZoneId.systemDefault()).toEpochSecond())));
        }
        return new JSONObject()
                .put("ErrorDetail", new JSONObject().put("ErrorDesc", "Success"))
                .put("LogList", logList)
                .toString();
    }

    /**
     * The item as MediaItemList sends it: the labels from newsDefaults, POST_DATE the
     * TIME_STAMP and POST_ID the ID where the data gives none.
     */
    private JSONObject withDefaults(JSONObject item) throws Exception {
        JSONObject full = new JSONObject(item.toString());
        JSONObject defaults = service.data.getJSONObject("newsDefaults");
        for (Iterator<String> keys = defaults.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!full.has(key))
                full.put(key, defaults.get(key));
        }
        if (!full.has("POST_DATE"))
            full.put("POST_DATE", item.getString("TIME_STAMP"));
        if (!full.has("POST_ID"))
            full.put("POST_ID", item.getString("ID"));
        return full;
    }
}
