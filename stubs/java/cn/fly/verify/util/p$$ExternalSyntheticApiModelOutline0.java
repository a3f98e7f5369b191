/*
 * Plain stand-in for a class of MobTech one-tap login (cn.fly.verify, from a vendor repository;
 * not served here) that CollectCoinDialogUtils imports and does not use: an empty class, so the
 * import resolves.
 */
package cn.fly.verify.util;

public class p$$ExternalSyntheticApiModelOutline0 {
}
