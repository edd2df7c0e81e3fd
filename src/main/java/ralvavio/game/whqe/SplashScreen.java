/*
 * Puts a background image read from the internal files, together with the game's shared loading
 * group, straight onto the stage as soon as it is constructed. hide detaches both, resize updates
 * the stage viewport, and dispose frees the texture.
 */
package ralvavio.game.whqe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ralvavio.game.utils.GameOption;

public class SplashScreen implements Screen {
	
	Texture t_bg = null;
	WhoHasQuitEyes mGame = null;
	Boolean load = true;
	
	Image i_bg;
	
	public SplashScreen(WhoHasQuitEyes _mGame)
	{
		mGame = _mGame;
		
		t_bg = new Texture( Gdx.files.internal("Images/bg_loading.jpg") );
		i_bg = new Image(t_bg);
		mGame.mStage.addActor(i_bg);
		
		mGame.mStage.addActor(mGame.mGroupLoading);
	}
	
	public void LoadResource()
	{
	}
	
	@Override
	public void render (float delta) {
	}

	@Override
	public void resize(int width, int height) {
		mGame.mStage.getViewport().update(width, height);
	}
	
	@Override
	public void show() {
		mGame.mGameOption.mScreenType = GameOption.ScreenType.Splash;
	}
	
	@Override
	public void hide() {
		mGame.mGroupLoading.remove();
		i_bg.remove();
	}
	
	@Override
	public void pause() {}
	
	@Override
	public void resume() {}

	@Override
	public void dispose(){
		// Only the texture needs freeing. The catch ignores a second call, since the fields are
		// already null by then.
		try {
			i_bg.remove();
			i_bg.clear();
			i_bg = null;
			
			t_bg.dispose();
			t_bg = null;
		} catch (Exception e) {
		}
	}
}
