/*
 * Defines the MQGET operation for the adapter framework: its metadata, its settings screen, its
 * output slots and the runtime operation object. The static helpers turn a read message into
 * column data: either the raw bytes, or strings sliced by byte lengths from a format resource.
 * ModeObserver and modeChanged keep the strict flag and the format fields in step with the chosen
 * text/binary mode. GetTestActionHandler does a trial read through the selected resource, decodes
 * it with the same helpers and reports the result or error in a dialog.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.IntegerOutput;
import com.appresso.ds.common.dp.constraint.ParameterGroup;
import com.appresso.ds.common.dp.constraint.PropertyConstraint;
import com.appresso.ds.common.dp.constraint.ResourceConstraint;
import com.appresso.ds.common.dp.constraint.StringOutput;
import com.appresso.ds.common.dp.constraint.XMLOutput;
import com.appresso.ds.common.fw.ResourceNotFoundException;
import com.appresso.ds.dp.share.adapter.common.IOConstraint;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.OperationIO;
import com.appresso.ds.dp.spi.OperationMetaData;
import com.appresso.ds.dp.spi.ParameterActionHandler;
import com.appresso.ds.dp.spi.ParameterActionResponse;
import com.appresso.ds.dp.spi.ParameterObject;
import com.appresso.ds.dp.spi.ParameterObserver;
import com.appresso.ds.dp.spi.ResourceParameter;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.xmlfw.XmlFrameworkConstraints;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;

public class MQAdapterGetOperationFactory implements OperationFactory {
	/**
	 * Public names of the completion and reason code values; createOperationIO declares outputs
	 * with these same strings.
	 */
	public static final String COMPLETION_CODE = "completion_code";
	public static final String REASON_CODE = "reason_code";
	public static final String OPERATION_NAME = "mqget";

	private static final String GROUP_OPTION = "group_option";
	private static final String GROUP_MQMD = "group_cond";

	/**
	 * Charset used both to re-encode the message text and to slice it, so every column length is
	 * counted in MS932 bytes, not characters.
	 */
	private static final String ENCODING = "MS932";

	public MQAdapterGetOperationFactory() {
	}

	public String getOperationName() {
		return OPERATION_NAME;
	}

	public OperationMetaData getOperationMetaData(OperationContext operationContext) throws Exception {
		OperationMetaData metadata = new OperationMetaData(this, operationContext);

		metadata.setLabel("メッセージ読み込み(MQGET)");
		metadata.setDescription("MQからメッセージを読み込み(MQGET)します");
		metadata.setBaseName(OPERATION_NAME);
		metadata.setEditSchemaSupported(false);

		return metadata;
	}

	public OperationConfigurator createOperationConfigurator(OperationConfiguration configuration, OperationContext operationContext)
			throws Exception {
		OperationConfigurator configurator = new OperationConfigurator(configuration, operationContext);

		configurator.addResourceParameter(MQAdapterOperationConstraints.createResourceParameter());
		configurator.addSimpleParameter(MQAdapterOperationConstraints.createQueueName());
		configurator.addSimpleParameter(MQAdapterOperationConstraints.createBrowseCheck());

		configurator.addSimpleParameter(MQAdapterOperationConstraints.createTextBinaryParameter());
		configurator.addResourceParameter(MQAdapterOperationConstraints.createFormatResourceParameter());
		configurator.addSimpleParameter(MQAdapterOperationConstraints.createFormatDummy());

		// Any change to the text/binary mode re-runs modeChanged so the format-related fields
		// react at once.
		configurator.setObserver("key_textbinary", new ModeObserver());
		configurator.addActionParameter(MQAdapterOperationConstraints.createGetTestParameter());
		configurator.addInformationParameter(MQAdapterOperationConstraints.createBinaryMessage());
		// The action button keyed "key_gettest" triggers a trial read and returns its result as a
		// dialog.
		configurator.setActionHandler("key_gettest", new GetTestActionHandler());

		configurator
		.addGroup(new ParameterGroup(GROUP_MQMD, "MQMDデフォルト設定"));
		configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createMessageId());
		configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createCorrelationId());
		configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createGroupID());
		configurator.addInformationParameter(GROUP_MQMD, MQAdapterOperationConstraints.createCondMessage());

		configurator.addGroup(new ParameterGroup(GROUP_OPTION, "オプション"));
		configurator.addSimpleParameter(GROUP_OPTION, MQAdapterOperationConstraints.createReadCount());
		configurator.addSimpleParameter(GROUP_OPTION, MQAdapterOperationConstraints.createWaittime());
		configurator.addSimpleParameter(GROUP_OPTION, MQAdapterOperationConstraints.createStrictParameter());

		configurator.addInformationParameter(GROUP_OPTION, MQAdapterOperationConstraints.createGetOptionMessage());

		XmlFrameworkConstraints.addTableDataParameter(configurator);
		
		// Applied once here so a configuration loaded with a saved mode opens with the matching
		// visibility, before any change event fires.
		modeChanged(configurator);

		return configurator;
	}

	public OperationIO createOperationIO(OperationConfiguration configuration, OperationContext operationContext) throws Exception {
		OperationIO operationIO = new OperationIO();

		// returns xml output
		XMLOutput output = IOConstraint.createXmlOutputConstraint();
		// The XML schema is derived from the current configuration, so the XML output's shape
		// follows the chosen mode and format.
		output.setSchema(SchemaConstraints.generateSchema(configuration, operationContext));
		IntegerOutput count = new IntegerOutput("count");

		IntegerOutput completion_code = new IntegerOutput("completion_code");
		IntegerOutput reason_code = new IntegerOutput("reason_code");
		StringOutput error_message = new StringOutput("error_message");
		StringOutput error_trace = new StringOutput("error_trace");
		StringOutput error_type = new StringOutput("error_type");

		operationIO.addOutput(output);
		operationIO.addOutput(count);
		operationIO.addOutput(completion_code);
		operationIO.addOutput(reason_code);
		operationIO.addOutput(error_type);
		operationIO.addOutput(error_message);
		operationIO.addOutput(error_trace);
		return operationIO;
	}

	public Operation createOperation(OperationConfiguration configuration, OperationContext operationContext)
			throws Exception {
		return new MQAdapterGetOperation(configuration, operationContext);
	}

	protected static byte[] getApdataForBinary(MQAdapterFormatResource format, FWMQMessage mqMessage) throws Exception {
		// Sized to the message's data length so readFully takes the whole payload in one buffer.
		byte[] original = new byte[mqMessage.getDataLength()];
		mqMessage.readFully(original);
		return original;
	}

	protected static String[] getApdataForString(MQAdapterFormatResource format, FWMQMessage mqMessage, boolean isStrict, int rowIndex)
			throws Exception {
		// The payload is first read as text, then re-encoded to MS932 bytes so slicing works on
		// byte offsets.
		String text = mqMessage.readStringOfByteLength(mqMessage.getDataLength());
		byte[] bytes = text.getBytes(ENCODING);

		// Without a format the whole text becomes one value, and the strict check is skipped.
		if (format == null) {
			return new String[] { text };
		}

		int dataLength = bytes.length;
		int formatSize = format.getTotalColumnLength();

		// Strict mode rejects a message longer than the total of the fixed column lengths; a
		// VARSIZE total turns the check off, and a shorter message is allowed.
		if (isStrict) {
			if (formatSize != MQAdapterFormatResource.VARSIZE) {
				if (dataLength > formatSize) {
					StringBuilder msg = new StringBuilder();
					msg.append("フォーマットサイズがメッセージサイズを超えています。");
					msg.append(" フォーマットサイズの合計:").append(formatSize);
					msg.append(" メッセージサイズの合計:").append(dataLength);
					throw new FormatResourceException(msg.toString());
				}
			}
		}

		String[] apdata = new String[format.getColumnCount()];
		int offset = 0;
		int columnSize = apdata.length;
		for (int i = 0; i < columnSize; i++) {
			int fieldLength = format.getColumnLength(i);
			// A VARSIZE column takes every byte left from the current offset.
			int fieldSize = fieldLength != MQAdapterFormatResource.VARSIZE ? fieldLength : dataLength - offset;
			// Columns running past the data are cut to what remains, never below zero. Example: 10
			// bytes with columns 4,4,4,4 gives slices 0-4, 4-8, then 2 bytes, then 0 bytes for the
			// last column.
			if (dataLength < offset + fieldSize) {
				fieldSize = dataLength - offset;
				if (fieldSize < 0)
					fieldSize = 0;
			}

			String raw = new String(bytes, offset, fieldSize, ENCODING);

			// The declared length and padding character go to fixedString, not the clamped size,
			// so short or empty slices are handled there.
			apdata[i] = SchemaConstraints.fixedString(raw, fieldLength, format.getPaddingChar(i));

			// The offset grows only by the clamped size, so once data runs out each later column
			// starts at the end and gets zero bytes.
			offset += fieldSize;
		}
		return apdata;
	}

	private class ModeObserver implements ParameterObserver {

		public String[] valueChanged(ParameterObject parameterObject, Configurator configurator) throws Exception {
			return modeChanged(configurator);
		}

	}

	/**
	 * Only the format-using text mode enables strict checking and shows the real format resource
	 * selector; any other value, including an empty one, disables strict and shows the dummy field
	 * instead. The returned names tell the framework which parameters to refresh.
	 */
	private String[] modeChanged(Configurator configurator) throws Exception {
		OperationConfigurator opConf = (OperationConfigurator) configurator;

		OperationConfiguration config = opConf.getConfiguration();

		String mode = config.getValue("key_textbinary").toString("");

		SimpleParameter strict = (SimpleParameter) opConf.getParameter("key_strict");
		PropertyConstraint parameterConstraint = strict.getConstraint();

		SimpleParameter formatDummy = (SimpleParameter) opConf.getParameter("key_formatresourcedummy");
		PropertyConstraint formatDummyConstraint = formatDummy.getConstraint();

		ResourceParameter format = (ResourceParameter) opConf.getParameter("mqadapter_format_resource");
		ResourceConstraint formatResourceConstraint = format.getConstraint();

		if (mode.equals("テキストデータとして扱う（フォーマット使用）")) {
			parameterConstraint.setEnabled(true);
			formatResourceConstraint.setVisible(true);
			formatDummyConstraint.setVisible(false);
		} else {
			parameterConstraint.setEnabled(false);
			formatResourceConstraint.setVisible(false);
			formatDummyConstraint.setVisible(true);
		}

		return new String[] { "key_strict", "mqadapter_format_resource", "key_formatresourcedummy" };
	}

	private class GetTestActionHandler implements ParameterActionHandler {

		/**
		 * Platform line separator used to lay out the dialog text.
		 */
		private final String LF = System.getProperty("line.separator");

		public ParameterActionResponse actionPerformed(Object obj, ParameterObject parameterObject, Configurator configurator)
				throws Exception {
			OperationConfigurator opConf = (OperationConfigurator) configurator;

			OperationContext context = opConf.getContext();

			OperationConfiguration config = opConf.getConfiguration();

			DialogResponse dialogResponse = null;
			MQAdapterResource adapter;

			try {

				adapter = getResource(context, config);
				// A missing resource is raised as ResourceNotFoundException, caught below, so its
				// message (the resource name or a not-selected notice) becomes the dialog text.
				if (adapter == null) {
					String resourceName = config.getValue("mqadapter_resource").toString("");
					if (resourceName.equals("")) {
						resourceName = "リソースが選択されていません。";
					}
					throw new ResourceNotFoundException(resourceName);
				}

				MQAdapterFormatResource format = getFormatResource(context, config);

				String mode = config.getValue("key_textbinary").toString("");

				// The trial read goes through the resource with the current settings, so results
				// reflect unsaved edits in the configurator.
				FWMQMessage mqMessage = adapter.getTest(configurator);

				// An unrecognised mode leaves this empty, and the dialog then lists no values.
				String[] message = new String[] {};

				if ("テキストデータとして扱う（フォーマットなし）".equals(mode)) {
					message = getApdataForString(null, mqMessage,
							false, 0);
				} else if ("テキストデータとして扱う（フォーマット使用）".equals(mode)) {
					// Strict is forced off for the test, so a message longer than the format still
					// shows its columns.
					message = getApdataForString(format, mqMessage,
							false, 0);

				} else if ("バイナリデータとして扱う".equals(mode)) {
					byte[] binaryData = getApdataForBinary(
							format, mqMessage);
					// Binary data is decoded with the JDK's JISAutoDetect charset only so it can
					// be shown as text.
					message = new String[] { new String(binaryData, "JISAutoDetect") };
				}

				// Column labels come from the same mode and format, so their count matches the
				// values built above.
				String[] columnName = SchemaConstraints.getApdataColumnName(format, mode);

				dialogResponse = new DialogResponse(0);
				dialogResponse.setTitle("抽出テスト");
				dialogResponse.setMessage("抽出に成功しました。" + getFormatMessage(columnName, message));

			} catch (FWMQException fe) {
				// reason code 2033: no message available on the queue
				if (fe.getReasonCode() != FWMQException.MQRC_NO_MSG_AVAILABLE) {
					// Failures other than an empty queue give an error dialog (code 1) showing
					// completion and reason codes, and the underlying cause is logged.
					dialogResponse = new DialogResponse(1);

					context.log().error("抽出に失敗しました。", fe.getCause());
					dialogResponse.setTitle("抽出テスト");
					dialogResponse.setMessage(getExceptionMessage(fe));
				} else {
					// An empty queue is treated as a normal outcome: success code 0 with a "no
					// message" notice.
					dialogResponse = new DialogResponse(0);
					dialogResponse.setTitle("抽出テスト");
					dialogResponse.setMessage("メッセージがありませんでした。");
				}
			} catch (Throwable t) {
				// Any other failure, including a missing resource, shows its own message in an
				// error dialog and is logged.
				dialogResponse = new DialogResponse(1);
				dialogResponse.setTitle("抽出テスト");
				dialogResponse.setMessage(t.getMessage());

				context.log().error("抽出に失敗しました。", t);

			}

			ParameterActionResponse response = new ParameterActionResponse();
			response.setActionResponse(dialogResponse);

			return response;
		}

		/**
		 * Builds a leading space and blank line, then one "name = value" line per column; it walks
		 * the name array, so columnData must have at least as many entries.
		 */
		private String getFormatMessage(String columnName[], String[] columnData) {
			StringBuilder result = new StringBuilder();

			result.append(" ").append(LF).append(LF);

			int len = columnName.length;
			for (int i = 0; i < len; i++) {
				String printData = "";
				// values longer than 100 characters are truncated for display
				if (columnData[i].length() > 100)
					printData = columnData[i].substring(0, 100);
				else
					printData = columnData[i];

				result.append(columnName[i]).append(" = ");
				result.append(printData).append(LF);
			}

			return result.toString();
		}

		/**
		 * Gives the failure notice with the MQ completion and reason codes on separate lines.
		 */
		private String getExceptionMessage(FWMQException exception) {
			StringBuilder result = new StringBuilder();

			result.append("抽出に失敗しました。");
			result.append(LF);
			result.append("完了コード:").append(exception.getCompletionCode());
			result.append(LF);
			result.append("理由コード:").append(exception.getReasonCode());
			return result.toString();
		}

	}

	/**
	 * Looks up the connection resource by the name stored under "mqadapter_resource", using an
	 * empty name when unset; callers must handle a null result.
	 */
	protected static MQAdapterResource getResource(OperationContext operationContext, OperationConfiguration config) throws Exception {

		String resName = config.getValue("mqadapter_resource").toString("");

		return (MQAdapterResource) operationContext.getResource(resName);
	}

	/**
	 * Same lookup for the optional format resource; in the test handler a null result means
	 * columns are not sliced.
	 */
	protected static MQAdapterFormatResource getFormatResource(OperationContext operationContext, OperationConfiguration config)
			throws Exception {
		String resName = config.getValue("mqadapter_format_resource").toString("");

		return (MQAdapterFormatResource) operationContext.getResource(resName);
	}

}
