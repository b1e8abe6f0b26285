/*
 * Registers the connection resource type under "mq_resource" and builds its metadata, which marks
 * the resource as not pooled and sets globalresource as its default type. createResource builds a
 * new MQResource from each configuration. The connection test builds a temporary MQResource from
 * the values on the screen, connects and disconnects at once, and wraps any MQException in
 * FWMQExceptionImpl so that the reason and completion codes can be read.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceMetaData;
import com.ibm.mq.MQException;

import java.io.IOException;

import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterResourceFactory;

/**
 * IBM MQ 接続リソースのファクトリークラス.
 *
 */
public class MQResourceFactory extends MQAdapterResourceFactory {

    /** リソース名. */
    public static final String RESOURCE_NAME = "mq_resource";

    /**
     * コンストラクタ
     * @param context DPコンテキスト
     * @throws IOException パラメータのロードに失敗した場合
     */
    public MQResourceFactory(ResourceContext context) throws IOException {
        super(context);
    }

    public String getResourceName() {
        return RESOURCE_NAME;
    }

    public ResourceMetaData getResourceMetaData(ResourceContext context) throws Exception {
        ResourceMetaData meta = new ResourceMetaData(this, context);
        meta.setLabel("WebSphere MQ 接続");
        meta.setDescription("WebSphere MQ 接続用リソースです");
        meta.setPoolSupported(false);
        meta.setDefaultType("globalresource");
        return meta;
    }

    public Resource createResource(ResourceConfiguration conf, ResourceContext context) throws Exception {
        return new MQResource(conf, context);
    }

    /**
     * 画面の設定値で接続し、切断する。
     */
    protected void connectTest(Configurator configurator) throws Exception {
        ResourceConfigurator conf = (ResourceConfigurator) configurator;
        try {
            // Disconnects straight after connecting, because the test only proves that the
            // settings reach the queue manager.
            new MQResource(conf.getConfiguration(), conf.getContext()).connect().disconnect();
        } catch (MQException e) {
            // Wraps the exception so that its reason and completion codes can be read through
            // FWMQException.
            throw new FWMQExceptionImpl(e);
        }
    }
}
