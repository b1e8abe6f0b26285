// Stand-in for the IBM MQ queue manager, a server that cannot be had here: an in-memory queue manager
// that shadows the real client's com.ibm.mq.MQQueueManager (only the members that the adapter calls,
// with the real signatures); the rest of the real client is used as it is.
package com.ibm.mq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MQQueueManager {
    /** The queues of every queue manager, by queue manager and queue name, for the life of the JVM. */
    private static final Map<String, List<MQMessage>> QUEUES = new HashMap<String, List<MQMessage>>();

    private final String name;

    /** A bindings connection. */
    public MQQueueManager(String queueManagerName) throws MQException {
        this.name = queueManagerName;
    }

    /** A client connection: host, port, channel and CCSID are in the properties. */
    @SuppressWarnings("rawtypes")
    public MQQueueManager(String queueManagerName, Hashtable properties) throws MQException {
        this(queueManagerName);
    }

    public MQQueue accessQueue(String queueName, int openOptions) throws MQException {
        return new MQQueue(this, queueName, openOptions, null, null, null);
    }

    /** Nothing is held for a connection, so there is nothing to release. */
    public void disconnect() throws MQException {
    }

    /** Any name is a queue, made when first opened. */
    List<MQMessage> queue(String queueName) {
        synchronized (QUEUES) {
            String key = name + "/" + queueName;
            if (!QUEUES.containsKey(key)) {
                QUEUES.put(key, new ArrayList<MQMessage>());
            }
            return QUEUES.get(key);
        }
    }
}
