/*
 * Tip dialog built from the tip layout. The constructor keeps the context and both listeners.
 * onCreate loads the title image and three background panels through BitmapHelper.createDrawable,
 * shows the message from the text resource, and attaches the listeners to the OK and cancel
 * buttons. dismiss closes the dialog and then recycles the panel backgrounds. A subclass picks its
 * message by changing text before onCreate runs.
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

import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.TextRenderer;

/**
 * A message with an OK and a cancel button, each wired to its listener; PromptDialog shows its
 * own text.
 */
public class MessageDialog extends Dialog
{
    Context context;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;
    LinearLayout topBg;
    LinearLayout contentBg;
    LinearLayout bottomBg;
    ImageView titleImage;
    TextView messageText;
    Button okButton;
    Button cancelButton;
    /**
     * A string resource id that is read only when onCreate calls setText, so a change after that
     * has no effect.
     */
    int text = R.string.message_text;

    public MessageDialog(Context context, int theme, View.OnClickListener confirmListener, View.OnClickListener cancelListener)
    {
        super(context, theme);
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip);
        this.topBg = ((LinearLayout)findViewById(R.id.tip_lltopbg));
        this.contentBg = ((LinearLayout)findViewById(R.id.tip_llcontentbg));
        this.bottomBg = ((LinearLayout)findViewById(R.id.tip_llbottombg));
        this.titleImage = ((ImageView)findViewById(R.id.tip_title));
        // Each call decodes a new bitmap, so the dialog owns these drawables until dismiss
        // releases them.
        this.titleImage.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.moto_e_ziti_tishi));
        this.topBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_huodong_kuang1));
        this.contentBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_tongyongtanchuang_kuang1));
        this.bottomBg.setBackgroundDrawable(BitmapHelper.createDrawable(this.context, R.drawable.car_huodong_kuang2));
        this.messageText = ((TextView)findViewById(R.id.tip_text));
        this.messageText.setTypeface(TextRenderer.typeface);
        this.messageText.setText(this.text);
        this.okButton = ((Button)findViewById(R.id.tip_ok));
        this.okButton.setOnClickListener(this.confirmListener);
        this.cancelButton = ((Button)findViewById(R.id.tip_cancel));
        this.cancelButton.setOnClickListener(this.cancelListener);
    }

    public void dismiss()
    {
        super.dismiss();
        try
        {
            // The three panels are recycled but the title image is not; any exception while
            // recycling, such as a background that isn't a BitmapDrawable, is swallowed so dismiss
            // completes.
            BitmapHelper.recycle(this.topBg);
            BitmapHelper.recycle(this.contentBg);
            BitmapHelper.recycle(this.bottomBg);
        }
        catch (Exception e){}
    }
}
