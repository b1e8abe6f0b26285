/*
 * Connects only when a queue is opened: accessQueue asks the resource for a new connection and
 * opens the queue on it.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQException;
import com.ibm.mq.MQQueueManager;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQException;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueue;
import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQQueueManager;

/**
 *  MQQueueManagerのラッパーです。接続はキューへのアクセス時に行います。
 */
public class FWMQQueueManagerImpl implements FWMQQueueManager {
    private final MQResource resource;
    /**
     * Null until the first accessQueue call; each later call replaces it with a new connection.
     */
    private MQQueueManager original;

    public FWMQQueueManagerImpl(MQResource resource) {
        this.resource = resource;
    }

    public Object getOriginal() {
        return original;
    }

    /**
     *  リソースの設定で接続し、キューを開きます。開けなかった場合は切断します。
     */
    public FWMQQueue accessQueue(String queue, int type) throws FWMQException {
        try {
            original = resource.connect();
            try {
                return new FWMQQueueImpl(original, original.accessQueue(queue, type));
            } catch (MQException e) {
                // Disconnects before rethrowing so that a failed open does not leave the
                // connection behind. If disconnect itself throws, that exception is the one
                // wrapped instead.
                original.disconnect();
                throw e;
            }
        } catch (MQException e) {
            throw new FWMQExceptionImpl(e);
        }
    }
}
