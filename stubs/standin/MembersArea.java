/*
 * Part of the service stand-in (see ServiceStandIn).
 */
package standin;

import org.json.JSONObject;

class MembersArea implements ServiceStandIn.Area {
    private final ServiceStandIn service;

    MembersArea(ServiceStandIn service) {
        this.service = service;
    }

    @Override
    public String answer(String method, JSONObject request) throws Exception {
        return null;
    }
}
