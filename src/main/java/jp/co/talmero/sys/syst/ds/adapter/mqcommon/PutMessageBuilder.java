/*
 * Fills one outgoing FWMQMessage from a table Row: its MQ header fields first, then its body, and
 * returns the body text that was written. Each header step takes the row's column value first. If
 * that is null it uses a value cached in this object, and if nothing is cached it reads an
 * operation configuration key, storing the converted result so later calls reuse it without
 * reading the configuration again. The setAll flag controls only the configuration fallback for
 * feedback, put date/time and the fields after them; row values and already cached values are
 * applied regardless. The body is either one binary column, taken raw or Base64-decoded depending
 * on the adapter resource, or a run of text columns checked and fitted against widths from the
 * format resource.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.InputDataNotFoundException;
import com.appresso.ds.common.fw.util.Codec;
import com.appresso.ds.common.xmlfw.table.Row;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;

/**
 * Keeps configuration-derived header values across buildMessage calls, so one instance carries
 * state from row to row; -1 for ints and null for references mean no value has been taken from
 * configuration yet.
 */
public class PutMessageBuilder {
	private OperationConfiguration conf;
	private OperationContext context;

	private byte[] messageId;					// MessageIDカラムを優先する場合ここにMessageIDを設定しておく
	private int messageType = -1;				// 定数はMQにあわせる
	private byte[] correlationId;				// CorrelationIDカラムを優先する場合ここにCorrelationIDを設定しておく
	private int persistence = -1;				// 定数はMQにあわせる
	private int expiry = -1;					// キュー上のメッセージの有効期限
	private int priority = -1;
	private int characterSet = -1;				// 例：日本語932　文字コードテーブルのMQ値を指定
	private String replyToQueueManagerName;		// 応答キューマネージャ
	private String replyToQueueName;			// 応答キュー
	private int report = -1;					// 定数はMQにあわせる
	private int feedback = -1;
	private int backoutCount = -1;				// MQから渡されたものしか分からない
	private GregorianCalendar putDateTime;	// プログラムからは設定できないが一応・・・

	private byte[] groupId;						// 14 GroupID を使用する場合必要
	private String format;						// 13 Format used by message source
	private int encoding = -1;					// 12 Encoding used by message source
	private int msgSeqNumber = -1;				// 15 Message sequence number
	private int offset = -1;					// 16 Offset
	private int msgFlags = -1;					// 17 Message flags
	private int originalLength = -1;			// 18 Original length
	private byte[] accountingToken;				// 20 Accounting token
	private String applIdentityData;			// 21 Application data relating to identity
	private String applOriginData;				// 24 Application data relating to origin

	private String userIdentifier;				// 19 User Identifier
	private int putApplType = -1;				// 定数はMQにあわせる
	private String putApplName;					// アプリケーションネーム

	/**
	 * Stores the configuration and context used for every key and resource lookup; nothing is read
	 * here, so configuration is first read when buildMessage runs.
	 */
	public PutMessageBuilder(
		OperationConfiguration conf,
		OperationContext context)
	{
		this.conf = conf;
		this.context = context;
	}

	/**
	 * Each header step calls different setters on message and none reads another's result;
	 * buildUserSchema runs last and its array is returned. binaryMessage and checkLength affect
	 * only the body, row_index only feeds the size error text, and setAll goes to the feedback,
	 * put date/time and extended-field steps.
	 */
	public String[] buildMessage(
		FWMQMessage message,
		Row row,
		boolean binaryMessage,
		boolean checkLength,
		int row_index,
		boolean setAll)
		throws Exception
	{
		buildMessageId(message, row);
		buildMessageType(message, row);
		buildCorrelationId(message, row);
		buildPersistence(message, row);
		buildExpiry(message, row);
		buildPriority(message, row);
		buildCharactorSet(message, row);
		buildReplyToQueueManagerName(message, row);
		buildReplyToQueueName(message, row);
		buildReport(message, row);
		buildFeedback(message, row, setAll);
		// Backout count has no configuration key, so only a row value is applied; when the column
		// is null nothing is set.
		buildBackoutCount(message, row);
		buildPutDateTime(message, row, setAll);

		buildGroupID(message, row, setAll);
		buildApplOriginData(message, row, setAll);
		buildApplIdentityData(message, row, setAll);
		buildMsgFlags(message, row, setAll);
		buildEncoding(message, row, setAll);
		buildFormat(message, row, setAll);
		buildMsgSeqNumber(message, row, setAll);
		buildOffset(message, row, setAll);
		buildOriginalLength(message, row, setAll);
		buildUserIdentifier(message, row, setAll);
		buildAccountingToken(message, row, setAll);
		buildPutApplType(message, row, setAll);
		buildPutApplName(message, row, setAll);

		// The result is either the per-column fitted text or, for a binary body, the decoded bytes
		// as a single string.
		return buildUserSchema(message, row, binaryMessage, checkLength, row_index);
	}

