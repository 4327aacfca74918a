/*
 * Immutable holder for a single integer status code.
 */
package app.net;

import okio.h_2;

public final class StatusCode
{
    public final int code;

    public StatusCode(int code, h_2 data)
    {
        this.code = code;
    }
}
