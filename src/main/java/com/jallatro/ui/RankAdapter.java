package com.jallatro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.rank.RankEntry;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.BitmapLoader;

import java.util.List;

/**
 * Builds every row view in advance, so getView returns the stored view and ignores the recycled
 * one.
 */
public final class RankAdapter extends BaseAdapter
{
    View[] itemViews;
    final RankDialog dialog;

    public RankAdapter(RankDialog dialog,List list)
    {
        super();
        this.dialog=dialog;
        // The row count is fixed here; entries added to the list later are not shown.
        this.itemViews = new View[list.size()];
        // Every row is built up front, one view per leaderboard entry
        for (int i = 0; i < list.size(); i++) {
          RankEntry localEntry = (RankEntry)list.get(i);
          String avatarUrl = localEntry.getAvatarUrl();
          String str1 = localEntry.getNickname();
          int j = localEntry.getStars();
          String str2 = localEntry.getUserId();
          // Inflated without a parent, so the ListView gives each row its default layout params.
          View localView = ((LayoutInflater)this.dialog.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fb_item, null);
          TextView localTextView = (TextView)localView.findViewById(R.id.img_num);
          // The rank shown is the list position plus one, so the first entry shows 1 and list
          // order decides rank.
          String str3 = String.valueOf(i + 1);
          localTextView.setText(new StringBuilder().append(str3).toString());
          ImageView avatarView = (ImageView)localView.findViewById(R.id.img_man);
          // These statics are rewritten for each row; after the loop they hold the last entry.
          RankDialog.meAvatarUrl = avatarUrl;
          RankDialog.meNickname = str2;
          // One avatar load per entry, all run in the constructor before the list is shown.
          RankDialog.meAvatar = BitmapLoader.loadBitmap(RankDialog.meAvatarUrl);
          avatarView.setImageBitmap(RankDialog.meAvatar);
          TextView localTextView2 = (TextView)localView.findViewById(R.id.nickname);
          localTextView2.setText(str1);
          ((ImageView)localView.findViewById(R.id.img_star)).setImageResource(R.drawable.fb_star);
          TextView localTextView3 = (TextView)localView.findViewById(R.id.txt_star_num);
          String str5 = String.valueOf(j);
          localTextView3.setText(new StringBuilder().append(str5).toString());
          this.itemViews[i] = localView;
        }
        
    }

    public final int getCount()
    {
        return this.itemViews.length;
    }

    public final Object getItem(int paramInt)
    {
        return this.itemViews[paramInt];
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        return this.itemViews[paramInt];
    }
}
