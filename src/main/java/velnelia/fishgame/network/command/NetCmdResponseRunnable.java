/*
 * Callback that receives a command's result code together with a message string.
 */
package velnelia.fishgame.network.command;

public interface NetCmdResponseRunnable {
    // code=0成功，否则是失败
    public void run(final int code, final String message);
}
