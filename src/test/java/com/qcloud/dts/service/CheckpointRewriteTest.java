/*
 * Checks two places where a global server id takes the place of a checkpoint's first '@' field:
 * the manager's max checkpoint and the checkpoint sent in an ack. It also checks how acks are
 * counted and that a heartbeat ack leaves the checkpoint out.
 */
package com.qcloud.dts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.raw.SDKMessage;
import com.qcloud.dts.subscribe.CdbSubscribeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CheckpointRewriteTest {

    private static SubscribeContext context() {
        SubscribeContext context = new SubscribeContext();
        context.setChannelId("checkpoint-test");
        return context;
    }

    @Test
    public void maxCheckpointCarriesTheGlobalServerIdInItsFirstField() throws Exception {
        CdbSubscribeManager manager = new CdbSubscribeManager(context(), false);
        // An empty global server id leaves the checkpoint as given.
        manager.setMaxCheckpoint("12@3@100@900", "");
        assertEquals("12@3@100@900", manager.getMaxCheckpoint());
        manager.setMaxCheckpoint("12@3@200@900", "g1");
        // "12" is swapped for g1; the binlog number, position and end stay.
        assertEquals("g1@3@200@900", manager.getMaxCheckpoint());
        manager.setMaxCheckpoint("", "g2");
        // An empty checkpoint is ignored and the previous value kept.
        assertEquals("g1@3@200@900", manager.getMaxCheckpoint());
    }

    @Test
    public void ackReportsTheLastMessagesHighestCheckpointWithTheGlobalServerId() {
        List<ClusterMessage> records = new ArrayList<>();
        DataMessage message = new DataMessage(records);
        message.setGlobalServerId("g1");
        message.setGtid("uuid:9");
        message.setLastTimeStamp(1700000000L);
        for (int i = 0; i < 2; i++) {
            Map<String, String> attributes = new HashMap<>();
            // The two records hold positions 100 and 101 with the same server id, binlog and end.
            attributes.put("checkpoint", "12@3@" + (100 + i) + "@900");
            records.add(new ClusterMessage(new DataMessage.Record(attributes, i), message));
        }
        records.get(1).ackAsConsumed();
        records.get(1).ackAsConsumed();
        // A second ack of the same record does not raise the count.
        assertEquals("a repeated ack counts once", 1, message.getAckedMessageCount());
        records.get(0).ackAsConsumed();
        // Acks may come in any order; the count reaches the number of records.
        assertEquals(records.size(), message.getAckedMessageCount());
        AckAsConsumedRequest request = new AckAsConsumedRequest();
        request.addMessage(message);

        HashMap<String, Object> params = new HashMap<>();
        params.put(AbstractDtsService.KEY_COMMON_REQ, SDKMessage.CommonReq.newBuilder().setAccessKey("a")
                .setSecret("s").setChannelId("c").setSdkId("i").build());
        AckAsConsumedService service = new AckAsConsumedService(context());
        SDKMessage.AckConsumedReq ack = service.buildRequest(request, params);
        // The ack uses the record at position 101, the higher and last one, with 12 replaced by
        // g1.
        assertEquals("g1@3@101@900", ack.getCheckpoint());
        assertEquals("uuid:9", ack.getGtid());
        // Gtid and timestamp are taken from the message itself.
        assertEquals(1700000000, ack.getTimestamp());
        assertFalse(ack.hasHeartbeat());

        request.setHeartbeat(true);
        SDKMessage.AckConsumedReq heartbeat = service.buildRequest(request, params);
        assertTrue(heartbeat.hasHeartbeat());
        // A heartbeat ack carries the heartbeat flag and no checkpoint.
        assertFalse(heartbeat.hasCheckpoint());
    }
}