	private void buildMessageId(FWMQMessage message, Row row)
		throws Exception
	{
		// Text ids are converted to bytes in MS932, so each full-width character becomes two bytes
		// of the id.
		String tmp = row.getColumn(SchemaConstraints.NUM_MESSAGEID).getStringValue();
		if(tmp == null)
		{
			// The cache is filled only from configuration, never from a row value, so a row id
			// applies to its own message alone.
			if(this.messageId == null)
			{
				tmp = conf.getValue("key_messageid").toString("");
				// An empty key leaves the id unset and uncached, so the key is read again on the
				// next call without a row value.
				if(!tmp.equals(""))
				{
					this.messageId = tmp.getBytes("MS932");
					message.setMessageId(messageId);
				}
			}
			else
			{
				message.setMessageId(this.messageId);
			}
		}
		else
		{
			message.setMessageId(tmp.getBytes("MS932"));
		}
	}

	private void buildMessageType(FWMQMessage message, Row row)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_MESSAGETYPE).getIntegerValue();
		if(tmp == null)
		{
			// The configured string goes through MQAdapterOperationConstraints.convertNumber and
			// is cached, following the same order as message id.
			if(this.messageType == -1)
			{
				String m_type = conf.getValue("key_messagetype").toString("");
				if(!m_type.equals(""))
				{
					this.messageType = MQAdapterOperationConstraints.convertNumber(m_type);
					message.setMessageType(messageType);
				}
			}
			else
			{
				message.setMessageType(this.messageType);
			}
		}
		else
		{
			message.setMessageType(tmp.intValue());
		}
	}

	private void buildCorrelationId(FWMQMessage message, Row row)
		throws Exception
	{
		// Same order as message id: row column, cached bytes, then key_correlationid, all
		// converted as MS932 bytes.
		String tmp = row.getColumn(SchemaConstraints.NUM_CORRELATIONID).getStringValue();
		if(tmp == null)
		{
			if(this.correlationId == null)
			{
				tmp = conf.getValue("key_correlationid").toString("");
				if(!tmp.equals(""))
				{
					this.correlationId = tmp.getBytes("MS932");
					message.setCorrelationId(correlationId);
				}
			}
			else
			{
				message.setCorrelationId(this.correlationId);
			}
		}
		else
		{
			message.setCorrelationId(tmp.getBytes("MS932"));
		}
	}

	private void buildPersistence(FWMQMessage message, Row row)
		throws Exception
	{
		// Row column, then cached value, then key_persistence converted and cached.
		Integer tmp = row.getColumn(SchemaConstraints.NUM_PERSISTENCE).getIntegerValue();
		if(tmp == null)
		{
			if(this.persistence == -1)
			{
				String persistence = conf.getValue("key_persistence").toString("");
				if(!persistence.equals(""))
				{
					this.persistence = MQAdapterOperationConstraints.convertNumber(persistence);
					message.setPersistence(this.persistence);
				}
			}
			else
			{
				message.setPersistence(this.persistence);
			}
		}
		else
		{
			message.setPersistence(tmp.intValue());
		}
	}

	private void buildExpiry(FWMQMessage message, Row row)
		throws Exception
	{
		// Same fallback order, read from key_expiry.
		Integer tmp = row.getColumn(SchemaConstraints.NUM_EXPIRY).getIntegerValue();
		if(tmp == null)
		{
			if(this.expiry == -1)
			{
				String expiry = conf.getValue("key_expiry").toString("");
				if(!expiry.equals(""))
				{
					this.expiry = MQAdapterOperationConstraints.convertNumber(expiry);
					message.setExpiry(this.expiry);
				}
			}
			else
			{
				message.setExpiry(this.expiry);
			}
		}
		else
		{
			message.setExpiry(tmp.intValue());
		}
	}

	private void buildPriority(FWMQMessage message, Row row)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_PRIORITY).getIntegerValue();
		if(tmp == null)
		{
			if(this.priority == -1)
			{
				// Priority is read as an int defaulting to 0, and 0 counts as not configured, so a
				// configured priority of 0 is never applied and the key is read again on each
				// call.
				int priority = conf.getValue("key_priority").toInt(0);
				if(priority != 0)
				{
					this.priority = priority;
					message.setPriority(this.priority);
				}
			}
			else
			{
				message.setPriority(this.priority);
			}
		}
		else
		{
			message.setPriority(tmp.intValue());
		}
	}

	private void buildCharactorSet(FWMQMessage message, Row row)
		throws Exception
	{
		// The configuration key for this field is key_ccsid.
		Integer tmp = row.getColumn(SchemaConstraints.NUM_CHARACTORSET).getIntegerValue();
		if(tmp == null)
		{
			if(this.characterSet == -1)
			{
				String cssid = conf.getValue("key_ccsid").toString("");
				if(!cssid.equals(""))
				{
					this.characterSet = MQAdapterOperationConstraints.convertNumber(cssid);
					message.setCharacterSet(this.characterSet);
				}
			}
			else
			{
				message.setCharacterSet(this.characterSet);
			}
		}
		else
		{
			message.setCharacterSet(tmp.intValue());
		}
	}

	private void buildReplyToQueueManagerName(FWMQMessage message, Row row)
		throws Exception
	{
		// Queue manager and queue names are stored and set as plain strings, without byte
		// conversion.
		String tmp = row.getColumn(SchemaConstraints.NUM_REPLYTOQUEUEMANAGERNAME).getStringValue();
		if(tmp == null)
		{
			if(this.replyToQueueManagerName == null)
			{
				String replyToQueueManagerName = conf.getValue("key_replytoqueuemanagername").toString("");
				if(!replyToQueueManagerName.equals(""))
				{
					this.replyToQueueManagerName = replyToQueueManagerName;
					message.setReplyToQueueManagerName(this.replyToQueueManagerName);
				}
			}
			else
			{
				message.setReplyToQueueManagerName(this.replyToQueueManagerName);
			}
		}
		else
		{
			message.setReplyToQueueManagerName(tmp);
		}
	}

	private void buildReplyToQueueName(FWMQMessage message, Row row)
		throws Exception
	{
		// Same fallback order as the queue manager name, using key_replytoqueuename.
		String tmp = row.getColumn(SchemaConstraints.NUM_REPLYTOQUEUENAME).getStringValue();
		if(tmp == null)
		{
			if(this.replyToQueueName == null)
			{
				String replyToQueueName = conf.getValue("key_replytoqueuename").toString("");
				if(!replyToQueueName.equals(""))
				{
					this.replyToQueueName = replyToQueueName;
					message.setReplyToQueueName(this.replyToQueueName);
				}
			}
			else
			{
				message.setReplyToQueueName(this.replyToQueueName);
			}
		}
		else
		{
			message.setReplyToQueueName(tmp);
		}
	}

	private void buildReport(FWMQMessage message, Row row)
		throws Exception
	{
		// Row column, then cached value, then key_report converted and cached.
		Integer tmp = row.getColumn(SchemaConstraints.NUM_REPORT).getIntegerValue();
		if(tmp == null)
		{
			if(this.report == -1)
			{
				String report = conf.getValue("key_report").toString("");
				if(!report.equals(""))
				{
					this.report = MQAdapterOperationConstraints.convertNumber(report);
					message.setReport(this.report);
				}
			}
			else
			{
				message.setReport(this.report);
			}
		}
		else
		{
			message.setReport(tmp.intValue());
		}
	}

	private void buildFeedback(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_FEEDBACK).getIntegerValue();
		if(tmp == null)
		{
			if(this.feedback == -1)
			{
				String feedback = conf.getValue("key_feedback").toString("");
				// Unlike the earlier fields, configured feedback is applied and cached only when
				// setAll is true; once cached it is applied on later calls even with setAll false.
				if(!feedback.equals("") && setAll)
				{
					this.feedback = MQAdapterOperationConstraints.convertNumber(feedback);
					message.setFeedback(this.feedback);
				}
			}
			else
			{
				message.setFeedback(this.feedback);
			}
		}
		else
		{
			message.setFeedback(tmp.intValue());
		}
	}

	private void buildBackoutCount(FWMQMessage message, Row row)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_BACKOUTCOUNT).getIntegerValue();
		if(tmp == null)
		{
			if(this.backoutCount == -1)
			{
			}
		}
		else
		{
			message.setBackoutCount(tmp.intValue());
		}
	}

	private void buildPutDateTime(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		// A row date always wins, even when setAll is false, and is wrapped in a new
		// GregorianCalendar.
		Date tmp = row.getColumn(SchemaConstraints.NUM_PUTDATETIME).getDateValue();

		if(tmp == null)
		{
			if(this.putDateTime == null)
			{
				String time = conf.getValue("key_puttime").toString();
				String date = conf.getValue("key_putdate").toString();
				// Date and time are joined with a space, so when both are empty strings dateTime
				// is exactly one space, which the check below treats as not configured.
				String dateTime = date + " " + time;

				if(dateTime.equals(" ") || !setAll)	// 日時が未設定、またはsetAllがfalseの場合、PutDateTimeはNULLを設定する。
				{
					// The put date/time is cleared explicitly rather than left untouched.
					message.setPutDateTime(null);
				}
				else
				{
					// The pattern follows which part is empty: with time empty the text is the
					// date plus a trailing space, parsed as yyyy/MM/dd; with date empty it is a
					// space plus the time, parsed as HH:mm:ss. Text that does not fit its pattern
					// makes sdf.parse throw ParseException out of buildMessage.
					String datePattern = "yyyy/MM/dd HH:mm:ss";
					if(date.equals(""))
						datePattern = "HH:mm:ss";
					if(time.equals(""))
						datePattern = "yyyy/MM/dd";

					SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
					// The parsed calendar is not stored in putDateTime, so the configured date and
					// time are parsed again on every call.
					GregorianCalendar cal = new GregorianCalendar();
					cal.setTime(sdf.parse(dateTime));
					message.setPutDateTime(cal);
				}
			}
			else
			{
				message.setPutDateTime(this.putDateTime);
			}
		}
		else
		{
			GregorianCalendar calen =  new GregorianCalendar() ;
			calen.setTime(tmp);
	    	message.setPutDateTime(calen);
		}
	}

    /**
     * ユーザースキーマのカラムからメッセージ本体を書き込む。
     * @param row データ
     * @throws Exception
     */
    private String[] buildUserSchema(FWMQMessage message, Row row, boolean binaryMessage, boolean checkLength, int row_index) throws Exception {

    	// disableBase64 on the adapter resource selects the column's raw bytes; otherwise the
    	// column's string is Base64-decoded.
    	if(binaryMessage)
    	{
    		byte[] data = null;
    		if(getResource().disableBase64()){
    		    data = row.getColumn(SchemaConstraints.NUM_APDATA).getByteArrayValue();
    		} else {
    		    data = Codec.Base64.decode(row.getColumn(SchemaConstraints.NUM_APDATA).getStringValue());
    		}

        	// A missing body is an error, unlike a missing header column, which falls back to
        	// configuration.
        	if(data == null)
        	{
        		throw new InputDataNotFoundException("message");
        	}

    		message.write(data);
    		// message receives the raw bytes, while the returned text decodes them with the
    		// JISAutoDetect charset, which guesses among Japanese encodings.
    		return new String[]{ new String(data,"JISAutoDetect") };
    	}
    	else
    	{
	        // One width per user-schema column; body columns start at NUM_APDATA and run
	        // consecutively, column i at NUM_APDATA + i.
	        int size[] = SchemaConstraints.getUserSchemaLength(conf, context);

	        StringBuilder builder = new StringBuilder();
	        String tmp[] = new String[size.length];
	        if(size.length > 0)
	        {
	        	int length = size.length;
	            for (int i = 0; i < length; i++) {
	                String value = row.getColumn(SchemaConstraints.NUM_APDATA + i).getStringValue();

	            	// 入力フォーマットのサイズチェック
	            	if(checkLength && (size[i] != MQAdapterFormatResource.VARSIZE))
	            	{
	                    // Width is measured in MS932 bytes, not characters: with a width of 5,
	                    // three full-width characters are 6 bytes and fail. A null value counts as
	                    // 0 bytes. VARSIZE columns, and every column when checkLength is false,
	                    // skip the check.
	                    int length_check = 0;
	            		if(value != null)
	            		{
		                    byte value_byte[] = value.getBytes("MS932");

		                    length_check = value_byte.length;
	            		}

		            	if(length_check > size[i])
		            	{
		            		// Row and column numbers in the message are 1-based: row_index 0 and i
		            		// 2 are reported as row 1, column 3.
		            		StringBuilder buff = new StringBuilder();
		            		buff.append("入力データの ");
		            		buff.append(row_index + 1);
		            		buff.append("件目、");
		            		buff.append(i + 1);
		            		buff.append("カラム目のメッセージサイズがフォーマットサイズを超えています。 フォーマットサイズ:");
		            		buff.append(size[i]);
		            		buff.append(" メッセージサイズ:");
		            		buff.append(length_check);

		            		// 入力フォーマットのサイズ異常
		            		throw new FormatResourceException(buff.toString());
		            	}
	            	}

	            	// Each value, null included, is passed to SchemaConstraints.fixedString with
	            	// its width and that column's padding char; the result is both appended to the
	            	// body and returned for its column.
	            	String fixstr = SchemaConstraints.fixedString(value, size[i], getPaddingChar(i));

	                builder.append(fixstr);
	                tmp[i] = fixstr;
	            }
	    	}
	    	else
	        {
	            // With no configured widths the first body column is used as-is: a null becomes
	            // empty text in the body, while the returned array keeps the null.
	            String value = row.getColumn(SchemaConstraints.NUM_APDATA).getStringValue();
	        	builder.append(value == null ? "" : value);
	        	tmp = new String[1];
	        	tmp[0] = value;
	        }

	        // All columns are written to message as one concatenated string.
	        message.writeString(builder.toString());
	        return tmp;
    	}
    }

    /**
     * フォーマットリソースから文字の中身を取得する。
     * @param index
     * @throws Exception
     */
    private char getPaddingChar(int index) throws Exception {
		// index is the body column position; each call looks the format resource up again.
		return getFormatResource().getPaddingChar(index);
    }

    private MQAdapterFormatResource getFormatResource() throws Exception {
        // The resource name comes from mqadapter_format_resource; the cast throws
        // ClassCastException if the context returns a resource of another type.
        String name = conf.getValue("mqadapter_format_resource").toString("");
        return (MQAdapterFormatResource) context.getResource(name);
    }

    private MQAdapterResource getResource() throws Exception {
        // Looked up again for each binary message to read its Base64 setting.
        final String name = conf.getValue("mqadapter_resource").toString("");
        return (MQAdapterResource) context.getResource(name);
    }

	private void buildGroupID(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_GROUPID).getStringValue();
		if(tmp == null)
		{
			if(this.groupId == null)
			{
				tmp = conf.getValue("key_groupid").toString("");
				// The configured group id applies only with setAll and is cached as MS932 bytes;
				// cached bytes are then reused even when setAll is false.
				if(!tmp.equals("") && setAll)
				{
					this.groupId = tmp.getBytes("MS932");
					message.setGroupId(groupId);
				}
			}
			else
			{
				message.setGroupId(this.groupId);
			}
		}
		else
		{
			message.setGroupId(tmp.getBytes("MS932"));
		}
	}

	private void buildApplOriginData(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_APPLORIGINDATA).getStringValue();
		if(tmp == null)
		{
			if(this.applOriginData == null)
			{
				// The key is spelled key_applOrigindata and must match the configuration exactly;
				// the value stays a String.
				String applOriginData = conf.getValue("key_applOrigindata").toString("");
				if(!applOriginData.equals("") && setAll)
				{
					this.applOriginData = applOriginData;
					message.setApplOriginData(this.applOriginData);
				}
			}
			else
			{
				message.setApplOriginData(this.applOriginData);
			}
		}
		else
		{
			message.setApplOriginData(tmp);
		}
	}

	private void buildApplIdentityData(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_APPLIDENTITYDATA).getStringValue();
		if(tmp == null)
		{
			if(this.applIdentityData == null)
			{
				// The key is spelled key_applIddata; the same setAll rule as origin data applies.
				String applIdentityData = conf.getValue("key_applIddata").toString("");
				if(!applIdentityData.equals("") && setAll)
				{
					this.applIdentityData = applIdentityData;
					message.setApplIdentityData(this.applIdentityData);
				}
			}
			else
			{
				message.setApplIdentityData(this.applIdentityData);
			}
		}
		else
		{
			message.setApplIdentityData(tmp);
		}
	}

	private void buildMsgFlags(FWMQMessage message, Row row, boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_MSGFLAGS).getIntegerValue();
		if(tmp == null)
		{
			if(this.msgFlags == -1)
			{
				// メッセージフラグ
				String msgflags = conf.getValue("key_msgflags").toString("");
				// Configuration is read only while nothing is cached, and only with setAll; the
				// value is converted by convertNumber.
				if(!msgflags.equals("") && setAll)
				{
					this.msgFlags = MQAdapterOperationConstraints.convertNumber(msgflags);
					message.setMsgFlags(this.msgFlags);
				}
			}
			else
			{
				message.setMsgFlags(this.msgFlags);
			}
		}
		else
		{
			message.setMsgFlags(tmp.intValue());
		}
	}

	private void buildEncoding(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_ENCODING).getIntegerValue();
		if(tmp == null)
		{
			if(this.encoding == -1)
			{
				// エンコード情報
				String encoding = conf.getValue("key_encoding").toString("");
				// Same setAll-gated fallback, with the encoding from key_encoding converted and
				// cached.
				if(!encoding.equals("") && setAll)
				{
					this.encoding = MQAdapterOperationConstraints.convertNumber(encoding);
					message.setEncoding(this.encoding);
				}
			}
			else
			{
				message.setEncoding(this.encoding);
			}
		}
		else
		{
			message.setEncoding(tmp.intValue());
		}
	}

	private void buildFormat(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_FORMAT).getStringValue();
		if(tmp == null)
		{
			if(this.format == null)
			{
				// フォーマット
				String bformat = conf.getValue("key_format").toString("");
				// Format is cached as a plain string from key_format.
				if(!bformat.equals("") && setAll)
				{
					this.format = bformat;
					message.setFormat(this.format);
				}
			}
			else
			{
				message.setFormat(this.format);
			}
		}
		else
		{
			message.setFormat(tmp);
		}
	}

	private void buildMsgSeqNumber(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_MSGSEQNUMBER).getIntegerValue();
		if(tmp == null)
		{
			if(this.msgSeqNumber == -1)
			{
				// メッセージシーケンス番号
				String messagesequencenumver = conf.getValue("key_messageSequenceNumver").toString("");
				// The key is spelled key_messageSequenceNumver and must match the configuration
				// exactly.
				if(!messagesequencenumver.equals("") && setAll)
				{
					this.msgSeqNumber = MQAdapterOperationConstraints.convertNumber(messagesequencenumver);
					message.setMsgSeqNumber(this.msgSeqNumber);
				}
			}
			else
			{
				message.setMsgSeqNumber(this.msgSeqNumber);
			}
		}
		else
		{
			message.setMsgSeqNumber(tmp.intValue());
		}
	}

	private void buildOffset(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_OFFSET).getIntegerValue();
		if(tmp == null)
		{
			if(this.offset == -1)
			{
				// オフセット
				String offset = conf.getValue("key_offset").toString("");
				// Same setAll-gated fallback, using key_offset.
				if(!offset.equals("") && setAll)
				{
					this.offset = MQAdapterOperationConstraints.convertNumber(offset);
					message.setOffset(this.offset);
				}
			}
			else
			{
				message.setOffset(this.offset);
			}
		}
		else
		{
			message.setOffset(tmp.intValue());
		}
	}

	private void buildOriginalLength(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_ORIGINALLENGTH).getIntegerValue();
		if(tmp == null)
		{
			if(this.originalLength == -1)
			{
				// オリジナルデータレングス
				String originalLength = conf.getValue("key_originalLength").toString("");
				// Same setAll-gated fallback, using key_originalLength.
				if(!originalLength.equals("") && setAll)
				{
					this.originalLength = MQAdapterOperationConstraints.convertNumber(originalLength);
					message.setOriginalLength(this.originalLength);
				}
			}
			else
			{
				message.setOriginalLength(this.originalLength);
			}
		}
		else
		{
			message.setOriginalLength(tmp.intValue());
		}
	}

	private void buildUserIdentifier(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_USERIDENTIFIER).getStringValue();
		if(tmp == null)
		{
			if(this.userIdentifier == null)
			{
				// ユーザーＩＤ
				String user_identifier = conf.getValue("key_userID").toString("");
				// The user id from key_userID is cached as a String, not as bytes.
				if(!user_identifier.equals("") && setAll)
				{
					this.userIdentifier = user_identifier;
					message.setUserIdentifier(this.userIdentifier);
				}
			}
			else
			{
				message.setUserIdentifier(this.userIdentifier);
			}
		}
		else
		{
			message.setUserIdentifier(tmp);
		}
	}

	private void buildAccountingToken(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_ACCOUNTINGTOKEN).getStringValue();
		if(tmp == null)
		{
			if(this.accountingToken  == null)
			{
				// アカウンティングトークン
				String accountingtoken = conf.getValue("key_accountingtoken").toString("");
				if(!accountingtoken.equals("") && setAll)
				{
					// Unlike the user id, the accounting token is converted to MS932 bytes, for
					// both row and configured values.
					this.accountingToken = accountingtoken.getBytes("MS932");
					message.setAccountingToken(this.accountingToken);
				}
			}
			else
			{
				message.setAccountingToken(this.accountingToken);
			}
		}
		else
		{
			message.setAccountingToken(tmp.getBytes("MS932"));
		}
	}

	private void buildPutApplType(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		Integer tmp = row.getColumn(SchemaConstraints.NUM_PUTAPPLTYPE).getIntegerValue();
		if(tmp == null)
		{
			if(this.putApplType == -1)
			{
				// プットアプリケーションタイプ
				String application_type = conf.getValue("key_putapplicationtype").toString("");
				// Application type follows the same setAll-gated, converted and cached fallback.
				if(!application_type.equals("") && setAll)
				{
					this.putApplType = MQAdapterOperationConstraints.convertNumber(application_type);
					message.setPutApplType(this.putApplType);
				}
			}
			else
			{
				message.setPutApplType(this.putApplType);
			}
		}
		else
		{
			message.setPutApplType(tmp.intValue());
		}
	}

	private void buildPutApplName(FWMQMessage message, Row row, Boolean setAll)
		throws Exception
	{
		String tmp = row.getColumn(SchemaConstraints.NUM_PUTAPPLNAME).getStringValue();
		if(tmp == null)
		{
			if(this.putApplName == null)
			{
				// プットアプリケーションネーム
				String applicationname = conf.getValue("key_putapplicationname").toString("");
				if(!applicationname.equals("") && setAll)
				{
					// The configured name is set directly without being stored in putApplName, so
					// this key is read on every call that has no row value.
					message.setPutApplName(applicationname);
				}
			}
			else
			{
				message.setPutApplName(this.putApplName);
			}
		}
		else
		{
			message.setPutApplName(tmp);
		}
	}
}
