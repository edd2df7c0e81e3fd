/*
 * Shows the end-of-round results. The constructor builds every actor once; show attaches those for
 * the current mode to one group on the shared stage and fills them from mGame.mGameOption, and
 * hide detaches them so the next show can add them again. In one-player mode a table lists level,
 * time, best time, hearts and total score. In two-player mode four free labels sit over a
 * background table, the higher score places a cup and picks the banner image, and a banner slides
 * across and removes itself.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import ralvavio.game.utils.GameOption;

public class FinishScreen implements Screen {
	WhoHasQuitEyes mGame; 
	Group mGroup ;
	Image i_title;
	ImageButton ib_back;
	ImageButton ib_playagain;

	Label l_oneplayer_level;
	Label l_oneplayer_time;
	Label l_oneplayer_besttime;
	Table table_1player;
	Image i_heart_1;
	Image i_heart_2;
	Image i_heart_3;
	
	Label l_oneplayer_totalscore;
	Table table_2player;
	Label l_twoplayer_score1;
	Label l_twoplayer_score2;
	Label l_twoplayer_time1;
	Label l_twoplayer_time2;
	Image i_cup;


	Label l_catagory;
	Image  i_line; 
	Image  i_bg; 
	Table table_animate_win;
	Image i_win_text;
	/**
	 * Everything built here is reused on every show, and later only texts, drawables and positions
	 * change. An actor added here must also be attached in show and removed in hide.
	 */
	public FinishScreen(WhoHasQuitEyes mGame) {
				this.mGame = mGame;
				mGroup = new  Group();
				i_title= new Image(mGame.mImageManager.finish_t_title);
				// Centred horizontally: x is half the leftover width, e.g. a 400-wide title on a
				// 640-wide camera lands at 120.
				i_title.setPosition((mGame.Camera_Width - i_title.getWidth())/2 , 858 );
				
				ib_back = new ImageButton(mGame.mImageManager.getTextureRegionDrawable("btn_back1"),mGame.mImageManager.getTextureRegionDrawable("btn_back1") );
				ib_back.setPosition(92 , 191 ); 
				
				ib_playagain = new ImageButton(mGame.mImageManager.getTextureRegionDrawable("btn_play_again") ,mGame.mImageManager.getTextureRegionDrawable("btn_play_again") );
				// Play again sits at x 270 on the same row as back; show sets both buttons' y per
				// mode.
				ib_playagain.setPosition( 491-221  ,191 );
				
				
				
				ib_back.addListener(new ClickListener(){
					 @Override
					 public void clicked(InputEvent event, float x, float y) {
						 super.clicked(event, x, y); 
					 
						 // The screen detaches its own actors before asking the game to switch, so
						 // its group is already off the stage when the next screen's show runs.
						 hide();
						 //next screen
						 
						 mGame.setScreen(mGame.screen_menu);
					 } 
				});
				
				ib_playagain.addListener(new ClickListener(){
					 @Override
					 public void clicked(InputEvent event, float x, float y) {
						 super.clicked(event, x, y); 
 
						 hide();
						 //next screen
						 mGame.setScreen(mGame.screen_gameplay);
					 } 
				});
				// ls_1 colours the fixed captions and ls_2 the values; placeholder texts such as
				// "Hard" and "00:00" are overwritten on each show.
				LabelStyle ls_1 = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_48 ,new Color(1,0.8f,0.28235294f,1));
				Label l_level1 = new Label("Level",ls_1);
				Label l_time1 =new Label("Time",ls_1);
				Label l_best1 = new Label("Best",ls_1);
				
				
				LabelStyle ls_2 = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_48 ,new Color(0.29411765f,0.83921569f,0,1));
				l_oneplayer_level= new Label("Hard",ls_2);
				l_oneplayer_time= new Label("00:00",ls_2);
				l_oneplayer_besttime = new Label("00:00",ls_2);
				
				l_oneplayer_level.setAlignment(Align.center);
				l_oneplayer_time.setAlignment(Align.center);
				l_oneplayer_besttime.setAlignment(Align.center);
				
				
				Image i_heart_yellow = new Image(mGame.mImageManager.findRegion("finish_heart_yellow"));
				i_heart_yellow.setSize( 59,52);
				i_heart_yellow.setScaling(Scaling.fit);
				i_heart_yellow.setAlign( Align.left);
				
				
				
				// Five rows of 80 (level, time, best, hearts, total) make the 400 height, and the
				// two 248 columns fill the 496 width.
				table_1player = new Table();
				table_1player.setHeight(400);
				table_1player.setWidth(496);
				// Placed 632 below the top edge; the line image further down uses the same extra
				// 10 (542 + 10).
				table_1player.setPosition(74 , mGame.Camera_Height - 622-10);

				table_1player.columnDefaults(0).width(248); 
				table_1player.columnDefaults(1).width(248); 
				 
				table_1player.add(l_level1).height(80);
				table_1player.add(l_oneplayer_level).height(80);
				table_1player.row();
				table_1player.add(l_time1).height(80);
				table_1player.add(l_oneplayer_time).height(80);
				table_1player.row();
				table_1player.add(l_best1).height(80);
				table_1player.add(l_oneplayer_besttime).height(80);
				table_1player.row();
				table_1player.add(i_heart_yellow).height(80);

				
				// The yellow heart's cell is cut to 52 high and 160 wide and pinned right, so it
				// sits against the heart table in the second column.
				table_1player.getCell(i_heart_yellow).width(160).height(52).align(Align.right);
				
				// Three 70-wide columns fill the 210 width, one per life; show swaps each image
				// between red and black.
				Table t_heart = new Table();
				t_heart.setWidth(210);
				
				t_heart.columnDefaults(0).width(70); 
				t_heart.columnDefaults(1).width(70);
				t_heart.columnDefaults(2).width(70);
				
				 i_heart_1 = new Image(mGame.mImageManager.findRegion("finish_heart_read"));
				i_heart_1.setSize(49,43);
				i_heart_1.setScaling(Scaling.fit);
				 i_heart_2 = new Image(mGame.mImageManager.findRegion("finish_heart_read"));
				i_heart_2.setSize(49,43);
				i_heart_2.setScaling(Scaling.fit);
				 i_heart_3 = new Image(mGame.mImageManager.findRegion("finish_heart_read"));
				i_heart_3.setSize(49,43);
				i_heart_3.setScaling(Scaling.fit);
				
				
				t_heart.add(i_heart_1 );
				t_heart.add(i_heart_2 );
				t_heart.add(i_heart_3);
				
				t_heart.getCell(i_heart_1).width(43).height(49).spaceLeft(10).spaceRight(10);
				t_heart.getCell(i_heart_2).width(43).height(49).spaceLeft(10).spaceRight(10);
				t_heart.getCell(i_heart_3).width(43).height(49).spaceLeft(10).spaceRight(10);
				
				
				table_1player.add(t_heart).height(80);
				table_1player.row();
				Label l_total_1 = new Label("Total Score",new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_48 ,new Color(0.27843137f,0.94509804f,1,1)));
				l_total_1.setAlignment(Align.right);
				LabelStyle ls_total = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_48 ,new Color(0.98823529f,0.45098039f,0.00392157f,1));
				l_oneplayer_totalscore = new Label("50",ls_total );
				l_oneplayer_totalscore.setAlignment(Align.center);
				table_1player.add(l_total_1).height(80);
				table_1player.add(l_oneplayer_totalscore).height(80);
				
				table_1player.getCell(l_level1).width(190).align(Align.right );
				table_1player.getCell(l_time1).width(190).align(Align.right);
				table_1player.getCell(l_best1).width(190).align(Align.right); 
				
				
				
				table_2player = new Table();
				table_2player.setSize(462,458);
				// The background image carries the fixed two-player layout; the four score and
				// time labels are not in this table but placed on the group in show.
				table_2player.setBackground(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_2player_text2)));
				table_2player.setPosition(89,400-118);
				
				
				l_twoplayer_score1 = new Label("50",ls_total);
				l_twoplayer_score2 = new Label("50",ls_total);
				l_twoplayer_time1 = new Label("00:30",ls_2);
				l_twoplayer_time2 = new Label("00:29",ls_2);
				l_twoplayer_time1.setWidth(222);
				l_twoplayer_score1.setWidth(222);
				l_twoplayer_time2.setWidth(222);
				l_twoplayer_score2.setWidth(222);
				// Player one's time is at y 580 with the score 60 below at 520, and player two's
				// pair is the same shifted down 226, to 354 and 294. All four start at x 328 and
				// are 222 wide, so centre alignment centres each in that span.
				l_twoplayer_time1.setPosition(560-232, 580);
				l_twoplayer_score1.setPosition(560-232, 580-60);
				
				l_twoplayer_time2.setPosition(560-232, 580-226);
				l_twoplayer_score2.setPosition(560-232, 580-226-60);
				
				l_twoplayer_time1.setAlignment(Align.center);
				l_twoplayer_score1.setAlignment(Align.center);
				l_twoplayer_time2.setAlignment(Align.center);
				l_twoplayer_score2.setAlignment(Align.center);
				
				
				
				
				// show attaches the cup straight to the stage rather than to mGroup, so hide has
				// to remove it on its own.
				i_cup = new Image(mGame.mImageManager.getTextureRegion("cup"));
				
				LabelStyle ls = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_48 ,new Color(1,0.33333333f,0.69411765f,1));
				l_catagory = new Label("FIND TEXT",ls);
				// Spanning the full camera width lets the centre alignment below centre the
				// category text on screen.
				l_catagory.setBounds(0,mGame.Camera_Height-230, mGame.Camera_Width, l_catagory.getHeight() );
				
				
				l_catagory.setAlignment(Align.center);
				
				i_line = new Image(mGame.mImageManager.findRegion("finish_line"));
				i_line.setPosition(91, mGame.Camera_Height -542-10);
				
				i_bg = new Image(mGame.mImageManager.t_bg_green);
				
				table_animate_win = new Table();
				
				table_animate_win.setSize(mGame.Camera_Width, 311);
				// Starts one full width off the left edge; show resets this x before each run.
				table_animate_win.setPosition(-mGame.Camera_Width, 391);
				table_animate_win.setBackground(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_bg_win)));
			 
				
				
				i_win_text = new Image(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_player1win)));
			 	
					i_win_text.setScaling(Scaling.fit);
					
					table_animate_win.add(i_win_text).expand().padLeft(237).padTop(107).padBottom(47).align(Align.left);
					table_animate_win.row();
				   
	}

	@Override
	public void render(float delta) {

	}

	@Override
	public void resize(int width, int height) {
	}
	/**
	 * time is in milliseconds: minutes are whole 60000 ms blocks and seconds the remainder modulo
	 * 60, each padded to two digits when 9 or less. Example: 125000 gives 2 and 5, so "02:05";
	 * minutes are not capped, so 6000000 gives "100:00".
	 */
	public String F_GetTimeString(long time){
		long minute = time/(60*1000);
		long second = (time/1000)%60;
		String result = (minute<=9)?( "0"+String.valueOf(minute)):(String.valueOf(minute));
		result += ":";
		result +=(second <=9)? ("0"+String.valueOf(second)):(String.valueOf(second));
		return result;

	}
	@Override
	public void show() {
		// Attach order sets draw order, so the background goes first and everything later draws
		// over it.
		mGame.mGameOption.mScreenType  = GameOption.ScreenType.Finish;
		
		
		mGroup.addActor(i_bg);
		mGroup.addActor(ib_back);
		mGroup.addActor(ib_playagain);
		mGroup.addActor(i_title);
		
		mGroup.addActor(l_catagory);
		
		mGame.mStage.addActor(mGroup);
		
		if(mGame.mGameOption.getCatagory() ==GameOption.Catagory.FindText){
			l_catagory.setText("FIND TEXT");
		}else{
			l_catagory.setText("FIND NUMBER");
		}
		// Only the current mode's actors are attached; the other mode's table and labels stay
		// built but off the group. Any level other than Easy shows as Hard.
		if(mGame.mGameOption.getMode() == GameOption.Mode.OnePlayer){
			mGroup.addActor(table_1player);
			mGroup.addActor(i_line);
			ib_back.setY(191);
			ib_playagain.setY(191);
			
			if(mGame.mGameOption.getLevel() == GameOption.Level.Easy){
				l_oneplayer_level.setText("Easy");
			}else{
				l_oneplayer_level.setText("Hard");
			}			 
			l_oneplayer_totalscore.setText(String.valueOf(mGame.mGameOption.mPlayer1.mScore));
			l_oneplayer_time.setText(F_GetTimeString(mGame.mGameOption.mPlayer1.mTime));
			l_oneplayer_besttime.setText(F_GetTimeString(mGame.mGameOption.getBestTime()));
			// Hearts blacken from the left: 3 lives all red, 2 the first black, 1 the first two, 0
			// or less all three. A value above 3 matches no case and leaves the images as the
			// constructor or the previous show left them.
			if(mGame.mGameOption.mPlayer1.mHeart ==3 ){
				i_heart_1.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
				i_heart_2.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
				i_heart_3.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
	    	}
			if(mGame.mGameOption.mPlayer1.mHeart ==2 ){
				i_heart_1.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
				i_heart_2.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
				i_heart_3.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
			}
			if(mGame.mGameOption.mPlayer1.mHeart ==1 ){
				i_heart_1.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
				i_heart_2.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
				i_heart_3.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_read"));
			}
			if(mGame.mGameOption.mPlayer1.mHeart <1){
				i_heart_1.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
				i_heart_2.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
				i_heart_3.setDrawable(mGame.mImageManager.getTextureRegionDrawable("finish_heart_black"));
			}
			
			
		}else{
			// The same buttons serve both modes, so their y is set on every show: 170 here against
			// 191 for one player.
			mGroup.addActor(table_2player);
			ib_back.setY(170);
			ib_playagain.setY(170);
			mGroup.addActor(l_twoplayer_time1); 
		 	mGroup.addActor(l_twoplayer_score1); 
	    	mGroup.addActor(l_twoplayer_time2); 
	    	mGroup.addActor(l_twoplayer_score2); 
			
	    	l_twoplayer_time1.setText(F_GetTimeString(mGame.mGameOption.mPlayer1.mTime));
	    	l_twoplayer_score1.setText(String.valueOf(mGame.mGameOption.mPlayer1.mScore));
	    	l_twoplayer_time2.setText(F_GetTimeString(mGame.mGameOption.mPlayer2.mTime));
	    	l_twoplayer_score2.setText(String.valueOf(mGame.mGameOption.mPlayer2.mScore));
	    	// Equal scores give no cup and the battle banner. Otherwise the cup's y follows the
	    	// winner's row: 663 for player one, 663 - 226 = 437 for player two, the same 226 gap
	    	// as between the players' labels.
	    	if(mGame.mGameOption.mPlayer1.mScore != mGame.mGameOption.mPlayer2.mScore){
		    	 if(mGame.mGameOption.mPlayer1.mScore > mGame.mGameOption.mPlayer2.mScore){
		    		 i_cup.setPosition(485  , 663);
		    		 i_win_text.setDrawable(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_player1win)));
		    	 }else{
		    		 i_cup.setPosition(485  , 663-226);
		    		 i_win_text.setDrawable(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_player2win)));
		    	 }
		    	 mGame.mStage.addActor(i_cup);
	    	}else{
	    		 i_win_text.setDrawable(new TextureRegionDrawable(new TextureRegion(mGame.mImageManager.finish_t_battle)));
	    	}
	   	 	
	   	 	// banner slides in, bounces back, waits, then slides out and removes itself
	   	 	table_animate_win.setX( -mGame.Camera_Width);
	 	  	// Timings: 1 s from off-screen left to x 50, 0.5 s back to 0, a 2 s hold from the
	 	  	// DelayAction, then 0.5 s to one past the right edge, about 4 s before the remove.
	 	  	MoveToAction mta1= new MoveToAction();
	    	mta1.setPosition(50, 391);
	    	mta1.setDuration(1);
	    	
	    	
	    	MoveToAction mta2 = new MoveToAction();
	    	mta2.setPosition(0, 391);
	    	mta2.setDuration(0.5f);
	    	
	    	MoveToAction mta3 = new MoveToAction();
	    	mta3.setPosition(mGame.Camera_Width + 1, 391);
	    	mta3.setDuration(0.5f);
	    	
	   		DelayAction da1 = new  DelayAction(2f);
	   		da1.setAction(mta3);
	   		
	    	// New action objects are made on every show, so a finished sequence from an earlier
	    	// round is never reused.
	    	Action mActions = Actions.sequence(mta1,mta2,da1,new RemoveAction()); 
	    	// A banner left before its 4 s drops its old, unfinished slide.
	    	table_animate_win.clearActions();
	    	table_animate_win.addAction(mActions);
	    	table_animate_win.toFront();
	    	
	    	mGroup.addActor(table_animate_win);
	    	 
	    	
		}	
		 
	}


	@Override
	public void hide() {

		// Both modes' actors are removed even when this show attached only one set; remove on an
		// actor without a parent does nothing.
		ib_back.remove();
		
		ib_playagain.remove();
		
		l_twoplayer_time1.remove(); 
	 	l_twoplayer_score1.remove(); 
    	l_twoplayer_time2.remove(); 
    	l_twoplayer_score2.remove(); 
    	
    	table_1player.remove();
    	table_2player.remove();
    	
    	i_cup.remove();
    	table_animate_win.remove();
    	
		i_title.remove();
		// clear then detaches what remains, such as the background, category label and line,
		// leaving the reused group empty for the next show.
		mGroup.remove();
		mGroup.clear();
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void dispose() {
		
	}
	
}
