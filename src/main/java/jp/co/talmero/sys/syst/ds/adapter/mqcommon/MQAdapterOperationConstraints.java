/*
 * Builds the setup-screen parameters of a message-queue adapter. Each static factory creates one
 * constraint (text field, number field, check box, choice list, table, resource picker,
 * information text or action button), sets its label, description, shortcut letter and flags, and
 * wraps it in a parameter object under one of the KEY_ strings. Many text and number factories
 * also attach an anonymous Verifier that rejects a value by throwing VerificationException, and
 * every one of those verifiers lets null or empty input pass. The ITEM_ strings are choice-list
 * entries; most carry a numeric code in parentheses that convertNumber reads back out. The only
 * shared state is the compiled numberPattern, so factories may be called in any order and each
 * call builds new objects.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.common.dp.constraint.CheckBox;
import com.appresso.ds.common.dp.constraint.Fillin;
import com.appresso.ds.common.dp.constraint.InformationConstraint;
import com.appresso.ds.common.dp.constraint.Item;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.common.dp.constraint.NaturalNumberFillin;
import com.appresso.ds.common.dp.constraint.NumberFillin;
import com.appresso.ds.common.dp.constraint.ResourceConstraint;
import com.appresso.ds.common.dp.constraint.TableConstraint;
import com.appresso.ds.common.dp.constraint.VerificationException;
import com.appresso.ds.common.dp.constraint.internal.ConnectTestAction;
import com.appresso.ds.dp.spi.ActionParameter;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.InformationParameter;
import com.appresso.ds.dp.spi.ResourceParameter;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.dp.spi.TableColumn;
import com.appresso.ds.dp.spi.TableParameter;
import com.appresso.ds.dp.spi.Verifier;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; callers use the factories directly and own every parameter they get
 * back, since each factory constructs its objects anew on every call.
 */
public class MQAdapterOperationConstraints {

	/**
	 * Matches a run of ASCII digits wrapped in parentheses and captures the digits as group 1, so
	 * "MQPER_PERSISTENT (1)" yields "1". Only convertNumber uses it. A compiled Pattern is
	 * immutable, so concurrent calls can share it.
	 */
	private static Pattern numberPattern = Pattern.compile("\\((\\d+)\\)");

	/**
	 * Parameter keys begin here. Each string is the key a factory below passes to the parameter it
	 * builds, so changing a value changes the key under which that setting is identified, while
	 * renaming the constant does not.
	 */
	public static final String KEY_HOSTNAME = "hostname"; //$NON-NLS-1$

	public static final String KEY_CONNCHECKBOX = "checkbox"; //$NON-NLS-1$

	public static final String KEY_CHANNEL = "channel"; //$NON-NLS-1$

	public static final String KEY_PORTNUM = "portnum"; //$NON-NLS-1$

	public static final String KEY_QUEUEMANAGER = "queuemanager"; //$NON-NLS-1$

	public static final String KEY_MESSAGE = "message"; //$NON-NLS-1$

	public static final String KEY_CONNECTTEST = "connecttest"; //$NON-NLS-1$

	/**
	 * Key of the connection-resource picker from createResourceParameter, as distinct from
	 * KEY_FORMATRESOURCE, which names the format picker.
	 */
	public static final String KEY_RESOURCE = "mqadapter_resource"; //$NON-NLS-1$

	public static final String KEY_QUEUENAME = "queue_name"; //$NON-NLS-1$

	public static final String KEY_BROWSECHECK = "browse_check"; //$NON-NLS-1$

	public static final String KEY_READCOUNT = "read_count"; //$NON-NLS-1$

	public static final String KEY_WAITTIME = "wait_time"; //$NON-NLS-1$

	public static final String KEY_FORMATRESOURCE = "mqadapter_format_resource"; //$NON-NLS-1$

	/**
	 * Zero or more digits may sit between "mq_format" and "_resource", so "mq_format_resource" and
	 * "mq_format12_resource" both fit. createFormatResourceParameter hands this pattern to its
	 * constraint.
	 */
	public static final String FORMAT_RESOURCE_REGEX = "mq_format[0-9]*_resource"; //$NON-NLS-1$

	public static final String KEY_DATAKIND = "key_kinddata"; //$NON-NLS-1$

	/**
	 * Key of the editable format table. KEY_VIEWTABLE keys the read-only copy, and both tables use
	 * the two column keys that follow.
	 */
	public static final String KEY_FORMATTABLE = "format_table"; //$NON-NLS-1$

	public static final String KEY_VIEWTABLE = "viewtable"; //$NON-NLS-1$

	/**
	 * Column keys shared by createFormatTableParameter and createFormatViewerParameter, so a row
	 * in either table is described by the same two fields.
	 */
	public static final String KEY_COLUMN_NAME = "column_name"; //$NON-NLS-1$

	public static final String KEY_COLUMN_LENGTH = "column_length"; //$NON-NLS-1$

	/**
	 * Most keys from here on name per-message settings. The ones ending in MESSAGE key information
	 * texts, and KEY_GETTEST and KEY_PUTTEST key the two test buttons.
	 */
	public static final String KEY_MESSAGEID = "key_messageid"; //$NON-NLS-1$

	public static final String KEY_MESSAGETYPE = "key_messagetype"; //$NON-NLS-1$

	public static final String KEY_CORRELATIONID = "key_correlationid"; //$NON-NLS-1$

	public static final String KEY_PERSISTENCE = "key_persistence"; //$NON-NLS-1$

	public static final String KEY_EXPIRY = "key_expiry"; //$NON-NLS-1$

	public static final String KEY_PRIORITY = "key_priority"; //$NON-NLS-1$

	public static final String KEY_CCSID = "key_ccsid"; //$NON-NLS-1$

	public static final String KEY_REPLYTOQUEUEMANAGERNAME = "key_replytoqueuemanagername"; //$NON-NLS-1$

	public static final String KEY_REPLYTOQUEUENAME = "key_replytoqueuename"; //$NON-NLS-1$

	public static final String KEY_COA = "key_coa"; //$NON-NLS-1$

	public static final String KEY_COD = "key_cod"; //$NON-NLS-1$

	public static final String KEY_CONDMESSAGE = "key_condmessage"; //$NON-NLS-1$

	public static final String KEY_GETOPTIONMESSAGE = "key_getoptionmessage"; //$NON-NLS-1$

	public static final String KEY_REPORT = "key_report"; //$NON-NLS-1$

	public static final String KEY_FORMATMESSAGE = "key_formatmessage"; //$NON-NLS-1$

	public static final String KEY_GETTEST = "key_gettest"; //$NON-NLS-1$

	public static final String KEY_PUTTEST = "key_puttest"; //$NON-NLS-1$

	public static final String KEY_STRICT = "key_strict"; //$NON-NLS-1$

	public static final String KEY_BINARYMESSAGE = "key_binarymessage"; //$NON-NLS-1$

	public static final String KEY_TEXTBINARY = "key_textbinary"; //$NON-NLS-1$

	public static final String KEY_FORMATRESOURCEDUMMY = "key_formatresourcedummy"; //$NON-NLS-1$

	public static final String KEY_GROUPID = "key_groupid"; //$NON-NLS-1$

	public static final String KEY_APPLORIGINDATA = "key_applOrigindata"; //$NON-NLS-1$

	public static final String KEY_APPLORIGINDATADDUMMY = "key_applOrigindatadummy"; //$NON-NLS-1$

	public static final String KEY_APPLIDDATA = "key_applIddata"; //$NON-NLS-1$

	public static final String KEY_APPLIDDATADUMMY = "key_applIddatadummy"; //$NON-NLS-1$

	public static final String KEY_MSGFLAGS = "key_msgflags"; //$NON-NLS-1$

