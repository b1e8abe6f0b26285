/*
 * Runs the adapter from end to end in one process. It builds a connection resource and a
 * fixed-width format resource, registers them in one OperationContext as "mq1" and "format1", and
 * then runs a put operation and a get operation that operationConfiguration points at the same
 * queue. The resources must be in the context before any operation configurator or operation that
 * names them is created. Before each stage runs, press clicks that screen's test button and print
 * shows the dialog. Bodies go into the put operation as a TableDataBuilder table under
 * "main_data", and the get operation returns Rows that are read column by column.
 */
package jp.co.talmero.sys.syst.ds.adapter.example;

import com.appresso.ds.common.dp.OperationException;
import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.dp.constraint.IOParameter;
import com.appresso.ds.common.dp.constraint.PropertyConstraint;
import com.appresso.ds.common.fw.util.Codec;
import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.common.xmlfw.table.TableDataBuilder;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.InformationParameter;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.OperationIO;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.xmlfw.DataBuilderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.talmero.sys.syst.ds.adapter.mq.MQResourceFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterFormatResource;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterFormatResourceFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterGetOperationFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterOperationConstraints;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterPutOperationFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.SchemaConstraints;

/**
 * Plays the DataSpider host's part: sets up the MQ connection and format resources, puts the bodies
 * given on the command line with MQPUT and reads them back with MQGET, on the in-memory queue manager.
 * Arguments: the message mode (text, format or binary), then the message bodies (format: columns
 * separated by commas).
 */
public class HostExample {
    /**
     * Both operations use this queue, so the get step reads back the messages that the put step
     * wrote in the same run.
     */
    private static final String QUEUE = "EXAMPLE.QUEUE";

    public static void main(String[] args) throws Exception {
        // Maps the first argument to a mode item by its position in two parallel lists. For
        // example, "format" is index 1 and selects ITEM_TEXTBINARY_FORMAT. Any other word gives
        // index -1, and get then throws. With no arguments at all, args[0] throws first.
        String mode = Arrays.asList(MQAdapterOperationConstraints.ITEM_TEXTBINARY_TEXT,
                MQAdapterOperationConstraints.ITEM_TEXTBINARY_FORMAT, MQAdapterOperationConstraints.ITEM_TEXTBINARY_BINARY)
                .get(Arrays.asList("text", "format", "binary").indexOf(args[0]));
        // Each argument after the mode is one message body. If only the mode is given, the list is
        // empty and the table gets no rows.
        List<String> bodies = Arrays.asList(args).subList(1, args.length);
        ResourceContext resourceContext = new ResourceContext();
        OperationContext context = new OperationContext();

        // 1. the MQ connection resource
        MQResourceFactory factory = new MQResourceFactory(resourceContext);
        // At this point only the queue manager name is set, so the connection test below runs with
        // the client checkbox off, which MQResource.connect treats as a bindings connection.
        ResourceConfiguration mqConf = new ResourceConfiguration();
        mqConf.setValue("queuemanager", "QM1");
        ResourceConfigurator mqConfigurator = factory.createResourceConfigurator(mqConf, resourceContext);
        print("connecttest", press(mqConfigurator, "connecttest"));
        mqConf.setValue("checkbox", "true");
        // Calls the checkbox observer as the host would after a change, so the constraints of the
        // client fields printed next are worked out from the new value.
        mqConfigurator.getObserver("checkbox").valueChanged(mqConfigurator.getParameter("checkbox"), mqConfigurator);
        for (String key : new String[] {"hostname", "portnum", "channel", "key_ccsid"}) {
            PropertyConstraint constraint = ((SimpleParameter) mqConfigurator.getParameter(key)).getConstraint();
            System.out.println(key + ": enabled=" + constraint.isEnabled() + " required=" + constraint.isRequired());
        }
        System.out.println("message: " + ((InformationParameter) mqConfigurator.getParameter("message")).getConstraint().getMessage()
                .replace(System.getProperty("line.separator"), " "));
        mqConf.setValue("hostname", "localhost");
        mqConf.setValue("channel", "DEV.APP.SVRCONN");
        mqConf.setValue("key_ccsid", MQAdapterOperationConstraints.ITEM_UTF8);
        // The resource is registered as "mq1", which is the name operationConfiguration writes
        // into every operation's mqadapter_resource setting.
        context.putResource("mq1", factory.createResource(mqConf, resourceContext));

        // 2. the format definition: code (4 bytes), name (10 bytes), note (variable)
        MQAdapterFormatResourceFactory formatFactory = new MQAdapterFormatResourceFactory();
        ResourceConfiguration formatConf = new ResourceConfiguration();
        // Each pair is a column name and its length in bytes; -1 is the length given to the last
        // column.
        String[][] columns = {{"code", "4"}, {"name", "10"}, {"note", "-1"}};
        for (int i = 0; i < columns.length; i++) {
            // Row i of format_table gets both values of pair i, so the table has one row per
            // column, in the order the fields lie in a message.
            formatConf.getTable("format_table").setValue(i, "column_name", columns[i][0]);
            formatConf.getTable("format_table").setValue(i, "column_length", columns[i][1]);
        }
        // The configurator is created as the host does when the settings screen opens; its return
        // value is not used.
        formatFactory.createResourceConfigurator(formatConf, resourceContext);
        MQAdapterFormatResource format = (MQAdapterFormatResource) formatFactory.createResource(formatConf, resourceContext);
        System.out.println("format: " + format.getColumnCount() + " columns, total length " + format.getTotalColumnLength());
        // The format resource is registered as "format1", which operationConfiguration names only
        // in format mode.
        context.putResource("format1", format);

        // 3. MQPUT
        OperationConfiguration putConf = operationConfiguration(mode, QUEUE);
        OperationConfigurator putConfigurator = configure(new MQAdapterPutOperationFactory(), putConf, context);
        print("key_puttest", press(putConfigurator, "key_puttest"));
        // The table type comes from the put configuration and the context, so its columns depend
        // on the mode and, in format mode, on the format1 columns.
        TableDataBuilder builder = DataBuilderFactory.newTableDataBuilder(SchemaConstraints.generateTableDataType(putConf, context), false);
        builder.startConstruction();
        for (String body : bodies) {
            builder.startRow();
            // The columns before NUM_APDATA are left null; only the data columns after them get
            // values.
            for (int i = 0; i < SchemaConstraints.NUM_APDATA; i++) {
                builder.column(null);
            }
            // In format mode a body is split at commas with limit -1, so trailing empty fields are
            // kept: "A001,Taro," gives three values for the three columns. In binary mode the
            // UTF-8 bytes are Base64 encoded, so "hi" becomes "aGk=". In text mode the body is
            // passed as it is.
            List<String> values = args[0].equals("format") ? Arrays.asList(body.split(",", -1))
                    : Collections.singletonList(args[0].equals("binary") ? Codec.Base64.encode(body.getBytes("UTF-8")) : body);
            for (String value : values) {
                builder.column(value);
            }
            builder.endRow();
        }
        builder.endConstruction();
        Map<String, Object> input = new HashMap<String, Object>();
        input.put("main_data", builder.getResult());
        // A new factory instance creates the operation from the same configuration. The result map
        // holds the count of messages put and the completion and reason codes.
        Map<?, ?> result = new MQAdapterPutOperationFactory().createOperation(putConf, context).execute(input);
        System.out.println("MQPUT: count=" + result.get("count") + " completion_code=" + result.get("completion_code")
                + " reason_code=" + result.get("reason_code"));

        // 4. MQGET
        OperationConfiguration getConf = operationConfiguration(mode, QUEUE);
        OperationConfigurator getConfigurator = configure(new MQAdapterGetOperationFactory(), getConf, context);
        print("key_gettest", press(getConfigurator, "key_gettest"));
        // Get takes no input; each message it reads comes back as a Row in the main_data list.
        result = new MQAdapterGetOperationFactory().createOperation(getConf, context).execute(new HashMap<String, Object>());
        for (Object data : (List<?>) result.get("main_data")) {
            Row row = (Row) data;
            StringBuilder line = new StringBuilder("MQGET row: messageId=" + row.getColumn(SchemaConstraints.NUM_MESSAGEID).getStringValue()
                    + " putDateTime=" + row.getColumn(SchemaConstraints.NUM_PUTDATETIME).getDateValue());
            // Reads the data columns, which start at NUM_APDATA: three of them in format mode and
            // one in the other modes.
            for (int i = SchemaConstraints.NUM_APDATA; i < SchemaConstraints.NUM_APDATA + (args[0].equals("format") ? columns.length : 1); i++) {
                line.append(" [").append(row.getColumn(i).getStringValue()).append("]");
            }
            System.out.println(line);
        }
        System.out.println("MQGET: count=" + result.get("count"));

        // 5. MQGET on a blank queue name
        try {
            // The empty name passes through operationConfiguration unchanged. The MQQueue
            // constructor rejects a blank name with MQCC_FAILED and MQRC_UNKNOWN_OBJECT_NAME, and
            // the catch prints the codes found in the OperationException's result.
            new MQAdapterGetOperationFactory().createOperation(operationConfiguration(mode, ""), context).execute(new HashMap<String, Object>());
        } catch (OperationException e) {
            System.out.println("MQGET on a blank queue name: completion_code=" + e.getResult().get("completion_code")
                    + " reason_code=" + e.getResult().get("reason_code"));
        }
    }

