/*
 * Closes the Facebook login dialog it was built for, but only while NetworkChecker reports a
 * connection; offline it shows a toast and leaves the dialog open.
 */
package com.jallatro.ui;

import android.view.View;
import android.widget.Toast;

import com.game.NetworkChecker;
import com.jallatro.moto3d2.ninegame.test.MainActivity;

final class FbDismissListener implements View.OnClickListener
{
    final FbLoginDialog dialog;

    FbDismissListener(FbLoginDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
    	NetworkChecker networkTest=NetworkChecker.getInstance();
    	if(networkTest.isNetworkAvailable())
    	{
    		this.dialog.dismiss();
    	}
    	else
    	{
    		Toast.makeText(MainActivity.context, "Please check your network!", Toast.LENGTH_SHORT).show();
    	}
    }
}