	public static final String KEY_FEEDBACK = "key_feedback"; //$NON-NLS-1$

	public static final String KEY_ENCODING = "key_encoding"; //$NON-NLS-1$

	public static final String KEY_FORMAT = "key_format"; //$NON-NLS-1$

	public static final String KEY_FORMATDUMMY = "key_formatdummy"; //$NON-NLS-1$

	public static final String KEY_MESSAGESEQUENCENUMBER = "key_messageSequenceNumver"; //$NON-NLS-1$

	public static final String KEY_OFFSET = "key_offset"; //$NON-NLS-1$

	public static final String KEY_ORIGINALLENGTH = "key_originalLength"; //$NON-NLS-1$

	public static final String KEY_USERID = "key_userID"; //$NON-NLS-1$

	public static final String KEY_ACCOUNTINGTOKEN = "key_accountingtoken"; //$NON-NLS-1$

	public static final String KEY_PUTAPPLICATIONTYPE = "key_putapplicationtype"; //$NON-NLS-1$

	public static final String KEY_PUTAPPLICATIONNAME = "key_putapplicationname"; //$NON-NLS-1$

	public static final String KEY_PUTDATE = "key_putdate"; //$NON-NLS-1$

	public static final String KEY_PUTTIME = "key_puttime"; //$NON-NLS-1$

	/**
	 * createMQMDMessage builds under KEY_SETALLINFO, createSetAllCheckbox under KEY_SETALL and
	 * createSetAllCBMessage under KEY_SETALLCBMESSAGE. The method names and key names do not pair
	 * up by spelling, so search by key.
	 */
	public static final String KEY_SETALLINFO = "key_setallinfo"; //$NON-NLS-1$

	public static final String KEY_SETALL = "key_setall"; //$NON-NLS-1$

	public static final String KEY_SETALLCBMESSAGE = "key_setallmessage"; //$NON-NLS-1$

	/* メッセージ持続の選択肢 */
	public static final String ITEM_PERSISTENT = "MQPER_PERSISTENT (1)"; //$NON-NLS-1$

	/**
	 * convertNumber extracts the number in parentheses: "MQPER_NOT_PERSISTENT (0)" gives 0 through
	 * the pattern, because parseInt fails on the whole string. The display text and the code share
	 * one string, so any edit to a label must keep its "(n)" suffix.
	 */
	public static final String ITEM_NOTPERSISTENT = "MQPER_NOT_PERSISTENT (0)"; //$NON-NLS-1$

	/**
	 * createPersistence sets this entry as its initial value. convertNumber turns it into 2.
	 */
	public static final String ITEM_PERSISTENCE_AS_Q_DEF = "MQPER_PERSISTENCE_AS_Q_DEF (2)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_JP = "PC 日本語 (932)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_JIS = "JIS (2022)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_ASCII = "ASCII (850)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_ISOASCII = "ISO_ASCII (819)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_EBCDIC = "EBCDIC (37)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_UNICODE = "Unicode (1200)"; //$NON-NLS-1$

	/* 文字コードセットの選択肢 */
	public static final String ITEM_UTF8 = "UTF-8 (1208)"; //$NON-NLS-1$

	/* 到達確認方法の選択肢 */
	public static final String ITEM_COA = "COA"; //$NON-NLS-1$

	/* 到達確認方法の選択肢 */
	public static final String ITEM_COAWITHDATA = "COA_WITH_DATA"; //$NON-NLS-1$

	/* 到達確認方法の選択肢 */
	public static final String ITEM_COAWITHFULLDATA = "COA_WITH_FULL_DATA"; //$NON-NLS-1$

	/* 送達確認方法の選択肢 */
	public static final String ITEM_COD = "COD"; //$NON-NLS-1$

	/* 送達確認方法の選択肢 */
	public static final String ITEM_CODWITHDATA = "COD_WITH_DATA"; //$NON-NLS-1$

	/* 送達確認方法の選択肢 */
	public static final String ITEM_CODWITHFULLDATA = "COD_WITH_FULL_DATA"; //$NON-NLS-1$

	/* メッセージ種別の選択肢 */
	public static final String ITEM_MQMTDATAGRAM = "MQMT_DATAGRAM (8)"; //$NON-NLS-1$

	/* メッセージ種別の選択肢 */
	public static final String ITEM_MQMTREQUEST = "MQMT_REQUEST (1)"; //$NON-NLS-1$

	/* メッセージ種別の選択肢 */
	public static final String ITEM_MQMTREPLY = "MQMT_REPLY (2)"; //$NON-NLS-1$

	/* メッセージ種別の選択肢 */
	public static final String ITEM_MQMTREPORT = "MQMT_REPORT (4)"; //$NON-NLS-1$

	/* メッセージモードの選択肢 */
	public static final String ITEM_TEXTBINARY_TEXT = "テキストデータとして扱う（フォーマットなし）"; //$NON-NLS-1$

	/* メッセージモードの選択肢 */
	public static final String ITEM_TEXTBINARY_FORMAT = "テキストデータとして扱う（フォーマット使用）"; //$NON-NLS-1$

	/* メッセージモードの選択肢 */
	public static final String ITEM_TEXTBINARY_BINARY = "バイナリデータとして扱う"; //$NON-NLS-1$

	/* バージョンの選択肢 */
	public static final String ITEM_VERSION_1 = "MQMD_VERSION_1 (1)"; //$NON-NLS-1$

	/**
	 * Follows the same "(n)" convention as the persistence, charset and message-type items, so
	 * convertNumber gives 2 here. The COA, COD and message-mode items carry no parenthesized
	 * number, and convertNumber would throw NumberFormatException on them.
	 */
	public static final String ITEM_VERSION_2 = "MQMD_VERSION_2 (2)"; //$NON-NLS-1$

	/**
	 * キューマネージャ名を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createQueueManager() {
		// Required text field with shortcut "q". It has no verifier, so any text passes here, and
		// unlike the host, port and channel fields it is left enabled.
		Fillin f = new Fillin();
		f.setLabel("\u30ad\u30e5\u30fc\u30de\u30cd\u30fc\u30b8\u30e3\u540d"); //$NON-NLS-1$
		f.setDescription("\u63a5\u7d9a\u3059\u308b\u30ad\u30e5\u30fc\u30de\u30cd\u30fc\u30b8\u30e3\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"); //$NON-NLS-1$
		f.setRequired(true);
		f.setShortcut("q");
		return new SimpleParameter(KEY_QUEUEMANAGER, f);
	}

	/**
	 * 接続チェックボックスを作成します。
	 */
	public static SimpleParameter createConnCheckbox() {
		// Check box with shortcut "c" and no verifier. No checked state is set here, so the
		// CheckBox default applies.
		CheckBox cb = new CheckBox();
		cb.setLabel("\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u63a5\u7d9a"); //$NON-NLS-1$
		cb.setDescription("MQ\u30ad\u30e5\u30fc\u30de\u30cd\u30fc\u30b8\u30e3\u3078\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u63a5\u7d9a\u3092\u884c\u3044\u307e\u3059\u3002"); //$NON-NLS-1$
		cb.setShortcut("c");
		return new SimpleParameter(KEY_CONNCHECKBOX, cb);
	}

