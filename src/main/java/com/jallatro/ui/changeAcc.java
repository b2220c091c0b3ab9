package com.jallatro.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.jallatro.moto3d2.ninegame.test.R;

/**
 * Static bitmap helpers the dialogs use to load and release their backgrounds.
 */
public class changeAcc extends Activity
{
  String text = "";
  
  /**
   * 根据资源ID创建一个Bitmapdraw
   */
  public static BitmapDrawable createDrawable(Context paramContext, int paramInt)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // RGB_565 uses 2 bytes per pixel and drops alpha: an 800x480 image takes 768,000 bytes instead
    // of 1,536,000.
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    localOptions.inScaled = false;
    localOptions.inSampleSize = 1;
    localOptions.inPurgeable = true;
    localOptions.inJustDecodeBounds = false;
    localOptions.inInputShareable=true;
    Bitmap localBitmap = BitmapFactory.decodeResource(paramContext.getResources(), paramInt, localOptions);
    // Only images at least 400 wide and 200 high are decoded again at half size: 800x480 becomes
    // 400x240; 400x100 stays full size.
    if ((localBitmap.getWidth() >= 400) && (localBitmap.getHeight() >= 200)) {
      localOptions.inSampleSize = 2;
      localBitmap = BitmapFactory.decodeResource(paramContext.getResources(), paramInt, localOptions);
    }
    return new BitmapDrawable(paramContext.getResources(), localBitmap);
  }
  
  /**
   * 释放imageview
   */
  public static void releaseImage(ImageView paramImageView)
  {
    // Both drawables must be BitmapDrawables or the casts throw; the view is cleared before its
    // bitmaps are recycled.
    BitmapDrawable localBitmapDrawable1 = (BitmapDrawable)paramImageView.getBackground();
    BitmapDrawable localBitmapDrawable2 = (BitmapDrawable)paramImageView.getDrawable();
    paramImageView.setBackgroundResource(0);
    paramImageView.setImageResource(0);
    if (localBitmapDrawable1 != null)
    {
      localBitmapDrawable1.setCallback(null);
      localBitmapDrawable1.getBitmap().recycle();
    }
    if (localBitmapDrawable2 != null)
    {
      localBitmapDrawable2.setCallback(null);
      localBitmapDrawable2.getBitmap().recycle();
    }
  }
  
  /**
   * The resource argument is ignored, and because the second decode also uses sample size 1, the
   * icon always stays full size.
   */
  public static BitmapDrawable loadLoadingIcon(Context paramContext, int paramInt)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    localOptions.inScaled = false;
    localOptions.inSampleSize = 1;
    localOptions.inPurgeable = true;
    localOptions.inJustDecodeBounds = false;
    localOptions.inInputShareable = true;
    Bitmap localBitmap = BitmapFactory.decodeResource(paramContext.getResources(), R.drawable.car_loading_tubiao,localOptions);
    if ((localBitmap.getWidth() >= 400) && (localBitmap.getHeight() >= 200))
    {
      localOptions.inSampleSize = 1;
      localBitmap = BitmapFactory.decodeResource(paramContext.getResources(), R.drawable.car_loading_tubiao, localOptions);
    }
    return new BitmapDrawable(paramContext.getResources(), localBitmap);
  }
  
  /**
   * 回收视图
   */
  public static void recycle(View paramView)
  {
    // A null view is skipped, but System.gc still runs on every call.
    if (paramView != null)
    {
      BitmapDrawable localBitmapDrawable = (BitmapDrawable)paramView.getBackground();
      paramView.setBackgroundResource(0);
      if (localBitmapDrawable != null)
      {
        localBitmapDrawable.setCallback(null);
        localBitmapDrawable.getBitmap().recycle();
      }
    }
    System.gc();
  }
}
