package org.tordedor.poldasumut.utility;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a message in a Snackbar attached to view.
 */
public class Snake {

    public static void snakeDialog(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
