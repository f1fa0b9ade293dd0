/*
 * Passes an int progress value straight to a RoundProgressBar's setProgress.
 */
package com.brivitra.app;

import com.brivitra.app.widgets.RoundProgressBar;

public class Attrs {
    public static void setRoundProgressValue(RoundProgressBar view, int progress) {
        view.setProgress(progress);
    }
}
