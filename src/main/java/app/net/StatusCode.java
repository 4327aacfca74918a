/*
 * Immutable holder for a single integer status code.
 */
package app.net;

import okio.ByteString;

public final class StatusCode
{
    public final int code;

    public StatusCode(int code, ByteString data)
    {
        this.code = code;
    }
}
