/*
 * Authenticates a subscribe channel with one signed HTTPS GET and writes the returned credentials
 * into the SubscribeContext. doService stores the context first, because reorderParams, buildUrl
 * and decodeResponse all read it. The query parameters are sorted into a string that is signed
 * with HMAC-SHA1 using the context secret key. The request is sent, the JSON body is read, and
 * decodeResponse decrypts the token and splits it into access key and secret. The constructor
 * replaces the process-wide HTTPS defaults, which affects every HttpsURLConnection in the JVM.
 */
package com.qcloud.dts.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.lib.AES;
import com.qcloud.dts.lib.PropertyLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.log4j.Logger;

/**
 * The CommonRequest argument of doService is not read.
 */
public class APIService implements Service<CommonRequest, CommonResult> {

    private static final Logger logger = Logger.getLogger(APIService.class);
    protected static final boolean debug = false;
    private static final String PROTOCOL = "https://";
    /**
     * First part of the string to sign; it matches the GET that HttpsURLConnection sends by
     * default.
     */
    private String METHOD = "GET";

    private String host = "dts.api.qcloud.com";
    private String path = "/v2/index.php?";
    private String magicKey = "YOUR_MAGIC_KEY";
    private String authAction = "AuthenticateSubscribeSDK";

    /**
     * An instance field, so the keys written by reorderParams stay between calls on the same
     * object and are overwritten on each call.
     */
    private Map<String, String> reqParams = new HashMap<String, String>();
    protected SubscribeContext context;

    public APIService() {
        disableSslVerification();
    }

    @Override
    public CommonResult doService(SubscribeContext context, CommonRequest request)
            throws Exception {
        this.context = context;
        JsonObject jsonObject = doRequest();
        return decodeResponse(jsonObject);
    }

    /**
     * The nonce lies in 10000..19999 and the timestamp is in seconds.
     */
    protected String reorderParams() {
        int nonce = new Random().nextInt(10000) + 10000;
        reqParams.put("Action", getAuthAction());
        reqParams.put("Nonce", nonce + "");
        reqParams.put("Timestamp", (System.currentTimeMillis() / 1000) + "");
        reqParams.put("channelId", context.getChannelId());
        reqParams.put("SecretId", context.getSecretId());
        reqParams.put("magicKey", getMagicKey());
        reqParams.put("SdkVersion", PropertyLoader.getSdkVersion());
        return buildUrlQueryStyleString(reqParams);

    }

    /**
     * Keys and values are joined as given, with no escaping, so the string that is signed is
     * exactly the query that is sent.
     */
    protected String buildUrlQueryStyleString(Map<String, String> valuePair) {
        // 第一步：把字典按Key的字母顺序排序
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(
                valuePair.entrySet());
        // String.compareTo is case-sensitive, so uppercase keys sort first: Action, Nonce,
        // SdkVersion, SecretId, Timestamp, channelId, magicKey.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            // 升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        StringBuilder builder = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> iterator = list.iterator(); iterator
                .hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue());
            // Puts "&" only between entries; an empty map yields "".
            if (iterator.hasNext()) {
                builder.append("&");
            }
        }
        return builder.toString();
    }

    /**
     * The signed text is, for example, "GETdts.api.qcloud.com/v2/index.php?Action=...", where the
     * path's trailing "?" joins it to the params. The Signature parameter is appended afterwards
     * and is not part of the signed text.
     */
    private String buildUrl() throws IOException {
        String params = reorderParams();
        String stringToSign = String.format("%s%s%s%s", METHOD, getHost(), getPath(),
                params);
        String encodedStr;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    context.getSecretKey().getBytes(), "HmacSHA1");
            mac.init(secretKeySpec);
            byte[] digest = mac.doFinal(stringToSign.getBytes());
            String signedStr = new String(Base64.encodeBase64(digest));
            // Base64 output can contain "+", "/" and "=", which must be escaped to survive as a
            // query value.
            encodedStr = URLEncoder.encode(signedStr, "UTF-8");
        } catch (Exception e) {
            throw new IOException(e);
        }
        // Any failure in the HMAC steps is rethrown as IOException.
        return String.format("%s%s%s%s&Signature=%s", PROTOCOL, getHost(),
                getPath(), params, encodedStr);
    }

    private JsonObject doRequest() throws IOException {
        String httpsURL = buildUrl();
        URL url = new URL(httpsURL);
        HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
        // getResponseCode opens the connection; any status other than 200 throws, tagged with the
        // channel id.
        if (con.getResponseCode() != 200) {
            throw new IOException("[" + context.getChannelId() + "]Server return code error");
        }
        InputStream ins = con.getInputStream();
        InputStreamReader isr = new InputStreamReader(ins);
        BufferedReader in = new BufferedReader(isr);
        String inputLine;
        StringBuilder stringBuilder = new StringBuilder();
        while ((inputLine = in.readLine()) != null) {
            // Lines are joined without separators, which is harmless for JSON.
            stringBuilder.append(inputLine);
        }
        IOUtils.closeQuietly(in);
        JsonParser jsonParser = new JsonParser();
        return jsonParser.parse(stringBuilder.toString())
                .getAsJsonObject();
    }

    /**
     * Gson's get returns null for a missing "code" or "message", and the following call then
     * throws NullPointerException.
     */
    protected CommonResult decodeResponse(JsonObject jsonObject)
            throws Exception {
        CommonResult result = new CommonResult();
        int code = jsonObject.get("code").getAsInt();
        String message = jsonObject.get("message").getAsString();
        result.setErrno(code);
        result.setError(message);
        if (result.isOK()) {
            String token = jsonObject.get("token").getAsString();
            token = AES.desEncrypt(token);
            // The first part becomes the access key and the second the secret; a token with no ":"
            // throws ArrayIndexOutOfBoundsException.
            String array[] = token.split(":");
            context.setDtsAccessKey(array[0]);
            context.setDtsSecret(array[1]);
        }
        return result;
    }

    /**
     * SSLContext.init with null managers uses the platform defaults. If it throws, the stack trace
     * is printed and the earlier defaults stay in place.
     */
    public void disableSslVerification() {
        try {
            // Use the platform's default trust managers to validate certificate chains
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            final APIService self = this;
            // Accept only the API host, and only when its certificate names it
            HostnameVerifier apiHostVerifier = new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    // getHost is called when the connection is verified, so an override that reads
                    // the context sees the context set by doService.
                    return hostname.equals(self.getHost())
                            && new DefaultHostnameVerifier().verify(hostname, session);
                }
            };

            HttpsURLConnection.setDefaultHostnameVerifier(apiHostVerifier);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getAuthAction() {
        return authAction;
    }

    public String getMagicKey() {
        return magicKey;
    }

    /**
     * Runs one authentication with a context holding only channel id, secret id and secret key.
     */
    public static void main(String args[]) throws Exception {
        SubscribeContext context = new SubscribeContext();
        context.setChannelId("YOUR_CHANNEL_ID");
        context.setSecretId("YOUR_SECRET_ID");
        context.setSecretKey("YOUR_SECRET_KEY");
        APIService apiService = new APIService();
        apiService.doService(context, new CommonRequest());
    }
}
