/*
 * Stand-in: starts the two servers the SDK talks to, which can't be had here: the sign-in API
 * (SignInApi, HTTPS) and the subscription server (SubscriptionServer, HTTP). Not part of the SDK.
 *
 * Run: java -cp ... standins.StandIns [--port 7507] [--events stubs/events.jsonl] ...
 * (see Settings for every flag). Port 443 needs root.
 */
package standins;

public class StandIns {

    public final Settings settings;
    public final SubscriptionServer subscriptionServer;
    public final SignInApi signInApi;

    public StandIns(Settings settings) throws Exception {
        this.settings = settings;
        this.subscriptionServer = new SubscriptionServer(settings);
        this.signInApi = new SignInApi(settings);
    }

    public void stop() {
        signInApi.stop();
        subscriptionServer.stop();
    }

    public static void main(String[] args) throws Exception {
        Settings settings = Settings.parse(args);
        new StandIns(settings);
        System.out.println("stand-ins up: sign-in API on https://127.0.0.1:" + settings.apiPort
                + ", subscription server on http://127.0.0.1:" + settings.port + ", channel " + settings.channel
                + ", events from " + settings.events);
    }
}
