/*
 * Base of the screens built on a view binding. onCreate inflates the binding through the given
 * inflater function (LayoutInflater -> binding), shows its root and calls onViewLoaded, so a
 * subclass does its set-up there with binding ready. It also offers the calls the game screen and
 * the splash share: ads (forced or normal full ads, rewarded ads, the footer banner), a short
 * toast, the stored coin balance and the dashboard view model.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelOwner;

import ads.events.AdsHelper;
import app.extras.DefaultExtras;
import app.extras.Extras;
import app.functional.UnaryFunction;
import app.user.UserDetails;
import binding.ViewSupplier;
import engine.app.fcm.GCMPreferences;
import listeners.AdClosedListener;
import listeners.BannerCallback;
import listeners.RequestCallback;

public abstract class BaseActivity<VB> extends AppCompatActivity implements ViewModelOwner {
    private final UnaryFunction inflater;
    private VB binding;
    /** Login details of the player shown on the dashboard; empty until a login fills it. */
    public final ArrayList<UserDetails> userDetails = new ArrayList<>();

    public BaseActivity(UnaryFunction inflater) {
        this.inflater = inflater;
    }

    /** View model shared by the dashboard parts of a screen; made on first use. */
    public static final class DashboardViewModel extends ViewModel {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VB) inflater.invoke(getLayoutInflater());
        setContentView(((ViewSupplier) binding).getView());
        onViewLoaded();
    }

    public abstract void onViewLoaded();

    public VB getBinding() {
        return binding;
    }

    /** Made from this screen's store and default factory, as ViewModelSupplier (kinds 1 and 0) supplies them. */
    public DashboardViewModel getDashboardViewmodel() {
        return new ViewModelProvider((ViewModelStore) new ViewModelSupplier(this, 1).get(),
                (ViewModelProvider.Factory) new ViewModelSupplier(this, 0).get()).get(DashboardViewModel.class);
    }

    /** Creation extras for view models made through this screen's store; they start empty. */
    public Extras getDefaultViewModelCreationExtras() {
        return new DefaultExtras();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Stores the balance the game reports, which the reward and purchase pages show. */
    public void setUserCoins(int coins) {
        new GCMPreferences(this).setUserCoins(coins);
    }

    /** Footer banner for the page; this screen gets the banner's loaded/failed callbacks. */
    public View getBanner(String page) {
        return AdsHelper.getInstance().getBannerFooter(this, page, (BannerCallback) this);
    }

    public void showForceFullAds(String page, AdClosedListener listener, boolean force) {
        AdsHelper.getInstance().showFullAds(this, page, force, listener);
    }

    public void showFullAds(String page, AdClosedListener listener) {
        AdsHelper.getInstance().showFullAds(this, page, false, listener);
    }

    public void showRewardedAdd(String page, AdClosedListener listener, RequestCallback callback) {
        AdsHelper.getInstance().showRewardedVideo(this, page, callback, listener);
    }
}
