/*
 * The engine server's reply to the FCM topic registration: status "0" for success and the
 * optional push data.
 */
package engine.app.fcm;

public class FCMTopicResponse {
    public String status;
    public PushData pushData;
}
