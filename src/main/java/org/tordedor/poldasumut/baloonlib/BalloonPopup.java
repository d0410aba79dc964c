package org.tordedor.poldasumut.baloonlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text balloon shown below the anchor, moved offsetX pixels to the right, and hidden by a
 * BDelay after timeToLive milliseconds. Built with BalloonPopup.Builder(context, anchor)...show().
 * The popup is made from the anchor's own context, which holds the window token; when the anchor
 * is not attached to a window nothing is shown.
 */
public class BalloonPopup {

    public enum BalloonShape {
        oval, rounded_square
    }

    private final PopupWindow popupWindow;
    private BDelay hideDelay;

    private BalloonPopup(Builder builder) {
        Context context = builder.anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.fgColor);
        if (builder.shape == BalloonShape.oval) {
            background.setShape(GradientDrawable.OVAL);
        } else {
            background.setCornerRadius(8 * density);
        }

        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackground(background);

        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Builder Builder(Context context, View anchor) {
        return new Builder(context, anchor);
    }

    private void show(View anchor, int offsetX, long timeToLive) {
        if (anchor.getWindowToken() == null) {
            return;
        }
        popupWindow.showAsDropDown(anchor, offsetX, 0);
        hideDelay = new BDelay(timeToLive, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (hideDelay != null) {
            hideDelay.clear();
        }
        if (popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (IllegalArgumentException e) {
                // The anchor's window is already gone.
            }
        }
    }

    public static class Builder {

        private final View anchor;
        private String text = "";
        private BalloonShape shape = BalloonShape.rounded_square;
        private long timeToLive = 3000;
        private int offsetX = 0;
        private int fgColor = Color.DKGRAY;

        // context is not used: callers may pass getBaseContext(), which has no window token, so
        // the popup is made from anchor.getContext().
        public Builder(Context context, View anchor) {
            this.anchor = anchor;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder shape(BalloonShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder timeToLive(long timeToLive) {
            this.timeToLive = timeToLive;
            return this;
        }

        public Builder offsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder fgColor(int fgColor) {
            this.fgColor = fgColor;
            return this;
        }

        public BalloonPopup show() {
            BalloonPopup balloonPopup = new BalloonPopup(this);
            balloonPopup.show(anchor, offsetX, timeToLive);
            return balloonPopup;
        }
    }
}
