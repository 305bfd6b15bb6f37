package stubserver;

import org.json.JSONObject;

/** The PhoneGap start: its start ad's configuration and the start page its web view loads. */
public class PhoneGapStart {
    static void register(final StubServer s) {
        s.register("/phonegap/StartAd", request -> new JSONObject(s.site.getJSONObject("phonegap")
                .getJSONObject("StartAd").toString()));
        s.register("/phonegap/Start", request -> s.site.getJSONObject("phonegap").getString("StartPage"));
    }
}
