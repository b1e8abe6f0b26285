// Stand-in for the IBM MQ queue manager, a server that cannot be had here: a queue of the in-memory
// queue manager that shadows the real client's com.ibm.mq.MQQueue (only the members that the adapter
// calls, with the real signatures); the rest of the real client is used as it is.
package com.ibm.mq;

import com.ibm.mq.constants.MQConstants;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

public class MQQueue {
    private static int lastMessageId;

    private final List<MQMessage> messages;
    private boolean open = true;
    private int browseCursor;    // where the next browse-next starts

    public MQQueue(MQQueueManager qMgr, String queueName, int openOptions, String queueManagerName,
            String dynamicQueueName, String alternateUserId) throws MQException {
        if (queueName == null || queueName.trim().isEmpty()) {
            throw new MQException(MQConstants.MQCC_FAILED, MQConstants.MQRC_UNKNOWN_OBJECT_NAME, this);
        }
        this.messages = qMgr.queue(queueName);
    }

    /**
     * Stores a copy of the message, giving it a new message id when it has none. Without
     * MQPMO_SET_ALL_CONTEXT the queue manager fills the context fields, as a real one does.
     */
    public void put(MQMessage message, MQPutMessageOptions pmo) throws MQException {
        synchronized (messages) {
            if (isNone(message.messageId)) {
                message.messageId = String.format("AMQ%08X%013d", ++lastMessageId, System.currentTimeMillis()).getBytes();
            }
            if ((pmo.options & MQConstants.MQPMO_SET_ALL_CONTEXT) == 0) {
                message.userId = System.getProperty("user.name");
                message.putApplicationType = MQConstants.MQAT_JAVA;
                message.putApplicationName = "MQ stand-in";
                message.putDateTime = new GregorianCalendar();
            }
            MQMessage stored = new MQMessage();
            copy(message, stored);
            messages.add(stored);
            messages.notifyAll();
        }
    }

    /**
     * Gives the first message that matches the message's ids by the match options: browse-first,
     * browse-next (from where the last browse of this handle stopped) or a destructive read;
     * with MQGMO_WAIT it waits up to waitInterval ms for one. None: reason 2033.
     */
    public void get(MQMessage message, MQGetMessageOptions gmo) throws MQException {
        boolean browseNext = (gmo.options & MQConstants.MQGMO_BROWSE_NEXT) != 0;
        boolean browse = browseNext || (gmo.options & MQConstants.MQGMO_BROWSE_FIRST) != 0;
        long deadline = System.currentTimeMillis() + ((gmo.options & MQConstants.MQGMO_WAIT) != 0 ? gmo.waitInterval : 0);
        synchronized (messages) {
            while (true) {
                for (int i = browseNext ? browseCursor : 0; i < messages.size(); i++) {
                    if (matches(messages.get(i), message, gmo.matchOptions)) {
                        if (browse) {
                            browseCursor = i + 1;
                        }
                        copy(browse ? messages.get(i) : messages.remove(i), message);
                        return;
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new MQException(MQConstants.MQCC_FAILED, MQConstants.MQRC_NO_MSG_AVAILABLE, this);
                }
                try {
                    messages.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();    // left for the caller to see
                    throw new MQException(MQConstants.MQCC_FAILED, MQConstants.MQRC_NO_MSG_AVAILABLE, this);
                }
            }
        }
    }

    public void close() throws MQException {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    private static boolean matches(MQMessage candidate, MQMessage wanted, int matchOptions) {
        return matches(matchOptions & MQConstants.MQMO_MATCH_MSG_ID, wanted.messageId, candidate.messageId)
                && matches(matchOptions & MQConstants.MQMO_MATCH_CORREL_ID, wanted.correlationId, candidate.correlationId)
                && matches(matchOptions & MQConstants.MQMO_MATCH_GROUP_ID, wanted.groupId, candidate.groupId);
    }

    private static boolean matches(int matchOption, byte[] wanted, byte[] id) {
        return matchOption == 0 || isNone(wanted) || Arrays.equals(wanted, id);
    }

    private static boolean isNone(byte[] id) {
        for (byte b : id) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /** Copies the MQMD fields and the data, and leaves the copy ready to be read from its start. */
    private static void copy(MQMessage from, MQMessage to) {
        try {
            for (Field field : MQMD.class.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(to, field.get(from));
                }
            }
            from.seek(0);
            byte[] data = new byte[from.getMessageLength()];
            from.readFully(data);
            to.clearMessage();
            to.write(data);
            to.seek(0);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
