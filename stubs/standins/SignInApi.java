/*
 * Stand-in for the sign-in API (older /v2/index.php form and newer "/" form with a region), over
 * HTTPS on 127.0.0.1 with the certificate in stubs/standins.p12. It checks SecretId, the channel
 * and the HmacSHA1 signature, and answers a token that AES.desEncrypt opens. Not part of the SDK.
 */
package standins;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SignInApi {

    /** The token protocol's key and IV, the same as the SDK's AES. */
    private static final byte[] KEY = "dts-sdk-token-k1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "dts-sdk-token-iv".getBytes(StandardCharsets.US_ASCII);

    private final Settings settings;
    private final HttpsServer server;
    /** The hosts the API was asked on, for a look from tests. */
    public final List<String> hosts = new CopyOnWriteArrayList<>();

    public SignInApi(Settings settings) throws Exception {
        this.settings = settings;
        char[] password = "standins".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(settings.keystore)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", settings.apiPort), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        hosts.add(host);
        boolean newer = !path.startsWith("/v2/");
        Map<String, String> params = new TreeMap<>();
        String signature = "";
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("Signature")) {
                signature = URLDecoder.decode(kv[1], "UTF-8");
            } else {
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        StringBuilder toSign = new StringBuilder("GET").append(host).append(path).append('?');
        String sep = "";
        for (Map.Entry<String, String> e : params.entrySet()) {
            toSign.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = "&";
        }
        String channel = params.get(newer ? "ChannelId" : "channelId");
        System.out.println("[sign-in] " + (newer ? "newer" : "older") + " API asked on host " + host
                + " for channel " + channel + " by " + params.get("SecretId"));

        String error = null;
        String code = null;
        if (newer && (params.get("Region") == null || params.get("Region").isEmpty())) {
            code = "InvalidParameterValue";
            error = "Region is missing";
        } else if (newer && !settings.region.equals(params.get("Region"))) {
            code = "UnsupportedRegion";
            error = "region " + params.get("Region") + " has no subscription";
        } else if (!settings.secretId.equals(params.get("SecretId")) || !signature.equals(sign(toSign.toString()))) {
            code = "AuthFailure";
            error = "SecretId or signature is wrong";
        } else if (!settings.channel.equals(channel)) {
            code = "ResourceNotFound";
            error = "channel " + channel + " not found";
        }
        JsonObject answer = new JsonObject();
        if (newer) {
            JsonObject response = new JsonObject();
            response.addProperty("RequestId", UUID.randomUUID().toString());
            if (error != null) {
                JsonObject err = new JsonObject();
                err.addProperty("Code", code);
                err.addProperty("Message", error);
                response.add("Error", err);
            } else {
                response.addProperty("Token", token());
                response.addProperty("VIp", "127.0.0.1");
                response.addProperty("VPort", settings.port);
            }
            answer.add("Response", response);
        } else {
            answer.addProperty("code", error == null ? 0 : 4000);
            answer.addProperty("message", error == null ? "ok" : code + ": " + error);
            if (error == null) {
                answer.addProperty("token", token());
            }
        }
        System.out.println("[sign-in] " + (error == null ? "signed in" : "refused: " + code + " " + error));
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(settings.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] plain = (settings.accessKey + ":" + settings.secret).getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
