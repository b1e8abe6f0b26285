/*
 * Wraps an MQException so that callers can read the MQ reason and completion codes through the
 * FWMQException type.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQException;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;

/**
 *  MQExceptionを原因として保持する例外です。
 */
public class FWMQExceptionImpl extends FWMQException {

    public FWMQExceptionImpl(MQException exception) {
        super(exception);
    }

    /**
     * Casts getCause() back to MQException, so it relies on the superclass keeping the
     * constructor's argument as the cause.
     */
    public int getReasonCode() {
        return ((MQException) getCause()).getReason();
    }

    public int getCompletionCode() {
        return ((MQException) getCause()).getCompCode();
    }
}
