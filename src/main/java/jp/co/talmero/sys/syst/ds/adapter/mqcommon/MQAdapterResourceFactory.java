/*
 * Builds the resource settings screen for an MQ adapter and runs its connection test, leaving the
 * real connection attempt to subclasses. The constructor loads a shared properties file.
 * createResourceConfigurator registers the parameters, then applies the checkbox state once. An
 * observer reapplies that state whenever the checkbox changes. A handler turns the subclass's
 * connectTest result into a success or failure dialog.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.InformationConstraint;
import com.appresso.ds.common.dp.constraint.PropertyConstraint;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.InformationParameter;
import com.appresso.ds.dp.spi.ParameterActionHandler;
import com.appresso.ds.dp.spi.ParameterActionResponse;
import com.appresso.ds.dp.spi.ParameterObject;
import com.appresso.ds.dp.spi.ParameterObserver;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceFactory;
import com.appresso.ds.dp.spi.SimpleParameter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;

/**
 * リソース設定ファクトリ共通抽象クラス。
 */
public abstract class MQAdapterResourceFactory implements ResourceFactory {

	/**
	 * Digits are optional on both sides, so names such as "mq_adapter:mq_resource" and
	 * "mq2_adapter:mq2_resource" both match.
	 */
	public static final String RESOURCE_NAME_REGEX = "mq[0-9]*_adapter:mq[0-9]*_resource";

	/**
	 * This field is static and shared by every instance. Each constructor call replaces it, so
	 * getProperty reflects the most recently constructed factory.
	 */
	private static Properties resourceProperties;

