/*
 * Runs a subscription from the command line. The arguments fill a SubscribeContext, and a listener
 * prints each record on one line and acks it. A shutdown hook stops the client, then main blocks
 * in join.
 */
import com.qcloud.dts.context.NetworkEnv;
import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.subscribe.ClusterListener;
import com.qcloud.dts.subscribe.DefaultSubscribeClient;

import java.util.List;

/**
 * A subscriber as a user writes it: prints each record and acks it.
 *
 * <pre>
 * SubscribeExample secretId secretKey channelId serviceIp servicePort
 * SubscribeExample secretId secretKey channelId --region region [lan]
 * </pre>
 */
public class SubscribeExample {

    public static void main(String[] args) throws Exception {
        SubscribeContext context = new SubscribeContext();
        context.setSecretId(args[0]);
        context.setSecretKey(args[1]);
        context.setChannelId(args[2]);
        if (args[3].equals("--region")) {
            context.setRegion(args[4]);
            if (args.length > 5 && args[5].equals("lan")) {
                context.setNetworkEnv(NetworkEnv.LAN);
            }
        } else {
            context.setServiceIp(args[3]);
            context.setServicePort(Integer.parseInt(args[4]));
        }

        final DefaultSubscribeClient client = new DefaultSubscribeClient(context);
        client.addClusterListener(new ClusterListener() {
            @Override
            public void notify(List<ClusterMessage> messages) throws Exception {
                for (ClusterMessage message : messages) {
                    DataMessage.Record record = message.getRecord();
                    StringBuilder line = new StringBuilder();
                    // Builds "opt db.table @checkpoint" followed by " name=value" for each field,
                    // in field order.
                    line.append(record.getOpt()).append(' ').append(record.getDbName()).append('.')
                            .append(record.getTablename()).append(" @").append(record.getCheckpoint());
                    for (DataMessage.Record.Field field : record.getFieldList()) {
                        line.append(' ').append(field.getFieldname()).append('=').append(field.getValueAsString());
                    }
                    System.out.println(line);
                    // Acks each record only after printing it.
                    message.ackAsConsumed();
                }
            }
        });
        // The hook is registered before start(), so a shutdown during the blocking join still
        // calls stop; the hook prints its exceptions instead of rethrowing them.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                client.stop(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        client.start();
        client.join();
    }
}
