/*
 * Builds the settings screen, the input and output shape and the runtime instance of an MQ put
 * operation. createOperationConfigurator registers the parameters in four groups and wires two
 * observers and a test-action handler. It then calls modeChanged and tabChanged once, so the first
 * display matches the stored values. The observers call the same two methods again whenever
 * "key_textbinary" or "key_setall" changes, and each returns the keys whose constraints it
 * altered. createOperationIO takes an XML input whose schema comes from SchemaConstraints, and
 * createOperation hands the configuration to MQAdapterPutOperation.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.IntegerOutput;
import com.appresso.ds.common.dp.constraint.ParameterGroup;
import com.appresso.ds.common.dp.constraint.PropertyConstraint;
import com.appresso.ds.common.dp.constraint.ResourceConstraint;
import com.appresso.ds.common.dp.constraint.StringOutput;
import com.appresso.ds.common.dp.constraint.XMLInput;
import com.appresso.ds.common.fw.ResourceNotFoundException;
import com.appresso.ds.dp.share.adapter.common.IOConstraint;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.InformationParameter;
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

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;

/**
 * MQAdapterPutOperation のファクトリクラス
 *
 */
public class MQAdapterPutOperationFactory implements OperationFactory {

    /**
     * Serves both as the operation name and as the base name set in getOperationMetaData.
     */
    public final static String OPERATION_NAME = "mqput";
    /**
     * Used, along with COMPLETION_CODE below, as the name of an integer output declared in
     * createOperationIO.
     */
    public final static String REASON_CODE = "reason_code";
    public final static String COMPLETION_CODE = "completion_code";
    /**
     * Group ids are used twice: once to create each ParameterGroup and again to place parameters
     * into it, so both uses must stay equal.
     */
    private final static String GROUP_MQMD = "group_mqmd";
    private final static String GROUP_MQMD_VERUP1 = "group_mqmd_verup1";
    private final static String GROUP_MQMD_VERUP2 = "group_mqmd_verup2";
    private final static String GROUP_OPTION = "group_option";

    @Override
    public String getOperationName() {
        return OPERATION_NAME;
    }

    @Override
    public OperationMetaData getOperationMetaData(OperationContext context) throws Exception {
        OperationMetaData omd = new OperationMetaData(this, context);
        omd.setLabel("メッセージ書き込み(MQPUT)");
        omd.setDescription("MQへメッセージを書き込み(MQPUT)します");
        omd.setBaseName(OPERATION_NAME);
        // Schema editing is switched off; the input schema is instead generated from the
        // configuration in createOperationIO.
        omd.setEditSchemaSupported(false);
        return omd;
    }

