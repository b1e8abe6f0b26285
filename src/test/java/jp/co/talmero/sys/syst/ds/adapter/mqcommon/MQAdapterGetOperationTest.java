/*
 * Exercises the MQGET operation in text mode on the fixture's queue. Each test first fills the
 * queue through MQPUT with messages whose message IDs are set. The tests cover browsing versus
 * destructive reads, the read-count limit, selection by a default message ID, waiting for a late
 * message, and the extraction-test button. Counts come from the result's count entry and bodies
 * from the main_data rows.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import static jp.co.talmero.sys.syst.ds.adapter.TestHost.row;
import static jp.co.talmero.sys.syst.ds.adapter.TestHost.rows;
import static jp.co.talmero.sys.syst.ds.adapter.TestHost.value;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_TEXT;
import static org.junit.Assert.assertEquals;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;

import java.util.List;

import org.junit.Test;

import jp.co.talmero.sys.syst.ds.adapter.TestHost;

public class MQAdapterGetOperationTest {
    private final TestHost host;

    public MQAdapterGetOperationTest() throws Exception {
        // A new fixture per test instance gives each test its own empty queue.
        host = new TestHost();
    }

    private OperationConfiguration text() {
        return host.conf(ITEM_TEXTBINARY_TEXT);
    }

    private void putWithIds(String... ids) throws Exception {
        for (String id : ids) {
            List<Object> row = row("body of " + id);
            // The ID goes into the MQMD message-ID column, which row left null.
            row.set(SchemaConstraints.NUM_MESSAGEID, id);
            host.put(text(), row);
        }
    }

    @Test
    public void browsingLeavesTheMessagesAndAnEmptyQueueGivesNone() throws Exception {
        putWithIds("ID1", "ID2");
        OperationConfiguration browse = text();
        browse.setValue("browse_check", "true");
        // Browsing reads both messages without removing them. The plain get that follows therefore
        // still finds 2 and removes them, and the third get finds 0.
        assertEquals(2, host.get(browse).get("count"));
        assertEquals(2, host.get(text()).get("count"));
        assertEquals(0, host.get(text()).get("count"));
    }

    @Test
    public void readCountLimitsTheMessagesRead() throws Exception {
        putWithIds("ID1", "ID2");
        OperationConfiguration one = text();
        one.setValue("read_count", "1");
        // With read_count 1, only the first message put, ID1, is taken. The next get takes ID2,
        // and the one after that finds the queue empty.
        assertEquals("ID1", value(rows(host.get(one)).get(0), SchemaConstraints.NUM_MESSAGEID));
        assertEquals(1, host.get(one).get("count"));
        assertEquals(0, host.get(one).get("count"));
    }

    @Test
    public void aMessageIdDefaultReadsOnlyItsMessage() throws Exception {
        putWithIds("ID1", "ID2", "ID3");
        OperationConfiguration id2 = text();
        // key_messageid selects by ID. ID2 is removed, so a second get with that ID finds nothing,
        // and the other two messages remain.
        id2.setValue("key_messageid", "ID2");
        assertEquals("body of ID2", value(rows(host.get(id2)).get(0), SchemaConstraints.NUM_APDATA));
        assertEquals(0, host.get(id2).get("count"));
        assertEquals(2, host.get(text()).get("count"));
    }

    @Test
    public void waitTimeWaitsItsWholeLengthForAMessage() throws Exception {
        OperationConfiguration wait = text();
        // The get waits up to 1900 ms while the putter adds a message after 1400 ms. A count of 1
        // shows the get was still waiting when the message arrived, not returning at once.
        wait.setValue("wait_time", "1900");
        Thread putter = new Thread() {
            public void run() {
                try {
                    Thread.sleep(1400);
                    putWithIds("LATE");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        putter.start();
        assertEquals(1, host.get(wait).get("count"));
        // join keeps the putter thread from outliving the test.
        putter.join();
    }

    @Test
    public void extractionTestShowsTheFirstMessageSplitOrThatThereIsNone() throws Exception {
        OperationConfiguration conf = text();
        OperationConfigurator configurator = host.configure(new MQAdapterGetOperationFactory(), conf);
        DialogResponse dialog = TestHost.press(configurator, "key_gettest");
        // An empty queue is not an error: the dialog is still type 0 and reports メッセージがありませんでした.
        assertEquals(0, dialog.getType());
        assertEquals("メッセージがありませんでした。", dialog.getMessage());

        putWithIds("ID1", "ID2");
        dialog = TestHost.press(configurator, "key_gettest");
        assertEquals(0, dialog.getType());
        // The dialog shows the first message's body as a "message = " line after two line
        // separators.
        assertEquals("抽出に成功しました。 " + System.getProperty("line.separator") + System.getProperty("line.separator")
                + "message = body of ID1" + System.getProperty("line.separator"), dialog.getMessage());
        // The extraction test does not consume messages, so both are still read afterwards.
        assertEquals(2, host.get(conf).get("count"));
    }
}
