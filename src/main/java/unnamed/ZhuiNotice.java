package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A background notice: its text and the item it points at (zhuiType and zhuiId). */
public class ZhuiNotice implements Serializable {
    private static final long serialVersionUID = 1L;
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;

    public ZhuiNotice(JSONObject json) {
        scid = json.optInt("Scid");
        softId = json.optInt("SoftId");
        newLastId = json.optLong("NewLastId");
        newContent = json.optString("NewContent");
        zhuiType = json.optInt("ZhuiType");
        zhuiId = json.optInt("ZhuiId");
    }
}
