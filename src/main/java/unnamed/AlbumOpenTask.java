/*
 * Fetches an album in the background and checks the answer's status. On success it starts
 * AlbumActivity with the pictures and the item. A load failure, a missing status or an
 * unsuccessful one ends in showMessage instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2441821.AlbumActivity;

/** Loads an album's pictures, then opens AlbumActivity with them ("piclist"). */
final class AlbumOpenTask extends AsyncTask<Void, Void, JSONObject> {
    private final Context context;
    private final ActionItem item;

    AlbumOpenTask(Context context, ActionItem item) {
        this.context = context;
        this.item = item;
    }

    protected JSONObject doInBackground(Void... none) {
        try {
            // Exceptions are logged and become null, which onPostExecute reports like a failed
            // status.
            return ContentUtil.loadAlbum(context, item.actionParam);
        } catch (Exception e) {
            ContentUtil.logInfo("album: " + e);
            return null;
        }
    }

    protected void onPostExecute(JSONObject answer) {
        // An answer without "StatusInfo" parses as unsuccessful, so it is reported rather than
        // opened.
        ActionDialogInfo status = answer == null ? null : ActionDialogInfo.of(answer);
        if (status == null || !status.success) {
            // With no answer at all, both the message and the status passed are null.
            ActionDispatcher.showMessage((Activity) context, status == null ? null : status.message, status);
            return;
        }
        JSONArray list = answer.optJSONArray("Pictures");
        // A missing "Pictures" array opens the album with an empty array; three entries give a
        // length-3 array in server order.
        String[] pictures = new String[list == null ? 0 : list.length()];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = list.optString(i);
        }
        context.startActivity(new Intent(context, AlbumActivity.class).putExtra("piclist", pictures)
                .putExtra("ActionItem", item));
    }
}
