/*
 * Tests the MQ connection resource screen and factory for queue manager QM1. It checks that the
 * client-connection checkbox switches the client fields and the information message, that the
 * connection-test button reports success, and that the CCSID is taken from the chosen item. JUnit
 * creates a new instance for each test, so each test starts from a fresh configuration, context
 * and configurator built in openScreen.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.PropertyConstraint;
import com.appresso.ds.dp.spi.InformationParameter;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.SimpleParameter;

import org.junit.Before;
import org.junit.Test;

import jp.co.talmero.sys.syst.ds.adapter.TestHost;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterResource;

public class MQResourceFactoryTest {
    private final ResourceContext context = new ResourceContext();
    private final ResourceConfiguration conf = new ResourceConfiguration();
    private MQResourceFactory factory;
    private ResourceConfigurator configurator;

    @Before
    public void openScreen() throws Exception {
        factory = new MQResourceFactory(context);
        // The queue manager is set before the configurator is created, so the screen opens with
        // it.
        conf.setValue("queuemanager", "QM1");
        configurator = factory.createResourceConfigurator(conf, context);
    }

    @Test
    public void clientConnectionCheckBoxSwitchesTheConnectionFieldsAndMessage() throws Exception {
        // Both states are tried in turn, so the observer must both enable and disable the fields.
        for (boolean client : new boolean[] {true, false}) {
            conf.setValue("checkbox", String.valueOf(client));
            // The observer is fired by hand after the value is set. It sees the new value through
            // the conf that was given to the configurator.
            configurator.getObserver("checkbox").valueChanged(configurator.getParameter("checkbox"), configurator);
            for (String key : new String[] {"hostname", "portnum", "channel", "key_ccsid"}) {
                PropertyConstraint constraint = ((SimpleParameter) configurator.getParameter(key)).getConstraint();
                assertEquals(key, client, constraint.isEnabled());
                assertEquals(key, client, constraint.isRequired());
            }
            String message = ((InformationParameter) configurator.getParameter("message")).getConstraint().getMessage();
            // The message begins with クライアント接続 in client mode and with バインド接続 in bindings mode.
            assertTrue(message, message.startsWith(client ? "クライアント接続" : "バインド接続"));
        }
    }

    @Test
    public void connectionTestConnectsWithTheScreensValues() throws Exception {
        // Client mode with a host and a channel. The port and CCSID are left as the configurator
        // set them.
        conf.setValue("checkbox", "true");
        conf.setValue("hostname", "localhost");
        conf.setValue("channel", "DEV.APP.SVRCONN");
        DialogResponse dialog = TestHost.press(configurator, "connecttest");
        // Type 0 goes with success here. The failed connection test in
        // MQAdapterOperationScreensTest returns type 1.
        assertEquals(0, dialog.getType());
        assertEquals("接続テスト", dialog.getTitle());
        assertEquals("接続に成功しました。", dialog.getMessage());
    }

    @Test
    public void ccsidIsTheChosenItemsNumberOr932() throws Exception {
        // With no key_ccsid, the resource gives 932. With an item chosen, the number in its
        // parentheses is used: "UTF-8 (1208)" gives 1208.
        assertEquals(932, ((MQAdapterResource) factory.createResource(conf, context)).getCcsid());
        conf.setValue("key_ccsid", "UTF-8 (1208)");
        assertEquals(1208, ((MQAdapterResource) factory.createResource(conf, context)).getCcsid());
    }
}
