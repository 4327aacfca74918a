/*
 * Activities extending this one notify AdsHelper after the framework's own destroy handling, and
 * they cannot override onDestroy because it is final.
 */
package app.tutorial;

import androidx.appcompat.app.AppCompatActivity;

import ads.events.AdsHelper;

public abstract class BaseActivity extends AppCompatActivity {
    @Override // androidx.appcompat.app.AppCompatActivity
    public final void onDestroy() {
        super.onDestroy();
        AdsHelper.getInstance().getClass();
        AdsHelper.onDestroy();
    }
}
