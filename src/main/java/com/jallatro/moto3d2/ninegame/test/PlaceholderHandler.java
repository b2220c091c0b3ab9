/*
 * Plain Handler with no overrides; it ignores messages and runs posted runnables.
 */
package com.jallatro.moto3d2.ninegame.test;

import android.os.Handler;

final class PlaceholderHandler extends Handler {
}
