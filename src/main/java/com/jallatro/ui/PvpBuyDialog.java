/*
 * Shows a pre-match purchase dialog with three item images and a start button. The constructor
 * builds one listener per control and onCreate attaches them; the start listener closes the dialog
 * and starts the game. buyItem charges for item 1, 2 or 3 through GameState.checkPayment and
 * GameConfig, records the purchase in GameScene's static flags and shows a toast.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.game.GameConfig;
import com.jallatro.menu.GameScene;
import com.jallatro.menu.GameState;
import com.jallatro.moto3d2.ninegame.test.R;

public final class PvpBuyDialog extends Dialog{
	ImageView item1;
	ImageView item2;
	ImageView item3;
	Button startButton;
    ImageView helpHave1;
    ImageView helpHave2;
    ImageView helpHave3;
    ImageView helpHave21;
    ImageView helpHave22;
    ImageView helpHave23;
    
    PvpBuyDialog self;
    Context context;
    View.OnClickListener startClickListener;
    View.OnClickListener item1Listener;
    View.OnClickListener item2Listener;
    View.OnClickListener item3Listener;
    
	/**
	 * Listeners are created here but attached only once onCreate has found the views.
	 */
	public PvpBuyDialog(Context paramContext, int paramInt){

		super(paramContext,R.style.l_alert_dialog_DialogAlert);
		this.startClickListener = new StartClickListener(this);
		this.item1Listener = new Item1ClickListener(this);
		this.item2Listener = new Item2ClickListener(this);
		this.item3Listener = new Item3ClickListener(this);
	    this.context = paramContext;
	}

	/**
	 * Each item is charged at most once: while its GameScene flag is true the call does nothing,
	 * and ids other than 1 to 3 fall to the default case and do nothing.
	 */
	protected final void buyItem(int itemId){
	    findViewById(R.id.pvps_item1);
	    findViewById(R.id.pvps_item2);
	    findViewById(R.id.pvps_item3);
	    switch(itemId){
	    	case 1:
	    		if(!GameScene.item1Bought){
	    			// Result 0 deducts 6500 money; result 1 spends 10 credits and also deducts
	    			// 6500.
	    			if(GameState.checkPayment(6500) == 0){
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-6500);
	    	        }
	    	        else if(GameState.checkPayment(6500) == 1)
	    	        {
	    				GameConfig.getInstance();
	    				GameConfig.spendCredits(10);
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-6500);	    	        	
	    	        }
	    			GameScene.item1Bought = true;
	    			Toast.makeText(context, "\u8D2D\u4E70\u6210\u529F",Toast.LENGTH_SHORT).show();
	    		}
	    		break;
	    	case 2:
	    		if(!GameScene.item2Bought){
	    			// Result 0 deducts 10000 money; the credit branch spends 10 credits and also
	    			// deducts 10000.
	    			if(GameState.checkPayment(10000) == 0){
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-10000);
	    	        }
	    	        else if(GameState.checkPayment(5000) == 1)
	    	        {
	    				GameConfig.getInstance();
	    				GameConfig.spendCredits(10);
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-10000);
	    	        }
	    			GameScene.item2Bought = true;
	    			Toast.makeText(context, "\u8D2D\u4E70\u6210\u529F",Toast.LENGTH_SHORT).show();
	    		}
	    		break;
	    	case 3:
	    		if(!GameScene.item3Bought){
	    			// Same charges as item 2.
	    			if(GameState.checkPayment(10000) == 0){
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-10000);
	    	        }
	    	        else if(GameState.checkPayment(5000) == 1)
	    	        {
	    				GameConfig.getInstance();
	    				GameConfig.spendCredits(10);
	    				GameConfig.getInstance();
	    				GameConfig.addMoney(-10000);
	    	        }
	    			GameScene.item3Bought = true;
	    			System.out.println("道具购买成功！Item"+itemId);
	    			Toast.makeText(context, "\u8D2D\u4E70\u6210\u529F",Toast.LENGTH_SHORT).show();
	    		}
	    		break;
	    	default:break;
	    }
	}
	
	protected final void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.pvp_start_buy);
	    // Set before the start button gets its listener, so StartClickListener never finds it
	    // null.
	    self=this;
	    helpHave1=(ImageView)findViewById(R.id.zhuli_have_1);
	    helpHave2=(ImageView)findViewById(R.id.zhuli_have_2);
	    helpHave3=(ImageView)findViewById(R.id.zhuli_have_3);
	    helpHave21=(ImageView)findViewById(R.id.zhuli_have2_1);
	    helpHave22=(ImageView)findViewById(R.id.zhuli_have2_2);
	    helpHave23=(ImageView)findViewById(R.id.zhuli_have2_3);
	    item1=(ImageView)findViewById(R.id.pvps_item1);
	    item2=(ImageView)findViewById(R.id.pvps_item2);
	    item3=(ImageView)findViewById(R.id.pvps_item3);
	    startButton=(Button)findViewById(R.id.startgame);
	    startButton.setOnClickListener(startClickListener);
	    // Each item image is tappable; its clicks go to the listener built for that slot in the
	    // constructor.
	    item1.setOnClickListener(item1Listener);
	    item2.setOnClickListener(item2Listener);
	    item3.setOnClickListener(item3Listener);
	}
}
