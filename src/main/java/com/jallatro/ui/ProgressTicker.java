/*
 * Advances the shared GameState.loadingPercent by one each tick, resizes the loading dialog's
 * pointer to match and schedules itself again after 70 ms until the dialog's dismiss removes it.
 */
package com.jallatro.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.GameState;

final class ProgressTicker implements Runnable
{
    final LoadingProgressDialog dialog;

    ProgressTicker(LoadingProgressDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void run()
    {
        // Advance the progress bar by one percent per tick, holding at 99
        GameState.loadingPercent += 1;
        // Starting from 0, the value reaches 99 on the 99th tick, about 6.9 seconds after the
        // first, and then stays there while ticks continue.
        if (GameState.loadingPercent >= 99)
            GameState.loadingPercent = 99;
        // Looks the pointer up again on each tick and stores it back on the dialog.
        this.dialog.pointerImage = ((ImageView)this.dialog.findViewById(R.id.loading_iv_zhizhen));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.dialog.pointerImage.getLayoutParams();
        // Width is 390 design pixels times the percentage: at 50 with widthScale 2.0 that is 390
        // pixels.
        params.width = ((int)(390 * GameState.loadingPercent / 100 * GameState.widthScale ));
        params.height = ((int)(GameState.heightScale * 21.0F ));
        params.leftMargin = ((int)(GameState.widthScale * 9.0F ));
        params.topMargin = ((int)(GameState.heightScale * 1.0F ));
        this.dialog.pointerImage.setLayoutParams(params);
        this.dialog.handler.postDelayed(this.dialog.progressTicker, 70L);
        if (GameState.loadingPercent >= 100)
            GameState.loadingPercent = 100;
    }
}
