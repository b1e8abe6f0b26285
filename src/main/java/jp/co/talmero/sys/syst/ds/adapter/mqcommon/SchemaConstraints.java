/*
 * Describes the column layout of an MQ message record and builds the matching table schema for an
 * operation. Each NAME_ constant pairs with a NUM_ index: the 26 message-header fields sit at
 * positions 0 to 25, and application data starts at position 26. generateSchema adds the header
 * columns in that index order and then the data columns chosen by the "key_textbinary" setting.
 * generateTableDataType builds a parallel array of numeric type codes whose header entries match
 * the column kinds added there. User column names and lengths come from a format resource that is
 * looked up by the name stored in the configuration; when that resource is absent, the user arrays
 * are empty. fixedString pads or cuts text to a fixed byte length in MS932.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.TableSchemaGenerator;

import java.io.UnsupportedEncodingException;

/**
 * Holds only static constants and static helpers, so it is used without creating an instance.
 */
public class SchemaConstraints {

//  =================================
//  出力結果のキー
//  =================================

    /**
     *  警告出力時のキーの種別(String)
     */
    public static final String OUTPUT_KEY_ERRORTYPE = "error_type";

    /**
     *  エラートレース情報
     */
    public static final String OUTPUT_KEY_ERRORTRACE = "error_trace";


//  ================================
//  ユーザー共通
//  ================================

    public static final int COMPLETION_CODE_SUCCESS = 0;    // 完了コード

    public static final int REASON_CODE_NONE = 0;           // 理由コード

    /** ステージ共通 **/

   public static final String NAME_MESSAGEID  = "messageId";           // メッセージＩＤ
   public static final String NAME_MESSAGETYPE = "messageType";        // メッセージタイプ
   public static final String NAME_CORRELATIONID  = "correlationId";   // 相関ＩＤ
   public static final String NAME_PERSISTENCE = "persistence";        // 回復可能度
   public static final String NAME_EXPIRY   = "expiry";                // 有効期限
   public static final String NAME_PRIORITY = "priority";              // 優先順位
   public static final String NAME_CHARACTORSET = "characterSet";      // 文字コードセット
   public static final String NAME_REPLYTOQUEUEMANAGERNAME  = "replyToQMgrName";   // 応答先キューマネージャ
   public static final String NAME_REPLYTOQUEUENAME  = "replyToQName";             // 応答先キュー
   public static final String NAME_REPORT   = "report";                // レポート
   public static final String NAME_FEEDBACK = "feedback";              // フィードバック
   public static final String NAME_BACKOUTCOUNT = "backoutCount";      // バックアウト回数
   public static final String NAME_ENCODING     = "encoding";          // エンコード
   public static final String NAME_FORMAT       = "format";            // フォーマット
   public static final String NAME_GROUPID      = "groupId";           // グループＩＤ
   public static final String NAME_MSGSEQNUMBER = "msgSeqNumber";      // 送信順序番号
   public static final String NAME_OFFSET       = "offset";            // オフセット
   public static final String NAME_MSGFLAGS     = "msgFlags";          // 送信メッセージフラグ
   public static final String NAME_ORIGINALLENGTH = "originalLength";  // オリジナルデータ長

   public static final String NAME_USERIDENTIFIER = "userIdentifier";       // ユーザー識別ＩＤ
   public static final String NAME_ACCOUNTINGTOKEN = "accountingToken";     // アカウントトークン
   public static final String NAME_APPLIDENTITYDATA = "applIdentityData"; // アプリ識別データ
   public static final String NAME_PUTAPPLTYPE = "putApplType";             // 書き込みアプリケーション種別
   public static final String NAME_PUTAPPLNAME = "putApplName";             // 書き込みアプリケーション名
   public static final String NAME_APPLORIGINDATA = "applOriginData";     // アプリ作成情報
   public static final String NAME_PUTDATETIME = "putDateTime";             // キュー書き込み日付

   /**
    * The same text as DEFAULT_COLUMNNAME; used as the single data column name when no format
    * columns apply.
    */
   public static final String NAME_APDATA       = "message";   // アプリデータ

