package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  get時の取得オプションを設定します。
 */
public interface FWMQGetMessageOptions extends FWBase {
    /**
     *  get時の取得オプションを設定します。
     */
    public void setOptions(int option);

    /**
     *  get時の取得オプションを取得します
     */
    public int getOptions();

    /**
     *  MQGetMessageOptions.waitIntervalの設定
     */
    public void setWaitInterval(int interval);

    /**
     *  MQGetMessageOptions.waitIntervalの取得
     */
    public int getWaitInterval();
}