	/**
	 * ホスト名を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createHostName() {
		// Optional, created disabled and indented one level, the same as the port and channel
		// fields. Nothing in this method enables it later.
		Fillin f = new Fillin();
		f.setLabel("\u30db\u30b9\u30c8\u540d"); //$NON-NLS-1$
		f.setDescription("\u63a5\u7d9a\u3059\u308b\u30db\u30b9\u30c8\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"); //$NON-NLS-1$
		f.setRequired(false);
		f.setEnabled(false);
		f.setShortcut("s");
		f.setIndentDepth(1);
		return new SimpleParameter(KEY_HOSTNAME, f);
	}

	/**
	 * ポート番号を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createPortNum() {
		// Uses NumberFillin instead of Fillin and starts with the text "1414". Like the host field
		// it is disabled, optional and indented, and unlike the later numeric fields it gets no
		// verifier.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30dd\u30fc\u30c8\u756a\u53f7"); //$NON-NLS-1$
		f.setDescription("\u63a5\u7d9a\u3059\u308b\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"); //$NON-NLS-1$
		f.setRequired(false);
		f.setEnabled(false);
		f.setShortcut("o");
		f.setInitialValue("1414");
		f.setIndentDepth(1);
		return new SimpleParameter(KEY_PORTNUM, f);
	}

	/**
	 * チャネル名を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createChannel() {
		// Same disabled, optional, indented pattern as the host field, with shortcut "c".
		Fillin f = new Fillin();
		f.setLabel("\u30c1\u30e3\u30cd\u30eb\u540d"); //$NON-NLS-1$
		f.setDescription("\u63a5\u7d9a\u3059\u308b\u30c1\u30e3\u30cd\u30eb\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"); //$NON-NLS-1$
		f.setRequired(false);
		f.setEnabled(false);
		f.setShortcut("c");
		f.setIndentDepth(1);
		return new SimpleParameter(KEY_CHANNEL, f);
	}

	/**
	 * メッセージ表示用インフォメーションパラメータを作成します。
	 */
	public static InformationParameter createMessage() {
		// The second constructor argument is an empty string, so only the first string is supplied
		// to this information block.
		String m1 = "\u63a5\u7d9a\u306b\u3064\u3044\u3066"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(m1,""); //$NON-NLS-1$
		return new InformationParameter(KEY_MESSAGE, ic);
	}

	/**
	 * 接続テストボタンパラメータを作成します。
	 */
	public static ActionParameter createConnectTest() {
		// The get and put test buttons further down reuse ConnectTestAction. Only the key
		// (KEY_CONNECTTEST), the label and the shortcut tell them apart, and this button is the
		// only one of the three without a shortcut.
		ConnectTestAction cta = new ConnectTestAction();
		cta.setLabel("\u63a5\u7d9a\u30c6\u30b9\u30c8"); //$NON-NLS-1$
		return new ActionParameter(KEY_CONNECTTEST, cta);
	}

	/**
	 * リソースパラメータを作成します。
	 */
	public static ResourceParameter createResourceParameter() {
		// The regex admits names such as "mq_adapter:mq_resource" or "mq2_adapter:mq5_resource".
		// The two [0-9]* parts are independent, so their numbers need not agree.
		ResourceConstraint rc = new ResourceConstraint();
		rc.setLabel("\u63a5\u7d9a\u5148"); //$NON-NLS-1$
		rc.setDescription("MQ\u3078\u306e\u63a5\u7d9a\u60c5\u5831\u3092\u9078\u629e\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		rc.setShortcut("o");
		// The colon separates two name parts, unlike FORMAT_RESOURCE_REGEX, which is a single
		// part. The pattern is written inline instead of as a constant.
		rc.setResourceNameRegex("mq[0-9]*_adapter:mq[0-9]*_resource"); //$NON-NLS-1$
		return new ResourceParameter(KEY_RESOURCE, rc);
	}

	/**
	 * キュー名を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createQueueName() {
		// No setRequired call is made, so the Fillin default applies. The verifier attached below
		// enforces the character set and a 48-character cap.
		Fillin f = new Fillin();
		f.setLabel("\u30ad\u30e5\u30fc\u540d"); //$NON-NLS-1$
		f.setDescription("\u5bfe\u8c61\u3068\u306a\u308b\u30ad\u30e5\u30fc\u306e\u540d\u524d\u3092\u5b9a\u7fa9\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("q");
		SimpleParameter verifable = new SimpleParameter(KEY_QUEUENAME, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// One local holds the limit for both the check and the error text, so the message
				// quotes the number actually enforced.
				int maxlength = 48;
				// Blank input passes here. Whether the field must be filled is left to the
				// Fillin's own settings.
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				// String.matches must cover the whole value, and \p{Punct} is ASCII punctuation
				// only. So "QUEUE.IN_1" passes, while a space, a tab or any non-ASCII letter or
				// digit is rejected.
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				// Runs after the character test, so a value that is both too long and badly formed
				// reports the character error. Only single-byte ASCII survives that test, so this
				// character count is also the byte count.
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * メッセージID を入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createMessageId() {
		// Optional id field with a 24-character cap, checked the same way as the queue name.
		Fillin f = new Fillin();
		f.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8ID"); //$NON-NLS-1$
		f.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8ID\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setRequired(false);
		f.setShortcut("i");
		SimpleParameter verifable = new SimpleParameter(KEY_MESSAGEID, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// A 24-character id such as "ABCDEFGHIJKLMNOPQRSTUVWX" passes; one more character
				// fails with a message starting "24".
				int maxlength = 24;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				// Hyphens, dots and underscores count as punctuation, so "ID-001_a" is accepted.
				// Full-width digits are not.
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 相関IDを入力するためのパラメータを作成します。
	 */
	public static SimpleParameter createCorrelationId() {
		// Same 24-character rule as the message id. Only the key, label and shortcut "l" differ.
		Fillin f = new Fillin();
		f.setLabel("\u76f8\u95a2ID"); //$NON-NLS-1$
		f.setDescription("\u76f8\u95a2ID\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("l");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_CORRELATIONID, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// Cap for the correlation id. Raising it changes both the check and the number
				// shown in the error message.
				int maxlength = 24;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});

		return verifable;
	}

	/**
	 * 取得データをバイナリとして扱うかどうかのフラグボックスを作成します。
	 */
	public static SimpleParameter createDataKindCheck() {
		// Plain check box with shortcut "b" under KEY_DATAKIND. createBrowseCheck also uses "b",
		// but the two go under different keys.
		CheckBox c = new CheckBox();
		c.setLabel("\u30d0\u30a4\u30ca\u30ea\u30c7\u30fc\u30bf\u3068\u3057\u3066\u6271\u3046"); //$NON-NLS-1$
		c.setShortcut("b");
		c.setDescription("\u30d0\u30a4\u30ca\u30ea\u30c7\u30fc\u30bf\u3068\u3057\u3066\u6271\u3044\u307e\u3059\u3002\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"); //$NON-NLS-1$
		return new SimpleParameter(KEY_DATAKIND, c);
	}

