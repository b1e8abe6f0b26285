/*
 * Reads messages from a message queue and returns them as table data, one row per message. execute
 * checks the resource, reads the queue settings, opens the queue through the resource's queue
 * manager, and drives MQQueueIterator, whose hasNext performs the actual get. createRow turns each
 * message into a row of header fields followed by body columns in one of three text or binary
 * modes. On success, the result map carries the table, the row count and success codes. A
 * FWMQException instead fills the map with its codes, cause class, message and stack trace and is
 * rethrown wrapped in OperationException. The queue is closed in finally on both paths.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.OperationException;
import com.appresso.ds.common.fw.Assert;
import com.appresso.ds.common.fw.LoggingContext;
import com.appresso.ds.common.fw.ResourceNotFoundException;
import com.appresso.ds.common.fw.util.Codec;
import com.appresso.ds.common.xmlfw.table.TableDataBuilder;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.xmlfw.DataBuilderFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQGetMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueue;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueueManager;

/**
 * メッセージ読み込み アクションクラス.
 *
 */
public class MQAdapterGetOperation implements Operation {
    private OperationConfiguration conf;
    private OperationContext context;
    private MQAdapterResource resource;

    /**
     * コンストラクタ.
     *
     * @param conf   Operationのコンフィグレンション・オブジェクト
     * @param context Operation用のコンテキスト・オブジェクト
     * @throws Exception コンテキスト・オブジェクトまたは、コンフィグレーション・オブジェクトが存在しない場合など
     */
    public MQAdapterGetOperation(OperationConfiguration conf, OperationContext context) throws Exception {
        Assert.notNull(conf, "OperationConfiguration");
        Assert.notNull(context, "OperationContext");
        this.conf = conf;
        this.context = context;
        // The lookup may yield null. The constructor accepts that, and execute reports the missing
        // resource on every call instead.
        this.resource = (MQAdapterResource)context.getResource(conf.getValue("mqadapter_resource").toString(""));
    }

    /**
     * Operationが実行時に呼び出されるメソッド.
     *
     */
    @SuppressWarnings("unchecked")
    public Map execute(Map input) throws Exception {
        LoggingContext lc = context.log();

        // The error names the configured resource, which is the same key used for the lookup in
        // the constructor.
        if (resource == null) {
            // リソース名を取得
            String resourceName = conf.getValue("mqadapter_resource").toString("");
            throw new ResourceNotFoundException(resourceName);
        }

        Map resultMap = new HashMap();

        // Holds the number of messages fully turned into rows. The error log uses count + 1 to
        // name the failing message, so a failure after three finished rows is logged as the 4th.
        int count = 0; // 読み込み件数
        FWMQQueue queue = null;
        // Created before the try so that getResult can still be read after the finally block on
        // the success path. The schema comes from the operation configuration, and its column
        // order must match what createRow emits.
        TableDataBuilder builder = DataBuilderFactory.newTableDataBuilder(
            SchemaConstraints.generateTableDataType(conf, context), false);
        try {
            // キューマネージャ接続処理
            FWMQQueueManager qmgr = resource.getQueueManager();

            String queueName = getQueueName(); // キュー名取得
            boolean browseFlag = isBrowse(); // ブラウズ設定の場合はtrue
            int readCount = getReadCount(); // 読み込み件数を取得
            int maxTimeout  = getWaitTime(); // タイムアウト時間を取得

            // Open options differ between browsing, which leaves messages on the queue, and
            // destructive reads.
            int openQueueOption = resource.getOpenQueueOptionsForGet(browseFlag); // キューを開くオプション

            // デバッグログ出力
            if(lc.isDebugEnabled()) {
                StringBuilder buff = new StringBuilder();
                String crlf = System.getProperty("line.separator");
                // クライアント接続か、バインド接続か
                if(resource.isClientConnect() == true) {
                    buff.append("新規のクライアント接続を確立しています。").append(crlf);
                    buff.append("　ホスト名:[" + resource.getHostName() + "]").append(crlf);
                    buff.append("　ポート番号:[" + resource.getPortNum() + "]").append(crlf);
                    buff.append("　チャネル名:[" + resource.getChannel() + "]").append(crlf);
                    buff.append("　文字コードセット:[" + resource.getCcsid() + "]");
                } else {
                    buff.append("新規のバインド接続を確立しています。");
                }
                lc.debug(buff.toString());
            }

            // キュー取得
            queue = qmgr.accessQueue(queueName, openQueueOption);
            lc.finfo("キュー[" + queueName + "]からメッセージ読み込みを開始します。");

            // メッセージ取得処理
            builder.startConstruction();
            // The iterator's first get waits according to wait_time, later gets do not wait, and
            // read_count of 0 means no limit.
            MQQueueIterator it = new MQQueueIterator(queue, browseFlag, readCount, maxTimeout);
            while (it.hasNext()) {
                FWMQMessage message = it.next(); // メッセージ本体取得

                // アダプター変換書式に変換
                String apdata[] = createRow(builder, message, it.getMessageCount());

                if (lc.isDebugEnabled()) {
                    formatLog(apdata, it.getMessageCount());
                }
                // Cleared only after the row and its debug log are done, because both read the
                // message body.
                message.clearMessage();
                // Copied from the iterator after each finished row, so it lags by one when
                // conversion of the current message throws.
                count = it.getMessageCount();
            }
            builder.endConstruction();
        } catch (FWMQException e) {
            int cc = e.getCompletionCode();
            int rc = e.getReasonCode();
            String msg = e.getMessage();

            // スタックトレース文字列取得
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.getBuffer().toString();

            lc.error("[" + (count + 1) + "]件目でエラーが発生しました。");
            resultMap.put("completion_code", cc);
            resultMap.put("reason_code", rc);
            // Records the class of the underlying cause rather than the wrapper exception type.
            resultMap.put("error_type", e.getCause().getClass().getName());
            resultMap.put("error_message", msg);
            resultMap.put("error_trace", trace);

            throw new OperationException(e, resultMap);
        } finally {
            // queue stays null when accessQueue itself threw, and isOpen guards against closing
            // twice.
            if (queue != null) {
                if (queue.isOpen()) {
                    queue.close(); // キューを閉じる
                }
            }
        }

        // 取得結果設定
        resultMap.put("main_data", builder.getResult());
        // count equals the number of rows in main_data, because it is updated only after each row
        // is built.
        resultMap.put("count", count);
        resultMap.put("completion_code", SchemaConstraints.COMPLETION_CODE_SUCCESS);
        resultMap.put("reason_code", SchemaConstraints.REASON_CODE_NONE);

        lc.info("[" + count + "]件のメッセージ読み込みに成功しました。");
        return resultMap;
    }