    /** ステージ共通 項目No **/
   public static final int NUM_MESSAGEID = 0;        // メッセージＩＤ
   /**
    * These indices follow the exact order in which generate adds header columns, so NUM_x is the
    * position of the NAME_x column in the schema and in the type array.
    */
   public static final int NUM_MESSAGETYPE = 1;      // メッセージタイプ
   public static final int NUM_CORRELATIONID = 2;    // 相関ＩＤ
   public static final int NUM_PERSISTENCE = 3;      // 回復可能度
   public static final int NUM_EXPIRY = 4;           // 有効期限
   public static final int NUM_PRIORITY = 5;         // 優先順位
   public static final int NUM_CHARACTORSET = 6;     // 文字コードセット
   public static final int NUM_REPLYTOQUEUEMANAGERNAME = 7; // 応答先キューマネージャ
   public static final int NUM_REPLYTOQUEUENAME = 8; // 応答先キュー
   public static final int NUM_REPORT = 9;           // レポート
   public static final int NUM_FEEDBACK = 10;        // フィードバック
   public static final int NUM_BACKOUTCOUNT = 11;    // バックアウト回数
   public static final int NUM_ENCODING = 12;        // エンコード
   public static final int NUM_FORMAT = 13;          // フォーマット
   public static final int NUM_GROUPID = 14;         // グループＩＤ
   public static final int NUM_MSGSEQNUMBER = 15;    // 送信順序番号
   public static final int NUM_OFFSET = 16;          // オフセット
   public static final int NUM_MSGFLAGS = 17;        // 送信メッセージフラグ
   public static final int NUM_ORIGINALLENGTH = 18;  // オリジナルデータ長

   public static final int NUM_USERIDENTIFIER = 19;      // ユーザー識別ＩＤ
   public static final int NUM_ACCOUNTINGTOKEN = 20;    // アカウントトークン
   public static final int NUM_APPLIDENTITYDATA = 21;    // アプリ識別データ
   public static final int NUM_PUTAPPLTYPE = 22;         // 書き込みアプリケーション種別
   public static final int NUM_PUTAPPLNAME = 23;         // 書き込みアプリケーション名
   public static final int NUM_APPLORIGINDATA   = 24;    // アプリ作成情報
   public static final int NUM_PUTDATETIME      = 25;    // キュー書き込み日付

   /**
    * Equals the number of header columns and marks the first data column; a format resource with 3
    * columns fills positions 26, 27 and 28.
    */
   public static final int NUM_APDATA           = 26;    // アプリデータ

    /** テキストキーの文字列設定 **/
    public static final String ENCODING = "MS932";

    public static final String BINARYVIEW_ENCODING = "JISAutoDetect";

    public static final String DEFAULT_COLUMNNAME = "message";

    /** スキーマ定義文字列を動的に生成して返す **/
    public static String generateSchema(OperationConfiguration conf, OperationContext ctx) throws Exception {
        // Delegates to generate, which reads its data mode and resources from conf and ctx on
        // every call.
        return generate(conf, ctx);
    }

