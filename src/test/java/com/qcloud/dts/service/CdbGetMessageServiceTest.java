/*
 * Tests CdbGetMessageService with a channel registered in MessageIpc and a heartbeat listener that
 * records one flag per decoded event. write frames an event as a fixed header (CRC constant, body
 * length, type, end position or table id, position) followed by its protobuf body. The tests cover
 * checkpoint building and dropping of heartbeats, bodies cut short, errno handling, and the chunk
 * fields of a request during a large transaction.
 */
package com.qcloud.dts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.MessageLite;
import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.exception.NotAuthedException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.HugeTransInfo;
import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.raw.SDKEvent;
import com.qcloud.dts.raw.SDKMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.DataFormatException;

import org.junit.Before;
import org.junit.Test;

public class CdbGetMessageServiceTest {

    private static final String CHANNEL = "get-message-test";
    private CdbGetMessageService service;
    private final List<Boolean> heartbeats = new ArrayList<>();

    @Before
    public void setUp() {
        MessageIpc.getMessageIpc().initChannelIPC(CHANNEL);
        // The listener gets true for a heartbeat and false for any other event, in body order.
        MessageIpc.getMessageIpc().addHeartBeatListener(CHANNEL, heartbeats::add);
        SubscribeContext context = new SubscribeContext();
        context.setChannelId(CHANNEL);
        service = new CdbGetMessageService(context);
        // Errno 0 lets decodeResponse go on to the body; the errno test below sets other values.
        service.commonResult.setErrno(0);
    }

    private static void write(ByteArrayOutputStream out, RawHeader.EventType type, long endOrTableId, long position,
            MessageLite event) {
        byte[] body = event == null ? new byte[0] : event.toByteArray();
        byte[] header = new byte[RawHeader.FIX_HEADER_LENGTH];
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.CRC.value(), 2, RawHeader.HEADER_CRC_VAL);
        // The decoder reads LENGTH to find where this body ends and the next header starts; a null
        // event gives a zero length.
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.LENGTH.value(), 6, body.length);
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.TYPE.value(), 1, type.value());
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.END_POS.value(), 7, endOrTableId);
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.POS.value(), 4, position);
        out.write(header, 0, header.length);
        out.write(body, 0, body.length);
    }

    /**
     * Five events, the third a heartbeat with no body; BEGIN's end 900 matches COMMIT's.
     */
    private static byte[] transaction() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, RawHeader.EventType.BEGIN, 900, 100, SDKEvent.BeginEvent.newBuilder().setServerId(12)
                .setBinlogNo(3).setGtid("uuid:1").build());
        write(out, RawHeader.EventType.TABLE, 5, 200, SDKEvent.TableEvent.newBuilder().setPk("id").build());
        write(out, RawHeader.EventType.HEARTBEAT, 0, 0, null);
        write(out, RawHeader.EventType.INSERT, 5, 300, SDKEvent.DMLEvent.getDefaultInstance());
        write(out, RawHeader.EventType.COMMIT, 900, 400, SDKEvent.CommitEvent.getDefaultInstance());
        return out.toByteArray();
    }

    @Test
    public void bodyOfSeveralEventsDecodesWithCheckpointsAndSkipsHeartbeats() throws Exception {
        List<RawResponse> responses = service.decodeResponse(transaction());
        // The heartbeat is dropped, so five events give four responses.
        assertEquals(4, responses.size());
        // Each checkpoint is server id 12 and binlog 3 from BEGIN, the event's own position and
        // BEGIN's end 900, including the TABLE event whose END_POS field holds table id 5.
        String[] checkpoints = {"12@3@100@900", "12@3@200@900", "12@3@300@900", "12@3@400@900"};
        for (int i = 0; i < checkpoints.length; i++) {
            assertEquals(checkpoints[i], responses.get(i).getCheckpoint());
            // Nothing sets a file number during decoding, so each response keeps "0".
            assertEquals("0", responses.get(i).getFileNumber());
        }
        assertEquals(RawHeader.EventType.INSERT, responses.get(2).getRawHeader().getEventType());
        // The listener still sees all five events, and only the third is marked a heartbeat.
        assertEquals(Arrays.asList(false, false, true, false, false), heartbeats);
    }

    @Test
    public void truncatedHeaderAndLengthPastTheBodyAreRefused() throws Exception {
        byte[] body = transaction();
        // Ten zero bytes after the last event are too short for a header, and a lone BEGIN header
        // declares a body that is not there; both are refused.
        for (byte[] bad : new byte[][] {Arrays.copyOf(body, body.length + 10), Arrays.copyOf(body, RawHeader.FIX_HEADER_LENGTH)}) {
            try {
                service.decodeResponse(bad);
                fail("accepted a broken body");
            } catch (DataFormatException expected) {
                // refused
            }
        }
    }

    @Test
    public void errnoFromTheHeadersDecidesBeforeTheBody() throws Exception {
        // 6013 raises NotAuthedException before the body is looked at.
        service.commonResult.setErrno(6013);
        try {
            service.decodeResponse(transaction());
            fail("6013 not reported");
        } catch (NotAuthedException expected) {
            // re-auth needed
        }
        // Any other non-zero errno is refused as a DataFormatException, even though the body is
        // valid.
        service.commonResult.setErrno(1);
        try {
            service.decodeResponse(transaction());
            fail("error answer decoded");
        } catch (DataFormatException expected) {
            // refused
        }
    }

    @Test
    public void requestAsksForTheNextChunkOnlyWhileALargeTransactionIsUnfinished() {
        HashMap<String, Object> params = new HashMap<>();
        // buildRequest takes the common request part from params.
        params.put(AbstractDtsService.KEY_COMMON_REQ, SDKMessage.CommonReq.newBuilder().setAccessKey("a")
                .setSecret("s").setChannelId(CHANNEL).setSdkId("i").build());
        SDKMessage.GetMessageReq first = service.buildRequest(new GetMessageRequest(true, "g@3@1@2"), params);
        // A first request carries no checkpoint.
        assertFalse(first.hasCheckpoint());

        HugeTransInfo info = MessageIpc.getMessageIpc().getHugeTransInfo(CHANNEL);
        info.setIsHugeTransaction(true);
        info.setIsLastTrunck(false);
        info.setTrunckIndex(2);
        // While the large transaction is unfinished, the request carries the checkpoint and asks
        // for the chunk after index 2, that is 3.
        SDKMessage.GetMessageReq next = service.buildRequest(new GetMessageRequest(false, "g@3@1@2"), params);
        assertEquals("g@3@1@2", next.getCheckpoint());
        assertEquals(3, next.getTrunckIndex());

        info.setIsLastTrunck(true);
        // Once the last chunk is flagged, no chunk index is sent.
        assertFalse(service.buildRequest(new GetMessageRequest(false, "g@3@1@2"), params).hasTrunckIndex());
        // A chunk request still carries a count.
        assertTrue(next.hasCount());
    }
}