    /**
     * アクションが破棄されるときにコンテナによって呼び出されます.
     *
     * @throws Exception
     */
    public void destroy() throws Exception {
        // do nothing.
    }

    /** キュー名取得. */
    private String getQueueName() {
        return conf.getValue("queue_name").toString("");
    }

    /** ブラウズ可否の判断. */
    private boolean isBrowse() {
        return conf.getValue("browse_check").toBoolean();
    }

    /** メッセージ取得数を取得. */
    private int getReadCount() {
        return conf.getValue("read_count").toInt(0);
    }

    /** メッセージ取得タイムアウトを取得. */
    private int getWaitTime() {
        return conf.getValue("wait_time").toInt(0);
    }

    /** タイムアウト無し指定か判断. */
    private boolean isWaitPersistent() {
        // A wait_time of -1 means waiting without limit for the first message, in one-second
        // slices.
        return (getWaitTime() == -1);
    }

    /** バイナリモードか判定. */
    private boolean isBinary() {
        return "バイナリデータとして扱う".equals(conf
                .getValue("key_textbinary"));
    }

    /** テキスト取扱いモードを取得. */
    private String getMode() {
        return conf.getValue("key_textbinary").toString("");
    }

    /** strictモードか判定. */
    private boolean isStrict() {
        return conf.getValue("key_strict").toBoolean();
    }

    /** フォーマット定義取得. */
    private MQAdapterFormatResource getFormatResource() throws Exception {
        String name = conf.getValue("mqadapter_format_resource").toString("");
        return (MQAdapterFormatResource)context.getResource(name);
    }

