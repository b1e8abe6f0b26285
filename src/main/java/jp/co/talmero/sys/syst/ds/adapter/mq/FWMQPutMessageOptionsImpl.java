/*
 * Exposes the options word of a wrapped MQPutMessageOptions; MQResource uses it to set
 * MQPMO_SET_ALL_CONTEXT on put options.
 */
package jp.co.talmero.sys.syst.ds.adapter.mq;

import com.ibm.mq.MQPutMessageOptions;

import jp.co.talmero.sys.syst.ds.adapter.mqfw.FWMQPutMessageOptions;

/**
 *  MQPutMessageOptionsのラッパーです。
 */
public class FWMQPutMessageOptionsImpl implements FWMQPutMessageOptions {
    private final MQPutMessageOptions original;

    public FWMQPutMessageOptionsImpl(MQPutMessageOptions original) {
        this.original = original;
    }

    public Object getOriginal() {
        return original;
    }

    /**
     * Replaces the whole options word instead of adding bits to it.
     */
    public void setOptions(int options) {
        original.options = options;
    }

    public int getOptions() {
        return original.options;
    }
}
