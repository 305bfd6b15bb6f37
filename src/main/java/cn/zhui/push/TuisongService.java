/*
 * Runs one worker thread that keeps a line-based socket to the push server, sends the stored
 * token, and turns each received JSON line into a notice shown on the main looper. onStartCommand
 * starts the thread once. onDestroy interrupts the thread and closes the socket so that a blocked
 * read ends. After a connection ends or fails, the thread waits ten seconds and reconnects until
 * it is interrupted.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONObject;

import cn.zhui.client2441821.AlarmAlert;
import cn.zhui.client2441821.R;
import unnamed.ZhuiNotice;

/**
 * Background notices by push ("socket" style): keeps a connection to the push server (setting
 * "push.server", else the string resource), sends the bound token and shows each notice it receives.
 */
public class TuisongService extends Service implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread client;
    /**
     * Volatile because run assigns it on the worker thread while onDestroy closes it on the main
     * thread.
     */
    private volatile Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the running worker; START_STICKY asks the system to
        // restart the service if it is killed.
        if (client == null) {
            client = new Thread(this);
            client.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.interrupt();
            client = null;
        }
        try {
            if (socket != null) {
                // Interrupting does not unblock readLine, but closing does: the read throws, the
                // catch's sleep sees the interrupt and run returns.
                socket.close();
            }
        } catch (Exception e) {
            // already closed
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        // Expected as host:port, split at ':' into address[0] and address[1]; the "push.server"
        // system property overrides the resource.
        String[] address = System.getProperty("push.server", getString(R.string.push_server)).split(":");
        // Read once per worker start; an empty string is sent when no token is stored.
        String token = getSharedPreferences("cn.zhui.client2441821_preferences", 0).getString("TSID", "");
        while (!Thread.currentThread().isInterrupted()) {
            try {
                socket = new Socket(address[0], Integer.parseInt(address[1]));
                OutputStream out = socket.getOutputStream();
                // The first line sent is "TOKEN " plus the token, UTF-8 encoded and
                // newline-terminated.
                out.write(("TOKEN " + token + "\n").getBytes("UTF-8"));
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    // Each line is one notice; a line that is not JSON throws, dropping this
                    // connection into the retry wait.
                    final ZhuiNotice notice = new ZhuiNotice(new JSONObject(line));
                    // The alert is posted to the main looper rather than shown from the socket
                    // thread.
                    handler.post(new Runnable() {
                        public void run() {
                            AlarmAlert.show(TuisongService.this, notice);
                        }
                    });
                }
                // After the server closes the stream, the thread waits ten seconds before
                // reconnecting.
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }
}
