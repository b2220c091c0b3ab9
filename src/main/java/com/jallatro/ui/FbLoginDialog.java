/*
 * Shows a Facebook login prompt. onCreate inflates the layout, sets BitmapHelper backgrounds on
 * the title and the three panels, applies the shared typeface to the tip text and wires the cancel
 * button to the listener given to the constructor. dismissListener wraps this dialog in
 * FbDismissListener for callers that want a close that first checks the network, and dismiss
 * recycles the panel backgrounds.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.TextRenderer;

public final class FbLoginDialog extends Dialog
{
    /**
     * Static, so each new dialog overwrites it, and onCreate uses this shared value rather than an
     * instance field.
     */
    static Context context;
    View.OnClickListener cancelListener;
    Button cancelButton;
    TextView tipText;
    LoginButton loginButton;
    LinearLayout topBg;
    LinearLayout contentBg;
    LinearLayout bottomBg;
    ImageView titleImage;
    View.OnClickListener confirmListener;
    /**
     * Built in the field initializer, so it captures this instance before the constructor body
     * runs.
     */
    public View.OnClickListener dismissListener = new FbDismissListener(this);

    public FbLoginDialog(Context context, int theme, View.OnClickListener confirmListener, View.OnClickListener cancelListener)
    {
        super(context, R.style.FullScreenDialog);
        FbLoginDialog.context = context;
        this.confirmListener=confirmListener;
        this.cancelListener=cancelListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_fb_login);
        this.topBg = ((LinearLayout)findViewById(R.id.duihuan_lltopbg1));
        this.contentBg = ((LinearLayout)findViewById(R.id.duihuan_llcontentbg1));
        this.bottomBg = ((LinearLayout)findViewById(R.id.duihuan_llbottombg1));
        this.titleImage = ((ImageView)findViewById(R.id.titile_duihuan1));
        this.titleImage.setBackgroundDrawable(BitmapHelper.createDrawable(context, R.drawable.moto_e_ziti_tishi));
        this.topBg.setBackgroundDrawable(BitmapHelper.createDrawable(context, R.drawable.car_huodong_kuang1));
        this.contentBg.setBackgroundDrawable(BitmapHelper.createDrawable(context, R.drawable.car_tongyongtanchuang_kuang1));
        this.bottomBg.setBackgroundDrawable(BitmapHelper.createDrawable(context, R.drawable.car_huodong_kuang2));
        this.tipText = ((TextView)findViewById(R.id.fb_txtView));
        this.tipText.setTypeface(TextRenderer.typeface);
        this.cancelButton = ((Button)findViewById(R.id.fb_quxiao));
        this.cancelButton.setOnClickListener(this.cancelListener);
        // Only looked up here; no callbacks are registered on it in this class.
        this.loginButton = ((LoginButton)findViewById(R.id.login_button));
    }
    
    public void dismiss()
    {
        super.dismiss();
        // Any exception from recycling is swallowed, so one failure skips the remaining panels.
        try
        {
            BitmapHelper.recycle(this.topBg);
            BitmapHelper.recycle(this.contentBg);
            BitmapHelper.recycle(this.bottomBg);
        }
        catch (Exception e){}
    }
}
