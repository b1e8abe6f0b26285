/*
 * Holds the connection settings of one queue manager and creates the MQ client objects that the
 * adapter uses, each wrapped in its FW interface. connect chooses a bindings or client connection
 * from the settings. The wrapper from getQueueManager calls connect each time a queue is opened.
 * The option builders set the flags that get and put need, and getTest and putTest run the
 * operation screens' test buttons with the queue named in the operation's configuration.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.MQConstants;

import java.util.Hashtable;

import jp.co.talmero.sys.syst.ds.adapter.mqcommon.GetMessageBuilder;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterResource;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQGetMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQPutMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueue;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueueManager;

/**
 * IBM MQ 接続リソース
 *
 */
public class MQResource extends MQAdapterResource {

    /**
     * コンストラクタ
     *
     * @param conf ResourceConfiguration
     * @param context ResouceContext
     * @throws Exception e
     */
    public MQResource(ResourceConfiguration conf, ResourceContext context) throws Exception {
        super(conf, context);
    }

    /**
     * キューマネージャーへ接続する。チェックボックスがオンならクライアント接続、オフならバインド接続。
     *
     * @return 接続したキューマネージャー
     * @throws MQException 接続失敗時
     */
    MQQueueManager connect() throws MQException {
        // With the checkbox off, only the queue manager name is used, and the host, port, channel
        // and CCSID settings are ignored.
        if (!isClientConnect()) {
            return new MQQueueManager(getQueueManagerName());
        }
        // The client transport property, together with the host, port, channel and CCSID, selects
        // a client connection to the queue manager.
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        properties.put(MQConstants.TRANSPORT_PROPERTY, MQConstants.TRANSPORT_MQSERIES_CLIENT);
        properties.put(MQConstants.HOST_NAME_PROPERTY, getHostName());
        properties.put(MQConstants.PORT_PROPERTY, getPortNum());
        properties.put(MQConstants.CHANNEL_PROPERTY, getChannel());
        properties.put(MQConstants.CCSID_PROPERTY, getCcsid());
        return new MQQueueManager(getQueueManagerName(), properties);
    }

    public FWMQQueueManager getQueueManager() {
        return new FWMQQueueManagerImpl(this);
    }

    public FWMQMessage getMQMessage() {
        return new FWMQMessageImpl(new MQMessage());
    }

    /**
     * get時のオプションを生成する。メッセージID、相関ID、グループIDが設定されていれば一致するものを取得する。
     *
     * @param isBrowse ブラウズの場合 true
     * @param option 待機時間（ミリ秒）。0以下は待機しない
     */
    public FWMQGetMessageOptions getMQGetMessageOptions(boolean isBrowse, int option) {
        MQGetMessageOptions gmo = new MQGetMessageOptions();
        // ORs group id matching into the default match options, so a group id set on the message
        // limits which message is returned.
        gmo.matchOptions |= MQConstants.MQMO_MATCH_GROUP_ID;
        if (isBrowse) {
            // Browsing replaces the default options with MQGMO_BROWSE_NEXT, which reads without
            // removing. Without browsing, the default options are left as they are.
            gmo.options = MQConstants.MQGMO_BROWSE_NEXT;
        }
        // For example, option 5000 adds MQGMO_WAIT with a 5000 ms interval. Option 0 or less sets
        // no wait, so a get with no matching message fails at once with MQRC_NO_MSG_AVAILABLE.
        if (option > 0) {
            gmo.options |= MQConstants.MQGMO_WAIT;
            gmo.waitInterval = option;
        }
        return new FWMQGetMessageOptionsImpl(gmo);
    }

    public FWMQPutMessageOptions getMQPutMessageOptions() {
        return new FWMQPutMessageOptionsImpl(new MQPutMessageOptions());
    }

    public FWMQPutMessageOptions getMQPutMessageOptionsSetAllContext() {
        FWMQPutMessageOptions pmo = getMQPutMessageOptions();
        // With MQPMO_SET_ALL_CONTEXT, the context fields already on the message are kept, not
        // filled in by the queue manager. The queue must then be opened with MQOO_SET_ALL_CONTEXT,
        // as getOpenQueueOptionsForPut does.
        pmo.setOptions(MQConstants.MQPMO_SET_ALL_CONTEXT);
        return pmo;
    }

    public int getOpenQueueOptionsForGet(boolean isBrowse) {
        // Browsing needs only MQOO_BROWSE; a destructive get opens the queue for input in the mode
        // the queue definition gives.
        return isBrowse ? MQConstants.MQOO_BROWSE : MQConstants.MQOO_INPUT_AS_Q_DEF;
    }

    public int getOpenQueueOptionsForPut() {
        return MQConstants.MQOO_OUTPUT | MQConstants.MQOO_SET_ALL_CONTEXT;
    }

    /**
     * 抽出テスト。オペレーションのキューの先頭メッセージをブラウズする。
     */
    public FWMQMessage getTest(Configurator configurator) throws Exception {
        OperationConfigurator operationConfigurator = (OperationConfigurator) configurator;
        OperationConfiguration conf = operationConfigurator.getConfiguration();
        // Opens the operation's queue for browsing, so the test leaves the queue's messages in
        // place.
        FWMQQueue queue = getQueueManager().accessQueue(getQueueName(conf), getOpenQueueOptionsForGet(true));
        try {
            FWMQMessage message = getMQMessage();
            // Fills the message from the operation's settings before the get, since those values
            // take part in choosing which message is returned.
            new GetMessageBuilder(conf, operationConfigurator.getContext()).buildMessage(message);
            // Browses with no wait, so an empty queue makes the test fail at once rather than
            // block.
            queue.get(message, getMQGetMessageOptions(true, 0));
            return message;
        } finally {
            // Closes the queue in finally, so it is closed whether or not the get succeeds.
            queue.close();
        }
    }

    /**
     * 接続テスト。オペレーションのキューを書き込み用に開いて閉じる。
     */
    public FWMQMessage putTest(Configurator configurator) throws Exception {
        OperationConfiguration conf = ((OperationConfigurator) configurator).getConfiguration();
        // Opening the queue with the put options checks the queue and the rights to set context;
        // no message is written, and the queue is closed at once.
        getQueueManager().accessQueue(getQueueName(conf), getOpenQueueOptionsForPut()).close();
        return null;
    }

    private String getQueueName(OperationConfiguration conf) {
        // A blank name is passed on to accessQueue as it is; MQQueue rejects a blank name with
        // MQRC_UNKNOWN_OBJECT_NAME.
        return conf.getValue(MQAdapterOperationConstraints.KEY_QUEUENAME).toString("");
    }
}