    @Override
    public OperationConfigurator createOperationConfigurator(OperationConfiguration conf, OperationContext context) throws Exception {
        OperationConfigurator configurator = new OperationConfigurator(conf, context);

        // modeChanged later fetches "key_strict", "key_formatresourcedummy" and
        // "mqadapter_format_resource" by key and casts them. Every parameter it reads must already
        // be registered by the time it first runs, near the end of this method.
        configurator.addResourceParameter(MQAdapterOperationConstraints.createResourceParameter());
        configurator.addSimpleParameter(MQAdapterOperationConstraints.createQueueName());
        configurator.addSimpleParameter(MQAdapterOperationConstraints.createTextBinaryParameter());
        configurator.addResourceParameter(MQAdapterOperationConstraints.createFormatResourceParameter());
        configurator.addSimpleParameter(MQAdapterOperationConstraints.createFormatDummy());
        // Each change of the text/binary choice re-runs modeChanged through ModeObserver.
        configurator.setObserver("key_textbinary", new ModeObserver());

        // The action parameter is bound by the key "key_puttest" to PutTestActionHandler, which
        // runs a connection test from the dialog.
        configurator.addActionParameter(MQAdapterOperationConstraints.createPutTestParameter());
        configurator.addInformationParameter(MQAdapterOperationConstraints.createBinaryMessage());
        configurator.setActionHandler("key_puttest", new PutTestActionHandler());

        // MQMDデフォルト設定
        configurator.addGroup(new ParameterGroup(GROUP_MQMD, "MQMDデフォルト設定"));
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createMessageId());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createMessageType());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createCorrelationId());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createPersistence());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createExpiry());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createPriority());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createCCSID(0));
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createReplyToQueueManagerName());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createReplyToQueueName());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createReport());
        // The "key_setall" checkbox in this group decides whether the parameters of both extended
        // MQMD groups are shown; see tabChanged.
        configurator.addInformationParameter(GROUP_MQMD, MQAdapterOperationConstraints.createSetAllCBMessage());
        configurator.addSimpleParameter(GROUP_MQMD, MQAdapterOperationConstraints.createSetAllCheckbox());

        // MQMD拡張設定(1)
        configurator.addGroup(new ParameterGroup(GROUP_MQMD_VERUP1, "MQMD拡張設定(1)"));
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createGroupID());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createMsgFlags());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createFeedBack());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createEncoding());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createFormat());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createMessageSequenceNumber());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createOffset());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP1, MQAdapterOperationConstraints.createOriginalLength());

        // MQMD拡張設定(2)
        configurator.addGroup(new ParameterGroup(GROUP_MQMD_VERUP2, "MQMD拡張設定(2)"));
        configurator.addInformationParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createMQMDMessage());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createUserID());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createAccountingToken());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createPutApplicationType());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createPutApplicationName());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createPutDate());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createPutTime());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createApplOriginData());
        configurator.addSimpleParameter(GROUP_MQMD_VERUP2, MQAdapterOperationConstraints.createApplIdData());

        // オプション
        configurator.addGroup(new ParameterGroup(GROUP_OPTION, "オプション"));
        configurator.addSimpleParameter(GROUP_OPTION, MQAdapterOperationConstraints.createStrictParameter());

        // Registered only after both extended groups exist, because tabChanged looks up parameters
        // from both of them.
        configurator.setObserver("key_setall", new Observer());

        // Runs both visibility rules once with the loaded values and discards the returned key
        // lists. Without this, the format resource and the extended MQMD fields would keep their
        // default visibility until the user first changed a setting.
        modeChanged(configurator);
        tabChanged(configurator);

        return configurator;
    }

    @Override
    public OperationIO createOperationIO(OperationConfiguration conf, OperationContext context) throws Exception {
        OperationIO ioConstraint = new OperationIO();
        XMLInput input = IOConstraint.createXmlInputConstraint();
        // The schema is derived from the current configuration and context, so the expected XML
        // follows the chosen settings.
        input.setSchema(SchemaConstraints.generateSchema(conf, context));
        // Declares six outputs: a "count" integer, the completion and reason codes, and three
        // error strings. The error strings are added in the order type, message, trace, which
        // differs from the order they are created in.
        IntegerOutput out = new IntegerOutput("count");
        IntegerOutput ccCode = new IntegerOutput(MQAdapterPutOperationFactory.COMPLETION_CODE);
        IntegerOutput rsnCode = new IntegerOutput(MQAdapterPutOperationFactory.REASON_CODE);
        StringOutput error = new StringOutput("error_message");
        StringOutput errorTrace = new StringOutput("error_trace");
        StringOutput errorType = new StringOutput("error_type");
        ioConstraint.addInput(input);
        ioConstraint.addOutput(out);
        ioConstraint.addOutput(ccCode);
        ioConstraint.addOutput(rsnCode);
        ioConstraint.addOutput(errorType);
        ioConstraint.addOutput(error);
        ioConstraint.addOutput(errorTrace);
        return ioConstraint;
    }

    @Override
    public Operation createOperation(OperationConfiguration operationConfiguration, OperationContext context) throws Exception {
        return new MQAdapterPutOperation(operationConfiguration, context);
    }


    /**
     * An inner (non-static) class, so it can call the outer instance's private modeChanged.
     */
    private class ModeObserver implements ParameterObserver {

        @Override
        public String[] valueChanged(ParameterObject parameterobject, Configurator configurator) throws Exception {
            return MQAdapterPutOperationFactory.this.modeChanged(configurator);
        }

    }

    /**
     * Reads "key_textbinary" as a string, with "" when it has no value. Only an exact match with
     * the format-using text label selects the first branch. Any other value, including an unset
     * one, takes the else branch. For example, unset gives "", so the else branch runs: strict is
     * disabled, the real format resource is hidden and the dummy is shown. Either way exactly one
     * of the format resource and its dummy is visible.
     */
    private String[] modeChanged(Configurator configurator) throws Exception {
        OperationConfigurator opConf = (OperationConfigurator)configurator;
        OperationConfiguration conf = opConf.getConfiguration();
        String mode = conf.getValue("key_textbinary").toString("");
        PropertyConstraint strict = ((SimpleParameter)opConf.getParameter("key_strict")).getConstraint();
        PropertyConstraint formatDummy = ((SimpleParameter)opConf.getParameter("key_formatresourcedummy")).getConstraint();
        ResourceConstraint format = ((ResourceParameter)opConf.getParameter("mqadapter_format_resource")).getConstraint();
        if (mode.equals("テキストデータとして扱う（フォーマット使用）")) {
            // Strict is only enabled or disabled and stays visible, while the two format
            // parameters are swapped by visibility.
            strict.setEnabled(true);
            format.setVisible(true);
            formatDummy.setVisible(false);
        } else {
            strict.setEnabled(false);
            format.setVisible(false);
            formatDummy.setVisible(true);
        }
        // Lists exactly the three keys whose constraints were changed above.
        return new String[] {
            "key_strict",
            "mqadapter_format_resource",
            "key_formatresourcedummy"
        };
    }

    /**
     * Delegates "key_setall" changes to tabChanged on the enclosing instance.
     */
    private class Observer implements ParameterObserver {

        @Override
        public String[] valueChanged(ParameterObject parameterobject, Configurator configurator) throws Exception {
            return MQAdapterPutOperationFactory.this.tabChanged(configurator);
        }
    }

    /**
     * Every one of the seventeen parameters below follows a single boolean. A checked "key_setall"
     * shows them all and an unchecked one hides them all, with no per-field rule. The key strings
     * in the lookups and in the returned array are matched by hand: a parameter added to one list
     * but not the other would either go unrefreshed or be reported without being changed.
     */
    private String[] tabChanged(Configurator configurator) throws Exception {

        OperationConfigurator opConf = (OperationConfigurator)configurator;
        OperationConfiguration conf = opConf.getConfiguration();

        boolean setAll = conf.getValue("key_setall").toBoolean();

        // Each lookup is cast straight to its parameter type. A key that names a different kind of
        // parameter would fail here before any visibility is set.
        SimpleParameter groupid = (SimpleParameter)opConf.getParameter("key_groupid");
        SimpleParameter msgflags = (SimpleParameter)opConf.getParameter("key_msgflags");
        SimpleParameter feedback = (SimpleParameter)opConf.getParameter("key_feedback");
        SimpleParameter encodeing = (SimpleParameter)opConf.getParameter("key_encoding");
        SimpleParameter format = (SimpleParameter)opConf.getParameter("key_format");
        SimpleParameter messagesequencenumber = (SimpleParameter)opConf.getParameter("key_messageSequenceNumver");
        SimpleParameter offset = (SimpleParameter)opConf.getParameter("key_offset");
        SimpleParameter orignallength = (SimpleParameter)opConf.getParameter("key_originalLength");
        InformationParameter setallMessageIP = (InformationParameter)opConf.getParameter("key_setallinfo");
        SimpleParameter userID = (SimpleParameter)opConf.getParameter("key_userID");
        SimpleParameter accountingToken = (SimpleParameter)opConf.getParameter("key_accountingtoken");
        SimpleParameter putApplicationType = (SimpleParameter)opConf.getParameter("key_putapplicationtype");
        SimpleParameter putApplicationName = (SimpleParameter)opConf.getParameter("key_putapplicationname");
        SimpleParameter putDate = (SimpleParameter)opConf.getParameter("key_putdate");
        SimpleParameter putTime = (SimpleParameter)opConf.getParameter("key_puttime");
        SimpleParameter applOriginData = (SimpleParameter)opConf.getParameter("key_applOrigindata");
        SimpleParameter applIdData = (SimpleParameter)opConf.getParameter("key_applIddata");

        groupid.getConstraint().setVisible(setAll);
        msgflags.getConstraint().setVisible(setAll);
        feedback.getConstraint().setVisible(setAll);
        encodeing.getConstraint().setVisible(setAll);
        format.getConstraint().setVisible(setAll);
        messagesequencenumber.getConstraint().setVisible(setAll);
        offset.getConstraint().setVisible(setAll);
        orignallength.getConstraint().setVisible(setAll);
        // This is the only InformationParameter in the list; the others are SimpleParameters.
        setallMessageIP.getConstraint().setVisible(setAll);
        userID.getConstraint().setVisible(setAll);
        accountingToken.getConstraint().setVisible(setAll);
        putApplicationType.getConstraint().setVisible(setAll);
        putApplicationName.getConstraint().setVisible(setAll);
        putDate.getConstraint().setVisible(setAll);
        putTime.getConstraint().setVisible(setAll);
        applOriginData.getConstraint().setVisible(setAll);
        applIdData.getConstraint().setVisible(setAll);

        // Returns the same seventeen keys, in the same order as the setVisible calls above.
        return new String[] {
            "key_groupid",
            "key_msgflags",
            "key_feedback",
            "key_encoding",
            "key_format",
            "key_messageSequenceNumver",
            "key_offset",
            "key_originalLength",
            "key_setallinfo",
            "key_userID",
            "key_accountingtoken",
            "key_putapplicationtype",
            "key_putapplicationname",
            "key_putdate",
            "key_puttime",
            "key_applOrigindata",
            "key_applIddata"
        };
    }

    /**
     * Resolves the resource named in "mqadapter_resource" and asks it to run putTest. Every
     * outcome becomes a dialog: success, an MQ failure with its codes, or any other throwable with
     * its message. The method never lets an exception escape, since the last catch takes
     * Throwable.
     */
    private class PutTestActionHandler implements ParameterActionHandler {
        @Override
        public ParameterActionResponse actionPerformed(Object action, ParameterObject parameterobject, Configurator configurator) throws Exception {

            OperationConfigurator opConf = (OperationConfigurator)configurator;
            OperationContext context = opConf.getContext();
            OperationConfiguration conf = opConf.getConfiguration();
            // Ends as DialogResponse(0) on success or DialogResponse(1) in either failure branch
            // before it is wrapped.
            DialogResponse response = null;

            try {
                // A missing value becomes "", so the lookup then runs with an empty name.
                String resourceName = conf.getValue("mqadapter_resource").toString("");
                MQAdapterResource resource = (MQAdapterResource)context.getResource(resourceName);
                // When no resource is found, the exception message is the name that was tried, or
                // a "no resource selected" notice if the name was empty. That exception is caught
                // by the Throwable branch below, so its message becomes the dialog text.
                if (resource == null) {
                    if (resourceName.equals("")) {
                        resourceName = "リソースが選択されていません。";
                    }
                    throw new ResourceNotFoundException(resourceName);
                }

                // putTest receives the configurator itself, not a resolved configuration.
                resource.putTest(configurator);

                response = new DialogResponse(0);
                response.setTitle("接続テスト");
                response.setMessage("接続に成功しました。");
            } catch(FWMQException mqe) {
                response = new DialogResponse(1);
                response.setTitle("接続テスト");
                // The full exception is logged, while the dialog shows only the two codes.
                context.log().error("接続テストに失敗しました。", mqe);
                StringBuilder sb = new StringBuilder();
                sb.append("接続テストに失敗しました。").append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));
                sb.append("完了コード:").append(mqe.getCompletionCode()).append(System.getProperty("line.separator"));
                sb.append("理由コード:").append(mqe.getReasonCode());
                response.setMessage(sb.toString());
            } catch (Throwable t) {
                response = new DialogResponse(1);
                response.setTitle("接続テスト");
                response.setMessage(t.getMessage());
                context.log().error("接続テストに失敗しました。", t);
            }

            // Wraps whichever DialogResponse was built, so the configurator always gets a response
            // object back.
            ParameterActionResponse actionResponse = new ParameterActionResponse();
            actionResponse.setActionResponse(response);
            return actionResponse;
        }
    }
}
