package PrivoTra.r6VLF7.reporting;

import android.webkit.ValueCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET，在子线程请求，回调解析后的 JSON，失败时回调 null
 */
public class ReportClient {

    public static void send(final String url, final ValueCallback<JSONObject> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        result = new JSONObject(out.toString("UTF-8"));
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    AdLogger.error("ReportClient", url, e.getMessage());
                }
                if (callback != null) {
                    callback.onReceiveValue(result);
                }
            }
        }).start();
    }
}
