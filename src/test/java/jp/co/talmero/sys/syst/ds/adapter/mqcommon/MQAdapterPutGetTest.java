/*
 * Round-trips messages through MQPUT and MQGET on the fixture's queue in the three message modes.
 * It covers text bodies with MQMD values from rows or screen defaults, format mode joining and
 * splitting fixed-length columns, strict format checks, and Base64 binary bodies. It also checks
 * when context fields set on the screen or in a row are kept. Finally it checks how failures
 * surface: an MQ error as an OperationException carrying its codes, and a missing resource as a
 * ResourceNotFoundException.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import static jp.co.talmero.sys.syst.ds.adapter.TestHost.row;
import static jp.co.talmero.sys.syst.ds.adapter.TestHost.rows;
import static jp.co.talmero.sys.syst.ds.adapter.TestHost.value;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_BINARY;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_FORMAT;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_TEXT;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.SchemaConstraints.NUM_APDATA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.appresso.ds.common.dp.InputDataNotFoundException;
import com.appresso.ds.common.dp.OperationException;
import com.appresso.ds.common.fw.ResourceNotFoundException;
import com.appresso.ds.common.fw.util.Codec;
import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.dp.spi.OperationConfiguration;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import jp.co.talmero.sys.syst.ds.adapter.TestHost;

public class MQAdapterPutGetTest {
    private final TestHost host;

    public MQAdapterPutGetTest() throws Exception {
        host = new TestHost();
    }

    @Test
    public void textPutThenGetGivesBodiesAndMqmdFromTheRowsOrTheScreensDefaults() throws Exception {
        OperationConfiguration put = host.conf(ITEM_TEXTBINARY_TEXT);
        // The screen's priority 2 applies only to rows that leave the priority column null, as the
        // second row does.
        put.setValue("key_priority", "2");
        List<Object> first = row("hello");
        first.set(SchemaConstraints.NUM_MESSAGEID, "ID1");
        // A row value takes precedence over the screen, so the first message gets 7.
        first.set(SchemaConstraints.NUM_PRIORITY, 7);
        first.set(SchemaConstraints.NUM_REPLYTOQUEUENAME, "REPLY.Q");
        Map<?, ?> result = host.put(put, first, row("world"));
        // count is the number of rows put, and completion_code 0 means the put succeeded.
        assertEquals(2, result.get("count"));
        assertEquals(0, result.get("completion_code"));

        result = host.get(host.conf(ITEM_TEXTBINARY_TEXT));
        assertEquals(2, result.get("count"));
        List<Row> rows = rows(result);
        assertEquals("hello", value(rows.get(0), NUM_APDATA));
        assertEquals("ID1", value(rows.get(0), SchemaConstraints.NUM_MESSAGEID));
        assertEquals("7", value(rows.get(0), SchemaConstraints.NUM_PRIORITY));
        assertEquals("REPLY.Q", value(rows.get(0), SchemaConstraints.NUM_REPLYTOQUEUENAME));
        assertEquals("world", value(rows.get(1), NUM_APDATA));
        // The second row gave no ID, yet the message comes back with a 24-character ID.
        assertEquals(24, value(rows.get(1), SchemaConstraints.NUM_MESSAGEID).length());
        assertEquals("2", value(rows.get(1), SchemaConstraints.NUM_PRIORITY));
        assertEquals("8", value(rows.get(1), SchemaConstraints.NUM_MESSAGETYPE));     // MQMT_DATAGRAM, the screen's initial value
    }

    @Test
    public void formatPutJoinsPaddedColumnsAndFormatGetSplitsThem() throws Exception {
        // code takes 4 bytes and name takes 6, while note is variable (-1) and takes the rest.
        host.format("code", "4", "name", "6", "note", "-1");
        OperationConfiguration format = host.conf(ITEM_TEXTBINARY_FORMAT);
        format.setValue("mqadapter_format_resource", "format1");
        // Each fixed column is space-padded to its length, "A1" to 4 and "Bob" to 6, and the
        // variable column is appended as is. The result is "A1  Bob   rest of it".
        host.put(format, row("A1", "Bob", "rest of it"));

        OperationConfiguration browse = host.conf(ITEM_TEXTBINARY_TEXT);
        browse.setValue("browse_check", "true");
        // A text-mode browse shows the joined body without removing it, so the format get below
        // still finds the message.
        assertEquals("A1  Bob   rest of it", value(rows(host.get(browse)).get(0), NUM_APDATA));
        Row row = rows(host.get(format)).get(0);
        // Splitting keeps the padding, and the variable last column gets the remaining bytes.
        assertEquals("A1  ", value(row, NUM_APDATA));
        assertEquals("Bob   ", value(row, NUM_APDATA + 1));
        assertEquals("rest of it", value(row, NUM_APDATA + 2));
    }

    @Test
    public void strictFormatRefusesWhatExceedsTheFormatOnEachSide() throws Exception {
        host.format("code", "4", "name", "6");
        OperationConfiguration strict = host.conf(ITEM_TEXTBINARY_FORMAT);
        strict.setValue("mqadapter_format_resource", "format1");
        strict.setValue("key_strict", "true");
        try {
            // "Bobby-Long" has 10 characters for a 6-byte column, so the strict put is refused.
            host.put(strict, row("A1", "Bobby-Long"));
            fail("put a column longer than its format");
        } catch (FormatResourceException expected) {
        }
        // This text message has 18 characters, against a format total of 10, so the strict get
        // refuses it.
        host.put(host.conf(ITEM_TEXTBINARY_TEXT), row("A1  Bob   and more"));
        try {
            host.get(strict);
            fail("got a message longer than the format");
        } catch (FormatResourceException expected) {
        }
    }

    @Test
    public void binaryBodiesGoThroughBase64AndARowWithoutDataIsRefused() throws Exception {
        // The bytes 0 and 0xff, which are not printable text, check the conversion both ways.
        byte[] data = {0, 1, (byte) 0xff, 'a'};
        OperationConfiguration binary = host.conf(ITEM_TEXTBINARY_BINARY);
        host.put(binary, row(Codec.Base64.encode(data)));
        // The binary put decodes the Base64 column into the body, and the binary get encodes it
        // back, so decoding the returned value gives the original bytes.
        assertArrayEquals(data, Codec.Base64.decode(value(rows(host.get(binary)).get(0), NUM_APDATA)));
        try {
            // The (Object) cast makes null a single body value rather than a null varargs array. A
            // plain null would make row call Arrays.asList(null), which fails first. A null body
            // is refused with InputDataNotFoundException.
            host.put(binary, row((Object) null));
            fail("put a row without data");
        } catch (InputDataNotFoundException expected) {
        }
    }

    @Test
    public void contextValuesAreKeptOnlyWhenPutWithSetAllContext() throws Exception {
        OperationConfiguration screen = host.conf(ITEM_TEXTBINARY_TEXT);
        screen.setValue("key_userID", "alice");
        screen.setValue("key_putapplicationname", "billing");
        // The same screen values are put twice: here without key_setall, and below with it.
        host.put(screen, row("context ignored"));
        screen.setValue("key_setall", "true");
        host.put(screen, row("screen's context"));
        List<Object> own = row("row's context");
        own.set(SchemaConstraints.NUM_USERIDENTIFIER, "bob");
        // This conf has no set-all, yet the row's own user-ID column is still kept.
        host.put(host.conf(ITEM_TEXTBINARY_TEXT), own);

        // Rows come back in put order, so indexes 0, 1 and 2 match the three puts.
        List<Row> rows = rows(host.get(host.conf(ITEM_TEXTBINARY_TEXT)));
        // Only inequality is checked, because without set-all these fields hold some value the
        // test does not fix.
        assertNotEquals("alice", value(rows.get(0), SchemaConstraints.NUM_USERIDENTIFIER));
        assertNotEquals("billing", value(rows.get(0), SchemaConstraints.NUM_PUTAPPLNAME));
        assertEquals("alice", value(rows.get(1), SchemaConstraints.NUM_USERIDENTIFIER));
        assertEquals("billing", value(rows.get(1), SchemaConstraints.NUM_PUTAPPLNAME));
        assertEquals("bob", value(rows.get(2), SchemaConstraints.NUM_USERIDENTIFIER));
    }

    @Test
    public void anMqFailureEndsInAnOperationExceptionWithItsCodes() throws Exception {
        OperationConfiguration blank = host.conf(ITEM_TEXTBINARY_TEXT);
        // A blank queue name makes the MQ call fail.
        blank.setValue("queue_name", "");
        try {
            host.put(blank, row("lost"));
            fail("put on a blank queue name");
        } catch (OperationException e) {
            // The exception's result map carries the MQ completion and reason codes, plus the MQ
            // exception's class name under error_type.
            assertEquals(2, e.getResult().get("completion_code"));
            assertEquals(2085, e.getResult().get("reason_code"));
            assertEquals("com.ibm.mq.MQException", e.getResult().get("error_type"));
        }
    }

    @Test(expected = ResourceNotFoundException.class)
    public void anOperationWithoutAResourceIsRefused() throws Exception {
        OperationConfiguration none = host.conf(ITEM_TEXTBINARY_TEXT);
        // An empty resource name leaves the operation without a resource.
        none.setValue("mqadapter_resource", "");
        host.get(none);
    }
}
