/*
 * Immutable pair of an integer status code and its ByteString body.
 */
package app.net;

import okio.ByteString;

public final class StatusBody
{
    public final int code;
    public final ByteString body;

    public StatusBody(int code, ByteString body)
    {
        this.code = code;
        this.body = body;
    }
}
