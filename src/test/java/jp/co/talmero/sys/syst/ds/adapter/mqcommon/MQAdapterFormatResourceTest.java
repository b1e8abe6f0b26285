/*
 * Checks the format resource that TestHost.format registers: column count, names and lengths by
 * zero-based index, and the total length. The total is the sum of the lengths unless some column
 * is variable.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.co.talmero.sys.syst.ds.adapter.TestHost;

public class MQAdapterFormatResourceTest {

    @Test
    public void answersItsColumnsAndTotalLength() throws Exception {
        TestHost host = new TestHost();
        host.format("code", "4", "name", "10");
        MQAdapterFormatResource format = (MQAdapterFormatResource) host.context.getResource("format1");
        assertEquals(2, format.getColumnCount());
        assertEquals("name", format.getColumnName(1));
        assertEquals(10, format.getColumnLength(1));
        // 4 + 10 = 14.
        assertEquals(14, format.getTotalColumnLength());
    }

    @Test
    public void aVariableColumnMakesTheTotalVariable() throws Exception {
        TestHost host = new TestHost();
        // A single -1 column in the middle makes the total VARSIZE, even though the other two are
        // fixed.
        host.format("code", "4", "note", "-1", "name", "10");
        MQAdapterFormatResource format = (MQAdapterFormatResource) host.context.getResource("format1");
        assertEquals(MQAdapterFormatResource.VARSIZE, format.getTotalColumnLength());
    }
}
