/*
 * Shows the about screen: show marks the screen type, loads this screen's images, builds a new
 * group holding one background image and slides it in over half a second from the side picked by
 * the direction flag, then resets that flag to left-to-right. hide removes and nulls the actors
 * and releases the images, so show must run before hide.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ralvavio.game.utils.GameOption;

public class AboutScreen implements Screen{
WhoHasQuitEyes  mGame;	
Image i_bg ;
Group mGroup ;
 
public AboutScreen(WhoHasQuitEyes _mGame) {
	mGame = _mGame;	
 
	}
 


@Override
public void render(float delta) { 
 
}

@Override
public void resize(int width, int height) {
}

@Override
public void show() {
	mGame.mGameOption.mScreenType = GameOption.ScreenType.About; 
	mGame.mImageManager.LoadScreenAbout();
	 
 mGroup = new Group();
 i_bg= new Image(mGame.mImageManager.about_t_bg);
  
 i_bg.setPosition(0, 0);
 mGroup.addActor(i_bg); 
 // slide in from the side chosen by the previous screen
 if(mGame.mGameOption.isAnimationLeftToRight==true){
	 mGroup.setPosition(-mGame.Camera_Width, 0 );
 }else{
	 mGroup.setPosition(mGame.Camera_Width + 1, 0 );
 }
 mGroup.addAction(Actions.moveTo(0 , 0,0.5f)); 
	
 	mGame.mStage.addActor(mGroup);
 	
	mGame.mGameOption.isAnimationLeftToRight=true;
	// Set to false only while this screen is shown; hide sets it back to true before tearing
	// anything down.
	mGame.mLeaderboard.F_SetAlignADS(false); 
}

@Override
public void hide() {
	mGame.mLeaderboard.F_SetAlignADS(true);
	 
	 i_bg.remove();
	 i_bg = null;
	 mGroup.remove();
	 mGroup = null;
	 mGame.mImageManager.DisposeScreenAbout();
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
