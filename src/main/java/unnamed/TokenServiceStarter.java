/*
 * Binds the push token with the server when needed, then starts the background notice service that
 * matches the style resource. The token is sent only in "socket" style, and only when it has not
 * been sent yet or differs from the saved TSID. After the request, TSID and haveSend are saved so
 * later runs skip it. With background notices on, "http" style starts CheckNewService and "socket"
 * style starts TuisongService, each only when it is not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2441821.CheckNewService;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;
import cn.zhui.push.TuisongService;

public final class TokenServiceStarter implements Runnable {
    private Context context;

    public TokenServiceStarter(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("mSPUtil.getBoolean(haveSend) = ");
            stringBuilder.append(main.getPrefs().getBoolean("haveSend"));
            ContentUtil.logInfo(stringBuilder.toString());
            stringBuilder = new StringBuilder();
            stringBuilder.append("mSPUtil.getString(TSID) = ");
            stringBuilder.append(main.getPrefs().getString("TSID"));
            ContentUtil.logInfo(stringBuilder.toString());
            stringBuilder = new StringBuilder();
            stringBuilder.append("TSID = ");
            stringBuilder.append(main.token);
            ContentUtil.logInfo(stringBuilder.toString());
            // Sends when haveSend is false or the token changed; for example, saved TSID "x"
            // against main.token "y" sends again.
            if (!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.token)) {
                if (this.context.getString(R.string.style).equals("socket")) {
                    ContentUtil.logInfo("sendToken");
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(ApiConfig.getBaseUrl(context, ""));
                    stringBuilder2.append("/apns/Bind.");
                    stringBuilder2.append(ApiConfig.pageExtension);
                    stringBuilder2.append("?TOKEN=");
                    stringBuilder2.append(main.token);
                    stringBuilder2.append(ApiConfig.getCommonParams(context));
                    // The parsed BindResult is not used; only an exception from the request or
                    // parsing stops the preference updates below.
                    new BindResult(HttpHelper.fetch(context, stringBuilder2.toString(), 0, false, true));
                    main.getPrefs().putString("TSID", main.token);
                    main.getPrefs().putBoolean("haveSend", true);
                    ContentUtil.logInfo("saveToken");
                }
            }
            ContentUtil.logInfo("startService");
            // No notice service while background notices are off in the local settings.
            boolean notices = this.context.getSharedPreferences("cn.zhui.client2441821_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification", true);
            if (notices && this.context.getString(R.string.style).equals("http") && !main.isServiceRunning(this.context, "cn.zhui.client2441821.CheckNewService")) {
                this.context.startService(new Intent(this.context, CheckNewService.class));
            }
            if (notices && this.context.getString(R.string.style).equals("socket") && !main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")) {
                this.context.startService(new Intent(this.context, TuisongService.class));
            }
            ContentUtil.logInfo("startServiceOK");
        } catch (Exception e) {
            // Any failure clears TSID and haveSend, so the next run sends the token again; a
            // failure before the service checks also skips starting either service.
            e.printStackTrace();
            main.getPrefs().putString("TSID", "");
            main.getPrefs().putBoolean("haveSend", false);
        }
    }
}
