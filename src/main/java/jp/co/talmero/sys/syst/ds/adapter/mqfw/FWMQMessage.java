package jp.co.talmero.sys.syst.ds.adapter.mqfw;

import java.io.EOFException;
import java.io.IOException;
import java.util.GregorianCalendar;

/**
 *  １レコード単位です。ReadするようなこともできるMQメッセージです。
 */
public interface FWMQMessage extends FWBase {

    // ======================================
    // 20. Erase an existing message
    // ======================================

    /**
     *  このメッセージを消去します。
     */
    public void clearMessage() throws IOException;

    // ======================================
    // 22. Read data from message.
    // ======================================

    /**
     *  メッセージ内の次の行を読み取ります。
     */
    public String readLine() throws IOException;

    /**
     *  バイトの長さ分の文字を指定して読み込みます。
     */
    public String readStringOfByteLength(final int dataLength) throws IOException, EOFException;

    /**
     *  メッセージの総バイト数を取得します。
     */
    public int getDataLength() throws IOException;

    /**
     *  文字数を指定して文字列を読み込みます。
     */
    public String readStringOfCharLength(final int stringLength) throws IOException, EOFException;

    /**
     *  UTF形式の文字列を読み込みます。
     */
    public String readUTF() throws IOException;

    /**
     *  バイト配列を読み込む
     */
    public void readFully(byte[] b) throws IOException;

    // ====================================
    // 40. Write data to message.
    // ====================================

    /**
     *  メッセージに文字列を書き込みます。
     */
    public void writeString(String str) throws IOException;

    /**
     *  メッセージにUTF8形式で文字列を書き込みます。
     */
    public void writeUTF(String str) throws IOException;

    /**
     *  バイト配列をメッセージに書き込みます。
     */
    public void write(byte[] buf) throws IOException;


    // ======================================
    // 60. Definition of IBMMQ object
    // ======================================

    /**
     *  MessageIDの設定
     */
    public void setMessageId(byte[] messageId);

    /**
     *  MessageIDの取得
     */
    public byte[] getMessageId();

    /**
     *  MQMessage.messageTypeの設定
     */
    public void setMessageType(int messageType);

    /**
     *  MQMessage.messageTypeの取得
     */
    public int getMessageType();

    /**
     *  MQMessage.correlationIdの設定
     */
    public void setCorrelationId(byte[] correlationId);

    /**
     *  MQMessage.correlationIdの取得
     */
    public byte[] getCorrelationId();

    /**
     *  MQMessage.persistenceの設定
     */
    public void setPersistence(int persistence);

    /**
     *  MQMessage.persistenceの取得
     */
    public int getPersistence();

    /**
     *  MQMessage.expiryの設定
     */
    public void setExpiry(int expiry);

    /**
     *  MQMessage.expiryの取得
     */
    public int getExpiry();

    /**
     *  MQMessage.priorityの設定
     */
    public void setPriority(int priority);

    /**
     *  MQMessage.priorityの取得
     */
    public int getPriority();

    /**
     *  MQMessage.characterSetの設定
     */
    public void setCharacterSet(int characterSet);

    /**
     *  MQMessage.characterSetの取得
     */
    public int getCharacterSet();

    /**
     *  MQMessage.replyToQueueManagerNameの設定
     */
    public void setReplyToQueueManagerName(String replyToQueueManagerName);

    /**
     *  MQMessage.replyToQueueManagerNameの取得
     */
    public String getReplyToQueueManagerName();

    /**
     *  MQMessage.replyToQueueNameの設定
     */
    public void setReplyToQueueName(String replyToQueueName);

    /**
     *  MQMessage.replyToQueueNameの取得
     */
    public String getReplyToQueueName();

    /**
     *  MQMessage.reportの設定
     */
    public void setReport(int report);

    /**
     *  MQMessage.reportの取得
     */
    public int getReport();

    /**
     *  MQMessage.feedbackの設定
     */
    public void setFeedback(int feedback);

    /**
     *  MQMessage.feedbackの取得
     */
    public int getFeedback();

    /**
     *  MQMessage.backoutCountの設定
     */
    public void setBackoutCount(int count);

    /**
     *  MQMessage.backoutCountの取得
     */
    public int getBackoutCount();

    /**
     *  MQMessage.putDateTimeの設定
     */
    public void setPutDateTime(GregorianCalendar putDateTime);

    /**
     *  MQMessage.putDateTimeの取得
     */
    public GregorianCalendar getPutDateTime();


    /**
     *  MQMessage.groupIdの取得
     */
    public byte[] getGroupId();

    /**
     *  MQMessage.groupIdの設定
     */
    public void setGroupId(byte[] groupId);

    /**
     *  MQMessage.applOriginDataの設定
     */
    public void setApplOriginData(String applOriginData);

    /**
     *  MQMessage.applOriginDataの取得
     */
    public String getApplOriginData();

    /**
     *  MQMessage.applIdentityDataの設定
     */
    public void setApplIdentityData(String applIdentityData);

    /**
     *  MQMessage.applIdentityDataの取得
     */
    public String getApplIdentityData();

    /**
     *  MQMessage.msgFlagsの設定
     */
    public void setMsgFlags(int msgFlags);

    /**
     *  MQMessage.msgFlagsの取得
     */
    public int getMsgFlags();

    /**
     *  MQMessage.encodingの設定
     */
    public void setEncoding(int encoding);

    /**
     *  MQMessage.encodingの取得
     */
    public int getEncoding();

    /**
     *  MQMessage.formatの設定
     */
    public void setFormat(String format);

    /**
     *  MQMessage.formatの取得
     */
    public String getFormat();

    /**
     *  MQMessage.msgSeqNumberの設定
     */
    public void setMsgSeqNumber(int msgSeqNumber);

    /**
     *  MQMessage.msgSeqNumberの取得
     */
    public int getMsgSeqNumber();

    /**
     *  MQMessage.offsetの設定
     */
    public void setOffset(int offset);

    /**
     *  MQMessage.offsetの取得
     */
    public int getOffset();

    /**
     *  MQMessage.originalLengthの設定
     */
    public void setOriginalLength(int originalLength);

    /**
     *  MQMessage.originalLengthの取得
     */
    public int getOriginalLength();


    /**
     *  MQMessage.userIdentifierの設定
     */
    public void setUserIdentifier(String userIdentifier);

    /**
     *  MQMessage.userIdentifierの取得
     */
    public String getUserIdentifier();

    /**
     *  MQMessage.accountingTokenの取得
     */
    public byte[] getAccountingToken();

    /**
     *  MQMessage.accountingTokenの設定
     */
    public void setAccountingToken(byte[] accountingToken);

    /**
     *  MQMessage.putApplTypeの取得
     */
    public int getPutApplType();

    /**
     *  MQMessage.putApplTypeの設定
     */
    public void setPutApplType(int putApplType);

    /**
     *  MQMessage.putApplNameの取得
     */
    public String getPutApplName();

    /**
     *  MQMessage.putApplNameの設定
     */
    public void setPutApplName(String putApplName);
}
