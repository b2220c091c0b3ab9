/*
 * Shows a full-screen loading screen with a growing progress pointer and a tip from GameConfig.
 * The constructor fetches the tip. onCreate sizes each view from an 800x480 design using the
 * GameState scales, shows the tip and posts ProgressTicker, which reposts itself every 70 ms
 * through the shared handler. dismiss stops that loop, releases the images and starts texture
 * compression on a new thread.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.GameConfig;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.GameState;

public final class LoadingProgressDialog extends Dialog
{
    LinearLayout progressBack;
    ImageView pointerImage;
    TextView tipsText;
    ImageView iconImage;
    LinearLayout loadingBg;
    String tips;
    /**
     * Shared with ProgressTicker, which reposts itself here; it is bound to the looper of the
     * thread that constructs the dialog.
     */
    final Handler handler=new Handler();
    final Runnable progressTicker=new ProgressTicker(this);
    Context context;

    public LoadingProgressDialog(Context context, int theme, String tip)
    {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read once at construction and applied to tipsText in onCreate.
        this.tips = GameConfig.getLoadingTip();
    }

    public void dismiss()
    {
        super.dismiss();
        // Without this the ticker would keep reposting and resizing the pointer after the dialog
        // is gone.
        this.handler.removeCallbacks(this.progressTicker);
        try
        {
            BitmapHelper.releaseImage(this.pointerImage);
            BitmapHelper.recycle(this.progressBack);
            BitmapHelper.releaseImage(this.iconImage);
            // Compression runs on its own thread, so dismiss returns without waiting for it.
            new Thread(new TextureCompressor()).start();
        }
        catch (Exception e)
        {
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        this.loadingBg =((LinearLayout)findViewById(R.id.loading_bg));
        LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams)this.loadingBg.getLayoutParams();
        // Sizes are in an 800x480 design space, scaled by widthScale horizontally and heightScale
        // vertically: widthScale 1.5 gives a width of 1200.
        bgParams.width = ((int)(GameState.widthScale * 800.0F ));
        bgParams.height = ((int)(GameState.heightScale * 480.0F ));
        this.loadingBg.setLayoutParams(bgParams);
        this.pointerImage = ((ImageView)findViewById(R.id.loading_iv_zhizhen));
        this.pointerImage.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_loading_tiao2));
        this.progressBack =((LinearLayout)findViewById(R.id.loading_iv_back));
        this.progressBack.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_loading_tiao1));
        this.iconImage = ((ImageView)findViewById(R.id.loading_icon));
        this.iconImage.setBackgroundDrawable(BitmapHelper.loadLoadingIcon(this.context,  R.drawable.car_loading_tubiao));
        this.tipsText = ((TextView)findViewById(R.id.loading_tips));
        LinearLayout.LayoutParams backParams = (LinearLayout.LayoutParams)this.progressBack.getLayoutParams();
        // At widthScale 1.5 and heightScale 1.25 the bar is 603 by 42 pixels; the cast drops the
        // fraction of 42.5.
        backParams.width = ((int)(GameState.widthScale * 402.0F ));
        backParams.height = ((int)(GameState.heightScale * 34.0F ));
        backParams.leftMargin = ((int)(GameState.widthScale * 8.0F ));
        // The negative top margin pulls the bar up by 8 design pixels toward the view above; at
        // heightScale 1.25 that is -10.
        backParams.topMargin = ((int)(GameState.heightScale * -8.0F ));
        this.progressBack.setLayoutParams(backParams);
        LinearLayout.LayoutParams pointerParams = (LinearLayout.LayoutParams)this.pointerImage.getLayoutParams();
        // Starts one design pixel wide; ProgressTicker widens it with each tick.
        pointerParams.width = ((int)(GameState.widthScale * 1.0F ));
        pointerParams.height = ((int)(GameState.heightScale * 21.0F ));
        pointerParams.leftMargin = ((int)(GameState.widthScale * 8.0F ));
        pointerParams.topMargin = ((int)(GameState.widthScale * 2.0F ));
        this.pointerImage.setLayoutParams(pointerParams);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)this.iconImage.getLayoutParams();
        iconParams.width = ((int)(GameState.widthScale * 617.0F ));
        iconParams.height = ((int)(GameState.heightScale * 163.0F ));
        iconParams.leftMargin = ((int)(GameState.widthScale * 25.0F ));
        this.iconImage.setLayoutParams(iconParams);

        this.tipsText.setText(this.tips);
        // The first tick runs without delay; each tick then schedules the next 70 ms later until
        // dismiss removes it.
        this.handler.post(this.progressTicker);
    }
}
