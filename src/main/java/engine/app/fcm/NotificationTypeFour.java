/*
 * A full-screen push notification: the image at the "imgsrc" extra with a close button; a tap on
 * the image goes to MapperActivity with the "clicktype" and "clickvalue" extras as click_type and
 * click_value.
 */
package engine.app.fcm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import engine.app.ui.MapperActivity;

/**
 * Builds a black full-screen page in code with an image filling it and a close button at the top
 * end. The image is loaded with Picasso only when a source is given; a tap on it forwards both
 * click extras to MapperActivity and closes this page.
 */
public class NotificationTypeFour extends Activity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imgsrc = getIntent().getStringExtra("imgsrc");
        // Either click extra may be null; it is passed on as is.
        final String clickType = getIntent().getStringExtra("clicktype");
        final String clickValue = getIntent().getStringExtra("clickvalue");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(this, MapperActivity.class);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_value", clickValue);
            startActivity(intent);
            // Finishing after starting MapperActivity keeps this page off the back stack.
            finish();
        });
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // With no image source the page stays black, showing only the close button.
        if (imgsrc != null && !imgsrc.isEmpty()) {
            Picasso.get().load(imgsrc).into(imageView);
        }
    }
}
