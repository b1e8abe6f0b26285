/*
 * Exposes the wrapped underlying object through one getter; implementations handle setting it.
 */
package jp.co.talmero.sys.syst.ds.adapter.mqfw;

/**
 *  対象のラップ元クラスを取得します。セットはそれぞれのクラスで処理してください。
 */
public interface FWBase {
    public Object getOriginal();
}
