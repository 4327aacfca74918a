/*
 * The engine's answer to a server request: onSuccess receives the reply body for the request type
 * given to the ServiceRequest, onFailure the error text when the request could not be made or the
 * server did not answer with success. Every listener handed to a ServiceRequest implements it.
 */
package network;

public interface ResponseCallback {

    void onSuccess(int type, Object data);

    void onFailure(int type, String data);
}
