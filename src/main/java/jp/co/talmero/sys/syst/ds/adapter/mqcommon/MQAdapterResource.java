/*
 * Reads IBM MQ connection settings from the resource configuration, applying a default for most
 * keys, and declares the operations a concrete subclass must supply. Those operations build the
 * queue manager, message and get/put option objects, and run get and put connection tests. The
 * constructor checks that the configuration and context are not null before storing them, and the
 * getters rely on that. Settings are read again on every call rather than cached.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.fw.Assert;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.Transactional;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQGetMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQPutMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueueManager;

/**
 * IBM MQ 接続抽象クラス
 * 
 */
public abstract class MQAdapterResource implements Resource, Transactional {

    /**
     * Source of every connection setting below except disableBase64.
     */
    protected ResourceConfiguration conf;

    protected ResourceContext context;

    /**
     * コンストラクタ
     *
     * @param conf ResourceConfiguration
     * @param context ResouceContext
     * @throws Exception e
     */
    public MQAdapterResource(ResourceConfiguration conf, ResourceContext context) throws Exception {

        Assert.notNull(conf, "ResourceConfiguration");
        Assert.notNull(context, "ResourceContext");

        this.conf = conf;
        this.context = context;
    }

    /**
     * キューマネージャー名取得
     *
     * @return String キューマネージャー名
     */
    public String getQueueManagerName() {
        // Falls back to an empty string when no queue manager name is configured.
        return conf.getValue("queuemanager").toString("");
    }

    /**
     * クライアント接続設定取得
     *
     * @return boolean クライアントの場合 true
     */
    public boolean isClientConnect() {
        return conf.getValue("checkbox").toBoolean();
    }

    /**
     * ホスト名取得
     *
     * @return String ホスト名
     */
    public String getHostName() {
        // Unlike the other text settings, the default here is null, so callers must handle a
        // missing host name.
        return conf.getValue("hostname").toString(null);
    }

    /**
     * ポート番号取得
     *
     * @return int ポート番号
     */
    public int getPortNum() {
        // 1414 is the standard MQ listener port, used when no port is configured.
        return conf.getValue("portnum").toInt(1414);
    }

    /**
     * チャンネル名取得
     *
     * @return String チャンネル名
     */
    public String getChannel() {
        return conf.getValue("channel").toString("");
    }

    /**
     * CCSID取得
     *
     * @return CCSID
     */
    public int getCcsid() {
        // The CCSID is read as text with a default of "932" and then parsed by convertNumber, so
        // that method decides what happens with non-numeric input.
        return MQAdapterOperationConstraints.convertNumber(conf.getValue("key_ccsid").toString("932"));
    }

    /**
     * disableBase64取得
     *
     * @return true:する、false:しない
     */
    public boolean disableBase64() {
        // Comes from the factory's properties rather than this resource's configuration.
        // Boolean.valueOf yields true only for "true" in any letter case, so a missing property
        // means false.
        return Boolean.valueOf(MQAdapterResourceFactory.getProperty("disableBase64"));
    }

    public abstract FWMQQueueManager getQueueManager();

    public abstract FWMQMessage getMQMessage();

    public abstract FWMQGetMessageOptions getMQGetMessageOptions(boolean isBrowse, int option);

    public abstract FWMQPutMessageOptions getMQPutMessageOptions();

    public abstract int getOpenQueueOptionsForGet(boolean isBrowse);

    public abstract int getOpenQueueOptionsForPut();

    public abstract FWMQMessage getTest(Configurator configurator) throws Exception;

    public abstract FWMQMessage putTest(Configurator configurator) throws Exception;

    public abstract FWMQPutMessageOptions getMQPutMessageOptionsSetAllContext();
}
