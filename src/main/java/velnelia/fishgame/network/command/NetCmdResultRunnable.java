/*
 * Callback that receives only a command's result code, with no message.
 */
package velnelia.fishgame.network.command;

public interface NetCmdResultRunnable {
    // code=0成功，否则是失败
    public void run(final int code);
}
