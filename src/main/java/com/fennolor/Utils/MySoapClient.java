package com.fennolor.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennolor.omati.R;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the web service: every request is a JSON body posted to a method's URL, and the reply's
 * body comes back as text (JSON or XML, by method).
 */
public class MySoapClient {
    private final Context context;

    public MySoapClient(Context context) {
        this.context = context;
    }

    public String getService_url() {
        return context.getResources().getString(R.string.service_url);
    }

    /**
     * Posts json to url and returns the reply's body; throws on a network error or a status other
     * than 2xx.
     */
    public String post_Wcfservice(String json, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // A connect timeout of 15 s and a read timeout of 30 s. A timeout is thrown to the
            // caller.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // The body is encoded in UTF-8 to match the charset declared in Content-Type.
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // The status is checked before reading, because getInputStream throws on 4xx and 5xx
            // replies.
            int status = connection.getResponseCode();
            if (status < 200 || status > 299)
                throw new Exception("HTTP " + status + " from " + url);
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the throws above.
            connection.disconnect();
        }
    }

    /**
     * Uses the context passed in, not the field. It returns false when there is no active network.
     */
    public boolean IsNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