    /**
     * Emits the message header fields, then the body columns, into one builder row. The order is
     * fixed and must line up with the generated schema. ID byte arrays are decoded as MS932 text,
     * and a null array stays null. The returned strings are used only for debug logging.
     */
    private String[] createRow(TableDataBuilder builder, FWMQMessage message, int rowIndex) throws Exception {
        byte[] messageId = message.getMessageId();
        String strMessageId = null;
        if(messageId != null) {
            strMessageId = new String(messageId, "MS932");
        }

        byte[] correlationId = message.getCorrelationId();
        String strCorrelationId = null;
        if(correlationId != null) {
            strCorrelationId = new String(correlationId, "MS932");
        }

        byte[] groupId = message.getGroupId();
        String strGroupId = null;
        if(groupId != null) {
            strGroupId = new String(groupId, "MS932");
        }

        byte[] accountingToken = message.getAccountingToken();
        String strAccountingToken = null;
        if(accountingToken != null) {
            strAccountingToken = new String(accountingToken, "MS932");
        }

        builder.startRow();

        builder.column(strMessageId);
        builder.column(message.getMessageType());
        builder.column(strCorrelationId);
        builder.column(message.getPersistence());
        builder.column(message.getExpiry());
        builder.column(message.getPriority());
        builder.column(message.getCharacterSet());
        builder.column(message.getReplyToQueueManagerName());
        builder.column(message.getReplyToQueueName());
        builder.column(message.getReport());
        builder.column(message.getFeedback());
        builder.column(message.getBackoutCount());
        builder.column(message.getEncoding());
        builder.column(message.getFormat());
        builder.column(strGroupId);
        builder.column(message.getMsgSeqNumber());
        builder.column(message.getOffset());
        builder.column(message.getMsgFlags());
        builder.column(message.getOriginalLength());
        builder.column(message.getUserIdentifier());
        builder.column(strAccountingToken);
        builder.column(message.getApplIdentityData());
        builder.column(message.getPutApplType());
        builder.column(message.getPutApplName());
        builder.column(message.getApplOriginData());
        // A missing put time yields a null column. Otherwise the column holds the Date value from
        // getTime.
        if (message.getPutDateTime() == null) {
            builder.column(message.getPutDateTime());
        } else {
            builder.column(message.getPutDateTime().getTime());
        }

        MQAdapterFormatResource format = getFormatResource();

        // When the mode matches none of the three labels, the row gets no body columns and an
        // empty array is returned.
        String apdata[] = new String[0];
        String mode = getMode();
        if ("テキストデータとして扱う（フォーマットなし）".equals(mode)) {
            // Passing null as the format makes the factory work without a column layout, unlike
            // the formatted branch below.
            apdata = MQAdapterGetOperationFactory.getApdataForString(null, message, isStrict(), rowIndex);
            for(String str : apdata) {
                builder.column(str);
            }
        } else if ("テキストデータとして扱う（フォーマット使用）".equals(mode)) {
            apdata = MQAdapterGetOperationFactory.getApdataForString(format, message, isStrict(), rowIndex);
            for(String str : apdata) {
                builder.column(str);
            }
        } else if ("バイナリデータとして扱う".equals(mode)) {
            byte[] bytedata = MQAdapterGetOperationFactory.getApdataForBinary(format, message);
            // disableBase64の指定がある場合、バイナリを生のまま設定する
            if (resource.disableBase64()){
                builder.column(bytedata);
            } else {
                builder.column(Codec.Base64.encode(bytedata));
            }
            // ログ出力のためにデータを設定
            apdata = new String[]{new String(bytedata, "JISAutoDetect")};
        }
        builder.endRow();
        return apdata;
    }

    /**
     * Pairs each body value with the column name at the same position for the current format and
     * mode. The name array must therefore have at least as many entries as apdata.
     */
    private void formatLog(String[] apdata, int rowIndex) throws Exception {
        String columnName[] = SchemaConstraints.getApdataColumnName(getFormatResource(), getMode());
        int length = apdata.length;
        for (int i = 0; i < length; i++) {
            StringBuilder buff = new StringBuilder();
            buff.append("message");
            buff.append("[");
            buff.append(rowIndex);
            buff.append(",");
            buff.append(columnName[i]);
            buff.append("] = ");
            buff.append(apdata[i]);
            context.log().debug(buff.toString());
        }
    }

    /**
     * MQキューを走査するクラス.
     *
     */
    private class MQQueueIterator {
        /**
         * Timeouts are handed out in slices of this many milliseconds.
         */
        private final int TIMER_BASE = 1000;
        private FWMQGetMessageOptions gmo;
        private FWMQQueue queue;
        private FWMQMessage message;

        private int messageCount;
        private int readCount;
        private boolean browseFlag;

        private int waitTimeSec; // 指定された秒
        private int waitTimeMil; // 端数のミリ秒（1000未満）

        private GetMessageBuilder messageBuilder;

