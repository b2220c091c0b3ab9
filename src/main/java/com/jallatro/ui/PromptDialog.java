/*
 * The same dialog as MessageDialog with the prompt text as its message; the swap works because the
 * text is read only later, in onCreate.
 */
package com.jallatro.ui;

import android.content.Context;
import android.view.View;

import com.jallatro.moto3d2.ninegame.test.R;

/**
 * The "please wait" prompt, built like MessageDialog.
 */
public final class PromptDialog extends MessageDialog
{
    public PromptDialog(Context context, int theme, View.OnClickListener confirmListener, View.OnClickListener cancelListener)
    {
        super(context, theme, confirmListener, cancelListener);
        this.text = R.string.prompt_text;
    }
}
