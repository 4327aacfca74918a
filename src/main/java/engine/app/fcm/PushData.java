/*
 * The push part of the FCM topic reply: reqvalue is "id#yes#n" (onboarding notification id,
 * whether it is on, and its value).
 */
package engine.app.fcm;

public class PushData {
    public String reqvalue;
}