	/**
	 * フォーマットより大きいデータが来た場合の対応の選択肢を作成します。
	 */
	public static SimpleParameter createStrictParameter() {
		// Check box under KEY_STRICT. No initial state or verifier is set, so the CheckBox
		// defaults apply.
		CheckBox cb = new CheckBox();
		cb.setLabel("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u30b5\u30a4\u30ba\u3092\u8d85\u3048\u308b\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u30a8\u30e9\u30fc\u3068\u3059\u308b(S)"); //$NON-NLS-1$
		cb.setDescription("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u30b5\u30a4\u30ba\u3092\u8d85\u3048\u308b\u30e1\u30c3\u30bb\u30fc\u30b8\u306f\u30a8\u30e9\u30fc\u3068\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		cb.setShortcut("s");
		return new SimpleParameter(KEY_STRICT, cb);
	}

	/**
	 * フォーマットを使用できるメッセージモードについての表示を作成します。
	 */
	public static InformationParameter createBinaryMessage() {
		// Information block with both a heading (m1) and a body (m2), unlike createMessage, which
		// passes an empty body.
		String m1 = "\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306b\u3064\u3044\u3066"; //$NON-NLS-1$
		String m2 = "\u30e1\u30c3\u30bb\u30fc\u30b8\u30e2\u30fc\u30c9\u9078\u629e\u306e\u30c6\u30ad\u30b9\u30c8\u30c7\u30fc\u30bf\u3068\u3057\u3066\u6271\u3046\uff08\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u4f7f\u7528\uff09\u3092\u9078\u629e\u3057\u305f\u5834\u5408\u306e\u307f\u3001\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u4f7f\u7528\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(m1, m2);
		return new InformationParameter(KEY_BINARYMESSAGE, ic);
	}

	/**
	 * 取得後もメッセージをキューに残すかどうかのチェックボックスを作成します。
	 */
	public static SimpleParameter createBrowseCheck() {
		// Check box under KEY_BROWSECHECK with shortcut "b" and no initial state.
		CheckBox c = new CheckBox();
		c.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u30ad\u30e5\u30fc\u306b\u6b8b\u3059"); //$NON-NLS-1$
		c.setShortcut("b");
		c.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u53d6\u5f97\u5f8c\u3001\u524a\u9664\u305b\u305a\u30ad\u30e5\u30fc\u306b\u6b8b\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		return new SimpleParameter(KEY_BROWSECHECK, c);
	}

	/**
	 * 一括受信件数の入力フォームを作成します。
	 */
	public static SimpleParameter createReadCount() {
		// Required natural-number field that starts at "0", with minimum 0 and maximum 1000000000
		// recorded on the constraint; setAllowMax(false) is passed as well. The verifier below
		// checks only the text form and accepts a signed value such as "-3". Rejecting numbers
		// outside those bounds is left to the constraint.
		NaturalNumberFillin nnf = new NaturalNumberFillin();
		nnf.setLabel("\u4e00\u62ec\u53d7\u4fe1\u4ef6\u6570"); //$NON-NLS-1$
		nnf.setDescription("\u4e00\u5ea6\u306b\u8aad\u307f\u8fbc\u3080\u30e1\u30c3\u30bb\u30fc\u30b8\u6570\u3092\u6307\u5b9a\u3057\u307e\u3059\u30020\u306e\u5834\u5408\u5168\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u53d6\u5f97\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		nnf.setShortcut("c");
		nnf.setInitialValue("0");
		nnf.setMinValue(0d);
		nnf.setRequired(true);
		nnf.setAllowMax(false);
		nnf.setMaxValue(1000000000d);
		SimpleParameter verifable = new SimpleParameter(KEY_READCOUNT, nnf);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// Null and empty skip the check completely; whether an empty required field is
				// refused is left to the constraint.
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// With String.matches the pattern splits into three alternatives: a minus sign
					// plus digits, an empty string, or digits. "-1" and "0" pass; "+1", "1.5",
					// "1e3" and " 5" fail. The empty alternative could match only empty input,
					// which the outer test already lets through.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * 待機時間を入力するためのフォームを作成します。
	 */
	public static SimpleParameter createWaittime() {
		// Same shape as createReadCount, but the minimum is -1 instead of 0, so -1 lies inside the
		// recorded range.
		NaturalNumberFillin nnf = new NaturalNumberFillin();
		nnf.setLabel("\u5f85\u6a5f\u6642\u9593\uff08\u30df\u30ea\u79d2\uff09"); //$NON-NLS-1$
		nnf.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u304c\u30ad\u30e5\u30fc\u306b\u5b58\u5728\u3057\u306a\u304b\u3063\u305f\u5834\u5408\u3001\u6307\u5b9a\u3055\u308c\u305f\u6642\u9593\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u5f85\u3061\u307e\u3059\u3002"); //$NON-NLS-1$
		nnf.setShortcut("w");
		nnf.setInitialValue("0");
		nnf.setMinValue(-1d);
		nnf.setRequired(true);
		nnf.setAllowMax(false);
		nnf.setMaxValue(1000000000d);
		SimpleParameter verifable = new SimpleParameter(KEY_WAITTIME, nnf);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// The same signed-integer form check as the other numeric fields. "-1" and
					// "250" pass; "0.5" fails.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * メッセージの受信条件の表示のためのもの
	 */
	public static InformationParameter createCondMessage() {
		// The two sentences are joined with the JVM's line.separator property, so the break is
		// whatever that property holds on the running platform.
		String m1 = "\u30e1\u30c3\u30bb\u30fc\u30b8ID\u3001\u76f8\u95a2ID\u304c\u6307\u5b9a\u3055\u308c\u308b\u3068\u3001\u6307\u5b9a\u3055\u308c\u305fID\u3092\u6301\u3064\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u307f\u53d7\u4fe1\u3057\u307e\u3059\u3002" //$NON-NLS-1$
				+ System.getProperty("line.separator") //$NON-NLS-1$
				+ "\u6307\u5b9a\u3067\u304d\u308bID\u306f\u534a\u89d2\u82f1\u6570\u5b57\u306e\u307f\u3067\u3059\u3002"; //$NON-NLS-1$
		// The heading goes in the first argument and the joined text in the second, the same order
		// as the other information blocks.
		InformationConstraint ic = new InformationConstraint(
				"\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u53d7\u4fe1\u6761\u4ef6", m1); //$NON-NLS-1$
		return new InformationParameter(KEY_CONDMESSAGE, ic);
	}

	/**
	 * オプション表示用パラメータを作成します。
	 */
	public static InformationParameter createGetOptionMessage() {
		// Built like createCondMessage: two sentences joined with the platform line separator,
		// under a heading passed to InformationConstraint.
		String m1 = "\u4e00\u62ec\u53d7\u4fe1\u4ef6\u6570\u306b0\u3092\u6307\u5b9a\u3059\u308b\u3068\u5168\u4ef6\u53d7\u4fe1\u3057\u307e\u3059\u3002" //$NON-NLS-1$
				+ System.getProperty("line.separator") //$NON-NLS-1$
				+ "\u5f85\u6a5f\u6642\u9593\u306b-1\u3092\u6307\u5b9a\u3059\u308b\u3068\u30e1\u30c3\u30bb\u30fc\u30b8\u53d7\u4fe1\u307e\u3067\u5f85\u3061\u7d9a\u3051\u307e\u3059\u3002"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(
				"\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u8a2d\u5b9a", m1); //$NON-NLS-1$
		return new InformationParameter(KEY_GETOPTIONMESSAGE, ic);
	}

	/**
	 * 抽出テストボタン用パラメータを作成します。
	 */
	public static ActionParameter createGetTestParameter() {
		// The shortcut "s" matches the "(S)" that appears in the label text.
		ConnectTestAction cta = new ConnectTestAction();
		cta.setLabel("\u62bd\u51fa\u30c6\u30b9\u30c8(S)..."); //$NON-NLS-1$
		cta.setShortcut("s"); //$NON-NLS-1$
		return new ActionParameter(KEY_GETTEST, cta);
	}

	/**
	 * フォーマットリソースのパラメータを作成します。
	 */
	public static ResourceParameter createFormatResourceParameter() {
		// Optional resource picker, indented one level, that takes its name filter from
		// FORMAT_RESOURCE_REGEX. createFormatDummy shows a disabled text field with the same
		// label, description, shortcut and indent.
		ResourceConstraint rc = new ResourceConstraint();
		rc.setLabel("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8"); //$NON-NLS-1$
		rc.setDescription("MQ\u30e1\u30c3\u30bb\u30fc\u30b8\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u5b9a\u7fa9\u3057\u307e\u3059"); //$NON-NLS-1$
		rc.setShortcut("t");
		rc.setResourceNameRegex(FORMAT_RESOURCE_REGEX);
		rc.setRequired(false);
		rc.setIndentDepth(1);
		return new ResourceParameter(KEY_FORMATRESOURCE, rc);
	}

	/**
	 * フォーマット定義用のテーブルパラメータを作成します。
	 */
	public static TableParameter createFormatTableParameter() {
		// Required table under KEY_FORMATTABLE with two columns: a text column and a
		// natural-number column for a size in bytes.
		TableConstraint tc = new TableConstraint();
		tc.setLabel("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u5b9a\u7fa9"); //$NON-NLS-1$
		tc.setDescription("\u4f7f\u7528\u3059\u308b\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"); //$NON-NLS-1$
		tc.setRequired(true);
		tc.setShortcut("h");

		Fillin f = new Fillin();
		// Gives the name column the initial text "message", so a new row starts with that name.
		f.setInitialValue("message");
		f.setLabel("\u9805\u76ee\u540d"); //$NON-NLS-1$
		TableColumn tc1 = new TableColumn(KEY_COLUMN_NAME, f);

		NaturalNumberFillin nnf = new NaturalNumberFillin();
		nnf.setLabel("\u9805\u76ee\u306e\u30b5\u30a4\u30ba(byte)"); //$NON-NLS-1$
		// New rows start with size "1". The -1 minimum leaves -1 available as well as positive
		// sizes; no maximum and no verifier are set for this column.
		nnf.setInitialValue("1");
		nnf.setMinValue(-1d);
		TableColumn tc2 = new TableColumn(KEY_COLUMN_LENGTH, nnf);

		TableParameter tp = new TableParameter(KEY_FORMATTABLE, tc);
		// The columns are added name first, then length.
		tp.addColumn(tc1);
		tp.addColumn(tc2);
		return tp;

	}

	/**
	 * 読み取り用テーブルパラメータを作成します。
	 */
	public static TableParameter createFormatViewerParameter() {
		// Read-only counterpart of the format table: empty label, editing off for the table and
		// both columns, no edit buttons, indented one level. Its columns have no initial values,
		// unlike the editable table's "message" and "1".
		TableConstraint tc = new TableConstraint();
		tc.setLabel(""); //$NON-NLS-1$
		tc.setDescription("\u4f7f\u7528\u3059\u308b\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u53c2\u7167\u3057\u307e\u3059"); //$NON-NLS-1$
		tc.setRequired(true);
		tc.setShortcut("f");

		tc.setEditable(false);
		tc.setDisplayEditButtons(false);
		tc.setIndentDepth(1);

		Fillin f = new Fillin();
		f.setLabel("\u9805\u76ee\u540d"); //$NON-NLS-1$
		f.setEditable(false);
		TableColumn tc1 = new TableColumn(KEY_COLUMN_NAME, f);

		NaturalNumberFillin nnf = new NaturalNumberFillin();
		nnf.setLabel("\u9805\u76ee\u306e\u30b5\u30a4\u30ba(byte)"); //$NON-NLS-1$
		nnf.setEditable(false);
		TableColumn tc2 = new TableColumn(KEY_COLUMN_LENGTH, nnf);

		TableParameter tp = new TableParameter(KEY_VIEWTABLE, tc);
		tp.addColumn(tc1);
		tp.addColumn(tc2);
		return tp;

	}

	/**
	 * フォーマットの設定に関するメッセージのためのもの
	 */
	public static InformationParameter createFormatMessage() {
		// Two sentences joined with the platform line separator, the same as the other multi-line
		// information texts.
		String m1 = "\u9805\u76ee\u540d\u3001\u9805\u76ee\u30b5\u30a4\u30ba\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002\u30b5\u30a4\u30ba\u306f\u534a\u89d2\u6587\u5b57\uff11\u30d0\u30a4\u30c8\u3001\u5168\u89d2\u6587\u5b57\uff12\u30d0\u30a4\u30c8\u6570\u3067\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002" //$NON-NLS-1$
				+ System.getProperty("line.separator") //$NON-NLS-1$
				+ "\u30b5\u30a4\u30ba\u306b-1\u3092\u6307\u5b9a\u3057\u305f\u5834\u5408\u3001\u53ef\u5909\u9577\u6271\u3044\u3068\u306a\u308a\u4ee5\u964d\u306e\u9805\u76ee\u3092\u53d7\u4fe1\u3057\u305f\u5834\u5408\u306f\u3001\u7a7a\u767d\u6587\u5b57\u3068\u306a\u308a\u307e\u3059\u3002"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(
				"\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306e\u8a2d\u5b9a", m1); //$NON-NLS-1$
		return new InformationParameter(KEY_FORMATMESSAGE, ic);
	}

	/**
	 * メッセージ種別選択用パラメータの作成
	 */
	public static SimpleParameter createMessageType() {
		// Four message-type entries. Their codes, read by convertNumber, are 8, 1, 2 and 4, in
		// that order.
		Item[] items = new Item[] { new Item(ITEM_MQMTDATAGRAM),
				new Item(ITEM_MQMTREQUEST), new Item(ITEM_MQMTREPLY),
				new Item(ITEM_MQMTREPORT) };
		Multi m = new Multi();
		// Style 0 is set on the message-type, persistence, priority, charset and message-mode
		// lists, but not on the COA and COD lists.
		m.setStyle(0);
		m.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8\u7a2e\u5225"); //$NON-NLS-1$
		m.setRequired(true);
		m.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u7a2e\u5225\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setShortcut("t");
		m.setItems(items);
		// The initial value is the same constant as the first item, so it matches an entry
		// exactly.
		m.setInitialValue(ITEM_MQMTDATAGRAM);
		return new SimpleParameter(KEY_MESSAGETYPE, m);
	}

	/**
	 * 持続性選択用パラメータの作成
	 */
	public static SimpleParameter createPersistence() {
		// Three persistence entries with codes 1, 0 and 2. The list is optional and its
		// description is empty.
		Item[] items = new Item[] { new Item(ITEM_PERSISTENT),
				new Item(ITEM_NOTPERSISTENT),
				new Item(ITEM_PERSISTENCE_AS_Q_DEF) };
		Multi m = new Multi();
		m.setStyle(0);
		m.setLabel("\u6c38\u7d9a\u6027"); //$NON-NLS-1$
		m.setDescription(""); //$NON-NLS-1$
		m.setShortcut("s");
		m.setItems(items);
		m.setInitialValue(ITEM_PERSISTENCE_AS_Q_DEF);
		return new SimpleParameter(KEY_PERSISTENCE, m);
	}

	/**
	 * 有効期限入力フォーム作成
	 */
	public static SimpleParameter createExpiry() {
		// Optional natural-number field with bounds -1 and 1000000000 recorded on the constraint.
		// Its verifier accepts any signed integer text.
		NaturalNumberFillin f = new NaturalNumberFillin();
		f.setLabel("\u6709\u52b9\u671f\u9650(1/10\u79d2)"); //$NON-NLS-1$
		f.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6709\u52b9\u671f\u9650\u6642\u9593\u309210\u5206\u306e1\u79d2\u5358\u4f4d\u3067\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setRequired(false);
		f.setShortcut("e");
		f.setMaxValue(1000000000d);
		f.setMinValue(-1d);
		SimpleParameter verifable = new SimpleParameter(KEY_EXPIRY, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// The same form check as createReadCount: "-1" and "600" pass, "60s" fails.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * 優先度選択用パラメータ作成
	 */
	public static SimpleParameter createPriority() {
		// The loop creates items "0" through "9" from the index with String.valueOf. These are
		// plain digits, so convertNumber parses them directly without the parenthesis pattern.
		Item[] items = new Item[10];
		for (int i = 0; i < items.length; i++) {
			items[i] = new Item(String.valueOf(i));
		}
		Multi m = new Multi();
		m.setStyle(0);
		m.setLabel("\u512a\u5148\u5ea6"); //$NON-NLS-1$
		m.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u512a\u5148\u9806\u4f4d\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setShortcut("p");
		m.setItems(items);
		// "4" must equal one of the generated item strings exactly. It does, since
		// String.valueOf(4) is "4".
		m.setInitialValue("4");
		return new SimpleParameter(KEY_PRIORITY, m);
	}

	/**
	 * 文字コードセット選択用パラメータの作成
	 */
	public static SimpleParameter createCCSID(int indent) {
		// Seven charset entries whose parenthesized codes convertNumber extracts; for example,
		// "UTF-8 (1208)" gives 1208. No initial value is set, and the indent depth comes from the
		// caller, so the same list can sit at different depths.
		Item[] items = new Item[] { new Item(ITEM_JP), new Item(ITEM_JIS),
				new Item(ITEM_ASCII), new Item(ITEM_ISOASCII),
				new Item(ITEM_EBCDIC), new Item(ITEM_UNICODE),
				new Item(ITEM_UTF8) };
		Multi m = new Multi();
		m.setStyle(0);
		m.setLabel("\u6587\u5b57\u30b3\u30fc\u30c9\u30bb\u30c3\u30c8"); //$NON-NLS-1$
		m.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6587\u5b57\u30b3\u30fc\u30c9\u30bb\u30c3\u30c8ID\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setShortcut("c");
		m.setRequired(false);
		m.setItems(items);
		m.setIndentDepth(indent);
		return new SimpleParameter(KEY_CCSID, m);
	}

	/**
	 * 応答送信先キューマネージャ名入力フォーム作成
	 */
	public static SimpleParameter createReplyToQueueManagerName() {
		// Optional reply-to queue manager name, verified with the same character set and
		// 48-character cap as the queue name.
		Fillin f = new Fillin();
		f.setLabel("\u30ea\u30d7\u30e9\u30a4\u30ad\u30e5\u30fc\u30de\u30cd\u30fc\u30b8\u30e3\u540d"); //$NON-NLS-1$
		f.setDescription("\u5fdc\u7b54\u9001\u4fe1\u5148\u306e\u30ad\u30e5\u30fc\u30de\u30cd\u30fc\u30b8\u30e3\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("y");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(
				KEY_REPLYTOQUEUEMANAGERNAME, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// The same 48 limit as the queue-name field. Each verifier keeps its own copy of
				// the number.
				int maxlength = 48;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});

		return verifable;
	}

	/**
	 * 応答送信先キュー名入力フォーム作成
	 */
	public static SimpleParameter createReplyToQueueName() {
		// Same rules as the reply-to queue manager name: ASCII letters, digits and punctuation, at
		// most 48 characters.
		Fillin f = new Fillin();
		f.setLabel("\u30ea\u30d7\u30e9\u30a4\u30ad\u30e5\u30fc\u540d"); //$NON-NLS-1$
		f.setDescription("\u5fdc\u7b54\u9001\u4fe1\u5148\u306e\u30ad\u30e5\u30fc\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("q");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(
				KEY_REPLYTOQUEUENAME, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// A 49-character name fails with a message beginning "48".
				int maxlength = 48;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * レポートの入力フォーム作成
	 */
	public static SimpleParameter createReport() {
		// Optional NumberFillin with bounds -1 and 266354632 recorded on the constraint. The
		// verifier checks only that the text is a signed integer.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30ec\u30dd\u30fc\u30c8"); //$NON-NLS-1$
		f.setDescription("\u30ec\u30dd\u30fc\u30c8\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("r");
		f.setRequired(false);
		f.setMaxValue(266354632d);
		f.setMinValue(-1d);
		SimpleParameter verifable = new SimpleParameter(KEY_REPORT, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// "-1" and "256" pass the form check; "0x100" fails because letters are not
					// digits.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * 到達通知選択フォーム作成
	 */
	public static SimpleParameter createCOA() {
		// Three COA entries without parenthesized codes. No style, no initial value, and the list
		// is optional.
		Item[] items = new Item[] { new Item(ITEM_COA),
				new Item(ITEM_COAWITHDATA),
				new Item(ITEM_COAWITHFULLDATA) };
		Multi m = new Multi();
		m.setLabel("\u5230\u9054\u78ba\u8a8d"); //$NON-NLS-1$
		m.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5230\u9054\u78ba\u8a8d\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setRequired(false);
		m.setShortcut("a");
		m.setItems(items);
		return new SimpleParameter(KEY_COA, m);
	}

	/**
	 * 送達通知選択フォーム作成
	 */
	public static SimpleParameter createCOD() {
		// Mirrors createCOA for the COD entries, with shortcut "d".
		Item[] items = new Item[] { new Item(ITEM_COD),
				new Item(ITEM_CODWITHDATA), new Item(ITEM_CODWITHFULLDATA) };
		Multi m = new Multi();
		m.setLabel("\u9001\u9054\u78ba\u8a8d"); //$NON-NLS-1$
		m.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u9001\u9054\u78ba\u8a8d\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setRequired(false);
		m.setShortcut("d");
		m.setItems(items);
		return new SimpleParameter(KEY_COD, m);
	}

	/**
	 * 接続テストボタンのパラメータを作成します。
	 */
	public static ActionParameter createPutTestParameter() {
		// Built like createGetTestParameter with the same shortcut "s", but under KEY_PUTTEST and
		// with its own label.
		ConnectTestAction cta = new ConnectTestAction();
		cta.setLabel("\u63a5\u7d9a\u30c6\u30b9\u30c8(S)..."); //$NON-NLS-1$
		cta.setShortcut("s"); //$NON-NLS-1$
		return new ActionParameter(KEY_PUTTEST, cta);
	}

	/**
	 * テキストデータとして扱うか、バイナリデータとして扱うかを選択するためのパラメータを作成します。
	 */
	public static SimpleParameter createTextBinaryParameter() {
		// Three message-mode entries without numeric codes. Neither an initial value nor a
		// required flag is set, so the Multi defaults decide both.
		Item[] items = new Item[] { new Item(ITEM_TEXTBINARY_TEXT),
				new Item(ITEM_TEXTBINARY_FORMAT),
				new Item(ITEM_TEXTBINARY_BINARY) };
		Multi m = new Multi();
		m.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8\u30e2\u30fc\u30c9\u9078\u629e"); //$NON-NLS-1$
		m.setStyle(0);
		m.setItems(items);
		m.setDescription("\u30c6\u30ad\u30b9\u30c8\u30e2\u30fc\u30c9\uff08\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306a\u3057\uff09\u3001\u30c6\u30ad\u30b9\u30c8\u30e2\u30fc\u30c9\uff08\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u4f7f\u7528\uff09\u3001\u30d0\u30a4\u30ca\u30ea\u30e2\u30fc\u30c9\u3092\u9078\u629e\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		m.setShortcut("m");
		return new SimpleParameter(KEY_TEXTBINARY, m);
	}

	/**
	 * 入力不可のフォーマット表示用パラメータを作成します。
	 */
	public static SimpleParameter createFormatDummy() {
		// A disabled, optional text field under KEY_FORMATRESOURCEDUMMY that copies the label,
		// description, shortcut "t" and indent of the format resource picker, so it can stand in
		// the same place while holding no resource.
		Fillin f = new Fillin();
		f.setLabel("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8"); //$NON-NLS-1$
		f.setDescription("MQ\u30e1\u30c3\u30bb\u30fc\u30b8\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u5b9a\u7fa9\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setRequired(false);
		f.setEnabled(false);
		f.setShortcut("t");
		f.setIndentDepth(1);
		return new SimpleParameter(KEY_FORMATRESOURCEDUMMY, f);
	}

	/**
	 * Integerに変換するメソッドです。<BR> 直に数値として入らない場合、　(数値) を取り出してパースし直します。
	 */
	public static int convertNumber(String s) {
		// The plain integer path comes first: "4" and "-7" return at once.
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			// On failure, the first "(digits)" group is searched for. "MQMT_REQUEST (1)" gives 1,
			// and "A (3) (5)" gives 3, because find stops at the first match.
			Matcher m = numberPattern.matcher(s);
			if (m.find()) {
				// The digits can still exceed int range. "(99999999999)" makes this parseInt throw
				// NumberFormatException from inside the catch block, and that exception
				// propagates.
				return Integer.parseInt(m.group(1));
			}
		}

		// Reached only when the text has no parenthesized digits, for example "COA" or "abc". The
		// exception message is the input string. A null argument makes the first parseInt throw,
		// after which matcher(null) throws NullPointerException instead.
		throw new NumberFormatException(s);
	}

	/**
	 * グループIDを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createGroupID() {
		// Optional group id with a 24-character cap, the same as the message and correlation ids.
		Fillin f = new Fillin();
		f.setLabel("\u30b0\u30eb\u30fc\u30d7ID"); //$NON-NLS-1$
		f.setDescription("\u30b0\u30eb\u30fc\u30d7ID\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setRequired(false);
		f.setShortcut("g");
		SimpleParameter verifable = new SimpleParameter(KEY_GROUPID, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// A 24-character group id passes; 25 characters fail with a message starting "24".
				int maxlength = 24;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * アプリケーション起点データを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createApplOriginData() {
		// Optional application origin data limited to 4 characters, the shortest cap in this
		// class.
		Fillin f = new Fillin();
		f.setLabel("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8d77\u70b9\u30c7\u30fc\u30bf"); //$NON-NLS-1$
		f.setDescription("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8d77\u70b9\u30c7\u30fc\u30bf\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setRequired(false);
		f.setShortcut("y");
		SimpleParameter verifable = new SimpleParameter(KEY_APPLORIGINDATA, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// "ABCD" passes; "ABCDE" fails on length. "AB C" fails earlier on the space.
				int maxlength = 4;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * アプリケーション識別データを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createApplIdData() {
		// Optional application identity data with a 32-character cap.
		Fillin f = new Fillin();
		f.setLabel("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8b58\u5225\u30c7\u30fc\u30bf"); //$NON-NLS-1$
		f.setDescription("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u8b58\u5225\u30c7\u30fc\u30bf\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setShortcut("x");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_APPLIDDATA, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// 32 characters pass; 33 fail with a message starting "32".
				int maxlength = 32;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * メッセージフラグを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createMsgFlags() {
		// Optional NumberFillin with bounds -1 and 32 recorded on the constraint. The verifier
		// accepts any signed integer text, so range checking rests with the constraint.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8\u30d5\u30e9\u30b0"); //$NON-NLS-1$
		f.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u30d5\u30e9\u30b0\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		f.setRequired(false);
		f.setShortcut("w");
		f.setMinValue(-1d);
		f.setMaxValue(32d);
		SimpleParameter verifable = new SimpleParameter(KEY_MSGFLAGS, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// "0" and "-1" pass the form check; "1,2" fails on the comma.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * フィードバックを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createFeedBack() {
		// Optional NumberFillin with bounds -1 and 1000000000 on the constraint and the shared
		// signed-integer form check.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30d5\u30a3\u30fc\u30c9\u30d0\u30c3\u30af"); //$NON-NLS-1$
		f.setDescription("\u30d5\u30a3\u30fc\u30c9\u30d0\u30c3\u30af\u5185\u5bb9\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("b");
		f.setRequired(false);
		f.setMaxValue(1000000000d);
		f.setMinValue(-1d);
		SimpleParameter verifable = new SimpleParameter(KEY_FEEDBACK, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * エンコードを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createEncoding() {
		// Optional NumberFillin with bounds -1 and 803 recorded on the constraint. The verifier
		// checks only the form.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30a8\u30f3\u30b3\u30fc\u30c9"); //$NON-NLS-1$
		f.setDescription("\u30a8\u30f3\u30b3\u30fc\u30c9\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("e");
		f.setRequired(false);
		f.setMaxValue(803d);
		f.setMinValue(-1d);
		SimpleParameter verifable = new SimpleParameter(KEY_ENCODING, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// "273" and "-1" pass the form check; "27 3" fails on the space.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * フォーマットを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createFormat() {
		// Optional format text limited to 8 characters of ASCII letters, digits and punctuation.
		Fillin f = new Fillin();
		f.setLabel("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8"); //$NON-NLS-1$
		f.setDescription("\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("m");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_FORMAT, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// "MQSTR" (5 characters) passes; a 9-character value fails with a message starting
				// "8".
				int maxlength = 8;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 順序番号を設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createMessageSequenceNumber() {
		// Optional NumberFillin with bounds 0 and 1000000000. This is one of the few numeric
		// fields here whose minimum is 0 rather than -1 or -2.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u9806\u5e8f\u756a\u53f7"); //$NON-NLS-1$
		f.setDescription("\u9806\u5e8f\u756a\u53f7\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("q");
		f.setRequired(false);
		f.setMinValue(0d);
		f.setMaxValue(1000000000d);
		SimpleParameter verifable = new SimpleParameter(KEY_MESSAGESEQUENCENUMBER,
				f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// The form check still accepts "-5"; only the constraint's minimum of 0 could
					// refuse it.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * オフセットを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createOffset() {
		// Optional NumberFillin with bounds -1 and 1000000000 and the shared signed-integer form
		// check.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30aa\u30d5\u30bb\u30c3\u30c8"); //$NON-NLS-1$
		f.setDescription("\u30aa\u30d5\u30bb\u30c3\u30c8\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("o");
		f.setRequired(false);
		f.setMinValue(-1d);
		f.setMaxValue(1000000000d);
		SimpleParameter verifable = new SimpleParameter(KEY_OFFSET, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * メッセージ長を設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createOriginalLength() {
		// Optional NumberFillin with minimum -2 and a maximum equal to Integer.MAX_VALUE, with
		// setAllowMax(true). The other numeric fields that call setAllowMax pass false.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30e1\u30c3\u30bb\u30fc\u30b8\u9577"); //$NON-NLS-1$
		f.setDescription("\u30e1\u30c3\u30bb\u30fc\u30b8\u9577\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("l");
		f.setRequired(false);
		f.setMinValue(-2d);
		f.setAllowMax(true);
		f.setMaxValue(2147483647d);
		SimpleParameter verifable = new SimpleParameter(KEY_ORIGINALLENGTH, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					// The form check puts no limit on digit count, so it also accepts text beyond
					// int range; only the recorded maximum covers that.
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * ユーザIDを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createUserID() {
		// Optional user identifier limited to 12 characters.
		Fillin f = new Fillin();
		f.setLabel("\u30e6\u30fc\u30b6\u30fc\u8b58\u5225"); //$NON-NLS-1$
		f.setDescription("\u30e6\u30fc\u30b6\u30fc\u8b58\u5225\u5b50\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("d");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_USERID, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// "user01" passes; a 13-character id fails with a message starting "12".
				int maxlength = 12;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 会計トークンを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createAccountingToken() {
		// Optional accounting value held as text and limited to 32 characters, the same cap as the
		// application identity data.
		Fillin f = new Fillin();
		f.setLabel("\u4f1a\u8a08\u65b9\u6cd5"); //$NON-NLS-1$
		f.setDescription("\u4f1a\u8a08\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("t");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_ACCOUNTINGTOKEN, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				int maxlength = 32;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * アプリケーションタイプを設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createPutApplicationType() {
		// Optional NumberFillin with bounds -2 and 35 on the constraint and the shared
		// signed-integer form check.
		NumberFillin f = new NumberFillin();
		f.setLabel("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30bf\u30a4\u30d7"); //$NON-NLS-1$
		f.setDescription("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30bf\u30a4\u30d7\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("a");
		f.setRequired(false);
		f.setMinValue(-2d);
		f.setMaxValue(35d);
		SimpleParameter verifable = new SimpleParameter(KEY_PUTAPPLICATIONTYPE, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value != null && !value.equals("")) { //$NON-NLS-1$
					if (!value.matches("^[-][\\d]+||\\d+$")) { //$NON-NLS-1$
						throw new VerificationException(
								"\u534a\u89d2\u6570\u5024\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
					}
				}
			}
		});
		return verifable;
	}

	/**
	 * アプリケーション名を設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createPutApplicationName() {
		// Optional application name limited to 28 characters.
		Fillin f = new Fillin();
		f.setLabel("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d"); //$NON-NLS-1$
		f.setDescription("\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("p");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_PUTAPPLICATIONNAME, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// A 28-character name passes; 29 characters fail with a message starting "28".
				int maxlength = 28;
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				}
				if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				if (value.length() > maxlength) {
					throw new VerificationException(maxlength
							+ "\u6587\u5b57\u4ee5\u5185\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 日付を設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createPutDate() {
		// Optional date text that must match yyyy/MM/dd. The verifier first applies the ASCII
		// character check and then runs two parses, lenient and then strict.
		Fillin f = new Fillin();
		f.setLabel("\u65e5\u4ed8[yyyy/MM/dd]"); //$NON-NLS-1$
		f.setDescription("\u65e5\u4ed8\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("h");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_PUTDATE, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				// Blank input returns before any parsing, so an empty date is accepted.
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				} else if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				// A new formatter is built on every call, so verifications never share one;
				// SimpleDateFormat instances are not thread-safe.
				SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
						.getDateInstance();
				sdf.applyPattern("yyyy/MM/dd"); //$NON-NLS-1$
				// 書式の確認の後、非寛容モードで日付の妥当性を確認する
				try {
					// This first parse runs in the formatter's default lenient mode and catches
					// only text that does not fit the pattern's shape, such as fields separated by
					// "-" instead of "/".
					sdf.parse(value);
				} catch (ParseException e) {
					throw new VerificationException(
							" yyyy/MM/dd \u306e\u5f62\u5f0f\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				// Strict mode then rejects fields that lenient parsing would roll over, such as
				// month 13 or day 32. The two steps give separate messages for wrong shape and
				// impossible date.
				sdf.setLenient(false);
				try {
					sdf.parse(value);
				} catch (ParseException e) {
					throw new VerificationException(
							" \u6b63\u3057\u3044\u65e5\u4ed8\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 時刻を設定するためのパラメータを作成します。
	 */
	public static SimpleParameter createPutTime() {
		// Optional time text that must match HH:mm:ss, checked in the same three steps as the date
		// field.
		Fillin f = new Fillin();
		f.setLabel("\u6642\u523b[HH:mm:ss]"); //$NON-NLS-1$
		f.setDescription("\u6642\u523b\u3092\u6307\u5b9a\u3057\u307e\u3059"); //$NON-NLS-1$
		f.setShortcut("m");
		f.setRequired(false);
		SimpleParameter verifable = new SimpleParameter(KEY_PUTTIME, f);
		verifable.setVerifier(new Verifier() {
			public void verify(String value, Configurator configurator) throws Exception {
				if (value == null || value.equals("")) { //$NON-NLS-1$
					return;
				} else if (!value.matches("^[\\p{Punct}a-zA-Z0-9]+$")) { //$NON-NLS-1$
					throw new VerificationException(
							"\u534a\u89d2\u82f1\u6570\u5024\u3001\u307e\u305f\u306f\u534a\u89d2\u8a18\u53f7\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				// A fresh formatter per call, as in the date verifier, with its pattern replaced
				// by HH:mm:ss.
				SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
						.getDateInstance();
				sdf.applyPattern("HH:mm:ss"); //$NON-NLS-1$
				// 書式の確認の後、非寛容モードで時刻の妥当性を確認する
				try {
					// Lenient parse first: "12.00.00" fails here because of the dots, while
					// "25:00:00" still passes by rolling over.
					sdf.parse(value);
				} catch (ParseException e) {
					throw new VerificationException(
							" HH:mm:ss \u306e\u5f62\u5f0f\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
				// Strict mode rejects hour 25, minute 60 and similar out-of-range fields that the
				// lenient pass accepted.
				sdf.setLenient(false);
				try {
					sdf.parse(value);
				} catch (ParseException e) {
					throw new VerificationException(
							" \u6b63\u3057\u3044\u6642\u523b\u3067\u5165\u529b\u3057\u3066\u4e0b\u3055\u3044\u3002"); //$NON-NLS-1$
				}
			}
		});
		return verifable;
	}

	/**
	 * 追加のMQMDの項目を設定するための表示
	 */
	public static InformationParameter createSetAllCBMessage() {
		// The heading (m1) and body (m2) are both given as escaped strings. The block goes under
		// KEY_SETALLCBMESSAGE.
		String m1 = "MQMD\u30c7\u30d5\u30a9\u30eb\u30c8\u8a2d\u5b9a\u30bf\u30d6\u306b\u5b58\u5728\u3057\u306a\u3044MQMD\u306e\u9805\u76ee\u306b\u3064\u3044\u3066"; //$NON-NLS-1$
		String m2 = "\u4e0a\u8a18\u4ee5\u5916\u306eMQMD\u306e\u9805\u76ee\u3092\u8a2d\u5b9a\u3057\u305f\u3044\u5834\u5408\u306f\u3001\u4ee5\u4e0b\u306eMQMD\u8a2d\u5b9a\u62e1\u5f35\u30dc\u30bf\u30f3\u306b\u30c1\u30a7\u30c3\u30af\u3092\u5165\u308c\u3066\u4e0b\u3055\u3044\u3002"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(m1, m2);
		return new InformationParameter(KEY_SETALLCBMESSAGE, ic);
	}

	/**
	 * 追加のMQMDの項目設定用チェックボックスを作成します。
	 */
	public static SimpleParameter createSetAllCheckbox() {
		// false is passed to the constructor and setChecked(false) is also called, so the box
		// starts unchecked whatever the constructor argument controls.
		CheckBox cb = new CheckBox(false);
		cb.setLabel("MQMD\u8a2d\u5b9a\u62e1\u5f35(X)"); //$NON-NLS-1$
		cb.setDescription("MQMD\u9805\u76ee\u3092\u62e1\u5f35\u3059\u308b\u304b\u3069\u3046\u304b\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"); //$NON-NLS-1$
		cb.setShortcut("x");
		cb.setChecked(false);
		return new SimpleParameter(KEY_SETALL, cb);
	}

	/**
	 * MQMDに関する注意表示のためのもの
	 */
	public static InformationParameter createMQMDMessage() {
		// Heading and body information block under KEY_SETALLINFO, not a key named after the
		// method.
		String m1 = "\u4ee5\u4e0b\u306e\u9805\u76ee\u306b\u3064\u3044\u3066\u306e\u6ce8\u610f"; //$NON-NLS-1$
		String m2 = "\u3044\u305a\u308c\u304b\u306e\u9805\u76ee\u3092\u4e00\u3064\u3067\u3082\u5165\u529b\u3057\u305f\u5834\u5408\u3001\u300cMQPMO_SET_ALL_CONTEXT\u300d\u30aa\u30d7\u30b7\u30e7\u30f3\u304c\u6709\u52b9\u306b\u306a\u308b\u305f\u3081\u3001\u4ee5\u4e0b\u306e\u9805\u76ee\u306fMQ\u5074\u3067\u81ea\u52d5\u3067\u751f\u6210\u3055\u308c\u306a\u304f\u306a\u308a\u307e\u3059\u3002"; //$NON-NLS-1$
		InformationConstraint ic = new InformationConstraint(m1, m2);
		return new InformationParameter(KEY_SETALLINFO, ic);
	}

}