    /**
     * Builds the settings that the put and get operations share. The format resource is named only
     * in format mode, so text and binary operations carry no format reference.
     */
    private static OperationConfiguration operationConfiguration(String mode, String queue) {
        OperationConfiguration conf = new OperationConfiguration();
        conf.setValue("mqadapter_resource", "mq1");
        if (mode.equals(MQAdapterOperationConstraints.ITEM_TEXTBINARY_FORMAT)) {
            conf.setValue("mqadapter_format_resource", "format1");
        }
        conf.setValue("queue_name", queue);
        conf.setValue("key_textbinary", mode);
        return conf;
    }

    /** Opens the operation's settings screen, as the host does, and shows its I/O. */
    private static OperationConfigurator configure(OperationFactory factory, OperationConfiguration conf, OperationContext context) throws Exception {
        // The configurator is returned so that the caller can press its test buttons; the I/O is
        // built only to print its parameter names.
        OperationConfigurator configurator = factory.createOperationConfigurator(conf, context);
        OperationIO io = factory.createOperationIO(conf, context);
        System.out.println(factory.getOperationName() + " I/O: inputs " + names(io.getInputs()) + ", outputs " + names(io.getOutputs()));
        return configurator;
    }

    private static List<String> names(List<IOParameter> parameters) {
        List<String> names = new ArrayList<String>();
        for (IOParameter parameter : parameters) {
            names.add(parameter.getName());
        }
        return names;
    }

    /**
     * Runs the action handler registered under the button's key, passing no event, that button's
     * parameter and the configurator, and returns the dialog that the handler asks the host to
     * show.
     */
    private static DialogResponse press(Configurator configurator, String key) throws Exception {
        return configurator.getActionHandler(key).actionPerformed(null, configurator.getParameter(key), configurator).getActionResponse();
    }

    private static void print(String button, DialogResponse dialog) {
        System.out.println(button + ": " + dialog.getTitle() + " / " + dialog.getMessage().replace(System.getProperty("line.separator"), " "));
    }
}
