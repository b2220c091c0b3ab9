/*
 * Calls TextureManager.compress on the thread that LoadingProgressDialog.dismiss starts; any
 * exception it throws is swallowed.
 */
package com.jallatro.ui;

import com.threed.jpct.TextureManager;

final class TextureCompressor implements Runnable
{
    public final void run()
    {
        try
        {
            TextureManager.getInstance().compress();
            return;
        }
        catch (Exception e)
        {
        }
    }
}
