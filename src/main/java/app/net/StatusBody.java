/*
 * Immutable pair of an integer status code and its h_2 body.
 */
package app.net;

import okio.h_2;

public final class StatusBody
{
    public final int code;
    public final h_2 body;

    public StatusBody(int code, h_2 body)
    {
        this.code = code;
        this.body = body;
    }
}
