package com.qcloud.dts.message;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ClusterMessageTest {

    @Test
    public void ackingEveryRecordOnceCompletesTheDataMessage() {
        List<ClusterMessage> records = new ArrayList<>();
        DataMessage message = new DataMessage(records);
        for (int i = 0; i < 3; i++) {
            DataMessage.Record record = new DataMessage.Record(
                    Collections.singletonMap("checkpoint", "1@2@" + i + "@9"), i);
            records.add(new ClusterMessage(record, message));
        }
        records.get(2).ackAsConsumed();
        records.get(2).ackAsConsumed();
        records.get(0).ackAsConsumed();
        assertEquals(2, message.getAckedMessageCount());
        records.get(1).ackAsConsumed();
        assertEquals(records.size(), message.getAckedMessageCount());
        assertEquals("1@2@2@9", message.getMaxCheckPoint().getCheckPoint());
    }
}
