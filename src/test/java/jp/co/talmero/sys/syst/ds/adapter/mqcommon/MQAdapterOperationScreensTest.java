/*
 * Tests the MQPUT and MQGET operation screens. It covers the observers that enable or show fields
 * by message mode and by the set-all checkbox, the input schema built for format mode, the put
 * screen's connection-test button in success and failure cases, and the queue-name verifier.
 * Observers are fired by hand through fire after the conf value is changed. Each test gets its own
 * fixture and queue.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_FORMAT;
import static jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints.ITEM_TEXTBINARY_TEXT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.VerificationException;
import com.appresso.ds.common.dp.constraint.XMLInput;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.ResourceParameter;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.dp.spi.Verifier;

import org.junit.Test;

import jp.co.talmero.sys.syst.ds.adapter.TestHost;

public class MQAdapterOperationScreensTest {
    private final TestHost host;

    public MQAdapterOperationScreensTest() throws Exception {
        host = new TestHost();
    }

    private static SimpleParameter simple(OperationConfigurator configurator, String key) {
        // Only keys whose parameter is a SimpleParameter may be passed; any other kind fails the
        // cast.
        return (SimpleParameter) configurator.getParameter(key);
    }

    private static void fire(OperationConfigurator configurator, String key) throws Exception {
        // Hands the key's own parameter to that key's observer. The caller must already have put
        // the new value into the configurator's conf.
        configurator.getObserver(key).valueChanged(configurator.getParameter(key), configurator);
    }

    @Test
    public void modeObserverOffersTheFormatAndStrictCheckOnlyInFormatMode() throws Exception {
        // Both factories are held to the same expectations for the mode observer.
        for (OperationFactory factory : new OperationFactory[] {new MQAdapterPutOperationFactory(), new MQAdapterGetOperationFactory()}) {
            OperationConfiguration conf = host.conf(ITEM_TEXTBINARY_TEXT);
            OperationConfigurator configurator = host.configure(factory, conf);
            // Format first, then text again, so the observer must both turn the format fields on
            // and turn them off.
            for (boolean format : new boolean[] {true, false}) {
                conf.setValue("key_textbinary", format ? ITEM_TEXTBINARY_FORMAT : ITEM_TEXTBINARY_TEXT);
                fire(configurator, "key_textbinary");
                assertEquals(format, simple(configurator, "key_strict").getConstraint().isEnabled());
                assertEquals(format, ((ResourceParameter) configurator.getParameter("mqadapter_format_resource")).getConstraint().isVisible());
                // The format resource chooser and the dummy field are shown in opposite modes, so
                // exactly one of the two is visible at a time.
                assertEquals(!format, simple(configurator, "key_formatresourcedummy").getConstraint().isVisible());
            }
        }
    }

    @Test
    public void setAllCheckBoxShowsTheExtendedMqmdFields() throws Exception {
        OperationConfiguration conf = host.conf(ITEM_TEXTBINARY_TEXT);
        OperationConfigurator configurator = host.configure(new MQAdapterPutOperationFactory(), conf);
        for (boolean setAll : new boolean[] {true, false}) {
            conf.setValue("key_setall", String.valueOf(setAll));
            fire(configurator, "key_setall");
            // Four of the extended MQMD fields are sampled, and each must follow the checkbox in
            // both states.
            for (String key : new String[] {"key_groupid", "key_userID", "key_putdate", "key_applIddata"}) {
                assertEquals(key, setAll, simple(configurator, key).getConstraint().isVisible());
            }
        }
    }

    @Test
    public void putInputSchemaHasTheMqmdColumnsAndTheFormatsColumns() throws Exception {
        // The lengths 4 and 6 do not appear in the schema, only the names as string columns.
        host.format("code", "4", "name", "6");
        OperationConfiguration conf = host.conf(ITEM_TEXTBINARY_FORMAT);
        conf.setValue("mqadapter_format_resource", "format1");
        // createOperationIO builds the schema straight from conf and context, without a
        // configurator. Input 0 is the MQPUT input table.
        String schema = ((XMLInput) new MQAdapterPutOperationFactory().createOperationIO(conf, host.context).getInputs().get(0)).getSchema();
        // putDateTime is one of the MQMD columns that come before the body.
        assertTrue(schema, schema.contains("\"putDateTime\""));
        // The body columns close the table in format order, after all MQMD columns.
        assertTrue(schema, schema.endsWith("<column name=\"code\" type=\"string\"/><column name=\"name\" type=\"string\"/></table>"));
    }

    @Test
    public void putConnectionTestReportsTheQueueOrWhyNot() throws Exception {
        OperationConfiguration conf = host.conf(ITEM_TEXTBINARY_TEXT);
        OperationConfigurator configurator = host.configure(new MQAdapterPutOperationFactory(), conf);
        assertEquals("接続に成功しました。", TestHost.press(configurator, "key_puttest").getMessage());

        // An empty queue name makes the connection test fail. The dialog is type 1, and its
        // message ends with the completion code 2 and the reason code 2085, each on its own line.
        conf.setValue("queue_name", "");
        DialogResponse dialog = TestHost.press(configurator, "key_puttest");
        assertEquals(1, dialog.getType());
        assertTrue(dialog.getMessage(), dialog.getMessage().endsWith("完了コード:2" + System.getProperty("line.separator") + "理由コード:2085"));

        conf.setValue("mqadapter_resource", "");
        // An empty resource name is reported as リソースが選択されていません.
        assertEquals("リソースが選択されていません。", TestHost.press(configurator, "key_puttest").getMessage());
    }

    @Test
    public void queueNameVerifierRefusesNonAsciiAndOverLongNames() throws Exception {
        OperationConfigurator configurator = host.configure(new MQAdapterGetOperationFactory(), host.conf(ITEM_TEXTBINARY_TEXT));
        Verifier verifier = simple(configurator, "queue_name").getVerifier();
        // An ASCII name with a dot and an underscore passes, so verify throws nothing.
        verifier.verify("APP.QUEUE_1", configurator);
        // The first name is not ASCII, and the second is 49 characters long (Q, then four runs of
        // 1234567890, then 12345678). Each must throw VerificationException.
        for (String name : new String[] {"キュー", "Q123456789012345678901234567890123456789012345678"}) {
            try {
                verifier.verify(name, configurator);
                fail(name);
            } catch (VerificationException expected) {
            }
        }
    }
}
