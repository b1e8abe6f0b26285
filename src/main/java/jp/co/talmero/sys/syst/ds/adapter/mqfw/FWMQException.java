/*
 * Abstract checked exception that wraps a cause and makes each subclass supply a reason code and a
 * completion code, so callers can catch Get failures with this one type. They can then compare
 * getReasonCode() with MQRC_NO_MSG_AVAILABLE to tell an empty queue apart from other failures.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  ユーザ達は、このクラス単独でGet操作時の例外を補足することができる。
 */
public abstract class FWMQException extends Exception {

//  ======================================
//  Definition of the parameter.
//  ======================================

    /** 該当Queueから対象メッセージが取得できない場合に、MQExceptionの理由コードに設定されるコード**/
    public static final int MQRC_NO_MSG_AVAILABLE     = 2033;

//  =========================================
//  11. Constructor
//  =========================================

    public FWMQException(Throwable exception) {
        // Handing the cause to Exception keeps the wrapped exception reachable through getCause()
        // and in stack traces; the codes themselves come only from subclass overrides.
        super(exception);
    }

//  ============================================
//  40. MQException impl method.
//  ============================================

    /**
     *  エラー理由のコードを取得する。
     */
    public abstract int getReasonCode();

    /**
     *  エラーの完了コードを取得する。
     */
    public abstract int getCompletionCode();
}
