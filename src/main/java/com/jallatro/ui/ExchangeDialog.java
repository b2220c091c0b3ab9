/*
 * Shows a code-redemption dialog. onCreate inflates the layout, gives each panel a BitmapHelper
 * drawable and stores the text field in the static codeInput. BuyClickListener reads that field
 * when the shared static buyListener fires, and dismiss recycles the drawables, ignoring any
 * exception.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.TextRenderer;

public final class ExchangeDialog extends Dialog
{
    Context context;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;
    Button buyButton;
    Button cancelButton;
    /**
     * Static, so each onCreate replaces it and the listener reads the field of the most recently
     * created dialog.
     */
    static EditText codeInput;
    /**
     * Written by BuyClickListener on a non-empty click and read later by ExchangeRunnable.
     */
    static String code;
    LinearLayout topBg;
    LinearLayout contentBg;
    LinearLayout bottomBg;
    ImageView titleImage;
    /**
     * One listener shared by every instance; it reads only the static fields, not the dialog that
     * owns the button.
     */
    public static View.OnClickListener buyListener = new BuyClickListener();

    public ExchangeDialog(Context context, int theme, View.OnClickListener confirmListener, View.OnClickListener cancelListener)
    {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.confirmListener=confirmListener;
        this.cancelListener=cancelListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duihuan);
        this.topBg = ((LinearLayout)findViewById(R.id.duihuan_lltopbg));
        this.contentBg = ((LinearLayout)findViewById(R.id.duihuan_llcontentbg));
        this.bottomBg = ((LinearLayout)findViewById(R.id.duihuan_llbottombg));
        this.titleImage = ((ImageView)findViewById(R.id.titile_duihuan));
        // Backgrounds come from BitmapHelper.createDrawable as BitmapDrawables, which
        // BitmapHelper.recycle expects when dismiss releases them.
        this.titleImage.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_duihuan_ziti_1));
        this.topBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_huodong_kuang1));
        this.contentBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_tongyongtanchuang_kuang1));
        this.bottomBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_huodong_kuang2));
        codeInput = (EditText)findViewById(R.id.i_alert_main_name);
        codeInput.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_genghuannicheng_tiao));
        codeInput.setTypeface(TextRenderer.typeface);
        buyButton = (Button)findViewById(R.id.i_alert_main_buy);
        buyButton.setOnClickListener(buyListener);
        cancelButton = (Button)findViewById(R.id.i_alert_main_quxiao);
        // Cancel behaviour is left to the listener passed to the constructor.
        cancelButton.setOnClickListener(cancelListener);
    }
    /**
     * Recycles after super.dismiss, so the views are off screen before their bitmaps are freed; a
     * failure in one recycle silently skips the rest.
     */
    public void dismiss()
    {
        super.dismiss();
        try
        {
            BitmapHelper.recycle(topBg);
            BitmapHelper.recycle(contentBg);
            BitmapHelper.recycle(bottomBg);
            BitmapHelper.recycle(codeInput);
        }
        catch (Exception e){}
    }
}
