/*
 * Copies message, correlation and group identifiers from an operation's configuration onto an MQ
 * message, encoding each configured string as MS932 bytes. buildMessage is the entry point and
 * applies the three identifiers in turn. Each identifier is read from configuration only until a
 * non-empty value is found. The encoded bytes are then kept in a field and reused for every later
 * message built by the same instance. A similar path reads a character set number, given as a
 * plain integer or as digits in parentheses.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqcommon;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQMessage;

/**
 * MQメッセージ生成モデルクラス.
 *
 */
public class GetMessageBuilder {
    private final OperationConfiguration conf;
    private final OperationContext context;
    /**
     * Matches a run of digits enclosed directly in parentheses, with group 1 holding the digits
     * alone, so parentheses holding anything other than digits do not match.
     */
    private Pattern numberPattern = Pattern.compile("\\((\\d+)\\)");
    private byte[] messageId;
    private byte[] correlationId;
    private byte[] groupId;
    /**
     * -1 marks that no character set has been read yet; any other value is reused as is.
     */
    private int characterSet = -1;    // CCSID

    /**
     * コンストラクタ.
     *
     * @param conf   設定オブジェクト
     * @param context Operation用コンテキストオブジェクト
     */
    public GetMessageBuilder(OperationConfiguration conf, OperationContext context) {
        this.conf = conf;
        this.context = context;
    }

    /**
     * メッセージの構築をします.
     *
     * @param message   既にインスタンスが作成されている既存のオブジェクト
     * @throws Exception エラー発生時
     */
    public void buildMessage(FWMQMessage message) throws Exception {
        // MessageId, CorrelationId and GroupId are taken from the configuration.
        buildMessageId(message);
        buildCorrelationId(message);
        buildGroupId(message);
    }

    private void buildMessageId(FWMQMessage message) throws Exception {
        // A null field means no non-empty value has been seen yet; with an empty setting the
        // message is left unchanged and the setting is read again on the next call.
        if (messageId == null) {
            String value = conf.getValue("key_messageid").toString("");
            // 値の設定のある場合のみ、値を設定
            if (!value.equals("")) {
                // getBytes with a charset name can throw UnsupportedEncodingException, which
                // propagates out through buildMessage.
                messageId = value.getBytes("MS932");
                message.setMessageId(messageId);
            }
        } else {
            message.setMessageId(messageId);
        }
    }

    private void buildCorrelationId(FWMQMessage message) throws Exception {
        if (correlationId == null) {
            String value = conf.getValue("key_correlationid").toString("");
            // 値の設定のある場合のみ、値を設定
            if (!value.equals("")) {
                correlationId = value.getBytes("MS932");
                message.setCorrelationId(correlationId);
            }        } else {
            message.setCorrelationId(correlationId);
        }
    }

    private void buildGroupId(FWMQMessage message) throws Exception {
        if (groupId == null) {
            String value = conf.getValue("key_groupid").toString("");
            // 値の設定のある場合のみ、値を設定
            if (!value.equals("")) {
                groupId = value.getBytes("MS932");
                message.setGroupId(groupId);
            }        } else {
            message.setGroupId(groupId);
        }
    }

    @SuppressWarnings("unused")
    private void buildCharactorSet(FWMQMessage message) throws Exception {
        // Once a number has been parsed it is reused for every later message, even if the setting
        // changes.
        if (characterSet == -1) {
            String value = conf.getValue("key_ccsid").toString("");
            // 値の設定のある場合のみ、値を設定
            if (!value.equals("")) {
                // 括弧付き表記にも対応して数値に変換
                characterSet = convertNumber(value);
                message.setCharacterSet(characterSet);
            }        } else {
            message.setCharacterSet(characterSet);
        }
    }

    private int convertNumber(String s) {
        // 番号をそのまま取得する
        try {
            // Plain integers such as "37" return here; a value beyond int range also throws and
            // falls through to the pattern search.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // 「1208(日本語UTF-8)」という表記の場合には、
            // カッコ内の番号を取得する
            Matcher m = numberPattern.matcher(s);
            // find takes the first parenthesised digit run anywhere in the string, so "abc(42)"
            // gives 42, while "abc" matches nothing and a NumberFormatException is thrown.
            if (m.find()) {
                return Integer.parseInt(m.group(1));
            } else {
                // 数字文字列とみなせない場合はそのまま例外スロー
                throw new NumberFormatException(s);
            }
        }
    }
}
