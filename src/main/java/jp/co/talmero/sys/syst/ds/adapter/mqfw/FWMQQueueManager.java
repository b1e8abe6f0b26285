package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  キュー管理を操作できるWrapperインターフェースです。
 *
 */
public interface FWMQQueueManager extends FWBase {

    /**
     *  Queueへのアクセスを行います。
     */
    public FWMQQueue accessQueue(String queue, int type) throws FWMQException;
}