        /**
         * コンストラクタ.
         *
         * @param queue キュー
         * @param browseFlag ブラウズの可否
         * @param readCount 読み込み件数
         * @param waitTime タイムアウト
         */
        MQQueueIterator(FWMQQueue queue, boolean browseFlag, int readCount, int waitTime) {
            this.queue = queue;
            this.readCount = readCount;
            this.messageBuilder = new GetMessageBuilder(conf, context);
            this.browseFlag = browseFlag;
            // Splits the timeout into whole seconds and leftover milliseconds. For example, 2500
            // gives waitTimeSec 2 and waitTimeMil 500.
            this.waitTimeSec = waitTime / TIMER_BASE;
            this.waitTimeMil = waitTime % TIMER_BASE;

            // 初回取得時の待ち時間を設定
            setNextWaitTime();
        }

        /**
         * Does the real work of fetching. Each call takes a fresh message from the resource and
         * applies the per-operation settings through GetMessageBuilder before the get. next only
         * hands back what this call stored.
         */
        public boolean hasNext() throws Exception, FWMQException, InterruptedException {
            // 読み込み件数が制限に達したら終了
            // 0の場合は無制限
            if (readCount != 0 && readCount <= messageCount) {
                return false;
            }

            // メッセージを取得
            message = resource.getMQMessage();

            // 個別設定を設定
            messageBuilder.buildMessage(message);

            // メッセージ取得
            WAIT_LOOP: while (true) {
                // 割り込みチェック
                context.checkInterrupted();

                // checkInterrupted runs on every pass, so an unlimited wait can still be stopped
                // between one-second slices.
                try {
                    // キューからメッセージ取得
                    queue.get(message, gmo);
                    // Counted only on a successful get, which drives the read_count limit and the
                    // row index.
                    messageCount++;
                    break WAIT_LOOP;
                } catch (FWMQException e) {
                    // 理由コード2033はメッセージがないというエラーで正常終了なので
                    // 処理を終了する
                    if (e.getReasonCode() == FWMQException.MQRC_NO_MSG_AVAILABLE) {
                        // An empty queue ends iteration normally unless no message has been read
                        // yet and wait time remains, in which case the next slice is armed and the
                        // get retried.
                        if (isWait()) {
                            setNextWaitTime();
                            continue WAIT_LOOP;
                        } else {
                            return false; // 処理を終了
                        }
                    } else {
                        // エラー時はメッセージを破棄する
                        message = null;
                        // Any other reason code propagates to execute. Clearing message makes a
                        // later next call throw.
                        throw e; // そのほかはエラー
                    }
                }
            }

            // 次回のget時のオプションを作成
            // 2回目以降の場合は待ち時間なし
            gmo = resource.getMQGetMessageOptions(browseFlag, 0);
            // From the second message on, gets use a zero wait, so the loop ends as soon as the
            // queue is drained.
            return true;
        }

        /**
         * Calling this before any hasNext, or after a failed get, throws, because message is null
         * in those cases.
         */
        public FWMQMessage next() throws NoSuchElementException {
            if (message == null) {
                throw new NoSuchElementException("messages are not found.");
            }
            return message;
        }

        public int getMessageCount() {
            return messageCount;
        }

        /** 取得について待ち時間の判定. */
        private boolean isWait() {
            // Waiting applies only before the first message. Once one has arrived, an empty queue
            // ends the read at once.
            if (messageCount == 0) {
                if (isWaitPersistent()) {
                    return true;
                } else if (waitTimeSec > 0 || waitTimeMil > 0) {
                    return true;
                }
            }
            return false;
        }

        /** 次の待ち時間を設定. */
        private void setNextWaitTime() {
            // Called once by the constructor and again each time the first get finds nothing.
            // Tracing 2500: the slices are 1000, then 1000, then the leftover 500. After that
            // waitTimeSec is -1 and waitTimeMil is 0, so isWait returns false. A wait time of 0
            // yields one zero-wait get.
            if (isWaitPersistent()) {
                // 1秒のタイムアウトを無限ループする
                gmo = resource.getMQGetMessageOptions(browseFlag, TIMER_BASE);
            } else {
                int waitMillis = TIMER_BASE;
                if (waitTimeSec <= 0) {
                    waitMillis = waitTimeMil;
                    waitTimeMil = 0;
                }
                gmo = resource.getMQGetMessageOptions(browseFlag, waitMillis);
                // Going below zero is deliberate: a negative count with waitTimeMil already used
                // up is what makes isWait stop the retries.
                waitTimeSec--;
            }
        }
    }
}
