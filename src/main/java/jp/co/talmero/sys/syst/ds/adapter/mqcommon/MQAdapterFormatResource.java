/*
 * Serves a column layout kept in the "format_table" table of the resource configuration: the
 * column count, each column's name and byte length, a padding character, and the summed record
 * length. Every accessor rereads that table through getTable, so nothing is cached. Once destroy
 * has cleared the configuration, any accessor call ends in a NullPointerException.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.fw.Assert;
import com.appresso.ds.dp.spi.Configuration;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;

/**
 * メッセージ変換定義を格納するリソースクラス.
 *
 * message Adapterにてメッセージを構造体からテーブル、またはその逆の変換を行う際の定義を保持します。
 *
 */
public class MQAdapterFormatResource implements Resource {

    /**
     * 変長フィールド を表す列の長さ.
     */
    public static final int VARSIZE = -1;
    private ResourceConfiguration conf;
    private ResourceContext context;

    /**
     * コンストラクタ.
     *
     * @param conf   リソースの設定オブジェクト
     * @param context リソースの管理オブジェクト
     * @throws Exception リソースが存在しなかった場合など
     */
    public MQAdapterFormatResource(ResourceConfiguration conf, ResourceContext context)
            throws Exception {
        Assert.notNull(conf, "ResourceConfiguration");
        Assert.notNull(context, "ResourceContext");
        this.conf = conf;
        this.context = context;
    }

    /**
     * リソース利用可能にします.
     *
     * @throws Exception
     */
    public void setup() throws Exception {
        // do nothing.
    }

    /**
     * リソースが使用終了し破棄されるときに、OperationServiceによって呼び出されます.
     *
     * @throws Exception
     */
    public void destroy() throws Exception {
        // Dropping both references ends the resource's use, because every accessor reaches the
        // table through conf.
        conf = null;
        context = null;
    }

    /**
     * OperatinoServiceがこのリソースを解放します.
     *
     * @throws Exception
     */
    public void cleanup() throws Exception {
        // do nothing.
    }

    /**
     * このリソースが保持する定義から、リソース内に保持する列の定義数を返します.
     *
     * @return 定義数
     */
    public int getColumnCount() {
        return getTable().getRowCount();
    }

    /**
     * 指定したインデックスの列名を返します.
     *
     * @param index インデックス
     * @return 列名
     */
    public String getColumnName(int index) {
        // The "" argument is the fallback handed to the value conversion, so callers get a String
        // rather than null when the cell gives no text.
        return getTable().getValue(index, "column_name").toString("");
    }

    /**
     * 指定したインデックスのバイト数を返します.
     *
     * @param index インデックス
     * @return 列長さ
     */
    public int getColumnLength(int index) {
        // The fallback is 0, so a row with no usable length contributes nothing to
        // getTotalColumnLength. A value of VARSIZE marks the column as variable-sized.
        return getTable().getValue(index, "column_length").toInt(0);
    }

    /**
     * The index is ignored and every column pads with a space.
     */
    public char getPaddingChar(int index) {
        return ' ';
    }

    /**
     * フォーマット定数の合計バイト数を返します。
     *
     */
    public int getTotalColumnLength() {
        int length = 0;
        int columnCount = getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            int columnLength = getColumnLength(i);
            // One variable column makes the whole record variable. For example, lengths 4, -1, 8
            // return VARSIZE at the second column without adding anything. Lengths 4 and 8 sum to
            // 12, and an empty table gives 0.
            if (columnLength == VARSIZE) {
                return VARSIZE;
            }
            length = length + columnLength;
        }
        return length;
    }

    private Configuration.Table getTable() {
        return conf.getTable("format_table");
    }
}
