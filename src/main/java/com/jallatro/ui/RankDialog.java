/*
 * Shows a leaderboard. onCreate fills the player's own row from GameState.myRank and myEntry and
 * loads the player's avatar into the static me fields. It then hands the entries taken from
 * GameState.rankEntries at construction to a RankAdapter for the list, and the close button runs
 * the listener given to the constructor.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.R;
import com.jallatro.tools.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public final class RankDialog extends Dialog
{
    Context context;
    View.OnClickListener closeListener;
    Button closeButton;
    TextView rankNumText;
    ImageView meAvatarView;
    TextView meNameView;
    TextView meStarView;
    ListView rankList;
    /**
     * Shared with RankAdapter, which writes these three fields as it builds each row.
     */
    public static Bitmap meAvatar;
    public static String meUserId;
    public static String meAvatarUrl;
    private List rankItems = new ArrayList();

    public RankDialog(Context context, int theme, View.OnClickListener closeListener)
    {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.closeListener=closeListener;
        // Holds the same list object as GameState.rankEntries; the adapter reads it when onCreate
        // runs.
        this.rankItems = GameState.rankEntries;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fb_leader_board);
        this.closeButton = ((Button)findViewById(R.id.rank_close_btn));
        this.closeButton.setOnClickListener(this.closeListener);

        this.rankNumText = ((TextView)findViewById(R.id.img_num_me));
        this.rankNumText.setText(String.valueOf(GameState.myRank));
        this.meAvatarView = ((ImageView)findViewById(R.id.img_man_me));
        meAvatarUrl = GameState.myEntry.getAvatarUrl();
        meUserId=GameState.myEntry.getUserId();
        // The player's row uses the bitmap right away; the static fields are overwritten once the
        // adapter below is built.
        meAvatar = BitmapLoader.loadBitmap(meAvatarUrl);
        this.meAvatarView.setImageBitmap(meAvatar);
        this.meNameView = ((TextView)findViewById(R.id.nickname_me));
        this.meNameView.setText(GameState.myEntry.getNickname());
        this.meStarView = ((TextView)findViewById(R.id.txt_star_num_me));
        this.meStarView.setText(String.valueOf(GameState.myEntry.getStars()));
        this.rankList = ((ListView)findViewById(R.id.leader_board_listView));
        // Built last, after the player's row, because its constructor inflates every ranked row at
        // once.
        this.rankList.setAdapter(new RankAdapter(this, this.rankItems));
    }
    public void dismiss()
    {
        super.dismiss();
    }
}