	/**
	 * コンストラクタ
	 * @param context DPコンテキスト
	 * @throws IOException パラメータのロードに失敗した場合
	 */
	public MQAdapterResourceFactory(ResourceContext context) throws IOException {

		resourceProperties = new Properties();

		InputStream stream = null;
		try {
			// リソース設定値定義をロードする。
			stream = context.getClassLoader().getResourceAsStream("META-INF/resource.properties");
			// If the file is absent the properties stay empty, and getProperty then returns null
			// for every key.
			if(stream != null) {
				resourceProperties.load(stream);
			}
		} finally {
			// The stream is closed in finally even when load throws. The IOException from load or
			// close still propagates to the caller.
			if(stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * リソース設定のConfiguratorを生成する
	 */
	@Override
	public ResourceConfigurator createResourceConfigurator(
			ResourceConfiguration resourceConfig, ResourceContext context) throws Exception {

		ResourceConfigurator conf =  new ResourceConfigurator(resourceConfig, context);

		// リソースの必須パラメータを設定する。
		conf.addSimpleParameter(MQAdapterOperationConstraints.createQueueManager() ); //Queue Manager
		conf.addSimpleParameter(MQAdapterOperationConstraints.createConnCheckbox() ); //接続設定Checkbox
		conf.addSimpleParameter(MQAdapterOperationConstraints.createHostName() ); //Host Name
		conf.addSimpleParameter(MQAdapterOperationConstraints.createPortNum() ); //Port Number
		conf.addSimpleParameter(MQAdapterOperationConstraints.createChannel() ); //Channel

		conf.addSimpleParameter(MQAdapterOperationConstraints.createCCSID(1) );//CCSID

		// The action and information parameters are added after the simple ones, so
		// setConnectionEnable can look up all of them.
		conf.addActionParameter(MQAdapterOperationConstraints.createConnectTest());
		conf.addInformationParameter(MQAdapterOperationConstraints.createMessage());

		//コネクションの有効化

		setConnectionEnable(conf);

		//ObserverとHandlerをセット

		conf.setObserver("checkbox", new ConnectionObserver());
		// The observer key "checkbox" is the same key setConnectionEnable reads its flag from.
		conf.setActionHandler("connecttest", new ConnectTestActionHandler());

		return conf;
	}


	/**
	 * 接続設定の有効化を行う
	 * @param configurator リソース定義パラメータ取得用
	 * @return Observer設定情報
	 * @throws Exception パラメータの取得に失敗した場合
	 */
	private String[] setConnectionEnable(Configurator configurator) throws Exception {

		// Only a ResourceConfigurator is accepted here. Any other Configurator fails on this cast.
		ResourceConfigurator conf = (ResourceConfigurator)configurator;
		//Constraintの変更
		boolean enableFlag = conf.getConfiguration().getValue("checkbox").toBoolean();

		// The keys looked up here are the same five names returned at the end, as the list of
		// parameters whose constraints were changed.
		PropertyConstraint hostname = ( (SimpleParameter)conf.getParameter("hostname") ).getConstraint();
		PropertyConstraint port = ( (SimpleParameter)conf.getParameter("portnum") ).getConstraint();
		PropertyConstraint channel = ( (SimpleParameter)conf.getParameter("channel") ).getConstraint();
		PropertyConstraint ccsid = ( (SimpleParameter)conf.getParameter("key_ccsid") ).getConstraint();
		InformationConstraint message = ( (InformationParameter)conf.getParameter("message") ).getConstraint();

		//ON
		if(enableFlag){

			// When checked, host, port, channel and CCSID become editable and mandatory. The
			// message says a client connection is used and transactions are unavailable.
			hostname.setEnabled(true);
			hostname.setRequired(true);

			port.setEnabled(true);
			port.setRequired(true);

			channel.setEnabled(true);
			channel.setRequired(true);

			// enableFlag is always true in this branch, so this matches the literal true used for
			// the other fields.
			ccsid.setEnabled(enableFlag);
			ccsid.setRequired(enableFlag);

			message.setMessage("クライアント接続を行います。"
					+ System.getProperty("line.separator")
					+ "トランザクションの利用はできません。");
			
		//OFF
		} else {

			// When unchecked, the four fields are disabled and optional. The message says a
			// bindings connection is used, MQ must run on the same machine, and transactions are
			// available.
			hostname.setEnabled(false);
			hostname.setRequired(false);

			port.setEnabled(false);
			port.setRequired(false);

			channel.setEnabled(false);
			channel.setRequired(false);

			ccsid.setEnabled(false);
			ccsid.setRequired(false);

			message.setMessage("バインド接続を行います。同マシンにMQが稼動している必要があります。"
					+ System.getProperty("line.separator")
					+ "トランザクションの利用が可能です。");

		}

		return new String[]{"hostname","portnum","channel","key_ccsid","message"};
	}

	/**
	 * 接続テスト実行メソッド。<br>
	 * 実装はアダプタ環境毎に行う。
	 * @param configurator リソース定義パラメータ取得用
	 * @throws Exception 接続テスト失敗時
	 */
	protected abstract void connectTest(Configurator configurator) throws Exception;

	/**
	 * リソースパラメータよりプロパティの取得を行う。<br>
	 * @param key キー名
	 * @return 取得したプロパティ
	 */
	public static String getProperty(String key){
		// This guard returns null when no factory has been constructed yet.
		if(resourceProperties == null) return null;
		return resourceProperties.getProperty(key);
	}

	/**
	 * 接続設定の変更を検知するObserver
	 */
	class ConnectionObserver implements ParameterObserver {
		/**
		 * Being an inner class, the observer calls the enclosing factory's setConnectionEnable, so
		 * a checkbox change reapplies the same rules used at creation.
		 */
		@Override
		public String[] valueChanged(ParameterObject po, Configurator configurator) throws Exception {

			//Check内容の値チェックと対象のConstraintの切り替え
			return setConnectionEnable(configurator);			
		}
	}

	/**
	 * 接続テストを実行するActionHandler
	 */
	private class ConnectTestActionHandler implements ParameterActionHandler {
		@Override
		public ParameterActionResponse actionPerformed(Object action, ParameterObject po, Configurator configurator) throws Exception {
			
			// The context is taken before the try so both failure branches can log through it.
			ResourceContext context = ( (ResourceConfigurator)configurator ).getContext();
			DialogResponse dlgResponse = null;

			try {
				connectTest(configurator);

				// Code 0 marks a successful test and 1 marks a failed one in the dialog.
				dlgResponse = new DialogResponse(0);
				dlgResponse.setTitle("接続テスト");
				dlgResponse.setMessage("接続に成功しました。");

			} catch (FWMQException e) {
				// For an MQ framework failure, the log records the exception's cause, and the
				// dialog shows the completion and reason codes on separate lines after a blank
				// line.
				dlgResponse = new DialogResponse(1);
				dlgResponse.setTitle("接続テスト");
				context.log().error("接続テストに失敗しました。", e.getCause());

				StringBuilder buf = new StringBuilder();
				buf.append("接続テストに失敗しました。");
				buf.append(System.getProperty("line.separator"));
				buf.append(System.getProperty("line.separator"));
				buf.append("完了コード:").append(e.getCompletionCode());
				buf.append(System.getProperty("line.separator"));
				buf.append("理由コード:").append(e.getReasonCode());
				dlgResponse.setMessage(buf.toString());

			} catch (Throwable t) {
				// Any other failure is caught here, so the dialog text is the throwable's message,
				// which may be null.
				dlgResponse = new DialogResponse(1);
				dlgResponse.setTitle("接続テスト");
				dlgResponse.setMessage(t.getMessage());
				// ログを出力する。
				context.log().error("接続テストに失敗しました。", t);
			}

			// A response is built on every path, because all failures from connectTest are caught
			// above.
			ParameterActionResponse response = new ParameterActionResponse();
			response.setActionResponse(dlgResponse);

			return response;
		}
	}

}
