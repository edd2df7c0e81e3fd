/*
 * Shows the help screen: show builds a new group with the shared green background and a title and
 * text image loaded for this screen, and slides it in over half a second from the side picked by
 * the direction flag. hide removes and nulls the actors and releases the help images, so each show
 * reloads them.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ralvavio.game.utils.GameOption;

public class HelpScreen implements Screen{
WhoHasQuitEyes mGame;	
Group mGroup;
Image i_title;
Image i_text;
Image  i_bg;
public HelpScreen(WhoHasQuitEyes mGame) {
	this.mGame = mGame;

}

@Override
public void render(float delta) {

}

@Override
public void resize(int width, int height) {

}

@Override
public void show() {
	mGroup = new Group();
	
	 i_bg= new Image(mGame.mImageManager.t_bg_green);
	mGroup.addActor(i_bg);
	 
	 mGame.mGameOption.mScreenType  = GameOption.ScreenType.Help;
	 mGame.mImageManager.LoadHelpScreenImages();
	 i_title = new Image(mGame.mImageManager.help_title);
	   i_text = new Image(mGame.mImageManager.help_text);
	   
	   i_title.setPosition( 121  , 858 );
	   i_text.setPosition(  90 , 190);
	 mGroup.addActor(i_title);
	 mGroup.addActor(i_text);
	 
	 // slide in from the side chosen by the previous screen
	 if((mGame.mGameOption.isAnimationLeftToRight==true)){
	
		 mGroup.setPosition(-mGame.Camera_Width,0 );
		
			
	}else {
		 
		 mGroup.setPosition(mGame.Camera_Width + 1,0 );
	}
	 mGroup.addAction(Actions.moveTo(0 , 0,0.5f)); 
	 	mGame.mStage.addActor(mGroup);
	// Reset after use, so a later screen slides in from the left unless the flag is set to false
	// before its show.
	mGame.mGameOption.isAnimationLeftToRight=true; 
}

@Override
public void hide() {
	
i_title.remove();
i_title.clear();
i_title=null;
i_text.remove();
i_text.clear();
i_text=null;
i_bg.remove();
mGroup.remove();
mGroup.clear();
mGroup = null;
mGame.mImageManager.DisposeHelpScreenImages();
}
 
@Override
public void pause() {

}

@Override
public void resume() {

}

@Override
public void dispose() {

	
	// After hide these fields are null and remove would throw; the empty catch lets dispose run
	// either before or after hide.
	try{
	i_title.remove();
	i_title=null;
	i_text.remove();
	i_text=null;
	
	i_bg.remove();
	mGroup.remove();
	mGroup=null;
	}catch(Exception e){
		
	}
}  
}
