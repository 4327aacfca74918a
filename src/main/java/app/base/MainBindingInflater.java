/*
 * Turns a LayoutInflater into an ActivityMainBinding. It inflates one layout with no parent, then
 * looks up required children in a fixed order, passing each id and its parent view to
 * ViewBindings.findChildViewById: first the coordinator inside the root, then the content view
 * inside the coordinator, then the content's own children, then the toolbar back inside the
 * coordinator. The found views are
 * wrapped inside out: ToolbarContentBinding, ConstraintLayoutSupplier, ContentBinding,
 * ViewGroupSupplier, and finally ActivityMainBinding. Any null lookup stops the build with a
 * NullPointerException that carries the missing id's resource name.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galrifen.game.R;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.ActivityMainBinding;
import databinding.ContentBinding;
import databinding.ToolbarContentBinding;
import databinding.ViewBindings;
import app.funcref.FunctionReference;
import app.funcref.Intrinsics;
import app.functional.UnaryFunction;
import app.view.wrappers.ConstraintLayoutSupplier;
import app.view.wrappers.ViewGroupSupplier;

/**
 * Function-reference object whose invoke does the whole inflation; its arity is 1 through the
 * FunctionReference constructor it calls.
 */
public final class MainBindingInflater extends FunctionReference implements UnaryFunction {
    /**
     * invoke reads no instance fields, so this one shared instance can serve every inflation.
     */
    public static final MainBindingInflater inflateReference = new MainBindingInflater(ActivityMainBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/ball/rollinggame/databinding/ActivityMainBinding;");

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument must be a LayoutInflater; anything else throws ClassCastException
        // here, before any view is created.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null root with attachToRoot false returns the layout's own root, unattached; it is
        // later cast to DrawerLayout, so the layout's root must be one.
        View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);

        // The coordinator is the parent of every later search, so a missing coordinator throws at
        // once instead of going through missingId.
        View coordinatorView = ViewBindings.findChildViewById(R.id.app_bar_main, rootView);
        if (coordinatorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar_main)));
        }
        // missingId is set just before each lookup, so whichever throw runs names the first id
        // that came back null; it starts at the content id because that lookup's failure reaches
        // the last throw.
        int missingId = R.id.content_main;
        // Every content child below is searched inside this content view, not inside the root or
        // the coordinator.
        View contentView = ViewBindings.findChildViewById(R.id.content_main, coordinatorView);
        if (contentView != null) {
            missingId = R.id.adView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.adView, contentView);
            if (linearLayout != null) {
                missingId = R.id.adsContainer;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(R.id.adsContainer, contentView);
                if (linearLayoutCompat != null) {
                    missingId = R.id.dailyRewardButton;
                    // The daily-reward button, kept in the content binding.
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(R.id.dailyRewardButton, contentView);
                    if (linearLayoutCompat2 != null) {
                        missingId = R.id.content_panel;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.content_panel, contentView);
                        if (constraintLayout != null) {
                            missingId = R.id.moreGameImage;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(R.id.moreGameImage, contentView);
                            if (shapeableImageView != null) {
                                missingId = R.id.moreGameText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(R.id.moreGameText, contentView);
                                if (textView != null) {
                                    missingId = R.id.moreLayout;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.moreLayout, contentView);
                                    if (relativeLayout != null) {
                                        missingId = R.id.moreRewardLayout;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(R.id.moreRewardLayout, contentView);
                                        if (relativeLayout2 != null) {
                                            missingId = R.id.more_rewards_row;
                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(R.id.more_rewards_row, contentView);
                                            if (linearLayoutCompat3 != null) {
                                                missingId = R.id.game_logo;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(R.id.game_logo, contentView);
                                                if (appCompatImageView != null) {
                                                    missingId = R.id.viewAnimation;
                                                    View toolbarContentView = ViewBindings.findChildViewById(R.id.viewAnimation, contentView);
                                                    if (toolbarContentView != null) {
                                                        // The toolbar content is bound as a whole through
                                                        // ToolbarContentBinding.bind, not looked up child by
                                                        // child here.
                                                        ToolbarContentBinding toolbarContentBinding = ToolbarContentBinding.bind(toolbarContentView);
                                                        // missingId moves on only after the toolbar
                                                        // content binding has been built.
                                                        missingId = R.id.gameLayout;
                                                        View containerView = ViewBindings.findChildViewById(R.id.gameLayout, contentView);
                                                        if (containerView != null) {
                                                            // The frame is searched inside the
                                                            // container view and has its own throw,
                                                            // because the shared throws below
                                                            // resolve names against other parents.
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.unity_frame, containerView);
                                                            if (frameLayout == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(containerView.getResources().getResourceName(R.id.unity_frame)));
                                                            }
                                                            // The container must itself be a ConstraintLayout,
                                                            // or this cast throws ClassCastException; it is
                                                            // wrapped with its frame, and 1 is passed as the
                                                            // third argument.
                                                            ConstraintLayoutSupplier constraintLayoutSupplier = new ConstraintLayoutSupplier((ConstraintLayout) containerView, frameLayout, 1);
                                                            // The content view is cast to ConstraintLayout and
                                                            // bundled with the children found above, the toolbar
                                                            // binding and the container wrapper.
                                                            ContentBinding contentBinding = new ContentBinding((ConstraintLayout) contentView, linearLayout, linearLayoutCompat, linearLayoutCompat2, shapeableImageView, textView, relativeLayout, relativeLayout2, linearLayoutCompat3, toolbarContentBinding, constraintLayoutSupplier);
                                                            missingId = R.id.main_toolbar;
                                                            // The toolbar is searched inside the
                                                            // coordinator, not the content view,
                                                            // and only after the whole content
                                                            // binding exists.
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(R.id.main_toolbar, coordinatorView);
                                                            if (toolbar != null) {
                                                                // The coordinator must be a CoordinatorLayout; it is
                                                                // wrapped with the content binding and the toolbar,
                                                                // with 2 passed as the last argument.
                                                                ViewGroupSupplier viewGroupSupplier = new ViewGroupSupplier((CoordinatorLayout) coordinatorView, contentBinding, toolbar, 2);
                                                                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                                                return new ActivityMainBinding(drawerLayout, viewGroupSupplier);
                                                            }
                                                            // Reached only when the toolbar lookup fails;
                                                            // missingId then holds the toolbar id, and its name
                                                            // is resolved through the coordinator's resources.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(coordinatorView.getResources().getResourceName(missingId)));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any content child from linearLayout through the container is missing;
            // missingId holds that child's id. Example: if the TextView lookup returns null,
            // missingId was set to its id just before that lookup, so that id is the one reported.
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
        }
        // Reached only when the content view itself is missing, while missingId still holds its
        // starting value, the content id.
        throw new NullPointerException("Missing required view with ID: ".concat(coordinatorView.getResources().getResourceName(missingId)));
    }

    /**
     * Delegates to FunctionReference, which fixes arity 1, no receiver and the name inflate; the
     * class and signature feed equals and hashCode.
     */
    public MainBindingInflater(Class<?> cls, String str) {
        super(cls, str);
    }
}
