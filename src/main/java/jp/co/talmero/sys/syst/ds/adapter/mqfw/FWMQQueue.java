package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  キュー操作的なことを操作できるWrapperインターフェースです。
 */
public interface FWMQQueue extends FWBase {

    /*
     *  close処理を行います。
     */
    public void close() throws FWMQException;

    /**
     *  キューのGetを行います。
     */
    public void get(FWMQMessage md, FWMQGetMessageOptions gmo) throws FWMQException;

    /**
     *  キューのPutを行います。
     */
    public void put(FWMQMessage md, FWMQPutMessageOptions pmo) throws FWMQException;

    /**
     *  キューがオープンされているかを返します。
     */
    public boolean isOpen() throws FWMQException;
}
