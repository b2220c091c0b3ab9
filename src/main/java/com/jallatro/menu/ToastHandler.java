/*
 * Turns message codes into short toasts on the activity context, one fixed text per code except
 * 11, which shows whatever GameState.toastMessage holds when the message is handled. Codes with no
 * case, such as 7, 8 and 10, show nothing.
 */
package com.jallatro.menu;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

final class ToastHandler extends Handler { 
    /**
     * Built with no looper argument, it delivers toasts on the looper of the constructing thread,
     * which must have one.
     */
    ToastHandler() {
    }

    @Override
    public final void handleMessage(Message msg) { 
        switch (msg.what) {
            case 0:
                Toast.makeText(MainActivity.context, "Diamond in Lack!", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(MainActivity.context, " 招募赛车手异常,不存在，请重试", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(MainActivity.context, "Not in the list. Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(MainActivity.context, "Already Posssessed", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                Toast.makeText(MainActivity.context, "Gold in Lack!", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                Toast.makeText(MainActivity.context, "Upgrade Wong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                Toast.makeText(MainActivity.context, "Network Error Please Re-try", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                Toast.makeText(MainActivity.context, "Upgrade Done ", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                // toastMessage is read when the message is handled, not when it is sent, so a
                // write in between changes the shown text.
                Toast.makeText(MainActivity.context, GameState.toastMessage, Toast.LENGTH_SHORT).show();
                return;
            case 12:
                Toast.makeText(MainActivity.context, "Please check your Network", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
