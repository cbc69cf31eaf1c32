/*
 * Shows a loading background, a progress bar and one hint, and does the game loading itself inside
 * paint. While GameUtil.screenId is 3, each paint call runs one step held in step and then
 * advances it, so the bar and the work move together. The steps run 0, 1, 2, 3, 4, 5, 6, 10 and
 * back to 0. In that order they build the game, map, battle and level screens on the Midlet, then
 * hand the canvas to the game screen.
 */
package unnamed;

import com.main.Midlet;
import com.main.Screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoadingScreen implements Screen {
   private Image loadBackground;
   private Image loadFrame;
   private Image loadBar;
   private Midlet midlet; 
             
   /**
    * Picked once in the constructor, so the same hint stays up for the whole load; it must stay
    * within the three entries of tips.
    */
   private int tipIndex;		// Index gợi ý random
   private int step; 			// Lưu bước load hiện tại
   private int barWidth; 		// Chiều rộng mỗi bước của thanh load
   /**
    * Set only by the new-game branch of step 0 and read in step 1, then cleared when loading ends
    * so the next load starts clean.
    */
   private boolean loaded=false;
   
   private String[] tips={
		"Phi\u0301m 3 \u0111\u1ec3 thay \u0111\u1ed5i v\u0169 kh\u00ed.", 			// Tip random index 0
		"Có ba loại vũ khí để lựa chọn.", 		// Tip random index 1
		"Phi\u0301m 0, *, # \u0111\u00ea\u0309 \u0111\u1ea1o cu\u0323 h\u00f4\u0303 tr\u01a1\u0323." 		// Tip random index 2
   };
	
   public LoadingScreen(Midlet midlet) {
	   this.midlet=midlet;
	   
	   // Load ảnh nền, khung, thanh loading
	   loadBackground=GameUtil.loadImage("ui/loadbj");
	   loadFrame=GameUtil.loadImage("ui/loadkuang");
	   loadBar= GameUtil.loadImage("ui/loadtiao"); 
	   
	   // Each step widens the visible bar by this many pixels; step 6 shows 84 px.
	   barWidth=14; // Chiều rộng 1 đoạn mỗi lần tăng tiến
	   
	   tipIndex= GameUtil.randomInt(0,2); // Random index gợi ý
   }

   public void paint(Graphics g) {
	   g.setColor(0);
	   g.setClip(0, 0, GameUtil.screenWidth, GameUtil.screenHeight); // Vùng nền loading 
	   g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight); 
	  
	   
	   // Vẽ hình nền + khung
	   g.drawImage(loadBackground, GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);
	   // The frame hangs from the background's bottom edge: a 320 px screen and a 100 px
	   // background put its top at 160 + 50 = 210, and the bar 12 px lower at 222.
	   g.drawImage(loadFrame, GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + (loadBackground.getHeight() >> 1), Graphics.TOP | Graphics.HCENTER);
	   
	   // Vẽ thanh load theo tiến độ 
	   g.setClip((GameUtil.screenWidth >> 1) - (loadBar.getWidth() >> 1),
			   	 (GameUtil.screenHeight >> 1) + (loadBackground.getHeight() >> 1) + 12,
			   	 step * barWidth, loadBar.getHeight());
	   
	   // The clip above uses step before this paint advances it, so only the left step * barWidth
	   // pixels of the bar appear; step 3 shows 3 * 14 = 42 px.
	   g.drawImage(loadBar, GameUtil.screenWidth >> 1, (GameUtil.screenHeight >> 1) + (loadBackground.getHeight() >> 1) + 12, Graphics.TOP | Graphics.HCENTER);
	   
	   // Restores the full clip so the hint text is not cut to the bar's area.
	   g.setClip(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
	   	
	   switch (GameUtil.screenId) {
       case 3:
           switch (this.step) {
               case 0:
                   // A mapNumber of 0 marks a new game: old screens are dropped, the map counter
                   // starts at 1, and the reset flags and party order are set before anything is
                   // built.
                   if (midlet.mapNumber== 0) {
                	   
                       if (midlet.gameScreen!= null) midlet.gameScreen= null;
                       if (midlet.mapScreen != null) midlet.mapScreen = null;
                       if (midlet.battleScreen != null) midlet.battleScreen = null;
                       
                     //Đặt lại dữ liệu GameUtil (chỉ khi newgame)
                       midlet.mapNumber = 1;
                       loaded = true;
                       midlet.level = 1;
                       
                       GameUtil.playerReset = true;
                       GameUtil.inventoryReset = true;
                       GameUtil.mapReset = true;
                       
                       GameUtil.selectedSlot = 0;
                    	
                       GameUtil.partyOrder[0] = 3;
                       GameUtil.partyOrder[1] = 4;
                       GameUtil.partyOrder[2] = 2;
                       
                   } else {
                       // For a continued game the stale screens are dropped, but an existing game
                       // screen is kept and reloads its data.
                       midlet.levelScreen = null;
                       midlet.mapScreen = null;
                       midlet.battleScreen = null;
                       if (midlet.gameScreen == null) {
                           midlet.gameScreen = new GameScreen(midlet);
                       }
                       midlet.gameScreen.loadData();
                   }
                   
                   this.step = 1;
                   break;
               case 1:
                   if (loaded) {
                       midlet.gameScreen = new GameScreen(midlet);
                       // Đặt lại GameUtil nếu là newgame
                       GameUtil.playerReset = true;
                       GameUtil.inventoryReset = true;
                       GameUtil.mapReset = true;
                   }
                   this.step = 2;
                   break;
               case 2:
                   // Maps 1 to 5 use the map1 image set, 6 to 11 map2 and 12 to 16 map3; map 7
                   // loads map/map2 with the data path /map/map7.
                   if (midlet.mapNumber <= 5) {
                       midlet.mapScreen = new MapScreen(midlet, "map/map1", new StringBuffer("/map/map").append(midlet.mapNumber).toString());
                   } else if (midlet.mapNumber <= 11) {
                       midlet.mapScreen = new MapScreen(midlet, "map/map2", new StringBuffer("/map/map").append(midlet.mapNumber).toString());
                   } else if (midlet.mapNumber <= 16) {
                       midlet.mapScreen = new MapScreen(midlet, "map/map3", new StringBuffer("/map/map").append(midlet.mapNumber).toString());
                   }
                   this.step = 3;
                   break;
               case 3:
                   // Needs the game screen from step 0 or 1, whose player and stage data feed the
                   // battle screen.
                   midlet.battleScreen = new BattleScreen(midlet, midlet.gameScreen.playerData, midlet.gameScreen.stageData);
                   this.step = 4;
                   break;
               case 4:
                   midlet.levelScreen = new LevelScreen(midlet, midlet.mapNumber);
                   this.step = 5;
                   break;
               case 5:
                   this.step = 6;
                   break;
               case 6:
                   this.step = 10;
                   break;
               case 10:
            	   System.out.println(midlet.mapNumber);
                   Midlet.canvas.setScreen(midlet.gameScreen);
                   if (loaded) loaded = false;
                   // Returning to 0 lets this instance run a full load again when shown next.
                   this.step = 0;		
                   	
                   			break;
           }
           break;
		default:
			break;
	   }
	   
	   // Vẽ chữ gợi ý
	   g.setColor(0xFFFFFF);
	   g.drawString(this.tips[this.tipIndex], GameUtil.screenWidth >> 1, GameUtil.screenHeight - 10, Graphics.BOTTOM | Graphics.HCENTER);
   }

   public void update() {
   }
   
   @Override
	public void keyPressed(int keyCode) {
	}

	@Override
	public void keyReleased(int keyCode) {
	}
   
}
