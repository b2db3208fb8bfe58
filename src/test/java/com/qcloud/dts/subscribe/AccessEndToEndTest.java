/*
 * Runs DefaultSubscribeClient end to end against the local sign-in and subscription servers that
 * StandInsFixture sets up, checking received records and logged lines. The tests cover region
 * sign-in and the LAN host, a second SDK waiting as standby and taking over, re-authentication
 * after the server drops the holder, and refusal of bad settings, listeners and keys. Records
 * arrive through a Collector, and log lines are checked with LogCapture.
 */
package com.qcloud.dts.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qcloud.dts.context.NetworkEnv;
import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.message.DataMessage.Record;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standins.Settings;
import standins.SignInApi;
import standins.SubscriptionServer;

public class AccessEndToEndTest extends StandInsFixture {

    /**
     * With the IP cleared and the port 0, the client can only learn the server address by signing
     * in with the region.
     */
    private SubscribeContext regionContext(String region) {
        SubscribeContext context = context();
        context.setServiceIp(null);
        context.setServicePort(0);
        context.setRegion(region);
        return context;
    }

    @Test
    public void regionSignInGivesTheServerAddressAndLanUsesTheInternalHost() throws Exception {
        up(start(transaction("t", "1")));
        Collector collector = new Collector();
        SubscribeContext context = regionContext(standIns.settings.region);
        context.setNetworkEnv(NetworkEnv.LAN);
        DefaultSubscribeClient client = client(context, collector);
        client.start();
        try {
            assertEquals(Record.Type.BEGIN, collector.next().getOpt());
            // The address from sign-in is the local subscription server's port.
            assertEquals("127.0.0.1:" + standIns.settings.port, context.getServiceAddress());
            // The sign-in API records the host of each request; with LAN set, the first goes to
            // the internal host.
            assertEquals("dts.internal.tencentcloudapi.com", standIns.signInApi.hosts.get(0));
        } finally {
            client.stop(5);
        }

        // Each pair is a region and the start of the log line its refusal must produce: an empty
        // region, and a region not offered for subscription.
        String[][] refusals = {{"", "region参数设置错误，请参照"}, {"mars-1", "region参数设置错误，当前region不支持订阅功能"}};
        for (String[] refusal : refusals) {
            try (LogCapture log = new LogCapture()) {
                DefaultSubscribeClient refused = client(regionContext(refusal[0]), new Collector());
                refused.start();
                assertJoinReturns(refused);
                assertTrue(refusal[0], log.waitFor(refusal[1], 1000));
            }
        }
        // The later sign-in, made without LAN, goes to the public host.
        assertEquals("dts.tencentcloudapi.com", standIns.signInApi.hosts.get(1));
    }

