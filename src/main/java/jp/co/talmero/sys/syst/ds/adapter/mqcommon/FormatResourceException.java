package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

/**
 *
 * MQフォーマット定義用例外.
 *
 * MQGetMessage &amp; MQPutMessage実行時のフォーマット定義特有のエラーをあらわす例外です。
 *
 */
public class FormatResourceException extends Exception {

    private static final long serialVersionUID = -637185521488734099L;

    /**
     * コンストラクタ.
     */
    public FormatResourceException() {
        super();
    }

    /**
     * コンストラクタ.
     *
     * @param mes エラーメッセージ
     */
    public FormatResourceException(String mes) {
        super(mes);
    }
    /**
     * コンストラクタ.
     *
     * @param cause 原因となった例外
     */
    public FormatResourceException(Throwable cause) {
        super(cause);
    }
}
