/*
 * The launch full-ad pass-through screen. It shows the launch full ad through AdsHelper (from the
 * first provider of the launch slot) and, once the ad is closed or not shown, returns RESULT_OK to
 * the screen that asked for it. Purchasers skip the ad. Opened without a waiting caller (from the
 * splash), it goes on to the game screen with the notification click extras. A finished tutorial
 * page ("Tutorial_Mapper_For_App" broadcast) also ends it.
 */
package com.galrifen.game.engine;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ads.events.ProviderIndex;

import ads.events.AdsHelper;
import app.ads.DispatchReceiver;
import app.ads.TransLaunchResultListener;

import engine.app.server.v2.Slave;

public class TransLaunchFullAdsActivity extends AppCompatActivity {
    public static final String MAIN_ACTIVITY = "com.galrifen.game.ui.activities.MainActivity";
    /** How many times this screen was opened in this process. */
    public static int launchCount = 0;

    private DispatchReceiver tutorialReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchCount++;
        tutorialReceiver = new DispatchReceiver(this, 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(tutorialReceiver, new IntentFilter("Tutorial_Mapper_For_App"));
        if (Slave.hasPurchased(this)) {
            continueAfterAd();
        } else {
            continueFlow();
        }
    }

    /** Shows the launch full ad; its close finishes this screen with RESULT_OK. */
    public void continueFlow() {
        ProviderIndex providerIndex = new ProviderIndex();
        providerIndex.value = 0;
        AdsHelper.getInstance().showFullAdsOnLaunch(this, providerIndex, new TransLaunchResultListener(this, 1));
    }

    /** Returns RESULT_OK to the caller. */
    public void continueAfterAd() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        if (!isFinishing() && getCallingActivity() == null) {
            Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY);
            intent.putExtra("click_type", getIntent().getStringExtra("click_type"));
            intent.putExtra("click_value", getIntent().getStringExtra("click_value"));
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tutorialReceiver);
        super.onDestroy();
    }
}
