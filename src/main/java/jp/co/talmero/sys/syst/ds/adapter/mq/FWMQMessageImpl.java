/*
 * Exposes an MQMessage through FWMQMessage. The read and write methods pass straight through to
 * the message data at its current position. Each MQMD getter and setter pair reads or writes one
 * public field of the wrapped message, so values set before a put travel with the message and
 * values filled in by a get are read back here. Some accessor names differ from the field names
 * they use, for example applIdentityData and applicationIdData, or msgSeqNumber and
 * messageSequenceNumber.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQMessage;

import java.io.IOException;
import java.util.GregorianCalendar;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;

/**
 *  MQMessageのラッパーです。MQMDの各項目は同名のMQMessageのフィールドに対応します。
 */
public class FWMQMessageImpl implements FWMQMessage {
    /**
     * Every accessor reads or writes this object; getOriginal hands it to code that needs the
     * MQMessage itself.
     */
    private final MQMessage original;

    public FWMQMessageImpl(MQMessage original) {
        this.original = original;
    }

    public Object getOriginal() {
        return original;
    }

    /**
     * Empties the message data so that it can be refilled from the start.
     */
    public void clearMessage() throws IOException {
        original.clearMessage();
    }

    public String readLine() throws IOException {
        return original.readLine();
    }

    /**
     * Reads the given number of bytes and converts them to a String using the message's
     * characterSet.
     */
    public String readStringOfByteLength(int dataLength) throws IOException {
        return original.readStringOfByteLength(dataLength);
    }

    /**
     * Gives the number of data bytes left to read from the current position, so it shrinks as the
     * reads above consume data.
     */
    public int getDataLength() throws IOException {
        return original.getDataLength();
    }

    /**
     * Unlike readStringOfByteLength, the length here counts characters, not bytes.
     */
    public String readStringOfCharLength(int stringLength) throws IOException {
        return original.readStringOfCharLength(stringLength);
    }

    /**
     * Expects the two-byte length prefix that writeUTF writes; use it only on data written that
     * way.
     */
    public String readUTF() throws IOException {
        return original.readUTF();
    }

    /**
     * Fills the whole array, so the array's length sets how many bytes are read.
     */
    public void readFully(byte[] b) throws IOException {
        original.readFully(b);
    }

    /**
     * Converts the string with the message's characterSet, so set characterSet before writing.
     */
    public void writeString(String str) throws IOException {
        original.writeString(str);
    }

    /**
     * Writes a two-byte length prefix and then the string, the form readUTF reads back.
     */
    public void writeUTF(String str) throws IOException {
        original.writeUTF(str);
    }

    public void write(byte[] buf) throws IOException {
        original.write(buf);
    }

    public void setMessageId(byte[] messageId) {
        original.messageId = messageId;
    }

    /**
     * Returns the array that the message holds, not a copy made here, so changing it changes the
     * message.
     */
    public byte[] getMessageId() {
        return original.messageId;
    }

    public void setMessageType(int messageType) {
        original.messageType = messageType;
    }

    public int getMessageType() {
        return original.messageType;
    }

    /**
     * Whether a get compares this id depends on the match options of the get message options in
     * use.
     */
    public void setCorrelationId(byte[] correlationId) {
        original.correlationId = correlationId;
    }

    public byte[] getCorrelationId() {
        return original.correlationId;
    }

    public void setPersistence(int persistence) {
        original.persistence = persistence;
    }

    public int getPersistence() {
        return original.persistence;
    }

    public void setExpiry(int expiry) {
        original.expiry = expiry;
    }

    public int getExpiry() {
        return original.expiry;
    }

    public void setPriority(int priority) {
        original.priority = priority;
    }

    public int getPriority() {
        return original.priority;
    }

    public void setCharacterSet(int characterSet) {
        original.characterSet = characterSet;
    }

    public int getCharacterSet() {
        return original.characterSet;
    }

    public void setReplyToQueueManagerName(String replyToQueueManagerName) {
        original.replyToQueueManagerName = replyToQueueManagerName;
    }

    public String getReplyToQueueManagerName() {
        return original.replyToQueueManagerName;
    }

    public void setReplyToQueueName(String replyToQueueName) {
        original.replyToQueueName = replyToQueueName;
    }

    public String getReplyToQueueName() {
        return original.replyToQueueName;
    }

    public void setReport(int report) {
        original.report = report;
    }

    public int getReport() {
        return original.report;
    }

    public void setFeedback(int feedback) {
        original.feedback = feedback;
    }

    public int getFeedback() {
        return original.feedback;
    }

    public void setBackoutCount(int backoutCount) {
        original.backoutCount = backoutCount;
    }

    public int getBackoutCount() {
        return original.backoutCount;
    }

    /**
     * Stores the calendar object itself; on a get, the field holds the put time taken from the
     * message that was read.
     */
    public void setPutDateTime(GregorianCalendar putDateTime) {
        original.putDateTime = putDateTime;
    }

    public GregorianCalendar getPutDateTime() {
        return original.putDateTime;
    }

    /**
     * MQResource.getMQGetMessageOptions adds MQMO_MATCH_GROUP_ID, so a group id set here selects
     * which message a get returns.
     */
    public void setGroupId(byte[] groupId) {
        original.groupId = groupId;
    }

    public byte[] getGroupId() {
        return original.groupId;
    }

    /**
     * Maps to the field applicationOriginData.
     */
    public void setApplOriginData(String applOriginData) {
        original.applicationOriginData = applOriginData;
    }

    public String getApplOriginData() {
        return original.applicationOriginData;
    }

    /**
     * Maps to the field applicationIdData.
     */
    public void setApplIdentityData(String applIdentityData) {
        original.applicationIdData = applIdentityData;
    }

    public String getApplIdentityData() {
        return original.applicationIdData;
    }

    /**
     * Maps to the field messageFlags.
     */
    public void setMsgFlags(int msgFlags) {
        original.messageFlags = msgFlags;
    }

    public int getMsgFlags() {
        return original.messageFlags;
    }

    public void setEncoding(int encoding) {
        original.encoding = encoding;
    }

    public int getEncoding() {
        return original.encoding;
    }

    public void setFormat(String format) {
        original.format = format;
    }

    public String getFormat() {
        return original.format;
    }

    /**
     * Maps to the field messageSequenceNumber.
     */
    public void setMsgSeqNumber(int msgSeqNumber) {
        original.messageSequenceNumber = msgSeqNumber;
    }

    public int getMsgSeqNumber() {
        return original.messageSequenceNumber;
    }

    public void setOffset(int offset) {
        original.offset = offset;
    }

    public int getOffset() {
        return original.offset;
    }

    public void setOriginalLength(int originalLength) {
        original.originalLength = originalLength;
    }

    public int getOriginalLength() {
        return original.originalLength;
    }

    /**
     * Maps to the field userId.
     */
    public void setUserIdentifier(String userIdentifier) {
        original.userId = userIdentifier;
    }

    public String getUserIdentifier() {
        return original.userId;
    }

    public void setAccountingToken(byte[] accountingToken) {
        original.accountingToken = accountingToken;
    }

    public byte[] getAccountingToken() {
        return original.accountingToken;
    }

    /**
     * Maps to the field putApplicationType.
     */
    public void setPutApplType(int putApplType) {
        original.putApplicationType = putApplType;
    }

    public int getPutApplType() {
        return original.putApplicationType;
    }

    /**
     * Maps to the field putApplicationName.
     */
    public void setPutApplName(String putApplName) {
        original.putApplicationName = putApplName;
    }

    public String getPutApplName() {
        return original.putApplicationName;
    }
}
