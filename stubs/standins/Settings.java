/*
 * Stand-in: the settings of the two stand-in servers (sign-in API and subscription server), given
 * as flags with defaults. Not part of the SDK.
 */
package standins;

import java.util.HashMap;
import java.util.Map;

public class Settings {

    public int port = 7507;
    public int apiPort = 443;
    public String events = "stubs/events.jsonl";
    public String keystore = "stubs/standins.p12";
    public String channel = "dts-channel-1";
    public String secretId = "AKIDstandin";
    public String secretKey = "standin-secret-key";
    public String region = "ap-guangzhou";
    public String accessKey = "dts-access-key";
    public String secret = "dts-secret";
    public String serverId = "gsid-standin";
    public int chunkSize = 64 * 1024;
    public long ownerTimeoutMs = 30000;

    /** Flags as --name value, e.g. --port 7507 --chunk-size 4096 --owner-timeout-ms 500. */
    public static Settings parse(String[] args) {
        Map<String, String> flags = new HashMap<>();
        // A last flag with no value is skipped without error, and flag names not read below are
        // accepted and ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("expected --flag value, got " + args[i]);
            }
            flags.put(args[i].substring(2), args[i + 1]);
        }
        Settings s = new Settings();
        s.port = Integer.parseInt(flags.getOrDefault("port", "" + s.port));
        s.apiPort = Integer.parseInt(flags.getOrDefault("api-port", "" + s.apiPort));
        s.events = flags.getOrDefault("events", s.events);
        s.keystore = flags.getOrDefault("keystore", s.keystore);
        s.channel = flags.getOrDefault("channel", s.channel);
        s.secretId = flags.getOrDefault("secret-id", s.secretId);
        s.secretKey = flags.getOrDefault("secret-key", s.secretKey);
        s.region = flags.getOrDefault("region", s.region);
        s.accessKey = flags.getOrDefault("access-key", s.accessKey);
        s.secret = flags.getOrDefault("secret", s.secret);
        s.serverId = flags.getOrDefault("server-id", s.serverId);
        s.chunkSize = Integer.parseInt(flags.getOrDefault("chunk-size", "" + s.chunkSize));
        s.ownerTimeoutMs = Long.parseLong(flags.getOrDefault("owner-timeout-ms", "" + s.ownerTimeoutMs));
        return s;
    }
}
