/*
 * Runnable that acts on a RetryableCall according to its mode. Mode 0 executes the call and sends
 * an IOException to the call's failure handler, and any other mode cancels the call.
 */
package app.net;

import java.io.IOException;

public final class CallTask
    implements Runnable
{
    public final int mode;
    public final RetryableCall call;

    public CallTask(RetryableCall call, int mode)
    {
        this.mode = mode;
        this.call = call;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
        case 0:
            RetryableCall retryablecall = call;
            try
            {
                // execute() does not declare IOException; this keeps the catch legal
                if(false)
                    throw (IOException) null;
                retryablecall.execute();
            }
            catch(IOException ioexception)
            {
                // Only IOException is caught here; any other exception from execute propagates to
                // whatever runs this task.
                retryablecall.handleFailure();
            }
            return;
        default:
            call.cancel();
            return;
        }
    }
}
