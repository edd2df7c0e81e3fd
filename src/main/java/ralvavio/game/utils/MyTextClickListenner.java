/*
 * A click listener that keeps the text button given at construction, so a handler can fetch it
 * back with getTextButton.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MyTextClickListenner extends ClickListener {

    TextButton tb = null;

    public MyTextClickListenner(TextButton mTextButton) {
        tb = mTextButton;
    }

    public TextButton getTextButton() {
        return tb;
    }

}
