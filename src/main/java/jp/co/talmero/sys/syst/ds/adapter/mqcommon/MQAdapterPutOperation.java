/*
 * Writes each row of the operation's "main_data" input as one message to an MQ queue from the
 * configured adapter resource, then returns the number written with completion and reason codes.
 * The constructor looks up the resource named by the "mqadapter_resource" setting. execute opens
 * the queue with the resource's put open options and builds each message with PutMessageBuilder.
 * For each row it uses pmo_context_check to choose between the plain put options and the
 * set-all-context put options. An FWMQException is turned into an OperationException carrying the
 * codes and trace, and an opened queue is closed on both success and failure.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.OperationException;
import com.appresso.ds.common.fw.Assert;
import com.appresso.ds.common.fw.LoggingContext;
import com.appresso.ds.common.fw.ResourceNotFoundException;
import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.common.xmlfw.table.TableRowIterator;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.xmlfw.DataParserFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQPutMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueue;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueueManager;

/**
 * Every behaviour switch comes from the configuration, read again on each helper call, so a single
 * instance serves one queue and one adapter resource.
 */
public class MQAdapterPutOperation implements Operation {
    private OperationConfiguration conf;
    private OperationContext context;
    /**
     * Can be null after construction; execute checks it before any MQ work.
     */
    private MQAdapterResource resource;

    /**
     *
     * 通信の設定
     *
     * @param configuration       configuration
     * @param workdesignerContext operationcontext
     *
     * @throws Exception e
     */
    public MQAdapterPutOperation(OperationConfiguration configuration,
                                 OperationContext workdesignerContext)
            throws Exception {
        // Both arguments are required, because the resource lookup below uses the configuration
        // and the context straight away.
        Assert.notNull(configuration, "OperationConfiguration");
        Assert.notNull(workdesignerContext, "OperationContext");
        this.conf = configuration;
        this.context = workdesignerContext;
        //Resourceの取得
        this.resource = (MQAdapterResource)
                workdesignerContext.getResource(configuration.getValue("mqadapter_resource").toString(""));
    }

