package ralvavio.game.whqe;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brironor.whohasquickeyes.GameTest;

import ralvavio.game.utils.GameOption;
import ralvavio.game.utils.MyTextButton;

/**
 * Drives the game's screens as a user would.
 */
public abstract class ScreenTest extends GameTest {
	/** From the menu through the options to a new round. */
	void playRound(Actor... choices) {
		tap(game.screen_menu.ib_play);
		show(game.screen_option);
		for (Actor choice : choices) {
			tap(choice);
		}
		tap(game.screen_option.ib_next);
		show(game.screen_gameplay);
	}

	/** The item at this place in the order on player 1's board (lower) or player 2's (upper). */
	MyTextButton item(int position, boolean upper) {
		float middle = game.screen_gameplay.i_bg_center.getY() + game.screen_gameplay.i_bg_center.getHeight() / 2;
		for (Actor actor : game.screen_gameplay.mGroupItems.getChildren()) {
			MyTextButton tb = (MyTextButton) actor;
			boolean twoPlayer = game.mGameOption.getMode() == GameOption.Mode.TwoPlayer;
			if (tb.mPosition == position && (!twoPlayer || (tb.getY() >= middle) == upper)) {
				return tb;
			}
		}
		return null;
	}

	/** Taps player 1's items in order up to, not including, the given place. */
	void findUpTo(int count) {
		for (int i = 0; i < count; i++) {
			tap(item(i, false));
		}
	}

	/** Whether the image shows this atlas region. */
	boolean shows(TextureRegionDrawable drawable, String region) {
		return drawable.getRegion().getRegionY() == game.mImageManager.findRegion(region).getRegionY();
	}
}
