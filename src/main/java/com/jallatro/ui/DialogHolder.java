/*
 * Holds a progress dialog and a plain dialog, both null until assigned.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.app.ProgressDialog;

public final class DialogHolder{
	
    public ProgressDialog progressDialog = null;
    public Dialog dialog = null;
}