    /**
     *  固定長文字列を生成して返します。
     *  文字エンコードは"MS932"で処理します。
     *
     *  @param str 元文字列
     *  @param length 設定の長さ
     */
    public static String fixedString(String str, int length, char c) throws UnsupportedEncodingException {
        // A VARSIZE length turns off fixing: null becomes an empty result and any other string is
        // returned unchanged.
        if (length == MQAdapterFormatResource.VARSIZE) {
            return str == null ? "" : str;
        }
        // A null string counts as zero bytes, so the result is made entirely of the fill
        // character.
        byte[] bytes = new byte[0];
        if (str != null) {
            bytes = str.getBytes(ENCODING);
        }

        int setLength = bytes.length;
        // Example: "あいう" is 6 bytes in MS932, and length is 5. Decoding 5 bytes leaves half a
        // character, which decodes to U+FFFD, so setLength drops to 4, giving "あい" plus one fill
        // character.
        if (bytes.length > length) {
            setLength = length;
            // 2バイト文字の途中で切れる場合は、その文字を含めず埋め文字で補う
            if (new String(bytes, 0, setLength, ENCODING).endsWith("\uFFFD")) {
                setLength--;
            }
        }
        StringBuilder buf = new StringBuilder(new String(bytes, 0, setLength, ENCODING));

        // The number of fill characters appended is length minus the bytes kept. This matches the
        // byte length only when c is a single byte in MS932. For example, "AB" with length 5 and a
        // space becomes "AB   ".
        for (int i = 0; i < length - setLength; i++) {
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     *  ユーザースキーマの(属性...)のName.
     *
     *  @return ユーザー列名の配列。
     */
    public static String[] getUserSchemaNames(OperationConfiguration conf, OperationContext ctx) throws Exception {
        // Each row of the user schema is {name, length}; with no format resource the array is
        // empty, not null.
        Object[][] schema = getUserSchema(conf, ctx);
        return retrieveSchemaNames(schema);
    }

    /**
     *  ユーザースキーマの(属性...)のLength.
     *
     *  @return ユーザー列の長さの配列。
     */
    public static int[] getUserSchemaLength(OperationConfiguration conf, OperationContext ctx) throws Exception {
        Object[][] schema = getUserSchema(conf, ctx);
        return retrieveSchemaLength(schema);
    }

    /** 型の配列を生成して返す（9:文字列, 2:整数, 10:日付, 11:バイト配列） **/
    public static int[] generateTableDataType(OperationConfiguration conf, OperationContext ctx) throws Exception {
        // The resources are looked up by the names stored under the configuration keys. A resource
        // of another class makes the cast throw ClassCastException.
        MQAdapterFormatResource resource = (MQAdapterFormatResource)ctx.getResource(conf.getValue("mqadapter_format_resource").toString(""));
        MQAdapterResource mqResource = (MQAdapterResource)ctx.getResource(conf.getValue("mqadapter_resource").toString(""));
        boolean isKeyKindData = conf.getValue("key_kinddata").toBoolean();

        // Defaults to one data slot when there is no format resource, matching the single
        // "message" column.
        int cnt = 1;
        if (resource != null)  cnt = resource.getColumnCount();

        // The array size is the 26 header slots plus the data slots; for example, 3 format columns
        // give 29 entries.
        int[] type = new int[NUM_APDATA + cnt];
        type[NUM_MESSAGEID] = 9;
        type[NUM_MESSAGETYPE] = 2;
        type[NUM_CORRELATIONID] = 9;
        type[NUM_PERSISTENCE] = 2;
        type[NUM_EXPIRY] = 2;
        type[NUM_PRIORITY] = 2;
        type[NUM_CHARACTORSET] = 2;
        type[NUM_REPLYTOQUEUEMANAGERNAME] = 9;
        type[NUM_REPLYTOQUEUENAME] = 9;
        type[NUM_REPORT] = 2;
        type[NUM_FEEDBACK] = 2;
        type[NUM_BACKOUTCOUNT] = 2;
        type[NUM_ENCODING] = 2;
        type[NUM_FORMAT] = 9;
        type[NUM_GROUPID] = 9;
        type[NUM_MSGSEQNUMBER] = 2;
        type[NUM_OFFSET] = 2;
        type[NUM_MSGFLAGS] = 2;
        type[NUM_ORIGINALLENGTH] = 2;
        type[NUM_USERIDENTIFIER] = 9;
        type[NUM_ACCOUNTINGTOKEN] = 9;
        type[NUM_APPLIDENTITYDATA] = 9;
        type[NUM_PUTAPPLTYPE] = 2;
        type[NUM_PUTAPPLNAME] = 9;
        type[NUM_APPLORIGINDATA] = 9;
        type[NUM_PUTDATETIME] = 10;
        // In this mode only the slot at NUM_APDATA is assigned; any further data slots keep the
        // array default of 0.
        if (isKeyKindData) {
            // Uses byte array (11) only when the MQ resource exists and turns off Base64,
            // otherwise string (9), the same condition generate uses for its binary branch.
            if (mqResource != null && mqResource.disableBase64())
                type[NUM_APDATA] = 11;
            else
                type[NUM_APDATA] = 9;
        }
        else {
            // Every format column is typed as a string, just as generate adds a string column for
            // each user column.
            for (int i=0;i<cnt;i++) {
                type[NUM_APDATA + i] = 9;
            }
        }
        return type;
    }

    /**
     *  AP向け項目のColumnNameを返します
      */
    public static String[] getApdataColumnName(MQAdapterFormatResource resource, String outputTypeName)throws Exception {
        // Unformatted text and binary modes both expose a single "message" column whatever the
        // resource holds.
        if ("テキストデータとして扱う（フォーマットなし）".equals(outputTypeName)) {
            return new String[] {"message"};
        }
        else if ("バイナリデータとして扱う".equals(outputTypeName)) {
            return new String[] {"message"};
        }
        if (resource==null)  {
            return new String[]{"message"};
        }

        // Names come back in the resource's own column order, the same order getUserSchema uses.
        String[] columnName = new String[resource.getColumnCount()];
        int length = columnName.length;
        for (int i = 0; i < length; i++) {
            columnName[i] = resource.getColumnName(i);
        }
        return columnName;
    }

//  ==================================
//  内部部品
//  ==================================

    /**
     *  ユーザースキーマ部分の(属性...)の取得.
     *
     *  配列の中身は 配列[0]={列名, 長さ}
     */
    private static Object[][] getUserSchema(OperationConfiguration conf, OperationContext ctx) throws Exception {
        // Returns zero rows when the resource is missing, so callers get empty name and length
        // arrays.
        MQAdapterFormatResource resource = (MQAdapterFormatResource)ctx.getResource(conf.getValue("mqadapter_format_resource").toString(""));
        if (resource==null)  {
            return new Object[0][0];
        }

        int length = resource.getColumnCount();
        Object[][] schema = new Object[length][2];
        for (int i=0;i<length;i++) {
            schema[i][0] = resource.getColumnName(i);
            // Stored as an Object; retrieveSchemaLength later casts it back to Integer, so it must
            // be an integer value.
            schema[i][1] = resource.getColumnLength(i);
        }
        return schema;
    }

    private static String[] retrieveSchemaNames(Object[][] o) {
        int length = o.length;
        String[] names = new String[length];
        for (int i=0; i<length; i++) {
            // Relies on element 0 of each row holding the column name string put there by
            // getUserSchema.
            names[i] = (String)o[i][0];
        }
        return names;
    }

    private static int[] retrieveSchemaLength(Object[][] o) {
        int length = o.length;
        int[] lengths = new int[length];
        for (int i=0; i<length; i++) {
            // Unboxing throws NullPointerException if a stored length is null.
            lengths[i] = (Integer)o[i][1];
        }
        return lengths;
    }

    /**
     *  スキーマを生成します。
     *
     */
    private static String generate(OperationConfiguration conf, OperationContext ctx) throws Exception {
        // Picks the data columns. A value that matches none of the three labels adds no data
        // column, so the schema then holds only the header fields.
        String textBinary = conf.getValue("key_textbinary").toString("");

        // The user columns are read in every mode but are used only by the formatted-text branch.
        String[] userSchemaCols = retrieveSchemaNames(getUserSchema(conf, ctx));

        TableSchemaGenerator gen = new TableSchemaGenerator();

        // ステージ
        gen.addStringColumn(NAME_MESSAGEID);
        // Header columns must be added in NUM_ index order 0 to 25, or the positions in
        // generateTableDataType will no longer line up.
        gen.addIntColumn(NAME_MESSAGETYPE);
        gen.addStringColumn(NAME_CORRELATIONID);
        gen.addIntColumn(NAME_PERSISTENCE);
        gen.addIntColumn(NAME_EXPIRY);
        gen.addIntColumn(NAME_PRIORITY);
        gen.addIntColumn(NAME_CHARACTORSET);
        gen.addStringColumn(NAME_REPLYTOQUEUEMANAGERNAME);
        gen.addStringColumn(NAME_REPLYTOQUEUENAME);
        gen.addIntColumn(NAME_REPORT);
        gen.addIntColumn(NAME_FEEDBACK);
        gen.addIntColumn(NAME_BACKOUTCOUNT);
        gen.addIntColumn(NAME_ENCODING);
        gen.addStringColumn(NAME_FORMAT);
        gen.addStringColumn(NAME_GROUPID);
        gen.addIntColumn(NAME_MSGSEQNUMBER);
        gen.addIntColumn(NAME_OFFSET);
        gen.addIntColumn(NAME_MSGFLAGS);
        gen.addIntColumn(NAME_ORIGINALLENGTH);

        gen.addStringColumn(NAME_USERIDENTIFIER);
        gen.addStringColumn(NAME_ACCOUNTINGTOKEN);
        gen.addStringColumn(NAME_APPLIDENTITYDATA);
        gen.addIntColumn(NAME_PUTAPPLTYPE);
        gen.addStringColumn(NAME_PUTAPPLNAME);
        gen.addStringColumn(NAME_APPLORIGINDATA);
        // putDateTime is the only date column, matching type code 10.
        gen.addDateColumn(NAME_PUTDATETIME);

        // 選択
        if ("テキストデータとして扱う（フォーマットなし）".equals(textBinary)) {
            gen.addStringColumn(NAME_APDATA);
        }
        else if ("テキストデータとして扱う（フォーマット使用）".equals(textBinary)) {
            // Adds one string column per format column, named by the resource; with no resource,
            // no data column is added.
            for (String cn : userSchemaCols)
                gen.addStringColumn(cn);
        }
        else if ("バイナリデータとして扱う".equals(textBinary)) {
            MQAdapterResource mqResource = (MQAdapterResource)ctx.getResource(conf.getValue("mqadapter_resource").toString(""));
            // Base64 text is the default. A byte array column is used only when an MQ resource
            // exists and reports Base64 as turned off.
            if (mqResource==null || !mqResource.disableBase64())
                gen.addStringColumn(NAME_APDATA);
            else
                gen.addByteArrayColumn(NAME_APDATA);
        }
        // The schema is returned as XML text built from the columns in the order they were added.
        return gen.generateXMLSchema();
    }
}
