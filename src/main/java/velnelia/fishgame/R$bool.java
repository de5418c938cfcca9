/*
 * Holds the only bool resource ID, entry 0 under the prefix 0x7f08.
 */
package velnelia.fishgame;

public final class R$bool {
    public static final int bd_wallet_switch_global_debug=0x7f080000;
}
