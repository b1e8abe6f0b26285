package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  put時の取得オプションを設定します。
 */
public interface FWMQPutMessageOptions extends FWBase {
    /**
     *  put時の取得オプションを設定します。
     */
    public void setOptions(int options);

    /**
     *  put時の取得オプションを取得します。
     */
    public int getOptions();
}