    /**
     * Mapの受け取りと返却
     *
     * @param input map
     *
     * @return map
     */
    @Override
    public Map execute(Map input) throws Exception {

        LoggingContext lc = this.context.log();

        // A missing resource is reported only when execute runs, using the same configured name
        // that the constructor looked up.
        if (this.resource == null) {
            final String resourceName = conf.getValue("mqadapter_resource").toString("");
            throw new ResourceNotFoundException(resourceName);
        }

        Map<String, Object> result = new HashMap<String, Object>();

        //コネクションを獲得
        FWMQQueueManager qmgr = resource.getQueueManager();
        String queueName = this.getQueueName();
        int openOption = this.resource.getOpenQueueOptionsForPut();
        //putMesssageOptionsにコンテキスト情報をセットしない
        FWMQPutMessageOptions putMessageOptions = resource.getMQPutMessageOptions();
        //putMessageOptionsにコンテキスト情報をセットする
        FWMQPutMessageOptions putMessageOptionsSetAllContext = resource.getMQPutMessageOptionsSetAllContext();

        // Serves as both the number of rows already put and the zero-based index of the current
        // row.
        int counts = 0;
        // Stays null until accessQueue succeeds, so the finally block closes only a queue that was
        // actually opened.
        FWMQQueue destination = null;
        try {
            // The connection is described only at debug level: a client connection lists host,
            // port, channel and CCSID, and any other connection is logged as a bindings
            // connection.
            if (lc.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                String delimiter = System.getProperty("line.separator");
                if (resource.isClientConnect()) {
                    sb.append("新規のクライアント接続を確立しています。").append(delimiter);
                    sb.append("　ホスト名:[" + resource.getHostName() + "]").append(delimiter);
                    sb.append("　ポート番号:[" + resource.getPortNum() + "]").append(delimiter);
                    sb.append("　チャネル名:[" + resource.getChannel() + "]").append(delimiter);
                    sb.append("　文字コードセット:[" + resource.getCcsid() + "]");
                } else {
                    sb.append("新規のバインド接続を確立しています。");
                }
                lc.debug(sb.toString());
            }
            //指定したoptionでキューにアクセス
            destination = qmgr.accessQueue(queueName, openOption);

            Object data = input.get("main_data");
            // A single builder is shared by every row of this execution.
            PutMessageBuilder builder = new PutMessageBuilder(conf, context);

            lc.finfo("キュー[" + queueName + "]へメッセージ書き込みを開始します。");

            //メッセージ書き込みループ
            TableRowIterator itr = DataParserFactory.newTableRowIterator(data);
            while (itr.hasNext()) {
                // For each row, a fresh message is taken from the resource, filled, put with the
                // chosen options and then cleared.
                Row row = itr.next();
                //メッセージを入れる箱を用意
                FWMQMessage message = resource.getMQMessage();
                //resourceから値を取得しテキスト型orバイナリー型でメッセージを作成
                String[] tmp = builder.buildMessage(message, row, isBinary(),
                        isStrict(), counts, isSetall());
                //通常のputMessageOptionsに処理を投げる
                if (pmo_context_check(row, message, isSetall())) {
                    // True means neither the row nor the enabled configuration supplies context
                    // values, so the plain options are enough.
                    destination.put(message, putMessageOptions);
                } else {
                    //コンテキスト情報をputMessageOptionsに加える
                    destination.put(message, putMessageOptionsSetAllContext);
                }
                // The message is cleared after the put, so nothing from this row carries into the
                // next one.
                message.clearMessage();
                if (lc.isDebugEnabled()) {                //for debug
                    formatLog(tmp, counts);
                }
                // Incremented only after a successful put, so when a put fails, counts equals the
                // number of rows already written.
                counts++;
            }

        } catch (FWMQException ex) {
            int compcode = ex.getCompletionCode();
            int reasoncode = ex.getReasonCode();
            String errmessage = ex.getMessage();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            String errStack = stringWriter.getBuffer().toString();
            // For example, if the third row fails, counts is 2 and the log names row 3; the error
            // result carries no "count" entry.
            lc.error("[" + (counts + 1) + "]件目でエラーが発生しました。");

            result.put("completion_code", compcode);
            result.put("reason_code", reasoncode);
            // Records the class name of the exception's cause, not of the FWMQException itself.
            result.put("error_type", ex.getCause().getClass().getName());
            result.put("error_message", errmessage);
            result.put("error_trace", errStack);
            // On failure the result map reaches the caller inside the exception rather than as a
            // return value.
            throw new OperationException(ex, result);
        } finally {
            if (destination != null && destination.isOpen()) {
                destination.close();
            }
        }

        // Success always reports the SchemaConstraints success completion code and the none reason
        // code, together with the row count.
        result.put("count", counts);
        result.put("completion_code", SchemaConstraints.COMPLETION_CODE_SUCCESS);
        result.put("reason_code", SchemaConstraints.REASON_CODE_NONE);
        lc.info("[" + counts + "]件のメッセージ書き込みに成功しました。");

        return result;
    }

