/*
 * Supplies the MQ format-definition resource to the data-processing framework under the name
 * mq_format_resource. It describes the resource as unpooled with globalresource as its default
 * type. It builds the resource's configuration from a format table parameter and an information
 * message supplied by MQAdapterOperationConstraints. It then creates MQAdapterFormatResource
 * instances from a finished configuration and context.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceFactory;
import com.appresso.ds.dp.spi.ResourceMetaData;

/**
 *
 * メッセージ変換定義のファクトリークラス.
 *
 */
public class MQAdapterFormatResourceFactory implements ResourceFactory {

    /** リソース名. */
    public static final String RESOURCE_NAME = "mq_format_resource";

    /**
     * リソース名を返します.
     *
     * @return リソース名
     */
    public String getResourceName() {
        return RESOURCE_NAME;
    }

    /**
     * リソースのメタ情報を返します.
     *
     * @param context リソースコンテキストオブジェクト
     * @return リソースメタデータ
     * @throws Exception 規約違反など
     *
     */
    public ResourceMetaData getResourceMetaData(ResourceContext context) throws Exception {
        ResourceMetaData meta = new ResourceMetaData(this, context);
        meta.setLabel("WebSphere MQ フォーマット定義");
        meta.setDescription("WebSphere MQ フォーマット定義用リソースです");
        // false declares that this resource does not support pooling.
        meta.setPoolSupported(false);
        meta.setDefaultType("globalresource");
        return meta;
    }

    /**
     * 設定用オブジェクトを生成します.
     *
     * @param conf   ResourceConfigurationオブジェクト
     * @param context リソースコンテキストオブジェクト
     * @return 設定オブジェクト
     * @throws Exception 規約違反など
     */
    public ResourceConfigurator createResourceConfigurator(ResourceConfiguration conf,
        ResourceContext context) throws Exception {
        ResourceConfigurator configurator = new ResourceConfigurator(conf, context);
        // Both parameters come from static methods in MQAdapterOperationConstraints, so the table
        // layout and the message text are defined there rather than here.
        configurator.addTableParameter(MQAdapterOperationConstraints.createFormatTableParameter());
        configurator.addInformationParameter(MQAdapterOperationConstraints.createFormatMessage());
        return configurator;
    }

    /**
     * リソースオブジェクトを生成します.
     *
     * @param conf ResourceConfigurationオブジェクト
     * @param context リソースコンテキストオブジェクト
     * @return リソース
     * @throws Exception 規約違反など
     */
    public Resource createResource(ResourceConfiguration conf, ResourceContext context)
        throws Exception {
        // A new resource is built on each call from the given configuration and context; the
        // factory keeps no state between calls.
        return new MQAdapterFormatResource(conf, context);
    }
}
