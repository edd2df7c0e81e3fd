/*
 * Shows an online leaderboard for two categories, find-text and find-number, both at the hard
 * level. On show, a root group slides in, the shared loading group is added to it, and LoadRanking
 * sends the player's device id, name and best results to the network helper. The response listener
 * reads the TEXTTOP and NUMBERTOP RESULT lists into two fields. ShowRanking then fills one table
 * per category and adds the scroll pane of the checked tab. A missing or empty list, a non-200
 * status, a failure or a cancel adds a try-again button, and clicking it repeats the load.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import ralvavio.game.utils.GameOption.Catagory;
import ralvavio.game.utils.GameOption.Level;
import ralvavio.game.utils.GameOption.ScreenType;

public class RankingScreen implements Screen {
	
	WhoHasQuitEyes mGame;
	Group mGroup;
	
	ImageButton ib_findtext, ib_findnumber;
	
	Table tableRanking_findtext, tableRanking_findnumber;
    ScrollPane scroollerRanking_findtext, scroollerRanking_findnumber;
	Image i_bg, i_title, i_line1, i_line2;
	Label l_mybest_time, l_mybest_score;
	ImageButton ib_tryagain;
	
	/**
	 * RESULT elements from the last reply, one per ranked row; null before the first load and
	 * whenever that section is missing from the reply.
	 */
	Array<Element>  array_ranking_findtext;
	Array<Element>  array_ranking_findnumber;
	
	public RankingScreen(WhoHasQuitEyes _mGame) {
		mGame = _mGame;
		// khởi tạo
		mGroup = new Group();
			
			// Column widths 40 + 241 + 86 + 96 add up to the table width of 463, so the rank,
			// name, time and score columns exactly fill the scroll pane.
			tableRanking_findtext = new Table();
			tableRanking_findtext.setWidth(463);
			tableRanking_findtext.align(Align.top);
			tableRanking_findtext.columnDefaults(0).width(40);
			tableRanking_findtext.columnDefaults(1).width(241);
			tableRanking_findtext.columnDefaults(2).width(86);
			tableRanking_findtext.columnDefaults(3).width(96);
			
			tableRanking_findnumber = new Table();
			tableRanking_findnumber.setWidth(463);
			tableRanking_findnumber.align(Align.top);
			tableRanking_findnumber.columnDefaults(0).width(40);
			tableRanking_findnumber.columnDefaults(1).width(241);
			tableRanking_findnumber.columnDefaults(2).width(86);
			tableRanking_findnumber.columnDefaults(3).width(96);
			
			scroollerRanking_findtext = new ScrollPane(tableRanking_findtext);
			// Both panes get the same bounds; only one of them is in the group at a time, so the
			// tabs swap content in place.
			scroollerRanking_findtext.setBounds(92, 210, 463, 486);
			
			scroollerRanking_findnumber = new ScrollPane(tableRanking_findnumber);
			scroollerRanking_findnumber.setBounds(92, 210, 463, 486);
			
			// image, button
			i_bg = new Image(mGame.mImageManager.t_bg_green);
			i_title = new Image(mGame.mImageManager.ranking_title);
			ib_findtext = new ImageButton(
				new TextureRegionDrawable(
						new TextureRegion(mGame.mImageManager.ranking_b_findtext)),
				null,
				new TextureRegionDrawable(
						new TextureRegion(mGame.mImageManager.ranking_b_findtext_touch)));
			ib_findtext.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Acts only when the button is checked after the click; the ButtonGroup below
					// keeps the two tabs exclusive.
					if(ib_findtext.isChecked())
					{
						mGame.mAudioManager.PlaySoundClick();
						// Both panes are detached first so the group never holds both; removing an
						// actor that has no parent has no effect.
						scroollerRanking_findnumber.remove();
						scroollerRanking_findtext.remove();
						mGroup.addActor(scroollerRanking_findtext);
						// The best time is divided by 1000 to give whole seconds, e.g. 83500
						// becomes 83, which shows as 01:23.
						l_mybest_time.setText(getTimeString(
								(int)(mGame.mGameOption.getBestTime(Catagory.FindText, Level.Hard) / 1000) ));
						l_mybest_score.setText(
							String.valueOf(mGame.mGameOption.getBestScore(Catagory.FindText, Level.Hard)));
						// Keeps the try-again button, if it is showing, above the pane just added.
						ib_tryagain.toFront();
					}
				}
			});
				
			ib_findnumber = new ImageButton(
				new TextureRegionDrawable(
					new TextureRegion(mGame.mImageManager.ranking_b_findnumber)),
				null,
				new TextureRegionDrawable(
					new TextureRegion(mGame.mImageManager.ranking_b_finnumber_touch)));
			ib_findnumber.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if(ib_findnumber.isChecked())
					{
						mGame.mAudioManager.PlaySoundClick();
						
						scroollerRanking_findnumber.remove();
						scroollerRanking_findtext.remove();
						mGroup.addActor(scroollerRanking_findnumber);
						l_mybest_time.setText(getTimeString(
								(int)(mGame.mGameOption.getBestTime(Catagory.FindNumber, Level.Hard) / 1000) ));
						l_mybest_score.setText(
							String.valueOf(mGame.mGameOption.getBestScore(Catagory.FindNumber, Level.Hard)));
						ib_tryagain.toFront();
					}
				}
			});
			
			ButtonGroup bg = new ButtonGroup();
			bg.add(ib_findtext);
			bg.add(ib_findnumber);
			
			i_line1 = new Image(mGame.mImageManager.findRegion("finish_line"));
			i_line2 = new Image(mGame.mImageManager.findRegion("finish_line"));
			
			i_bg.setPosition(0, 0);
			i_title.setPosition(178, 858);
			ib_findtext.setPosition(86, 745);
			ib_findnumber.setPosition(304, 745);
			i_line1.setPosition(92, 690);
			i_line2.setPosition(92, 200);
			
			LabelStyle ls_title_column = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_28, Color.WHITE);
			Label l_titlecolumn_name = new Label("Name", ls_title_column);
			Label l_titlecolumn_time = new Label("Time", ls_title_column);
			Label l_titlecolumn_score = new Label("Score", ls_title_column);
			
			l_titlecolumn_name.setHeight(28);
			l_titlecolumn_time.setHeight(28);
			l_titlecolumn_score.setHeight(28);
			
			l_titlecolumn_name.setPosition(132, 710);
			l_titlecolumn_time.setPosition(380, 710);
			l_titlecolumn_score.setPosition(472, 710);
			
			Label l_mybest = new Label("My Best", ls_title_column);
			l_mybest.setColor(72f/255f, 239f/255f, 1f, 1);
			l_mybest.setAlignment(Align.left);
			l_mybest_time = new Label("00:00", ls_title_column);
			l_mybest_score = new Label("0000", ls_title_column);
			
			l_mybest_time.setColor(75f/255f, 214f/255f, 0, 1);
			l_mybest_score.setColor(1f, 114f/255f, 0, 1);
			l_mybest_time.setAlignment(Align.center);
			l_mybest_score.setAlignment(Align.center);
			
			// Its 241/86/96 columns match the name, time and score columns of the ranking tables,
			// and x 132 = 92 + 40 skips the rank column, so the player's own values line up under
			// the list.
			Table t_mybest = new Table();
			t_mybest.setWidth(423);
			t_mybest.align(Align.top);
			t_mybest.columnDefaults(0).width(241);
			t_mybest.columnDefaults(1).width(86);
			t_mybest.columnDefaults(2).width(96);
			t_mybest.add(l_mybest).align(Align.left).height(48.6f);
			t_mybest.add(l_mybest_time).align(Align.center).height(48.6f);
			t_mybest.add(l_mybest_score).align(Align.center).height(48.6f);
			
			t_mybest.setPosition(132, 200);
			
			// Not added to the group here; only ShowLoadError puts it on screen.
			ib_tryagain = new ImageButton(
				mGame.mImageManager.getTextureRegionDrawable("btn_tryagain"),
				mGame.mImageManager.getTextureRegionDrawable("btn_tryagain_touch"));
			ib_tryagain.setPosition(
					mGame.Camera_Width/2, mGame.Camera_Height/2, Align.center);
			ib_tryagain.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The button is removed before reloading, so a second failure adds it back
					// only once.
					ib_tryagain.remove();
					mGroup.addActor(mGame.mGroupLoading);
					LoadRanking();
				}
			});
		
		mGroup.addActor(i_bg);
		mGroup.addActor(i_title);
		mGroup.addActor(ib_findtext);
		mGroup.addActor(ib_findnumber);
		mGroup.addActor(i_line1);
		mGroup.addActor(i_line2);
		mGroup.addActor(l_titlecolumn_name);
		mGroup.addActor(l_titlecolumn_time);
		mGroup.addActor(l_titlecolumn_score);
		mGroup.addActor(t_mybest);
	}
	
	@Override
	public void render(float delta) {}
	
	@Override
	public void resize(int width, int height) {}
	
	@Override
	public void show() {
		mGame.mGameOption.mScreenType = ScreenType.Ranking;
		// Any category other than FindText opens the find-number tab.
		if(mGame.mGameOption.getCatagory() == Catagory.FindText){
			ib_findnumber.setChecked(false);
			ib_findtext.setChecked(true);
		}else{
			ib_findtext.setChecked(false);
			ib_findnumber.setChecked(true);
		}
		
		// update vị trí
		if(mGame.mGameOption.isAnimationLeftToRight){
			// Starts one camera width off-screen to the left, or just past the right edge; the
			// moveTo below slides it to 0,0 in half a second.
			mGroup.setPosition(-mGame.Camera_Width, 0);
		}else{
			mGroup.setPosition(mGame.Camera_Width + 1, 0);
		}
		mGroup.addAction(Actions.moveTo(0, 0, 0.5f));
		
		// load ranking
		mGroup.addActor(mGame.mGroupLoading);
		mGame.mStage.addActor(mGroup);
		// Resets the direction so the next show slides in from the left unless other code clears
		// the flag first.
		mGame.mGameOption.isAnimationLeftToRight = true;
		LoadRanking();
	}
	
	/**
	 * Sends the player's own hard-level bests, with times in whole seconds, together with the
	 * request. The listener below handles the reply.
	 */
	public void LoadRanking(){
		// kết quả
		Net.HttpResponseListener hrl = new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				if(httpResponse.getStatus().getStatusCode() == 200) {
					// Cleared so that lists from an earlier load cannot outlive a reply that lacks
					// them.
					array_ranking_findtext = null;
					array_ranking_findnumber = null;
					try{
						XmlReader reader = new XmlReader();
						Element root = reader.parse( httpResponse.getResultAsString() );

						// Each section is read on its own. A missing section leaves that field null.
						try {
							array_ranking_findtext = root.getChildByName("TEXTTOP").getChildrenByName("RESULT");
						} catch (Exception e) {}
						
						try {
							array_ranking_findnumber = root.getChildByName("NUMBERTOP").getChildrenByName("RESULT");
						} catch (Exception e) {}
					
					}catch(Exception e){
						// Reached when the whole reply cannot be parsed. Both fields then stay
						// null, and flow continues to ShowRanking and the error check.
						mGame.log.error(e.getMessage().toString());
					}
					mGame.mGroupLoading.remove();
					// Runs even when parsing failed; InitListRanking skips null or empty lists, so
					// those tables keep their previous rows.
					ShowRanking();
					
					// The try-again button appears if either section is missing or empty, even
					// when the visible tab has data.
					if(array_ranking_findnumber == null || 
						array_ranking_findtext == null || 
						array_ranking_findtext.size == 0 || 
						array_ranking_findnumber.size == 0)
						ShowLoadError();
					
				}else{
					mGame.mGroupLoading.remove();
					ShowLoadError();
				}
			}
			@Override
			public void failed(Throwable t) {
				mGame.mGroupLoading.remove();
				ShowLoadError();
			}
			@Override
			public void cancelled() {
				mGame.mGroupLoading.remove();
				ShowLoadError();
			}
		};
		
		mGame.mNetwork.F_GetRanking(mGame.mLeaderboard.F_GetDeviceID(), mGame.mGameOption.getUserName(), 
				mGame.mGameOption.getBestTime(Catagory.FindText, Level.Hard) / 1000, // find text
				mGame.mGameOption.getBestScore(Catagory.FindText, Level.Hard), 
				mGame.mGameOption.getBestTime(Catagory.FindNumber, Level.Hard) / 1000, // find number
				mGame.mGameOption.getBestScore(Catagory.FindNumber, Level.Hard),
				hrl);
	}
	
	public void ShowLoadError(){
		mGroup.addActor(ib_tryagain);
	}
	
	/**
	 * Detaches both panes, rebuilds both tables, then adds only the pane of the checked tab and
	 * shows that category's own best.
	 */
	public void ShowRanking(){
		scroollerRanking_findtext.remove();
		scroollerRanking_findnumber.remove();
		
		// show bảng xếp hại
		InitListRanking(tableRanking_findtext, array_ranking_findtext);
		InitListRanking(tableRanking_findnumber, array_ranking_findnumber);
	
		if(ib_findtext.isChecked()){
			mGroup.addActor(scroollerRanking_findtext);
			l_mybest_time.setText(getTimeString(
					(int)(mGame.mGameOption.getBestTime(Catagory.FindText, Level.Hard) / 1000) ));
			l_mybest_score.setText(
				String.valueOf(mGame.mGameOption.getBestScore(Catagory.FindText, Level.Hard)));
		}else{
			mGroup.addActor(scroollerRanking_findnumber);
			l_mybest_time.setText(getTimeString(
					(int)(mGame.mGameOption.getBestTime(Catagory.FindNumber, Level.Hard) / 1000) ));
			l_mybest_score.setText(
				String.valueOf(mGame.mGameOption.getBestScore(Catagory.FindNumber, Level.Hard)));
		}

	}
	
	/**
	 * Rebuilds the table only for a non-empty list; with null or no elements it leaves the old
	 * rows in place. Each element becomes one row ranked i+1. A missing child keeps its default:
	 * empty name, 00:00 time, 0 score.
	 */
	public void InitListRanking(Table mTable, Array<Element> array){
		if(array != null && array.size > 0){
			mTable.clear();
			LabelStyle ls = new LabelStyle(mGame.mFontManager.font_JandaManateeSolid_28, 
					new Color(254f/255f, 206f/255f, 72f/255f,1));
			
			for(int i = 0; i < array.size; i++){
				String name = "";
				String time = "00:00";
				String score = "0";
				
				// parse thông tin
				try {	name = array.get(i).getChildByName("UNAME").getText().trim(); 
						// Names longer than 14 characters become their first 13 plus "...", e.g. a
						// 20-character name shows as 16 characters; a 14-character name stays
						// whole.
						if(name.length() > 14) name = name.substring(0, 13)+"...";} 
				catch (Exception e) {}
				
				// UTIME is read as whole seconds; text that is not a number keeps 00:00.
				try {	time = getTimeString(Integer.valueOf(array.get(i).getChildByName("UTIME").getText().trim())); } 
				catch (Exception e) {}
				
				// The score text is shown as received, without trimming or parsing.
				try {	score = array.get(i).getChildByName("USCORE").getText()	; } 
				catch (Exception e) {}
				
				// khởi tạo view
				Label l_rank = new Label(String.valueOf(i+1)+".", ls);
				Label l_name = new Label(name, ls);
				l_name.setWidth(241);
				l_name.setAlignment(Align.left);
				Label l_time = new Label(time, ls);
				Label l_score = new Label(score, ls);
				l_time.setColor(75f/255f, 214f/255f, 0, 1);
				l_score.setColor(1f, 114f/255f, 0, 1);
				l_time.setAlignment(Align.center);
				l_score.setAlignment(Align.center);
				
				// add vào table
				mTable.add(l_rank).align(Align.left).height(48.6f);
				mTable.add(l_name).align(Align.left).height(48.6f);
				mTable.add(l_time).align(Align.center).height(48.6f);
				mTable.add(l_score).align(Align.center).height(48.6f);
				mTable.row();
			}
		}
	}
	
	@Override
	public void hide() {
		// Detaches every piece that show, ShowRanking or ShowLoadError may have added, so the next
		// show starts from a clean stage.
		ib_tryagain.remove();
		mGame.mGroupLoading.remove();
		scroollerRanking_findtext.remove();
		scroollerRanking_findnumber.remove();
		mGroup.remove();
	}
	
	@Override
	public void pause() {}
	
	@Override
	public void resume() {}
	

	@Override
	public void dispose(){}
	
	/**
	 * Splits seconds into m = seconds / 60 and s = seconds % 60 and pads each to two digits, e.g.
	 * 83 gives 01:23. Minutes are not capped, so 3725 gives 62:05.
	 */
	public String getTimeString(int seconds){
		String time = "00:00";
		try {
			int m = seconds / 60;
			int s = seconds % 60;
			time = 
					(m < 10 ? "0" + String.valueOf(m) : String.valueOf(m)) + ":" +
					(s < 10 ? "0" + String.valueOf(s) : String.valueOf(s));
		} catch (Exception e) {}
		
		return time;
	}
}
