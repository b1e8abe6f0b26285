/*
 * Exposes the options word and wait interval of a wrapped MQGetMessageOptions through
 * FWMQGetMessageOptions. The setters write straight into that object, so the change is seen
 * wherever getOriginal's object is used.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQGetMessageOptions;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQGetMessageOptions;

/**
 *  MQGetMessageOptionsのラッパーです。
 */
public class FWMQGetMessageOptionsImpl implements FWMQGetMessageOptions {
    private final MQGetMessageOptions original;

    public FWMQGetMessageOptionsImpl(MQGetMessageOptions original) {
        this.original = original;
    }

    public Object getOriginal() {
        return original;
    }

    /**
     * Replaces the whole options word, so bits set earlier, such as MQGMO_WAIT from
     * MQResource.getMQGetMessageOptions, are dropped unless they are ORed back in.
     */
    public void setOptions(int option) {
        original.options = option;
    }

    public int getOptions() {
        return original.options;
    }

    /**
     * The interval is in milliseconds; MQQueue.get waits for it only when MQGMO_WAIT is set in the
     * options.
     */
    public void setWaitInterval(int interval) {
        original.waitInterval = interval;
    }

    public int getWaitInterval() {
        return original.waitInterval;
    }
}
