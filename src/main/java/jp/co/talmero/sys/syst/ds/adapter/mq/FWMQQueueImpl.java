/*
 * Adapts an IBM MQ queue to the framework's FWMQQueue interface. The get and put methods unwrap
 * the framework message and option wrappers to their MQ objects through getOriginal and pass them
 * to the held queue. Each MQException is rethrown as FWMQExceptionImpl. The instance owns its
 * queue manager connection, so close ends that connection and must be the last call made on it.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQGetMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQPutMessageOptions;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueue;

/**
 *  MQQueueのラッパーです。キューを閉じると、キューマネージャーから切断します。
 */
public class FWMQQueueImpl implements FWMQQueue {
    /**
     * Connection the queue was opened on. It is disconnected in close, so its lifetime ends with
     * this wrapper's.
     */
    private final MQQueueManager queueManager;
    private final MQQueue original;

    public FWMQQueueImpl(MQQueueManager queueManager, MQQueue original) {
        this.queueManager = queueManager;
        this.original = original;
    }

    public Object getOriginal() {
        return original;
    }

    public void close() throws FWMQException {
        try {
            try {
                // The finally block disconnects even when closing the queue fails. If both calls
                // throw, Java lets the disconnect's exception replace the close's, and only that
                // one is wrapped.
                original.close();
            } finally {
                queueManager.disconnect();
            }
        } catch (MQException e) {
            throw new FWMQExceptionImpl(e);
        }
    }

    public void get(FWMQMessage md, FWMQGetMessageOptions gmo) throws FWMQException {
        try {
            // The casts require wrappers whose getOriginal returns an MQMessage and
            // MQGetMessageOptions. Any other wrapper fails with a ClassCastException, which is not
            // converted to FWMQException.
            original.get((MQMessage) md.getOriginal(), (MQGetMessageOptions) gmo.getOriginal());
        } catch (MQException e) {
            throw new FWMQExceptionImpl(e);
        }
    }

    public void put(FWMQMessage md, FWMQPutMessageOptions pmo) throws FWMQException {
        try {
            // The same cast rule holds here: the wrappers must carry an MQMessage and
            // MQPutMessageOptions.
            original.put((MQMessage) md.getOriginal(), (MQPutMessageOptions) pmo.getOriginal());
        } catch (MQException e) {
            throw new FWMQExceptionImpl(e);
        }
    }

    public boolean isOpen() {
        return original.isOpen();
    }
}