    /**
     * 通常のputMessageOptionsで書き込めるかを判定する。
     * 行にコンテキスト情報があるか、コンテキスト設定時に設定値が入力されていればfalse。
     *
     * @param row       row
     * @param message   mqmessage
     * @param setcontext setcontext
     * @return boolean
     * @throws Exception e
     */
    public boolean pmo_context_check(Row row, FWMQMessage message, Boolean setcontext) throws Exception {
        // Returns true only if all seven context columns of the row are null and, when setcontext
        // is true, all eight configured context keys are empty. Example: a row with all nulls,
        // setcontext true and key_userID set gives false, so the set-all-context options are used.
        // When setcontext is false, the configuration values are ignored.
        boolean check = true;
        String userID = row.getColumn(SchemaConstraints.NUM_USERIDENTIFIER).getStringValue();
        String accountToken = row.getColumn(SchemaConstraints.NUM_ACCOUNTINGTOKEN).getStringValue();
        String appliIDdata = row.getColumn(SchemaConstraints.NUM_APPLIDENTITYDATA).getStringValue();
        Integer putapptype = row.getColumn(SchemaConstraints.NUM_PUTAPPLTYPE).getIntegerValue();
        String putappname = row.getColumn(SchemaConstraints.NUM_PUTAPPLNAME).getStringValue();
        String appliOridata = row.getColumn(SchemaConstraints.NUM_APPLORIGINDATA).getStringValue();
        Date putDate = row.getColumn(SchemaConstraints.NUM_PUTDATETIME).getDateValue();

        String apUserID = conf.getValue("key_userID").toString("");
        String apAccountToken = conf.getValue("key_accountingtoken").toString("");
        String apAppliIDdata = conf.getValue("key_applIddata").toString("");
        String apPutapptype = conf.getValue("key_putapplicationtype").toString("");
        String apPutappname = conf.getValue("key_putapplicationname").toString("");
        String apAppliOridata = conf.getValue("key_applOrigindata").toString("");
        String apPutTime = conf.getValue("key_puttime").toString();
        String apPutDate = conf.getValue("key_putdate").toString();

        // Any single non-null context column, at the positions given by SchemaConstraints, makes
        // the result false regardless of setcontext.
        if (!((userID == null) & (accountToken == null) & (appliIDdata == null) & (putapptype == null)
                & (putappname == null) & (appliOridata == null) & (putDate == null))) {
            check = false;
        } else if (setcontext) {
            if (!apUserID.equals("") || !apAccountToken.equals("") || !apAppliIDdata.equals("") ||
                    !apPutapptype.equals("") || !apPutappname.equals("") || !apAppliOridata.equals("") ||
                    !apPutTime.equals("") || !apPutDate.equals("")) {
                //入力されているContext情報が有効なら
                check = false;
            }
        }
        return check;
    }

    /**
     * 後処理
     *
     * @throws Exception
     *             例外
     */
    @Override
    public void destroy() throws Exception {
    }

    /**
     * Resolved on every call from the "mqadapter_format_resource" setting; only the debug log uses
     * it.
     */
    private MQAdapterFormatResource getFormatResource() throws Exception {
        String formatResourceName =
                conf.getValue("mqadapter_format_resource").toString("");
        return (MQAdapterFormatResource) context.getResource(formatResourceName);
    }

    private String getQueueName() {
        // An unset queue name becomes an empty string rather than null.
        return conf.getValue("queue_name").toString("");
    }

    private boolean isBinary() {
        // Binary mode applies only when key_textbinary equals this literal exactly; any other
        // value, or no value, means text.
        return "バイナリデータとして扱う".equals(getMode());
    }

    private String getMode() {
        return conf.getValue(
                "key_textbinary").toString("");
    }

    /**
     * Passed to the builder for every row, together with the key_setall flag below.
     */
    private boolean isStrict() {
        return conf.getValue(
                "key_strict").toBoolean();
    }

    private boolean isSetall() {
        return conf.getValue(
                "key_setall").toBoolean();
    }

    /**
     * @param values 書き込んだメッセージの各項目値
     * @param counts 行番号（0始まり）
     * @throws Exception 例外
     */
    private void formatLog(String[] values, int counts) throws Exception {
        // Column names depend on the format resource and the text/binary mode, and are indexed in
        // step with values, so there must be at least values.length names.
        String[] colnames = SchemaConstraints.getApdataColumnName(getFormatResource(),
                getMode());
        for (int i = 0, leng = values.length; i < leng; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append("message");
            sb.append("[");
            // Shows a one-based row number: the first row logs as "message[1,<column>] = <value>",
            // with one line per field.
            sb.append((counts + 1));
            sb.append(",");
            sb.append(colnames[i]);
            sb.append("] = ");
            sb.append(values[i]);
            this.context.log().debug(sb.toString());
        }
    }
}
