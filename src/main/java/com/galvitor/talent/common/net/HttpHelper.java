package com.galvitor.talent.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.galvitor.talent.CalcTalentApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP calls through HttpURLConnection. GET sends the params in the query string, POST
 * as a form body. Never returns null.
 */
public class HttpHelper {

    private static final String LOG_TAG = "HttpHelper";
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    public static NetworkResult get(String url, Map<String, String> headers, Map<String, String> params) {
        String query = encode(params);
        if (query.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        return request("GET", url, headers, null);
    }

    public static NetworkResult post(String url, Map<String, String> headers, Map<String, String> params) {
        return request("POST", url, headers, encode(params));
    }

    private static NetworkResult request(String method, String url, Map<String, String> headers, String body) {
        if (isNetworkOff()) {
            return new NetworkResult(NetworkResult.STATUS_NET_OFF, null);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                out.write(bytes);
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(LOG_TAG, method + " " + url + " -> HTTP " + code);
                return new NetworkResult(NetworkResult.STATUS_ERROR, null);
            }
            return new NetworkResult(NetworkResult.STATUS_OK, read(connection.getInputStream()));
        } catch (IOException e) {
            Log.w(LOG_TAG, method + " " + url, e);
            return new NetworkResult(NetworkResult.STATUS_ERROR, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean isNetworkOff() {
        Context context = CalcTalentApp.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
                sb.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
