package com.jallatro.ui;

import android.content.Context;
import android.view.View;

import com.jallatro.moto3d2.ninegame.test.R;

/**
 * The "please wait" prompt, built like MessageDialog.
 */
public final class PromptDialog extends MessageDialog
{
    public PromptDialog(Context paramContext, int paramInt, View.OnClickListener ocl1, View.OnClickListener ocl2)
    {
        super(paramContext, paramInt, ocl1, ocl2);
        this.text = R.string.prompt_text;
    }
}
