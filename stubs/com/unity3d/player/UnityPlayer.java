/*
 * Stands in for the Unity player (com.unity3d.player.UnityPlayer): no game engine runs here. Every
 * UnitySendMessage(object, method, argument) is recorded in order so a run can read what the game was told;
 * pause and resume change the player's state.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** The activity that created the latest player, as Unity keeps it. */
    public static Activity currentActivity;

    private static final List<String[]> sentMessages = new ArrayList<>();

    /** "created", "resumed", "paused" or "destroyed". */
    protected String state = "created";

    public static void UnitySendMessage(String gameObject, String methodName, String argument) {
        synchronized (sentMessages) {
            sentMessages.add(new String[]{gameObject, methodName, argument});
        }
    }

    /** The messages sent so far, each as {object, method, argument}, oldest first. */
    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    public String getState() {
        return state;
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }
}
