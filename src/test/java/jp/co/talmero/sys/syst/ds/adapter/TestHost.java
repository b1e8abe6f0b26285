/*
 * Builds, for each test, an operation context that holds the MQ connection resource and, when
 * asked, a fixed-length format resource, then drives the MQPUT and MQGET operation factories
 * through it. The conf method yields settings bound to this instance's queue. The put method
 * assembles an input table from rows and executes it, while get executes with an empty input. The
 * static helpers read results and press screen buttons. Every construction takes a fresh queue
 * name from a shared counter, so messages left by one test do not reach another test's queue.
 */
package jp.co.talmero.sys.syst.ds.adapter;

import com.appresso.ds.common.dp.action.DialogResponse;
import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.common.xmlfw.table.TableDataBuilder;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.xmlfw.DataBuilderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.talmero.sys.syst.ds.adapter.mq.MQResourceFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterFormatResourceFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterGetOperationFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.MQAdapterPutOperationFactory;
import jp.co.talmero.sys.syst.ds.adapter.mqcommon.SchemaConstraints;

/**
 * Plays the host in the tests, as the example does: the MQ connection resource "mq1" (a bindings
 * connection to the in-memory queue manager) and a queue of its own for each test.
 */
public class TestHost {
    /**
     * Shared by all instances and incremented once per construction.
     */
    private static int queues;

    public final ResourceContext resourceContext = new ResourceContext();
    public final OperationContext context = new OperationContext();
    /**
     * The pre-increment makes the first fixture's queue TEST.QUEUE.1, the second's TEST.QUEUE.2,
     * and so on.
     */
    public final String queue = "TEST.QUEUE." + (++queues);

    public TestHost() throws Exception {
        MQResourceFactory factory = new MQResourceFactory(resourceContext);
        ResourceConfiguration conf = new ResourceConfiguration();
        conf.setValue("queuemanager", "QM1");
        // The configurator is created before the resource, from the same configuration, and its
        // return value is not kept.
        factory.createResourceConfigurator(conf, resourceContext);
        context.putResource("mq1", factory.createResource(conf, resourceContext));
    }

    /** Registers a format definition "format1" of column names and byte lengths: name, length, name, length... */
    public void format(String... columns) throws Exception {
        MQAdapterFormatResourceFactory factory = new MQAdapterFormatResourceFactory();
        ResourceConfiguration conf = new ResourceConfiguration();
        // Integer division drops an odd trailing argument. For example, 5 arguments give 2 rows,
        // and the fifth is ignored.
        for (int i = 0; i < columns.length / 2; i++) {
            conf.getTable("format_table").setValue(i, "column_name", columns[2 * i]);
            // Lengths stay as the strings given. The format tests use "-1" for a variable-length
            // column.
            conf.getTable("format_table").setValue(i, "column_length", columns[2 * i + 1]);
        }
        factory.createResourceConfigurator(conf, resourceContext);
        context.putResource("format1", factory.createResource(conf, resourceContext));
    }

    /** An operation's settings on this test's queue, in a message mode. */
    public OperationConfiguration conf(String mode) {
        OperationConfiguration conf = new OperationConfiguration();
        conf.setValue("mqadapter_resource", "mq1");
        conf.setValue("queue_name", queue);
        // The mode is one of the ITEM_TEXTBINARY_* constants of MQAdapterOperationConstraints used
        // by the tests: text, binary or format.
        conf.setValue("key_textbinary", mode);
        return conf;
    }

    public OperationConfigurator configure(OperationFactory factory, OperationConfiguration conf) throws Exception {
        return factory.createOperationConfigurator(conf, context);
    }

    /** Opens the MQPUT screen and executes it on an input table of the rows. */
    public Map<?, ?> put(OperationConfiguration conf, List<?>... rows) throws Exception {
        MQAdapterPutOperationFactory factory = new MQAdapterPutOperationFactory();
        configure(factory, conf);
        // The table schema is generated from the same conf and context. In format mode, therefore,
        // format must have registered the format resource before put is called. Each row's values
        // fill the columns in order.
        TableDataBuilder builder = DataBuilderFactory.newTableDataBuilder(SchemaConstraints.generateTableDataType(conf, context), false);
        builder.startConstruction();
        for (List<?> row : rows) {
            builder.startRow();
            for (Object value : row) {
                builder.column(value);
            }
            builder.endRow();
        }
        builder.endConstruction();
        Map<String, Object> input = new HashMap<String, Object>();
        // The operation takes its input table under main_data, and rows reads results under the
        // same key.
        input.put("main_data", builder.getResult());
        return factory.createOperation(conf, context).execute(input);
    }

    /** Opens the MQGET screen and executes it. */
    public Map<?, ?> get(OperationConfiguration conf) throws Exception {
        MQAdapterGetOperationFactory factory = new MQAdapterGetOperationFactory();
        configure(factory, conf);
        // No input table is supplied for a get.
        return factory.createOperation(conf, context).execute(new HashMap<String, Object>());
    }

    /** A row of an MQPUT input table: no MQMD values, then the body columns. */
    public static List<Object> row(Object... body) {
        // Arrays.asList over a fresh array gives NUM_APDATA nulls for the MQMD columns, which
        // tests overwrite with set. Copying into an ArrayList is what lets addAll append, because
        // the asList view has a fixed size. Body values therefore start at index NUM_APDATA.
        List<Object> row = new ArrayList<Object>(Arrays.asList(new Object[SchemaConstraints.NUM_APDATA]));
        row.addAll(Arrays.asList(body));
        return row;
    }

    @SuppressWarnings("unchecked")
    public static List<Row> rows(Map<?, ?> result) {
        // This unchecked cast assumes main_data holds a list of rows. A result without that key
        // gives null.
        return (List<Row>) result.get("main_data");
    }

    public static String value(Row row, int column) {
        return row.getColumn(column).getStringValue();
    }

    public static DialogResponse press(Configurator configurator, String key) throws Exception {
        // Looks up the action handler and parameter by the same key and passes null as the first
        // argument. It returns the dialog the action produced.
        return configurator.getActionHandler(key).actionPerformed(null, configurator.getParameter(key), configurator).getActionResponse();
    }
}
