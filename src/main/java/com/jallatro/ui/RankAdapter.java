/*
 * Backs the leaderboard list by inflating one row per RankEntry up front, filling in rank, avatar,
 * nickname and star count. getView then returns the prebuilt row and ignores convertView, and
 * getItem returns that View rather than the entry.
 */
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

public final class RankAdapter extends BaseAdapter
{
    View[] itemViews;
    final RankDialog dialog;

    public RankAdapter(RankDialog dialog,List list)
    {
        super();
        this.dialog=dialog;
        // An empty list gives a zero-length array, so getCount is 0 and no rows are built.
        this.itemViews = new View[list.size()];
        // Every row is built up front, one view per leaderboard entry
        for (int i = 0; i < list.size(); i++) {
          RankEntry entry = (RankEntry)list.get(i);
          String avatarUrl = entry.getAvatarUrl();
          String nickname = entry.getNickname();
          int stars = entry.getStars();
          String userId = entry.getUserId();
          View itemView = ((LayoutInflater)this.dialog.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fb_item, null);
          TextView rankText = (TextView)itemView.findViewById(R.id.img_num);
          // Ranks follow list order: the entry at index 0 shows 1.
          rankText.setText(String.valueOf(i + 1));
          ImageView avatarView = (ImageView)itemView.findViewById(R.id.img_man);
          // Each row overwrites RankDialog's static avatar fields. After construction they hold
          // the last entry's values, replacing the player's own values that RankDialog.onCreate
          // set just before.
          RankDialog.meAvatarUrl = avatarUrl;
          RankDialog.meUserId = userId;
          // Loaded while the row is being built, once per entry, and used immediately.
          RankDialog.meAvatar = BitmapLoader.loadBitmap(RankDialog.meAvatarUrl);
          avatarView.setImageBitmap(RankDialog.meAvatar);
          TextView nicknameText = (TextView)itemView.findViewById(R.id.nickname);
          nicknameText.setText(nickname);
          ((ImageView)itemView.findViewById(R.id.img_star)).setImageResource(R.drawable.fb_star);
          TextView starText = (TextView)itemView.findViewById(R.id.txt_star_num);
          starText.setText(String.valueOf(stars));
          this.itemViews[i] = itemView;
        }
        
    }

    public final int getCount()
    {
        return this.itemViews.length;
    }

    public final Object getItem(int position)
    {
        return this.itemViews[position];
    }

    public final long getItemId(int position)
    {
        // The position doubles as the id.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        return this.itemViews[position];
    }
}
