/*
 * Holds the exchange of a call once the call has been answered.
 */
package connection;

public class ExchangeHolder {
    public StreamExchange exchange;
}
