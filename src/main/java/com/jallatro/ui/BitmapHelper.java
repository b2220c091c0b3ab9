/*
 * Static helpers for dialog backgrounds. createDrawable decodes a resource as RGB_565 and decodes
 * it again at half size when it is large. releaseImage and recycle detach views from their bitmaps
 * and recycle them. The class extends Activity, but every helper uses only the Context or view
 * passed in. MessageDialog loads its panels through createDrawable and releases them through
 * recycle.
 */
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
public class BitmapHelper extends Activity
{
  String text = "";
  
  /**
   * 根据资源ID创建一个Bitmapdraw
   */
  public static BitmapDrawable createDrawable(Context context, int resId)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // RGB_565 uses 2 bytes per pixel and drops alpha: an 800x480 image takes 768,000 bytes instead
    // of 1,536,000.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    // inScaled false keeps the resource at its own pixel size, with no density scaling.
    options.inScaled = false;
    options.inSampleSize = 1;
    // Purgeable, input-shareable bitmaps let the system drop the pixels and decode them again from
    // the input.
    options.inPurgeable = true;
    options.inJustDecodeBounds = false;
    options.inInputShareable=true;
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
    // Only images at least 400 wide and 200 high are decoded again at half size: 800x480 becomes
    // 400x240; 400x100 stays full size.
    if ((bitmap.getWidth() >= 400) && (bitmap.getHeight() >= 200)) {
      options.inSampleSize = 2;
      // The same options are reused, so only the sample size differs from the first decode.
      bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
    return new BitmapDrawable(context.getResources(), bitmap);
  }
  
  /**
   * 释放imageview
   */
  public static void releaseImage(ImageView imageView)
  {
    // Both drawables must be BitmapDrawables or the casts throw; the view is cleared before its
    // bitmaps are recycled.
    BitmapDrawable background = (BitmapDrawable)imageView.getBackground();
    BitmapDrawable image = (BitmapDrawable)imageView.getDrawable();
    imageView.setBackgroundResource(0);
    imageView.setImageResource(0);
    if (background != null)
    {
      // Clearing the callback detaches the drawable from the view before its bitmap is freed.
      background.setCallback(null);
      // A recycled bitmap can't be drawn again, so the drawable must not be reused after this
      // call.
      background.getBitmap().recycle();
    }
    if (image != null)
    {
      image.setCallback(null);
      image.getBitmap().recycle();
    }
  }
  
  /**
   * The resource argument is ignored, and because the second decode also uses sample size 1, the
   * icon always stays full size.
   */
  public static BitmapDrawable loadLoadingIcon(Context context, int resId)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inScaled = false;
    options.inSampleSize = 1;
    options.inPurgeable = true;
    options.inJustDecodeBounds = false;
    options.inInputShareable = true;
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.car_loading_tubiao,options);
    if ((bitmap.getWidth() >= 400) && (bitmap.getHeight() >= 200))
    {
      options.inSampleSize = 1;
      bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.car_loading_tubiao, options);
    }
    return new BitmapDrawable(context.getResources(), bitmap);
  }
  
  /**
   * 回收视图
   */
  public static void recycle(View view)
  {
    // A null view is skipped, but System.gc still runs on every call.
    if (view != null)
    {
      BitmapDrawable background = (BitmapDrawable)view.getBackground();
      view.setBackgroundResource(0);
      if (background != null)
      {
        background.setCallback(null);
        // Only the background is recycled; any other drawables of the view are left as they are.
        background.getBitmap().recycle();
      }
    }
    System.gc();
  }
}