    /**
     * MessageIpc holds one set of queues per channel in a JVM, so the standby is a second JVM: the
     * example subscriber, as a user runs it.
     */
    @Test
    public void secondSdkIsAStandbyUntilTheFirstStopsThenGetsWhatItDidNotAck() throws Exception {
        up(start(transaction("t", "1"), transaction("t", "2")));
        Collector first = new Collector();
        // The first client acks only three records, so of the six it reads, only the first
        // transaction is acked.
        first.ackLimit = 3;
        DefaultSubscribeClient active = client(first);
        active.start();
        for (int i = 0; i < 6; i++) {
            first.next();
        }
        // Starts SubscribeExample in a second JVM with the same hosts file, trust store and class
        // path, so it reaches the same servers; stderr is merged into its output.
        Process standby = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                "-Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore"),
                "-Djavax.net.ssl.trustStorePassword=" + System.getProperty("javax.net.ssl.trustStorePassword"),
                "-Dlog4j.configuration=file:example/log4j.properties", "-cp", System.getProperty("java.class.path"),
                "SubscribeExample", standIns.settings.secretId, standIns.settings.secretKey, standIns.settings.channel,
                "127.0.0.1", "" + standIns.settings.port).redirectErrorStream(true).start();
        BlockingQueue<String> output = new LinkedBlockingQueue<>();
        List<String> seen = new CopyOnWriteArrayList<>();
        // Copies each output line both to the queue that nextLine reads and to the list checked at
        // the end.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(standby.getInputStream(),
                    StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    seen.add(line);
                    output.add(line);
                }
            } catch (IOException closed) {
                // the process was stopped
            }
        });
        reader.start();
        try {
            nextLine(output, "This sdk would be a standby");
            Thread.sleep(1000);
            // Stopping the active client lets the standby take over.
            active.stop(5);
            // The standby's first record is the insert of the unacked transaction, id=2.
            assertTrue(nextLine(output, "INSERT").contains("id=2"));
            nextLine(output, "COMMIT");
            // No line of the whole output shows the acked id=1.
            assertFalse(String.join("\n", seen), seen.stream().anyMatch(l -> l.contains("id=1")));
        } finally {
            // The process is destroyed in finally, so it does not outlive the test.
            standby.destroy();
            standby.waitFor(10, TimeUnit.SECONDS);
        }
    }

    /** The next line of output that holds text, skipping others; fails after 15 s. */
    private static String nextLine(BlockingQueue<String> output, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            // Waits at most 100 ms per line, so the 15 s deadline is checked often.
            String line = output.poll(100, TimeUnit.MILLISECONDS);
            if (line != null && line.contains(text)) {
                return line;
            }
            // While waiting for other text, an INSERT line means a record arrived too early, for
            // example before the first client stopped.
            assertFalse("record before the first stopped: " + line, line != null && line.startsWith("INSERT")
                    && !text.equals("INSERT"));
        }
        throw new AssertionError("no line with " + text);
    }

    @Test
    public void holderDroppedByTheServerAuthenticatesAgainAndGoesOn() throws Exception {
        Settings settings = start(transaction("t", "1"));
        // A 300 ms owner timeout makes the server drop this client, which then logs the 6013 "need
        // reauth sdk" line.
        settings.ownerTimeoutMs = 300;
        up(settings);
        Collector collector = new Collector();
        DefaultSubscribeClient client = client(collector);
        try (LogCapture log = new LogCapture()) {
            client.start();
            for (int i = 0; i < 3; i++) {
                collector.next();
            }
            assertTrue("no 6013 seen", log.waitFor("need reauth sdk", 10000));
            // The second transaction is added only after the drop, so receiving it shows the
            // client signed in again and went on.
            append(transaction("t", "2"));
            assertEquals(Record.Type.BEGIN, collector.next().getOpt());
            assertEquals("2", collector.next().getFieldList().get(0).getValueAsString());
            // More than one successful authentication line confirms a second sign-in.
            assertTrue(log.lines.stream().filter(l -> l.contains("do authentication succeed")).count() > 1);
        } finally {
            client.stop(5);
        }
    }

    @Test
    public void refusalsStopTheClient() throws Exception {
        up(start(transaction("t", "1")));
        // Each context lacks one required value: a blank secret id, an empty key, an empty IP,
        // port 0 or a null key; each is refused by the constructor.
        SubscribeContext[] bad = {context(), context(), context(), context(), context()};
        bad[0].setSecretId(" ");
        bad[1].setSecretKey("");
        bad[2].setServiceIp("");
        bad[3].setServicePort(0);
        bad[4].setSecretKey(null);
        for (SubscribeContext context : bad) {
            try {
                new DefaultSubscribeClient(context);
                fail("accepted a context without " + context.getSecretId() + "/" + context.getServiceAddress());
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
        DefaultSubscribeClient client = new DefaultSubscribeClient(context());
        try {
            client.addClusterListener(null);
            fail("null listener accepted");
        } catch (IllegalArgumentException expected) {
            // refused
        }
        // A second listener is refused once one has been added.
        client.addClusterListener(new Collector());
        try {
            client.addClusterListener(new Collector());
            fail("second listener accepted");
        } catch (Exception expected) {
            // refused
        }

        SubscribeContext wrongKey = context();
        wrongKey.setSecretKey("wrong");
        try (LogCapture log = new LogCapture()) {
            DefaultSubscribeClient refused = client(wrongKey, new Collector());
            refused.start();
            assertJoinReturns(refused);
            // A wrong secret key is refused at sign-in with the "鉴权失败" log line.
            assertTrue(log.waitFor("鉴权失败", 1000));
        }
        standIns.stop();

        // The sign-in passes, but the subscription server knows another key (6011) or channel (6005).
        for (String mismatch : new String[] {"6011", "6005"}) {
            Settings server = start(transaction("t", "1"));
            Settings signIn = start();
            // The sign-in side points at the subscription server's port but knows a different
            // access key or channel, so sign-in passes and authentication with the subscription
            // server fails.
            signIn.port = server.port;
            if (mismatch.equals("6011")) {
                signIn.accessKey = "another-key";
            } else {
                signIn.channel = "another-channel";
            }
            SubscriptionServer subscription = new SubscriptionServer(server);
            SignInApi api = new SignInApi(signIn);
            SubscribeContext context = context();
            // The client uses the sign-in side's channel and the subscription server's port.
            context.setChannelId(signIn.channel);
            context.setServicePort(server.port);
            try (LogCapture log = new LogCapture()) {
                DefaultSubscribeClient refused = client(context, new Collector());
                refused.start();
                assertJoinReturns(refused);
                assertTrue(mismatch, log.waitFor("Do DTS authentication fail", 1000));
            } finally {
                api.stop();
                subscription.stop();
            }
        }
        standIns = null;
    }
}
